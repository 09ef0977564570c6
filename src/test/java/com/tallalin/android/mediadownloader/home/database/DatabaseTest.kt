/*
 * Exercises the Room database behind the savers: it stores posts, stories and their authors
 * through the DAOs, then checks that the observable lists, lookups and deletes agree. Writes and
 * direct reads go through io, which runs them on Dispatchers.IO. List checks go through await,
 * which keeps an observer attached and pumps the main looper until the list reaches the expected
 * state or the time runs out.
 */
package com.tallalin.android.mediadownloader.home.database

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.room.RoomSQLiteQuery
import app.db.authorstory.AuthorStoryDaoImpl
import app.db.authorstory.AuthorStoryEntity
import app.db.authorstory.AuthorStoryListCallable
import app.db.post.PostEntity
import app.home.authorposts.AuthorPostItem
import app.story.db.StoryDaoImpl
import app.story.db.StoryEntity
import app.story.db.StoryLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    private val db = MediaDownloaderDatabase.getInstance(RuntimeEnvironment.getApplication())

    /** Room refuses the main thread (the test's); the app calls the DAOs on Dispatchers.IO too. */
    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /** Lets Room's query thread and the main looper run until the list satisfies [done]. */
    private fun <T> LiveData<List<T>>.await(done: (List<T>) -> Boolean): List<T> {
        // A no-op observer makes the LiveData active, because Room runs a LiveData query only
        // while the LiveData has an active observer.
        val observer = Observer<List<T>> {}
        observeForever(observer)
        try {
            // Makes up to 200 rounds with a 10 ms sleep each, about two seconds, and returns the
            // first value that satisfies done. The finally removes the observer even when the
            // AssertionError is thrown.
            repeat(200) {
                shadowOf(Looper.getMainLooper()).idle()
                value?.let { if (done(it)) return it }
                Thread.sleep(10)
            }
            throw AssertionError("LiveData kept $value")
        } finally {
            removeObserver(observer)
        }
    }

    @Test
    fun postAndAuthorAreSavedListedFoundAndDeleted() {
        // The lists are taken before any insert and are observed later inside await, so they
        // report the inserts and deletes as they occur.
        val posts = db.postDao().getAll()
        val authors = db.authorPostDao().getAll()
        val author = AuthorPostItem(0L, "someone", "/post/author/someone.jpg", true)
        // insert returns the new row id, and it is written back so the object equals the stored
        // row.
        author.id = io { db.authorPostDao().insert(author) }
        assertEquals(author, io { db.authorPostDao().getAuthor("someone") })
        val post = PostEntity(0L, author.id, "a caption", listOf("/0.jpg", "/1.jpg"), listOf("", "/1.mp4"),
            "Bx1", 1600000000L, listOf(1080, 720), listOf(1350, 1280), 1700000000000L)
        // The row id is written back for the same reason, so that listOf(post) can equal the
        // stored list with every list field unchanged.
        post.rowId = io { db.postDao().insert(post) }

        assertEquals(listOf(post), posts.await { it.isNotEmpty() })
        assertEquals(listOf(author), authors.await { it.isNotEmpty() })
        assertEquals(post, io { db.postDao().findPostByShortcode("Bx1") })

        io {
            db.postDao().delete(post)
            db.authorPostDao().delete(author)
        }
        // Waits until both lists are empty, so the deletes have been seen before the lookups below
        // expect null.
        posts.await { it.isEmpty() }
        authors.await { it.isEmpty() }
        assertNull(io { db.postDao().findPostByShortcode("Bx1") })
        assertNull(io { db.authorPostDao().getAuthor("someone") })
    }

    @Test
    fun storyAndAuthorAreSavedListedFoundAndDeleted() {
        // The live lists as HomeViewModel builds them over the DAOs
        val storyDao = db.storyDao() as StoryDaoImpl
        val authorDao = db.authorStoryDao() as AuthorStoryDaoImpl
        @Suppress("UNCHECKED_CAST")
        val stories = db.invalidationTracker.createLiveData(arrayOf("stories"), false,
            StoryLoader(storyDao, RoomSQLiteQuery.acquire("SELECT * FROM stories ORDER BY id DESC", 0))) as LiveData<List<StoryEntity>>
        // The second argument, false, builds the LiveData outside a transaction. Each LiveData
        // re-runs its query whenever the named table changes.
        val authors = db.invalidationTracker.createLiveData(arrayOf("authors_story"), false,
            AuthorStoryListCallable(authorDao, RoomSQLiteQuery.acquire("SELECT * FROM authors_story ORDER BY id DESC", 0)))

        // The returned author id becomes the story's author reference.
        val authorId = io { authorDao.insertStoryAuthor("teller", "/story/author/teller.jpg", false) }
        val story = StoryEntity(0L, authorId, "", "", 42L, 1600000000L, 1080, 1920, 1700000000000L)
        story.storyId = io { storyDao.insertElement(story) }
        // The display URL is set only after insert, so the list and lookup must return the updated
        // value written by updateElement.
        story.displayUrl = "/story/media/42.jpg"
        io { storyDao.updateElement(story) }

        assertEquals(listOf(story), stories.await { it.isNotEmpty() })
        assertEquals(listOf(AuthorStoryEntity(authorId, "teller", "/story/author/teller.jpg", false)),
            authors.await { it.isNotEmpty() })
        // 42 is the value given to the entity's constructor, which is separate from the row id
        // stored in storyId.
        assertEquals(story, io { storyDao.getStoryByPk(42L) })

        io {
            // deleteAll empties both tables, which the empty-list waits below confirm.
            storyDao.deleteAll()
            authorDao.deleteAll()
        }
        stories.await { it.isEmpty() }
        authors.await { it.isEmpty() }
        assertNull(io { storyDao.getStoryByPk(42L) })
    }
}
