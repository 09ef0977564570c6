/*
 * Plays one video item in a home list and reacts to local broadcasts that name which item should
 * play. onCreateView reads the item's URL, index and sub index from the arguments, prepares a
 * looping ExoPlayer paused at start, wires tap gestures and registers two receivers. A play
 * broadcast whose index and sub index match this fragment starts playback, while one naming any
 * other item pauses it and fades the play overlay and time label back in. While the player is
 * playing, a handler-driven runnable refreshes the remaining-time label every second.
 * onDestroyView unregisters both receivers and releases the player.
 */
package com.tallalin.android.mediadownloader.home.views.recyclerview

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ui.animation.QuickSaveTwoVideoListener
import app.ui.animation.ViewHideListener
import app.ui.binding.ViewHomeRecyclerVideoBinding
import com.aromaticnectarineapps.instagramsaver.R
import unnamed.DeferredActionRunnable
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import java.util.concurrent.TimeUnit

class VideoFragment : Fragment() {

    /**
     * Rebuilt on every onCreateView and released in onDestroyView, so it is only usable while a
     * view exists.
     */
    lateinit var simpleExoPlayer: SimpleExoPlayer
    lateinit var fragmentListVideoBinding: ViewHomeRecyclerVideoBinding
    /**
     * Together with subIndex, identifies this fragment in play_this_video broadcasts; both stay 0
     * when the arguments lack them.
     */
    var index = 0L
    var subIndex = 0


    companion object {
        /**
         * Companion fields are shared by every VideoFragment, so one volume and one active-screen
         * flag apply to all videos at once.
         */
        var isScreenActive = false

        @JvmField
        var volume = 1f
        var wasDoubleTapped = false

        @JvmStatic
        fun newInstance(element: String, index: Long, subIndex: Int) = VideoFragment().apply {
            val bundle = Bundle()
            bundle.putLong("index", index)
            bundle.putInt("sub_index", subIndex)
            bundle.putString("element", element)
            arguments = bundle
        }

    }


    private lateinit var timeDurationTextView: TextView
    private lateinit var soundNotification: ImageView
    /**
     * Must be assigned before the first double tap, since onDoubleTap calls it unconditionally and
     * an unset lateinit throws.
     */
    lateinit var callback: DoubleTapCallback

    interface DoubleTapCallback {
        fun onDoubleTapped()
    }

    /**
     * Bound to the looper of the thread that constructs the fragment; timeUpdater runs and
     * reschedules on it.
     */
    private val handler = Handler()

    /**
     * Stops the label ticking while the fragment is not in the foreground.
     */
    override fun onPause() {
        handler.removeCallbacks(timeUpdater)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // A video that kept playing through the pause gets its label ticking again.
        if (simpleExoPlayer.isPlaying) handler.post(timeUpdater)
    }



    /**
     * Volume exactly 0 shows the mute icon and any other value the unmute icon; the icon is then
     * shown and fades out.
     */
    fun updateSoundIcon() {
        if (volume.toDouble() == 0.0) {
            soundNotification.setImageResource(R.drawable.ic_mute)
        } else {
            soundNotification.setImageResource(R.drawable.ic_unmute)
        }
        if (soundNotification.visibility == View.GONE) {
            soundNotification.visibility = View.VISIBLE
        }
        val animation = AnimationUtils.loadAnimation(context, R.anim.fade_out)
        // Leaves the icon fully visible for two seconds before the fade begins; the listener then
        // sets it to GONE so it stays hidden.
        animation.startOffset = 2000
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                soundNotification.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        soundNotification.startAnimation(animation)
    }


