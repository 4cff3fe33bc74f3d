// Plain stand-in for the Material About Library: builds a licence card (library, year, author, licence).
package com.danielstone.materialaboutlibrary;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.danielstone.materialaboutlibrary.items.MaterialAboutActionItem;
import com.danielstone.materialaboutlibrary.model.MaterialAboutCard;

public final class ConvenienceBuilder {
	private ConvenienceBuilder() {
	}

	/** licenseKind: 1 Apache License 2.0, 2 MIT License. */
	public static MaterialAboutCard createLicenseCard(Context context, Drawable icon, String name, String year, String author, int licenseKind) {
		MaterialAboutActionItem.Builder item = new MaterialAboutActionItem.Builder();
		item.icon = icon;
		item.text = name;
		item.subText = "Copyright " + year + " " + author + "\n" + (licenseKind == 2 ? "MIT License" : "Apache License 2.0");
		MaterialAboutCard.Builder card = new MaterialAboutCard.Builder();
		card.items.add(item.build());
		return card.build();
	}
}
