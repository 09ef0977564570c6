/*
 * Moshi fills these classes from JSON, and @Json maps snake_case keys to camelCase properties.
 * Properties with no default must be present in the JSON. Owner's isPrivate and fullName fall back
 * to false and an empty string when their keys are missing.
 */
package app.instagram.post.network

import com.squareup.moshi.Json

/**
 * Moshi models of the post response `graphql.shortcode_media`: a single photo or video
 * ([InstagramResultSolo], [ShortcodeMediaSolo]) or a carousel ([InstagramResultMultiple], whose
 * children are [NodeChildren]).
 */
data class InstagramResultSolo(val graphql: GraphqlSolo)

/**
 * Both wrappers read the same key, shortcode_media. Which shape applies is decided by the class
 * the response is parsed into.
 */
data class GraphqlSolo(@Json(name = "shortcode_media") val shortcodeMedia: ShortcodeMediaSolo)

data class InstagramResultMultiple(val graphql: GraphqlMultiple)

data class GraphqlMultiple(@Json(name = "shortcode_media") val shortcodeMedia: ShortcodeMediaMultiple)

data class ShortcodeMediaMultiple(
    val shortcode: String,
    val owner: Owner,
    @Json(name = "edge_media_to_caption") val edgeMediaToCaption: EdgeMediaToCaption,
    val dimensions: Dimensions,
    @Json(name = "taken_at_timestamp") val takenAtTimestamp: Long,
    @Json(name = "edge_sidecar_to_children") val edgeSidecarToChildren: EdgeSidecarToChildren
)

data class Owner(
    val id: String,
    val username: String,
    @Json(name = "profile_pic_url") val profilePicUrl: String,
    @Json(name = "is_verified") val isVerified: Boolean,
    @Json(name = "is_private") val isPrivate: Boolean = false,
    @Json(name = "full_name") val fullName: String = ""
)

data class Dimensions(val width: Int, val height: Int)

data class EdgeMediaToCaption(val edges: List<CaptionEdge>)

data class CaptionEdge(val node: CaptionNode)

data class CaptionNode(val text: String)

/**
 * A carousel's items are the nodes of these edges, in list order.
 */
data class EdgeSidecarToChildren(val edges: List<ChildEdge>)

data class ChildEdge(val node: NodeChildren)
