package app.home.story.adapter2

/**
 * Base of the story list's rows; the Java row class DatabaseItem extends it, so it is abstract,
 * not sealed.
 */
abstract class StoryDataItem {
    abstract fun getItemId(): Long
}
