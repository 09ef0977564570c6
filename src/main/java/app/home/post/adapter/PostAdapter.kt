/*
 * Shows a list of posts under header rows and places one native ad into a post card. The
 * constructor inflates a single ad view and asks AdsManager for an ad, and onAdLoaded stores it
 * and clears adLoaded so the next bound post card takes it. The fields adView, nativeAd and
 * adLoaded are shared by these callbacks. Binding sets adLoaded and marks the holder selected;
 * detaching that holder removes the ad view, destroys the ad and requests another. Header rows
 * receive the view model and header listeners, and post rows receive the item, authors and click
 * listeners.
 */
package app.home.post.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.aromaticnectarineapps.instagramsaver.R
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import app.ads.setup.AdLoadedCallback
import app.ads.setup.AdsManager
import app.billing.PremiumManager
import app.home.post.listeners.PostViewModel
import app.home.post.adapter2.ActionClickHolder
import app.home.post.adapter2.HeaderItem
import app.home.post.adapter2.DatabaseItem
import app.home.post.adapter2.HeaderViewHolder
import app.home.post.adapter2.ItemDiffCallback
import app.home.post.adapter2.ListItem
import app.home.post.adapter2.ViewClickHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * The host fragment must be attached when the adapter is built, since its context creates the
 * inflater and its activity is cast to AppCompatActivity for the ad request.
 */
class PostAdapter(
    var fragment: Fragment,
    private val homeViewModel: PostViewModel,
    private val nameClickListener: TextClickHolder,
    private val contextMenuClickListener: ElementClickHolder,
    private val changeAdapterTypeListener: ActionClickHolder,
    private val quickSaveClickListener: ViewElementClickHolder,
    private val repostClickListener: ElementIndexClickHolder,
    private val shareClickListener: ElementPositionClickHolder,
    private val deleteClickListener: ElementSelectHolder,
    private val filterClickListener: ViewClickHolder
)
    : ListAdapter<ListItem, RecyclerView.ViewHolder>(ItemDiffCallback()), AdLoadedCallback {

    @JvmField val coroutineScope = CoroutineScope(Dispatchers.Default)
    private val inflater: LayoutInflater = LayoutInflater.from(fragment.context)

    /**
     * One ad view instance is reused, and a view can sit in only one parent at a time, so it must
     * leave one card before joining another.
     */
    private var adView: UnifiedNativeAdView? = null
    private var nativeAd: UnifiedNativeAd? = null
    /**
     * True once the current ad has been placed, or skipped for premium users; onAdLoaded resets it
     * so each new ad is placed once.
     */
    private var adLoaded = false

    init {
        if (adView == null) {
            adView = inflater.inflate(R.layout.view_list_ad, null) as UnifiedNativeAdView
        }
        if (!adLoaded)
            AdsManager.loadNativeAd(fragment.activity as AppCompatActivity, this)
    }

    /**
     * Storing the ad redraws nothing; it appears only when a post card is next bound.
     */
    override fun onAdLoaded(unifiedNativeAd: UnifiedNativeAd) {
        nativeAd = unifiedNativeAd
        adLoaded = false
    }

    override fun getItemViewType(position: Int): Int {
        // HeaderItem entries are drawn with the header layout.
        return if (getItem(position) is HeaderItem) HEADER_ITEM_VIEW_TYPE else POST_ITEM_VIEW_TYPE
    }

    /**
     * Only the card marked selected holds the ad view, so only its detachment releases the ad and
     * starts a new load.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is PostCarouselItemViewHolder) {
            // Release the ad shown in this item and request a fresh one
            if (holder.selected) {
                holder.binding.frameNativeAd.removeAllViews()
                holder.selected = false
                nativeAd?.destroy()
                AdsManager.loadNativeAd(fragment.activity as AppCompatActivity, this@PostAdapter)
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is PostCarouselItemViewHolder) {
            holder.detach()
        }
    }

    /**
     * Any view type other than the two companion constants throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HEADER_ITEM_VIEW_TYPE -> HeaderViewHolder.createHeader(parent, true)
            POST_ITEM_VIEW_TYPE -> PostCarouselItemViewHolder.from(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PostCarouselItemViewHolder -> {
                // Every item that is not a HeaderItem is bound as a post, so it must be a
                // DatabaseItem.
                val currentItem = getItem(position) as DatabaseItem
                holder.bind(
                    item = currentItem.element,
                    nameClickListener = nameClickListener,
                    contextMenuClickListener = contextMenuClickListener,
                    fragment = fragment,
                    allAuthors = homeViewModel.authors,
                    repostClickListener = repostClickListener,
                    shareClickListener = shareClickListener,
                    deleteClickListener = deleteClickListener,
                    quickSaveClickListener = quickSaveClickListener
                )

                // Example: an ad arrives, then rows 3 and 4 are bound; row 3 sets adLoaded and
                // takes the ad, and row 4 skips this block.
                if (nativeAd != null && !adLoaded) {
                    adLoaded = true
                    val adView = adView!!
                    val nativeAd = nativeAd!!

                    // For premium users adLoaded is still set above, so the ad stays unshown until
                    // another load.
                    if (!PremiumManager.isPremium) {
                        var adFrame = adView.findViewById<ImageView>(R.id.action_save)
                        adFrame.setOnClickListener {
                            adFrame.isEnabled = false
                        }

                        // addView throws if adView still has a parent; the detach handler clears
                        // the frame before requesting the next ad.
                        holder.binding.frameNativeAd.addView(adView)
                        AdsManager.bindNativeAd(nativeAd, adView, (holder.binding.root.context as AppCompatActivity))
                        holder.selected = true
                    }
                }
            }

            is HeaderViewHolder -> {
                holder.bindListeners(fragment, changeAdapterTypeListener, homeViewModel, filterClickListener)
            }
        }
    }

    /**
     * Returned by getItemViewType and matched in onCreateViewHolder.
     */
    companion object {
        const val HEADER_ITEM_VIEW_TYPE = 0
        const val POST_ITEM_VIEW_TYPE = 1
    }

}
