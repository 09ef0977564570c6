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
            // A listing that fails gives null, and then only the delete below is tried.
            for (child in fileOrDirectory.listFiles() ?: emptyArray()) {
                deleteRecursively(child)
            }
        }

        fileOrDirectory.delete()
    }
}
