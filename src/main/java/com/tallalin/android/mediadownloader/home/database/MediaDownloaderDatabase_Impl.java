package com.tallalin.android.mediadownloader.home.database;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import q0.b0.a.c;
import q0.b0.a.f.g;
import q0.z.d0.f;
import q0.z.m;
import q0.z.o;
import q0.z.r;
import q0.z.s;

import app.db.post.PostDao;
import app.db.post.PostDaoImpl;
import app.home.authorposts.AuthorPostDao;
import app.home.authorposts.AuthorPostDaoImpl;
import app.db.authorstory.AuthorStoryDao;
import app.db.authorstory.AuthorStoryDaoImpl;
import app.story.db.StoryDao;
import app.story.db.StoryDaoImpl;

/**
 * Builds the open helper for schema version 7 and hands out one lazily created instance of each of
 * the four DAOs.
 */
public final class MediaDownloaderDatabase_Impl extends MediaDownloaderDatabase {
    /**
     * volatile is what lets each getter read these fields without the lock and still see a fully
     * constructed DAO.
     */
    public volatile AuthorPostDao _authorPostDao;
    public volatile AuthorStoryDao _authorStoryDao;
    public volatile PostDao _postDao;
    public volatile StoryDao _storyDao;

    @Override
    public m e() {
        // These four table names match the tables created in a() and dropped in b().
        return new m(this, new HashMap(0), new HashMap(0), "posts", "stories", "authors_post", "authors_story");
    }

    // Builds the open helper that creates, opens and validates the schema (version 7)
    @Override
    public c f(q0.z.a configuration) {
        // The first hash string after this callback is the same value a() writes into
        // room_master_table; the two are kept identical.
        r openHelper = new r(configuration, new r.a(7) {
            // Creates all four tables with IF NOT EXISTS, so running it on a database that already
            // has them keeps their rows.
            @Override
            public void a(q0.b0.a.b db) {
                ((q0.b0.a.f.c) db).f.execSQL("CREATE TABLE IF NOT EXISTS `posts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `author_id` INTEGER NOT NULL, `caption` TEXT NOT NULL, `displayUrls` TEXT NOT NULL, `videoUrls` TEXT NOT NULL, `shortcode` TEXT NOT NULL, `timestamp_post` INTEGER NOT NULL, `width` TEXT NOT NULL, `height` TEXT NOT NULL, `timestamp_download` INTEGER NOT NULL)");
                q0.b0.a.f.c database = (q0.b0.a.f.c) db;
                database.f.execSQL("CREATE TABLE IF NOT EXISTS `stories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `author_id` INTEGER NOT NULL, `image` TEXT NOT NULL, `video` TEXT NOT NULL, `pk` INTEGER NOT NULL, `timestamp_post` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `timestamp_download` INTEGER NOT NULL)");
                database.f.execSQL("CREATE TABLE IF NOT EXISTS `authors_post` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `username` TEXT NOT NULL, `profile_pic_url` TEXT NOT NULL, `is_verified` INTEGER NOT NULL)");
                database.f.execSQL("CREATE TABLE IF NOT EXISTS `authors_story` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `username` TEXT NOT NULL, `profile_pic_url` TEXT NOT NULL, `is_verified` INTEGER NOT NULL)");
                database.f.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id keeps a single row, so repeated runs overwrite
                // the hash instead of adding rows.
                database.f.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '318405d37c49e776d876e531c9f9dddb')");
            }

            // Drops the four data tables, each with IF EXISTS so an absent table does not fail;
            // room_master_table is left in place.
            @Override
            public void b(q0.b0.a.b db) {
                ((q0.b0.a.f.c) db).f.execSQL("DROP TABLE IF EXISTS `posts`");
                q0.b0.a.f.c database = (q0.b0.a.f.c) db;
                database.f.execSQL("DROP TABLE IF EXISTS `stories`");
                database.f.execSQL("DROP TABLE IF EXISTS `authors_post`");
                database.f.execSQL("DROP TABLE IF EXISTS `authors_story`");
                // requireNonNull throws NullPointerException at the first null entry in h; a null
                // list itself is skipped.
                List<o.b> list = MediaDownloaderDatabase_Impl.this.h;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(MediaDownloaderDatabase_Impl.this.h.get(i));
                    }
                }
            }

