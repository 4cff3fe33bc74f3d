// Plain stand-in for the Material About Library: the about activity, showing the title Z() and the
// cards of a0(context) in plain views; a tap on an item runs its action.
package e2;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public abstract class d_2 extends AppCompatActivity {
	public abstract CharSequence Z();

	public abstract i2.b_2 a0(Context context);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(Z());
		int pad = (int) (16 * getResources().getDisplayMetrics().density);
		LinearLayout list = new LinearLayout(this);
		list.setOrientation(LinearLayout.VERTICAL);
		list.setPadding(pad, 0, pad, pad);
		for (i2.a_2 card : a0(this).a) {
			if (card.a != 0) {
				TextView title = new TextView(this);
				title.setText(card.a);
				title.setTextSize(18);
				title.setPadding(0, pad, 0, 0);
				list.addView(title);
			}
			for (Object item : card.b) {
				list.addView(row(item, pad));
			}
		}
		ScrollView scroll = new ScrollView(this);
		scroll.addView(list);
		setContentView(scroll);
	}

	private LinearLayout row(Object item, int pad) {
		LinearLayout row = new LinearLayout(this);
		row.setGravity(Gravity.CENTER_VERTICAL);
		row.setPadding(0, pad / 2, 0, pad / 2);
		ImageView icon = new ImageView(this);
		row.addView(icon, new LinearLayout.LayoutParams(pad * 2, pad * 2));
		LinearLayout texts = new LinearLayout(this);
		texts.setOrientation(LinearLayout.VERTICAL);
		texts.setPadding(pad, 0, 0, 0);
		row.addView(texts);
		TextView text = new TextView(this);
		texts.addView(text);
		if (item instanceof h2.d_2) {
			h2.d_2 header = (h2.d_2) item;
			icon.setImageResource(header.b);
			text.setText(header.a);
			text.setTextSize(20);
			return row;
		}
		h2.a_2 action = (h2.a_2) item;
		icon.setImageDrawable(action.e);
		text.setText(action.c != 0 ? getText(action.c) : action.b);
		if (action.d != null) {
			TextView sub = new TextView(this);
			sub.setText(action.d);
			texts.addView(sub);
		}
		if (action.a != null) {
			row.setOnClickListener(v -> action.a.run());
		}
		return row;
	}
}
