/*
 * Checks the bottom app bar's animation listeners: two of them clear the bar's private mode and
 * menu animator fields on end, and the menu listener moves the action menu unless the animation
 * was cancelled first.
 */
package app.bottombar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.animation.ValueAnimator;
import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BottomAppBarListenersTest {

    @Test
    public void listenersClearTheBarsAnimatorsAndMoveTheMenuUnlessCancelled() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light);
        BottomAppBar bar = new BottomAppBar(context);
        // The animator fields are private, so the test reaches them by reflection and plants
        // animators that the listeners should null out.
        Field mode = BottomAppBar.class.getDeclaredField("modeAnimator");
        Field menu = BottomAppBar.class.getDeclaredField("menuAnimator");
        mode.setAccessible(true);
        menu.setAccessible(true);
        mode.set(bar, new ValueAnimator());
        menu.set(bar, new ValueAnimator());
        new BottomAppBarResetListener(bar).onAnimationEnd(null);
        assertNull(mode.get(bar));
        new BottomAppBarSecondResetListener(bar).onAnimationEnd(null);
        assertNull(menu.get(bar));

        ActionMenuView menuView = new ActionMenuView(context);
        // Lays the menu out from x 100 to 200, so its left edge is at 100.
        menuView.layout(100, 0, 200, 50);
        BottomAppBarMenuListener cancelled =
                new BottomAppBarMenuListener(bar, menuView, BottomAppBar.FAB_ALIGNMENT_MODE_END, true);
        // A cancel before the end makes the end leave the menu's translation untouched.
        cancelled.onAnimationCancel(null);
        cancelled.onAnimationEnd(null);
        assertEquals(0f, menuView.getTranslationX(), 0f);
        new BottomAppBarMenuListener(bar, menuView, BottomAppBar.FAB_ALIGNMENT_MODE_END, true).onAnimationEnd(null);
        // Without a cancel, end alignment shifts the menu by -100, moving its left edge from 100
        // to 0 on the unmeasured bar.
        assertEquals(-100f, menuView.getTranslationX(), 0f);
    }
}
