package app.home.post.adapter2

/**
 * The header row (filter chips, layout switch) at the top of the post grid and list.
 */
object AdItem : LongValueSource(null) {
    override fun measure(): Long = Long.MIN_VALUE
}
