// Plain stand-in for MaterialShowcaseView's circle shape around the target.
package uk.co.deanwild.materialshowcaseview.shape;

import app.view.location.Locatable;

public class CircleShape {
	public final Locatable target;
	public int padding;

	public CircleShape(Locatable target) {
		this.target = target;
	}

	public void setPadding(int padding) {
		this.padding = padding;
	}
}
