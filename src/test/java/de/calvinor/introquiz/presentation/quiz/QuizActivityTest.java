/*
 * Runs the quiz screen for one seeded song against the app's real component and database, checking
 * playback, letter tapping, answers, the speed-answer mode, screen recreation and the three paid
 * tips. Each test seeds a category, the song and a 10-second media entry, opens the activity with
 * the song id, then alternates user actions with settle, which advances the shared test scheduler
 * and drains the main looper. Stored values are read back after detachAll so the DAOs return
 * database rows rather than cached entities.
 */
package de.calvinor.introquiz.presentation.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.animation.NotEnoughNotesDialog;
import app.di.IntroQuizComponent;
import db.TipWallet;
import de.calvinor.introquiz.IntroQuizApplication;
import de.calvinor.introquiz.R;
import de.calvinor.introquiz.data.model.Category;
import de.calvinor.introquiz.data.model.Progress;
import de.calvinor.introquiz.data.model.Song;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

/**
 * The quiz screen for "The A Team", opened as the select-quiz screen opens it. Background work runs
 * on a test scheduler that the tests advance; the io work runs at once.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {

    /**
     * The title without spaces; the board has one slot per letter, eight here, and tap enters it
     * letter by letter from the pool.
     */
    private static final String ANSWER = "TheATeam";

    /**
     * Installed as the computation scheduler, so timed work such as the progress updates and the
     * speed-button countdown moves only when a test advances this clock.
     */
    private final TestScheduler computation = new TestScheduler();
    private IntroQuizComponent component;
    private Song song;
    private ActivityController<QuizActivity> controller;

    @Before
    public void seed() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> computation);
        IntroQuizApplication app = (IntroQuizApplication) RuntimeEnvironment.getApplication();
        component = app.component;
        // Insert gives category.id its generated value, which is why the song is built only
        // afterwards.
        Category category = new Category("category_tv_series_1980_1989", "cat_1980_1989");
        component.getCategoryDao().insert(category);
        song = new Song("series_a_team", "a_team", 1, category.id);
        component.getSongDao().insert(song);
        // Registers a 10000 ms duration with no preparation delay for the intro's android.resource
        // URI, so the shadow media player accepts that data source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/"
                + R.raw.a_team), new ShadowMediaPlayer.MediaInfo(10000, 0));
    }

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    private QuizActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuizActivity.class)
                .putExtra("songId", (long) song.id);
        // setup runs the activity through create, start, resume and visible; the controller is
        // kept so tests can later pause, recreate or destroy the same activity.
        controller = Robolectric.buildActivity(QuizActivity.class, intent).setup();
        settle();
        return controller.get();
    }

    /** Runs the work waiting on the test scheduler and on the main thread. */
    private void settle() {
        // Five rounds let work that one side posts for the other, scheduler to looper and back,
        // run through; a longer chain of hand-offs would need more rounds.
        for (int i = 0; i < 5; i++) {
            computation.triggerActions();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void giveNotes(int notes) {
        // Tests that skip this still find one wallet row afterwards starting from 0 notes, as the
        // solved-song tests show.
        TipWallet wallet = new TipWallet();
        wallet.currentNotes = notes;
        component.getUserDao().insert(wallet);
    }

    private Song storedSong() {
        // detachAll drops the DAO's cached entities, so load returns the row as the app last wrote
        // it rather than the test's own song object.
        component.getSongDao().detachAll();
        return (Song) component.getSongDao().load(song.id);
    }

    private int storedNotes() {
        component.getUserDao().detachAll();
        // Reads the first wallet row; the tests expect only one to exist.
        return ((TipWallet) component.getUserDao().loadAll().get(0)).currentNotes;
    }

    private void click(View view) {
        view.performClick();
        settle();
    }

    private static void tap(QuizActivity activity, String letters) {
        for (char letter : letters.toCharArray()) {
            TextView found = null;
            // Takes the first pool view whose text matches the letter ignoring case, so repeated
            // letters such as the two Ts use pool views in order; a used pool view shows a space
            // and no longer matches.
            for (TextView view : activity.possibleLetterViews) {
                if (found == null && view.getText().toString().equalsIgnoreCase(String.valueOf(letter))) {
                    found = view;
                }
            }
            if (found == null) {
                fail("no pool letter " + letter);
            }
            found.performClick();
        }
        // The looper is drained once after the last letter, so main-thread work posted by the
        // answer check runs only then.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String answer(QuizActivity activity) {
        StringBuilder text = new StringBuilder();
        for (FindLetterTextView view : activity.findLetterViews) {
            text.append(view.getText());
        }
        return text.toString();
    }

    private static List<Integer> tipped(QuizActivity activity) {
        List<Integer> indices = new ArrayList<>();
        for (int i = 0; i < activity.findLetterViews.size(); i++) {
            FindLetterTextView view = activity.findLetterViews.get(i);
            // Every tipped slot must also show its correct letter, which the assertion checks
            // while the index is collected.
            if (view.tipApplied) {
                assertEquals(FindLetterTextView.LetterState.CORRECT, view.getCurrentState());
                indices.add(i);
            }
        }
        return indices;
    }

    private static void pressPositive(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void chooseTip(QuizActivity activity, int tip) {
        click(activity.useTipsButton);
        // Item positions in the tip list as the tip tests use them: 0 reveals one letter, 1 the
        // longest word and 2 the whole title.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(tip);
        settle();
    }

    @Test
    public void playsTheIntroWithPlayPauseReplayAndProgress() {
        QuizActivity activity = open();
        // The player belongs to the presenter, which is why the recreation test can compare
        // positions across two activities.
        MediaPlayer player = activity.presenter.mediaPlayer;
        assertEquals(8, activity.findLetterViews.size());
        assertFalse(player.isPlaying());

        click(activity.playPauseView);
        assertTrue(player.isPlaying());
        // The looper clock moves the playing shadow player 500 ms on, and the 100 ms scheduler
        // step lets the progress update run, so progress reaches at least 500.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        computation.advanceTimeBy(100, TimeUnit.MILLISECONDS);
        settle();
        assertTrue(activity.playPauseView.progress >= 500);

        click(activity.playPauseView);
        assertFalse(player.isPlaying());

        // Replay starts again from the top: progress drops to 0 and the position falls back under
        // the 500 ms reached before.
        click(activity.replayButton);
        assertTrue(player.isPlaying());
        assertEquals(0f, activity.playPauseView.progress, 0f);
        assertTrue(player.getCurrentPosition() < 500);
    }

    @Test
    public void aSecondPlayerForTheDurationIsReleased() {
        QuizActivity activity = open();
        List<ShadowMediaPlayer> created = new ArrayList<>();
        // The listener is set after open, so only players created by this extra preparePlayer call
        // are counted; its one extra player must end released in END while the presenter's player
        // stays PREPARED.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created.add(shadow));
        activity.preparePlayer();
        assertEquals(1, created.size());
        assertEquals(ShadowMediaPlayer.State.END, created.get(0).getState());
        assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(activity.presenter.mediaPlayer).getState());
    }

    @Test
    public void tappingAPoolLetterFillsTheFirstSlotAndTappingTheSlotReturnsIt() {
        QuizActivity activity = open();
        // The pool offers at least twelve letters, more than the eight of the title.
        assertTrue(activity.possibleLetterViews.size() >= 12);
        tap(activity, "T");
        assertTrue(activity.findLetterViews.get(0).getText().toString().equalsIgnoreCase("T"));
        // letterAssociations maps each filled slot to the index of the pool view its letter came
        // from, which lets a tap on slot 0 put the T back into that view.
        TextView source = activity.possibleLetterViews.get(activity.letterAssociations.get(0));
        assertEquals(" ", source.getText().toString());

        activity.findLetterViews.get(0).performClick();
        assertEquals(" ", activity.findLetterViews.get(0).getText().toString());
        assertTrue(source.getText().toString().equalsIgnoreCase("T"));
    }

    @Test
    public void rightTitleEarnsPointsShowsTheSolvedDialogAndReturnsTheSong() {
        QuizActivity activity = open();
        tap(activity, ANSWER);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A first solve pays 3 notes, and the message formats that count with the spaced title The
        // A Team.
        assertEquals(activity.getString(R.string.quiz_solved_message, 3, "The A Team"),
                shadowOf(dialog).getMessage().toString());
        assertEquals(3, storedNotes());
        assertTrue(storedSong().solved);

        pressPositive(dialog);
        // Confirming the dialog finishes the screen with RESULT_OK and the song id in the songId
        // extra.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals((long) song.id, shadowOf(activity).getResultIntent().getLongExtra("songId", -1L));
    }

    @Test
    public void songSolvedBeforeEarnsNoPoints() {
        // Marking the song solved before opening makes the same answer pay 0, so the wallet stays
        // at 0.
        song.solved = true;
        component.getSongDao().update(song);
        QuizActivity activity = open();
        tap(activity, ANSWER);
        assertEquals(activity.getString(R.string.quiz_solved_message, 0, "The A Team"),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(0, storedNotes());
    }

    @Test
    public void wrongFullAnswerShakesTheBoard() {
        QuizActivity activity = open();
        assertFalse(activity.findWordsLayout.isPivotSet());
        // The answer's letters in another order fill all eight slots with a wrong title.
        tap(activity, "maeTAehT");
        // The shake (YoYo) centres its pivot on the board; its frames don't run under Robolectric.
        assertTrue(activity.findWordsLayout.isPivotSet());
        // Outside speed mode a wrong answer opens no dialog at all, neither solved nor failed.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void speedModePausesAndLocksAndCanBeLeftAfterAsking() {
        QuizActivity activity = open();
        click(activity.playPauseView);
        // Entering speed mode pauses the intro, disables play and replay, and stores
        // speedAnswerAvailable as false at once, so the chance is used up even if no answer
        // follows.
        click(activity.speedAnswerFloatingButton);

        assertTrue(activity.presenter.speedAnswerMode);
        assertFalse(activity.presenter.mediaPlayer.isPlaying());
        assertFalse(activity.playPauseView.isEnabled());
        assertFalse(activity.replayButton.isEnabled());
        assertFalse(storedSong().speedAnswerAvailable);

        // A second tap on the same button asks for confirmation first; confirming leaves speed
        // mode, enables play again and hides the button.
        click(activity.speedAnswerFloatingButton);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.speed_answer_cancel_title), shadowOf(dialog).getTitle().toString());
        pressPositive(dialog);
        assertFalse(activity.presenter.speedAnswerMode);
        assertTrue(activity.playPauseView.isEnabled());
        assertEquals(View.INVISIBLE, activity.speedAnswerFloatingButton.getVisibility());
    }

    @Test
    public void rightSpeedAnswerEarnsSixPoints() {
        QuizActivity activity = open();
        click(activity.playPauseView);
        click(activity.speedAnswerFloatingButton);
        // A right answer in speed mode pays 6 notes, twice the 3 of a normal solve.
        tap(activity, ANSWER);
        assertEquals(activity.getString(R.string.quiz_solved_message, 6, "The A Team"),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(6, storedNotes());
    }

    @Test
    public void speedAnswerAfterLeavingAndReturningPaysOnce() {
        QuizActivity activity = open();
        // Going through pause, stop, restart and resume before playing must not change the payout:
        // the wallet ends with one speed payment of 6.
        controller.pause().stop().restart().start().resume();
        settle();
        click(activity.playPauseView);
        click(activity.speedAnswerFloatingButton);
        tap(activity, ANSWER);
        assertEquals(6, storedNotes());
    }

    @Test
    public void wrongSpeedAnswerLeavesSpeedModeAndSaysSo() {
        QuizActivity activity = open();
        click(activity.playPauseView);
        click(activity.speedAnswerFloatingButton);
        // A wrong full answer in speed mode ends the mode and shows a dialog titled with
        // quiz_failed_title, unlike the silent shake outside speed mode.
        tap(activity, "maeTAehT");
        assertFalse(activity.presenter.speedAnswerMode);
        assertEquals(activity.getString(R.string.quiz_failed_title),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void speedButtonFadesAndTheOptionEndsAfterThreeSeconds() {
        QuizActivity activity = open();
        click(activity.playPauseView);
        assertTrue(activity.speedAnswerFloatingButton.isEnabled());
        // At 1.5 s of play the button is part way through its fade; at 1.5 + 2 = 3.5 s, past the
        // three-second limit, it is hidden and disabled and the option is stored as spent.
        computation.advanceTimeBy(1500, TimeUnit.MILLISECONDS);
        settle();
        float alpha = activity.speedAnswerFloatingButton.getAlpha();
        assertTrue(alpha > 0f && alpha < 1f);

        computation.advanceTimeBy(2000, TimeUnit.MILLISECONDS);
        settle();
        assertEquals(View.INVISIBLE, activity.speedAnswerFloatingButton.getVisibility());
        assertFalse(activity.speedAnswerFloatingButton.isEnabled());
        assertFalse(storedSong().speedAnswerAvailable);
    }

    @Test
    public void recreatedScreenKeepsBoardPlayerPositionAndSpeedMode() {
        QuizActivity activity = open();
        click(activity.playPauseView);
        // One second of play gives the player a position worth comparing after recreation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        click(activity.speedAnswerFloatingButton);
        tap(activity, "Th");
        int position = activity.presenter.mediaPlayer.getCurrentPosition();
        List<String> pool = new ArrayList<>();
        for (TextView view : activity.possibleLetterViews) {
            pool.add(view.getText().toString());
        }

        // recreate destroys and rebuilds the activity; the new one is handed the same presenter,
        // and with it the player, the board and the speed mode.
        controller.recreate();
        settle();
        QuizActivity recreated = controller.get();

        assertSame(activity.presenter, recreated.presenter);
        // Two tapped letters leave six empty slots, which show as spaces on the rebuilt board.
        assertEquals("TH      ", answer(recreated).toUpperCase());
        List<String> restoredPool = new ArrayList<>();
        for (TextView view : recreated.possibleLetterViews) {
            restoredPool.add(view.getText().toString());
        }
        assertEquals(pool, restoredPool);
        assertTrue(recreated.presenter.speedAnswerMode);
        // the speed button, now the cancel button, can still be tapped
        assertTrue(recreated.speedAnswerFloatingButton.isEnabled());
        assertEquals(position, recreated.presenter.mediaPlayer.getCurrentPosition());
    }

    @Test
    public void letterTipRevealsOneLetterAndCostsTenNotes() {
        giveNotes(100);
        QuizActivity activity = open();
        // A letter tip on 100 notes leaves 90, marks one slot as tipped and stores that slot's
        // index in solvedLetters of the song's first progress entry.
        chooseTip(activity, 0);

        List<Integer> tipped = tipped(activity);
        assertEquals(1, tipped.size());
        assertEquals(90, storedNotes());
        List<Progress> stored = activity.presenter.tipRepository.findTipsForSong(song);
        assertEquals(tipped, new ArrayList<>(stored.get(0).solvedLetters));
    }

    @Test
    public void wordTipRevealsTheLongestWordAndCostsTwentyFiveNotes() {
        giveNotes(100);
        QuizActivity activity = open();
        chooseTip(activity, 1);

        // In THEATEAM the longest word TEAM fills slots 4 to 7, while THE takes 0 to 2 and A takes
        // 3; 100 - 25 = 75.
        assertEquals(java.util.Arrays.asList(4, 5, 6, 7), tipped(activity));
        assertEquals("    TEAM", answer(activity).toUpperCase());
        assertEquals(75, storedNotes());
    }

    @Test
    public void solveTipRevealsTheTitleAndSolvesTheSong() {
        giveNotes(100);
        QuizActivity activity = open();
        chooseTip(activity, 2);

        assertEquals(ANSWER.toUpperCase(), answer(activity).toUpperCase());
        assertEquals(8, tipped(activity).size());
        assertEquals(activity.getString(R.string.quiz_solved_message, 3, "The A Team"),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The solve tip costs 50 and solving still pays its 3 notes: 100 - 50 + 3 = 53.
        assertEquals(53, storedNotes());
    }

    @Test
    public void reopenedSongShowsItsTippedLetters() throws InterruptedException {
        giveNotes(100);
        QuizActivity first = open();
        chooseTip(first, 0);
        int index = tipped(first).get(0);
        // Destroying the first screen makes the second open read the tip back from storage rather
        // than keep it in memory.
        controller.pause().stop().destroy();

        QuizActivity reopened = open();
        // The loop waits up to about 2 seconds, sleeping between settle calls, so restore work not
        // driven by the test scheduler can finish; a balance still at 90 shows reopening charges
        // nothing.
        for (int i = 0; i < 200 && tipped(reopened).isEmpty(); i++) {
            Thread.sleep(10);
            settle();
        }
        assertEquals(Collections.singletonList(index), tipped(reopened));
        assertEquals(90, storedNotes());
    }

    @Test
    public void tipItCannotAffordOpensTheNotEnoughNotesDialog() {
        QuizActivity activity = open();
        // With no wallet given, the letter tip cannot be paid: nothing is tipped and the balance
        // stays 0.
        chooseTip(activity, 0);

        // executePendingTransactions commits the fragment the tip added, so findFragmentByTag can
        // find it under its class's simple name.
        activity.getFragmentManager().executePendingTransactions();
        assertNotNull(activity.getFragmentManager().findFragmentByTag(NotEnoughNotesDialog.class.getSimpleName()));
        assertTrue(tipped(activity).isEmpty());
        assertEquals(0, storedNotes());
    }
}
