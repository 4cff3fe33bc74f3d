/*
 * Holds one presenter as an untyped target for two RxJava callbacks. accept stores an emitted
 * Category as the current category. run, on a SelectQuizPresenter, queues the category-done check
 * on the view and then writes the current category through the repository's DAO.
 */
package app.quiz2;

import app.zendalix.SelectQuizPresenter;
import mvp.QuizPresenterBase;
import de.calvinor.introquiz.data.model.Category;
import de.calvinor.introquiz.presentation.quiz.QuizPresenter;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class SongInfoBinder implements Consumer, Action {

    public final Object target;

    public SongInfoBinder(QuizPresenterBase presenter) {
        this.target = presenter;
    }

    @Override
    public void accept(Object value) {
        ((QuizPresenter) this.target).currentCategory = (Category) value;
    }

    @Override
    public void run() {
        SelectQuizPresenter presenter = (SelectQuizPresenter) this.target;
        // CategoryDoneCheck is built with this same presenter, so it reads the same selectedSongs
        // and currentCategory that are saved on the next line.
        presenter.runOnView(new CategoryDoneCheck(presenter));
        presenter.categoryRepository.dataSource.dao.update(presenter.currentCategory);
    }
}