    /**
     * Makes a GONE view visible first, because an animation on a GONE view is not drawn.
     */
    private fun fadeInView(view: View) {
        val fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in)
        if (view.visibility == View.GONE) view.visibility = View.VISIBLE
        view.startAnimation(fadeInAnimation)
    }

    private fun showViewFading(view : View){
        val fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in)
        if (view.visibility == View.GONE) view.visibility = View.VISIBLE
        view.startAnimation(fadeInAnimation)
    }

    /**
     * Without the listener, the view would reappear at full opacity when the fade finished.
     */
    fun fadeOutView(view: View) {
        val fadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_out)
        fadeOutAnimation.setAnimationListener(HideOnAnimationEndListener(view))
        view.startAnimation(fadeOutAnimation)
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A missing bundle or key leaves index and subIndex at 0.
        val url = arguments?.getString("element")
        index = arguments?.getLong("index") ?: 0L
        subIndex = arguments?.getInt("sub_index") ?: 0
        simpleExoPlayer = SimpleExoPlayer.Builder(requireContext()).build()
        fragmentListVideoBinding = ViewHomeRecyclerVideoBinding.inflate(inflater)
        fragmentListVideoBinding.exoPlayerView.player = simpleExoPlayer

        val dataSourceFactory = DefaultDataSourceFactory(
            requireContext(),
            Util.getUserAgent(requireContext(), "Media Downloader")
        )
        // Produces Extractor instances for parsing the media data.
        val extractorsFactory: ExtractorsFactory = DefaultExtractorsFactory()
        // This is the MediaSource representing the media to be played.
        val videoSource: MediaSource = ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(Uri.parse(url))

        // The source is prepared and buffered but stays paused until a matching play broadcast
        // sets playWhenReady.
        simpleExoPlayer.playWhenReady = false
        // Loops the single video indefinitely.
        simpleExoPlayer.repeatMode = Player.REPEAT_MODE_ALL

        // Prepare the player with the source.
        simpleExoPlayer.prepare(videoSource)

        // Double tap starts the quick-save animation and notifies the callback; a single tap
        // schedules a deferred runnable on a fresh handler.
        val gestureDetector = GestureDetector(
            context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onDoubleTap(e: MotionEvent): Boolean {
                    wasDoubleTapped = true
                    fragmentListVideoBinding.saveAnimImg.visibility = View.VISIBLE
                    val animation: Animation = AnimationUtils.loadAnimation(context, R.anim.anim_quick_save_one)
                    animation.setAnimationListener(QuickSaveTwoVideoListener(this@VideoFragment, fragmentListVideoBinding.saveAnimImg))
                    fragmentListVideoBinding.saveAnimImg.startAnimation(animation)
                    callback.onDoubleTapped()
                    return super.onDoubleTap(e)
                }
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    val h = Handler()
                    // The runnable built with this fragment runs 250 ms after the tap.
                    h.postDelayed(DeferredActionRunnable(4, this@VideoFragment), 250)
                    return true
                }

            }
        )
        timeDurationTextView = fragmentListVideoBinding.exoDurationTextview
        soundNotification = fragmentListVideoBinding.exoVolumeNotification

        // Returning true consumes every event, including ACTION_DOWN, so the detector receives the
        // full touch sequence it needs to recognise taps and double taps.
        fragmentListVideoBinding.frameLayout.setOnTouchListener { v, event ->
            gestureDetector.onTouchEvent(event)
            true
        }

        // Registered on each view creation and unregistered in onDestroyView, so every
        // registration has a matching unregistration.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(playVideoReceiver, IntentFilter("play_this_video"))
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(releaseSoundReceiver, IntentFilter("release_sound"))
        // Ties the ticker to real playback, so the label only updates while the video is actually
        // playing.
        simpleExoPlayer.addListener(object : Player.EventListener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying){
                    handler.post(timeUpdater)
                } else {
                    handler.removeCallbacks(timeUpdater)
                }
            }
        })

        return fragmentListVideoBinding.root
    }

    val playVideoReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // While the shared flag is false, play broadcasts are ignored entirely.
            if (isScreenActive){
                // A null intent makes both comparisons false and is handled like a broadcast for
                // another item. Missing extras default to 0 and so match a fragment with index 0
                // and sub index 0.
                val isSameIndex = intent?.getLongExtra("index", 0L) == index
                val isSameSubIndex = intent?.getIntExtra("sub_index", 0) == subIndex
                if (isSameIndex){
                    if (isSameSubIndex){
                        // Skips already-playing items, so a repeated broadcast does not restart
                        // the overlays.
                        if (!simpleExoPlayer.playWhenReady) {
                            fadeOutView(fragmentListVideoBinding.exoPlayNotification)
                            // Hide the remaining-time label after a short delay
                            val animation = AnimationUtils.loadAnimation(this@VideoFragment.context, R.anim.fade_out)
                            // Keeps the remaining-time label visible for four seconds after
                            // playback starts before it fades.
                            animation.startOffset = 4000
                            animation.setAnimationListener(ViewHideListener(timeDurationTextView))
                            timeDurationTextView.startAnimation(animation)
                            simpleExoPlayer.playWhenReady = true
                            // Applies the shared volume, so a mute set while another item played
                            // carries over.
                            simpleExoPlayer.volume = volume
                            updateSoundIcon()
                        }
                    } else {
                        // For the same index but another sub index, this fragment pauses only if
                        // it was set to play, then shows the label and play overlay again.
                        if (simpleExoPlayer.playWhenReady){
                            simpleExoPlayer.playWhenReady = false
                            showViewFading(timeDurationTextView)
                            fadeInView(fragmentListVideoBinding.exoPlayNotification)
                        }
                    }

                } else {
                    if (simpleExoPlayer.playWhenReady){
                        simpleExoPlayer.playWhenReady = false
                        showViewFading(timeDurationTextView)
                        fadeInView(fragmentListVideoBinding.exoPlayNotification)
                    }
                }
            }
        }
    }

    /**
     * Pauses this fragment whenever it is playing, without the isScreenActive check that the play
     * receiver uses.
     */
    val releaseSoundReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (simpleExoPlayer.isPlaying) {
                simpleExoPlayer.playWhenReady = false
            }
        }
    }


    //this runnable updates the remaining-time label every second.
    private val timeUpdater: Runnable = object : Runnable {
        override fun run() {
            // Remaining time, for example duration 95000 ms and position 30000 ms, gives 65000 ms.
            val timeInMillis = (simpleExoPlayer.duration - simpleExoPlayer.currentPosition)
            var timeText =
                (TimeUnit.MILLISECONDS.toSeconds(timeInMillis) - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(timeInMillis)
                )).toString()
            // 65000 ms gives 65 s minus 1 whole minute, leaving 5 s, which is padded to "05" and
            // then prefixed with the minute count to give "1:05".
            timeText = if (timeText.length == 1) "0$timeText" else timeText
            timeText = String.format("%d:" + timeText,
                TimeUnit.MILLISECONDS.toMinutes(timeInMillis))
            timeDurationTextView.text = timeText
            //To enable a subtle shadow
            timeDurationTextView.setShadowLayer(0.2f, 2f, 2f, Color.BLACK)
            // Reschedules itself every second until removeCallbacks is called in onPause or when
            // playback stops.
            handler.postDelayed(this, TimeUnit.SECONDS.toMillis(1))
        }
    }



    /**
     * Pauses playback when the fragment is no longer visible. Because onResume restarts the ticker
     * only if the player reports playing, the label stays still afterwards.
     */
    override fun onStop() {
        super.onStop()
        simpleExoPlayer.playWhenReady = false
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Receivers are removed before the player is released, so a late broadcast cannot reach a
        // released player.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(playVideoReceiver)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(releaseSoundReceiver)
        // Each view builds its own player in onCreateView.
        simpleExoPlayer.release()
    }


}
