/*
 * Shows the products as an AlertDialog list built from BuyNotesAdapter, with taps going to
 * BuyItemClickListener; billing must be set before a row is tapped, because the listener reads it
 * then.
 */
package app.animation;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import de.calvinor.introquiz.R;
import quiz.logic.BillingManager;

public class BuyNotesDialog extends DialogFragment {
    public BillingManager billing;

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.tip_cannot_afford_positive_buy)
                .setAdapter(new BuyNotesAdapter(getActivity()), new BuyItemClickListener(this))
                .create();
    }
}
