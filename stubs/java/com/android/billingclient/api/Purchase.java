/*
 * STAND-IN for Play Billing's Purchase (see BillingClient): read from the purchase JSON and its
 * signature. States: 1 purchased, 2 pending (JSON purchaseState 4).
 */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Unlike Play Billing 3.x, getSku is package-private here, and PurchasesResult has no
 * getBillingResult or getResponseCode, so callers can read only its purchase list.
 */
public final class Purchase {
    private final String originalJson;
    private final String signature;
    private final JSONObject json;
    /** "inapp" or "subs", set when a test's purchase becomes owned */
    String skuType;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        this.json = new JSONObject(jsonPurchaseInfo);
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    String getSku() {
        return json.optString("productId");
    }

    public int getPurchaseState() {
        return json.optInt("purchaseState", 1) == 4 ? 2 : 1;
    }

    public boolean isAcknowledged() {
        return json.optBoolean("acknowledged", true);
    }

    public String getPurchaseToken() {
        return json.optString("token", json.optString("purchaseToken"));
    }

    public static final class PurchasesResult {
        private final BillingResult billingResult;
        private final List<Purchase> purchases;

        PurchasesResult(BillingResult billingResult, List<Purchase> purchases) {
            this.billingResult = billingResult;
            this.purchases = purchases;
        }

        public List<Purchase> getPurchasesList() {
            return purchases;
        }
    }
}
