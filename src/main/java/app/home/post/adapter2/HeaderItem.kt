package app.home.post.adapter2

/**
 * The header row (filter chips, layout switch) at the top of the post grid and list.
 */
object HeaderItem : ListItem(null) {
    override fun id(): Long = Long.MIN_VALUE
}
