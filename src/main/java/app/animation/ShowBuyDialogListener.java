/*
 * Handles NotEnoughNotesDialog's buy button by closing that dialog and opening a BuyNotesDialog
 * that shares its BillingManager. The new dialog is shown through the framework fragment manager,
 * because both are android.app dialog fragments.
 */
package app.animation;

import android.content.DialogInterface;

public final class ShowBuyDialogListener implements DialogInterface.OnClickListener {
    public final NotEnoughNotesDialog dialog;

    public ShowBuyDialogListener(final NotEnoughNotesDialog dialog) {this.dialog = dialog;}


    @Override
    public final void onClick(final DialogInterface dialogInterface, final int i) {
        final NotEnoughNotesDialog notEnoughNotesDialog = this.dialog;
        dialogInterface.dismiss();
        final BuyNotesDialog buyNotesDialog = new BuyNotesDialog();
        buyNotesDialog.billing = notEnoughNotesDialog.billing;
        buyNotesDialog.show(notEnoughNotesDialog.getActivity().getFragmentManager(), BuyNotesDialog.class.getSimpleName());
    }
}