            @Override
            public void c(q0.b0.a.b db) {
                // Same null check over h as in b(); nothing else is done with db here.
                List<o.b> list = MediaDownloaderDatabase_Impl.this.h;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(MediaDownloaderDatabase_Impl.this.h.get(i));
                    }
                }
            }

            @Override
            public void d(q0.b0.a.b db) {
                // Order: a_3 is set before i(db) runs, and every entry in h then receives the same
                // db through a(db).
                MediaDownloaderDatabase_Impl.this.a_3 = db;
                MediaDownloaderDatabase_Impl.this.i(db);
                List<o.b> list = MediaDownloaderDatabase_Impl.this.h;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        MediaDownloaderDatabase_Impl.this.h.get(i).a(db);
                    }
                }
            }

            @Override
            public void e(q0.b0.a.b db) {
            }

            @Override
            public void f(q0.b0.a.b db) {
                q0.z.d0.a.a(db);
            }

            // Checks the four tables in order and returns at the first mismatch with a message
            // naming the table, its entity class, and the expected and found descriptions; s(true,
            // null) only when all match.
            @Override
            public s g(q0.b0.a.b db) {
                // Capacity 10 equals the posts column count; the stories, authors_post and
                // authors_story maps use 9, 4 and 4 the same way.
                HashMap hashMap = new HashMap(10);
                hashMap.put("id", new q0.z.d0.b("id", "INTEGER", true, 1, null, 1));
                hashMap.put("author_id", new q0.z.d0.b("author_id", "INTEGER", true, 0, null, 1));
                hashMap.put("caption", new q0.z.d0.b("caption", "TEXT", true, 0, null, 1));
                hashMap.put("displayUrls", new q0.z.d0.b("displayUrls", "TEXT", true, 0, null, 1));
                hashMap.put("videoUrls", new q0.z.d0.b("videoUrls", "TEXT", true, 0, null, 1));
                hashMap.put("shortcode", new q0.z.d0.b("shortcode", "TEXT", true, 0, null, 1));
                hashMap.put("timestamp_post", new q0.z.d0.b("timestamp_post", "INTEGER", true, 0, null, 1));
                // posts keeps width and height as TEXT while stories uses INTEGER; each type here
                // must match the CREATE statement in a(), column for column.
                hashMap.put("width", new q0.z.d0.b("width", "TEXT", true, 0, null, 1));
                hashMap.put("height", new q0.z.d0.b("height", "TEXT", true, 0, null, 1));
                hashMap.put("timestamp_download", new q0.z.d0.b("timestamp_download", "INTEGER", true, 0, null, 1));
                f postsExpected = new f("posts", hashMap, new HashSet(0), new HashSet(0));
                f postsFound = f.a(db, "posts");
                if (!postsExpected.equals(postsFound)) {
                    return new s(false, "posts(com.tallalin.android.mediadownloader.home.database.post.DatabasePostItem).\n Expected:\n" + postsExpected + "\n Found:\n" + postsFound);
                }
                HashMap hashMap2 = new HashMap(9);
                hashMap2.put("id", new q0.z.d0.b("id", "INTEGER", true, 1, null, 1));
                hashMap2.put("author_id", new q0.z.d0.b("author_id", "INTEGER", true, 0, null, 1));
                hashMap2.put("image", new q0.z.d0.b("image", "TEXT", true, 0, null, 1));
                hashMap2.put("video", new q0.z.d0.b("video", "TEXT", true, 0, null, 1));
                hashMap2.put("pk", new q0.z.d0.b("pk", "INTEGER", true, 0, null, 1));
                hashMap2.put("timestamp_post", new q0.z.d0.b("timestamp_post", "INTEGER", true, 0, null, 1));
                hashMap2.put("width", new q0.z.d0.b("width", "INTEGER", true, 0, null, 1));
                hashMap2.put("height", new q0.z.d0.b("height", "INTEGER", true, 0, null, 1));
                hashMap2.put("timestamp_download", new q0.z.d0.b("timestamp_download", "INTEGER", true, 0, null, 1));
                f storiesExpected = new f("stories", hashMap2, new HashSet(0), new HashSet(0));
                f storiesFound = f.a(db, "stories");
                if (!storiesExpected.equals(storiesFound)) {
                    return new s(false, "stories(com.tallalin.android.mediadownloader.home.database.story.DatabaseStoryItem).\n Expected:\n" + storiesExpected + "\n Found:\n" + storiesFound);
                }
                HashMap hashMap3 = new HashMap(4);
                hashMap3.put("id", new q0.z.d0.b("id", "INTEGER", true, 1, null, 1));
                hashMap3.put("username", new q0.z.d0.b("username", "TEXT", true, 0, null, 1));
                hashMap3.put("profile_pic_url", new q0.z.d0.b("profile_pic_url", "TEXT", true, 0, null, 1));
                hashMap3.put("is_verified", new q0.z.d0.b("is_verified", "INTEGER", true, 0, null, 1));
                f authorsPostExpected = new f("authors_post", hashMap3, new HashSet(0), new HashSet(0));
                f authorsPostFound = f.a(db, "authors_post");
                if (!authorsPostExpected.equals(authorsPostFound)) {
                    return new s(false, "authors_post(com.tallalin.android.mediadownloader.home.database.author_post.DatabaseAuthorPostItem).\n Expected:\n" + authorsPostExpected + "\n Found:\n" + authorsPostFound);
                }
                HashMap hashMap4 = new HashMap(4);
                hashMap4.put("id", new q0.z.d0.b("id", "INTEGER", true, 1, null, 1));
                hashMap4.put("username", new q0.z.d0.b("username", "TEXT", true, 0, null, 1));
                hashMap4.put("profile_pic_url", new q0.z.d0.b("profile_pic_url", "TEXT", true, 0, null, 1));
                hashMap4.put("is_verified", new q0.z.d0.b("is_verified", "INTEGER", true, 0, null, 1));
                f authorsStoryExpected = new f("authors_story", hashMap4, new HashSet(0), new HashSet(0));
                f authorsStoryFound = f.a(db, "authors_story");
                if (!authorsStoryExpected.equals(authorsStoryFound)) {
                    return new s(false, "authors_story(com.tallalin.android.mediadownloader.home.database.author_story.DatabaseAuthorStoryItem).\n Expected:\n" + authorsStoryExpected + "\n Found:\n" + authorsStoryFound);
                }
                return new s(true, null);
            }
        }, "318405d37c49e776d876e531c9f9dddb", "6c33ca47ed276f8a5342616100723455");
        // Only a null context is rejected, with IllegalArgumentException; the name in
        // configuration.c is passed on as is.
        Context context = configuration.b;
        String str = configuration.c;
        if (context != null) {
            g factory = (g) configuration.a;
            return new q0.b0.a.f.f(context, str, openHelper);
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    /**
     * Double-checked locking: the fast path skips the lock once set, and the second check inside
     * synchronized stops two racing threads from each building an AuthorPostDaoImpl.
     */
    @Override
    public AuthorPostDao authorDao() {
        AuthorPostDao authorPostDao;
        if (this._authorPostDao != null) {
            return this._authorPostDao;
        }
        synchronized (this) {
            if (this._authorPostDao == null) {
                this._authorPostDao = new AuthorPostDaoImpl(this);
            }
            authorPostDao = this._authorPostDao;
        }
        return authorPostDao;
    }

    /**
     * Same double-checked pattern as authorDao(), for the AuthorStoryDao.
     */
    @Override
    public AuthorStoryDao listDao() {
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
     * Same double-checked pattern as authorDao(), for the PostDao.
     */
    @Override
    public PostDao elementDao() {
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
     * Same double-checked pattern as authorDao(), for the StoryDao.
     */
    @Override
    public StoryDao sessionDao() {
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
