// Plain stand-in for MaterialShowcaseView's circle shape around the target.
package y8;

import app.view.location.Locatable;

public class a_2 {
	public final Locatable target;
	public int padding;

	public a_2(Locatable target) {
		this.target = target;
	}

	public void c(int padding) {
		this.padding = padding;
	}
}
