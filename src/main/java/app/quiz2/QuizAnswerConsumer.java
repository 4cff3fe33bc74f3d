/*
 * Reacts to emissions for two presenters, picked by kind. For a QuizPresenter it receives the
 * letter states of the player's answer. When every letter is CORRECT it logs analytics, awards
 * notes to the TipWallet through the UserRepository, marks and saves the song, removes one stored
 * tip and shows the result. When every letter is filled but some are wrong, it records an
 * imperfect solve and then either ends a speed answer with a failure or shows a settings action.
 * For a SelectQuizPresenter it stores a loaded TipWallet and shows its current notes.
 */
package app.quiz2;

import app.zendalix.SelectQuizPresenter;

import com.google.android.gms.internal.gtm.zzfs;

import db.TipWallet;

import de.calvinor.introquiz.data.model.Song;
import de.calvinor.introquiz.data.model.TipStorageDao;
import de.calvinor.introquiz.presentation.quiz.FindLetterTextView.LetterState;
import de.calvinor.introquiz.presentation.quiz.QuizPresenter;

import com.google.android.gms.analytics.HitBuilders;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import mvp.BasePresenter;

import org.greenrobot.greendao.DaoException;

import quiz.logic.TipRepository;

import io.reactivex.functions.Consumer;

import songs.SongRepository;

import stats.AnalyticsTracker;

import users.UserRepository;

