/*
 * Starts a purchase when the user taps a row in the buy-notes list. The row position is mapped to
 * a Product, and that product's SkuDetails are looked up in the BillingManager. A single-item
 * PurchaseFlowParams is built and checked against the billing client's capability flags. The
 * request is packed into a Bundle and run as a buy-intent task on the client, with a wait of up to
 * five seconds. A successful response's PendingIntent goes to ProxyBillingActivity; every other
 * path reports a BillingOutcome through the client, and the dialog is dismissed unless an
 * IllegalArgumentException escapes.
 */
package app.animation;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

import billing.BillingOutcome;
import billing.BillingOutcomes;
import billing.BuyIntentTask;
import billing.LegacyBuyIntentTask;
import billing.PlayBillingClient;
import billing.PurchaseFlowParams;
import billingutil.BillingLogger;
import quiz.logic.BillingManager;
import shop.Product;

/**
 * Row-click listener for BuyNotesDialog's list; it keeps the owning dialog fragment so that it can
 * reach the BillingManager and the Activity when the tap happens.
 */
public final class BuyItemClickListener implements DialogInterface.OnClickListener {
    public final BuyNotesDialog fragment;

    public BuyItemClickListener(final BuyNotesDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final BuyNotesDialog fragment = this.fragment;
        final BillingManager billing = fragment.billing;
        final Activity activity = fragment.getActivity();
        // which is the row position and indexes Product.values() directly, so row order must match
        // BuyNotesAdapter, which also lists the rows in Product.values() order.
        final Product purchase = Product.values()[which];

        SkuDetails skuDetails = null;
        // Linear search for the first loaded SkuDetails whose a() equals the product's sku;
        // skuDetails stays null if nothing was loaded or no entry matches.
        for (int index = 0; index < billing.skuDetails.size(); index++) {
            if (purchase.sku.equals(billing.skuDetails.get(index).a())) {
                skuDetails = billing.skuDetails.get(index);
                break;
            }
        }

        // every failed step reports its result and leaves this block, the dialog is dismissed afterwards
        launch:
        {
            // Without details no purchase can start, so only the listener is told, and the dialog
            // still closes below.
            if (skuDetails == null) {
                billing.listener.onSkuDetailsMissing();
            } else {
                // The flow carries a list; here it holds only the found entry, and the checks that
                // follow enforce the rules for a list of any length.
                final ArrayList<SkuDetails> detailsList = new ArrayList<>();
                detailsList.add(skuDetails);
                if (detailsList.isEmpty()) {
                    throw new IllegalArgumentException("SkuDetails must be provided.");
                }
                final int size = detailsList.size();
                for (int i = 0; i < size; i++) {
                    if (detailsList.get(i) == null) {
                        throw new IllegalArgumentException("SKU cannot be null.");
                    }
                }
                // With several entries, each must share the first entry's b() value and its c()
                // value. If either side of a pair has b() equal to "play_pass_subs", the
                // comparison is skipped for that pair.
                if (detailsList.size() > 1) {
                    final SkuDetails first = detailsList.get(0);
                    final String type = first.b();
                    final int typeCount = detailsList.size();
                    for (int i = 0; i < typeCount; i++) {
                        final SkuDetails other = detailsList.get(i);
                        if (!type.equals("play_pass_subs") && !other.b().equals("play_pass_subs")
                                && !type.equals(other.b())) {
                            throw new IllegalArgumentException("SKUs should have the same type.");
                        }
                    }
                    final String packageName = first.c();
                    final int packageCount = detailsList.size();
                    for (int i = 0; i < packageCount; i++) {
                        final SkuDetails other = detailsList.get(i);
                        if (!type.equals("play_pass_subs") && !other.b().equals("play_pass_subs")
                                && !packageName.equals(other.c())) {
                            throw new IllegalArgumentException("All SKUs must have the same package name.");
                        }
                    }
                }
                // hasSkuPackageName is the only field that depends on the data: it is true when
                // the first entry's c() is non-empty. Because the other fields keep their
                // defaults, it alone decides whether the extra-params capability check below
                // applies.
                final PurchaseFlowParams params = new PurchaseFlowParams();
                params.hasSkuPackageName = !detailsList.get(0).c().isEmpty();
                params.accountId = null;
                params.obfuscatedProfileId = null;
                params.oldSkuPurchaseToken = null;
                params.prorationMode = 0;
                params.skuDetailsList = detailsList;
                params.vrPurchaseFlow = false;

                // Assumes the manager's client is a PlayBillingClient; a client that is not ready
                // reports DISCONNECTED and nothing is built.
                final PlayBillingClient client = (PlayBillingClient) billing.billingClient;
                if (!client.isReady()) {
                    client.reportResult(BillingOutcomes.DISCONNECTED);
                } else {
                    final ArrayList<SkuDetails> flowDetails = new ArrayList<>();
                    flowDetails.addAll(params.skuDetailsList);
                    final SkuDetails firstDetails = flowDetails.get(0);
                    final String skuType = firstDetails.b();
                    // Capability checks run in order, and the first unmet one reports its outcome:
                    // subscriptions for a "subs" type, then extra params when any non-default
                    // field is set, then multi-item support. Example: hasSkuPackageName true on a
                    // client without extraParamsSupported yields EXTRA_PARAMS_UNSUPPORTED.
                    if (skuType.equals("subs") && !client.subscriptionsSupported) {
                        BillingLogger.warn("BillingClient", "Current client doesn't support subscriptions.");
                        client.reportResult(BillingOutcomes.SUBSCRIPTIONS_UNSUPPORTED);
                    } else if ((params.vrPurchaseFlow || params.accountId != null || params.obfuscatedProfileId != null
                            || params.prorationMode != 0 || params.hasSkuPackageName) && !client.extraParamsSupported) {
                        BillingLogger.warn("BillingClient", "Current client doesn't support extra params for buy intent.");
                        client.reportResult(BillingOutcomes.EXTRA_PARAMS_UNSUPPORTED);
                    } else if (flowDetails.size() > 1 && !client.multiItemSupported) {
                        BillingLogger.warn("BillingClient", "Current client doesn't support multi-item purchases.");
                        client.reportResult(BillingOutcomes.MULTI_ITEM_UNSUPPORTED);
                    } else {
                        // Joins the entries' toString() values with ", " for the log messages
                        // only; with one entry no separator is added.
                        String skuList = "";
                        for (int i = 0; i < flowDetails.size(); i++) {
                            skuList = skuList + flowDetails.get(i);
                            if (i < flowDetails.size() - 1) {
                                skuList = skuList.concat(", ");
                            }
                        }
                        BillingLogger.verbose("BillingClient",
                                "Constructing buy intent for " + skuList + ", item type: " + skuType);
                        final Future future;
                        // Clients that support extra params get the full Bundle request through
                        // BuyIntentTask. Other clients use LegacyBuyIntentTask, which receives
                        // only the first entry and its type.
                        if (client.extraParamsSupported) {
                            final boolean api9Supported = client.api9Supported;
                            final boolean pendingPurchasesEnabled = client.pendingPurchasesEnabled;
                            final String libraryVersion = client.libraryVersion;
                            final Bundle extraParams = new Bundle();
                            // The library version is always sent; each optional key below is added
                            // only when its value is set, so unset values are absent rather than
                            // empty.
                            extraParams.putString("playBillingLibraryVersion", libraryVersion);
                            final int prorationMode = params.prorationMode;
                            if (prorationMode != 0) {
                                extraParams.putInt("prorationMode", prorationMode);
                            }
                            if (!TextUtils.isEmpty(params.accountId)) {
                                extraParams.putString("accountId", params.accountId);
                            }
                            if (!TextUtils.isEmpty(params.obfuscatedProfileId)) {
                                extraParams.putString("obfuscatedProfileId", params.obfuscatedProfileId);
                            }
                            if (params.vrPurchaseFlow) {
                                extraParams.putBoolean("vr", true);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                extraParams.putStringArrayList("skusToReplace",
                                        new ArrayList<>(Arrays.asList(new String[]{null})));
                            }
                            if (!TextUtils.isEmpty(params.oldSkuPurchaseToken)) {
                                extraParams.putString("oldSkuPurchaseToken", params.oldSkuPurchaseToken);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                extraParams.putString("oldSkuPurchaseId", null);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                extraParams.putString("paymentsPurchaseParams", null);
                            }
                            // Pending purchases are flagged only when the client has both
                            // api9Supported and pendingPurchasesEnabled.
                            if (api9Supported && pendingPurchasesEnabled) {
                                extraParams.putBoolean("enablePendingPurchases", true);
                            }
                            // The offer lists stay index-aligned with flowDetails, because each
                            // entry adds exactly one element, an empty string or zero when the
                            // value is missing. skuDetailsTokens differs and collects only
                            // non-empty tokens. The has-flags record whether any entry had a
                            // value, so each list is sent only if at least one element is
                            // meaningful.
                            final ArrayList<String> detailsTokens = new ArrayList<>();
                            final ArrayList<String> offerIdTokens = new ArrayList<>();
                            final ArrayList<String> offerIds = new ArrayList<>();
                            final ArrayList<Integer> offerTypes = new ArrayList<>();
                            final ArrayList<String> serializedDocIds = new ArrayList<>();
                            final int detailsCount = flowDetails.size();
                            boolean hasOfferIdToken = false;
                            boolean hasOfferId = false;
                            boolean hasOfferType = false;
                            boolean hasSerializedDocId = false;
                            for (int i = 0; i < detailsCount; i++) {
                                final SkuDetails details = flowDetails.get(i);
                                if (!details.b.optString("skuDetailsToken").isEmpty()) {
                                    detailsTokens.add(details.b.optString("skuDetailsToken"));
                                }
                                // offer_id_token comes from parsing details.a as JSON, while the
                                // other values are read from details.b. A parse failure leaves the
                                // token empty, so that entry does not set hasOfferIdToken.
                                final String originalJson = details.a;
                                String offerIdToken = "";
                                try {
                                    offerIdToken = new JSONObject(originalJson).optString("offer_id_token");
                                } catch (JSONException ignored) {
                                    // keeps the empty token
                                }
                                final String offerId = details.b.optString("offer_id");
                                final int offerType = details.b.optInt("offer_type");
                                final String serializedDocId = details.b.optString("serializedDocid");
                                offerIdTokens.add(offerIdToken);
                                hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                offerIds.add(offerId);
                                hasOfferId |= !TextUtils.isEmpty(offerId);
                                offerTypes.add(Integer.valueOf(offerType));
                                hasOfferType |= offerType != 0;
                                hasSerializedDocId |= !TextUtils.isEmpty(serializedDocId);
                                serializedDocIds.add(serializedDocId);
                            }
                            if (!detailsTokens.isEmpty()) {
                                extraParams.putStringArrayList("skuDetailsTokens", detailsTokens);
                            }
                            // An offer token on a client that cannot send one aborts the whole
                            // purchase with OFFER_ID_TOKEN_UNSUPPORTED instead of dropping the
                            // token.
                            if (hasOfferIdToken) {
                                if (!client.offerIdTokenSupported) {
                                    client.reportResult(BillingOutcomes.OFFER_ID_TOKEN_UNSUPPORTED);
                                    break launch;
                                }
                                extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                            }
                            if (hasOfferId) {
                                extraParams.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                            }
                            if (hasOfferType) {
                                extraParams.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                            }
                            if (hasSerializedDocId) {
                                extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                            }
                            // Recomputed from the first entry; together with
                            // skuPackageNameSupported it picks the request version below.
                            final boolean hasSkuPackageName;
                            if (!TextUtils.isEmpty(firstDetails.c())) {
                                extraParams.putString("skuPackageName", firstDetails.c());
                                hasSkuPackageName = true;
                            } else {
                                hasSkuPackageName = false;
                            }
                            if (!TextUtils.isEmpty(null)) {
                                extraParams.putString("accountName", null);
                            }
                            // The first entry travels as the primary item, so only entries from
                            // index 1 onward are listed as additional, with their types at the
                            // same indices.
                            if (flowDetails.size() > 1) {
                                final ArrayList<String> additionalSkus = new ArrayList<>(flowDetails.size() - 1);
                                final ArrayList<String> additionalSkuTypes = new ArrayList<>(flowDetails.size() - 1);
                                for (int i = 1; i < flowDetails.size(); i++) {
                                    additionalSkus.add(flowDetails.get(i).a());
                                    additionalSkuTypes.add(flowDetails.get(i).b());
                                }
                                extraParams.putStringArrayList("additionalSkus", additionalSkus);
                                extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                            }
                            // When the launching Activity's intent carries a PROXY_PACKAGE extra,
                            // its name and installed versionName are forwarded. If the package is
                            // not installed, the text "package not found" is sent instead of
                            // failing.
                            if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                                final String proxyPackage = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                                extraParams.putString("proxyPackage", proxyPackage);
                                try {
                                    extraParams.putString("proxyPackageVersion",
                                            client.context.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                } catch (PackageManager.NameNotFoundException ignored) {
                                    extraParams.putString("proxyPackageVersion", "package not found");
                                }
                            }
                            // The version passed to BuyIntentTask is chosen by capability. It is
                            // 15 when package names are supported and present, else 9 when
                            // api9Supported, else 7 for a VR flow or 6. Example:
                            // skuPackageNameSupported true but an empty c() falls through to 9 if
                            // api9Supported is set.
                            final int apiVersion;
                            if (client.skuPackageNameSupported && hasSkuPackageName) {
                                apiVersion = 15;
                            } else if (client.api9Supported) {
                                apiVersion = 9;
                            } else {
                                apiVersion = params.vrPurchaseFlow ? 7 : 6;
                            }
                            // Both branches schedule their task on the client with the same 5000
                            // ms limit and the client's handler.
                            future = client.executeAsync(
                                    new BuyIntentTask(client, apiVersion, firstDetails, skuType, params, extraParams),
                                    5000L, null, client.handler);
                        } else {
                            future = client.executeAsync(new LegacyBuyIntentTask(client, firstDetails, skuType),
                                    5000L, null, client.handler);
                        }
                        try {
                            // Blocks the click thread for up to 5000 ms waiting for the task's
                            // Bundle. Response code 0 means success; any other code is reported as
                            // a new BillingOutcome carrying that code.
                            final Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                            final int responseCode = BillingLogger.getResponseCode(response, "BillingClient");
                            BillingLogger.getDebugMessage(response, "BillingClient");
                            if (responseCode != 0) {
                                BillingLogger.warn("BillingClient",
                                        "Unable to buy item, Error response code: " + responseCode);
                                final BillingOutcome outcome = new BillingOutcome();
                                outcome.responseCode = responseCode;
                                client.reportResult(outcome);
                                break launch;
                            }
                            // ProxyBillingActivity receives the PendingIntent under the BUY_INTENT
                            // extra and takes over from here.
                            final Intent intent = new Intent(activity, ProxyBillingActivity.class);
                            intent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                            activity.startActivity(intent);
                        } catch (TimeoutException | CancellationException e) {
                            BillingLogger.warn("BillingClient",
                                    "Time out while launching billing flow: ; for sku: " + skuList + "; try to reconnect");
                            client.reportResult(BillingOutcomes.TIMED_OUT);
                            break launch;
                        } catch (Exception e) {
                            BillingLogger.warn("BillingClient",
                                    "Exception while launching billing flow: ; for sku: " + skuList + "; try to reconnect");
                            client.reportResult(BillingOutcomes.DISCONNECTED);
                            break launch;
                        }
                        final BillingOutcome result = BillingOutcomes.OK;
                    }
                }
            }
        }

        // Reached after success or after any reported failure; the IllegalArgumentExceptions above
        // propagate past it.
        dialog.dismiss();
    }
}
