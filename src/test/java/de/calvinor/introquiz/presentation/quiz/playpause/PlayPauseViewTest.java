/*
 * Toggles a PlayPauseView twice under Robolectric. After each toggle it idles the main looper for
 * 300 ms, then checks the drawable's playing flag, its state at its end value, and the view's
 * colour. The first toggle is expected to give playing, state 1 and the secondary colour, and the
 * second to return to not playing, state 0 and the active colour.
 */
package de.calvinor.introquiz.presentation.quiz.playpause;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayPauseViewTest {

	@Test
	public void toggleSwitchesIconAndColourBackAndForth() {
		PlayPauseView view = new PlayPauseView(RuntimeEnvironment.getApplication(), null);

		view.toggle();
		// The state is compared with a delta of 0, so it must have reached exactly 1 within these
		// 300 ms of looper time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertTrue(view.playPauseDrawable.playing);
		assertEquals(1f, view.playPauseDrawable.state, 0f);
		assertEquals(view.secondaryColor, view.color);

		view.toggle();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertFalse(view.playPauseDrawable.playing);
		assertEquals(0f, view.playPauseDrawable.state, 0f);
		assertEquals(view.activeColor, view.color);
	}
}
