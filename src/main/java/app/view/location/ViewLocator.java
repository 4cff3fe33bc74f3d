package app.view.location;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

public class ViewLocator implements Locatable {

    public final View hostView;

    public ViewLocator(View hostView) {
        this.hostView = hostView;
    }

    // Bounds of the host view in window coordinates, using its measured size.
    public Rect getWindowBounds() {
        int[] location = new int[2];
        hostView.getLocationInWindow(location);
        return new Rect(location[0],
                location[1],
                location[0] + hostView.getMeasuredWidth(),
                location[1] + hostView.getMeasuredHeight());
    }

    // Calculates the center of the host view in window coordinates.
    public Point getWindowCenter() {
        int[] location = new int[2];
        hostView.getLocationInWindow(location);
        // Uses laid-out width and height, unlike getWindowBounds, which uses the measured size,
        // and the two can differ. Integer division truncates: x 10 with width 101 gives centerX
        // 60.
        int centerX = location[0] + (hostView.getWidth() / 2);
        int centerY = location[1] + (hostView.getHeight() / 2);
        return new Point(centerX, centerY);
    }

}
