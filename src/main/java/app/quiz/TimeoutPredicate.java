package app.quiz;

import io.reactivex.functions.Predicate;
import io.reactivex.functions.Consumer;

import components.ComponentContainer;
import components.ComponentFactory;

import db.TipWallet;

/**
 * An object used to dispatch generic callbacks.
 */
public final class TimeoutPredicate implements Consumer, Predicate, ComponentFactory {
  /**
   * The owner is the quiz screen's presenter for test and the category presenter for accept.
   */
  public final Object owner;

  public TimeoutPredicate(final Object owner) {
    this.owner = owner;
  }

  @Override
  public Object getOwner(final ComponentContainer source) {
    return owner;
  }

  /**
   * True when the elapsed time, less 100 ms, is over three seconds.
   */
  @Override
  public boolean test(Object object) {
    // The argument is ignored; only the presenter's elapsed time counts, so 3101 ms is the first
    // value that passes.
    de.calvinor.introquiz.presentation.quiz.QuizPresenter presenter            = (de.calvinor.introquiz.presentation.quiz.QuizPresenter) owner;
    long           userElapsedTime     = presenter.elapsedTime;
    return userElapsedTime - 100L > 3000L;
  }
  
  /**
   * Once we have loaded the data, update the QuizPresenter field and show the coins.
   */
  @Override
  public void accept(Object object) {
    QuizPresenter presenter = (QuizPresenter) owner;
    TipWallet     wallet     = (TipWallet) object;
    presenter.wallet = wallet;
    // Assumes a view is attached when the wallet arrives.
    presenter
            .getView()
            .onNotesUpdated(wallet.currentNotes);
  }
}
