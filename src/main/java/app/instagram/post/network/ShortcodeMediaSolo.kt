package app.instagram.post.network

/**
 * Field names mirror the JSON keys, and a missing video_url becomes "none".
 */
data class ShortcodeMediaSolo(
    val owner: Owner,
    val shortcode: String,
    val edge_media_to_caption: EdgeMediaToCaption,
    val taken_at_timestamp: Long,
    val dimensions: Dimensions,
    val id: Long,
    val display_url: String,
    val video_url: String = "none",
    val is_video: Boolean
)
