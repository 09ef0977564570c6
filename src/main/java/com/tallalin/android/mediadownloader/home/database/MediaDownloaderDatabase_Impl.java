/*
 * Implements the Room database for four tables (posts, stories, authors_post and authors_story) at
 * schema version 7. createOpenHelper builds a RoomOpenHelper delegate to create and drop the
 * tables and to check that the on-disk schema matches the expected columns. On open, the delegate
 * stores the database, starts the invalidation tracker and forwards onOpen to the registered
 * callbacks. The configuration's factory then wraps that delegate in the actual SQLite helper.
 * clearAllTables empties all four tables in one transaction off the main thread. Four accessors
 * each create one DAO on first call and hand the same instance to every later caller. The four
 * table names must stay identical across the tracker, create, drop, validation and clear code.
 */
package com.tallalin.android.mediadownloader.home.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import app.db.post.PostDao;
import app.db.post.PostDaoImpl;
import app.home.authorposts.AuthorPostDao;
import app.home.authorposts.AuthorPostDaoImpl;
import app.db.authorstory.AuthorStoryDao;
import app.db.authorstory.AuthorStoryDaoImpl;
import app.story.db.StoryDao;
import app.story.db.StoryDaoImpl;

public final class MediaDownloaderDatabase_Impl extends MediaDownloaderDatabase {
    /**
     * All four DAO fields stay null until their accessor runs. They are volatile so that a DAO
     * stored inside the synchronized block is visible to threads that read the field without
     * taking the lock.
     */
    public volatile AuthorPostDao _authorPostDao;
    public volatile AuthorStoryDao _authorStoryDao;
    public volatile PostDao _postDao;
    public volatile StoryDao _storyDao;

