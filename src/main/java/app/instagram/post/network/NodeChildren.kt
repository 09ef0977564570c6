/*
 * Describes one media node; video_url defaults to "none" when omitted.
 */
package app.instagram.post.network

data class NodeChildren(
    val id: Long,
    val display_url: String,
    val video_url: String = "none",
    val is_video: Boolean,
    val dimensions: Dimensions
)
