package app.instagram.post.network

import app.db.post.PostEntity
import app.home.post.ElementBuilder
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData

class ParseResultMultipleCoroutine(private val parser: InstagramPostParser, private val response: String, private val customId: Long, private val loadingAnim: MutableLiveData<Boolean>) {

    suspend fun parseResultMultiple() {
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            val jsonAdapter = moshi.adapter(InstagramResultMultiple::class.java)
            // This throws if the body is the JSON literal null.
            val apiResponseJson = jsonAdapter.fromJson(response)!!
        val shortcodeMedia = apiResponseJson.graphql.shortcodeMedia

        val shortcode = shortcodeMedia.shortcode

        //don't allow a duplicate post in db
        val exists = parser.elementDao.findPostByShortcode(shortcode)
        // A shortcode that is already stored stops here. The loading animation is still switched
        // off.
        if(exists != null) {

            withContext(Dispatchers.Main) {
                parser.alreadyInDbSnackbar.value = true
                withContext(Dispatchers.Main) {
                    loadingAnim.value = false
                }
            }
            return
        }

        val ownerPost = shortcodeMedia.owner
        val uploadUser = ownerPost.username
        val uid = ownerPost.id
        val privateUser = ownerPost.isPrivate
        val fullName = ownerPost.fullName

        val userId = parser.getAuthorId(uploadUser, ownerPost.profilePicUrl, ownerPost.isVerified)

        var caption = ""
        // With no caption edges, the caption stays empty.
        if(shortcodeMedia.edgeMediaToCaption.edges.isNotEmpty()) {
            caption = shortcodeMedia.edgeMediaToCaption.edges[0].node.text
        }
        val width = shortcodeMedia.dimensions.width
        // These single-size lists hold only until the loop below replaces them with one size per child.
        val widthList = listOf(width)
        val height = shortcodeMedia.dimensions.height
        val heightList = listOf(height)
        val timestampPost = shortcodeMedia.takenAtTimestamp
        // Mask 0x219: default rowId, displayUrls, videoUrls and timestampDownload
        val element = PostEntity(0L, userId, caption, null, null, shortcodeMedia.shortcode, timestampPost, widthList, heightList, 0L, 0x219)
        if(customId != -1L) {
            element.rowId = customId
        }

        // The row is inserted before the media is collected so the stored id is known. A customId
        // other than -1 is set first, so the insert uses it.
        element.rowId = parser.insertElement(element)

        val displayUrls = ArrayList<String>()
        val videoUrls = ArrayList<String>()
        val childWidths = ArrayList<Int>()
        val childHeights = ArrayList<Int>()
        val children = shortcodeMedia.edgeSidecarToChildren
        for (edge in children.edges) {
            displayUrls.add(edge.node.display_url)
            childWidths.add(edge.node.dimensions.width)
            childHeights.add(edge.node.dimensions.height)
            if(edge.node.is_video) {
                videoUrls.add(edge.node.video_url)
            } else {
                // The empty string keeps videoUrls the same length as displayUrls, so entry i in
                // either list belongs to the same child.
                videoUrls.add("")
            }
        }

        val combined = ElementBuilder(shortcode, displayUrls, videoUrls)
        val mediaLists = parser.fileUtil.collectMediaLists(combined)

        element.displayUrls = mediaLists.displayUrls
        element.videoUrls = mediaLists.videoUrls

        element.width = childWidths
        element.height = childHeights

        parser.saveElementItem(element)


        withContext(Dispatchers.Main) {
            loadingAnim.value = false
        }
    }

}
