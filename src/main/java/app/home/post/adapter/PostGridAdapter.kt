/*
 * Drives a grid of saved posts from a ListAdapter diffed by ItemDiffCallback, where each item's
 * type picks its row. The header row receives the fragment, the view model and the mode-switch and
 * filter listeners. Each cell is bound with its post, its position and the cell click listener.
 * addHeaderAndSubmitList builds such a list with the header first and submits it on the main
 * thread. Construction also inflates a native ad view and starts an ad request whose result comes
 * back through onAdLoaded.
 */
package app.home.post.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ads.setup.AdLoadedCallback
import app.ads.setup.AdLoadedListener
import app.ads.setup.DefaultAdListener
import app.home.post.adapter2.ActionClickHolder
import app.home.post.adapter2.HeaderItem
import app.home.post.adapter2.DatabaseItem
import app.home.post.adapter2.HeaderViewHolder
import app.home.post.adapter2.ItemDiffCallback
import app.home.post.adapter2.ListItem
import app.home.post.adapter2.ViewClickHolder
import app.home.post.listeners.PostViewModel
import app.ui.binding.ThreeImageBinding
import com.aromaticnectarineapps.instagramsaver.R
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Shows one HeaderItem row followed by one grid cell per DatabaseItem.
 */
class PostGridAdapter(
    private var fragment: Fragment,
    private val homeViewModel: PostViewModel,
    private val changeAdapterTypeListener: ActionClickHolder,
    private val gridViewItemClickListener: IndexClickHolder,
    private val filterClickListener: ViewClickHolder
) : ListAdapter<ListItem, RecyclerView.ViewHolder>(ItemDiffCallback()),
    AdLoadedCallback {

    @JvmField val coroutineScope = CoroutineScope(Dispatchers.Default)
    /**
     * Built from the fragment's context at construction, so the fragment must already be attached
     * when the adapter is created.
     */
    private val inflater = LayoutInflater.from(fragment.context)

    private var adView: UnifiedNativeAdView? = null

    init {
        if (adView == null) {
            adView = inflater.inflate(R.layout.view_list_ad, null) as UnifiedNativeAdView
        }

        // Loading starts as soon as the adapter is constructed. The cast requires the fragment's
        // activity to be an AppCompatActivity, or construction throws. AdLoadedListener is handed
        // this adapter as its AdLoadedCallback.
        AdLoader.Builder(
            (fragment.activity as AppCompatActivity).applicationContext,
            "ca-app-pub-0000000000000000/0000000000"
        ).forUnifiedNativeAd(AdLoadedListener(this))
            .withNativeAdOptions(NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_BOTTOM_RIGHT).build())
            .withAdListener(DefaultAdListener()).build().loadAd(AdRequest.Builder().build())

    }

    // Each cell is bound with its position: a list that shifts the cells binds them again.
    override fun onCurrentListChanged(previousList: List<ListItem>, currentList: List<ListItem>) {
        // Covers the whole new list, so an update holding 20 posts rebinds 21 rows, the header
        // included.
        notifyItemRangeChanged(0, currentList.size)
    }

    /**
     * 0 is the header and 1 a post cell; onCreateViewHolder maps the same numbers back, so both
     * must change together. Any other ListItem type throws here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is DatabaseItem -> 1
            is HeaderItem -> 0
            else -> throw ClassCastException("Unknown item")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PostGridViewHolder -> {
                // Only a DatabaseItem gets view type 1, so this cast holds for every
                // PostGridViewHolder.
                val element = (getItem(position) as DatabaseItem).element
                holder.binding.element = element
                // adapterPosition counts the header, so the first post is bound with position 1,
                // not 0.
                holder.binding.position = holder.adapterPosition
                holder.binding.listener = gridViewItemClickListener
                holder.binding.executePendingBindings()
            }

            is HeaderViewHolder -> {
                // The header has no per-item data; it is only wired to the fragment, view model
                // and listeners.
                holder.bindListeners(
                    fragment,
                    changeAdapterTypeListener,
                    homeViewModel,
                    filterClickListener
                )
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                HeaderViewHolder.createHeader(parent, false)
            }

            1 -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ThreeImageBinding.inflate(inflater, parent, false)
                return PostGridViewHolder(binding)
            }

            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    override fun onAdLoaded(unifiedNativeAd: UnifiedNativeAd) {
    }
}
