package androidx.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

/**
 * Controls configuration of a {@link SavedStateRegistry} inside of a component that implements
 * {@link SavedStateRegistryOwner}.
 */
public final class b_2 {
    /** The owner whose saved state this controller restores and saves. */
    public final SavedStateRegistryOwner owner;

    /** The SavedStateRegistry associated with this controller. */
    public final SavedStateRegistry savedStateRegistry;

    public b_2(SavedStateRegistryOwner owner) {
        this.owner = owner;
        this.savedStateRegistry = new SavedStateRegistry();
    }

    /**
     * Restores the registry from {@code savedState} and registers a {@link Recreator} on the
     * owner's lifecycle.
     *
     * <p>This method must be called while the owner's lifecycle is still {@code INITIALIZED}.
     */
    public void performRestore(Bundle savedState) {
        // The lifecycle must still be INITIALIZED, so the Recreator and the registry observer are
        // attached before any state change is dispatched to them.
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during "
                    + "owner's initialization stage");
        }

        lifecycle.addObserver(new Recreator(owner));
        // Restoring twice would overwrite state that providers may already have consumed, so a
        // second call fails instead.
        // A null savedState means a fresh start; the registry then keeps no restored bundle.
        savedStateRegistry.performRestore(lifecycle, savedState);
    }

    /**
     * Writes the state of the registry and of all its providers into {@code outBundle}.
     *
     * @param outBundle The {@code Bundle} that receives the saved state.
     */
    public void performSave(Bundle outBundle) {
        // Restored entries that no provider has claimed are copied first, so they survive another
        // save.
        // A live provider's bundle replaces any restored entry under the same key.
        savedStateRegistry.performSave(outBundle);
    }
}
