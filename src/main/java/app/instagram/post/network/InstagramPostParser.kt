/*
 * Fetches the JSON for a post URL with the stored cookie, picks a parser by markers in the
 * response text, and reports progress and outcome through LiveData flags that are set on the main
 * thread. The scrape runs in the given scope on IO, so callers only see results through
 * loadingAnim, privatePostLiveData and noConnectionSnackbar. The parsers get this instance and use
 * its DAOs, downloader and flags.
 */
package app.instagram.post.network

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import app.db.post.PostDao
import app.db.post.PostEntity
import app.home.authorposts.AuthorPostDao
import app.home.post.MediaDownloader
import app.ui.text.HttpInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class InstagramPostParser(
    private val scope: CoroutineScope,
    val elementDao: PostDao,
    val authorDao: AuthorPostDao,
    val fileUtil: MediaDownloader,
    private val noConnectionSnackbar: MutableLiveData<Boolean>,
    val alreadyInDbSnackbar: MutableLiveData<Boolean>,
    private val privatePostLiveData: MutableLiveData<Boolean>,
    private val loadingAnim: MutableLiveData<Boolean>,
    private val sharedPreferences: SharedPreferences
) {

    suspend fun getAuthorId(
        username: String,
        savedProfilePicLink: String,
        isVerifiedAcc: Boolean
    ): Long {
        // The block cannot return the id directly, so findOrInsertAuthor receives this holder; the
        // result stays 0 unless it writes a value.
        val newId = Ref.LongRef()
        newId.element = 0L
        // withContext suspends until findOrInsertAuthor finishes, so the read below sees any id it
        // wrote.
        withContext(Dispatchers.IO) {
            findOrInsertAuthor(
                this@InstagramPostParser,
                username,
                newId,
                savedProfilePicLink,
                isVerifiedAcc
            )
        }
        return newId.element
    }

    /**
     * Returns at once; the work runs in scope, and its outcome is reported only through the
     * LiveData flags.
     */
    fun scrapInstagramUrl(url: String, customId: Long) {
        scope.launch {
            // LiveData.value may only be set on the main thread, so every flag change switches to
            // Main first.
            withContext(Dispatchers.Main) {
                loadingAnim.value = true
            }
            withContext(Dispatchers.IO) {
                try {
                    val client = OkHttpClient.Builder()
                        .addInterceptor(HttpInterceptor())
                        .build()
                    val finalUrlWithQuery = "https://$url?__a=1"
                    val request: Request = Request.Builder()
                        .addHeader("Cookie", "cookie-name=" + sharedPreferences.getString("cookies", ""))
                        .url(finalUrlWithQuery)
                        .build()
                    // execute() blocks, which is why this runs on IO; an HTTP error status does
                    // not throw, so its body is still inspected below.
                    val response: Response = client.newCall(request).execute()
                    val htmlResponse = response.body!!.string()
                    // Choose the parser by the post type found in the response
                    when {
                        // The sidecar marker is checked first, so a response containing both
                        // markers goes to the multi-item parser.
                        htmlResponse.contains("edge_sidecar_to_children") ->
                            ParseResultMultipleCoroutine(this@InstagramPostParser, htmlResponse, customId, loadingAnim).parseResultMultiple()
                        htmlResponse.contains("shortcode") ->
                            parseResultSoloCoroutine(htmlResponse, customId, loadingAnim)
                        else -> withContext(Dispatchers.Main) {
                            // A response with neither marker stops the animation and is reported
                            // as a private post.
                            loadingAnim.value = false
                            privatePostLiveData.value = true
                        }
                    }
                } catch (e: Exception) {
                    // Any failure, whether network, null body or parser error, is reported as no
                    // connection.
                    e.printStackTrace()
                    withContext(Dispatchers.Main) {
                        noConnectionSnackbar.value = true
                        loadingAnim.value = false
                    }
                }
            }
        }
    }


    suspend fun insertElement(databaseElementItem: PostEntity): Long {
        return withContext(Dispatchers.IO) { elementDao.insert(databaseElementItem) }
    }

    /** Writes back the row once its media is downloaded (local paths, sizes). */
    suspend fun saveElementItem(databaseElementItem: PostEntity) {
        withContext(Dispatchers.IO) { elementDao.update(databaseElementItem) }
    }
}
