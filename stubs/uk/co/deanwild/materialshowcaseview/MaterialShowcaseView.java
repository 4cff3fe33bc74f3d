// Plain stand-in for MaterialShowcaseView: a tutorial overlay that shows its text over the target,
// is dismissed on touch and, when single-use, shows once per key.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.view.location.Locatable;
import uk.co.deanwild.materialshowcaseview.shape.CircleShape;

public class MaterialShowcaseView extends FrameLayout {
	public Locatable target;
	public CircleShape shape;
	public int shapePadding;
	public Object animationFactory;
	/** Fade in instead of the circular reveal. */
	public boolean useFadeAnimation;
	/** Shown only once; prefsManager remembers that it was. */
	public boolean singleUse;
	public PrefsManager prefsManager;
	public boolean dismissOnTouch;
	public int delay;
	public final TextView textView;

	public MaterialShowcaseView(Context context) {
		super(context);
		setBackgroundColor(0xCC000000);
		textView = new TextView(context);
		textView.setTextColor(Color.WHITE);
		addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	public static void setDismissOnTouch(MaterialShowcaseView view, boolean dismissOnTouch) {
		view.dismissOnTouch = dismissOnTouch;
	}

	public static void setDelay(MaterialShowcaseView view, int delay) {
		view.delay = delay;
	}

	public static void setContentText(MaterialShowcaseView view, CharSequence text) {
		view.textView.setText(text);
	}

	public void setTarget(Locatable target) {
		this.target = target;
	}

	/**
	 * The shape and padding are kept but never drawn; the library cuts a circle round the target.
	 */
	public void setShape(CircleShape shape) {
		this.shape = shape;
	}

	public void setAnimationFactory(Object factory) {
		animationFactory = factory;
	}

	/** Shows the overlay on the activity after the delay, unless a single-use one was shown. */
	public void show(Activity activity) {
		if (singleUse && prefsManager.hasFired()) {
			return;
		}
		if (singleUse) {
			prefsManager.setFired();
		}
		ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
		root.postDelayed(() -> {
			Point center = target.getWindowCenter();
			textView.setY(center.y);
			root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		}, delay);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (dismissOnTouch && event.getAction() == MotionEvent.ACTION_UP) {
			((ViewGroup) getParent()).removeView(this);
		}
		return true;
	}
}
