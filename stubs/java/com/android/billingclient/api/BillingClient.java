/*
 * STAND-IN for Google Play Billing (com.android.billingclient:billing 3.x; no Play Store here):
 * the members the app calls. The connection succeeds, SKU details come from the catalogue below,
 * nothing is owned and every purchase flow ends as cancelled by the user (unpaid). Only a test's
 * own call to the TEST HOOK addTestPurchase puts a purchase there. Callbacks arrive on the main
 * thread, as with the real library.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {
    /** the stand-in's own catalogue: sku -> {type, price} */
    private static final Map<String, String[]> CATALOGUE = new LinkedHashMap<>();
    static {
        CATALOGUE.put("one_time", new String[] {"inapp", "$ 19.99"});
        CATALOGUE.put("one_time_20", new String[] {"inapp", "$ 15.99"});
        CATALOGUE.put("one_time_30", new String[] {"inapp", "$ 13.99"});
        CATALOGUE.put("monthly", new String[] {"subs", "$ 1.49"});
        CATALOGUE.put("yearly", new String[] {"subs", "$ 9.99"});
        CATALOGUE.put("yearly_25", new String[] {"subs", "$ 7.50"});
        CATALOGUE.put("yearly_50", new String[] {"subs", "$ 4.99"});
    }

    /** purchases a test made available (sku type, purchase); empty unless a test adds one */
    private static final List<Object[]> testPurchases = new ArrayList<>();
    private static final List<Purchase> owned = new ArrayList<>();

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * TEST HOOK, for tests only: the next purchase flow for this purchase's "productId" answers
     * with it instead of "cancelled", and from then on it is owned.
     */
    public static synchronized void addTestPurchase(String skuType, Purchase purchase) {
        testPurchases.add(new Object[] {skuType, purchase});
    }

    /** TEST HOOK, for tests only: back to nothing owned and nothing to buy. */
    public static synchronized void clearTestPurchases() {
        testPurchases.clear();
        owned.clear();
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        main.post(() -> stateListener.onBillingSetupFinished(new BillingResult(0)));
    }

    public void endConnection() {
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        List<Purchase> list = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (Purchase p : owned) {
                if (skuType.equals(p.skuType)) list.add(p);
            }
        }
        return new Purchase.PurchasesResult(new BillingResult(0), list);
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        List<Purchase> result = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (Object[] entry : testPurchases) {
                Purchase p = (Purchase) entry[1];
                if (result.isEmpty() && p.getSku().equals(params.getSkuDetails().getSku())) {
                    p.skuType = (String) entry[0];
                    result.add(p);
                }
            }
            testPurchases.removeIf(entry -> result.contains(entry[1]));
            owned.addAll(result);
        }
        main.post(() -> listener.onPurchasesUpdated(new BillingResult(result.isEmpty() ? 1 : 0),
                result.isEmpty() ? null : result));
        return new BillingResult(0);
    }

    /** what the ktx querySkuDetails answers: the catalogue's entries of that type that were asked */
    SkuDetailsResult skuDetailsFor(SkuDetailsParams params) {
        List<SkuDetails> list = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            String[] entry = CATALOGUE.get(sku);
            if (entry != null && entry[0].equals(params.getSkuType())) {
                list.add(new SkuDetails("{\"productId\":\"" + sku + "\",\"type\":\"" + entry[0]
                        + "\",\"price\":\"" + entry[1] + "\"}"));
            }
        }
        return new SkuDetailsResult(new BillingResult(0), list);
    }

    /** what the ktx acknowledgePurchase answers: OK for an owned purchase's token, else 8 (not owned) */
    BillingResult acknowledge(AcknowledgePurchaseParams params) {
        synchronized (BillingClient.class) {
            for (Purchase p : owned) {
                if (p.getPurchaseToken().equals(params.getPurchaseToken())) return new BillingResult(0);
            }
        }
        return new BillingResult(8);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
