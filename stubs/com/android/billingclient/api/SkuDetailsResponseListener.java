package com.android.billingclient.api;

import billing.BillingResult;

import java.util.List;

/** Plain stand-in for Play Billing's listener of a sku details query. */
public interface SkuDetailsResponseListener {

    void onSkuDetailsResponse(BillingResult billingResult, List skuDetailsList);
}
