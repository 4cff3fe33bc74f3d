/*
 * Asks for ad consent with three buttons, each passing one ConsentChoice to consentListener and
 * then closing the dialog. The positive button gives PERSONALIZED, the negative NON_PERSONALIZED
 * and the neutral NONE. With no listener set, the callback is skipped but the dialog still closes.
 */
package app.animation;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import app.quiz2.ConsentDialogHandler;
import de.calvinor.introquiz.R;

public final class GdprConsentDialog extends DialogFragment {
    /**
     * Set by the creator and may be null. It is a plain field, so a fragment recreated by the
     * system starts without it.
     */
    public ConsentDialogHandler consentListener;

    public enum ConsentChoice {
        NONE, PERSONALIZED, NON_PERSONALIZED
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

        alertDialogBuilder
                .setTitle(R.string.gdpr_dialog_title)
                .setMessage(R.string.gdpr_dialog_message)
                .setPositiveButton(R.string.gdpr_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        if (GdprConsentDialog.this.consentListener != null) {
                            ConsentDialogHandler handler = GdprConsentDialog.this.consentListener;
                            handler.handleChoice(ConsentChoice.PERSONALIZED);
                        }

                        // Dismisses through the fragment's own dialog rather than the callback
                        // argument, and skips this when the fragment has no dialog.
                        Dialog shownDialog = getDialog();
                        if (shownDialog != null) {
                            shownDialog.dismiss();
                        }
                    }
                })
                .setNegativeButton(R.string.gdpr_neutral, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        if (GdprConsentDialog.this.consentListener != null) {
                            ConsentDialogHandler handler = GdprConsentDialog.this.consentListener;
                            handler.handleChoice(ConsentChoice.NON_PERSONALIZED);
                        }

                        // The other two buttons dismiss the DialogInterface passed in; AlertDialog
                        // also dismisses after a builder-set button's listener returns.
                        dialog.dismiss();
                    }
                })
                .setNeutralButton(
                        R.string.gdpr_no,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface dialog, int which) {
                                if (GdprConsentDialog.this.consentListener != null) {
                                    ConsentDialogHandler handler = GdprConsentDialog.this.consentListener;
                                    handler.handleChoice(ConsentChoice.NONE);
                                }

                                dialog.dismiss();
                            }
                        }
                );

        AlertDialog dialog = alertDialogBuilder.create();

        return dialog;
    }
}