    /**
     * The two empty maps register no shadow tables and no views, so only changes to the four named
     * tables are tracked.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // These four table names match the tables created in createAllTables() and dropped in dropAllTables().
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "posts", "stories", "authors_post", "authors_story");
    }

    // Builds the open helper that creates, opens and validates the schema (version 7)
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The first hash string after this callback is the same value createAllTables() writes into
        // room_master_table; the two are kept identical.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
            // Running this twice is harmless. CREATE TABLE IF NOT EXISTS skips existing tables,
            // and INSERT OR REPLACE on id 42 keeps a single row holding the identity hash.
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Every posts column is NOT NULL, and id is an AUTOINCREMENT primary key. The
                // validation in onValidateSchema must list the same ten columns with the same
                // types.
                db.execSQL("CREATE TABLE IF NOT EXISTS `posts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `author_id` INTEGER NOT NULL, `caption` TEXT NOT NULL, `displayUrls` TEXT NOT NULL, `videoUrls` TEXT NOT NULL, `shortcode` TEXT NOT NULL, `timestamp_post` INTEGER NOT NULL, `width` TEXT NOT NULL, `height` TEXT NOT NULL, `timestamp_download` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `stories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `author_id` INTEGER NOT NULL, `image` TEXT NOT NULL, `video` TEXT NOT NULL, `pk` INTEGER NOT NULL, `timestamp_post` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `timestamp_download` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `authors_post` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `username` TEXT NOT NULL, `profile_pic_url` TEXT NOT NULL, `is_verified` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `authors_story` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `username` TEXT NOT NULL, `profile_pic_url` TEXT NOT NULL, `is_verified` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '318405d37c49e776d876e531c9f9dddb')");
            }

            // IF EXISTS lets this run even when some of the tables were never created.
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `posts`");
                db.execSQL("DROP TABLE IF EXISTS `stories`");
                db.execSQL("DROP TABLE IF EXISTS `authors_post`");
                db.execSQL("DROP TABLE IF EXISTS `authors_story`");
                // requireNonNull throws NullPointerException at the first null entry in mCallbacks; a null
                // list itself is skipped.
                List<RoomDatabase.Callback> list = MediaDownloaderDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(MediaDownloaderDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // Same null check over mCallbacks as in dropAllTables(); nothing else is done with db here.
                List<RoomDatabase.Callback> list = MediaDownloaderDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(MediaDownloaderDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Order: mDatabase is set before internalInitInvalidationTracker(db) runs, and every entry
                // in mCallbacks then receives the same db through onOpen(db).
                MediaDownloaderDatabase_Impl.this.mDatabase = db;
                MediaDownloaderDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<RoomDatabase.Callback> list = MediaDownloaderDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        MediaDownloaderDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            // Runs before any migration and removes the FTS sync triggers Room may have added,
            // though createAllTables declares no FTS table.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Checks the four tables in order and returns at the first mismatch with a message
            // naming the table, its entity class, and the expected and found descriptions; a valid result
            // only when all match.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each Column is given its name, its type, notNull true to match NOT NULL, a
                // primary key position (1 for id and 0 for every other column) and no default
                // value.
                HashMap postsColumns = new HashMap(10);
                postsColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                postsColumns.put("author_id", new TableInfo.Column("author_id", "INTEGER", true, 0, null, 1));
                postsColumns.put("caption", new TableInfo.Column("caption", "TEXT", true, 0, null, 1));
                postsColumns.put("displayUrls", new TableInfo.Column("displayUrls", "TEXT", true, 0, null, 1));
                postsColumns.put("videoUrls", new TableInfo.Column("videoUrls", "TEXT", true, 0, null, 1));
                postsColumns.put("shortcode", new TableInfo.Column("shortcode", "TEXT", true, 0, null, 1));
                postsColumns.put("timestamp_post", new TableInfo.Column("timestamp_post", "INTEGER", true, 0, null, 1));
                // posts keeps width and height as TEXT while stories uses INTEGER; each type here
                // must match the CREATE statement in createAllTables(), column for column.
                postsColumns.put("width", new TableInfo.Column("width", "TEXT", true, 0, null, 1));
                postsColumns.put("height", new TableInfo.Column("height", "TEXT", true, 0, null, 1));
                postsColumns.put("timestamp_download", new TableInfo.Column("timestamp_download", "INTEGER", true, 0, null, 1));
                // The two empty sets mean the expected table has no foreign keys and no indices;
                // the table actually read from db is compared against that.
                TableInfo postsExpected = new TableInfo("posts", postsColumns, new HashSet(0), new HashSet(0));
                TableInfo postsFound = TableInfo.read(db, "posts");
                // On a mismatch, the result carries the message, and checking stops before the
                // remaining tables are read.
                if (!postsExpected.equals(postsFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "posts(com.tallalin.android.mediadownloader.home.database.post.DatabasePostItem).\n Expected:\n" + postsExpected + "\n Found:\n" + postsFound);
                }
                // The stories table has nine columns, including the integer pk, which posts does
                // not have.
                HashMap storiesColumns = new HashMap(9);
                storiesColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                storiesColumns.put("author_id", new TableInfo.Column("author_id", "INTEGER", true, 0, null, 1));
                storiesColumns.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
                storiesColumns.put("video", new TableInfo.Column("video", "TEXT", true, 0, null, 1));
                storiesColumns.put("pk", new TableInfo.Column("pk", "INTEGER", true, 0, null, 1));
                storiesColumns.put("timestamp_post", new TableInfo.Column("timestamp_post", "INTEGER", true, 0, null, 1));
                storiesColumns.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, 1));
                storiesColumns.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, 1));
                storiesColumns.put("timestamp_download", new TableInfo.Column("timestamp_download", "INTEGER", true, 0, null, 1));
                TableInfo storiesExpected = new TableInfo("stories", storiesColumns, new HashSet(0), new HashSet(0));
                TableInfo storiesFound = TableInfo.read(db, "stories");
                if (!storiesExpected.equals(storiesFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "stories(com.tallalin.android.mediadownloader.home.database.story.DatabaseStoryItem).\n Expected:\n" + storiesExpected + "\n Found:\n" + storiesFound);
                }
                // authors_post and authors_story share the same four columns, so a change to one
                // column list usually needs the same change in the other and in createAllTables.
                HashMap authorsPostColumns = new HashMap(4);
                authorsPostColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                authorsPostColumns.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, 1));
                authorsPostColumns.put("profile_pic_url", new TableInfo.Column("profile_pic_url", "TEXT", true, 0, null, 1));
                authorsPostColumns.put("is_verified", new TableInfo.Column("is_verified", "INTEGER", true, 0, null, 1));
                TableInfo authorsPostExpected = new TableInfo("authors_post", authorsPostColumns, new HashSet(0), new HashSet(0));
                TableInfo authorsPostFound = TableInfo.read(db, "authors_post");
                if (!authorsPostExpected.equals(authorsPostFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "authors_post(com.tallalin.android.mediadownloader.home.database.author_post.DatabaseAuthorPostItem).\n Expected:\n" + authorsPostExpected + "\n Found:\n" + authorsPostFound);
                }
                HashMap authorsStoryColumns = new HashMap(4);
                authorsStoryColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                authorsStoryColumns.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, 1));
                authorsStoryColumns.put("profile_pic_url", new TableInfo.Column("profile_pic_url", "TEXT", true, 0, null, 1));
                authorsStoryColumns.put("is_verified", new TableInfo.Column("is_verified", "INTEGER", true, 0, null, 1));
                TableInfo authorsStoryExpected = new TableInfo("authors_story", authorsStoryColumns, new HashSet(0), new HashSet(0));
                TableInfo authorsStoryFound = TableInfo.read(db, "authors_story");
                if (!authorsStoryExpected.equals(authorsStoryFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "authors_story(com.tallalin.android.mediadownloader.home.database.author_story.DatabaseAuthorStoryItem).\n Expected:\n" + authorsStoryExpected + "\n Found:\n" + authorsStoryFound);
                }
                // Reached only after all four tables have matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "318405d37c49e776d876e531c9f9dddb", "6c33ca47ed276f8a5342616100723455");
        // Only a null context is rejected, with IllegalArgumentException; the name in
        // configuration.name is passed on as is.
        Context context = configuration.context;
        String name = configuration.name;
        if (context != null) {
            SupportSQLiteOpenHelper.Factory factory = configuration.sqliteOpenHelperFactory;
            // Builds the SQLite helper from the configuration's own factory, with the database
            // name and the RoomOpenHelper above as the callback that drives create, open and
            // migration.
            return factory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build());
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the database was built to allow
        // main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // The four deletes commit together. If any DELETE throws, setTransactionSuccessful is
            // skipped and endTransaction rolls back all of them.
            super.beginTransaction();
            db.execSQL("DELETE FROM `posts`");
            db.execSQL("DELETE FROM `stories`");
            db.execSQL("DELETE FROM `authors_post`");
            db.execSQL("DELETE FROM `authors_story`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint runs after the transaction ends, and its cursor is closed at once
            // since only the side effect is needed. VACUUM runs only if no outer transaction is
            // still open, because SQLite refuses VACUUM inside a transaction.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Double-checked creation: the first read needs no lock once the DAO exists. Otherwise the
     * code locks on the database and checks again, so two racing threads still create only one
     * AuthorPostDaoImpl.
     */
    @Override
    public AuthorPostDao authorPostDao() {
        AuthorPostDao authorPostDao;
        if (this._authorPostDao != null) {
            return this._authorPostDao;
        }
        synchronized (this) {
            if (this._authorPostDao == null) {
                this._authorPostDao = new AuthorPostDaoImpl(this);
            }
            // The field is copied to a local while the lock is still held, so the value returned
            // is the one this thread saw inside the lock.
            authorPostDao = this._authorPostDao;
        }
        return authorPostDao;
    }

