/*
 * Declares the Room database behind four DAOs and lazily builds one shared instance that every
 * getInstance call returns.
 */
package com.tallalin.android.mediadownloader.home.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.home.authorposts.AuthorPostDao
import app.db.authorstory.AuthorStoryDao
import app.db.post.PostDao
import app.story.db.StoryDao

/** Database class that provides the DAOs used to save elements to the database.  */
abstract class MediaDownloaderDatabase : RoomDatabase() {
    abstract fun authorPostDao(): AuthorPostDao
    abstract fun authorStoryDao(): AuthorStoryDao
    abstract fun postDao(): PostDao
    abstract fun storyDao(): StoryDao

    companion object {
        @Volatile
        private var INSTANCE: MediaDownloaderDatabase? = null

        fun getInstance(context: Context): MediaDownloaderDatabase {
            // Reading, building and storing the instance all happen inside the lock, so two
            // threads calling at once cannot build two databases.
            synchronized(this) {
                var instance = INSTANCE
                if (instance == null) {
                    // The application context keeps the singleton free of any activity.
                    // fallbackToDestructiveMigration drops and recreates the tables, losing saved
                    // rows, when the schema version changes without a migration.
                    instance = Room.databaseBuilder(
                        context.applicationContext,
                        MediaDownloaderDatabase::class.java,
                        "database"
                    ).fallbackToDestructiveMigration().build()
                    INSTANCE = instance
                }
                return instance
            }
        }
    }
}
