/*
 * Listens to a BottomAppBar animation and, once it ends without being cancelled, calls the bar's
 * private translateActionMenuView through reflection with the stored menu view, mode and animate
 * flag. A cancel sets the cancelled flag, which makes the later end callback do nothing; the flag
 * is never cleared, so each instance serves one animation.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.lang.reflect.Method;

public class BottomAppBarMenuListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;
    public final ActionMenuView menuView;
    public final int mode;
    public final boolean animate;
    public boolean cancelled;

    public BottomAppBarMenuListener(
            BottomAppBar bottomAppBar, ActionMenuView menuView, int mode, boolean animate) {
        this.bottomAppBar = bottomAppBar;
        this.menuView = menuView;
        this.mode = mode;
        this.animate = animate;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled) {
            // Skipped after a cancel, because a newer animation has taken over the menu position.
            // (translateActionMenuView is private in Material 1.0.0, so it is reached by reflection)
            try {
                Method translate = BottomAppBar.class.getDeclaredMethod("translateActionMenuView",
                        ActionMenuView.class, int.class, boolean.class);
                translate.setAccessible(true);
                translate.invoke(bottomAppBar, menuView, mode, animate);
            } catch (ReflectiveOperationException e) {
                // Any lookup or invocation failure, including an exception thrown inside the
                // invoked method, surfaces as an unchecked error rather than being ignored.
                throw new IllegalStateException(e);
            }
        }
    }
}
