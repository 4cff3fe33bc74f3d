package app.quiz;

import mvp.ScreenBase;

/**
 * The view that opens the quiz of a chosen category.
 */
public interface QuizView extends ScreenBase {

  /**
   * Takes the category id as stored on the Category model.
   */
  void openCategory(long categoryId);

  /** Shows a button per loaded category. */
  void showCategories();
}
