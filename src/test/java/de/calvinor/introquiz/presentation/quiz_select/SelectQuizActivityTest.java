/*
 * Drives SelectQuizActivity under Robolectric against a database seeded by CategoryActivityTest.
 * It checks which three songs are offered and how solving them through QuizActivity results
 * enables the next-songs button. It also checks that saved progress is restored, that a fully
 * solved category shows its done text, and that the CATEGORY shortcut extra opens the named
 * category. Every test opens the activity through open, which idles the main looper so queued work
 * has run before the presenter's fields and the views are read.
 */
package de.calvinor.introquiz.presentation.quiz_select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.di.IntroQuizComponent;
import de.calvinor.introquiz.R;
import de.calvinor.introquiz.data.model.Category;
import de.calvinor.introquiz.data.model.Song;
import de.calvinor.introquiz.data.model.SongDao;
import de.calvinor.introquiz.presentation.category.CategoryActivityTest;
import de.calvinor.introquiz.presentation.quiz.QuizActivity;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class SelectQuizActivityTest {

    private IntroQuizComponent component;
    private Category category;

    @Before
    public void seed() {
        // With the IO scheduler swapped for the trampoline, work subscribed on it runs inline on
        // the calling thread, so loading has finished when the calls return; the @After reset
        // keeps this from reaching other tests.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        component = CategoryActivityTest.seed();
        category = (Category) component.getCategoryDao().loadAll().get(0);
    }

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    private SelectQuizActivity open(Intent intent) {
        // setup takes the activity through creation and resume, and idle then runs whatever was
        // posted to the main looper.
        SelectQuizActivity activity = Robolectric.buildActivity(SelectQuizActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private SelectQuizActivity openCategory() {
        return open(new Intent(RuntimeEnvironment.getApplication(), SelectQuizActivity.class)
                .putExtra("categoryId", (long) category.id));
    }

    /** Starts the song's quiz from its button and hands back a solved result. */
    private void solve(SelectQuizActivity activity, View startButton, Song song) {
        // The start button must launch QuizActivity with this song's id as its songId extra.
        startButton.performClick();
        Intent quiz = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals((long) song.id, quiz.getLongExtra("songId", -1L));
        // QuizActivity never runs here, so the song is marked solved in the database before the
        // RESULT_OK result, which carries only the song id, is handed back.
        song.solved = true;
        component.getSongDao().update(song);
        shadowOf(activity).receiveResult(quiz, Activity.RESULT_OK, new Intent().putExtra("songId", (long) song.id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<Song> songsOfCategory() {
        return component.getSongDao().queryBuilder().where(SongDao.Properties.CategoryId.eq(category.id)).list();
    }

    private Map<String, String> lastHit() {
        List<Map<String, String>> hits = component.getTracker().hits;
        // The most recent hit is the list's last entry; with no hits this throws.
        return hits.get(hits.size() - 1);
    }

    @Test
    public void showsThreeEasiestSongsAndMarksASolvedOne() {
        SelectQuizActivity activity = openCategory();
        List<Song> songs = activity.presenter.selectedSongs;
        // A fresh category offers three songs, all of level 1, and its songIdsInProgress is
        // expected to hold their ids in display order.
        assertEquals(3, songs.size());
        for (Song song : songs) {
            assertEquals(1, song.level);
        }
        assertEquals(Arrays.asList(songs.get(0).id, songs.get(1).id, songs.get(2).id), category.songIdsInProgress);

        solve(activity, activity.startQuiz1Button, songs.get(0));

        // With one of three songs solved, its check shows and its button is disabled, while
        // next-songs stays disabled and reads one song missing; the next test shows that two
        // solved songs enable it.
        assertEquals(View.VISIBLE, activity.quiz1CheckView.getVisibility());
        assertFalse(activity.startQuiz1Button.isEnabled());
        assertTrue(activity.startQuiz2Button.isEnabled());
        assertFalse(activity.nextSongsButton.isEnabled());
        assertEquals(activity.getString(R.string.one_song_missing), activity.nextSongsButton.getText().toString());
    }

    @Test
    public void nextSongsReplacesTheSolvedSongs() {
        SelectQuizActivity activity = openCategory();
        List<Song> before = new ArrayList<>(activity.presenter.selectedSongs);
        solve(activity, activity.startQuiz1Button, before.get(0));
        solve(activity, activity.startQuiz2Button, before.get(1));
        assertTrue(activity.nextSongsButton.isEnabled());
        assertEquals(activity.getString(R.string.next_songs), activity.nextSongsButton.getText().toString());

        activity.nextSongsButton.performClick();
        // Idling a full second lets work posted by the click run, including delayed posts, before
        // the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        List<Song> after = activity.presenter.selectedSongs;
        assertEquals(3, after.size());
        // Worked through: with songs A, B and C and with A and B solved, the new list starts with
        // C and holds neither A nor B, and its two new songs again leave two missing.
        assertEquals(before.get(2), after.get(0));
        assertFalse(after.contains(before.get(0)) || after.contains(before.get(1)));
        assertTrue(activity.startQuiz1Button.isEnabled());
        assertEquals(View.INVISIBLE, activity.quiz1CheckView.getVisibility());
        assertFalse(activity.nextSongsButton.isEnabled());
        assertEquals(activity.getString(R.string.two_songs_missing), activity.nextSongsButton.getText().toString());
    }

    @Test
    public void continuesTheSavedProgress() {
        List<Song> songs = songsOfCategory();
        // Indices 5, 9 and 20 need at least 21 songs in the seeded category, and the ids are saved
        // as progress before the activity opens.
        List<Long> saved = Arrays.asList(songs.get(5).id, songs.get(9).id, songs.get(20).id);
        category.songIdsInProgress = new ArrayList<>(saved);
        component.getCategoryDao().update(category);

        SelectQuizActivity activity = openCategory();

        List<Long> shown = new ArrayList<>();
        for (Song song : activity.presenter.selectedSongs) {
            shown.add(song.id);
        }
        // Saved progress is shown in its saved order instead of a fresh pick.
        assertEquals(saved, shown);
    }

    @Test
    public void finishedCategoryShowsItsDoneText() {
        for (Song song : songsOfCategory()) {
            song.solved = true;
            component.getSongDao().update(song);
        }

        SelectQuizActivity activity = openCategory();

        // Once every song is solved, the done text replaces the quiz buttons, and the last tracked
        // hit carries Category Done under its &ea key.
        assertEquals(View.VISIBLE, activity.categoryDoneTextView.getVisibility());
        assertEquals(View.GONE, activity.startQuiz1Button.getVisibility());
        assertEquals(View.GONE, activity.nextSongsButton.getVisibility());
        assertEquals("Category Done", lastHit().get("&ea"));
    }

    @Test
    public void shortcutOpensTheNamedCategory() {
        // Here the category is named by the CATEGORY constant and no categoryId extra is given.
        SelectQuizActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), SelectQuizActivity.class)
                .putExtra("CATEGORY", "SERIES_1990_1999"));

        Category second = (Category) component.getCategoryDao().loadAll().get(1);
        assertEquals(second.id, activity.presenter.currentCategory.id);
        assertEquals(3, activity.presenter.selectedSongs.size());
        // Any hit may match, not only the last: it needs Shortcut used under &ea and the
        // category's localized name under &el.
        boolean tracked = false;
        for (Map<String, String> hit : component.getTracker().hits) {
            tracked |= "Shortcut used".equals(hit.get("&ea"))
                    && activity.getString(R.string.category_tv_series_1990_1999).equals(hit.get("&el"));
        }
        assertTrue(tracked);
    }
}
