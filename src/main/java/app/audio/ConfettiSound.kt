/*
 * Plays the bundled confetti sound through a player the caller holds in a shared Ref. The raw
 * resource is opened on an IO thread, then playProgressiveSound runs on the Main thread to build a
 * progressive media source and prepare the player. launchConfettiSound lets Java callers start
 * this on a new IO scope without waiting.
 */
package app.audio

import android.content.Context
import com.aromaticnectarineapps.instagramsaver.R
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Java callers start the sound on an IO scope of its own. */
fun launchConfettiSound(context: Context, player: Ref.ObjectRef<SimpleExoPlayer>) =
    CoroutineScope(Dispatchers.IO).launch { playConfettiSound(context, player) }

suspend fun playConfettiSound(context: Context, player: Ref.ObjectRef<SimpleExoPlayer>) {
    val dataSpec =
        DataSpec(RawResourceDataSource.buildRawResourceUri(R.raw.confetti))
    val dataSource = RawResourceDataSource(context)
    // Opening the source makes its uri available for the media source.
    try {
        withContext(Dispatchers.IO) {
            dataSource.open(dataSpec)
        }
    } catch (e: RawResourceDataSource.RawResourceDataSourceException) {
        // A failed open is only printed, and the Main step below still runs.
        e.printStackTrace()
    }
    withContext(Dispatchers.Main) {
        playProgressiveSound(dataSource, player)
    }
}
