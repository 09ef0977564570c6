/*
 * Holds billing state used across the app. Each instance carries its own IO-dispatched coroutine
 * scope, verification key and discounted-price defaults. The static fields hold the SKU details
 * and display prices, which start from fixed literals until a SKU details response replaces them.
 */
package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class BillingClientManager
{
    /**
     * Base64 RSA key that BillingSetupHandler and PremiumManager pass to PurchaseVerifier for
     * every purchase they check.
     */
    public final String publicKey;
    public final CoroutineScope scope;

    public BillingClientManager()
    {
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        this.publicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
    }

    /**
     * Read by SaleBannerInflater as the struck-through regular price, and overwritten by
     * PremiumManager.onSkuDetailsResponse when the one_time and yearly details arrive.
     */
    public static String oneTimePrice = "$ 19.99";
    public static String yearlyPrice = "$ 9.99";

    public static SkuDetails oneTimeDetails;
    public static SkuDetails monthlyDetails;
    public static SkuDetails yearlyDetails;
    public static SkuDetails oneTime20Details;
    public static SkuDetails yearly25Details;
    public static SkuDetails oneTime30Details;
    public static SkuDetails yearly50Details;
    public static String salePriceFirst = "$ 19.99";
    public static String salePriceSecond = "$ 9.99";
    public static String monthlyPrice = "$ 1.49";

    /**
     * Instance prices for the discounted SKUs. BillingSetupHandler copies them into the static
     * sale prices when setup fails, so a failed connection shows these defaults or the last
     * queried values.
     */
    public String oneTime20Price = "$ 15.99";
    public String oneTime30Price = "$ 13.99";
    public String yearly25Price = "$ 7.50";
    public String yearly50Price = "$ 4.99";

    /**
     * Must be assigned before a successful setup finishes. If it is still null,
     * BillingSetupHandler raises an uninitialized-property exception.
     */
    public static BillingClient billingClient;
}
