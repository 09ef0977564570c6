package app.common.binding

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.aromaticnectarineapps.instagramsaver.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.tallalin.android.mediadownloader.home.views.FilterChip

/** Loads a saved media file or its URL into a grid cell. */
@BindingAdapter("imageUrl")
fun loadImage(imageView: ImageView, url: String?) {
    Glide.with(imageView)
        .load(url)
        .apply(RequestOptions().placeholder(R.drawable.loading_animation).error(R.drawable.ic_broken_image))
        .into(imageView)
}

/** Loads an author's profile picture, cropped to a circle. */
@BindingAdapter("avatarUrl")
fun loadAvatar(imageView: ImageView, url: String?) {
    Glide.with(imageView)
        .load(url)
        .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.ic_user).error(R.drawable.ic_user))
        .into(imageView)
}

/** Shows the sort order ("post_asc", "post_desc", "save_asc", "save_desc") on the sort chip. */
@BindingAdapter("sortOrder")
fun setSortOrder(chip: FilterChip, order: String?) {
    when (order) {
        "post_asc" -> {
            chip.setText(R.string.post_ascending)
            chip.setChipIconResource(R.drawable.ic_arrow_up)
        }
        "post_desc" -> {
            chip.setText(R.string.post_descending)
            chip.setChipIconResource(R.drawable.ic_arrow_down)
        }
        "save_asc" -> {
            chip.setText(R.string.save_ascending)
            chip.setChipIconResource(R.drawable.ic_arrow_up)
        }
        else -> {
            chip.setText(R.string.save_descending)
            chip.setChipIconResource(R.drawable.ic_arrow_down)
        }
    }
}
