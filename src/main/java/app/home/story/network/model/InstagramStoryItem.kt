/*
 * Holds one story entry's id, capture time, optional video renditions, image renditions and
 * original pixel size.
 */
package app.home.story.network.model

data class InstagramStoryItem(
    val pk: Long,
    val taken_at: Long,
    val video_versions: List<VideoVersions> = emptyList(),
    val image_versions2: ImageVersions,
    val original_width: Int,
    val original_height: Int
)
