package app.home.story.adapter2

/**
 * Sealed, so every source is a known subclass and when checks can be exhaustive.
 */
sealed class TickSource {
    abstract fun getMillis(): Long
}
