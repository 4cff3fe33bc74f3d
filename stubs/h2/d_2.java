// Plain stand-in for the Material About Library: a title item (text and icon resources).
package h2;

public class d_2 {
	public final int a;
	public final int b;

	public d_2(b_2 builder, Object unused) {
		a = builder.a;
		b = builder.b;
	}

	public static class b_2 {
		public int a;
		public int b;
	}
}
