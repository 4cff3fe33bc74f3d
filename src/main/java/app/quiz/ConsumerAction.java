package app.quiz;

import android.view.View;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import de.calvinor.introquiz.R;
import de.calvinor.introquiz.presentation.category.CategoryActivity;

import java.util.Objects;

import main.MainPresenter;

import menu.MenuView;

import mvp.QuizPresenterBase;

import timber.log.Timber;

/**
 * An object used to dispatch generic callbacks.
 */
public final class ConsumerAction implements Consumer, Action {
  /**
   * Kind 0 means the owner is a CategoryActivity; any other value means it is a MainPresenter.
   */
  public final int kind;

  public final Object owner;

  public ConsumerAction(final Object owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  /**
   * For kind 0 adds the given category {@link View} to the layout; otherwise logs the
   * given error and shows the database setup error.
   */
  @Override
  public void accept(final Object value) {
    switch (kind) {
      case 0 -> {
        CategoryActivity      dispatcher      = (CategoryActivity) owner;
        View                  categoryButton  = (View) value;
        dispatcher.categoriesLayout.addView(categoryButton);
      }
      default -> {
        // Every planted log tree receives the error before the view shows the database setup
        // message.
        QuizPresenterBase presenterBase = (MainPresenter) owner;
        Throwable throwable = (Throwable) value;
        Objects.requireNonNull(presenterBase);
        Timber.e(throwable);

        ( (MenuView) presenterBase.getView() )
            .showError(
                R.string.db_setup_error);
      }
    }
  }
  /**
   * Resets the round on the quiz view.
   */
  @Override
  public void run() {
    de.calvinor.introquiz.presentation.quiz.QuizPresenter presenter = (de.calvinor.introquiz.presentation.quiz.QuizPresenter) owner;
    // Assumes a view is attached; a null view throws.
    presenter.getView().resetSpeedAnswer();
  }
}
