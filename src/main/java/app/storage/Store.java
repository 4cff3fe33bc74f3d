package app.storage;

/**
 * A {@link StorageBase} that writes through an {@link Editor}.
 */
public interface Store<T> extends StorageBase<T, Editor> {}
