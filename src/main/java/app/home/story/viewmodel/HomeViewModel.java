/*
 * Holds the home screen's story state. Two Room live queries, one for stories and one for authors,
 * feed an author filter and a sort order, and the result is published in displayedStories.
 * Choosing an author or an order rebuilds displayedStories from the stored stories, and
 * StoryListObserver does both again whenever the stories table changes. Saves look up the story's
 * author, go through StoryMediaSaver and report their result as Boolean events. LiveData is
 * written with setValue, so the constructor and the methods that touch LiveData must run on the
 * main thread.
 */
package app.home.story.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;

import app.ads.setup.AdsManager;
import app.db.authorstory.AuthorStoryDao;
import app.db.authorstory.AuthorStoryDaoImpl;
import app.db.authorstory.AuthorStoryEntity;
import app.db.authorstory.AuthorStoryListCallable;
import app.story.db.StoryDao;
import app.story.db.StoryDaoImpl;
import app.story.db.StoryEntity;
import app.story.db.StoryLoader;
import app.home.story.ui.StoryMediaSaver;
import app.home.story.network.model.InstagramStoryScraper;
import app.home.story.network.model.Tray;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import unnamed.SortComparator;

public final class HomeViewModel extends AndroidViewModel {
    /** Regular variables */
    public boolean initialLoadDone;
    /**
     * Mirrors selectedAuthorData. Null means no author filter, which is the starting state.
     */
    public AuthorStoryEntity selectedAuthor;
    /**
     * The story that saveLastStoryToPath saves. It is set through setLastItem.
     */
    public StoryEntity lastItem;
    public final StoryDao elementDao;
    public final AuthorStoryDao authorDao;

    /** Mutable live data */
    public final MediatorLiveData<List<Tray>> filterItems;
    /**
     * Unsorted input. SortedStoriesObserver publishes a sorted copy of it into filterItems.
     */
    public final MutableLiveData<List<Tray>> rawFilterItems;
    public final LiveData<List<StoryEntity>> stories;
    public final LiveData<List<AuthorStoryEntity>> authors;
    /**
     * What the UI shows: the stored stories, narrowed by the selected author and sorted by
     * currentFilterOrder. Each change replaces the whole list instead of editing it.
     */
    public final MediatorLiveData<List<StoryEntity>> displayedStories;
    public final MutableLiveData<AuthorStoryEntity> selectedAuthorData;
    /**
     * Key of the active sort: save_asc, save_desc, post_asc or post_desc. currentOrder holds the
     * same string as a plain field.
     */
    public final MutableLiveData<String> currentFilterOrder;
    public final MutableLiveData<Boolean> alreadyInDbEvent;
    public final MutableLiveData<Boolean> networkErrorEvent;
    public final MutableLiveData<Boolean> savedStoryEvent;
    public final MutableLiveData<Boolean> generalErrorEvent;
    public final MutableLiveData<Boolean> clearedFiltersEvent;
    public final MutableLiveData<Boolean> loadingEvent;

    public boolean showedQuickSave;
    public CompletableJob viewModelJob;
    public final CoroutineScope viewModelScope;
    public final StoryMediaSaver storySaver;
    public final InstagramStoryScraper storyActions;
    public final AdsManager adsManager;
    /**
     * True until StoryListObserver receives its first non-null story list, which it then copies
     * straight into displayedStories.
     */
    public boolean needsRefresh;
    public String currentOrder;

