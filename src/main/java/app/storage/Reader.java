package app.storage;

/**
 * The context a {@link Storage} works with.
 */
public interface Reader {}
