/*
 * Checks ViewLocator's window bounds and centre against the location Android reports for a view
 * placed with margins in a laid-out FrameLayout. The view is measured again after layout so that
 * its measured size, 100 by 50, differs from its laid-out size, 101 by 61, which shows which size
 * each method reads.
 */
package app.view.location;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewLocatorTest {

    @Test
    public void boundsUseTheMeasuredSizeAndCenterTheLaidOutSize() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View view = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(101, 61);
        params.leftMargin = 10;
        params.topMargin = 20;
        root.addView(view, params);
        activity.setContentView(root);
        root.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY));
        root.layout(0, 0, 400, 400);
        // After this call getMeasuredWidth and getMeasuredHeight are 100 and 50, while getWidth
        // and getHeight keep 101 and 61 from the layout pass.
        view.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(50, MeasureSpec.EXACTLY));
        int[] at = new int[2];
        view.getLocationInWindow(at);

        Locatable locator = new ViewLocator(view);
        // Bounds span the measured size from the window location, but the centre adds half the
        // laid-out size: 101 / 2 = 50 and 61 / 2 = 30 in integer division.
        assertEquals(new Rect(at[0], at[1], at[0] + 100, at[1] + 50), locator.getWindowBounds());
        assertEquals(new Point(at[0] + 50, at[1] + 30), locator.getWindowCenter());
    }
}
