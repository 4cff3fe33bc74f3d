package de.calvinor.introquiz.presentation.quiz;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;

import app.quiz.ConsumerAction;
import app.quiz.TimeoutPredicate;
import speedanswer.TimerFinishedAction;

import app.quiz2.CategoryDoneCheck;
import app.quiz2.QuizAnswerConsumer;
import app.quiz2.QuizIndexedConsumer;
import app.quiz2.QuizPresenterConsumer;
import app.quiz2.QuizPulseConsumer;
import app.quiz2.QuizScreen;
import app.quiz2.QuizSongConsumer;
import app.quiz2.SongInfoBinder;

import presenter.QuizPresenterBase;

import de.calvinor.introquiz.data.model.Category;
import de.calvinor.introquiz.data.model.Song;

import h3.f_2;

import k7.d_2;

import tracking.AnalyticsTracker;

import lifecycle.LifecycleListener;

import wallet.TipWallet;

import u7.b0_2;
import u7.s_2;

import resources.ResourceResolver;

import album.AlbumRepository;

import binding.ActivityBinding;
import binding.AnswerResult;

import songs.SongRepository;
import tips.QuizLoadedAction;
import tips.TipWalletStore;

import quiz.logic.TipRepository;

import java.util.List;
import java.util.Objects;
import java.util.Queue;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Presenter for one quiz song. It keeps the song, its category and the tip wallet so that a
 * recreated view can be refilled without loading again.
 */
