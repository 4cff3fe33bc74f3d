/*
 * Drives the main menu in Robolectric to check note buying: with billing not connected, the earn
 * dialog's buy button is off and choosing a pack shows a failure toast, while a purchase reported
 * to the billing manager adds its pack's notes.
 */
package app.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.android.billingclient.api.Purchase;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import billing.BillingResults;
import de.calvinor.introquiz.R;
import de.calvinor.introquiz.presentation.start.MainActivity;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import shop.Product;

@RunWith(RobolectricTestRunner.class)
public class BuyNotesDialogTest {

    private MainActivity activity;

    @Before
    public void openMainMenu() {
        // Background IO work runs inline on the calling thread, so database loads finish before
        // the main looper is idled.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    @After
    public void resetSchedulers() {
        // Removes the scheduler override so later tests get the real schedulers.
        RxJavaPlugins.reset();
    }

    private static void idle() {
        // Runs every task queued on the main looper, letting posted UI work finish.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withoutPlayStoreBuyingIsOffAndATapFails() {
        activity.findViewById(R.id.btn_earn_notes).performClick();
        idle();
        EarnNotesDialog earn = (EarnNotesDialog) activity.getFragmentManager()
                .findFragmentByTag(EarnNotesDialog.class.getSimpleName());
        assertFalse(activity.billingManager.connected);
        // The neutral button stays disabled while billing isn't connected.
        assertFalse(((AlertDialog) earn.getDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).isEnabled());

        BuyNotesDialog buy = new BuyNotesDialog();
        buy.billing = activity.billingManager;
        buy.show(activity.getFragmentManager(), BuyNotesDialog.class.getSimpleName());
        idle();
        AlertDialog list = (AlertDialog) buy.getDialog();
        // The list has one row per product.
        assertEquals(Product.values().length, list.getListView().getAdapter().getCount());
        // Picks the first row, which is NOTES_100 in enum order.
        shadowOf(list).clickOnItem(0);
        idle();

        assertEquals(activity.getString(R.string.iab_failure), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPurchaseAddsTheNotesOfItsProduct() throws Exception {
        // The purchase's productId is NOTES_250's sku.
        Purchase purchase = new Purchase("{\"productId\":\"" + Product.NOTES_250.sku + "\",\"purchaseToken\":\"t\"}");

        activity.billingManager.onPurchasesUpdated(BillingResults.OK, Collections.singletonList(purchase));
        idle();

        // Starting from the newly created wallet, the 250-note pack leaves exactly 250 notes.
        assertEquals(250, activity.presenter.tipWallet.currentNotes);
        // The success toast formats the added amount into its text.
        assertEquals(activity.getString(R.string.ad_succesful, 250), ShadowToast.getTextOfLatestToast());
    }
}
