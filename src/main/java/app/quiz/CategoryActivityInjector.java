/*
 * Builds the category screen's presenter and fills the category activity's fields, using values
 * taken from the shared IntroQuizComponent. createPresenter wraps the component's category and
 * user DAOs in repositories and combines the tracker with a ResourceResolver on the component's
 * context into an AnalyticsTracker. It then hands all three to a new QuizPresenter. injectMembers
 * casts the activity and sets its ActivityHelper, Settings and ResourceResolver. Each component
 * getter is null-checked as soon as it is read, so a null value fails with a NullPointerException
 * at that point.
 */
package app.quiz;

import android.app.Activity;
import android.content.Context;

import app.di.IntroQuizComponent;

import base.PresenterContract;

import categories.CategoryDaoWrapper;
import categories.CategoryRepository;

import de.calvinor.introquiz.data.model.CategoryDao;
import de.calvinor.introquiz.data.model.UserDao;
import de.calvinor.introquiz.presentation.category.CategoryActivity;


import java.util.Objects;

import mvp.QuizPresenterBase;


import resources.ResourceResolver;

import settings.Settings;

import stats.AnalyticsTracker;

import com.google.android.gms.analytics.Tracker;

import ui.ActivityHelper;

import users.UserDaoWrapper;
import users.UserRepository;

public final class CategoryActivityInjector implements PresenterContract {
  public final IntroQuizComponent appComponent;

  public CategoryActivityInjector(final IntroQuizComponent appComponent, final CategoryInjectorBuilder activityModule) {
    this.appComponent = appComponent;
  }

  /**
   * Creates the {@link QuizPresenter} of the category screen.
   */
  @Override
  public QuizPresenterBase createPresenter() {
    // Checking right after each getter means a null component value throws here, naming the cause,
    // instead of failing later inside a wrapper or repository.
    CategoryDao categoryDao = appComponent.getCategoryDao();
    Objects.requireNonNull(categoryDao, "Cannot return null from a non-@Nullable component method");
    CategoryRepository categoryRepository = new CategoryRepository(
            new CategoryDaoWrapper(categoryDao)
    );
    UserDao userDao = appComponent.getUserDao();
    Objects.requireNonNull(userDao, "Cannot return null from a non-@Nullable component method");
    UserRepository userRepository =  new UserRepository(
            new UserDaoWrapper(userDao)
    );
    Tracker tracker = appComponent.getTracker();
    Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
    Context context = appComponent.getContext();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    // createPresenter and injectMembers each build their own ResourceResolver from the component
    // context, so the presenter's analytics and the activity do not share one resolver instance.
    ResourceResolver resolver = new ResourceResolver(context);
    AnalyticsTracker analytics = new AnalyticsTracker(
            tracker,
            resolver
    );
    return new QuizPresenter(
            categoryRepository,
            userRepository,
            analytics
    );
  }
  
  @Override
  public void injectMembers(final Activity object) {
    // Passing any Activity other than a CategoryActivity throws ClassCastException here, before
    // any field is assigned.
    CategoryActivity activity = (CategoryActivity) object;
    activity.activityHelper = new ActivityHelper();
    IntroQuizComponent introQuizComponent = this.appComponent;
    Settings settings = introQuizComponent.getSettings();
    Objects.requireNonNull(settings, "Cannot return null from a non-@Nullable component method");
    activity.settings = settings;
    Context context = introQuizComponent.getContext();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    activity.resourceResolver = new ResourceResolver(context);
  }
}
