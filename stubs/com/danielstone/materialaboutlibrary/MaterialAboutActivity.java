// Plain stand-in for the Material About Library: the about activity, showing the title and the
// cards of getMaterialAboutList(context) in plain views; a tap on an item runs its action.
package com.danielstone.materialaboutlibrary;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.danielstone.materialaboutlibrary.items.MaterialAboutActionItem;
import com.danielstone.materialaboutlibrary.items.MaterialAboutTitleItem;
import com.danielstone.materialaboutlibrary.model.MaterialAboutCard;
import com.danielstone.materialaboutlibrary.model.MaterialAboutList;

public abstract class MaterialAboutActivity extends AppCompatActivity {
	public abstract CharSequence getActivityTitle();

	public abstract MaterialAboutList getMaterialAboutList(Context context);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getActivityTitle());
		int pad = (int) (16 * getResources().getDisplayMetrics().density);
		LinearLayout list = new LinearLayout(this);
		list.setOrientation(LinearLayout.VERTICAL);
		list.setPadding(pad, 0, pad, pad);
		for (MaterialAboutCard card : getMaterialAboutList(this).cards) {
			if (card.titleRes != 0) {
				TextView title = new TextView(this);
				title.setText(card.titleRes);
				title.setTextSize(18);
				title.setPadding(0, pad, 0, 0);
				list.addView(title);
			}
			for (Object item : card.items) {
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
		if (item instanceof MaterialAboutTitleItem) {
			MaterialAboutTitleItem header = (MaterialAboutTitleItem) item;
			icon.setImageResource(header.iconRes);
			text.setText(header.textRes);
			text.setTextSize(20);
			return row;
		}
		// Any item that is not a title item is treated as an action item here, while the library
		// supports further item types too.
		MaterialAboutActionItem action = (MaterialAboutActionItem) item;
		icon.setImageDrawable(action.icon);
		text.setText(action.textRes != 0 ? getText(action.textRes) : action.text);
		if (action.subText != null) {
			TextView sub = new TextView(this);
			sub.setText(action.subText);
			texts.addView(sub);
		}
		if (action.onClickAction != null) {
			// Only a tap is wired here; the library's action items can also carry a long-press
			// action.
			row.setOnClickListener(v -> action.onClickAction.run());
		}
		return row;
	}
}
