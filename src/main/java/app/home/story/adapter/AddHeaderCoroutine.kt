/*
 * Prepends a header row to the stored entities and submits the result to the adapter on the main
 * thread.
 */
package app.home.story.adapter

import app.home.story.adapter2.HeaderItem
import app.home.story.adapter2.StoryDataItem
import app.home.story.adapter2.DatabaseItem
import app.story.db.StoryEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun StoryListAdapter.addHeaderAndSubmitList(list: List<StoryEntity>?) {

    // Null gives a header-only list, and two entities give three rows.
    val items = when (list) {
        null -> listOf(HeaderItem)
        else -> listOf<StoryDataItem>(HeaderItem) + list.map(
            ::DatabaseItem
        )
    }
    withContext(Dispatchers.Main) {
        submitList(items)
    }
}
