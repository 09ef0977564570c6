/*
 * Drives premium state for one activity. SKU detail responses store details and prices, then pick
 * the two prices shown for the current sale type. Purchase updates verify each purchase against
 * the manager's key and acknowledge completed ones that are not yet acknowledged. Activation
 * happens once: it persists a preference, sets the static isPremium flag that BillingSetupHandler
 * and showPremiumDialog read, and plays confetti and a sound, shows a snackbar and recolours the
 * drawer item. showPremiumDialog opens a buy or thank-you dialog depending on that flag.
 */
package app.billing;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.aromaticnectarineapps.instagramsaver.R;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.tallalin.android.mediadownloader.manager.premium.PremiumDialog;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import nl.dionsegijn.konfetti.KonfettiView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import unnamed.DeferredActionRunnable;

public final class PremiumManager implements PremiumCallback, SkuDetailsResponseListener, PurchasesUpdatedListener
{
    /**
     * A new instance is made for each PremiumManager, so its instance prices and scope belong to
     * this manager alone, while its static fields are shared app-wide.
     */
    public BillingClientManager billingClientManager;
    public AppCompatActivity activity;
    /**
     * Process-wide flag mirrored into the is_premium preference. onPremiumActivated sets it and
     * BillingSetupHandler clears it, and it gates both activation and which dialog opens.
     */
    public static boolean isPremium;

    public PremiumManager(AppCompatActivity activity)
    {
        this.activity = activity;
        this.billingClientManager = new BillingClientManager();
    }

