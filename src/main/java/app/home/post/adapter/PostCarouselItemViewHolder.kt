package app.home.post.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.MainScreenBinding

class PostCarouselItemViewHolder(val binding: MainScreenBinding) : RecyclerView.ViewHolder(binding.root) {
    var viewPager: ViewPager2? = null
    var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Sent as "index" and "sub_index" in the "play_this_video" broadcast.
     */
    var itemIndex = 0L
    var subIndex = 0
    var selected = false
}
