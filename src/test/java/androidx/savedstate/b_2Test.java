/*
 * Checks the saved-state controller's restore rules: state saved from one owner's registry comes
 * back in a new owner, and restoring twice or after ON_CREATE fails.
 */
package androidx.savedstate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class b_2Test {

    /**
     * Minimal owner whose lifecycle the test drives by hand; its registry comes from the
     * controller built with this owner.
     */
    static class Owner implements SavedStateRegistryOwner {
        final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
        final b_2 controller = new b_2(this);

        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }

        @Override
        public SavedStateRegistry getSavedStateRegistry() {
            return controller.savedStateRegistry;
        }
    }

    @Test
    public void savedProviderStateComesBackAfterRestore() {
        Owner first = new Owner();
        // Restore must come before ON_CREATE, even when there is no saved state.
        first.controller.performRestore(null);
        first.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        Bundle state = new Bundle();
        state.putString("word", "intro");
        first.getSavedStateRegistry().registerSavedStateProvider("board", () -> state);
        Bundle out = new Bundle();
        // Writes the registered provider's bundle under the key board into out.
        first.controller.performSave(out);

        Owner second = new Owner();
        second.controller.performRestore(out);
        // A second restore on the same controller throws.
        assertThrows(IllegalStateException.class, () -> second.controller.performRestore(out));
        second.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        // Once created, the new owner's registry hands back the bundle saved under board.
        assertEquals("intro", second.getSavedStateRegistry().consumeRestoredStateForKey("board").getString("word"));

        Owner late = new Owner();
        late.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        // Restoring after ON_CREATE is rejected.
        assertThrows(IllegalStateException.class, () -> late.controller.performRestore(out));
    }
}
