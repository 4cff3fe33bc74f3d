/*
 * Drives the quiz screen for one song. It loads the song, its category and the user off the main
 * thread, then keeps the view, the media player and the speed-answer state in step. handleIntent
 * loads data only when the song, category or wallet is missing, and otherwise just redraws through
 * refreshView. Speed-answer mode is entered through startSpeedAnswer, which first spends the
 * option on the song and stores the song, and is left through cancelSpeedAnswer. The countdown
 * timer, the letter board and ad results run on Rx schedulers, and ad results wait in
 * pendingAdResult until onResume shows them.
 */
package de.calvinor.introquiz.presentation.quiz;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;

import app.quiz.ConsumerAction;
import app.quiz.TimeoutPredicate;
import app.quiz.CallbackDispatcher;

import app.quiz2.CategoryDoneCheck;
import app.quiz2.QuizAnswerConsumer;
import app.quiz2.QuizIndexedConsumer;
import app.quiz2.QuizPresenterConsumer;
import app.quiz2.QuizPulseConsumer;
import app.quiz2.QuizScreen;
import app.quiz2.QuizSongConsumer;
import app.quiz2.SongInfoBinder;
import app.util.InstallerInfo;

import mvp.QuizPresenterBase;

import de.calvinor.introquiz.data.model.Category;
import de.calvinor.introquiz.data.model.Song;

import com.google.android.gms.analytics.HitBuilders;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import stats.AnalyticsTracker;

import timber.log.Timber;

import lifecycle.LifecycleListener;

import db.TipWallet;

import resources.ResourceResolver;

import categories.CategoryRepository;

import ads.AdHelper;
import ads.AdResult;

import songs.SongRepository;
import tips.QuizLoadedAction;
import users.UserRepository;

import quiz.logic.TipRepository;

