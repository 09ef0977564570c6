/*
 * Reacts to scrolling in a post's media pager. It records the page on the holder and resizes the
 * pager to that item's width:height ratio. For multi-item posts it shows an i/n counter and
 * restarts its hide timer. It then broadcasts play_this_video with the post's rowId and page
 * index.
 */
package app.home.post.adapter

import android.content.Intent
import android.os.Handler
import android.view.View
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.widget.ViewPager2
import app.db.post.PostEntity
import com.aromaticnectarineapps.instagramsaver.R
import com.google.android.material.textview.MaterialTextView

class PostPageChangeCallback(
    private val holder: PostCarouselItemViewHolder,
    private val item: PostEntity,
    private val indicatorView: MaterialTextView,
    private val handler: Handler,
    private val hideRunnable: Runnable,
    private val fragment: Fragment
) :
    ViewPager2.OnPageChangeCallback() {

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        // Fires repeatedly while dragging; position is the first visible page, so from page 0
        // toward 1 it stays 0 until page 1 leads.
        holder.subIndex = position
        val intent = Intent("play_this_video")
        intent.putExtra("index", holder.itemIndex)
        intent.putExtra("sub_index", holder.subIndex)

        val layoutParam = holder.binding.pager.layoutParams as ConstraintLayout.LayoutParams
        // Width 1080 and height 1350 give "H,1080:1350", so the pager height follows its width.
        val aspectRatio = "H," + item.width[holder.subIndex] + ":" + item.height[holder.subIndex]

        layoutParam.dimensionRatio = aspectRatio

        holder.binding.pager.layoutParams = layoutParam

        holder.binding.position = position

        if (item.displayUrls.size > 1) {
            val indicatorText = "${position + 1}/${item.displayUrls.size}"
            indicatorView.text = indicatorText
            if (indicatorView.visibility != View.VISIBLE) {
                val updatedAnimation =
                    AnimationUtils.loadAnimation(holder.binding.root.context, R.anim.fade_in_quick)
                indicatorView.startAnimation(updatedAnimation)
                indicatorView.visibility = View.VISIBLE
            }
        }

        // Removing first keeps one pending hide: the counter fades 5000 ms after the last scroll
        // event.
        handler.removeCallbacks(hideRunnable)
        handler.postDelayed(hideRunnable, 5000)

        // With no context the broadcast is skipped.
        fragment.context?.let {
            LocalBroadcastManager.getInstance(it).sendBroadcast(intent)
        }
    }
}
