/*
 * Finds the ID of a story author, saving the author if needed. If an author with this username is
 * already cached, its row ID goes into the shared LongRef and nothing is saved. Otherwise the
 * profile image is fetched through the story saver, and a new entity is saved. The caller reads
 * the result from the LongRef after invoke returns.
 */
package app.home.story.network.model

import app.db.authorstory.AuthorStoryEntity
import app.home.story.ui.AuthorBuilder
import kotlin.jvm.internal.Ref

class AuthorInsertCoroutine(
    private val cacher: StoryCacher,
    private val username: String,
    private val databaseAuthorItemId: Ref.LongRef,
    private val profilePicUrl: String,
    private val isVerified: Boolean,
) {
    suspend operator fun invoke() {

        val existing =
            cacher.getAuthorsByUsername(username)
        val databaseAuthorItem: AuthorStoryEntity = if (existing == null) {
            val fileUrl =
                cacher.storyViewModel.storySaver.fetchAuthorImage(AuthorBuilder(username,
                    profilePicUrl
                ))
            // The entity is built with 0 as its ID, and the ID stored afterwards is the one
            // saveAuthor returns.
            AuthorStoryEntity(
                0,
                username,
                fileUrl,
                isVerified
            )
        } else {
            // the author is already stored, so its ID is taken without inserting
            databaseAuthorItemId.element = existing.rowId
            return
        }
        // takes the ID of the author that was just inserted
        databaseAuthorItemId.element =
            cacher.saveAuthor(databaseAuthorItem)
    }
}
