/*
 * Saves story media and author pictures to device storage. fetchMediaDetails and fetchAuthorImage
 * hand their work to helper coroutine objects on Dispatchers.IO, passing values in and out through
 * Ref holders. saveStoryItem copies a media file that already exists into the save folder in the
 * background and reports a status code. downloadMedia downloads a URL into the story media folder
 * and resolves the file's path. The companion inherits deleteRecursively for removing whole
 * folders.
 */
package app.home.story.ui

import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import app.db.authorstory.AuthorStoryEntity
import app.media.MediaPaths
import app.story.db.StoryEntity
import com.aromaticnectarineapps.instagramsaver.R
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.kotlin.listener.createListener3
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.jvm.internal.Ref

class StoryMediaSaver(
    @JvmField val context: Context,
    private val scope: CoroutineScope
) {

    /**
     * Returns the same ProcessedResult instance that was handed to InsertStoryItemCoroutine inside
     * the ObjectRef, once that call has finished on the IO dispatcher.
     */
    suspend fun fetchMediaDetails(element: ElementBuilder): ProcessedResult {

        val processed = ProcessedResult("", "")
        withContext(Dispatchers.IO) {
            InsertStoryItemCoroutine(
                this@StoryMediaSaver,
                Ref.ObjectRef<ProcessedResult>().also { it.element = processed },
                element, null
            ).invokeSuspend(Unit)
        }

        return processed
    }


    /**
     * Author pictures live at root + "/story/author/" + username + ".jpg", so username "abc" gives
     * root + "/story/author/abc.jpg". The download only runs when that file is missing, and the
     * path is returned in either case.
     */
    suspend fun fetchAuthorImage(author: AuthorBuilder): String {
        val root = MediaPaths.rootDir
        val authorFolder = "${File.separator}story${File.separator}author${File.separator}"
        val dir = root + authorFolder
        val filePath = author.username + ".jpg"
        if (!File(dir + filePath).exists()) {
            withContext(Dispatchers.IO) {
                InsertAuthorCoroutine(
                    author,
                    Ref.ObjectRef<String>().also { it.element = dir },
                    Ref.ObjectRef<String>().also { it.element = filePath }, null
                ).invokeSuspend(Unit)
            }
        }
        return dir + filePath
    }

    fun saveStoryItem(
        databaseElementItem: StoryEntity,
        databaseAuthorItem: AuthorStoryEntity,
        saveLocation: String?,
        sharedPreferences: SharedPreferences
    ): Int {

        val username = databaseAuthorItem.username
        // An explicit saveLocation wins over the quick_save_location preference, and an unset
        // preference yields an empty prefix; in both cases the app name is appended as a
        // subfolder.
        val folderPath = if (saveLocation != null) {
            saveLocation + File.separator + context.getString(R.string.app_name)
        } else {
            (sharedPreferences.getString("quick_save_location", "") + File.separator
                    + context.getString(R.string.app_name))
        }


        // A story counts as video only when videoUrl is non-empty and ends in ".mp4"; otherwise
        // displayUrl is taken as the source and ".jpg" is used.
        val extension =
            if (databaseElementItem.videoUrl != "" && databaseElementItem.videoUrl.endsWith(".mp4")) {
                ".mp4"
            } else {
                ".jpg"
            }
        val path = if (extension == ".mp4") {
            databaseElementItem.videoUrl
        } else {
            databaseElementItem.displayUrl
        }
        // For example, username "abc", pk 42 and a videoUrl ending ".mp4" give "abc - 42.mp4".
        val fileName = "$username - ${databaseElementItem.pk}$extension"

        // Returns -1 when the source path is not an existing file, 1 when the target name is
        // already in the folder, and 0 when a copy has been started.
        return if (File(path).exists()) {
            if (!File(folderPath + File.separator + fileName).exists()) {
                val oldFile = File(path + File.separator)
                val newFile = File(folderPath + File.separator + fileName)

            // run in background
                scope.launch {
                    FileCopyCoroutine(
                        this@StoryMediaSaver,
                        newFile,
                        folderPath,
                        oldFile,
                        fileName, null
                    ).invokeSuspend(Unit)
                }
                // 0 is returned as soon as the copy is launched in scope, before FileCopyCoroutine
                // has finished, so a 0 does not mean the file is in place yet.
                0
            } else {
                //File already exists
                1
            }
        } else {
            -1
        }
    }

    /**
     * Downloads url into root + "/story/media" under fileName, then tries to read the stored path
     * from MediaStore's DATA column and otherwise returns the path of the downloaded file's URI.
     */
    fun downloadMedia(url: String, fileName: String): String {

        val target =
            MediaPaths.rootDir + File.separator + "story" + File.separator + "media"
        var mediaPath: String? = null
        val downloadTask = DownloadTask(
            url,
            Uri.fromFile(File(target)),
            0, DownloadTask.Builder.DEFAULT_READ_BUFFER_SIZE, DownloadTask.Builder.DEFAULT_FLUSH_BUFFER_SIZE,
            DownloadTask.Builder.DEFAULT_SYNC_BUFFER_SIZE, DownloadTask.Builder.DEFAULT_SYNC_BUFFER_INTERVAL_MILLIS,
            true, 10000, null, fileName, false, false, null, null, null
        )
        downloadTask.execute(createListener3(onTerminal = {}))
        val uri = Uri.fromFile(downloadTask.file)

            // The cast to AppCompatActivity, the query and the column lookup all sit inside this
            // try, so a non-activity context or a failed query leaves mediaPath null.
            try {
                val projection = arrayOf(MediaStore.Images.Media.DATA)
                val cursor: Cursor = (context as AppCompatActivity).managedQuery(
                    uri, projection, null, null, null
                )
                val column_index: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                cursor.moveToFirst()
                mediaPath = cursor.getString(column_index)
            } catch (e: Exception) {
            }
        //if mediaPath is null or empty then take the path of the file uri
        if (mediaPath.isNullOrEmpty()) {
            mediaPath = uri.path
        }
        return  mediaPath!!
    }

    /** Deletes folders with everything in them (the settings' "delete all stories"). */
    companion object : FileDeleter()
}
