/*
 * Presenter of the category screen. It holds the loaded category list and the user's TipWallet and
 * pushes them to a QuizView. handleIntent reuses both when cached. Otherwise it merges the
 * category DAO's loadAll with the user stream on the io scheduler and stores each emission by its
 * runtime type. It then lets LoadedConsumer call showCategoriesAndNotes on completion. loadData
 * instead subscribes to the user stream with a TimeoutPredicate, which stores each new wallet and
 * updates the notes shown.
 */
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
  public TipWallet wallet;
  

  public QuizPresenter(final CategoryRepository categoryRepository, final UserRepository userRepository, final AnalyticsTracker analyticsTracker) {
    this.categoryRepository = categoryRepository;
    this.userRepository = userRepository;
    this.analytics = analyticsTracker;
  }
  
  /**
   * Shows the cached categories and user data, or loads them first.
   */
  @Override
  public void handleIntent(Intent intent) {
    // Both must be cached; if either is null, both sources are loaded again, even the one already
    // held.
    if (categories != null && wallet !=  null) {
      showCategoriesAndNotes();

    } else {
      // The category list and the user are both loaded on the io scheduler.
      Observable<Object> categoriesAndUser = Observable.merge(
              Observable.fromCallable(categoryRepository.dataSource.dao::loadAll),
              userRepository.observeUser()
      ).subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread());
      LoadedConsumer loadedConsumer = new LoadedConsumer(this);
      // A merged Observable completes only after every source completes, so the categories are
      // shown only after the user stream has finished as well.
      categoriesAndUser.doOnComplete(loadedConsumer)
              .subscribe(new Consumer<Object>() {
                @Override
                public void accept(final Object loaded) {
                  // Emissions are told apart by type: a List is taken as the category list, a
                  // TipWallet as the user, and any other value is dropped.
                  if (loaded instanceof List<?> categoriesList) {
                    QuizPresenter.this.categories = (List<Category>) categoriesList;
                  }
                  if (loaded instanceof TipWallet loadedWallet) {
                    QuizPresenter.this.wallet = loadedWallet;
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
    userRepository
            .observeUser()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new TimeoutPredicate(this));
  }
  
  /**
   * Refreshes the view and shows the coins of the loaded user data.
   */
  public final void showCategoriesAndNotes() {
    // Requires an attached view and a non-null wallet, or it throws.
    getView()
        .showCategories();
    getView()
        .onNotesUpdated(wallet.currentNotes);
  }
}
