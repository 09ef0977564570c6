package app.home.story.ui

import java.io.File

open class FileDeleter {

    /**
     * Children are deleted first, since File.delete fails on a non-empty directory.
     */
    fun deleteRecursively(dir: File) {
        if (dir.isDirectory) {
            val childFiles = dir.listFiles()
            for (childFile in childFiles!!) {
                deleteRecursively(childFile)
            }
        }
        dir.delete()
    }
}
