/*
 * Adjusts NotEnoughNotesDialog's buttons once the dialog is shown: the buy button is disabled
 * while billing is not connected, and the ad button's taps go to ConsentClickListener.
 */
package app.animation;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final NotEnoughNotesDialog dialog;
    public final AlertDialog alertDialog;

    public DialogShowListener(final NotEnoughNotesDialog dialog, final AlertDialog alertDialog) {
        this.dialog = dialog;
        this.alertDialog = alertDialog;
    }

    @Override
    public final void onShow(final DialogInterface dialogInterface) {
        final NotEnoughNotesDialog notEnoughNotesDialog = this.dialog;
        final AlertDialog alertDialog = this.alertDialog;
        if (!notEnoughNotesDialog.billing.connected) {
            // This runs in onShow because AlertDialog creates its buttons only when shown;
            // getButton returns null before that.
            final Button neutralButton = alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
            neutralButton.setEnabled(false);
        }
        final Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveButton.setOnClickListener(new ConsentClickListener(notEnoughNotesDialog));
    }
}
