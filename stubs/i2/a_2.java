// Plain stand-in for the Material About Library: a card (title resource and its items).
package i2;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
	public final int a;
	public final List<Object> b;

	a_2(b_2 builder) {
		a = builder.a;
		b = builder.b;
	}

	public static class b_2 {
		public int a;
		public final List<Object> b = new ArrayList<>();

		public a_2 a() {
			return new a_2(this);
		}
	}
}
