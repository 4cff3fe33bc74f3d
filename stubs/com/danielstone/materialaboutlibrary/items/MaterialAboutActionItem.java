// Plain stand-in for the Material About Library: an action item (icon, text, subtext, tap action).
package com.danielstone.materialaboutlibrary.items;

import android.graphics.drawable.Drawable;

public class MaterialAboutActionItem {
	/**
	 * Here a plain Runnable, not the library's MaterialAboutItemOnClickAction.
	 */
	public final Runnable onClickAction;
	public final CharSequence text;
	public final int textRes;
	public final CharSequence subText;
	public final Drawable icon;

	MaterialAboutActionItem(Builder builder) {
		onClickAction = builder.onClickAction;
		text = builder.text;
		textRes = builder.textRes;
		subText = builder.subText;
		icon = builder.icon;
	}

	public static class Builder {
		public Runnable onClickAction;
		public CharSequence text;
		public int textRes;
		public CharSequence subText;
		public Drawable icon;

		public MaterialAboutActionItem build() {
			return new MaterialAboutActionItem(this);
		}
	}
}
