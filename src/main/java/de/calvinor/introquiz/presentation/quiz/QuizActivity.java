/*
 * Runs the intro quiz screen: it plays a song intro through the presenter's MediaPlayer, shows
 * answer slots (findLetterViews) and letter tiles (possibleLetterViews), and lets the player move
 * letters between them by tapping. letterAssociations links each filled slot index to the tile
 * index its letter came from, so a slot can hand its letter back; moveLetter, onClick,
 * autoSolveRemaining and the saved-state code all rely on both lists keeping a stable order. Tip,
 * reveal and solve actions run letter matching from LetterBoard on the computation scheduler and
 * hand the resulting pairs to consumers on the main thread. onStop saves player state into
 * playerState and releases the player, onSaveInstanceState copies that state together with the
 * board texts, and initViews and preparePlayer read it back from savedState.
 */
package de.calvinor.introquiz.presentation.quiz;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.Purchase;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.flexbox.FlexboxLayout;

import ads.AdHelper;
import ads.AdResult;
import stats.AnalyticsTracker;

import base.QuizHost;

import com.google.android.gms.analytics.HitBuilders;

import db.TipWallet;

import shop.Product;

import de.calvinor.introquiz.R;
import de.calvinor.introquiz.data.model.Song;
import de.calvinor.introquiz.data.model.Progress;
import de.calvinor.introquiz.data.model.TipStorageDao;
import de.calvinor.introquiz.presentation.quiz.fab.FloatingActionButtonFixed;
import de.calvinor.introquiz.presentation.quiz.playpause.PlayPauseView;

import app.di.IntroQuizComponent;

import app.animation.NotEnoughNotesDialog;

import quiz.logic.MatchingLetterConsumer;
import quiz.logic.BillingManager;
import quiz.logic.MatchLettersFunction;
import quiz.logic.LetterBoard;
import quiz.logic.RandomEmptyLetterFunction;
import quiz.logic.WordLetterConsumer;
import quiz.logic.TipRepository;

import quizscreen.DaggerQuizComponent;
import app.quiz.CallbackDispatcher;
import app.quiz.task.DispatchingConsumer;
import app.quiz2.AddLetterTile;
import app.quiz2.DismissDialogListener;
import app.quiz2.DismissDialogSecondaryListener;
import app.quiz2.FindWordsBuilder;
import app.quiz2.FinishedCheck;
import app.quiz2.FinishWithSongListener;
import app.quiz2.PlayingCheck;
import app.quiz2.PossibleLettersBuilder;
import app.quiz2.QuizComponent;
import app.quiz2.QuizExitDialogListener;
import app.quiz2.QuizPairConsumer;
import app.quiz2.QuizPositionConsumer;
import app.quiz2.QuizPulseConsumer;
import app.quiz2.QuizScreen;
import app.quiz2.QuizWordsViewConsumer;
import app.quiz2.ReapplyTipsTask;
import app.quiz2.ScreenHolder;
import app.quiz2.ShowFindWordsAction;
import app.quiz2.ShowPossibleLettersAction;
import app.quiz2.ShowQuizControls;
import app.quiz2.ShowTwoSongsMissing;
import app.quiz2.TipPurchaseListener;
import app.quiz2.TipsAdapter;
import app.quiz2.UnhandledErrorConsumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.view.location.ViewLocator;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.collections.CollectionsKt;

import resources.ResourceResolver;

import timber.log.Timber;

import uk.co.deanwild.materialshowcaseview.CircularRevealAnimationFactory;
import uk.co.deanwild.materialshowcaseview.FadeAnimationFactory;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.PrefsManager;
import uk.co.deanwild.materialshowcaseview.shape.CircleShape;