    public HomeViewModel(Application application, AppCompatActivity activity, StoryDao elementDao, AuthorStoryDao authorDao) {
        super(application);
        this.elementDao = elementDao;
        this.authorDao = authorDao;
        filterItems = new MediatorLiveData<>();
        rawFilterItems = new MutableLiveData<>();
        // Live query of all stories, newest first
        StoryDaoImpl storyDaoImpl = (StoryDaoImpl) elementDao;
        RoomSQLiteQuery storiesQuery = RoomSQLiteQuery.acquire("SELECT * FROM stories ORDER BY id DESC", 0);
        // Room reruns the query off the main thread and emits a new list whenever the stories
        // table is invalidated. The false means the query is not run inside a transaction.
        stories = (LiveData) storyDaoImpl.database.getInvalidationTracker().createLiveData(new String[]{"stories"}, false, new StoryLoader(storyDaoImpl, storiesQuery));
        // Live query of all story authors, newest first
        AuthorStoryDaoImpl authorDaoImpl = (AuthorStoryDaoImpl) authorDao;
        RoomSQLiteQuery authorsQuery = RoomSQLiteQuery.acquire("SELECT * FROM authors_story ORDER BY id DESC", 0);
        authors = authorDaoImpl.__db.getInvalidationTracker().createLiveData(new String[]{"authors_story"}, false, new AuthorStoryListCallable(authorDaoImpl, authorsQuery));
        displayedStories = new MediatorLiveData<>();
        selectedAuthorData = new MutableLiveData<>();
        currentFilterOrder = new MutableLiveData<>();
        alreadyInDbEvent = new MutableLiveData<>();
        networkErrorEvent = new MutableLiveData<>();
        savedStoryEvent = new MutableLiveData<>();
        generalErrorEvent = new MutableLiveData<>();
        clearedFiltersEvent = new MutableLiveData<>();
        loadingEvent = new MutableLiveData<>();
        // Read once from the prefs file when the view model is created.
        showedQuickSave = application.getSharedPreferences("prefs", Context.MODE_PRIVATE).getBoolean("showed_quick_save", false);
        CompletableJob job = viewModelJob = JobKt.Job(null);
        // The saver and the scraper launch their work in this scope. Cancelling viewModelJob in
        // onCleared() therefore stops all of it together.
        viewModelScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(job));
        Context applicationContext = application.getApplicationContext();
        storySaver = new StoryMediaSaver(applicationContext, viewModelScope);
        SharedPreferences sharedPreferences = application.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        storyActions = new InstagramStoryScraper(viewModelScope, this, loadingEvent, sharedPreferences);
        adsManager = new AdsManager(activity);
        needsRefresh = true;
        // The default matches a case in applySortOrder, so the first pass sorts with the save_desc
        // comparator.
        currentOrder = "save_desc";
        currentFilterOrder.setValue("save_desc");
        // selectedAuthor has not been assigned yet, so this publishes null, which means all
        // authors.
        selectedAuthorData.setValue(selectedAuthor);

