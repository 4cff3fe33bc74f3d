/*
 * Mutable holder for one QuizScreen reference; the public field can be reassigned after
 * construction.
 */
package app.quiz2;

public class ScreenHolder {

    public QuizScreen screen;

    public ScreenHolder(QuizScreen screen) {
        this.screen = screen;
    }
}
