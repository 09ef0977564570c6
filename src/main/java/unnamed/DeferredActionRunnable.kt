/*
 * Runs one deferred UI action picked by an integer id, casting the stored target to the type that
 * id expects. The actions are handing a received message to the post screen, clearing a shared
 * boolean, scrolling a list to a saved position, handling a single tap on a video, and firing
 * confetti. Being a Runnable, it is meant to be posted and run later, so every field it reads is
 * read at run time rather than at construction. Any unknown id throws NullPointerException.
 */
package unnamed

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.tallalin.android.mediadownloader.home.post.PostFragment
import com.tallalin.android.mediadownloader.home.views.recyclerview.VideoFragment
import nl.dionsegijn.konfetti.KonfettiView
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size
import app.home.post.ScrollToPositionRunnable
import app.home.story.ui.ScrollToPositionRunnable as StoryScrollToPositionRunnable
import app.home.NavigateRunnable
import kotlin.jvm.internal.Ref

class DeferredActionRunnable(val actionId: Int, val target: Any) : Runnable {
    override fun run() {
        when (actionId) {
            // Only the first child fragment is used, and it must be a PostFragment. An empty child
            // list throws IndexOutOfBoundsException.
            0 -> (target as NavigateRunnable).navHost.childFragmentManager.fragments[0].also { fragment ->
                val postFragment = fragment as PostFragment
                postFragment.onReceiveUrl((target as NavigateRunnable).parent.host.message)
            }
            // BooleanRef is the box Kotlin uses for a captured var, so clearing element is seen by
            // every lambda sharing that reference.
            1 -> (target as Ref.BooleanRef).element = false
            2 -> {
                val layoutManager = (target as ScrollToPositionRunnable).layoutManager
                // The item is placed 65 pixels below the top edge. The !! throws if the layout
                // manager was null when this runs.
                layoutManager!!.scrollToPositionWithOffset((target as ScrollToPositionRunnable).position, 65)
            }
            3 -> {
                val layoutManager = (target as StoryScrollToPositionRunnable).layoutManager
                layoutManager!!.scrollToPositionWithOffset((target as StoryScrollToPositionRunnable).position, 65)
            }
            4 -> {
                // A set wasDoubleTapped means this tap was part of a double tap, so the flag is
                // reset and nothing else happens.
                if (!VideoFragment.wasDoubleTapped) {
                    if (VideoFragment.isScreenActive) {
                        if ((target as VideoFragment).simpleExoPlayer.playWhenReady) {
                            // The volume toggles between muted and full, so 1f becomes 0f and 0f
                            // becomes 1f. The value is static and therefore shared by every
                            // VideoFragment.
                            VideoFragment.volume = if (VideoFragment.volume == 1f) 0f else 1f
                            (target as VideoFragment).updateSoundIcon()
                            (target as VideoFragment).simpleExoPlayer.volume = VideoFragment.volume
                        } else {
                            // When the player is paused, a local broadcast carrying index and
                            // sub_index asks whichever receiver listens for play_this_video to
                            // start this item.
                            val intent = Intent("play_this_video")
                            intent.putExtra("index", (target as VideoFragment).index)
                            intent.putExtra("sub_index", (target as VideoFragment).subIndex)
                            val ctx = (target as VideoFragment).context
                            // A null context means the fragment is detached, so the broadcast is
                            // skipped.
                            ctx?.apply { LocalBroadcastManager.getInstance(this).sendBroadcast(intent) }
                        }
                    } else {
                        // The screen is marked active before broadcasting, so the next single tap
                        // takes the branch above.
                        VideoFragment.isScreenActive = true
                        val intent = Intent("play_this_video")
                        intent.putExtra("index", (target as VideoFragment).index)
                        intent.putExtra("sub_index", (target as VideoFragment).subIndex)
                        val ctx = (target as VideoFragment).context
                        ctx?.apply {
                            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
                        }
                        (target as VideoFragment).apply { fadeOutView(fragmentListVideoBinding.exoPlayNotification) }
                    }
                } else {
                    VideoFragment.wasDoubleTapped = false
                }
            }
            5 -> {
                val view = target as KonfettiView?
                view?.apply {
                    try {
                        setVisibility(View.VISIBLE)
                    } catch (e: InterruptedException) { return }
                }
                val konfettiView = target as KonfettiView?
                konfettiView?.apply {
                    try {
                        val particleSystem = konfettiView.build().apply {
                            // Particles fly in any direction from 0 to 359 degrees at speeds of 1
                            // to 5, and each lives for 7500 ms.
                            addColors(Color.RED, Color.GREEN, Color.MAGENTA, Color.CYAN, Color.CYAN, Color.YELLOW)
                            setDirection(0.0, 359.0)
                            setSpeed(1f, 5f)
                            setFadeOutEnabled(false)
                            setTimeToLive(7500L)
                            addShapes(Shape.Square, Shape.Circle)
                            addSizes(Size(12, 5.0f))
                        }

                        // Emit from a line just above the view, spanning its full width
                        // The line overshoots by 50 on each side. For example, a width of 1080
                        // spans -50 to 1130.
                        particleSystem.setPosition(-50.0f, konfettiView.getWidth() + 50.0f, -50.0f, -50.0f)
                        // This streams 275 particles per second for 5000 ms, about 1375 particles
                        // in total.
                        particleSystem.streamFor(275, 5000L)
                    } catch (e: InterruptedException) {}
                }
            }
            else -> throw NullPointerException()
        }
    }
}
