package app.zendalix;

/** The select-quiz screen's builder argument; SelectQuizInjector takes it and keeps nothing. */
public final class SelectQuizInjectorBuilder {
}
