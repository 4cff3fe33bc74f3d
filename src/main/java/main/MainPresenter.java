/*
 * On construction it loads the persisted tag map and, without a "dbSetup" entry, runs the seeder
 * on the io scheduler, then calls loadData on the main thread. QuizHost calls loadData and then
 * onResume on each resume. Each loadData call adds a new subscription to the user record. attach
 * subscribes to the screen's ad results, and showAd only starts an ad load. A pending ad result is
 * shown on resume.
 */
package main;

import android.app.Activity;

import ads.AdHelper;
import ads.AdLoader;
import ads.AdResult;
import app.persist.PersistHolder;
import app.quiz.CallbackDispatcher;
import app.quiz.ConsumerAction;
import app.quiz.LoadedConsumer;
import app.quiz.task.DispatchingConsumer;
import app.quiz.task.QuizSeeder;
import db.TipWallet;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lifecycle.LifecycleListener;
import mvp.QuizPresenterBase;
import users.UserRepository;

/**
 * The main menu: seeds the database on the first start, shows the player's notes and adds the
 * rewards of the ads watched on the menu.
 */
public class MainPresenter extends QuizPresenterBase<MainView> implements AdLoader, LifecycleListener {

    public final UserRepository notesRepository;
    /**
     * Must be set before a successful ad result is shown, because its currentNotes is read there.
     */
    public TipWallet tipWallet;
    /** An ad result that waits for a screen to show it. */
    public AdResult pendingAdResult;

    public MainPresenter(UserRepository notesRepository, QuizSeeder seeder) {
        this.notesRepository = notesRepository;
        PersistHolder.tagLastSeenMap.load();
        if (!PersistHolder.tagLastSeenMap.entries.containsKey("dbSetup")) {
            // On failure, ConsumerAction runs instead of loadData.
            disposables.add(Completable.create(new DispatchingConsumer(seeder, 0))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::loadData, new ConsumerAction(this, 1)));
        }
    }

    @Override
    public void attach(Activity activity, AdHelper adHelper) {
        disposables.add(adHelper.observe(activity).subscribe(new LoadedConsumer(this)));
    }

    @Override
    public void showAd(Activity activity, AdHelper adHelper) {
        adHelper.show(activity);
    }

    @Override
    public void loadData() {
        disposables.add(notesRepository.observeUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackDispatcher(this)));
    }

    @Override
    public void onResume() {
        if (pendingAdResult != null) {
            showPendingAdResult();
        }
    }

    /** Shows the ad's result and adds its reward to the notes. */
    public void showPendingAdResult() {
        // Cleared before showing, so a later resume does not show the same result again.
        AdResult result = pendingAdResult;
        pendingAdResult = null;
        getView().showAdResult(result);
        if (result.success) {
            // The old count is captured before the update. If the wallet held 40 and the
            // repository emits 50, the notes animate from 40 to 50.
            disposables.add(notesRepository.addAdReward(tipWallet)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PurchaseCallback(this, tipWallet.currentNotes)));
        }
    }
}
