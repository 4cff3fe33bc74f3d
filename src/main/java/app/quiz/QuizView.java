package app.quiz;

import mvp.ScreenBase;

/**
 * The view that opens the quiz of a chosen category.
 */
public interface QuizView extends ScreenBase {

  /**
   * Takes the category id as stored on the Category model.
   */
  void openQuiz(long categoryId);

  /** Shows a button per loaded category. */
  void loadCategories();

  /** The presenter calls loadCategories so. */
  default void showContent() {
    loadCategories();
  }
}