public final class QuizPresenter extends QuizPresenterBase<QuizScreen>
        implements MediaPlayer.OnCompletionListener, LifecycleListener {
    public final SongRepository songRepository;
    public final AlbumRepository albumRepository;
    public final TipWalletStore sourceProvider;
    public final ResourceResolver resourceHelper;
    public final TipRepository preferences;
    public final AnalyticsTracker tracker;
    public Category currentArtist;

    public TipWallet currentLevel;

    public MediaPlayer mediaPlayer;

    public m7.b_2 pendingSubscription;

    public long elapsedTime = 0;

    public Song currentSong;
    public boolean speedAnswerMode = false;
    /**
     * Answer held back until the view is resumed. finishAnswer shows it once and then clears it.
     */
    public AnswerResult pendingAnswer = null;

    public QuizPresenter(AnalyticsTracker tracker, SongRepository songRepository, AlbumRepository albumRepository,
                         ResourceResolver resourceHelper, TipWalletStore sourceProvider,
                         TipRepository preferences) {
        this.tracker = tracker;
        this.songRepository = songRepository;
        this.albumRepository = albumRepository;
        this.sourceProvider = sourceProvider;
        this.resourceHelper = resourceHelper;
        this.preferences = preferences;
    }

    @Override
    public void attach(Activity activity, ActivityBinding binding) {
        binding
                .observe(activity)
                .u(a8.a_2.b)
                .p(l7.a_2.a())
                .s(new QuizPresenterConsumer(this), q7.a_2.e, q7.a_2.c, q7.a_2.d);
    }

    @Override
    public void handleIntent(Intent intent) {
        // All three fields are only set once a previous load has finished, so a reattached view
        // reuses them instead of reading the database again.
        if (currentSong != null && currentArtist != null && currentLevel != null) {
            refreshView();
        } else {
            // A missing extra gives -1. That id is passed straight to findById.
            long songId = intent.getLongExtra("songId", -1);
            d_2 songObservable = d_2.n((Song) songRepository.db.songDao.findById(songId));
            QuizSongConsumer songConsumer = new QuizSongConsumer(this, 0);
            o7.c_2<Object> emptyConsumer = q7.a_2.d;
            o7.a_2 emptyAction = q7.a_2.c;
            // Song plus category, and the wallet, are merged into one stream. onLoaded runs only
            // after both have finished.
            d_2 quizData = d_2.e(
                    songObservable
                            .i(songConsumer, emptyConsumer, emptyAction, emptyAction)
                            .k(new o7.d_2() {
                                @Override
                                public Object c(Object o) {
                                    Song song = (Song) o;
                                    AlbumRepository albumRepository = QuizPresenter.this.albumRepository;
                                    long categoryId = song.categoryId;
                                    return d_2.n((Category) albumRepository.db.categoryDao.findById(categoryId));
                                }
                            })
                            .i(new SongInfoBinder(this), emptyConsumer, emptyAction, emptyAction),
                    sourceProvider.loadWallet()
                            .i(new CategoryDoneCheck(this), emptyConsumer, emptyAction, emptyAction)
            );
            s_2 completable = new s_2<>(quizData);
            k7.i_2 ioScheduler = a8.a_2.b;
            // Fails fast before any observer is built, so a null scheduler never leaves a
            // half-wired subscription.
            Objects.requireNonNull(ioScheduler, "scheduler is null");
            k7.i_2 mainScheduler = l7.a_2.a();
            QuizLoadedAction onLoaded = new QuizLoadedAction(this);
            s7.d_2 observer = new s7.d_2(onLoaded);
            try {
                t7.c_2 observeOnObserver = new t7.c_2(observer, mainScheduler);
                try {
                    t7.d_2 subscribeOnObserver = new t7.d_2(observeOnObserver, completable);
                    observeOnObserver.a(subscribeOnObserver);
                    // Work starts on the io scheduler. The returned task is then stored in the
                    // subscribeOn observer so that disposing the observer also cancels the
                    // scheduled work.
                    m7.b_2 task = ioScheduler.b(subscribeOnObserver);
                    p7.b_2.c(subscribeOnObserver.p, task);
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    f.b_2.a(e);
                    z7.a_2.c(e);
                    NullPointerException wrapped = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                    wrapped.initCause(e);
                    throw wrapped;
                }
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                f.b_2.a(e);
                z7.a_2.c(e);
                NullPointerException wrapped = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                wrapped.initCause(e);
                throw wrapped;
            }
        }
    }

    @Override
    public void onResume() {
        // State is loaded but no player exists yet, so the progress indicator would otherwise stay
        // visible.
        if (mediaPlayer == null && currentArtist != null && currentSong != null) {
            QuizScreen quizScreen = getView();
            quizScreen.hideProgress();
        }
        // Shows any answer that arrived while the view was paused.
        finishAnswer();
    }

    @Override
    public void saveState(Bundle bundle) {
        // Player position and state are only saved when a player exists. Speed answer mode is
        // saved in every case.
        if (mediaPlayer != null) {
            bundle.putInt("keyMediaProgress", mediaPlayer.getCurrentPosition());
            bundle.putBoolean("keyMediaPlaying", mediaPlayer.isPlaying());
        }
        bundle.putBoolean("inSpeedAnswer", speedAnswerMode);
    }

    public final void observeAnswer(int resultId, d_2<Integer> wallet) {
        wallet
                .u(a8.a_2.b)
                .p(l7.a_2.a())
                .r(new QuizIndexedConsumer(this, resultId));
    }

    public void cancelSpeedAnswer() {
        if (speedAnswerMode) {
            w8.a_2.a("User canceled speed answer mode");
            Song song = currentSong;
            f_2<h3.d_2> event = new h3.d_2();
            event.b("&ec", "Quiz Information");
            event.b("&ea", "Cancelled");
            ResourceResolver resources = tracker.resources;
            event.b("&el", resources.getString(song.resolveLevel(resources)));
            tracker.analytics.r(event.a());
            getView().hideSpeedAnswer();
            speedAnswerMode = false;
            getView().setButtonsEnabled(true, true);
        }
    }

    public final void disableSpeedAnswer(boolean usedSpeedAnswer) {
        w8.a_2.a("Disabling speed answer option");
        // Stops a running countdown so it cannot end speed answer mode after it has been disabled.
        if (pendingSubscription != null && !pendingSubscription.g()) {
            pendingSubscription.e();
        }
        // The song is persisted, so the option stays gone after a restart. usedSpeedAnswer only
        // ever sets the used flag and never clears it.
        currentSong.speedAnswerAvailable = false;
        if (usedSpeedAnswer) {
            currentSong.speedAnswerUsed = true;
        }
        songRepository.update(currentSong);
    }

    public final void startSpeedAnswer() {
        disableSpeedAnswer(true);
        getView().showSpeedAnswer();
        speedAnswerMode = true;
        // Playback is paused while the player types an answer.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            getView().showPaused();
        }
        getView().setButtonsEnabled(false, false);
    }

    public final void restartCountdown() {
        // No countdown is started once speed answer has been disabled for this song.
        if (currentSong.speedAnswerAvailable) {
            runOnView(new ConsumerAction(this, 1));
            startProgressTimer();
        }
    }

    /**
     * Pads the queue with random uppercase letters A to Z until it holds size entries. Entries
     * already present are kept, and nothing happens if the queue is already at or above size.
     */
    public void fillRandomLetters(int size, Queue<Character> letters) {
        Random rand = new Random();
        while (letters.size() < size) {
            char x = (char) (rand.nextInt(26) + 'A');
            letters.add(x);
        }
    }

    public String[] getAnswerWords() {
        int answerId = currentSong.resolveLevel(resourceHelper);
        // The answer text is split on single spaces, so two spaces in a row give an empty word.
        return resourceHelper.context.getString(answerId).split(" ");
    }

    public final void finishAnswer() {
        if (pendingAnswer != null) {
            getView().showAnswer(pendingAnswer);
            tracker.trackAnswer(pendingAnswer.correct);
            // Only a correct answer earns a tip. The view then gets the tip count the wallet had
            // before earning.
            if (pendingAnswer.correct) {
                TipWallet currentWallet = currentLevel;
                observeAnswer(currentWallet.tips, sourceProvider.earnTip(currentWallet));
            }
            pendingAnswer = null;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Playback can end after the view has been detached.
        if (getView() != null) { // still visible
            getView().onPlaybackFinished();
            getView().setButtonsEnabled(true, true);
        }
    }

    public final void refreshView() {
        getView().initViews();

        // Re-entering speed answer mode disables the option again and pauses playback.
        if (speedAnswerMode) {
            startSpeedAnswer();
        } else {
            if (!currentSong.speedAnswerAvailable) {
                getView().hideSpeedAnswer();
            } else {
                getView().showSpeedAnswerTimer(0);
            }
        }

        getView().showTips(currentLevel.tips);

        if (mediaPlayer == null) {
            getView().hideProgress();
        }
    }

    public final void startProgressTimer() {
        d_2 timer = d_2
                .m(100, 100, TimeUnit.MILLISECONDS, a8.a_2.a)
                .u(a8.a_2.b)
                .p(l7.a_2.a());
        TimeoutPredicate progressMapper = new TimeoutPredicate(this);
        d_2 progress = new b0_2<>(timer, progressMapper);
        TimerFinishedAction onTerminate = new TimerFinishedAction(this);
        o7.c_2<Object> emptyConsumer = q7.a_2.d;
        q7.a_2.a_3 terminateConsumer = new q7.a_2.a_3<>(onTerminate);
        o7.a_2 emptyAction = q7.a_2.c;
        // Kept in pendingSubscription so disableSpeedAnswer can cancel it, and also added to
        // disposables for teardown.
        m7.b_2 subscription = pendingSubscription = progress
                .i(emptyConsumer, terminateConsumer, onTerminate, emptyAction)
                .s(new QuizPulseConsumer(this, 1), q7.a_2.e, emptyAction, emptyConsumer);
        disposables.c(subscription);
    }

    public void subscribeLetters(List<d_2<FindLetterTextView.LetterState>> selects) {
        m7.a_2 disposables = this.disposables;
        d5.g_2 combiner = d5.g_2.p;
        int bufferSize = k7.c_2.a;
        q7.b_2.a(bufferSize, "bufferSize");
        // combines the latest state of every letter, twice the default buffer
        u7.b_2 combined = new u7.b_2<>(null, selects, combiner, bufferSize << 1, false);
        o7.d_2 identity = q7.a_2.a;
        disposables.c(new u7.g_2<>(combined, identity, q7.b_2.a)
                .u(a8.a_2.b)
                .s(new QuizAnswerConsumer(this, 0), q7.a_2.e, q7.a_2.c, q7.a_2.d));
    }
}
