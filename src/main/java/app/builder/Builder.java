package app.builder;

/**
 * Self-typed marker interface.
 */
public interface Builder<T extends Builder<T>> {
}
