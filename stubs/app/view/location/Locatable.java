// Stand-in: the target type of the MaterialShowcaseView stand-in (x8/y8); ViewLocator implements it.
package app.view.location;

import android.graphics.Point;
import android.graphics.Rect;

public interface Locatable {
    Rect getWindowBounds();

    Point getWindowCenter();
}
