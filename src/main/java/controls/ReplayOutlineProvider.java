/*
 * Gives the replay button an oval outline filling its current size, so outline-based shadow and
 * clipping follow an oval.
 */
package controls;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Round outline for the replay button.
 */
public final class ReplayOutlineProvider extends ViewOutlineProvider {

    public final View button;

    public ReplayOutlineProvider(View button) {
        this.button = button;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // Reads the size at each call, so before layout the size is zero and the oval is empty.
        outline.setOval(0, 0, button.getWidth(), button.getHeight());
    }
}
