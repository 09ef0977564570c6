/*
 * Delivers the host's message to the fragment shown in the home navigation host: a post fragment
 * gets it at once, while a story fragment first navigates back to posts.
 */
package app.home

import androidx.navigation.fragment.NavHostFragment
import com.aromaticnectarineapps.instagramsaver.R
import com.tallalin.android.mediadownloader.home.post.PostFragment
import com.tallalin.android.mediadownloader.home.story.StoryFragment

class FragmentRefreshTask(@JvmField val host: HomeRunnable) : Runnable {
    override fun run() {
        val navFragment = host.fragment.childFragmentManager.findFragmentById(R.id.nav_host_home) as NavHostFragment

        // The first child is taken as the current screen; an empty list throws
        // IndexOutOfBoundsException.
        val currentFragment = navFragment.childFragmentManager.fragments[0]
        if (currentFragment is PostFragment) {
            currentFragment.onReceiveUrl(host.message)

        } else if (currentFragment is StoryFragment) {
            currentFragment.navigateToHomePost()

            // Work continues in a later message-loop pass, after navigation.
            host.fragment.binding.root.post(NavigateRunnable(this, navFragment))
        }
    }
}
