// Plain stand-in for the Material About Library: the list of cards an about screen shows.
package i2;

import java.util.Arrays;
import java.util.List;

public class b_2 {
	public final List<a_2> a;

	public b_2(a_2... cards) {
		a = Arrays.asList(cards);
	}
}
