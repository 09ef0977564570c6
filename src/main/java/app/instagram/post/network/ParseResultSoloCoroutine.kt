/*
 * Parses one post's JSON response with Moshi and stores it as a post unless its shortcode is
 * already in the database. On a duplicate, it raises alreadyInDbSnackbar and clears loadingAnim,
 * both on the main thread, then returns. Otherwise it resolves the author id and inserts a
 * PostEntity with one width and one height. It then fills that entity's display and video URL
 * lists through fileUtil, saves it with saveElementItem, and clears loadingAnim.
 */
package app.instagram.post.network

import androidx.lifecycle.MutableLiveData
import app.db.post.PostEntity
import app.home.post.ElementBuilder
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A customId of -1 means the caller gives no row id. A response that parses to null throws at the
 * !! before any database access.
 */
suspend fun InstagramPostParser.parseResultSoloCoroutine(response: String, customId: Long, loadingAnim: MutableLiveData<Boolean>) {
    val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    val adapter = moshi.adapter(InstagramResultSolo::class.java)
    val result = adapter.fromJson(response)!!

    result.let {
        val author = it.graphql.shortcodeMedia.owner.username
        val avatarUrl = it.graphql.shortcodeMedia.owner.profilePicUrl
        val isVerifiedAcc = it.graphql.shortcodeMedia.owner.isVerified
        val userId = it.graphql.shortcodeMedia.owner.id

        if (elementDao.findPostByShortcode(it.graphql.shortcodeMedia.shortcode) != null) {
            withContext(Dispatchers.Main) {
                alreadyInDbSnackbar.value = true
                withContext(Dispatchers.Main) { loadingAnim.value = false }
            }
            return
        }
        val authorId =
            getAuthorId(
                username = author,
                savedProfilePicLink = avatarUrl,
                isVerifiedAcc = isVerifiedAcc)

        // The caption is the first caption edge's text, or empty when there are no edges. videoUrl
        // is empty for non-video posts, so video_url's "none" default can only come through when
        // is_video is true.
        val caption = if (it.graphql.shortcodeMedia.edge_media_to_caption.edges.isNotEmpty())
            it.graphql.shortcodeMedia.edge_media_to_caption.edges[0].node.text else ""
        val videoUrl = if (it.graphql.shortcodeMedia.is_video)
            it.graphql.shortcodeMedia.video_url else ""
        val displayUrl = it.graphql.shortcodeMedia.display_url
        val shortcode = it.graphql.shortcodeMedia.shortcode
        val timeStamp = it.graphql.shortcodeMedia.taken_at_timestamp
        val width = it.graphql.shortcodeMedia.dimensions.width
        val height = it.graphql.shortcodeMedia.dimensions.height

        // Mask 0x219: default rowId, displayUrls, videoUrls and timestampDownload
        var elementEntity = PostEntity(0L, authorId, caption, null, null,
            shortcode, timeStamp,
            listOf(width), listOf(height), 0L, 0x219
        )
        // Use the caller's row id when one was given
        if (customId != -1L) elementEntity.rowId = customId
        // The id returned by insertElement replaces rowId, so the entity saved below carries the
        // stored row's id.
        elementEntity.rowId = insertElement(elementEntity)

        val couple = ElementBuilder(
            it.graphql.shortcodeMedia.shortcode, listOf(displayUrl), listOf(videoUrl)
        )
        val allUrls = fileUtil.collectMediaLists(couple)
        elementEntity.videoUrls = allUrls.videoUrls
        elementEntity.displayUrls = allUrls.displayUrls
        saveElementItem(elementEntity)
        withContext(Dispatchers.Main) { loadingAnim.value = false }
    }
}
