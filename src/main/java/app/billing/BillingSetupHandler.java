/*
 * Reacts to the end of a billing connection attempt. On success it queues detail queries for three
 * one-time SKUs and four subscriptions, then reads the purchases owned of both kinds from the
 * shared static client. It either grants premium through the callback, or revokes it when both
 * lists are present and none verifies. On failure it only fills the two sale prices from the
 * manager's instance values for the current sale type. The callback is always cast to
 * PremiumManager, so any other implementation fails here.
 */
package app.billing;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetailsParams;
import com.aromaticnectarineapps.instagramsaver.R;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BillingSetupHandler implements BillingClientStateListener {
    public final PremiumCallback premiumCallback;
    public final BillingClientManager billingManager;

    public BillingSetupHandler(BillingClientManager billingManager, PremiumCallback premiumCallback) {
        this.billingManager = billingManager;
        this.premiumCallback = premiumCallback;
    }

    /**
     * Stops at the first purchase whose JSON and signature verify against the manager's key.
     * Purchases in state 2 are skipped without a check, and a null or empty list gives false.
     */
    private boolean hasVerifiedPurchase(List<? extends Purchase> purchases) {
        if (purchases == null) {
            return false;
        }
        for (Purchase purchase : purchases) {
            // purchase state 4 means pending
            if (purchase.getPurchaseState() == 2) {
                continue;
            }
            try {
                if (PurchaseVerifier.verifyPurchase(this.billingManager.publicKey, purchase.getOriginalJson(), purchase.getSignature())) {
                    return true;
                }
            } catch (IOException e) {
                // an unusable key counts as a failed verification
            }
        }
        return false;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");

        // Response code 0 is success. Every other code skips all queries and only adjusts sale
        // prices in the else branch.
        if (billingResult.getResponseCode() == 0) {
            ArrayList<String> oneTimeList = new ArrayList<>();
            oneTimeList.add("one_time");
            oneTimeList.add("one_time_20");
            oneTimeList.add("one_time_30");
            SkuDetailsParams.Builder oneTimeParams = SkuDetailsParams.newBuilder();
            oneTimeParams.setSkusList(new ArrayList<>(oneTimeList));
            oneTimeParams.setType("inapp");
            // The query is handed to a launcher that receives the manager, which owns the IO
            // scope. This method does not wait for it, and the subscription query below is built
            // the same way with type subs.
            QuerySkuOneTimeCoroutineKt.launchQuerySkuOneTime(this.billingManager, oneTimeParams);

            ArrayList<String> subsList = new ArrayList<>();
            subsList.add("monthly");
            subsList.add("yearly");
            subsList.add("yearly_25");
            subsList.add("yearly_50");
            SkuDetailsParams.Builder subsParams = SkuDetailsParams.newBuilder();
            subsParams.setSkusList(new ArrayList<>(subsList));
            subsParams.setType("subs");
            QuerySkuSubsCoroutineKt.launchQuerySkuSubs(this.billingManager, subsParams);

            // The client is read from the static field each time. An unset client raises an
            // uninitialized-property exception naming billingClient, not a bare
            // NullPointerException.
            BillingClient billingClient = BillingClientManager.billingClient;
            if (billingClient == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                throw null;
            }
            Purchase.PurchasesResult inAppResult = billingClient.queryPurchases("inapp");
            Intrinsics.checkNotNullExpressionValue(inAppResult, "billingClient.queryPurch…lingClient.SkuType.INAPP)");

            BillingClient billingClient1 = BillingClientManager.billingClient;
            if (billingClient1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                throw null;
            }
            Purchase.PurchasesResult subsResult = billingClient1.queryPurchases("subs");
            Intrinsics.checkNotNullExpressionValue(subsResult, "billingClient.queryPurch…llingClient.SkuType.SUBS)");

            List<? extends Purchase> subsPurchases = subsResult.getPurchasesList();
            List<? extends Purchase> inAppPurchases = inAppResult.getPurchasesList();
            // Subscriptions are checked before in-app purchases. One verified purchase in either
            // list grants premium and returns, so nothing is revoked in that case.
            if (hasVerifiedPurchase(subsPurchases) || hasVerifiedPurchase(inAppPurchases)) {
                ((PremiumManager) this.premiumCallback).onPremiumActivated();
                return;
            }

            // With either list null the stored state stays as it is. Revoking happens only when
            // both lists exist and neither holds a verified purchase, including when both are
            // empty.
            if (subsPurchases == null || inAppPurchases == null) {
                return;
            }

            // Neither purchases nor subscriptions are left: take premium back
            PremiumManager premiumManager = (PremiumManager) this.premiumCallback;
            // Runs only while premium is on, so a repeated setup shows the notice once. It clears
            // the is_premium preference and the static flag, shows a short snackbar, and resets
            // the drawer item title to the buy text.
            if (PremiumManager.isPremium) {
                Activity activity = premiumManager.activity;
                activity.getApplicationContext().getSharedPreferences("prefs", 0).edit()
                        .putBoolean("is_premium", false).apply();
                PremiumManager.isPremium = false;
                View content = activity.findViewById(android.R.id.content);
                Snackbar snackbar = Snackbar.make(content,
                        activity.getApplicationContext().getString(R.string.premium_sub_ended), -1);
                snackbar.show();
                NavigationView navView = (NavigationView) activity.findViewById(R.id.nav_view);
                Menu menu = navView.getMenu();
                MenuItem menuItemPremium = menu.findItem(R.id.nav_premium);
                menuItemPremium.setTitle(activity.getApplicationContext().getString(R.string.get_premium));
            }
        } else {
            // Picks sale prices without any live query. For example "sale_50" gives "$ 13.99" and
            // "$ 4.99" while the instance defaults are unchanged. Any other value, such as the
            // default "none", leaves both static sale prices as they are.
            switch (SaleBannerInflater.saleType) {
                case "sale_50": {
                    BillingClientManager.salePriceFirst = this.billingManager.oneTime30Price;
                    BillingClientManager.salePriceSecond = this.billingManager.yearly50Price;
                    break;
                }
                case "sale_25": {
                    BillingClientManager.salePriceFirst = this.billingManager.oneTime20Price;
                    BillingClientManager.salePriceSecond = this.billingManager.yearly25Price;
                    break;
                }
            }
        }
    }

    /** Nothing to do: the next start connects again. */
    @Override
    public void onBillingServiceDisconnected() {
    }
}
