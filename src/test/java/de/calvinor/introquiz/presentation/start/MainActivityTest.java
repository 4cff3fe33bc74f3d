/*
 * Opens MainActivity under Robolectric with IO work running inline. The first test checks that a
 * stored notes count is shown, and that the start, licences and earn-notes buttons open
 * CategoryActivity, AboutActivity and an EarnNotesDialog. The second checks that the first opening
 * seeds four categories and records a dbSetup tag. It then checks that a second opening adds no
 * categories or songs.
 */
package de.calvinor.introquiz.presentation.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.animation.EarnNotesDialog;
import app.di.IntroQuizComponent;
import app.persist.PersistHolder;
import db.TipWallet;
import de.calvinor.introquiz.IntroQuizApplication;
import de.calvinor.introquiz.R;
import de.calvinor.introquiz.presentation.category.CategoryActivity;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private IntroQuizComponent component;

    @Before
    public void runBackgroundWorkInline() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The component is taken from the application Robolectric created rather than built
        // separately.
        component = ((IntroQuizApplication) RuntimeEnvironment.getApplication()).component;
    }

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    private MainActivity open() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling after the click lets posted work, such as showing the dialog, finish before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheStoredNotesAndOpensWhatItsButtonsName() {
        // The wallet is stored before the activity opens, so the 42 must be picked up at start-up.
        component.getUserDao().insert(new TipWallet(null, 42, 42, 0, 0, 0, 0, 0, 0));
        MainActivity activity = open();

        assertEquals("42", activity.notesTextView.getText().toString());
        click(activity, R.id.btn_start_app);
        assertEquals(CategoryActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity, R.id.btn_licenses);
        assertEquals(AboutActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity, R.id.btn_earn_notes);
        assertNotNull(activity.getFragmentManager().findFragmentByTag(EarnNotesDialog.class.getSimpleName()));
    }

    @Test
    public void seedsTheDatabaseOnceOnAFreshInstall() {
        open();
        assertEquals(4, component.getCategoryDao().loadAll().size());
        // The song count is taken after the first opening, so the second opening must leave both
        // counts exactly as they were.
        assertTrue(PersistHolder.tagLastSeenMap.entries.containsKey("dbSetup"));
        int songs = component.getSongDao().loadAll().size();

        open();

        assertEquals(4, component.getCategoryDao().loadAll().size());
        assertEquals(songs, component.getSongDao().loadAll().size());
    }
}
