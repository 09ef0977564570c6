/*
 * Holds an image's list of candidates, which is empty when none is given.
 */
package app.home.story.network.model

data class ImageVersions(val candidates: List<Candidates> = emptyList<Candidates>())
{
}
