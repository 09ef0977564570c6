package app.instagram.post.network

import app.home.authorposts.AuthorPostItem
import app.home.post.AuthorBuilder
import kotlin.jvm.internal.Ref

/**
 * Stores the id of the author with the given username in [databaseAuthorItemId], inserting the
 * author with a downloaded profile picture when it isn't in the database yet.
 */
suspend fun findOrInsertAuthor(
    parser: InstagramPostParser,
    username: String,
    databaseAuthorItemId: Ref.LongRef,
    profilePicUrl: String,
    isVerified: Boolean,
) {
    val authorItem = parser.authorDao.getAuthor(username)


    // A known username keeps its stored id, so its profile picture is not downloaded again.
    if (authorItem != null) {
        // Reuse the id of the existing author item
        databaseAuthorItemId.element = authorItem.id
    } else {
        // Create and insert new author item
        val mediaUrl = parser.fileUtil.fetchMediaUrl(AuthorBuilder(username, profilePicUrl))
        // A new row is built with id 0; the id kept is the one returned by insert.
        val newAutherItem = AuthorPostItem(0L, username, mediaUrl, isVerified)
        // Insert and keep the generated id
        databaseAuthorItemId.element = parser.authorDao.insert(newAutherItem)
    }
}
