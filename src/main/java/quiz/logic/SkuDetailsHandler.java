/*
 * Serves two roles through one owner reference. As the SKU query callback, it stores a non-null
 * list in the owning BillingManager. As an Rx predicate, it checks whether the owning
 * SelectQuizPresenter has at least three selected songs. Each method casts owner to its own class,
 * so each role needs an owner of that type.
 */
package quiz.logic;

import app.zendalix.SelectQuizPresenter;

import billing.BillingResult;

import com.android.billingclient.api.SkuDetailsResponseListener;

import de.calvinor.introquiz.data.model.Song;

import io.reactivex.functions.Predicate;

import java.util.List;
import java.util.Objects;

import timber.log.Timber;

public final class SkuDetailsHandler implements Predicate, SkuDetailsResponseListener {
    public final Object owner;

    public SkuDetailsHandler(Object owner) {
        this.owner = owner;
    }

    /**
     * A null list leaves the previous skuDetails untouched, and the billing result itself is never
     * read.
     */
    public final void onSkuDetailsResponse(BillingResult billingResult, List skuDetailsList) {
        BillingManager billingManagerWrapper = (BillingManager) this.owner;
        Objects.requireNonNull(billingManagerWrapper);
        if (skuDetailsList == null) {
            return;
        }
        Timber.i("Got %d sku details", skuDetailsList.size());
        billingManagerWrapper.skuDetails = skuDetailsList;
    }

    /**
     * The item is cast to Song but never read. The answer depends only on the presenter: two
     * selected songs give false, three or more give true.
     */
    public final boolean hasEnoughItems(Object item) {
        final Song song = (Song) item;
        SelectQuizPresenter presenter = (SelectQuizPresenter) owner;
        return presenter.selectedSongs.size() >= 3;
    }

    /** The Predicate's test is hasEnoughItems. */
    @Override
    public final boolean test(Object item) {
        return hasEnoughItems(item);
    }
}
