package app.settings

import app.db.authorstory.AuthorStoryDao
import app.db.post.PostDao
import app.home.authorposts.AuthorPostDao
import app.story.db.StoryDao
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The settings' delete jobs, as ClickActionListener launches them: (tables, completion) gives the
// coroutine body; completion is not used.

/** Deletes every saved post row and every post author. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun NukePostsAndAuthorsCoroutine(db: PostDao, authorDb: AuthorPostDao, completion: Continuation<Unit>?): suspend CoroutineScope.() -> Unit = {
    db.deleteAll()
    authorDb.deleteAll()
}

/** Deletes every saved story row and every story author. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun NukeStoriesAndAuthorsCoroutine(db: StoryDao, authorDb: AuthorStoryDao, completion: Continuation<Unit>?): suspend CoroutineScope.() -> Unit = {
    db.deleteAll()
    authorDb.deleteAll()
}
