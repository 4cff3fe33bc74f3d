package androidx.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import collection.IterableMap;

import java.util.Map;

/**
 * Controls configuration of a {@link SavedStateRegistry} inside of a component that implements
 * {@link SavedStateRegistryOwner}.
 */
public final class b_2 {
    /** The owner whose saved state this controller restores and saves. */
    public final SavedStateRegistryOwner a;

    /** The SavedStateRegistry associated with this controller. */
    public final SavedStateRegistry b;

    public b_2(SavedStateRegistryOwner owner) {
        this.a = owner;
        this.b = new SavedStateRegistry();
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
        Lifecycle lifecycle = a.a();
        if (((LifecycleRegistry) lifecycle).b != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during "
                    + "owner's initialization stage");
        }

        lifecycle.a(new Recreator(a));
        SavedStateRegistry registry = b;
        // Restoring twice would overwrite state that providers may already have consumed, so a
        // second call fails instead.
        if (registry.c) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        // A null savedState means a fresh start; the registry then keeps no restored bundle.
        if (savedState != null) {
            registry.b = savedState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
        }
        lifecycle.a(new SavedStateRegistry$1(registry));
        // This flag is set only after the observer is attached, so a throw above leaves the
        // registry unrestored.
        registry.c = true;
    }

    /**
     * Writes the state of the registry and of all its providers into {@code outBundle}.
     *
     * @param outBundle The {@code Bundle} that receives the saved state.
     */
    public void performSave(Bundle outBundle) {
        SavedStateRegistry registry = b;
        Bundle components = new Bundle();
        Bundle restoredState = registry.b;
        // Restored entries that no provider has claimed are copied first, so they survive another
        // save.
        if (restoredState != null) {
            components.putAll(restoredState);
        }
        IterableMap.EntryIterator iterator = registry.a.entryIterator();
        // A live provider's bundle replaces any restored entry under the same key.
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            components.putBundle((String) entry.getKey(),
                    ((SavedStateRegistry.SavedStateProvider) entry.getValue()).a());
        }
        // This key must match the one read in performRestore, or the state is lost on the next
        // restore.
        outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", components);
    }
}
