package app.animation;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import ads.AdHelper;
import ads.AdLoader;
import app.platform.util.CommonUtils;
import de.calvinor.introquiz.R;
import quiz.logic.BillingManager;

/**
 * Offers a rewarded ad or a purchase when the player lacks notes; billing, adLoader and
 * adHelper must be set by the creator.
 */
public class NotEnoughNotesDialog extends DialogFragment {
    public static final int initialValue = 0;
    public BillingManager billing;
    public AdLoader adLoader;
    public SharedPreferences prefs;
    public AdHelper adHelper;

    public CharSequence getMessage() {
        // The fixed 30 fills the placeholder in the message text; subclasses override this with
        // their own text.
        return CommonUtils.formatText(getString(R.string.tip_cannot_afford_text, 30), getActivity(), 2);
    }

    /**
     * Mutates the shared consent config before requesting the ad, then closes this dialog.
     */
    public final void selectPersonalization(final boolean personalized) {
        AdHelper adHelper = this.adHelper;
        adHelper.personalized = personalized;
        AdLoader adLoader = this.adLoader;
        adLoader.showAd(getActivity(), adHelper);
        dismiss();
    }

    /** The consent dialog's handler calls selectPersonalization onConsentGiven. */
    public final void onConsentGiven(boolean personalized) {
        selectPersonalization(personalized);
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(getTitle())
                .setMessage(getMessage())
                .setPositiveButton(R.string.tip_cannot_afford_positive_ad, null);

        builder.setNeutralButton(R.string.tip_cannot_afford_positive_buy, new ShowBuyDialogListener(this));

        // prefs is assigned here, so the consent click handler depends on onCreateDialog having
        // run.
        SharedPreferences gdprPrefs = getActivity().getSharedPreferences("gdpr", Context.MODE_PRIVATE);

        prefs = gdprPrefs;

        final AlertDialog alertDialog = builder.create();

        // the positive button gets its own click listener once shown, so it does not dismiss the dialog
        alertDialog.setOnShowListener(new DialogShowListener(this, alertDialog));

        return alertDialog;
    }

    public int getTitle() {
        return R.string.tip_cannot_afford_title;
    }
}