import java.util.List;
import java.util.Queue;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public final class QuizPresenter extends QuizPresenterBase<QuizScreen>
        implements MediaPlayer.OnCompletionListener, LifecycleListener {
    public final SongRepository songRepository;
    public final CategoryRepository categoryRepository;
    public final UserRepository userRepository;
    public final ResourceResolver resourceResolver;
    public final TipRepository tipRepository;
    public final AnalyticsTracker tracker;
    /**
     * Together with currentSong and wallet, a non-null value tells handleIntent that the data is
     * already held, so only a redraw is needed.
     */
    public Category currentCategory;

    /**
     * Supplies the note count shown by refreshView and the starting count for ad rewards, so it
     * must be set before either of those runs.
     */
    public TipWallet wallet;

    /**
     * Null means there is no player yet, and onResume and refreshView then ask the view to prepare
     * one.
     */
    public MediaPlayer mediaPlayer;

    /**
     * The countdown started by startProgressTimer. disableSpeedAnswer disposes it, so the ticks
     * stop once the option is spent.
     */
    public Disposable pendingSubscription;

    /**
     * The single letter-board subscription kept in disposables. subscribeLetters swaps it out on
     * every call.
     */
    public Disposable lettersSubscription;

    public long elapsedTime = 0;

    public Song currentSong;
    /**
     * True while the speed-answer input is shown. saveState stores it under inSpeedAnswer, and
     * refreshView re-enters the mode when it is set.
     */
    public boolean speedAnswerMode = false;
    /**
     * Answer held back until the view is resumed. showPendingAdResult shows it once and then clears it.
     */
    public AdResult pendingAdResult = null;

    public QuizPresenter(AnalyticsTracker tracker, SongRepository songRepository, CategoryRepository categoryRepository,
                         ResourceResolver resourceResolver, UserRepository userRepository,
                         TipRepository tipRepository) {
        this.tracker = tracker;
        this.songRepository = songRepository;
        this.categoryRepository = categoryRepository;
        this.userRepository = userRepository;
        this.resourceResolver = resourceResolver;
        this.tipRepository = tipRepository;
    }

    /**
     * Ad results for this activity are observed on the io scheduler and handed, on the main
     * thread, to a QuizPresenterConsumer bound to this presenter.
     */
    @Override
    public void attach(Activity activity, AdHelper adHelper) {
        adHelper
                .observe(activity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QuizPresenterConsumer(this));
    }

    /** The not-enough-notes dialog's ad loader (QuizActivity hands it presenter::showAd). */
    public void showAd(Activity activity, AdHelper adHelper) {
        adHelper.show(activity);
    }

    /**
     * If song, category and wallet are all held, the view is only redrawn. Otherwise the song id
     * comes from the songId extra, or -1 if it is absent. Two streams are merged: the song is
     * loaded and passed to QuizSongConsumer, its category is then loaded by the song's categoryId
     * and passed to SongInfoBinder, and the user stream goes through CategoryDoneCheck.
     */
    @Override
    public void handleIntent(Intent intent) {
        if (currentSong != null && currentCategory != null && wallet != null) {
            refreshView();
        } else {
            long songId = intent.getLongExtra("songId", -1);
            // fromCallable defers the database read until subscription, so the read runs on the io
            // scheduler chosen below and not on the caller's thread.
            Observable songObservable = Observable.fromCallable(() -> (Song) songRepository.dataSource.dao.load(songId));
            QuizSongConsumer songConsumer = new QuizSongConsumer(this, 0);
            Observable quizData = Observable.merge(
                    songObservable
                            .doOnNext(songConsumer)
                            .flatMap(new Function() {
                                @Override
                                public Object apply(Object o) {
                                    Song song = (Song) o;
                                    CategoryRepository categoryRepository = QuizPresenter.this.categoryRepository;
                                    long categoryId = song.categoryId;
                                    return Observable.just((Category) categoryRepository.dataSource.dao.load(categoryId));
                                }
                            })
                            .doOnNext(new SongInfoBinder(this)),
                    userRepository.observeUser()
                            .doOnNext(new CategoryDoneCheck(this))
            );
            QuizLoadedAction onLoaded = new QuizLoadedAction(this);
            // ignoreElements drops every item, so onLoaded is reached only when both merged
            // streams complete, or as soon as one of them fails.
            quizData.ignoreElements().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(onLoaded);
        }
    }

    @Override
    public void onResume() {
        // A missing player is rebuilt only once the song and category are known. The ad result is
        // shown afterwards, whether or not a player was prepared.
        if (mediaPlayer == null && currentCategory != null && currentSong != null) {
            QuizScreen quizScreen = getView();
            quizScreen.preparePlayer();
        }
        showPendingAdResult();
    }

    @Override
    public void saveState(Bundle bundle) {
        // Position and playing state are stored only when a player exists, while the speed-answer
        // flag is always stored.
        if (mediaPlayer != null) {
            bundle.putInt("keyMediaProgress", mediaPlayer.getCurrentPosition());
            bundle.putBoolean("keyMediaPlaying", mediaPlayer.isPlaying());
        }
        bundle.putBoolean("inSpeedAnswer", speedAnswerMode);
    }

    /**
     * resultId goes with every wallet value to a QuizIndexedConsumer on the main thread. In
     * showPendingAdResult, resultId is the note count before the reward.
     */
    public final void showNotesChange(int resultId, Observable<Integer> wallet) {
        wallet
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QuizIndexedConsumer(this, resultId));
    }

    /**
     * Does nothing unless speed-answer mode is on. It sends an analytics event labelled with the
     * song's series name, hides the input and enables both controls again. The option is not given
     * back to the song, because startSpeedAnswer has already marked it unavailable.
     */
    public void cancelSpeedAnswer() {
        if (speedAnswerMode) {
            Timber.d("User canceled speed answer mode");
            Song song = currentSong;
            HitBuilders.EventBuilder event = new HitBuilders.EventBuilder();
            // &ec, &ea and &el are the Google Analytics parameter keys for event category, action
            // and label.
            event.set("&ec", "Quiz Information");
            event.set("&ea", "Cancelled");
            ResourceResolver resources = tracker.resourceResolver;
            event.set("&el", resources.getString(song.seriesNameResId(resources)));
            tracker.tracker.send(event.build());
            getView().hideSpeedAnswer();
            speedAnswerMode = false;
            getView().setControlsEnabled(true, true);
        }
    }

    /**
     * Stops the countdown if it is still running, marks speed answer as unavailable for the song
     * and, when usedSpeedAnswer is true, as used. The song is then written back through
     * songRepository. currentSong must be non-null.
     */
    public final void disableSpeedAnswer(boolean usedSpeedAnswer) {
        Timber.d("Disabling speed answer option");
        if (pendingSubscription != null && !pendingSubscription.isDisposed()) {
            pendingSubscription.dispose();
        }
        currentSong.speedAnswerAvailable = false;
        if (usedSpeedAnswer) {
            currentSong.speedAnswerUsed = true;
        }
        songRepository.update(currentSong);
    }

    /**
     * The option is spent before the input appears, so any later refreshView reads
     * speedAnswerAvailable as false. If audio is playing, it is paused and the button is toggled
     * to match. Both controls stay disabled until cancelSpeedAnswer or onCompletion enables them.
     */
    public final void startSpeedAnswer() {
        disableSpeedAnswer(true);
        getView().showSpeedAnswer();
        speedAnswerMode = true;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            getView().togglePlayPause();
        }
        getView().setControlsEnabled(false, false);
    }

    public final void restartCountdown() {
        // Only while the song still offers speed answer: it runs a ConsumerAction on the view and
        // then starts a fresh timer.
        if (currentSong.speedAnswerAvailable) {
            runOnView(new ConsumerAction(this, 1));
            startProgressTimer();
        }
    }

    /**
     * Tops the queue up to size with random capital letters. nextInt(26) gives 0 to 25, which maps
     * to A through Z. Letters already queued are kept, and nothing is added when the queue already
     * holds size or more. Example: size 12 with 9 queued adds 3.
     */
    public void fillRandomLetters(int size, Queue<Character> letters) {
        Random rand = new Random();
        while (letters.size() < size) {
            char x = (char) (rand.nextInt(26) + 'A');
            letters.add(x);
        }
    }

    /**
     * Splits the series name at each single space, so "Alpha Beta" gives [Alpha, Beta], and two
     * spaces in a row give an empty entry.
     */
    public String[] getAnswerWords() {
        int answerId = currentSong.seriesNameResId(resourceResolver);
        return resourceResolver.context.getString(answerId).split(" ");
    }

    /**
     * Clearing the field at the end stops a later onResume from showing the result or crediting
     * the reward a second time.
     */
    public final void showPendingAdResult() {
        if (pendingAdResult != null) {
            getView().showAdResult(pendingAdResult);
            tracker.trackRewardedAd(pendingAdResult.success);
            // Only an ad watched to its end earns notes. The view then counts up from the notes the
            // wallet had before.
            if (pendingAdResult.success) {
                TipWallet currentWallet = wallet;
                showNotesChange(currentWallet.currentNotes, userRepository.addAdReward(currentWallet));
            }
            pendingAdResult = null;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // If playback ends after the view is gone, nothing happens. Otherwise both controls are
        // enabled again.
        if (getView() != null) { // still visible
            getView().onPlaybackFinished();
            getView().setControlsEnabled(true, true);
        }
    }

    /**
     * Rebuilds the screen from held state. If speed-answer mode was on, it re-enters it, which
     * runs disableSpeedAnswer and saves the song again. Otherwise it hides the option when it is
     * spent, or shows its timer at 0. It then shows the wallet's notes and prepares a player if
     * none exists. currentSong and wallet must be set.
     */
    public final void refreshView() {
        getView().initViews();

        if (speedAnswerMode) {
            startSpeedAnswer();
        } else {
            if (!currentSong.speedAnswerAvailable) {
                getView().hideSpeedAnswer();
            } else {
                getView().showSpeedAnswerTimer(0);
            }
        }

        getView().onNotesUpdated(wallet.currentNotes);

        if (mediaPlayer == null) {
            getView().preparePlayer();
        }
    }

    /**
     * Ticks every 100 ms on the computation scheduler and delivers each tick to QuizPulseConsumer
     * on the main thread, until TimeoutPredicate returns true. CallbackDispatcher runs when the
     * stream completes or fails. The subscription is kept in pendingSubscription, where
     * disableSpeedAnswer can reach it, and in disposables.
     */
    public final void startProgressTimer() {
        Observable timer = Observable
                .interval(100, 100, TimeUnit.MILLISECONDS, Schedulers.computation())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        TimeoutPredicate progressMapper = new TimeoutPredicate(this);
        Observable progress = timer.takeUntil(progressMapper);
        CallbackDispatcher onTerminate = new CallbackDispatcher(this);
        Disposable subscription = pendingSubscription = progress
                .doOnTerminate(onTerminate)
                .subscribe(new QuizPulseConsumer(this, 1));
        disposables.add(subscription);
    }

    /**
     * combineLatest emits only after every slot has emitted once, and then again on each change to
     * any slot. distinctUntilChanged drops a combined list equal to the previous one.
     */
    public void subscribeLetters(List<Observable<FindLetterTextView.LetterState>> selects) {
        CompositeDisposable disposables = this.disposables;
        // Copies the latest state of every slot into one list, in slot order.
        InstallerInfo combiner = InstallerInfo.ALT_INSTANCE;
        // combines the latest state of every letter, twice the default buffer
        Observable combined = Observable.combineLatest(selects, combiner, Flowable.bufferSize() << 1);
        // The board watched before is dropped, so that each answer is checked only once.
        if (lettersSubscription != null) {
            // CompositeDisposable.remove also disposes the old subscription, so the previous board
            // stops reporting.
            disposables.remove(lettersSubscription);
        }
        // There is no observeOn here, so QuizAnswerConsumer runs on whichever thread the letter
        // streams emit on.
        disposables.add(lettersSubscription = combined.distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .subscribe(new QuizAnswerConsumer(this, 0)));
    }
}
