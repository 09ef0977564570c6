/*
 * Holds shared sale state and builds the sale badge view. Static fields hold the sale type, which
 * the billing classes switch on to pick prices, and badge texts used here. They start as no sale,
 * type "none", end time -1 and empty texts. inflateSaleView fills a badge for a yearly or one-time
 * offer with its badge text and the regular price struck through.
 */
package app.billing;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aromaticnectarineapps.instagramsaver.R;

import kotlin.jvm.internal.Intrinsics;

public final class SaleBannerInflater
{
    public static CountDownTimer saleTimer;
    public static boolean saleActive;
    public static long saleEndTime;
    public static String saleType;

    public static String saleTitle;
    public static String yearlyBadgeText;
    public static String oneTimeBadgeText;

    public static final SaleBannerInflater INSTANCE = new SaleBannerInflater();

    static
    {
        saleActive = false;
        saleEndTime = -1L;
        saleType = "none";
        saleTitle = "";
        yearlyBadgeText = "";
        oneTimeBadgeText = "";
    }

    /**
     * Inflates without a parent. A type other than yearly or one_time keeps the texts as inflated
     * but still applies the strike-through.
     */
    public static View inflateSaleView(Context context, String typeRecipe)
    {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(typeRecipe, "type");
        View view = LayoutInflater.from(context).inflate(R.layout.view_sale_premium, null, false);

        // id follows each required child as it is looked up in order, so the error below names the
        // first one missing.
        int id = R.id.sale_img;
        ImageView saleImage = view.findViewById(R.id.sale_img);
        if (saleImage != null) {
            id = R.id.sale_layout;
            FrameLayout saleLayout = (FrameLayout) view.findViewById(R.id.sale_layout);
            if (saleLayout != null) {
                id = R.id.sale_percentage;
                TextView textSalePercentage = (TextView) view.findViewById(R.id.sale_percentage);
                if (textSalePercentage != null) {
                    id = R.id.text_price_old;
                    TextView textPriceOld = (TextView) view.findViewById(R.id.text_price_old);
                    if (textPriceOld != null)
                    {
                        // The root is returned cast to ConstraintLayout, so the layout root must
                        // be that type or a ClassCastException follows.
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        Intrinsics.checkNotNullExpressionValue(textPriceOld, "layoutPremiumSaleBinding.textPriceOld");
                        Intrinsics.checkNotNullExpressionValue(textSalePercentage, "layoutPremiumSaleBinding.salePercentage");
                        if (Intrinsics.areEqual(typeRecipe, "yearly"))
                        {
                            textSalePercentage.setText(yearlyBadgeText);
                            // The price is padded with a space on each side, e.g. " $ 9.99 "
                            // before any query updates it.
                            textPriceOld.setText(" " + BillingClientManager.yearlyPrice + " ");
                        } else if (Intrinsics.areEqual(typeRecipe, "one_time"))
                        {
                            textSalePercentage.setText(oneTimeBadgeText);
                            textPriceOld.setText(" " + BillingClientManager.oneTimePrice + " ");
                        }

                        // strike-through, anti-aliased
                        textPriceOld.setPaintFlags(17);
                        return constraintLayout;
                    }
                }
            }
        }

        // Reached only when a lookup returned null; id then holds that view, and its full resource
        // name ends the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
