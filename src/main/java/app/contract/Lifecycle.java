package app.contract;

import androidx.lifecycle.LifecycleOwner;

/**
 * A screen with an Android lifecycle.
 */
public interface Lifecycle extends LifecycleOwner {
}
