// Plain stand-in for MaterialShowcaseView: a tutorial overlay that shows its text over the target,
// is dismissed on touch and, when single-use, shows once per key.
package x8;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.view.location.Locatable;

public class f_2 extends FrameLayout {
	/** target, shape, shape padding, animation factory, fade instead of reveal */
	public Locatable t;
	public y8.a_2 u;
	public int z;
	public Object N;
	public boolean P;
	/** single use, and where that it was shown is remembered */
	public boolean T;
	public h_2 U;
	public boolean dismissOnTouch;
	public int delay;
	public final TextView textView;

	public f_2(Context context) {
		super(context);
		setBackgroundColor(0xCC000000);
		textView = new TextView(context);
		textView.setTextColor(Color.WHITE);
		addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	public static void a(f_2 view, boolean dismissOnTouch) {
		view.dismissOnTouch = dismissOnTouch;
	}

	public static void b(f_2 view, int delay) {
		view.delay = delay;
	}

	public static void d(f_2 view, CharSequence text) {
		view.textView.setText(text);
	}

	public void setTarget(Locatable target) {
		t = target;
	}

	public void setShape(y8.a_2 shape) {
		u = shape;
	}

	public void setAnimationFactory(Object factory) {
		N = factory;
	}

	/** Shows the overlay on the activity after the delay, unless a single-use one was shown. */
	public void i(Activity activity) {
		if (T && U.hasFired()) {
			return;
		}
		if (T) {
			U.setFired();
		}
		ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
		root.postDelayed(() -> {
			Point center = t.getWindowCenter();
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
