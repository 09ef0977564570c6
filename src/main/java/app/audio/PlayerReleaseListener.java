/*
 * Player listener that releases its ExoPlayer once playback reaches the ended state, so a one-shot
 * sound needs no other cleanup call.
 */
package app.audio;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

public final class PlayerReleaseListener implements Player.EventListener {
    /**
     * The player to release; the listener is meant to be added to this same player.
     */
    public final SimpleExoPlayer player;

    public PlayerReleaseListener(SimpleExoPlayer player) {
        this.player = player;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Releases the player once playback has ended
        if (playbackState == Player.STATE_ENDED) {
            this.player.release();
        }
    }
}
