package mvp;

/**
 * What the quiz's callbacks see of a presenter: its screen.
 */
public interface BasePresenter {

    /**
     * In QuizPresenterBase this is null while no screen is attached.
     */
    ScreenBase getView();
}
