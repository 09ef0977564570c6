package app.home.post.adapter2

/**
 * Subclasses supply one Long reading; only this module can extend it.
 */
internal abstract class LongValueSource internal constructor() {
    abstract fun measure(): Long
}
