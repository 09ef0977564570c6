package app.home.post.listeners

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.db.post.PostDao
import app.db.post.PostEntity
import app.home.authorposts.AuthorPostItem as AuthorEntity
import app.home.authorposts.AuthorPostDao
import app.home.post.MediaDownloader
import app.instagram.post.network.InstagramPostParser
import app.ads.setup.AdsManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PostViewModel(
    application: Application,
    activity: AppCompatActivity,
    private val postDao: PostDao,
    private val authorDao: AuthorPostDao
) : AndroidViewModel(application) {

    val processingFlag: MutableLiveData<Boolean>
    @JvmField var selectedElement: PostEntity? = null // Currently selected element
    val alreadySavedEvent: MutableLiveData<Boolean>
    val copyStartedEvent: MutableLiveData<Boolean> = MutableLiveData()
    val alreadyInFolderEvent: MutableLiveData<Boolean> = MutableLiveData()
    val networkErrorEvent: MutableLiveData<Boolean> = MutableLiveData()
    val privatePostEvent: MutableLiveData<Boolean> = MutableLiveData()

    // Job and CoroutineScope for handling background tasks
    private val viewModelJob = Job()
    @JvmField val viewModelScope = CoroutineScope(Dispatchers.IO + viewModelJob)
    private val downloadHelper = MediaDownloader(application.applicationContext, viewModelScope)
    @JvmField val instagramRepo: InstagramPostParser

    @JvmField val posts: LiveData<List<PostEntity>> = postDao.getAll()
    @JvmField val authors: LiveData<List<AuthorEntity>> = authorDao.getAll()

    val sortedElements = MediatorLiveData<List<PostEntity>>()  // For sorted or filtered lists
    val selectedAuthor = MutableLiveData<AuthorEntity?>()  // LiveData for the selected author

    // LiveData to track the current sorting order
    val sortOrderLive = MutableLiveData<String>()

    val errorEvent: MutableLiveData<Boolean> = MutableLiveData()

    // Variable to keep track of the current selected author
    var currentAuthor: AuthorEntity? = null
    val invalidUrlEvent: MutableLiveData<Boolean> = MutableLiveData()
    val quickSaveEvent: MutableLiveData<Boolean> = MutableLiveData()
    @JvmField var showedQuickSave: Boolean = false
    @JvmField var isFirstLoad = true // Flag to track the first load of posts

    // Variable to track the current order of posts
    var currentOrder: String = "save_desc"
    @JvmField val activityHelper: AdsManager
    @JvmField var isBusy: Boolean = false

    companion object {
        var lastUrl: String = ""
    }

    fun isInstagramUrl(url: String, showToaster: Boolean): Boolean {
        val parts = url.split(*charArrayOf('/'))
        if (parts.contains("www.instagram.com") || parts.contains("instagram.com")) {
            val posChar = if (parts.contains("www.instagram.com")) {
                parts.indexOf("www.instagram.com")
            } else {
                parts.indexOf("instagram.com")
            }
            if (parts.getOrNull(posChar + 1) == "p") return true
        }
        if (showToaster) {
            invalidUrlEvent.value = true
        }
        return false
    }

    init {
        // Initialize the LiveData for the already-saved event and the loading state

        alreadySavedEvent = MutableLiveData()

        processingFlag = MutableLiveData()

        val prefs: SharedPreferences =
            application.getSharedPreferences("prefs", Context.MODE_PRIVATE)
        showedQuickSave = prefs.getBoolean("showed_quick_save", false)

        instagramRepo = InstagramPostParser(viewModelScope, postDao, authorDao, downloadHelper, networkErrorEvent, alreadySavedEvent, privatePostEvent, processingFlag,
            getApplication<Application>().getSharedPreferences("prefs", Context.MODE_PRIVATE))
        activityHelper = AdsManager(activity)
        sortOrderLive.value = currentOrder
        selectedAuthor.value = currentAuthor
        processingFlag.value = false
        sortedElements.addSource(posts, PostsObserver<Any>(this))
    }

    // Function to extract the shortcode from the Instagram URL
    fun extractShortcode(url: String): String {
        var shortcode = "null"  // Default shortcode if none is found
        if (url.split('/').contains("p")) {
            for ((index, it) in url.split('/').withIndex()) {
                if (it == "p" && url.split('/').size > index + 1) {
                    shortcode = url.split('/')[index + 1]  // Extract the shortcode from the URL
                    break
                }
            }
        }
        return shortcode
    }

    // Function to check if a shortcode already exists in the posts List
    fun containsShortcode(shortcode: String): Boolean {
        posts.value?.forEach {
            // Compare the shortcode from the URL with the shortcode stored in the database
            if (it.shortcode.trim() == shortcode.trim()) { // Trim shortcode from both sources
                return true  // If a match is found, return true
            }
        }
        return false // No match found
    }

    fun saveUrl(url: String): Boolean {
        var normalizedUrl = normalizeUrl(url)
        val shortcode = extractShortcode(normalizedUrl)
        val containsShortcode = containsShortcode(shortcode)

        if (processingFlag.value!! || containsShortcode) {
            if (containsShortcode) {
                alreadySavedEvent.value = true
                val extractedShortcode = extractShortcode(normalizedUrl)

                // Select the saved post with the same shortcode, if any
                selectedElement = posts.value?.firstOrNull { element ->
                    element.shortcode.trim() == extractedShortcode.trim()
                }
            }
            return false
        }


        if (normalizedUrl != "" && isInstagramUrl(normalizedUrl, true)) {
            if (normalizedUrl.toCharArray()[normalizedUrl.length - 1] != '/') normalizedUrl += '/'

            instagramRepo.scrapInstagramUrl(normalizedUrl, -1L)
            return true
        } else return false
    }

    fun findAuthor(databaseElementItem: PostEntity): AuthorEntity? {
        var author: AuthorEntity? = null
        authors.value?.forEach { authorItem ->
            if (authorItem.id == databaseElementItem.authorId) {
                author = authorItem
            }
        }
        return author
    }

    // Function to remove an element, and its author when it was the author's last post
    fun removeElement(databaseElementItem: PostEntity) {

        viewModelScope.launch {
            // Count the author's posts and find the author of this element

            var count = 0
            var mAuthor: AuthorEntity? = null
            posts.value?.forEach {
                if (it.authorId == databaseElementItem.authorId) count++
            }
            authors.value?.forEach {
                if (it.id == databaseElementItem.authorId) mAuthor = it
            }
            if (count == 1) mAuthor?.let {
                downloadHelper.removeAuthor(it)
                authorDao.delete(it)
            }
            downloadHelper.removeElement(databaseElementItem)
            selectedElement = databaseElementItem
            postDao.delete(databaseElementItem)
        }

    }

    fun saveElement(databaseElementItem: PostEntity) {

        val prefs = getApplication<Application>().getSharedPreferences("prefs", Context.MODE_PRIVATE)


        val saveStatus = findAuthor(databaseElementItem)?.let {
            downloadHelper.saveMediaItems(databaseElementItem, it, null, prefs)
        }

        if (saveStatus != null) {
            if (saveStatus == 1) alreadyInFolderEvent.value = true  // The files were already in the folder
            else if (saveStatus == 0) copyStartedEvent.value = true  // A copy has started
            else if (saveStatus == -1) errorEvent.value = true // Handle error
        }
    }

    fun saveElementToPath(toPath: String) {
        if (selectedElement != null) {

            val prefs = getApplication<Application>().getSharedPreferences("prefs", Context.MODE_PRIVATE)
            val saveStatus = findAuthor(selectedElement!!)?.let {
                downloadHelper.saveMediaItems(selectedElement!!, it, toPath, prefs)
            }
            saveStatus?.let {
                if (it == 1)  alreadyInFolderEvent.value = true  // The files were already in the folder
                else if (it == 0) copyStartedEvent.value = true  // A copy has started
                else if (it == -1) errorEvent.value = true // Handle error
            }
        }
    }

    // Function to filter posts by the selected author
    fun filterByAuthor(author: AuthorEntity?) {
        selectedAuthor.value = author // Set the selected author
        currentAuthor = author // Update the current author
        // Filter posts by the selected author
        if (author != null) {
            val filteredElements = mutableListOf<PostEntity>()

            posts.value?.forEach { post ->
                if (post.authorId == author.id) filteredElements.add(post)
            }

            sortedElements.value = filteredElements

            sortOrderLive.value?.let {
                sortPosts(it)
            }
        } else {
            // If no author is selected, show all posts
            sortedElements.value = posts.value

            sortOrderLive.value?.let {
                sortPosts(it)
            }
        }
    }

    // Function to sort posts by the given order
    fun sortPosts(order: String) {
        // Update the sort order
        sortOrderLive.value = order
        currentOrder = order // Keep track of the most recent sort order

        when (order) {
            "post_asc" ->
                sortedElements.value =
                    sortedElements.value?.sortedWith(compareBy { it.timestampPost })
            "post_desc" ->
                sortedElements.value =
                    sortedElements.value?.sortedWith(compareByDescending { it.timestampPost })
            "save_asc" ->
                sortedElements.value =
                    sortedElements.value?.sortedWith(compareBy { it.timestampDownload })
            "save_desc" ->
                sortedElements.value =
                    sortedElements.value?.sortedWith(compareByDescending { it.timestampDownload })
        }
    }

    fun normalizeUrl(string: String): String {
        var string = string

        string = string.trim()

        if (string.contains('?')) string = string.split(*charArrayOf('?'))[0]

        if (string.startsWith("https://www.")) string = string.split("https://www.")[1]

        if (string.startsWith("https://")) string = string.split("https://")[1]

        if (string.startsWith("www.")) string = string.split("www.")[1]

        if (string.isNotEmpty()) {
            if (string.toCharArray()[string.length - 1] == '/') {
                string = string.substring(0, string.toCharArray().size - 1)
            }
        }
        return string
    }

    override fun onCleared() {
        viewModelJob.cancel()
    }
}
