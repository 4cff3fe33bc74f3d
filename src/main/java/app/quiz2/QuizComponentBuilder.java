/*
 * Fluent builder: each setter stores its argument and returns this builder. build() hands both
 * values, and the builder itself, to the QuizComponent constructor. A value that was never set
 * stays null.
 */
package app.quiz2;

import app.di.IntroQuizComponent;

/** Collects the app component and the screen holder, then builds the QuizComponent. */
public final class QuizComponentBuilder {
    public IntroQuizComponent introQuizComponent;
    public ScreenHolder screenHolder;

    public QuizComponentBuilder introQuizComponent(IntroQuizComponent introQuizComponent) {
        this.introQuizComponent = introQuizComponent;
        return this;
    }

    public QuizComponentBuilder screenHolder(ScreenHolder screenHolder) {
        this.screenHolder = screenHolder;
        return this;
    }

    public QuizComponent build() {
        return new QuizComponent(screenHolder, introQuizComponent, this);
    }
}
