/*
 * Checks the heartbeat codes returned as tags are recorded during one day, and after the stored
 * global entry is moved two days back.
 */
package app.heartbeat;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HeartBeatControllerImplTest {

    @Test
    public void codesForOneDay() {
        // Clears the shared storage singleton so this test starts from fresh entries.
        HeartBeatStorage.instance = null;
        HeartBeatController controller =
                new HeartBeatControllerImpl(RuntimeEnvironment.getApplication(), Collections.emptySet());

        assertEquals(4, controller.getHeartBeatCode("fire-a"));
        // Asked again on the same day, fire-a no longer gets its first-call code.
        assertEquals(1, controller.getHeartBeatCode("fire-a"));
        assertEquals(2, controller.getHeartBeatCode("fire-b"));

        // the global entry was last recorded two days ago
        HeartBeatStorage.instance.prefs.edit()
                .putLong("fire-global", System.currentTimeMillis() - 2 * 86_400_000L).apply();
        assertEquals(3, controller.getHeartBeatCode("fire-a"));
    }
}
