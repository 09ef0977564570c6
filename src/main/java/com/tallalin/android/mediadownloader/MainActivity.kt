/*
 * Hosts the app's single navigation-drawer screen. It applies the stored locale and theme before
 * any views exist, links the drawer to the navigation graph, and sets up billing, remote config
 * and the timed sale state shown on the premium drawer entry. A destination listener runs the
 * consent and rating prompts; it is attached in onResume and removed in onPause, so the prompts
 * only fire while the activity is in the foreground. Saved state lives in the "prefs"
 * SharedPreferences file, while per-process state goes into static fields on Defaults,
 * PremiumManager, SaleManager and BillingClientManager for other screens to read. Permission
 * results reach fragments through a local broadcast, and shared text reaches them through posted
 * runnables.
 */
package com.tallalin.android.mediadownloader

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.android.billingclient.api.BillingClient
import com.aromaticnectarineapps.instagramsaver.R
import com.google.android.material.navigation.NavigationView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.ironsource.mediationsdk.IronSource
import com.tallalin.android.mediadownloader.home.HomeParentFragment
import app.home.HomeRunnable
import com.tallalin.android.mediadownloader.manager.AppRater
import com.tallalin.android.mediadownloader.manager.ConsentManager
import app.billing.BillingClientManager
import app.billing.BillingSetupHandler
import app.billing.PremiumManager
import app.billing.SaleBannerInflater as SaleManager
import com.tallalin.android.mediadownloader.manager.language.LanguageManager
import app.audio.Defaults
import app.ui.navigation.NavigationItemListener
import app.ui.navigation.SwitchSyncRunnable
import app.ui.navigation.ThemeToggleListener
import app.media.MediaPaths
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate. onBackPressed reads it, so back handling depends on onCreate having
     * inflated the layout first.
     */
    private lateinit var activityMainBinding: ActivityMainBinding

    /**
     * Exposed as a plain field to Java callers. It is created in onCreate and set back to null in
     * onDestroy, so readers must allow for null.
     */
    @JvmField
    var premiumChecker: PremiumManager? =
        null

    /**
     * Acts only on the home destination. The listener is re-added in each onResume, and the
     * NavController calls a newly added listener at once with its current destination. So
     * returning to the foreground while on home runs it too, not only navigating there.
     */
    private val destinationListener: NavController.OnDestinationChangedListener =
        object : NavController.OnDestinationChangedListener {
            override fun onDestinationChanged(
                controller: NavController,
                destination: NavDestination,
                bundle: Bundle?
            ) {
                if (destination.id == R.id.homeParentFragment) {

                    // If the consent dialog needs to be displayed and the consent dialog isn't on screen
                    if (!applicationContext.getSharedPreferences("prefs", Context.MODE_PRIVATE)
                            .getBoolean("consent", false) &&
                        supportFragmentManager.findFragmentByTag("dialog_consent") == null
                    ) {
                        // The tag lookup stops a second copy from stacking up when the listener
                        // fires again while the dialog is still attached. Until "consent" is true
                        // in prefs, this check runs on every visit to home.
                        ConsentManager.ConsentDialog().show(supportFragmentManager, "dialog_consent")
                    }

                    // If the rate the app prompt should be counting down
                    val sharedPreferences: SharedPreferences =
                        getSharedPreferences("prefs", Context.MODE_PRIVATE)
                    val editor: SharedPreferences.Editor = sharedPreferences.edit()
                    // Counting starts only after consent and stops once "dont_show_rate" is set.
                    // The count therefore tracks listener runs on home after consent, not app
                    // starts.
                    if (sharedPreferences.getBoolean(
                            "consent",
                            false
                        ) && !sharedPreferences.getBoolean("dont_show_rate", false)
                    ) {
                        // Increment the stored launch count
                        val newLaunchCount: Long =
                            sharedPreferences.getLong("launch_count", 0L) + 1L
                        // apply writes to disk asynchronously but updates the in-memory value at
                        // once, so the next read sees the new count.
                        editor.putLong("launch_count", newLaunchCount).apply()

                        // Only show the rate app prompt if there's an active, internet connection (must be connected to Wi-Fi or Mobile Data) and 5+ launches (ensured by checking the new launch count)
                        val connectivityManager =
                            applicationContext.getSystemService("connectivity") as ConnectivityManager
                        // Worked example: counts 1 to 4 show nothing. From the fifth counted visit
                        // on, every visit with a connected network may show the dialog. With no
                        // active network, activeNetworkInfo is null, the ?. chain gives null, and
                        // == true fails.
                        if ((connectivityManager.activeNetworkInfo?.isConnected == true) && newLaunchCount > 4) {

                            // If the experience dialog needs to be displayed and the experience modal isn't on screen
                            val experienceDialog = AppRater.ExperienceDialog()
                            // The dialog object is built on every pass but shown only when none
                            // with this tag is already attached.
                            if (supportFragmentManager.findFragmentByTag("dialog_experience") == null) {
                                experienceDialog.show(supportFragmentManager, "dialog_experience")
                            }
                        }
                    }
                }
            }
        }

    /**
     * Executes before a base context is assigned
     *
     * @param base The application's base context to be assigned
     */
    @SuppressLint("CommitPrefEdits")
    override fun attachBaseContext(base: Context?) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // Set the app locale
        val sharedPreferences: SharedPreferences =
            base!!.getSharedPreferences("prefs", Context.MODE_PRIVATE)
        // Falls back to the device's language code when no "locale" is stored. The !! holds
        // because a non-null default is passed.
        val languageTag = sharedPreferences.getString("locale", Locale.getDefault().language)!!
        val config = Configuration()
        // The override Configuration carries only the locale, so createConfigurationContext keeps
        // the rest of the base configuration and changes only the language for this activity's
        // resources.
        config.setLocale(Locale.forLanguageTag(languageTag))
        // Holds the same tag in a static field, so other code can read the active language without
        // opening prefs.
        LanguageManager.languageTag = languageTag
        super.attachBaseContext(base.createConfigurationContext(config))
    }

    /**
     * Called on back press or when the back navigation button is pressed from the TopAppBar
     */
    override fun onBackPressed() {
        val drawerLayout: DrawerLayout = activityMainBinding.drawerLayout

        // Back closes an open drawer first. Only a press with the drawer closed reaches the
        // default back handling.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Inflate the interactive UI of the activity
     *
     * @param savedInstanceState the Bundle used to restore the activity's saved state
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Load the saved night mode
        Defaults.themeDark =
            getSharedPreferences("prefs", Context.MODE_PRIVATE).getInt("theme_dark", -1)

        // If no theme has already been selected
        if (Defaults.themeDark == -1) {
            // -1 means no theme has been stored, so the system night flag decides. If the flag is
            // UI_MODE_NIGHT_UNDEFINED, neither branch matches, themeDark stays -1, and the default
            // theme is kept.
            when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_NO -> Defaults.themeDark =
                    0 // Switch the ui mode to Light Theme
                Configuration.UI_MODE_NIGHT_YES -> Defaults.themeDark =
                    1 // Switch the ui mode to Dark Theme
            }
        }

        // The night mode has been determined, now check to see if the dark theme is active and if so, then switch the activity's theme
        if (Defaults.themeDark == 1) {
            // Must run before the layout is inflated below, because views take their styling from
            // the theme in place at inflation.
            setTheme(R.style.AppTheme_Dark)
        }

        activityMainBinding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(activityMainBinding.root)

        // The cast throws if this container holds no NavHostFragment.
        val navHostFragment: NavHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_main_activity) as NavHostFragment

        val firebaseRemoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            // Remote values are fetched at most once an hour. Until a fetch is activated,
            // getString returns the XML defaults set next.
            minimumFetchIntervalInSeconds = 3600
        }
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        // Set up the navigation drawer with the navigation controller and the navigation item listener
        val commonNavController: NavController = navHostFragment.navController
        val navigationView: NavigationView = activityMainBinding.navView
        val drawerLayout: DrawerLayout = activityMainBinding.drawerLayout
        navigationView.setupWithNavController(commonNavController)
        // Set after setupWithNavController, this replaces the selection listener that call
        // installed. Item clicks therefore go through NavigationItemListener, which is handed the
        // controller and the drawer.
        navigationView.setNavigationItemSelectedListener(
            NavigationItemListener(this, commonNavController, drawerLayout)
        )
        val menu = navigationView.menu

        // Reload the night mode for the theme switch
        Defaults.themeDark =
            applicationContext.getSharedPreferences("prefs", Context.MODE_PRIVATE)
                .getInt("theme_dark", -1)
        // The same resolution as above, now on the application context, repeated before the switch
        // is wired.
        if (Defaults.themeDark == -1) {
            when (applicationContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_NO -> Defaults.themeDark = 0
                Configuration.UI_MODE_NIGHT_YES -> Defaults.themeDark = 1
            }
        }

        // Dark theme switch in the drawer
        val themeMenuItem = menu.findItem(R.id.nav_dark_theme)
        val themeSwitch = themeMenuItem.actionView.findViewById<SwitchMaterial>(R.id.drawer_switch)
        // Posted, so it runs only after onCreate returns and the main thread reaches this message.
        activityMainBinding.root.post(SwitchSyncRunnable(themeSwitch))
        val editor: SharedPreferences.Editor =
            getSharedPreferences("prefs", Context.MODE_PRIVATE).edit()
        // The listener gets this activity and an editor on "prefs", so a toggle can store the
        // choice.
        themeSwitch.setOnClickListener(ThemeToggleListener(this, editor))

        // Restore the premium state and connect to the billing service
        premiumChecker = PremiumManager(this)
        val premiumManager: PremiumManager = premiumChecker!!
        // The cached "is_premium" flag sets the premium state right away, before the billing
        // connection below answers. The !! requires the manager's activity to be non-null straight
        // after construction.
        PremiumManager.isPremium = premiumManager.activity!!.applicationContext
            .getSharedPreferences("prefs", Context.MODE_PRIVATE)
            .getBoolean("is_premium", false)

        // Tint the drawer icons
        val menuItemPremium = menu.findItem(R.id.nav_premium)
        val crownDrawable = ContextCompat.getDrawable(applicationContext, R.drawable.ic_crown_png)!!
        val premiumColor = Color.parseColor("#f39c12")
        // BlendModeColorFilter exists only from API 29 (Q). Older versions use the PorterDuff
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // SRC_ATOP paints the color only where the icon is opaque, so the icon keeps its
            // shape. The rate and share icons below get the same treatment.
            crownDrawable.colorFilter = BlendModeColorFilter(premiumColor, BlendMode.SRC_ATOP)
        } else {
            crownDrawable.setColorFilter(premiumColor, PorterDuff.Mode.SRC_ATOP)
        }
        menuItemPremium.icon = crownDrawable
        if (PremiumManager.isPremium) {
            // Premium users get a title colored across its whole length (span 0 to length).
            // Otherwise the default title stays and may get a sale suffix further down.
            val premiumTitle = SpannableString(getString(R.string.you_are_premium_lowercase))
            premiumTitle.setSpan(
                ForegroundColorSpan(Color.parseColor("#f39c12")),
                0,
                premiumTitle.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            menuItemPremium.title = premiumTitle
        }

        val menuItemRate = menu.findItem(R.id.nav_rate)
        val rateDrawable = ContextCompat.getDrawable(applicationContext, R.drawable.ic_rate_png)!!
        val rateColor = Color.parseColor("#27ae60")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            rateDrawable.colorFilter = BlendModeColorFilter(rateColor, BlendMode.SRC_ATOP)
        } else {
            rateDrawable.setColorFilter(rateColor, PorterDuff.Mode.SRC_ATOP)
        }
        menuItemRate.icon = rateDrawable

        val menuItemShare = menu.findItem(R.id.nav_share)
        val shareDrawable = ContextCompat.getDrawable(applicationContext, R.drawable.ic_share_png)!!
        val shareColor = Color.parseColor("#2980b9")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            shareDrawable.colorFilter = BlendModeColorFilter(shareColor, BlendMode.SRC_ATOP)
        } else {
            shareDrawable.setColorFilter(shareColor, PorterDuff.Mode.SRC_ATOP)
        }
        menuItemShare.icon = shareDrawable

        // Move to the no internet screen if there's no connection
        val navController: NavController = navHostFragment.navController
        val connectivityManager =
            applicationContext.getSystemService("connectivity") as ConnectivityManager
        // Null network info also counts as offline, because != true is then true.
        if (connectivityManager.activeNetworkInfo?.isConnected != true) {
            // Navigates only from home, where this action is defined. Navigating with an action
            // the current destination lacks throws.
            if (navController.currentDestination?.id == R.id.homeParentFragment) {
                navController.navigate(R.id.action_homeParentFragment_to_noInternetFragment)
            }
        }

        // Hand text shared to the app over to the home screen
        if (intent.action == "android.intent.action.SEND" && intent.type == "text/plain") {
            val sharedText = intent.getStringExtra("android.intent.extra.TEXT")
            // Posted, so it runs after onCreate and after the nav host has had its turn to attach
            // its child fragments.
            activityMainBinding.root.post(SharedUrlRunnable(navHostFragment, sharedText))
        }

        // Determine the current sale
        val sharedPreferences: SharedPreferences =
            navigationView.context.getSharedPreferences("prefs", Context.MODE_PRIVATE)
        val saleEditor: SharedPreferences.Editor = sharedPreferences.edit()
        val remoteConfig = Firebase.remoteConfig
        val saleConfigSettings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = 3600
        }
        remoteConfig.setConfigSettingsAsync(saleConfigSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // The remote "sale" value decides first. Any value except "none" starts or resumes a
        // remote sale.
        SaleManager.saleType = remoteConfig.getString("sale")
        remoteConfig.getString("sale_event")
        if (SaleManager.saleType != "none") {
            SaleManager.saleActive = true
            SaleManager.saleEndTime = sharedPreferences.getLong("sale_time", -2L)
            // Worked example: with no stored time, the default -2 minus the current time is far
            // below -1, so a new end time is picked. An end still in the future gives a positive
            // difference and is kept. The new duration is a random value up to 10,800,000 ms plus
            // 21,600,000 ms, which puts the end 6 to 9 hours from now. This branch does not store
            // "sale_type".
            if (SaleManager.saleEndTime - System.currentTimeMillis() <= -1) {
                val saleDuration = (Math.random() * 10800000L).toLong() + 21600000L
                SaleManager.saleEndTime = System.currentTimeMillis() + saleDuration
                saleEditor.putLong("sale_time", SaleManager.saleEndTime).apply()
            }
        } else {
            // With no remote sale, a locally stored sale type is used instead.
            SaleManager.saleType = sharedPreferences.getString("sale_type", "none").toString()
            if (SaleManager.saleType != "none") {
                SaleManager.saleEndTime = sharedPreferences.getLong("sale_time", -2L)
                // The sale counts as expired once its end is more than 2 ms past. A missing time
                // gives -2 minus now, which is below -2, so it also counts as expired and the type
                // resets to "none".
                if (SaleManager.saleEndTime - System.currentTimeMillis() < -2) {
                    // The local sale has expired
                    SaleManager.saleActive = false
                    sharedPreferences.edit().putString("sale_type", "none").apply()
                    SaleManager.saleType = "none"
                } else {
                    SaleManager.saleActive = true
                }
            } else {
                // The sale launch counter rises only when no remote or stored sale applies, once
                // per onCreate.
                val saleLaunchCount = sharedPreferences.getLong("launch_count_sale", 0L) + 1L
                val launchEditor: SharedPreferences.Editor = sharedPreferences.edit()
                launchEditor.putLong("launch_count_sale", saleLaunchCount).apply()
                // Worked example: counts 1, 2, 3, 5 and 7 start nothing; 4 and 6 start "sale_25";
                // 8, 10 and later even counts start "sale_50". The 50 check must come first,
                // because every even count above 7 also meets the 25 condition. The stored type
                // and time let later launches resume the sale through the branch above.
                if (saleLaunchCount > 7 && saleLaunchCount % 2 == 0L) {
                    val saleDuration = (Math.random() * 10800000L).toLong() + 21600000L
                    SaleManager.saleEndTime = System.currentTimeMillis() + saleDuration
                    SaleManager.saleActive = true
                    SaleManager.saleType = "sale_50"
                    launchEditor.putString("sale_type", "sale_50")
                    launchEditor.putLong("sale_time", SaleManager.saleEndTime)
                    launchEditor.apply()
                } else if (saleLaunchCount >= 3 && saleLaunchCount % 2 == 0L) {
                    val saleDuration = (Math.random() * 10800000L).toLong() + 21600000L
                    SaleManager.saleEndTime = System.currentTimeMillis() + saleDuration
                    SaleManager.saleActive = true
                    SaleManager.saleType = "sale_25"
                    launchEditor.putString("sale_type", "sale_25")
                    launchEditor.putLong("sale_time", SaleManager.saleEndTime)
                    launchEditor.apply()
                }
            }
        }
        // Premium users skip all sale pricing and titles.
        if (!PremiumManager.isPremium) {
            // Any other type, such as an unlisted remote value, matches no branch and leaves badge
            // texts, title and prices as they were.
            when (SaleManager.saleType) {
                "sale_50" -> {
                    SaleManager.yearlyBadgeText = "- 50%"
                    SaleManager.oneTimeBadgeText = "- 30%"
                    SaleManager.saleTitle = "[50% OFF]"
                    // Prices switch to the sale products only when their details have already
                    // loaded; otherwise the earlier prices stay.
                    if (BillingClientManager.oneTime30Details != null) {
                        BillingClientManager.oneTimePrice = BillingClientManager.oneTime30Details!!.price
                    }
                    if (BillingClientManager.yearly50Details != null) {
                        BillingClientManager.yearlyPrice = BillingClientManager.yearly50Details!!.price
                    }
                }
                "sale_25" -> {
                    SaleManager.yearlyBadgeText = "- 25%"
                    SaleManager.oneTimeBadgeText = "- 20%"
                    SaleManager.saleTitle = "[25% OFF]"
                    if (BillingClientManager.oneTime20Details != null) {
                        BillingClientManager.oneTimePrice = BillingClientManager.oneTime20Details!!.price
                    }
                    if (BillingClientManager.yearly25Details != null) {
                        BillingClientManager.yearlyPrice = BillingClientManager.yearly25Details!!.price
                    }
                }
            }
            // Appends the sale title to the premium entry, which still shows its default title for
            // non-premium users.
            if (SaleManager.saleActive && !PremiumManager.isPremium) {
                val menuItem = navigationView.menu.findItem(R.id.nav_premium)
                val getPremium = navigationView.context.getString(R.string.get_premium)
                menuItem.title = getPremium + " " + SaleManager.saleTitle
            }
        }

        val billingClientManager = premiumManager.billingClientManager
        val billingContext = premiumManager.activity!!.applicationContext
        // Stored in a static field, so every user of BillingClientManager shares this client.
        // premiumManager receives purchase updates, and the billing library requires
        // enablePendingPurchases before build.
        BillingClientManager.billingClient = BillingClient.newBuilder(billingContext)
            .setListener(premiumManager)
            .enablePendingPurchases()
            .build()
        // Connects asynchronously. BillingSetupHandler is called when setup finishes or the
        // service disconnects.
        BillingClientManager.billingClient.startConnection(
            BillingSetupHandler(billingClientManager, premiumManager)
        )

        // Application id check
        if ("com.example.mediasaver" != "com.example.mediasaver") {
            throw RuntimeException("non-legitimate app. piss off")
        }

        // Runs on the IO dispatcher, so onCreate does not wait for it. The scope is not tied to
        // this activity's lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            MediaPaths.initialize(applicationContext)
        }
    }

    /**
     * Ends the billing connection and releases the premium checker
     */
    override fun onDestroy() {
        premiumChecker?.run {
            // The shared client connection is ended only when the manager has a
            // billingClientManager.
            if (billingClientManager != null) {
                BillingClientManager.billingClient.endConnection()
            }
        }

        premiumChecker?.run {
            // Removes the manager's reference to this activity before the activity is destroyed.
            activity = null
        }
        premiumChecker =
            null

        super.onDestroy()
    }

    /**
     * Executes when the activity is no longer in the foreground but might still be visible to the user.
     */
    override fun onPause() {
        super.onPause()

        IronSource.onPause(this)

        // Nav Event Listeners
        val navController: NavController = findNavController(R.id.nav_host_main_activity)
        // Paired with the add in onResume, so only one registration exists at a time and no prompt
        // opens while the activity is paused.
        navController.removeOnDestinationChangedListener(destinationListener)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Get shared preferences and create a shared preference editor
        val sharedPreferences: SharedPreferences =
            getSharedPreferences("prefs", Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPreferences.edit()

        // Create an intent for the result
        val resultIntent = Intent("request")

        // An empty result array, which happens when the request is interrupted, sends no
        // broadcast.
        if (grantResults.isNotEmpty()) {

            // Only the first permission's result is checked, even when several were requested.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Receivers get the request code on grant and -1 on denial, both under the
                // "request" extra.
                resultIntent.putExtra("request", requestCode)

                // Go ahead and set the quick save default if the one hasn't been set yet
                if (sharedPreferences.getString("quick_save_location", "") == "") {
                    // Sets the quick save default to the external storage root only when no
                    // location is stored yet (empty string).
                    editor.putString(
                        "quick_save_location",
                        Environment.getExternalStorageDirectory().absolutePath
                    ).apply()
                }
            } else {

                // Indicate to layouts that permissions need to be granted before proceeding
                resultIntent.putExtra("request", -1)
            }

            // Broadcast the request result locally
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(resultIntent)
        }
    }

    /**
     * Executes when the activity goes into the foreground for the user to see
     */
    override fun onResume() {
        super.onResume()

        IronSource.onResume(this)

        // Nav Event Listeners
        findNavController(R.id.nav_host_main_activity).addOnDestinationChangedListener(destinationListener)
    }

    /**
     * Passes a URL shared to the app on to the HomeParentFragment
     *
     * @see HomeParentFragment
     *
     * @param navHostFragment The NavHostFragment that holds the HomeParentFragment
     * @param url The shared URL
     */
    class SharedUrlRunnable(
        private val navHostFragment: NavHostFragment,
        private val url: String?
    ) :
        Runnable {
        override fun run() {
            // Stops unless the nav host's first child fragment is a HomeParentFragment.
            val fragment: HomeParentFragment =
                navHostFragment.childFragmentManager.fragments[0] as? HomeParentFragment ?: return
            // A SEND intent without a text extra has nothing to hand on.
            val sharedUrl: String = url ?: return
            // A second post to the fragment's root runs HomeRunnable with the text on a later
            // main-thread pass, after work the fragment's view has already queued.
            fragment.binding.root.post(
                HomeRunnable(
                    fragment, sharedUrl
                )
            )
        }
    }
}
