package app.quiz;

import android.content.Intent;

import io.reactivex.functions.Consumer;

import categories.CategoryRepository;

import db.TipWallet;

import de.calvinor.introquiz.data.model.Category;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import mvp.QuizPresenterBase;

import stats.AnalyticsTracker;

import users.UserRepository;

public class QuizPresenter extends QuizPresenterBase<QuizView> {
  public final CategoryRepository categoryRepository;
  public final UserRepository userRepository;
  public final AnalyticsTracker analytics;
  public List<Category> categories;
  public TipWallet userData;
  

  public QuizPresenter(final CategoryRepository categoryRepository, final UserRepository userRepository, final AnalyticsTracker analyticsTracker) {
    this.categoryRepository = categoryRepository;
    this.userRepository = userRepository;
    this.analytics = analyticsTracker;
  }
  
  @Override
  public void handleIntent(Intent intent) {
    onIntentReceived(intent);
  }

  /**
   * Shows the cached categories and user data, or loads them first.
   */
  public void onIntentReceived(Intent object) {
    // Both values must be cached to skip loading; if either is missing, both are fetched again.
    if (categories != null && userData !=  null) {
      finishQuiz();

    } else {
      // The category list and the user are both loaded on the io scheduler.
      Observable<Object> e_2 = Observable.merge(
              Observable.fromCallable(categoryRepository.dataSource.dao::loadAll),
              userRepository.observeUser()
      ).subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread());
      LoadedConsumer loadedConsumer = new LoadedConsumer(this);
      // LoadedConsumer runs as the completion action, after both streams have been delivered.
      e_2.doOnComplete(loadedConsumer)
              .subscribe(new Consumer<Object>() {
                @Override
                public void accept(final Object template) {
                  // Merged items are told apart by type: a List becomes the categories and a
                  // TipWallet becomes the user data.
                  if (template instanceof List<?> categoriesList) {
                    QuizPresenter.this.categories = (List<Category>) categoriesList;
                  }
                  if (template instanceof TipWallet userData) {
                    QuizPresenter.this.userData = userData;
                  }
                }
              });
    }
  }
  
  @Override
  public void loadData() {
    observeUser();
  }

  public void observeUser() {
    // Loads the user on io and delivers the wallet on the main thread to TimeoutPredicate.accept,
    // which shows the coins.
    userRepository
            .observeUser()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new TimeoutPredicate(this));
  }
  
  /**
   * Refreshes the view and shows the coins of the loaded user data.
   */
  public final void finishQuiz() {
    // Requires an attached view and non-null user data, or it throws.
    getView()
        .showCategories();
    getView()
        .onNotesUpdated(userData.currentNotes);
  }
}