public class QuizActivity extends QuizHost<QuizActivity, QuizPresenter> implements QuizScreen, View.OnClickListener {
    /**
     * Answer slots in on-screen order; an index into this list is a letterAssociations key and a
     * position in the saved "keyStateFindWords" list.
     */
    public final List<FindLetterTextView> findLetterViews = new LinkedList<>();
    /**
     * Letter tiles in on-screen order; an index into this list is a letterAssociations value and a
     * position in the saved "keyStatePossibleLetters" list.
     */
    public final List<TextView> possibleLetterViews = new LinkedList<>();
    /**
     * Slot index to tile index, e.g. tapping tile 4 while slot 0 is the first blank stores 0→4.
     * moveLetter adds entries and onClick removes them. It is kept as a HashMap because
     * onSaveInstanceState stores it with putSerializable.
     */
    @SuppressLint("UseSparseArrays") public final HashMap<Integer, Integer> letterAssociations = new HashMap<>();

    public ResourceResolver resourceResolver;
    public AdHelper adHelper;
    public BillingManager subscriptionManager;

    @BindView(R.id.fab_speed_answer) public FloatingActionButtonFixed speedAnswerFloatingButton;
    @BindView(R.id.btn_play) public PlayPauseView playPauseView;
    @BindView(R.id.btn_replay) public ImageButton replayButton;
    @BindView(R.id.fbl_find_words) public FlexboxLayout findWordsLayout;
    @BindView(R.id.ll_possible_letters) public LinearLayout possibleLettersLayout;
    @BindView(R.id.bt_use_tip) public Button useTipsButton;

    /**
     * Built in initPresenter over the same two list instances, so the board and the activity work
     * on the same views.
     */
    public LetterBoard letterBoard;
    /** The player's state, taken when the screen stops (before onSaveInstanceState since API 28). */
    public final Bundle playerState = new Bundle();

    // moves the tip letter into its find-word view and stores the used tip for the current song
    public static void applyTip(QuizActivity activity, Pair pair) {
        ((FindLetterTextView) pair.first).setTipApplied(true);
        // pair.first is the slot and pair.second the tile. The slot is flagged as a tip first, so
        // autoSolveRemaining will not hand this letter back later.
        activity.moveLetter((FindLetterTextView) pair.first, (TextView) pair.second);
        QuizPresenter presenter = activity.presenter;
        // The slot's list position is what gets persisted, so tips can only be re-applied while
        // the slot order stays the same.
        int letterIndex = activity.findLetterViews.indexOf(pair.first);
        TipRepository tipRepository = presenter.tipRepository;
        Song song = presenter.currentSong;
        List<Progress> storedTips = tipRepository.findTipsForSong(song);
        Progress tipStorage;
        // Only the first stored record for the song is reused. Without one, a fresh record is
        // created and inserted before the index is added.
        if (!storedTips.isEmpty()) {
            tipStorage = CollectionsKt.first(storedTips);
        } else {
            tipStorage = new Progress();
            tipStorage.songId = song.id;
            tipRepository.tipStorage.insert(tipStorage);
        }
        tipStorage.solvedLetters.add(letterIndex);
        // The record is written with update when the DAO already knows its key and with insert
        // otherwise.
        TipStorageDao dao = tipRepository.tipStorage;
        if (dao.hasKey(tipStorage)) {
            dao.update(tipStorage);
        } else {
            dao.insert(tipStorage);
        }
    }

    @Override
    public int getTitleResId() {
        return R.string.quiz_title;
    }

    @Override
    public void togglePlayPause() {
        playPauseView.toggle();
    }

