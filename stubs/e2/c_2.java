// Plain stand-in for the Material About Library: builds a licence card (library, year, author, licence).
package e2;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class c_2 {
	private c_2() {
	}

	/** licenseKind: 1 Apache License 2.0, 2 MIT License. */
	public static i2.a_2 a(Context context, Drawable icon, String name, String year, String author, int licenseKind) {
		h2.a_2.b_2 item = new h2.a_2.b_2();
		item.e = icon;
		item.b = name;
		item.d = "Copyright " + year + " " + author + "\n" + (licenseKind == 2 ? "MIT License" : "Apache License 2.0");
		i2.a_2.b_2 card = new i2.a_2.b_2();
		card.b.add(item.a());
		return card.a();
	}
}
