package app.quiz;

import android.content.Intent;

import callbacks.ActionCallback;
import callbacks.ValueCallback;

import categories.CategoryRepository;

import de.calvinor.introquiz.data.model.Category;

import functions.Functions;

import java.util.List;

import mainthread.MainThreadSchedulers;

import mvp.QuizPresenterBase;

import operators.JustStream;

import reactive.NumberFormatter;

import schedulers.Schedulers;

import stats.AnalyticsTracker;

import users.UserRepository;

import wallet.TipWallet;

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
  
  /**
   * Shows the cached categories and user data, or loads them first.
   */
  @Override
  public void onIntentReceived(Intent object) {
    // Both values must be cached to skip loading; if either is missing, both are fetched again.
    if (categories != null && userData !=  null) {
      finishQuiz();

    } else {
      // The category list is read synchronously on the calling thread; only the user load runs on
      // the io scheduler.
      List list = categoryRepository.dataSource.dao.loadAll();
      NumberFormatter e_2 = NumberFormatter.merge(
              new JustStream<>(list),
              userRepository.loadUser()
      ).subscribeOn(Schedulers.io)
              .observeOn(MainThreadSchedulers.mainThread());
      LoadedConsumer loadedConsumer = new LoadedConsumer(this);
      ValueCallback<Object> consumer = Functions.emptyConsumer;
      ActionCallback actionCallback = Functions.emptyAction;
      // LoadedConsumer runs as the completion action, after both streams have been delivered.
      e_2.doOnEach(
              consumer,
              consumer,
              loadedConsumer,
              actionCallback
      )
              .subscribe(new ValueCallback<Object>() {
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
              }, Functions.onErrorMissing, actionCallback, consumer);
    }
  }
  
  @Override
  public void observeUser() {
    // Loads the user on io and delivers the wallet on the main thread to TimeoutPredicate.accept,
    // which shows the coins.
    userRepository
            .loadUser()
            .subscribeOn(Schedulers.io)
            .observeOn(MainThreadSchedulers.mainThread())
            .subscribe(
                    new TimeoutPredicate(this),
                    Functions.onErrorMissing,
                    Functions.emptyAction,
                    Functions.emptyConsumer
            );
  }
  
  /**
   * Refreshes the view and shows the coins of the loaded user data.
   */
  public final void finishQuiz() {
    // Requires an attached view and non-null user data, or it throws.
    getView()
        .showContent();
    getView()
        .showCoins(userData.coins);
  }
}