public final class QuizAnswerConsumer implements Consumer {
    /**
     * Chooses the branch in accept: 0 expects target to be a QuizPresenter and each emission a
     * List of LetterState, and any other value expects a SelectQuizPresenter and a TipWallet.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void accept(Object obj) {

        switch (this.kind) {
            case 0:
                QuizPresenter quizPresenter = (QuizPresenter) this.target;
                List list = (List) obj;
                Objects.requireNonNull(quizPresenter);
                // Starts true, so an empty letter list counts as fully correct and takes the
                // solved path.
                boolean allCorrect = true;
                for (LetterState letterState : (List<LetterState>) list) {
                    allCorrect &= letterState.equals(LetterState.CORRECT);
                }
                // Stays 0 when a song that was already solved is solved again outside speed answer
                // mode; ShowSongResult then receives 0.
                int earnedPoints = 0;
                if (allCorrect) {
                    Timber.d("Quiz was done, updating states and saving the object");

                    AnalyticsTracker tracker = quizPresenter.tracker;
                    Song doneSong = quizPresenter.currentSong;

                    Objects.requireNonNull(tracker);
                    // The Song Done event goes out on every complete answer, repeat solves
                    // included, before any notes are awarded.
                    HitBuilders.EventBuilder doneHit = new HitBuilders.EventBuilder();
                    doneHit.set("&ec", "Quiz Information");
                    doneHit.set("&ea", "Song Done");
                    doneHit.set("&el", tracker.resourceResolver.getString(doneSong.seriesNameResId(tracker.resourceResolver)));
                    tracker.tracker.send(doneHit.build());

                    TipWallet wallet = quizPresenter.wallet;

                    // Points before the award are kept so showNotesChange can compare old and new
                    // values.
                    int notesBefore = wallet.currentNotes;

                    // Speed answer pays 6 and also counts it in notesBySpeedAnswer: with 10
                    // current notes, showNotesChange gets 10 and an Observable of 16, and
                    // earnedPoints becomes 6. It pays even when the song was already solved.
                    if (quizPresenter.speedAnswerMode) {

                        UserRepository sourceProvider = quizPresenter.userRepository;

                        Objects.requireNonNull(sourceProvider);
                        Timber.i("User solves quiz via the speed answer");
                        wallet.currentNotes += 6;
                        wallet.totalNotes += 6;
                        wallet.notesBySpeedAnswer += 6;
                        sourceProvider.update(wallet);
                        quizPresenter.showNotesChange(notesBefore, Observable.just(wallet.currentNotes));

                        AnalyticsTracker solvedTracker = quizPresenter.tracker;
                        Song solvedSong = quizPresenter.currentSong;

                        Objects.requireNonNull(solvedTracker);
                        HitBuilders.EventBuilder solvedHit = new HitBuilders.EventBuilder();
                        solvedHit.set("&ec", "Quiz Information");
                        solvedHit.set("&ea", "Solved");
                        solvedHit.set("&ni", zzfs.zzc(true));
                        solvedHit.set("&el", solvedTracker.resourceResolver.getString(solvedSong.seriesNameResId(solvedTracker.resourceResolver)));
                        solvedTracker.tracker.send(solvedHit.build());
                        earnedPoints = 6;
                    } else if (!quizPresenter.currentSong.solved) {
                        UserRepository sourceProvider = quizPresenter.userRepository;

                        Objects.requireNonNull(sourceProvider);
                        Timber.i("User solved quiz");
                        wallet.currentNotes += 3;
                        wallet.totalNotes += 3;
                        sourceProvider.update(wallet);
                        quizPresenter.showNotesChange(notesBefore, Observable.just(wallet.currentNotes));
                        earnedPoints = 3;
                    }
                    // Set on every complete answer. speedAnswerSolved is overwritten each time, so
                    // a later normal solve of a speed-solved song sets it back to false.
                    quizPresenter.currentSong.solved = true;
                    quizPresenter.currentSong.speedAnswerSolved = quizPresenter.speedAnswerMode;
                    quizPresenter.songRepository.update(quizPresenter.currentSong);
                    TipRepository tipRepository = quizPresenter.tipRepository;
                    Song song = quizPresenter.currentSong;
                    Objects.requireNonNull(tipRepository);
                    Intrinsics.checkNotNullParameter(song, "song");
                    // At most one tip is removed per solve, the first one returned; with no tips
                    // nothing is deleted.
                    List tips = tipRepository.findTipsForSong(song);

                    if (!((ArrayList) tips).isEmpty()) {
                        TipStorageDao tipStorageDao = tipRepository.tipStorage;
                        Object firstTip = CollectionsKt.first(tips);
                        Object key = tipStorageDao.getKey(firstTip);

                        // A tip without a key throws DaoException after the wallet and song are
                        // already saved, so the result is not shown.
                        if (key == null) {
                            Objects.requireNonNull(firstTip, "Entity may not be null");
                            throw new DaoException("Entity has no key");
                        } else {
                            // The DELETE statement is built once and cached. Two threads may both
                            // compile one; only the first stored copy is kept and the other is
                            // closed.
                            // With no key columns the statement has no WHERE clause.
                            // If this thread already holds the database lock, the delete runs in
                            // the existing transaction; otherwise it gets its own transaction, and
                            // endTransaction in finally rolls it back if the delete throws.
                            // The cache entry is removed only after the row is deleted, so a
                            // failed delete leaves the cache unchanged.
                            tipStorageDao.deleteByKey(key);
                        }
                    }

                    // The view receives the notes earned by this answer: 6, 3 or 0.
                    quizPresenter.runOnView(new ShowSongResult(quizPresenter, earnedPoints));
                } else {
                    // Reached only when some letter is not CORRECT. Any EMPTY letter means the
                    // answer is unfinished and nothing is done.
                    boolean allFilled = true;
                    for (LetterState letterState2 : (List<LetterState>) list) {

                        allFilled &= !letterState2.equals(LetterState.EMPTY);
                    }
                    if (allFilled) {
                        SongRepository songRepository = quizPresenter.songRepository;
                        Song notPerfectSong = quizPresenter.currentSong;
                        Objects.requireNonNull(songRepository);
                        Intrinsics.checkNotNullParameter(notPerfectSong, "song");

                        Timber.i("Song not perfectly solved");
                        // Any fully filled wrong answer marks the song as not perfectly solved, in
                        // either mode.
                        notPerfectSong.solvedPerfectly = false;
                        songRepository.update(notPerfectSong);
                        if (quizPresenter.speedAnswerMode) {
                            Timber.d("Speed answer was used, but was failed, updating states and saving the object");
                            AnalyticsTracker failedTracker = quizPresenter.tracker;
                            Song failedSong = quizPresenter.currentSong;

                            Objects.requireNonNull(failedTracker);
                            HitBuilders.EventBuilder failedHit = new HitBuilders.EventBuilder();
                            failedHit.set("&ec", "Quiz Information");
                            failedHit.set("&ea", "Failed");
                            failedHit.set("&ni", zzfs.zzc(true));
                            failedHit.set("&el", failedTracker.resourceResolver.getString(failedSong.seriesNameResId(failedTracker.resourceResolver)));
                            failedTracker.tracker.send(failedHit.build());
                            // The speed answer is cancelled before the failed result is queued for
                            // the view.
                            quizPresenter.cancelSpeedAnswer();
                            quizPresenter.runOnView(new ShowFailedResult(quizPresenter));
                        } else {
                            quizPresenter.runOnView(new ShowSettingsAction(quizPresenter));
                        }
                    }
                }
                return;
            default:
                SelectQuizPresenter presenter = (SelectQuizPresenter) this.target;
                // The wallet is kept on the presenter before the view is updated, so later reads
                // of presenter.wallet see this emission.
                TipWallet loadedWallet = presenter.wallet = (TipWallet) obj;
                presenter.getView().onNotesUpdated(loadedWallet.currentNotes);
                return;
        }
    }

    /**
     * Casts happen only in accept, so a presenter of the wrong type for kind fails on its first
     * emission, not here.
     */
    public QuizAnswerConsumer(BasePresenter presenter, int kind) {
        this.kind = kind;
        this.target = presenter;
    }

}
