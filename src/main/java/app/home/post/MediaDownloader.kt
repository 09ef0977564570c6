/*
 * Downloads post media into a per-shortcode folder under the media root and resolves the saved
 * file's path. It also runs author and element actions on the IO dispatcher, and copies stored
 * media into a chosen save folder. The held context is used for string resources and for the path
 * lookup, which only queries the media store when the context is an AppCompatActivity. The held
 * scope runs the file copies, so they can outlive the call that starts them. isWithin checks every
 * built path before anything is downloaded or copied.
 */
package app.home.post

import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import app.home.authorposts.AuthorPostItem
import app.db.post.PostEntity
import app.media.MediaPaths
import com.aromaticnectarineapps.instagramsaver.R
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.kotlin.listener.createListener3
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MediaDownloader(@JvmField val context: Context, private val scope: CoroutineScope) {

    /**
    This function downloads a media file from a given URL and saves it to a designated directory based on
    the provided shortcode and filename.
     */
    fun downloadMediaFile(mediaUrl: String, shortcode: String, fileName: String): String {
            // Files end up under rootDir/post/media/<shortcode>/<fileName>.
            val mediaDir = MediaPaths.rootDir + File.separator + "post" + File.separator + "media"
            val path = mediaDir + File.separator + shortcode + File.separator
            val fullFilePathObj = File(path)
            // Both checks use canonical paths, so a shortcode or file name containing ".." that
            // leaves its parent folder is rejected before any download starts.
            if (!isWithin(File(mediaDir), fullFilePathObj) || !isWithin(fullFilePathObj, File(fullFilePathObj, fileName))) {
                throw IllegalArgumentException("Invalid media path for user: $shortcode")
            }
            // The task gets the folder Uri, and the file name is passed to it as a separate
            // argument.
            val mediaUri = Uri.fromFile(fullFilePathObj)

            val task = DownloadTask(
                mediaUrl, mediaUri, 0, DownloadTask.Builder.DEFAULT_READ_BUFFER_SIZE, DownloadTask.Builder.DEFAULT_FLUSH_BUFFER_SIZE,
                DownloadTask.Builder.DEFAULT_SYNC_BUFFER_SIZE, DownloadTask.Builder.DEFAULT_SYNC_BUFFER_INTERVAL_MILLIS, true, 10000,
                null, fileName, false, false, null, null, null
            )
            // OkDownload's execute runs the download on the calling thread and returns when it
            // ends, so task.file can be read right after; callers must keep this off the main
            // thread.
            task.execute(createListener3 { })

            val fullPathUri = Uri.fromFile(task.file)
            // The non-null assertion throws if neither the media store lookup nor the Uri gives a
            // path.
            return getFilePathFromUri(fullPathUri,context)!!
    }


    /**
     * Any failure is swallowed, including a context that isn't an AppCompatActivity, an empty
     * cursor or a missing column, and so is an empty result; in each case the Uri's own path is
     * returned.
     */
    fun getFilePathFromUri(contentUri: Uri, context: Context?): String? {
        var path: String? = null
        try {
            val projection = arrayOf(MediaStore.Images.Media.DATA)
            val cursor: Cursor =
                (context as AppCompatActivity).managedQuery(contentUri, projection, null, null, null)
            val column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor.moveToFirst()
            path = cursor.getString(column_index)
        } catch (ignored: Exception) {
        }
        return  if (path.isNullOrEmpty()){contentUri.path} else path
    }

    suspend fun fetchMediaUrl(author: AuthorBuilder): String {
        // The action writes the URL into this ref, and the assertion below throws if it was never
        // set.
        val mediaUrl = Ref.ObjectRef<String?>()
        withContext(Dispatchers.IO, InsertAuthorAction(
                this@MediaDownloader,
                author,
                mediaUrl, null
            ) as suspend CoroutineScope.() -> Unit)
        return mediaUrl.element!!
    }

    suspend fun collectMediaLists(dataItem: ElementBuilder): ProcessedResult {
        // Both lists are filled by the action before being wrapped in the result.
        val listImages = ArrayList<String>()
        val listVideos = ArrayList<String>()

        withContext(Dispatchers.IO, InsertElementsAction(
                this@MediaDownloader,
                dataItem,
                listImages,
                listVideos, null
            ) as suspend CoroutineScope.() -> Unit)

        return ProcessedResult(listImages, listVideos)
    }

    /**
    This function saves media items from a database element to the device's storage, handling file
    existence checks and copying operations, and optionally using a default quick save location.
     */
    fun saveMediaItems(
        databaseElementItem: PostEntity,
        databaseAuthorItem: AuthorPostItem,
        useThisPath: String?,
        sharedPreferences: SharedPreferences
    ): Int {
        val username = databaseAuthorItem.username
        val shortcode = databaseElementItem.shortcode
        // An unset quick_save_location gives an empty string, so the folder becomes the separator
        // plus the app name, which is a root-level path.
        val filePathBuilder = if (useThisPath != null) {
            StringBuilder(useThisPath).append(File.separator).append(context.getString(R.string.app_name))
        } else {
            sharedPreferences.getString("quick_save_location", "") + File.separator + context.getString(R.string.app_name)
        }.toString()

        // After the increment, count is the 1-based number in the file name, and count - 1 indexes
        // both URL lists; a non-empty videoUrls shorter than displayUrls throws here.
        var count = 0
        // The value is set by the last item whose source exists: 1 when its target already exists,
        // 0 when a copy was launched, and -1 if no source existed.
        var result = -1

        databaseElementItem.displayUrls.forEach { _ ->
            val extension = if (databaseElementItem.videoUrls.isNotEmpty()) {
                // For example, if videoUrls[1] ends in ".mp4", the second item copies that video
                // as "user - code - 2.mp4".
                if (databaseElementItem.videoUrls[count].takeLast(4) == ".mp4") ".mp4" else ".jpg"
            } else {
                ".jpg"
            }

            count++
            val srcImageFile = if (extension == ".mp4") databaseElementItem.videoUrls[count - 1] else databaseElementItem.displayUrls[count - 1]
            val saveFileName = "$username - $shortcode - $count$extension"
            if (!isWithin(File(filePathBuilder), File("$filePathBuilder${File.separator}$saveFileName"))) {
                return@forEach
            }

            if (File(srcImageFile).exists()) {
                result = 1
                if (!File("$filePathBuilder${File.separator}$saveFileName").exists()) {
                    val srcFile = File(srcImageFile)
                    val destFile = File("$filePathBuilder${File.separator}$saveFileName")
                    // The copy runs asynchronously, so a result of 0 means it was started, not
                    // that it finished.
                    scope.launch(block = FileCopyJob(
                            this@MediaDownloader, destFile, filePathBuilder, srcFile, saveFileName, null
                        ) as suspend CoroutineScope.() -> Unit)
                    result = 0
                }
            }
        }

        return result
    }

    /**
     * Canonical paths resolve ".." and symlinks, and Path.startsWith compares whole name parts, so
     * "/a/bc" does not count as within "/a/b".
     */
    private fun isWithin(baseDir: File, file: File): Boolean {
        val basePath = baseDir.canonicalFile.toPath()
        return file.canonicalFile.toPath().startsWith(basePath)
    }

    suspend fun removeAuthor(author: AuthorPostItem): Boolean =
        withContext(Dispatchers.IO, RemoveAuthorAction(author, null) as suspend CoroutineScope.() -> Boolean)

    suspend fun removeElement(post: PostEntity): Boolean =
        withContext(Dispatchers.IO, RemoveElementAction(post, null) as suspend CoroutineScope.() -> Boolean)

    companion object {
        // A single FileDeleter is shared by all instances.
        @JvmField
        val fileDeleter = FileDeleter()
    }
}
