package app.quiz;

/** The category screen's module argument; CategoryActivityInjector takes it and keeps nothing. */
public final class CategoryInjectorBuilder {
}