    @Override
    public void showSpeedAnswerTimer(final long elapsedTime) {
        // On API 24 and later the button fades out over 3000 ms: alpha = (3000 − elapsed) / 3000,
        // floored at 0. For example, elapsed 750 gives 2250 / 3000 = 0.75, and elapsed 3600 gives
        // a negative value, so the alpha becomes 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // use the fancy new fade in
            speedAnswerFloatingButton.setAlpha(Math.max((3000L - elapsedTime) / 3000.0F, 0.0F));
        } else {
            // On older versions the elapsed time is shown as progress against the maximum of 3000
            // set in onCreate.
            speedAnswerFloatingButton.setProgress((int) elapsedTime, true);
        }
    }

    @Override
    public void revealLetter() {
        // Every letter the player placed by hand is handed back to its tile first, so only tip
        // letters stay on the board before a random empty slot is chosen.
        autoSolveRemaining();
        // The board's list is copied on the calling thread before the work moves to the
        // computation scheduler.
        ArrayList letterViews = new ArrayList<>(letterBoard.letterViews);
        Observable tipLetters = Observable.just(letterViews).map(new RandomEmptyLetterFunction(letterBoard));
        // MatchLettersFunction turns the chosen slots into pairs, and the list is flattened so
        // ShowTwoSongsMissing receives one pair at a time on the main thread.
        tipLetters.singleOrError().flatMap(new MatchLettersFunction(letterBoard)).flattenAsObservable(pairs -> (List) pairs)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ShowTwoSongsMissing(this));
    }

    @Override
    public void showNotEnoughNotes() {
        // The dialog gets the presenter's showAd as its ad loader, plus the ad helper and billing
        // manager, so it can offer both ads and purchases.
        NotEnoughNotesDialog dialog = new NotEnoughNotesDialog();
        dialog.adLoader = presenter::showAd;
        dialog.adHelper = adHelper;
        dialog.billing = subscriptionManager;
        dialog.show(getFragmentManager(), NotEnoughNotesDialog.class.getSimpleName());
    }

    @Override
    public void solveSong() {
        // Hand-placed letters are cleared first, as in revealLetter. MatchingLetterConsumer then
        // emits slots, which are collected into one list before matching.
        autoSolveRemaining();
        MatchingLetterConsumer solvedLetters = new MatchingLetterConsumer(letterBoard);
        Single solvedLettersSingle = Observable.create(solvedLetters).toList();
        solvedLettersSingle.flatMap(new MatchLettersFunction(letterBoard)).flattenAsObservable(pairs -> (List) pairs)
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QuizPairConsumer(this, 0));
    }

    @Override
    public void shakeAnswer() {
        // Shakes the whole answer area for 500 ms.
        YoYo.with(Techniques.Shake).duration(500L).playOn(findWordsLayout);
    }

    @Override
    public void initViews() {
        // The player is set up first, so the duration and any restored playback state are applied
        // before the board is built.
        preparePlayer();

        ArrayList<Disposable> possibleProviders = new ArrayList<>();
        // After recreation, the builders get the saved slot and tile texts and the associations
        // are restored. With no saved state, both builders get null.
        if (savedState != null) {
            HashMap<Integer, Integer> tips = (HashMap<Integer, Integer>) savedState.getSerializable(
                    "keyStateAssociations");
            if (tips != null) {
                // The final map is filled in place, because the letter board was built over this
                // activity's fields.
                letterAssociations.putAll(tips);
            }
            possibleProviders.add(createFindWordsObservable(savedState
                    .getCharSequenceArrayList("keyStateFindWords")));
            possibleProviders.add(createPossibleLettersObservable(savedState
                    .getCharSequenceArrayList("keyStatePossibleLetters")));
        } else {
            // Both builder subscriptions are collected so ReapplyTipsTask, which runs on a new
            // thread, gets hold of them.
            possibleProviders.add(createFindWordsObservable(null));
            possibleProviders.add(createPossibleLettersObservable(null));
        }

        new Thread(new ReapplyTipsTask(this, possibleProviders)).start();

        // one-time tutorial pointing at the speed answer button
        MaterialShowcaseView showcaseView = new MaterialShowcaseView(this);
        FloatingActionButtonFixed speedAnswerFloatingButton = this.speedAnswerFloatingButton;
        showcaseView.setTarget(new ViewLocator(speedAnswerFloatingButton));
        MaterialShowcaseView.setDismissOnTouch(showcaseView, true);
        MaterialShowcaseView.setDelay(showcaseView, 1000);
        MaterialShowcaseView.setContentText(showcaseView, showSolvedMessage(getString(R.string.showcase_speed_answer)));
        showcaseView.singleUse = true;
        showcaseView.prefsManager = new PrefsManager(showcaseView.getContext(), "tutorialShownQuiz");
        // Defaults the library would otherwise fill in: a circle around the target, and a circular
        // reveal unless the fade animation was chosen. The shape padding is applied after the
        // shape exists.
        if (showcaseView.shape == null) {
            showcaseView.setShape(new CircleShape(showcaseView.target));
        }
        if (showcaseView.animationFactory == null) {
            if (!showcaseView.useFadeAnimation) {
                showcaseView.setAnimationFactory(new CircularRevealAnimationFactory());
            } else {
                showcaseView.setAnimationFactory(new FadeAnimationFactory());
            }
        }
        showcaseView.shape.setPadding(showcaseView.shapePadding);
        showcaseView.show(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_quiz;
    }

    @Override
    public void onClick(View v) {
        // user pressed a find word letter
        if (v instanceof FindLetterTextView) {
            FindLetterTextView findWordsView = ((FindLetterTextView) v);

            // don't do anything if the letter is already unset
            if (" ".equals(findWordsView.getText().toString())) {
                return;
            }

            // switch letters back
            String findWordsLetter = findWordsView.getText().toString();
            findWordsView.setText(" ");
            // remove both reads and deletes the slot's association, so the letter goes back to
            // exactly the tile it came from.
            TextView possibleLetterView = possibleLetterViews.get(
                    letterAssociations.remove(findLetterViews.indexOf(findWordsView)));
            possibleLetterView.setText(findWordsLetter);
        }

        // user pressed a letter he can put in the input
        else if (v instanceof TextView) {
            TextView possibleLetterView = ((TextView) v);

            // don't do anything if the letter is unset or there is no free word-view
            if (" ".equals(possibleLetterView.getText().toString())) {
                return;
            }
            // The letter goes into the first blank slot in list order. If every slot is filled,
            // the tap is ignored.
            for (FindLetterTextView findWordsView : findLetterViews) {
                if (findWordsView.getText().toString().equals(" ")) {
                    moveLetter(findWordsView, possibleLetterView);
                    break;
                }
            }
        }
    }

    /**
     * Copies the tile's letter into the slot, blanks the tile and records slot → tile, replacing
     * any earlier entry for that slot.
     */
    public final void moveLetter(FindLetterTextView findWordsView, TextView possibleLetterView) {
        findWordsView.setText(possibleLetterView.getText().toString());
        possibleLetterView.setText(" ");
        letterAssociations.put(findLetterViews.indexOf(findWordsView),
                possibleLetterViews.indexOf(possibleLetterView));
    }

    public final void autoSolveRemaining() {
        // The keys are copied because each callOnClick reaches onClick, which removes entries from
        // letterAssociations, and iterating the live key set while it shrinks would throw
        // ConcurrentModificationException.
        Set<Integer> associatedLetters = new HashSet<>(letterAssociations.keySet());
        for (Integer letterId : associatedLetters) {
            FindLetterTextView findWordsView = findLetterViews.get(letterId);
            // Tip letters stay in place; only hand-placed letters are handed back.
            if (!findWordsView.tipApplied) {
                findWordsView.callOnClick();
            }
        }
    }

    // bigger letters on extra large screens
    public final int getLetterSize() {
        // Only screens in the XLARGE size class get 54; all others, including UNDEFINED, get 36.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) != Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            return 36;
        }
        return 54;
    }

    /**
     * The builder emits on the computation scheduler and QuizWordsViewConsumer receives each item
     * on the main thread. ShowFindWordsAction runs only after the builder completes. Null content
     * means a fresh board.
     */
    public final Disposable createFindWordsObservable(ArrayList<CharSequence> findWordsContent) {
        FindWordsBuilder findWordsBuilder = new FindWordsBuilder(this, findWordsContent);
        Observable findWords = Observable.create(findWordsBuilder).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
        ShowFindWordsAction showFindWordsAction = new ShowFindWordsAction(this);
        return findWords.doOnComplete(showFindWordsAction)
                .subscribe(new QuizWordsViewConsumer(this));
    }

    public final Disposable createPossibleLettersObservable(ArrayList<CharSequence> possibleLetters) {
        // Same pipeline as createFindWordsObservable, this time for the tiles: AddLetterTile
        // receives each item and ShowPossibleLettersAction runs when it completes.
        PossibleLettersBuilder possibleLettersBuilder = new PossibleLettersBuilder(this, possibleLetters);
        Observable letters = Observable.create(possibleLettersBuilder).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
        ShowPossibleLettersAction showPossibleLettersAction = new ShowPossibleLettersAction(this);
        return letters.doOnComplete(showPossibleLettersAction)
                .subscribe(new AddLetterTile(this));
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The bound views and the presenter used below must already be set when super.onCreate
        // returns.
        super.onCreate(savedInstanceState);
        presenter.attach(this, adHelper);

        // 3000 matches the fade length used in showSpeedAnswerTimer.
        speedAnswerFloatingButton.setMax(3000);
        // The speed answer button starts disabled; resetSpeedAnswer and showSpeedAnswer enable it.
        speedAnswerFloatingButton.setEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            speedAnswerFloatingButton.setButtonSize(FloatingActionButtonFixed.SIZE_NORMAL);
        }

        // tips icon
        useTipsButton.setCompoundDrawablesWithIntrinsicBounds(
                getResources().getDrawable(R.drawable.ic_lightbulb_outline_24dp),
                null, null, null);
    }

    @Override
    public void markSolvedLetters(Set<Integer> letterIds) {
        // mark solved
        ArrayList<FindLetterTextView> letterViews = new ArrayList<>(letterIds.size());
        for (Integer id : letterIds) {
            letterViews.add(findLetterViews.get(id.intValue()));
        }
        Single letterViewsSingle = Single.just(letterViews);
        MatchLettersFunction boardLettersFunction = new MatchLettersFunction(letterBoard);
        letterViewsSingle.flatMap(boardLettersFunction).flattenAsObservable(pairs -> (List) pairs).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DispatchingConsumer(this, 1));
    }


    @Override
    public void initPresenter() {
        // The board (letterBoard) is built over the same list instances the activity fills, so
        // both sides see the same views.
        IntroQuizComponent component = getComponent();
        // The quiz component extends the app component, and ScreenHolder wraps this activity as
        // the screen.
        QuizComponent quizComponent = DaggerQuizComponent.builder()
                .introQuizComponent(component)
                .screenHolder(new ScreenHolder(this))
                .build();
        injector = quizComponent;
        // The board is built before injectMembers so it exists before any injected member runs.
        letterBoard = quizComponent.getDialogBuilder().buildLetterBoard(
                findLetterViews, possibleLetterViews);
        injector.injectMembers(this);
    }

    @Override
    public void showAdResult(final AdResult adResult) {
        // On success the toast shows how much the ad earned.
        if (adResult.success) {
            Toast.makeText(this, getString(R.string.ad_succesful, adResult.amount), Toast.LENGTH_SHORT)
                    .show();
        } else {
            Toast.makeText(this, R.string.ad_unsuccessful, Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.btn_replay)
    public void onClickReplay() {
        // Replay rewinds to 0 and resets the progress ring. Playback starts only if it was paused,
        // and the icon is toggled only in that case. The countdown restarts either way.
        presenter.mediaPlayer.seekTo(0);
        presenter.getView().setPlaybackProgress(0.0F);
        if (!presenter.mediaPlayer.isPlaying()) {
            presenter.mediaPlayer.start();
            presenter.getView().togglePlayPause();
        }
        presenter.restartCountdown();
    }

    @OnClick(R.id.btn_play)
    public void onClickPlayPause() {
        // The icon is toggled before the player's state is checked. Resuming playback also enables
        // both controls and restarts the countdown; pausing leaves them as they are.
        playPauseView.toggle();
        if (presenter.mediaPlayer.isPlaying()) {
            presenter.mediaPlayer.pause();
        } else {
            presenter.mediaPlayer.start();
            presenter.getView().setControlsEnabled(true, true);
            presenter.restartCountdown();
        }
    }

    @OnClick(R.id.fab_speed_answer)
    public void onClickSpeedAnswerButton() {
        // A second tap while speed answer mode is on asks for confirmation instead of toggling
        // directly.
        if (presenter.speedAnswerMode) {
            // already in speed answer mode -> ask to cancel
            Timber.d("User requested to cancel speed answer mode");
            presenter.getView().showCancelSpeedAnswer();
        } else {
            // track the usage and enter speed answer mode
            Timber.d("User clicked the speed answer button, entering speed answer mode");
            AnalyticsTracker tracker = presenter.tracker;
            Song song = presenter.currentSong;
            HitBuilders.EventBuilder event = new HitBuilders.EventBuilder();
            // "&ec", "&ea" and "&el" are the analytics event category, action and label. The label
            // is the current song's series name.
            event.set("&ec", "Speed Answer");
            event.set("&ea", "Used");
            ResourceResolver resolver = tracker.resourceResolver;
            event.set("&el", resolver.getString(song.seriesNameResId(resolver)));
            tracker.tracker.send(event.build());
            presenter.startSpeedAnswer();
        }
    }

    @OnClick(R.id.bt_use_tip)
    public void onClickTipButton() {
        // Lists the tips; TipPurchaseListener handles the chosen entry.
        new AlertDialog.Builder(this)
                .setTitle(R.string.verify_tip_title)
                .setAdapter(new TipsAdapter(getApplicationContext()), new TipPurchaseListener(this))
                .show();
    }

    @Override
    public void showQuizFailed(final Song solvedSong) {
        // The dialog cannot be cancelled, so the only way out is the continue button.
        new AlertDialog.Builder(this)
                .setTitle(R.string.quiz_failed_title)
                .setCancelable(false)
                .setMessage(R.string.quiz_failed_message)
                .setPositiveButton(R.string.cont, DismissDialogListener.INSTANCE)
                .show();
    }

    @Override
    public void showCancelSpeedAnswer() {
        // The positive button goes to QuizExitDialogListener; the negative button only dismisses
        // the dialog.
        new AlertDialog.Builder(this)
                .setTitle(R.string.speed_answer_cancel_title)
                .setMessage(R.string.speed_answer_cancel_message)
                .setPositiveButton(R.string.speed_answer_cancel_positive,
                        new QuizExitDialogListener(this))
                .setNegativeButton(R.string.cancel, DismissDialogSecondaryListener.INSTANCE)
                .show();
    }

    @Override
    public void showIabFailure() {
        Toast.makeText(this, R.string.iab_failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSongResult(final Song solution, final int points) {
        // The series name is resolved through this activity's resourceResolver, and
        // showSolvedMessage must return a SpannableString for the cast below to work.
        String title = getString(solution.seriesNameResId(resourceResolver));

        CharSequence content = showSolvedMessage(getString(R.string.quiz_solved_message, points, title));
        SpannableString content2 = (SpannableString) content;
        // Bold runs from the first occurrence of the title to the end of the message.
        int startIndex = content2.toString().indexOf(title);
        int endIndex = content2.length();
        SpannableStringBuilder spannable = new SpannableStringBuilder(content);
        spannable.setSpan(new StyleSpan(Typeface.BOLD),
                startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // Not cancellable; continuing goes through FinishWithSongListener with the solved song.
        new AlertDialog.Builder(this)
                .setTitle(R.string.quiz_solved_title)
                .setCancelable(false)
                .setMessage(spannable)
                .setPositiveButton(R.string.cont,
                        new FinishWithSongListener(this, solution))
                .show();
    }

    @Override
    public void resetSpeedAnswer() {
        // The alpha is reset to full because showSpeedAnswerTimer may have faded the button out.
        speedAnswerFloatingButton.setEnabled(true);
        speedAnswerFloatingButton.setAlpha(1.0f);
        speedAnswerFloatingButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void setControlsEnabled(final boolean playEnabled, final boolean replayEnabled) {
        playPauseView.setEnabled(playEnabled);
        replayButton.setEnabled(replayEnabled);
    }

    @Override
    public void setPlaybackProgress(float progress) {
        playPauseView.setProgress(progress);
    }

    /** QuizScreen's names for setPlaybackProgress and togglePlayPause. */
    @Override
    public void onPurchaseFinished(final Purchase purchase) {
        // When Product.fromSku returns null, the failure toast is shown and nothing is credited.
        Product selectedWallet = Product.fromSku((String) purchase.a().get(0));
        if (selectedWallet == null) {
            showIabFailure();
            return;
        }
        Timber.d("User bought %s", selectedWallet);
        TipWallet tipAccount = presenter.wallet;
        // Arguments are evaluated left to right, so currentNotes is read before addProduct runs
        // and showNotesChange receives the count from before the purchase.
        presenter.showNotesChange(tipAccount.currentNotes, presenter.userRepository.addProduct(tipAccount, selectedWallet));
        Toast.makeText(this, getString(R.string.ad_succesful, selectedWallet.amount),
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The player is released and cleared when the activity stops. preparePlayer then creates a
        // new one, because it only installs a player while the presenter's player is null.
        MediaPlayer mediaPlayer = presenter.mediaPlayer;
        // The null check covers a player that was never created or was already released by an
        // earlier stop.
        if (mediaPlayer != null) {
            // State is saved while the player is still alive, into playerState, which
            // onSaveInstanceState later copies out.
            presenter.saveState(playerState);
            mediaPlayer.stop();
            presenter.mediaPlayer.release();
            presenter.mediaPlayer = null;
        }
    }

    @Override
    public void preparePlayer() {
        Song solvedSong = presenter.currentSong;

        // Resolves the current song's intro resource by entry name. MediaPlayer.create returns
        // null when the player cannot be created.
        MediaPlayer mediaPlayer = MediaPlayer.create(QuizActivity.this,
                presenter.resourceResolver.getResourceId(solvedSong.introResourceEntryName, 2));

        // avoid null pointer exception and just leave the progress
        if (mediaPlayer == null) {
            // If creation fails, the duration and progress are left unchanged.
            return;
        }

        Bundle state = savedState;
        // Listeners, polling and state restore are set up only for the first player. Otherwise the
        // player just created is used only to read the duration and is then released.
        if (presenter.mediaPlayer == null) {
            presenter.mediaPlayer = mediaPlayer;
            mediaPlayer.setOnCompletionListener(presenter);
            // poll the playback progress every 100 ms
            Scheduler scheduler = Schedulers.computation();
            // Ticks every 100 ms after a first 100 ms delay. takeUntil ends the stream once
            // FinishedCheck passes, and PlayingCheck lets only ticks during playback reach
            // QuizPositionConsumer. The subscription joins presenter.disposables.
            Observable progressTicks = Observable.interval(100L, 100L, TimeUnit.MILLISECONDS, scheduler).subscribeOn(scheduler)
                    .observeOn(AndroidSchedulers.mainThread());
            Observable playingTicks = progressTicks.takeUntil(new FinishedCheck(presenter));
            presenter.disposables.add(playingTicks.filter(new PlayingCheck(presenter))
                    .subscribe(new QuizPositionConsumer(presenter), UnhandledErrorConsumer.INSTANCE));
            // only check these if they matter
            if (state != null) {
                // set elapsed time
                int progress = state.getInt("keyMediaProgress", 0);
                mediaPlayer.seekTo(progress);
                presenter.getView().setPlaybackProgress(progress);
                if (progress > 0) {
                    presenter.restartCountdown();
                }
                // if media is in playing state, start immediately
                if (state.getBoolean("keyMediaPlaying")) {
                    mediaPlayer.start();
                    presenter.runOnView(new ShowQuizControls(presenter));
                }
                // switch back into speed answer mode
                if (state.getBoolean("inSpeedAnswer", presenter.speedAnswerMode)) {
                    presenter.startSpeedAnswer();
                }
            }
        }
        // The duration comes from whichever player was just created. On a later call, when the
        // presenter already owns a player, the new instance exists only to read this value and is
        // released right after.
        playPauseView.setDuration(mediaPlayer.getDuration());
        if (mediaPlayer != presenter.mediaPlayer) {
            mediaPlayer.release();
        }
    }

    @Override
    public void showSpeedAnswer() {
        speedAnswerFloatingButton.setEnabled(true);
        speedAnswerFloatingButton.setVisibility(View.VISIBLE);
        // Alpha is only used for the fade on API 24 and later, so only there does it need
        // resetting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            speedAnswerFloatingButton.setAlpha(1.0f);
        }

        Drawable drawable;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            drawable = getResources().getDrawable(R.drawable.ic_timer_off_white_24dp, getTheme());
        } else {
            drawable = getResources().getDrawable(R.drawable.ic_timer_off_white_24dp);
        }
        speedAnswerFloatingButton.setImageDrawable(drawable);

        // Fires immediately and then every 1000 ms. The stream ends when the CallbackDispatcher
        // condition first fails, and QuizPulseConsumer handles each tick on the main thread.
        Observable seconds = Observable.interval(0L, 1000L, TimeUnit.MILLISECONDS, Schedulers.computation());
        CallbackDispatcher speedAnswerCondition = new CallbackDispatcher(this);
        seconds.takeWhile(speedAnswerCondition).observeOn(AndroidSchedulers.mainThread()).subscribe(new QuizPulseConsumer(this, 0));
    }

    @Override
    public void onPlaybackFinished() {
        // Puts the icon back to its play state and rewinds the progress ring to 0.
        playPauseView.toggle();
        playPauseView.setProgress(0.0F);
    }

    @Override
    public void revealWord() {
        // Hand-placed letters are cleared first. WordLetterConsumer then emits slots chosen from
        // the presenter's answer words, which are collected and matched like in solveSong.
        autoSolveRemaining();
        String[] answerWords = presenter.getAnswerWords();
        WordLetterConsumer answerLetters = new WordLetterConsumer(letterBoard, answerWords);
        Single answerLettersSingle = Observable.create(answerLetters).toList();
        answerLettersSingle.flatMap(new MatchLettersFunction(letterBoard)).flattenAsObservable(pairs -> (List) pairs)
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShowTwoSongsMissing(this));
    }

    @Override
    public void hideSpeedAnswer() {
        speedAnswerFloatingButton.setEnabled(false);
        // INVISIBLE rather than GONE, so the button keeps its space in the layout.
        speedAnswerFloatingButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onRestart() {
        super.onRestart();

        // refresh validation observables
        ArrayList<Observable<FindLetterTextView.LetterState>> validations = new ArrayList<>();
        // One validation observable per slot, in list order, is rebuilt and handed to the
        // presenter again after the activity restarts.
        for (FindLetterTextView textView : findLetterViews) {
            validations.add(textView.getValidationObservable());
        }
        presenter.subscribeLetters(validations);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // playerState holds what presenter.saveState wrote in onStop. preparePlayer reads
        // "keyMediaProgress", "keyMediaPlaying" and "inSpeedAnswer" back from the restored bundle.
        outState.putAll(playerState);
        // The texts are saved in list order. initViews relies on this order matching the
        // association indices when it restores the board.
        ArrayList<CharSequence> findWordsContent = new ArrayList<>(findLetterViews.size());
        for (TextView findWordsView : findLetterViews) {
            findWordsContent.add(findWordsView.getText());
        }
        outState.putCharSequenceArrayList("keyStateFindWords", findWordsContent);
        ArrayList<CharSequence> possibleLetterContent = new ArrayList<>(
                possibleLetterViews.size());
        for (TextView findWordsView : possibleLetterViews) {
            possibleLetterContent.add(findWordsView.getText());
        }
        outState.putCharSequenceArrayList("keyStatePossibleLetters",
                possibleLetterContent);
        // Read back in initViews under the same key and merged into the restored map.
        outState.putSerializable("keyStateAssociations", letterAssociations);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The billing connection is closed only when the activity is destroyed, not when it stops.
        subscriptionManager.endConnection();
    }
}
