/*
 * Supplies the quiz selection screen with dependencies taken from an IntroQuizComponent.
 * injectMembers fills the activity's helper and settings fields. createPresenter wires category
 * and user repositories, a resource resolver and an analytics tracker into a new
 * SelectQuizPresenter. Every component getter is wrapped in requireNonNull, so a null from the
 * component fails with a NullPointerException at that call rather than later in the screen.
 */
package app.zendalix;

import android.app.Activity;
import android.content.Context;

import app.di.IntroQuizComponent;

import categories.CategoryDaoWrapper;
import categories.CategoryRepository;


import de.calvinor.introquiz.data.model.CategoryDao;
import de.calvinor.introquiz.data.model.UserDao;
import de.calvinor.introquiz.presentation.quiz_select.SelectQuizActivity;



import base.PresenterContract;

import java.util.Objects;

import mvp.QuizPresenterBase;

import resources.ResourceResolver;

import settings.Settings;

import stats.AnalyticsTracker;

import ui.ActivityHelper;

import users.UserDaoWrapper;
import users.UserRepository;

public final class SelectQuizInjector implements PresenterContract {
    public final IntroQuizComponent component;

    /**
     * The builder argument is not stored or read; only the component is kept.
     */
    public SelectQuizInjector(IntroQuizComponent component, SelectQuizInjectorBuilder builder) {
        this.component = component;
    }

    @Override
    public void injectMembers(Activity activity) {
        ((SelectQuizActivity) activity).activityHelper = new ActivityHelper();
        ((SelectQuizActivity) activity).settings = (Settings) Objects.requireNonNull(this.component.getSettings(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public QuizPresenterBase createPresenter() {
        // Each call builds new DAO wrappers, repositories and a new presenter; nothing is cached
        // between calls, so two calls give two independent presenters.
        CategoryRepository categoryRepository = new CategoryRepository(new CategoryDaoWrapper((CategoryDao) Objects.requireNonNull(this.component.getCategoryDao(), "Cannot return null from a non-@Nullable component method")));
        UserRepository userRepository = new UserRepository(new UserDaoWrapper((UserDao) Objects.requireNonNull(this.component.getUserDao(), "Cannot return null from a non-@Nullable component method")));
        ResourceResolver resourceResolver = new ResourceResolver((Context) Objects.requireNonNull(this.component.getContext(), "Cannot return null from a non-@Nullable component method"));
        // AnalyticsTracker gets its own ResourceResolver over the same context instead of sharing the one
        // passed to the presenter.
        AnalyticsTracker analytics = new AnalyticsTracker(Objects.requireNonNull(this.component.getTracker(), "Cannot return null from a non-@Nullable component method"), new ResourceResolver((Context) Objects.requireNonNull(this.component.getContext(), "Cannot return null from a non-@Nullable component method")));
        return new SelectQuizPresenter(categoryRepository, userRepository, resourceResolver, analytics);
    }
}
