package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.lang.reflect.Field;

/**
 * Clears the bar's pending-animation field once the animation ends, so the bar no longer holds a
 * finished animator.
 */
public class BottomAppBarResetListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;

    public BottomAppBarResetListener(BottomAppBar bottomAppBar) {
        this.bottomAppBar = bottomAppBar;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // drops the bar's reference to the finished animation
        // (modeAnimator is private in Material 1.0.0, so it is reached by reflection)
        try {
            Field animator = BottomAppBar.class.getDeclaredField("modeAnimator");
            animator.setAccessible(true);
            animator.set(bottomAppBar, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
