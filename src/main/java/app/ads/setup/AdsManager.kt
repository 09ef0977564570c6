/*
 * Sets up ads for users who are not premium and have a network connection: it loads native ads,
 * fills them into a card styled like the app's own items, and limits how often interstitials
 * appear. An instance holds the current activity and two counters. initAds configures the mobile
 * ads SDK, starts it and a remote config fetch, and hands this manager to their listeners. It then
 * calls initSdks, which starts IronSource interstitials. showInterstitialAd counts its calls and
 * shows an interstitial once the count reaches the threshold and one is ready. The companion
 * functions need no instance.
 */
package app.ads.setup

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import app.billing.PremiumManager
import app.utils.afterSdkInit
import app.utils.getTimeAgo

import com.aromaticnectarineapps.instagramsaver.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.ironsource.mediationsdk.IronSource

import kotlin.random.Random

import unnamed.ClickActionListener
import unnamed.ClickActionListener2
import unnamed.SessionTimeoutConfig

class AdsManager(activity : AppCompatActivity) {

    /** A view model that outlives its activity is handed the new one by its screen. */
    var activity = activity

    /**
     * Starts at 100, which is above the starting threshold of 5, so the first showInterstitialAd
     * call can show an ad if one is ready.
     */
    var adCallCounter: Long = 1 * 100
    /**
     * Grows by one after each shown ad. After a show at 5, the counter is 0 and the threshold is
     * 6, so six calls only count up and the seventh can show.
     */
    @JvmField var adCallThreshold: Long = 1 * 5

    /** initAds is called on every list change; the SDKs are set up once. */
    private var sdksStarted = false

    companion object {

        /** Requests one native ad; the callback gets it. */
        @JvmStatic
        fun loadNativeAd(activity: AppCompatActivity, callback: AdLoadedCallback) {
            // Uses the application context, so the loader holds no reference to the activity. The
            // loaded ad reaches the callback through AdLoadedListener.
            AdLoader.Builder(activity.applicationContext, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
                .forUnifiedNativeAd(AdLoadedListener(callback))
                .withNativeAdOptions(NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_BOTTOM_RIGHT).build())
                .withAdListener(DefaultAdListener())
                .build()
                .loadAd(AdRequest.Builder().build())
        }

        /**
         * Fills the card's views from the ad's assets and registers each view as an asset.
         * setNativeAd runs last, after every asset view is set.
         */
        @JvmStatic
        fun bindNativeAd(unifiedNativeAd: UnifiedNativeAd, unifiedNativeAdView: UnifiedNativeAdView, activity : AppCompatActivity) {
            val mContext = unifiedNativeAdView.context

            // Joins the bold advertiser, headline and body into one text for the header_body view.
            val content = SpannableStringBuilder()


            val advertiserView: TextView = unifiedNativeAdView.findViewById(R.id.advertiser)

            if (unifiedNativeAd.advertiser != null) {
                advertiserView.text = unifiedNativeAd.advertiser
                advertiserView.visibility = View.VISIBLE
                val orig = "<b>" + unifiedNativeAd.advertiser + "</b> "
                val spanned = HtmlCompat.fromHtml(orig, HtmlCompat.FROM_HTML_MODE_LEGACY)
                val decoded = SpannableString(spanned)
                content.append(decoded)
            } else {
                // The view's visibility is left as the layout set it.
                advertiserView.text = "Advertiser"
            }
            unifiedNativeAdView.advertiserView = advertiserView

            if (unifiedNativeAd.headline != null) {
                content.append(unifiedNativeAd.headline)
            }

            if (unifiedNativeAd.body != null) {
                // The line break goes in only when there is both a headline and a body.
                if (unifiedNativeAd.headline != null) {
                    content.append('\n')
                }
                content.append(unifiedNativeAd.body)
            }

            val headerBodyView = unifiedNativeAdView.findViewById<TextView>(R.id.header_body)

            // With an advertiser but no headline or body, the view is hidden even though content
            // holds the advertiser name.
            if (unifiedNativeAd.headline != null || unifiedNativeAd.body!= null) {
                val cs = SpannedString.valueOf(content)
                headerBodyView.text = cs
            } else {
                headerBodyView.visibility = View.GONE
            }


            unifiedNativeAdView.bodyView = headerBodyView


            val icon = unifiedNativeAd.icon
            val iconView = unifiedNativeAdView.findViewById<ImageView>(R.id.ad_app_icon)



            // Glide crops the icon to a circle and shows the placeholder while loading and the
            // error image on failure.
            if (icon != null) {
                Glide.with(mContext)
                        .load(icon.drawable)
                        .apply(RequestOptions.circleCropTransform())
                        .apply(RequestOptions().placeholder(R.drawable.loading_animation).error(R.drawable.ic_broken_image))
                        .into(iconView)
            } else {
                // No icon: tint the default user icon with a random color
                val drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_user)
                val colors = listOf("#16a085", "#27ae60", "#2980b9", "#8e44ad", "#2c3e50", "#f39c12",
                        "#d35400", "#c0392b")
                // Picks one of the eight colors, with an index from 0 to 7.
                val index = Random.nextInt(colors.size)
                // Throws if the drawable resource can't be loaded.
                val tinted = drawable!!
                val color = Color.parseColor(colors[index])
                // API 29 and later use BlendModeColorFilter. Older versions use the PorterDuff
                // overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    tinted.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
                } else {
                    tinted.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                }
                iconView.setImageDrawable(tinted)
            }

