package app.home.post.adapter2

/**
 * Subclasses supply one Long reading: DatabaseItem (a post) and AdItem (the header row).
 */
abstract class LongValueSource(marker: Any?) {
    abstract fun measure(): Long
}