        // MediatorLiveData observes its sources only while it has an active observer. These
        // observers therefore run only once the UI observes filterItems or displayedStories.
        filterItems.addSource(rawFilterItems, new SortedStoriesObserver<>(this));
        displayedStories.addSource(stories, new StoryListObserver<>(this));
    }

    // Cancels the coroutine job when the view model is cleared
    @Override
    public void onCleared() {
        viewModelJob.cancel(null);
    }

    /**
     * Scans the loaded authors for the one whose rowId equals the story's authorId. The loop does
     * not stop at a match, so if ids repeat, the last one in the list wins. Returns null when the
     * authors query has not delivered yet or when nothing matches. A null story is dereferenced
     * only when the list is non-empty.
     */
    public final AuthorStoryEntity findAuthorOf(StoryEntity databaseElementItem) {
        List<AuthorStoryEntity> authorList = authors.getValue();
        AuthorStoryEntity found = null;
        if (authorList != null) {
            for (AuthorStoryEntity author : authorList) {
                if (author.rowId == databaseElementItem.authorId) {
                    found = author;
                }
            }
        }
        return found;
    }

    /**
     * The LiveData and the field are both updated before the list is rebuilt, so observers and
     * later calls already see the new author.
     */
    public final void setSelectedAuthor(AuthorStoryEntity author) {
        selectedAuthorData.setValue(author);
        selectedAuthor = author;

        // Filters from the full stories list, not from displayedStories, so switching from author
        // A to author B does not start from A's subset. Example: stories 9, 7 and 4 by authors A,
        // B and A give [9, 4] for A.
        if (author != null) {
            List<StoryEntity> filtered = new ArrayList<>();
            List<StoryEntity> allStories = stories.getValue();
            if (allStories != null) {
                for (StoryEntity story : allStories) {
                    if (story.authorId == author.rowId) {
                        filtered.add(story);
                    }
                }
            }

            displayedStories.setValue(filtered);

            // The filtered list keeps the query's id-descending order, so the active sort is
            // applied again afterwards.
            String order = currentFilterOrder.getValue();
            if (order != null) {
                applySortOrder(order);
            }
        } else {
            // A null author restores every stored story. This value is null if the stories query
            // has not delivered yet.
            displayedStories.setValue(stories.getValue());
            String order = currentFilterOrder.getValue();
            if (order != null) {
                applySortOrder(order);
            }
        }
    }

    /**
     * Stores the key in currentFilterOrder and in currentOrder, then replaces displayedStories
     * with a sorted copy of its current value. A null order throws NullPointerException at the
     * string switch. An unknown key is stored but leaves the list unchanged. A null list stays
     * null.
     */
    public final void applySortOrder(String order) {
        currentFilterOrder.setValue(order);
        currentOrder = order;
        List list = null;
        switch (order) {
            case "save_asc": {
                List current = displayedStories.getValue();
                displayedStories.setValue(current != null ? CollectionsKt.sortedWith(current, new SortComparator<>(5)) : list);
                break;
            }
            case "save_desc": {
                List current = displayedStories.getValue();
                displayedStories.setValue(current != null ? CollectionsKt.sortedWith(current, new SortComparator<>(7)) : list);
                break;
            }
            case "post_asc": {
                List current = displayedStories.getValue();
                displayedStories.setValue(current != null ? CollectionsKt.sortedWith(current, new SortComparator<>(6)) : list);
                break;
            }
            case "post_desc": {
                List current = displayedStories.getValue();
                displayedStories.setValue(current != null ? CollectionsKt.sortedWith(current, new SortComparator<>(8)) : list);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Result codes: 1 (already saved) raises alreadyInDbEvent, 0 (copy started) raises
     * savedStoryEvent, and -1 (no media file) raises generalErrorEvent. Any other code, or no
     * matching author, raises no event and saves nothing.
     */
    public final void saveStory(StoryEntity databaseElementItem) {
        SharedPreferences sharedPreferences = getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE);

        AuthorStoryEntity author = findAuthorOf(databaseElementItem);
        Integer feedback = null;
        if (author != null) {
            // Passes null in the position where saveLastStoryToPath passes the chosen folder path.
            feedback = storySaver.saveStoryItem(databaseElementItem, author, null, sharedPreferences);
        }

        // The saver's result code is read as soon as the call returns, so the matching event fires
        // before this method ends.
        if (feedback != null) {
            if (feedback.intValue() == 1) {
                alreadyInDbEvent.setValue(Boolean.TRUE);
            } else if (feedback.intValue() == 0) {
                savedStoryEvent.setValue(Boolean.TRUE);
            } else if (feedback.intValue() == -1) {
                generalErrorEvent.setValue(Boolean.TRUE);
            }
        }
    }

    /**
     * Same flow and result codes as saveStory, but it saves lastItem to the folder the caller
     * gives. lastItem must be set through setLastItem first. While it is null, a loaded non-empty
     * author list makes findAuthorOf throw NullPointerException.
     */
    public final void saveLastStoryToPath(String toPath) {
        SharedPreferences sharedPreferences = getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE);

        AuthorStoryEntity author = findAuthorOf(lastItem);
        Integer feedback = null;
        if (author != null) {
            feedback = storySaver.saveStoryItem(lastItem, author, toPath, sharedPreferences);
        }

        if (feedback != null) {
            if (feedback.intValue() == 1) {
                alreadyInDbEvent.setValue(Boolean.TRUE);
            } else if (feedback.intValue() == 0) {
                savedStoryEvent.setValue(Boolean.TRUE);
            } else if (feedback.intValue() == -1) {
                generalErrorEvent.setValue(Boolean.TRUE);
            }
        }
    }

    /**
     * Only records the story for a later saveLastStoryToPath call; nothing is saved here.
     */
    public final void setLastItem(StoryEntity lastItem) {
        this.lastItem = lastItem;
    }
}
