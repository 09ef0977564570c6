package app.home.story.adapter2

/**
 * The header row (the filter bar) of the story list and grid. It always comes first, and its id is
 * below every story's.
 */
object HeaderItem : StoryDataItem() {
    override fun getItemId(): Long = Long.MIN_VALUE
}