            unifiedNativeAdView.visibility = View.VISIBLE
            unifiedNativeAdView.iconView = iconView

            val mediaView = unifiedNativeAdView.findViewById<MediaView>(R.id.media_view)
            mediaView.setImageScaleType(ImageView.ScaleType.FIT_CENTER)
            unifiedNativeAdView.mediaView = mediaView




            // Random "posted" and "saved" times shown on the ad card
            val random = Random.Default

            // savedAgo is below 500,000 ms, so the saved time falls within about the last eight
            // minutes.
            val SavedRange = 500000L
            val SixHours = 1000 * 60 * 60 * 6L

            val savedAgo = random.nextLong((SavedRange))
            val savedAt = System.currentTimeMillis() - savedAgo

            val savedTime = getTimeAgo(savedAt, mContext)

            // The posted time comes before the saved time by savedAgo plus up to six hours. With
            // savedAgo 120,000 and an extra 3,600,000, posted is 3,720,000 ms before savedAt,
            // which is 3,840,000 ms before now.
            val postedBeforeSave = savedAgo + random.nextLong((SixHours))

            val postedTime = getTimeAgo(savedAt - postedBeforeSave, mContext)

            // Both phrases are joined with a middle dot.
            val both = mContext.getString(R.string.posted_when) + " " + postedTime + " \u00b7 " + mContext.getString(R.string.saved_when) + " " + savedTime

            val timestamp = unifiedNativeAdView.findViewById<TextView>(R.id.timestamp)

            timestamp.text = both

            unifiedNativeAdView.findViewById<ImageView>(R.id.action_delete).setOnClickListener(ClickActionListener2(1 , unifiedNativeAdView, unifiedNativeAd))

            unifiedNativeAdView.findViewById<ImageView>(R.id.more_button).setOnClickListener(ClickActionListener(0, activity))

            // Registers the ad after its views are set, so the SDK can track its assets.
            unifiedNativeAdView.setNativeAd(unifiedNativeAd)
        }
    }

    fun initAds() {
        // Returns at once only after initSdks has succeeded. A call made while offline does the
        // full setup again the next time.
        if (sdksStarted) return
        val cm = activity.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager
        val networkInfo = cm.activeNetworkInfo
        // activeNetworkInfo is null when there is no network, so the null check comes first.
        val isConnected = networkInfo != null && networkInfo.isConnected()

        if ((isConnected) && !PremiumManager.isPremium) {
            val extras = Bundle()

            extras.putString("max_ad_content_rating", "T")
            // Builds on the existing global configuration, then sets a teen content rating and
            // marks requests as not under the age of consent.
            val requestConfiguration = MobileAds.getRequestConfiguration().toBuilder()
                    .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_T).setTagForUnderAgeOfConsent(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_FALSE)
                    .build()

            MobileAds.setRequestConfiguration(requestConfiguration)
            MobileAds.initialize(activity.applicationContext, InitCompleteListener(this))

            val remoteConfig = Firebase.remoteConfig

            // The fetch result is handled by IntervalConfigListener. The defaults from
            // remote_config_defaults apply until a fetch activates values.
            val configSettings = remoteConfigSettings(SessionTimeoutConfig.TIMEOUT_2H)


            remoteConfig.setConfigSettingsAsync(configSettings)
            remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

            val task = remoteConfig.fetchAndActivate()

            // The activity-scoped overload removes the listener when the activity stops, so a
            // result that arrives later is not delivered.
            task.addOnCompleteListener(activity, IntervalConfigListener(this, remoteConfig) )
        }
        // Runs even when the block above was skipped, because initSdks repeats its own premium and
        // network checks.
        initSdks()
    }

    fun initSdks() {
        if (!PremiumManager.isPremium) {
            val cm = activity.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE)
                    as ConnectivityManager
            val networkInfo = cm.activeNetworkInfo
            val isConnected = networkInfo != null && networkInfo.isConnected()
            if (isConnected) {
                // Consent and do_not_sell are set before init so they apply from the start.
                IronSource.setConsent(true)
                IronSource.setMetaData("do_not_sell", "false")

                // The listener is set before init and receives this manager.
                IronSource.setInterstitialListener(SoundReleaseListener(this));
                IronSource.init(
                        activity,
                        "YOUR_IRONSOURCE_APP_KEY",
                        IronSource.AD_UNIT.INTERSTITIAL
                )
                afterSdkInit()
                // Set only here, after a successful init. Premium or offline calls leave it false.
                sdksStarted = true
            }
        }
    }


    fun showInterstitialAd() {
        if (!PremiumManager.isPremium) {
            if (adCallCounter >= adCallThreshold) {

                val isReadyIronSource = IronSource.isInterstitialReady()

                // When the ad isn't ready, control falls through to the increment, so the next
                // call tries again.
                if (isReadyIronSource) {
                    IronSource.showInterstitial()
                    adCallCounter = 0
                    adCallThreshold++
                    return
                }
            }
            // Counts every call that doesn't show an ad, including calls already past the
            // threshold.
            adCallCounter++
        }
    }

}
