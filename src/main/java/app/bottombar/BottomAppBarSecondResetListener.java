package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.lang.reflect.Field;

/**
 * Same pattern as the first reset listener, but clears the bar's other animation field when its
 * animator ends.
 */
public class BottomAppBarSecondResetListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;

    public BottomAppBarSecondResetListener(BottomAppBar bottomAppBar) {
        this.bottomAppBar = bottomAppBar;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // drops the bar's reference to the finished animation
        // (menuAnimator is private in Material 1.0.0, so it is reached by reflection)
        try {
            Field animator = BottomAppBar.class.getDeclaredField("menuAnimator");
            animator.setAccessible(true);
            animator.set(bottomAppBar, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
