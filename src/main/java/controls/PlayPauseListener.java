package controls;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Flips the drawable's playing flag when its morph animation ends (or is cancelled by the next toggle).
 */
public final class PlayPauseListener extends AnimatorListenerAdapter {

    public final PlayPauseDrawable drawable;

    public PlayPauseListener(PlayPauseDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Toggles rather than sets, so it needs exactly one end per toggle. A cancel also calls
        // onAnimationEnd.
        drawable.playing = !drawable.playing;
    }
}
