/*
 * Supplies the quiz screen's objects from the app-wide IntroQuizComponent and a ScreenHolder.
 * injectMembers fills the fields of a QuizActivity. createPresenter builds a QuizPresenter from an
 * AnalyticsTracker and from song, category, user and tip repositories, each wrapping a DAO taken
 * from the app component. Each call builds fresh objects, so two presenters share no wrapper,
 * repository or resolver created here. Every value fetched from the app component or the screen
 * holder passes Objects.requireNonNull, so a null fails at once with a NullPointerException
 * carrying the given message.
 */
package app.quiz2;

import ads.AdHelper;

import android.app.Activity;

import app.di.IntroQuizComponent;

import categories.CategoryDaoWrapper;
import categories.CategoryRepository;

import com.google.android.gms.analytics.Tracker;


import de.calvinor.introquiz.presentation.quiz.QuizActivity;
import de.calvinor.introquiz.presentation.quiz.QuizPresenter;

import dialogs.DialogBuilder;


import java.util.Objects;

import mvp.BasePresenter;

import quiz.logic.BillingManager;
import quiz.logic.TipRepository;

import resources.ResourceResolver;

import songs.SongDaoWrapper;
import songs.SongRepository;

import stats.AnalyticsTracker;

import ui.ActivityHelper;

import users.UserDaoWrapper;
import users.UserRepository;

public final class QuizComponent implements QuizScreenProvider {
    public final ScreenHolder screenHolder;
    public final IntroQuizComponent appComponent;

    @Override
    public DialogBuilder getDialogBuilder() {
        // A new DialogBuilder on every call, with no state shared between callers.
        return new DialogBuilder();
    }

    @Override
    public void injectMembers(Activity activity) {
        // The cast means only a QuizActivity is accepted; any other Activity throws
        // ClassCastException before any field is set.
        QuizActivity quizActivity = (QuizActivity) activity;
        quizActivity.activityHelper = new ActivityHelper();
        quizActivity.settings = Objects.requireNonNull(this.appComponent.getSettings(),
                "Cannot return null from a non-@Nullable component method");
        // Each call to createResourceResolver makes a new ResourceResolver, so the activity and presenter
        // never share one instance.
        quizActivity.resourceResolver = createResourceResolver();
        quizActivity.adHelper = new AdHelper();
        // The billing manager needs both the app context and the holder's screen; a null screen
        // fails here, after the earlier fields have already been assigned.
        quizActivity.subscriptionManager = new BillingManager(
                Objects.requireNonNull(this.appComponent.getContext(),
                        "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(this.screenHolder.screen,
                        "Cannot return null from a non-@Nullable @Provides method")
        );
    }

    @Override
    public BasePresenter createPresenter() {
        Tracker hitTracker = Objects.requireNonNull(this.appComponent.getTracker(),
                "Cannot return null from a non-@Nullable component method");
        // This resolver goes only into the AnalyticsTracker, which uses it to turn song series
        // names into event labels; the presenter gets a separate one below.
        ResourceResolver resourceResolver = createResourceResolver();

        AnalyticsTracker analyticsTracker = new AnalyticsTracker(
                hitTracker,
                resourceResolver
        );

        SongDaoWrapper songDaoWrapper = new SongDaoWrapper(Objects.requireNonNull(this.appComponent.getSongDao(),
                "Cannot return null from a non-@Nullable component method"));
        SongRepository songRepository = new SongRepository(songDaoWrapper);

        CategoryRepository categoryRepository =
                new CategoryRepository(new CategoryDaoWrapper(Objects.requireNonNull(this.appComponent.getCategoryDao(),
                        "Cannot return null from a non-@Nullable component method")));

        ResourceResolver presenterResolver = createResourceResolver();

        UserRepository userRepository =
                new UserRepository(new UserDaoWrapper(Objects.requireNonNull(this.appComponent.getUserDao(),
                        "Cannot return null from a non-@Nullable component method")));

        TipRepository tipRepository = new TipRepository(Objects.requireNonNull(this.appComponent.getTipStorageDao(),
                "Cannot return null from a non-@Nullable component method"));

        return new QuizPresenter(
                analyticsTracker,
                songRepository,
                categoryRepository,
                presenterResolver,
                userRepository,
                tipRepository
        );
    }

    public final ResourceResolver createResourceResolver() {
        return new ResourceResolver(
                Objects.requireNonNull(this.appComponent.getContext(),
                        "Cannot return null from a non-@Nullable component method")
        );
    }

    /**
     * Stores the app component and screen holder that every factory method above reads from.
     */
    public QuizComponent(
            ScreenHolder screenHolder,
            IntroQuizComponent introQuizComponent,
            QuizComponentBuilder builder
    ) {
        this.appComponent = introQuizComponent;
        this.screenHolder = screenHolder;
    }
}