    @Override
    public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> skuDetailsList)
    {
        Intrinsics.checkNotNullParameter(result, "result");
        // A failed response or a null list leaves every stored detail and price unchanged,
        // including both sale prices.
        if(result.getResponseCode() == 0 && skuDetailsList != null)
        {
            for(SkuDetails sku : skuDetailsList)
            {
                // Each known id stores its details. The base SKUs write static prices, while the
                // discounted ones write this manager's instance prices. Unknown ids are ignored,
                // and a repeated id overwrites the earlier entry.
                switch(sku.getSku())
                {
                    case("monthly"):
                    {
                        BillingClientManager.monthlyDetails = sku;
                        String monthlyPrice = sku.getPrice();
                        Intrinsics.checkNotNullExpressionValue(monthlyPrice, "sku.price");
                        Intrinsics.checkNotNullParameter(monthlyPrice, "<set-?>");
                        BillingClientManager.monthlyPrice = monthlyPrice;
                        break;
                    }
                    case("yearly"):
                    {
                        BillingClientManager.yearlyDetails = sku;
                        String yearlyPrice = sku.getPrice();
                        Intrinsics.checkNotNullExpressionValue(yearlyPrice, "sku.price");
                        Intrinsics.checkNotNullParameter(yearlyPrice, "<set-?>");
                        BillingClientManager.yearlyPrice = yearlyPrice;
                        break;
                    }
                    case("one_time"):
                    {
                        BillingClientManager.oneTimeDetails = sku;
                        String oneTimePrice = sku.getPrice();
                        Intrinsics.checkNotNullExpressionValue(oneTimePrice, "sku.price");
                        Intrinsics.checkNotNullParameter(oneTimePrice, "<set-?>");
                        BillingClientManager.oneTimePrice = oneTimePrice;
                        break;
                    }
                    case("yearly_25"):
                    {
                        BillingClientManager.yearly25Details = sku;
                        String yearly25Price = sku.getPrice();
                        Intrinsics.checkNotNullExpressionValue(yearly25Price, "sku.price");
                        this.billingClientManager.yearly25Price = yearly25Price;
                        break;
                    }
                    case("one_time_20"):
                    {
                        BillingClientManager.oneTime20Details = sku;
                        String oneTime20Price = sku.getPrice();
                        Intrinsics.checkNotNullExpressionValue(oneTime20Price, "sku.price");
                        this.billingClientManager.oneTime20Price = oneTime20Price;
                        break;
                    }
                    case("yearly_50"):
                    {
                        BillingClientManager.yearly50Details = sku;
                        String yearly50Price = sku.getPrice();
                        Intrinsics.checkNotNullExpressionValue(yearly50Price, "sku.price");
                        this.billingClientManager.yearly50Price = yearly50Price;
                        break;
                    }
                    case("one_time_30"):
                    {
                        BillingClientManager.oneTime30Details = sku;
                        String oneTime30Price = sku.getPrice();
                        Intrinsics.checkNotNullExpressionValue(oneTime30Price, "sku.price");
                        this.billingClientManager.oneTime30Price = oneTime30Price;
                        break;
                    }
                }
            }
            // Sale prices are chosen after the loop from the static details. A SKU absent from
            // this response therefore keeps details from an earlier one, and a never-seen SKU
            // becomes the text "null" through String.valueOf. For example, "sale_25" with no
            // one_time_20 details sets salePriceFirst to "null".
            String saleType = SaleBannerInflater.saleType;
            switch(saleType)
            {
                case "sale_25":
                {
                    SkuDetails oneTime20Details = BillingClientManager.oneTime20Details;
                    BillingClientManager.salePriceFirst = String.valueOf(oneTime20Details != null ? oneTime20Details.getPrice() : null);
                    SkuDetails yearly25Details = BillingClientManager.yearly25Details;
                    BillingClientManager.salePriceSecond = String.valueOf(yearly25Details != null ? yearly25Details.getPrice() : null);
                    return;
                }
                case "sale_50":
                {
                    SkuDetails oneTime30Details = BillingClientManager.oneTime30Details;
                    BillingClientManager.salePriceFirst = String.valueOf(oneTime30Details != null ? oneTime30Details.getPrice() : null);
                    SkuDetails yearly50Details = BillingClientManager.yearly50Details;
                    BillingClientManager.salePriceSecond = String.valueOf(yearly50Details != null ? yearly50Details.getPrice() : null);
                    return;
                }
            }
            // No sale running: regular prices
            SkuDetails oneTimeDetails = BillingClientManager.oneTimeDetails;
            BillingClientManager.salePriceFirst = String.valueOf(oneTimeDetails != null ? oneTimeDetails.getPrice() : null);
            SkuDetails yearlyDetails = BillingClientManager.yearlyDetails;
            BillingClientManager.salePriceSecond = String.valueOf(yearlyDetails != null ? yearlyDetails.getPrice() : null);
        }
    }

    /**
     * Acts only while isPremium is false, so repeated verified purchases or setup results do not
     * replay the effects. A null activity skips everything and leaves the flag unset.
     */
    public void onPremiumActivated()
    {
        if(!isPremium && this.activity != null)
        {
            // The preference is written before the static flag is set; apply stores it in the
            // background without blocking.
            this.activity.getApplicationContext().getSharedPreferences("prefs", 0).edit().putBoolean("is_premium", true).apply();
            isPremium = true;

            KonfettiView konfettiView = (KonfettiView) this.activity.findViewById(R.id.viewKonfetti);
            Intrinsics.checkNotNullExpressionValue(konfettiView, "activity!!.findViewById(R.id.viewKonfetti)");

            Intrinsics.checkNotNullParameter(konfettiView, "konfettiView");
            Handler handler = new Handler();
            // The confetti action runs after 500 ms on a Handler bound to the calling thread's
            // looper, so this must run on a thread that has one.
            handler.postDelayed(new DeferredActionRunnable(5, konfettiView), 500L);

            Context mContext = konfettiView.getContext();

            // The player is built with play-when-ready on and repeat off, given a listener that
            // holds it, then passed through a reference holder to the sound launcher.
            Ref.ObjectRef playerRef = new Ref.ObjectRef();
            SimpleExoPlayer player = new SimpleExoPlayer.Builder(mContext).build();
            Intrinsics.checkNotNullExpressionValue(player, "builder.build()");

            player.setPlayWhenReady(true);
            app.audio.PlayerReleaseListener playerListener = new app.audio.PlayerReleaseListener(player);

            player.addListener(playerListener);
            playerRef.element = player;
            player.setRepeatMode(Player.REPEAT_MODE_OFF);

            app.audio.ConfettiSoundKt.launchConfettiSound(mContext, playerRef);

            Snackbar snack = Snackbar.make(this.activity.findViewById(android.R.id.content), this.activity.getApplicationContext().getString(R.string.thank_you_purchase), -1);

            Intrinsics.checkNotNullExpressionValue(snack, "Snackbar.make(activity!!…), Snackbar.LENGTH_SHORT)");
            snack.show();

            NavigationView navView = this.activity.findViewById(R.id.nav_view);

            SpannableString menuTitle = new SpannableString(this.activity.getApplicationContext().getString(R.string.you_are_premium_lowercase));
            String value = "#f39c12";
            int color = Color.parseColor(value);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
            // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE. The colour covers the whole title from index 0
            // to its length.
            menuTitle.setSpan(foregroundColorSpan, 0, menuTitle.length(), 33);

            Intrinsics.checkNotNullExpressionValue(navView, "navView");
            Menu navMenu = navView.getMenu();
            Intrinsics.checkNotNullExpressionValue(navMenu, "navView.menu");
            MenuItem menuItemPremium = navMenu.findItem(R.id.nav_premium);
            Intrinsics.checkNotNullExpressionValue(menuItemPremium, "menuItemPremium");
            menuItemPremium.setTitle(menuTitle);
        }
    }

    /**
     * On code 0 with a list, every purchase is verified in turn. Each verified one in state 1 is
     * acknowledged if needed and calls onPremiumActivated, which acts only the first time. Code 1
     * shows the cancellation snackbar. Any other code, and code 0 with a null list, shows the
     * unexpected-error snackbar.
     */
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        Intrinsics.checkNotNullParameter(result, "result");

        int responseCode = result.getResponseCode();
        if(responseCode == 0 && purchases != null)
        {
            Iterator purchaseIterator = purchases.iterator();
            // The labelled outer loop only resets verified after a verified purchase. The inner
            // break comes back here and resumes the same iterator, so the method leaves the loop
            // only through break purchaseLoop once the iterator is exhausted.
            purchaseLoop:
            while(true)
            {
                boolean verified = false;

                while(true)
                {
                    if(!purchaseIterator.hasNext())
                    {
                        break purchaseLoop;
                    }

                    Purchase purchase = (Purchase) purchaseIterator.next();
                    BillingClientManager manager = this.billingClientManager;
                    PremiumManager listener = this;
                    Intrinsics.checkNotNullParameter(purchase, "purchase");
                    Intrinsics.checkNotNullParameter(listener, "onIsPremiumListener");
                    String originalJson = purchase.getOriginalJson();
                    Intrinsics.checkNotNullExpressionValue(originalJson, "purchase.originalJson");
                    String signature = purchase.getSignature();
                    Intrinsics.checkNotNullExpressionValue(signature, "purchase.signature");

                    // A key containing this text throws on the first purchase, which ends the
                    // method, so no purchase is handled; an empty list never reaches this check.
                    if(StringsKt.contains(manager.publicKey, "CONSTRUCT_YOUR", false))
                    {
                        throw new RuntimeException("Please update your app's public key at: BASE_64_ENCODED_PUBLIC_KEY");
                    }

                    // A key that is not Base64 of a valid X.509 spec raises IOException here. That
                    // leaves verified false, and the loop moves on to the next purchase.
                    try
                    {
                        verified = PurchaseVerifier.verifyPurchase(manager.publicKey, originalJson, signature);
                    } catch(IOException e)
                    {
                        // an unusable key counts as a failed verification
                    }

                    if(verified)
                    {
                        // purchase state 4 means pending
                        int purchaseState = purchase.getPurchaseState();
                        // Only state 1 activates premium. A verified purchase in any other state
                        // is passed over without being acknowledged.
                        if(purchaseState == 1)
                        {
                            // Acknowledgement is handed to a launcher with the manager and a
                            // reference to the params builder, and is skipped when already
                            // acknowledged. Premium is activated either way.
                            if(!purchase.isAcknowledged())
                            {
                                Ref.ObjectRef paramsRef = new Ref.ObjectRef();
                                AcknowledgePurchaseParams.Builder acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder();
                                acknowledgePurchaseParams.setPurchaseToken(purchase.getPurchaseToken());
                                Intrinsics.checkNotNullExpressionValue(acknowledgePurchaseParams, "AcknowledgePurchaseParam…n(purchase.purchaseToken)");
                                paramsRef.element = acknowledgePurchaseParams;
                                HandlePurchaseCoroutineKt.launchHandlePurchase(manager, paramsRef);
                            }

                            this.onPremiumActivated();
                        }
                        break;
                    }
                }
            }
        } else if(responseCode == 1)
        {
            Snackbar snackbar = Snackbar.make(this.activity.findViewById(android.R.id.content), this.activity.getApplicationContext().getString(R.string.purchase_cancelled), -1);
            Intrinsics.checkNotNullExpressionValue(snackbar, "Snackbar.make(activity!!…), Snackbar.LENGTH_SHORT)");
            snackbar.show();
        }
        else
        {
            Snackbar snackbar = Snackbar.make(this.activity.findViewById(android.R.id.content), this.activity.getApplicationContext().getString(R.string.unexpected_purchase_error), -1);
            Intrinsics.checkNotNullExpressionValue(snackbar, "Snackbar.make(activity!!…), Snackbar.LENGTH_SHORT)");
            snackbar.show();
        }

    }

    /**
     * Shows the buy dialog with tag dialog_premium_buy while isPremium is false, and otherwise the
     * thank-you dialog with tag dialog_premium_thank_you, both on the activity's support fragment
     * manager.
     */
    public final void showPremiumDialog()
    {
        FragmentActivity activity = this.activity;
        BillingClientManager billingClientManager = this.billingClientManager;
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(billingClientManager, "billingClientManager");

        if(!isPremium)
        {
            PremiumDialog.PurchasePremiumDialog dialog = new PremiumDialog.PurchasePremiumDialog();

            BillingClientManager buymanager = billingClientManager;
            Intrinsics.checkNotNullParameter(buymanager, "billingClientManager");
            // The buy dialog receives this manager's BillingClientManager, along with its instance
            // prices, through its binding field.
            dialog.binding = buymanager;

            dialog.show(activity.getSupportFragmentManager(), "dialog_premium_buy");
        } else
        {
            PremiumDialog.ThankYouPremiumDialog thankYouDialog = new PremiumDialog.ThankYouPremiumDialog();
            thankYouDialog.show(activity.getSupportFragmentManager(), "dialog_premium_thank_you");
        }
    }
}
