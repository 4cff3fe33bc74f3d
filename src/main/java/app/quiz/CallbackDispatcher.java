package app.quiz;

import android.view.View;
import android.widget.ImageButton;

import io.reactivex.functions.Action;
import io.reactivex.functions.Predicate;
import io.reactivex.functions.Consumer;

import db.TipWallet;

import de.calvinor.introquiz.R;
import de.calvinor.introquiz.data.model.Category;
import de.calvinor.introquiz.presentation.category.CategoryActivity;
import de.calvinor.introquiz.presentation.quiz.QuizActivity;

import io.reactivex.ObservableEmitter;

import java.util.List;

import timber.log.Timber;

import main.MainPresenter;

import io.reactivex.ObservableOnSubscribe;

/**
 * An object used to dispatch generic callbacks.
 */
public final class CallbackDispatcher
        implements ObservableOnSubscribe, Consumer, Predicate, Action {
  /**
   * The object acts on whichever callback interface is invoked; each method casts target to a
   * different type, so only the method matching the target's real type may be called.
   */
  public final Object target;

  public CallbackDispatcher(final Object target) {
    this.target = target;
  }

  /**
   * Once loaded, create the category buttons into the given emitter.
   */
  @Override
  public void subscribe(final ObservableEmitter sink) {
    CategoryActivity            dispatcher         = (CategoryActivity) target;
    // The categories must already be loaded, or the loop throws on a null list.
    List<Category>              categories         = dispatcher.presenter.categories;
    for ( Category category : categories ) {
      // Inflated with attachToRoot false, so the button is attached only when the sink delivers
      // it.
      ImageButton button = (ImageButton) dispatcher
                                                               .getLayoutInflater()
                                                               .inflate(
                                                                       R.layout.category_item,
                                                                       dispatcher.categoriesLayout,
                                                                       false
                                                               );
      button.setImageResource(dispatcher.resourceResolver.getResourceId(category.backgroundResourceEntryName,1));
      button.setOnClickListener(new CategoryClickListener(
              dispatcher,
              category
      ));
      
      sink
              .onNext(button);
    }
    
    sink
            .onComplete();
  }
  
  /**
   * Returns true while the speed answer button is visible and the activity is not finishing.
   */
  @Override
  public boolean test(Object object) {
    QuizActivity       dispatcher    = (QuizActivity) target;
    // The emitted value is not used; only visibility and finishing state decide the result.
    return dispatcher.speedAnswerFloatingButton.getVisibility() == View.VISIBLE && !dispatcher.isFinishing();
  }
  
  /**
   * Stores the loaded user data and refreshes the menu view.
   */
  @Override
  public void accept(Object data) {
    MainPresenter menuPresenter = (MainPresenter) target;
    menuPresenter.tipWallet = (TipWallet) data;
    menuPresenter
        .getView()
        .updateNotesText();
  }
  
  /**
   * Called when the timer for the speed answer option has run out.
   */
  @Override
  public void run() {
    de.calvinor.introquiz.presentation.quiz.QuizPresenter presenter = (de.calvinor.introquiz.presentation.quiz.QuizPresenter) target;
    Timber.d("Timer for the speed answer option has timed out");
    // Speed answer is disabled before the view check, so it happens even when no view is attached.
    presenter.disableSpeedAnswer(false);
    if (presenter.getView() != null) {
      
      presenter.getView().hideSpeedAnswer();
    }
  }
}
