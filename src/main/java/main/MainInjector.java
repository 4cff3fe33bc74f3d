/*
 * createPresenter builds a MainPresenter from a user repository over the app's user DAO and a
 * seeder over the category and song DAOs. injectMembers fills the MainActivity's settings, helpers
 * and billing manager. QuizHost asks for a presenter only when no retained one exists, so a
 * recreated screen gets fresh members but keeps its presenter.
 */
package main;

import android.app.Activity;
import android.content.Context;

import ads.AdHelper;
import app.di.IntroQuizComponent;
import app.quiz.task.QuizSeeder;
import base.PresenterContract;
import de.calvinor.introquiz.presentation.start.MainActivity;
import mvp.QuizPresenterBase;
import quiz.logic.BillingManager;
import resources.ResourceResolver;
import ui.ActivityHelper;
import users.UserDaoWrapper;
import users.UserRepository;

/** Builds the main menu's presenter and members from the app component. */
public final class MainInjector implements PresenterContract {

    public final MainModule module;
    public final IntroQuizComponent appComponent;

    /** The builder argument is taken but not kept. */
    public MainInjector(MainModule module, IntroQuizComponent appComponent, Object builder) {
        this.module = module;
        this.appComponent = appComponent;
    }

    @Override
    public QuizPresenterBase createPresenter() {
        Context context = appComponent.getContext();
        return new MainPresenter(new UserRepository(new UserDaoWrapper(appComponent.getUserDao())),
                new QuizSeeder(appComponent.getCategoryDao(), appComponent.getSongDao(),
                        new ResourceResolver(context)));
    }

    @Override
    public void injectMembers(Activity activity) {
        // The activity must be a MainActivity, or the cast throws ClassCastException.
        MainActivity mainActivity = (MainActivity) activity;
        mainActivity.settings = appComponent.getSettings();
        mainActivity.activityHelper = new ActivityHelper();
        mainActivity.adHelper = new AdHelper();
        // Purchase outcomes go to the screen held by the module.
        mainActivity.billingManager = new BillingManager(appComponent.getContext(), module.screen);
    }
}
