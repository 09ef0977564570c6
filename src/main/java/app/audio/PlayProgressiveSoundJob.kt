package app.audio

import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun playProgressiveSound(dataSource: RawResourceDataSource, player: Ref.ObjectRef<SimpleExoPlayer>) {
    val uri = dataSource.uri
    // The factory always returns this same source, which the caller has already opened, so it is
    // closed before the player's loader opens it again.
    val mediaSource = ProgressiveMediaSource.Factory(SourceHolder(dataSource)).createMediaSource(uri!!)
    try {
        // Closing is blocking I/O, so it runs on the IO dispatcher.
        withContext(Dispatchers.IO) {
            dataSource.close()
        }
    } catch (e: RawResourceDataSource.RawResourceDataSourceException) {
        // Failures here are ignored.
    }
    player.element.prepare(mediaSource)
}
