package app.home.story.ui

import java.io.File

open class FileDeleter {

    /**
     * Children are deleted first, since File.delete fails on a non-empty directory.
     */
    fun deleteRecursively(dir: File) {
        if (dir.isDirectory) {
            val childFiles = dir.listFiles()
            // A listing that fails gives null, and then only the delete below is tried.
            for (childFile in childFiles ?: emptyArray()) {
                deleteRecursively(childFile)
            }
        }
        dir.delete()
    }
}
