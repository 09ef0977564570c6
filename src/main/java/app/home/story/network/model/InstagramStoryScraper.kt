/*
 * Fetches the story tray from Instagram's reels_tray endpoint, sending the cookies stored in
 * SharedPreferences, and parses the JSON into InstagramStoryResult with Moshi. It rewrites each
 * tray user's profile picture URL through the view model's storySaver and then publishes the tray
 * to rawFilterItems. isRefreshing is set when a fetch starts and cleared whether it succeeds or
 * fails.
 */
package app.home.story.network.model

import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.ui.text.HttpInterceptor
import app.home.story.ui.AuthorBuilder
import app.home.story.viewmodel.HomeViewModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class InstagramStoryScraper(
    private val scope: CoroutineScope,
    private val storyViewModel: HomeViewModel,
    private val isRefreshing: MutableLiveData<Boolean>,
    private val sharedPreferences: SharedPreferences,
) {
    /**
     * Suspends until storySaver.fetchAuthorImage returns the URL that replaces the user's picture
     * URL.
     */
    suspend fun resolveMediaUrl(username: String, profilePicUrl: String): String {
        return storyViewModel.storySaver.fetchAuthorImage(AuthorBuilder(username, profilePicUrl))
    }

    fun scrap() {
        // This uses setValue, so scrap must be called on the main thread.
        isRefreshing.value = true
        scope.launch {
            var client = OkHttpClient.Builder()
                .addInterceptor(HttpInterceptor())
                .build()

            var request: Request = Request.Builder()
                .header(
                    "Cookie",
                    sharedPreferences.getString(
                        "cookies", ""
                    )
                )
                .url("https://i.instagram.com/api/v1/feed/reels_tray/")
                .build()
            Log.e("DEVTAG", "https://i.instagram.com/api/v1/feed/reels_tray/")
            try {
                // The request, the parsing and the picture lookups all run on IO. A failure in any
                // step, including a null body or a null parse result caught by !!, goes to the
                // catch below.
                withContext(Dispatchers.IO) {
                    val body = client.newCall(request).execute().body
                    val json = body?.string()!!
                    val moshi = Moshi.Builder()
                        .add(KotlinJsonAdapterFactory())
                        .build()
                    val adapter = moshi.adapter(InstagramStoryResult::class.java)
                    var stories = adapter.fromJson(json)!!
                    // Replace each user's picture URL with the resolved one before publishing the tray
                    stories.tray.forEach {
                        it.user.profilePicUrl = resolveMediaUrl(it.user.username, it.user.profilePicUrl)
                    }
                    // The code switches back to Main because LiveData setValue requires the main
                    // thread.
                    withContext(Dispatchers.Main) {
                        storyViewModel.rawFilterItems.value = stories.tray
                        isRefreshing.value = false
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // This clears the refresh flag but leaves rawFilterItems with its previous value.
                withContext(Dispatchers.Main) {
                    isRefreshing.value = false
                }
            }
        }
    }
}
