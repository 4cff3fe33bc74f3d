/*
 * Checks the rewarded-ad path from the main menu's earn-notes dialog: without stored consent, a
 * GDPR dialog asks first and stores the choice; with stored consent, the ad runs at once; either
 * way the player ends with 30 notes shown and a success toast.
 */
package app.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import de.calvinor.introquiz.R;
import de.calvinor.introquiz.presentation.start.MainActivity;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class EarnNotesDialogTest {

    @Before
    public void runBackgroundWorkInline() {
        // IO work runs inline, so database reads and writes complete on the test thread.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the main menu's earn-notes dialog and taps its ad button. */
    private MainActivity tapWatchAd() {
        // setup takes the activity through create, start and resume.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        activity.findViewById(R.id.btn_earn_notes).performClick();
        idle();
        EarnNotesDialog dialog = (EarnNotesDialog) activity.getFragmentManager()
                .findFragmentByTag(EarnNotesDialog.class.getSimpleName());
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return activity;
    }

    private static void assertRewarded(MainActivity activity) {
        // Advances the main looper's clock by two seconds, running tasks posted with delays up to
        // then, before the reward is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The ad reward of 30 is added to the new wallet.
        assertEquals(30, activity.presenter.tipWallet.currentNotes);
        // The menu's notes counter shows the same number.
        assertEquals("30", activity.notesTextView.getText().toString());
        assertEquals(activity.getString(R.string.ad_succesful, 30), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void asksForConsentFirstThenTheAdAddsItsNotes() {
        MainActivity activity = tapWatchAd();

        // The consent dialog sits in the support fragment manager under its full class name,
        // unlike the earn dialog, which is found by simple name in the framework manager.
        GdprConsentDialog consent = (GdprConsentDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(GdprConsentDialog.class.getName());
        assertNotNull(consent);
        ((AlertDialog) consent.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // Accepting stores personalized consent in the gdpr preferences.
        assertTrue(activity.getSharedPreferences("gdpr", Context.MODE_PRIVATE).getBoolean("consent_personalized", false));
        assertRewarded(activity);
    }

    @Test
    public void withStoredConsentTheAdRunsAtOnce() {
        // commit writes synchronously, so the activity built next reads the stored
        // non-personalized consent.
        RuntimeEnvironment.getApplication().getSharedPreferences("gdpr", Context.MODE_PRIVATE).edit()
                .putBoolean("consent_non_personalized", true).commit();

        MainActivity activity = tapWatchAd();

        // No consent dialog is shown when a choice is already stored.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(GdprConsentDialog.class.getName()));
        assertRewarded(activity);
    }
}
