/*
 * Fetches one user's story media list over HTTP and caches each item not yet stored as a story row
 * linked to an author row. scrap runs on an IO coroutine scope, parses the response with Moshi,
 * then handles the items in order: for a new pk it gets or inserts the author, inserts a
 * placeholder row, resolves media through storyViewModel.storySaver, and updates that row or
 * deletes it on failure. Avatar state changes are switched to the main thread. Any exception ends
 * the whole run and sets networkErrorEvent.
 */
package app.home.story.network.model

import android.content.SharedPreferences
import android.util.Log
import app.db.authorstory.AuthorStoryDao
import app.db.authorstory.AuthorStoryEntity
import app.home.story.ui.ElementBuilder
import app.home.story.viewmodel.HomeViewModel
import app.story.db.StoryDao
import app.story.db.StoryEntity
import app.ui.text.HttpInterceptor
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import xyz.schwaab.avvylib.AvatarView
import kotlin.jvm.internal.Ref

/**
 * Holds the tray to fetch, the two DAOs for story and author rows, and the preferences that supply
 * the request cookie.
 */
class StoryCacher (
    private val selectedTray: Tray,
    val storyViewModel: HomeViewModel,
    private val elementDao: StoryDao,
    private val authorDao: AuthorStoryDao,
    private val sharedPreferences: SharedPreferences
)    {

    /**
     * Never cancelled here, so a launched scrap runs to completion even after the caller is gone.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    private suspend fun insertElement(databaseStoryItem: StoryEntity): Long {
        return withContext(Dispatchers.IO) {
            elementDao.insertElement(databaseStoryItem)
        }
    }

    /**
     * Runs on the caller's thread; inside scrap that is already the IO dispatcher.
     */
    private fun updateElement(story: StoryEntity) {
        elementDao.updateElement(story)
    }

    /**
     * One author row per username: the stored author's id, or the id of a new row that keeps the
     * downloaded picture's path.
     */
    suspend fun getAuthorOrInsert(username: String, profilePicUrl: String, isVerified: Boolean): Long {
        // AuthorInsertCoroutine writes its result into this holder, which starts at 0 until then.
        val returnPk = Ref.LongRef()
        withContext(Dispatchers.IO) {
            AuthorInsertCoroutine(this@StoryCacher, username, returnPk, profilePicUrl, isVerified)()
        }
        // Returns whatever AuthorInsertCoroutine left in returnPk.
        return returnPk.element
    }

    fun getAuthorsByUsername(username: String): AuthorStoryEntity? = authorDao.getAuthorsByUsername(username)

    /**
     * Returns the DAO's result for the insert of username, picture URL and verified flag.
     */
    fun saveAuthor(author: AuthorStoryEntity): Long =
        authorDao.insertStoryAuthor(author.username, author.profilePicUrl, author.isVerified)

    /**
     * Any failure, including a missing body or a JSON parse failure, falls through to the catch
     * below, which stops the avatar animation and sets networkErrorEvent.
     */
    fun scrap(avatarView: AvatarView) {
        scope.launch {
            // A new client is built per call, with HttpInterceptor applied to the request.
            val client = OkHttpClient.Builder()
                .addInterceptor(HttpInterceptor())
                .build()
            val url = "https://i.instagram.com/api/v1/feed/user/" + selectedTray.user.pk + "/reel_media/"
            val request = Request.Builder()
                .header("Cookie", sharedPreferences.getString("cookies", "")!!)
                .url(url)
                .build()
            // Logs the request URL at error level under the HEREMAN tag.
            Log.e("HEREMAN",url)
            try {
                withContext(Dispatchers.IO) {
                    val response = client.newCall(request).execute()
                    val json = response.body?.string()!!
                    val moshi = Moshi.Builder()
                        .add(KotlinJsonAdapterFactory())
                        .build()
                    val result = moshi.adapter(InstagramTrayResult::class.java).fromJson(json)!!
                    for (item in result.items) {
                        // Items are matched by pk, so one already stored skips all database and
                        // media work and only clears the avatar state.
                        var story = elementDao.getStoryByPk(item.pk)
                        if (story == null) {
                            //insert the author
                            val id = getAuthorOrInsert(result.user.username,result.user.profilePicUrl,result.user.isVerified)
                            //add non-processed item
                            story = StoryEntity(
                                0,
                                id,
                                "",
                                "",
                                item.pk,
                                item.taken_at,
                                item.original_width,
                                item.original_height,
                                System.currentTimeMillis()
                            )
                            // The row is inserted with empty image and video before the media
                            // lookup; storyId takes the id the insert returns.
                            story.storyId = insertElement(story)
                            // Any failure from here to updateElement reaches the catch, which
                            // removes the placeholder row.
                            try {
                                //start processing item
                                val element = if (!item.video_versions.isNullOrEmpty()) {
                                    // Uses the first image candidate, plus the first video version
                                    // when one exists. An empty candidates list throws here and
                                    // ends in the row being deleted.
                                    ElementBuilder(item.pk.toString(), item.image_versions2.candidates[0].url, item.video_versions[0].url)
                                } else {
                                    ElementBuilder(item.pk.toString(), item.image_versions2.candidates[0].url, "")
                                }
                                // Fills displayUrl and videoUrl on the row from the processed
                                // result before the update writes them.
                                val processed = storyViewModel.storySaver.fetchMediaDetails(element)
                                story.displayUrl = processed.displayUrl
                                story.videoUrl = processed.videoUrl
                                //end processing item
                                updateElement(story)
                            } catch (e: Exception) {
                                // A failed lookup drops the row, so the next fetch takes the item again.
                                elementDao.delete(story)
                                // Rethrowing ends the loop, so items after a failed one are not
                                // processed in this run and the outer catch reports the error.
                                throw e
                            }
                            // stop the avatar's loading state after each item
                            withContext(Dispatchers.Main)
                            {
                                avatarView.isAnimating = false
                                avatarView.isHighlighted = false
                            }
                        } else {
                            withContext(Dispatchers.Main) {
                                avatarView.isAnimating = false
                                avatarView.isHighlighted = false
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    avatarView.isAnimating = false
                    // Setting the flag on the main thread lets observers react to the failed
                    // fetch.
                    storyViewModel.networkErrorEvent.value = true
                }
            }
        }

    }
}
