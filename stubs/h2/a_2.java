// Plain stand-in for the Material About Library: an action item (icon, text, subtext, tap action).
package h2;

import android.graphics.drawable.Drawable;

public class a_2 {
	public final Runnable a;
	public final CharSequence b;
	public final int c;
	public final CharSequence d;
	public final Drawable e;

	a_2(b_2 builder) {
		a = builder.a;
		b = builder.b;
		c = builder.c;
		d = builder.d;
		e = builder.e;
	}

	public static class b_2 {
		public Runnable a;
		public CharSequence b;
		public int c;
		public CharSequence d;
		public Drawable e;

		public a_2 a() {
			return new a_2(this);
		}
	}
}
