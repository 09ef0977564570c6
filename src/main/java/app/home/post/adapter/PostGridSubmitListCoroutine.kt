package app.home.post.adapter

import app.db.post.PostEntity
import app.home.post.adapter2.HeaderItem
import app.home.post.adapter2.DatabaseItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The HeaderItem always comes first, so a null list still gives one header row.
 */
suspend fun PostGridAdapter.addHeaderAndSubmitList(posts: List<PostEntity>?) {
    val items = when (posts) {
        null -> listOf(HeaderItem)
        else -> listOf(HeaderItem) + posts.map { DatabaseItem(it) }
    }

    // submitList is called on Main, wherever this suspend function was called from.
    withContext(Dispatchers.Main) {
        submitList(items)
    }
}
