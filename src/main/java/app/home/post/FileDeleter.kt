package app.home.post

import java.io.File

/**
 * handles file deletion
 */
class FileDeleter() {
    /**
     * for recursively deleting files or directories
     */
    fun deleteRecursively(fileOrDirectory: File) {
        // A directory can only be deleted once it is empty, so its children are removed first.
        if (fileOrDirectory.isDirectory) {
            for (child in fileOrDirectory.listFiles()) {
                deleteRecursively(child)
            }
        }

        fileOrDirectory.delete()
    }
}
