package app.storage;

/**
 * Stores values of type T through a context of type C (an {@link Editor} or a {@link Reader}).
 */
public interface StorageBase<T, C> {}
