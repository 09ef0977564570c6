/*
 * Drives a list with one header row and one row per stored entity, and puts a single loaded native
 * ad into one entity row. Construction inflates the ad view and starts the first ad load.
 * onAdLoaded stores the result, onBindViewHolder moves it into the next bound entity row unless
 * the user is premium, and onViewRecycled removes it, destroys the ad and requests a new one. The
 * isAdLoading flag and each holder's selected flag share this state, so at most one row holds the
 * ad at a time.
 */
package app.home.story.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.aromaticnectarineapps.instagramsaver.R
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import app.ads.setup.AdLoadedCallback
import app.ads.setup.AdLoadedListener
import app.ads.setup.AdsManager
import app.ads.setup.DefaultAdListener
import app.billing.PremiumManager
import app.ui.binding.ViewHomeStoryListItemBinding
import app.home.story.adapter2.ClickCallback
import app.home.story.adapter2.HeaderItem
import app.home.story.adapter2.DiffCallback
import app.home.story.adapter2.HeaderViewHolder
import app.home.story.adapter2.StoryDataItem
import app.home.story.adapter2.DatabaseItem
import app.home.story.adapter2.ViewClickListener
import app.home.story.viewmodel.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import unnamed.ClickActionListener

class StoryListAdapter(
    private val fragment: Fragment,
    private val homeViewModel: HomeViewModel,
    private val nameClickListener: StringClickHolder,
    private val contextMenuClickListener: ElementClickHolder,
    private val changeAdapterTypeListener: ClickCallback,
    private val quickSaveClickListener: ViewElementClickHolder,
    private val repostClickListener: ElementPositionClickHolder,
    private val shareClickListener: ElementIndexClickHolder,
    private val deleteClickListener: StoryClickHolder,
    private val filterClickListener: ViewClickListener
) : ListAdapter<StoryDataItem, RecyclerView.ViewHolder>(DiffCallback()), AdLoadedCallback{


    /**
     * Default-dispatcher scope exposed as a field, so work launched on it runs off the main
     * thread, which is why addHeaderAndSubmitList switches to Main before submitList.
     */
    @JvmField val scope = CoroutineScope(Dispatchers.Default)
    /**
     * Inflated once at construction and reused for every load, moving into whichever row receives
     * the ad.
     */
    private var adView: UnifiedNativeAdView? = null
    /**
     * Set only by onAdLoaded, so it stays null until the first load completes and no row shows an
     * ad before then.
     */
    private var nativeAd: UnifiedNativeAd? = null
    /**
     * The fragment must already have a context when the adapter is built, or the !! throws.
     */
    private val inflater = LayoutInflater.from(fragment.context!!)
    /**
     * Set when the ad is placed in a row and cleared when the next load completes, and while it is
     * set binds skip ad placement.
     */
    private var isAdLoading = false
    init {
        if (adView == null) {
            adView = inflater.inflate(
                R.layout.view_list_ad,
                null
            ) as UnifiedNativeAdView
        }
        if(!isAdLoading){
            val builder = AdLoader.Builder(
                    (fragment.activity as AppCompatActivity).applicationContext,
                    "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
                )
                .forUnifiedNativeAd(
                    AdLoadedListener(
                        this
                    )
                )
                .withNativeAdOptions(
                    NativeAdOptions.Builder()
                        .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_BOTTOM_RIGHT)
                        .build()
                )
                .withAdListener(DefaultAdListener())
            // The result arrives through AdLoadedListener, which is given this adapter as its
            // callback.
            builder
                .build()
                .loadAd(AdRequest.Builder().build())

        }
    }
    /**
     * Clearing the flag lets the next bound entity row receive this ad.
     */
    override fun onAdLoaded(unifiedNativeAd: UnifiedNativeAd){
        nativeAd = unifiedNativeAd
        isAdLoading = false
    }

    private companion object {
        private const val ITEM_VIEW_TYPE_HEADER = 0
        private const val ITEM_VIEW_TYPE_FILE = 1
    }

    /**
     * Only the header maps to type 0, and every other item becomes an entity row that
     * onBindViewHolder later casts to DatabaseItem.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is HeaderItem -> ITEM_VIEW_TYPE_HEADER
            else -> ITEM_VIEW_TYPE_FILE
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BindingViewHolder -> {
                // Entity holders are created only for non-header items, so this cast holds for
                // lists built by addHeaderAndSubmitList.
                val element = (getItem(position) as DatabaseItem).element
                holder.bind(element,
                    nameClickListener,
                    contextMenuClickListener,
                    fragment,
                    homeViewModel.authors,
                    quickSaveClickListener,
                    repostClickListener,
                    shareClickListener,
                    deleteClickListener,
                    0
                )
                // Setting the flag here places the ad only once per load and blocks every later
                // bind until onAdLoaded runs again.
                if(nativeAd != null && !isAdLoading){
                    isAdLoading = true
                    val adView = this.adView!!
                    val nativeAd= this.nativeAd!!
                    // For premium users nothing is added and the holder stays unselected.
                    if(!PremiumManager.isPremium){
                        val exitSave = adView.findViewById<ImageView>(R.id.action_save)
                        exitSave.setOnClickListener(ClickActionListener(5, exitSave))
                        holder.binding.frameNativeAd.addView(adView)
                        AdsManager.bindNativeAd(nativeAd, adView, holder.binding.root.context as AppCompatActivity)
                        // Marks this holder as the one showing the ad, so onViewRecycled knows to
                        // detach it and reload.
                        holder.selected = true
                    }
                }
            }
            is HeaderViewHolder -> {
                holder.bind(fragment, changeAdapterTypeListener, homeViewModel, filterClickListener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            ITEM_VIEW_TYPE_HEADER -> HeaderViewHolder.create(
                parent,
                true
            )
            ITEM_VIEW_TYPE_FILE -> {
                val binding = ViewHomeStoryListItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // The pager's inner RecyclerView should not show the overscroll glow
                val viewPager = binding.pager
                (viewPager.getChildAt(0) as RecyclerView).overScrollMode = View.OVER_SCROLL_NEVER
                // Keeps pages near the current one built, so they are not recreated while swiping.
                viewPager.offscreenPageLimit = 3
                BindingViewHolder(binding)
            }
            else -> throw ClassCastException("Unknown viewType $viewType")
        }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is BindingViewHolder -> {
                // Only the row holding the ad needs cleanup, and removing the ad view lets it be
                // added to another row later, since a view has one parent.
                if(holder.selected){
                    holder.binding.frameNativeAd.removeAllViews()
                    holder.selected = false
                    // nativeAd still points to the destroyed ad until onAdLoaded replaces it, but
                    // isAdLoading stays set, so no bind reuses it.
                    nativeAd?.destroy()
                    val builder = AdLoader.Builder(
                        (fragment.activity as AppCompatActivity).applicationContext,
                        "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
                    )
                        .forUnifiedNativeAd(
                            AdLoadedListener(
                                this
                            )
                        )
                        .withNativeAdOptions(
                            NativeAdOptions.Builder()
                                .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_BOTTOM_RIGHT)
                                .build()
                        )
                        .withAdListener(DefaultAdListener())
                    // When the replacement arrives, onAdLoaded clears the flag and the next bound
                    // entity row receives it.
                    builder
                        .build()
                        .loadAd(AdRequest.Builder().build())
                }
            }
        }
    }
}
