package app.home.post.adapter2

/**
 * A row of the post grid and list, known by id(): DatabaseItem (a post) or HeaderItem (the header row).
 */
abstract class ListItem(marker: Any?) {
    abstract fun id(): Long
}
