/*
 * Handles the ad button of NotEnoughNotesDialog. If the "gdpr" preferences hold no recorded
 * consent choice, it shows GdprConsentDialog with a ConsentDialogHandler bound to the dialog.
 * Otherwise it requests the ad right away.
 */
package app.animation;

import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.quiz2.ConsentDialogHandler;
import base.QuizHost;

public final class ConsentClickListener implements View.OnClickListener {
    public final NotEnoughNotesDialog dialog;

    public ConsentClickListener(final NotEnoughNotesDialog dialog) {this.dialog = dialog;}

    @Override
    public final void onClick(final View v) {
        final NotEnoughNotesDialog notEnoughNotesDialog = this.dialog;
        SharedPreferences gdprPreferences = notEnoughNotesDialog.prefs;

        // Either key counts as a recorded choice, whatever value is stored under it.
        boolean adConsentIsSet = gdprPreferences.contains("consent_personalized") || gdprPreferences.contains("consent_non_personalized");

        if (!adConsentIsSet) {
            GdprConsentDialog gdprConsentDialog = new GdprConsentDialog();

            gdprConsentDialog.consentListener = new ConsentDialogHandler(notEnoughNotesDialog);

            // The consent dialog is an androidx DialogFragment, so the host activity must be a
            // QuizHost, which supplies the support fragment manager.
            FragmentManager fragmentManager =
                    ((QuizHost) notEnoughNotesDialog.getActivity()).getSupportFragmentManager();
            gdprConsentDialog.show(fragmentManager, GdprConsentDialog.class.getName());
        } else {
            // With a choice already recorded, the ad is always requested as non-personalized here,
            // whichever key was stored.
            notEnoughNotesDialog.selectPersonalization(false);
        }
    }
}