    /**
     * Same double-checked pattern as authorPostDao(), for the AuthorStoryDao.
     */
    @Override
    public AuthorStoryDao authorStoryDao() {
        AuthorStoryDao authorStoryDao;
        if (this._authorStoryDao != null) {
            return this._authorStoryDao;
        }
        synchronized (this) {
            if (this._authorStoryDao == null) {
                this._authorStoryDao = new AuthorStoryDaoImpl(this);
            }
            authorStoryDao = this._authorStoryDao;
        }
        return authorStoryDao;
    }

    /**
     * Same double-checked pattern as authorPostDao(), for the PostDao.
     */
    @Override
    public PostDao postDao() {
        PostDao postDao;
        if (this._postDao != null) {
            return this._postDao;
        }
        synchronized (this) {
            if (this._postDao == null) {
                this._postDao = new PostDaoImpl(this);
            }
            postDao = this._postDao;
        }
        return postDao;
    }

    /**
     * Same double-checked pattern as authorPostDao(), for the StoryDao.
     */
    @Override
    public StoryDao storyDao() {
        StoryDao storyDao;
        if (this._storyDao != null) {
            return this._storyDao;
        }
        synchronized (this) {
            if (this._storyDao == null) {
                this._storyDao = new StoryDaoImpl(this);
            }
            storyDao = this._storyDao;
        }
        return storyDao;
    }
}
