package app.ui.binding

import android.text.Spanned
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.db.post.PostEntity
import app.home.authorposts.AuthorPostItem
import app.ui.text.BoldUsernameSpan
import com.aromaticnectarineapps.instagramsaver.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The saved-post cards as their bindings fill them, inflated through DataBindingUtil as the app's
 * adapters do: the app mapper picks each Impl by the layout's root tag.
 */
@RunWith(RobolectricTestRunner::class)
class PostBindingTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        .apply { setTheme(R.style.AppTheme) }

    private fun <T : ViewDataBinding> inflate(layout: Int): T =
        DataBindingUtil.inflate(activity.layoutInflater, layout, FrameLayout(activity), false)

    private fun post(caption: String, displayUrls: List<String>, videoUrls: List<String>) =
        PostEntity(0L, 1L, caption, displayUrls, videoUrls, "Bx1", System.currentTimeMillis() / 1000 - 3 * 3600,
            listOf(1080), listOf(1080), System.currentTimeMillis() - 5 * 60_000)

    @Test
    fun listCardShowsAuthorDatesCaptionAndPageTabs() {
        // a row whose author was just deleted is left unbound: its first pass runs without a post
        inflate<PostItemBinding>(R.layout.view_home_post_list_item).executePendingBindings()

        val binding = inflate<PostItemBinding>(R.layout.view_home_post_list_item)
        binding.setAuthor(AuthorPostItem(1L, "ann", "/post/author/ann.jpg", false))
        binding.setItem(post("hi #cats @bob", listOf("/0.jpg", "/1.jpg"), listOf("", "/1.mp4")))
        binding.executePendingBindings()

        assertEquals("ann", binding.authorNameText.text.toString())
        // the post time is in seconds, the save time in milliseconds
        assertEquals("Posted 3 hours ago · saved 5 minutes ago", binding.dateText.text.toString())
        val caption = binding.captionText.text as Spanned
        assertEquals("ann hi #cats @bob", caption.toString())
        assertEquals("ann", caption.getSpans(0, 3, BoldUsernameSpan::class.java).single().username)
        assertEquals(View.VISIBLE, binding.captionText.visibility)
        assertEquals(View.VISIBLE, binding.tabLayout.visibility)

        // one photo without a caption: no caption line, and the tab strip keeps its space
        binding.setItem(post("", listOf("/0.jpg"), listOf("")))
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.captionText.visibility)
        assertEquals(View.INVISIBLE, binding.tabLayout.visibility)
    }

    @Test
    fun gridCellBadgesShowVideoAndSeveralPages() {
        val binding = inflate<ClickableFrameBinding>(R.layout.view_home_post_grid_item)
        binding.setElement(post("", listOf("/0.jpg", "/1.jpg"), listOf("/0.mp4", "")))
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.videoBadge.visibility)
        assertEquals(View.VISIBLE, binding.carouselBadge.visibility)

        binding.setElement(post("", listOf("/0.jpg"), listOf("")))
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.videoBadge.visibility)
        assertEquals(View.GONE, binding.carouselBadge.visibility)
    }
}
