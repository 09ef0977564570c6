package app.home.story.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import app.home.story.viewmodel.HomeViewModel
import app.ui.binding.AvatarRowBinding
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * The story tray: one avatar with its username per followed user. A tap on the avatar fetches that
 * user's stories (clickHolder), with the click animation.
 */
class TopTrayAdapter(
    private val fragment: Fragment,
    homeViewModel: HomeViewModel,
    private val clickHolder: AvatarClickHolder
) : ListAdapter<TopTrayItem, StoryViewHolder>(TopTrayDiffCallback()) {

    @JvmField
    val scope = CoroutineScope(Dispatchers.Default)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryViewHolder =
        StoryViewHolder(AvatarRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: StoryViewHolder, position: Int) {
        val tray = getItem(position).element
        holder.binding.titleView.text = tray.user.username
        // The scraper has replaced the picture's address by its downloaded file.
        Glide.with(holder.binding.avatar).load(tray.user.profilePicUrl).into(holder.binding.avatar)
        holder.binding.avatar.isHighlighted = true
        holder.binding.avatar.setOnClickListener(StoryClickListener(holder, clickHolder, tray, fragment))
    }
}
