package app.quiz;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import ads.AdResult;

import main.MainPresenter;

import mvp.QuizPresenterBase;

/**
 * An object used to dispatch generic callbacks.
 */
public final class LoadedConsumer implements Action, Consumer {
  /**
   * The owner is a MainPresenter for accept and a QuizPresenter for run, so each use must match
   * that type.
   */
  public final Object owner;

  public LoadedConsumer(
          final QuizPresenterBase owner
  ) {
    this.owner = owner;
  }
  
  /**
   * Stores the received ad result and shows it when a view is attached.
   */
  @Override
  public void accept(Object object) {
    MainPresenter        dispatcher        = (MainPresenter) owner;
    dispatcher.pendingAdResult = (AdResult) object;
    // Without a view the data stays cached in pendingAdResult so it can be shown later.
    if ( dispatcher.getView() != null ) {
      dispatcher.showPendingAdResult();
    }
  }
  
  /**
   * Shows the loaded categories and notes on the category screen.
   */
  @Override
  public void run() {
    QuizPresenter presenter    = (QuizPresenter) owner;
    presenter.showCategoriesAndNotes();
  }
}
