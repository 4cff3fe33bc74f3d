package quizscreen;

import app.quiz2.QuizComponentBuilder;

/** Entry to the quiz screen's hand-built component. */
public final class DaggerQuizComponent {

    /**
     * Each call returns a new builder; nothing is shared between calls.
     */
    public static QuizComponentBuilder builder() {
        return new QuizComponentBuilder();
    }
}
