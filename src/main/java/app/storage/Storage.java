package app.storage;

/**
 * A {@link StorageBase} paired with a {@link Reader}.
 */
public interface Storage<T> extends StorageBase<T, Reader> {}
