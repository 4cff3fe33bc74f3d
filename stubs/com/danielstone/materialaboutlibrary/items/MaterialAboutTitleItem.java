// Plain stand-in for the Material About Library: a title item (text and icon resources).
package com.danielstone.materialaboutlibrary.items;

public class MaterialAboutTitleItem {
	public final int textRes;
	public final int iconRes;

	public MaterialAboutTitleItem(Builder builder, Object unused) {
		textRes = builder.textRes;
		iconRes = builder.iconRes;
	}

	public static class Builder {
		public int textRes;
		public int iconRes;
	}
}
