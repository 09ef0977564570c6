package app.home.story.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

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

import q0.b.c.o;
import q0.r.r;
import q0.r.t;

import t0.t.n;

import u0.a.d0;
import u0.a.l0;

import unnamed.SortComparator;

/**
 * Screen state for the story list. It holds live queries of stories and authors, the
 * author-filtered and sorted list shown to the user, and flags that report save outcomes.
 */
public final class HomeViewModel extends q0.r.a {
    /** Regular variables */
    public boolean initialLoadDone;
    public AuthorStoryEntity selectedAuthor;
    public StoryEntity lastItem;
    public final StoryDao elementDao;
    public final AuthorStoryDao authorDao;

    /** Mutable live data */
    public final r<List<Tray>> filterItems;
    public final t<List<Tray>> rawFilterItems;
    public final LiveData<List<StoryEntity>> stories;
    public final LiveData<List<AuthorStoryEntity>> authors;
    public final r<List<StoryEntity>> displayedStories;
    public final t<AuthorStoryEntity> selectedAuthorData;
    public final t<String> currentFilterOrder;
    public final t<Boolean> successEvent;
    public final t<Boolean> clearFilterEvent;
    public final t<Boolean> errorEvent;
    public final t<Boolean> existsEvent;
    public final t<Boolean> restoreEvent;
    public final t<Boolean> loadingEvent;

    public boolean showedQuickSave;
    public u0.a.r viewModelJob;
    public final d0 viewModelScope;
    public final StoryMediaSaver storySaver;
    public final InstagramStoryScraper storyActions;
    public final AdsManager contextMenuHelper;
    public boolean needsRefresh;
    public String currentOrder;

    public HomeViewModel(Application application, o activity, StoryDao elementDao, AuthorStoryDao authorDao) {
        super(application);
        this.elementDao = elementDao;
        this.authorDao = authorDao;
        filterItems = new r<>();
        rawFilterItems = new t<>();
        // Live query of all stories, newest first
        StoryDaoImpl storyDaoImpl = (StoryDaoImpl) elementDao;
        // Rows come back newest id first, so displayedStories is in this order until
        // applySortOrder re-sorts it.
        q0.z.t storiesQuery = q0.z.t.q("SELECT * FROM stories ORDER BY id DESC", 0);
        stories = storyDaoImpl.database.e.b(new String[]{"stories"}, false, new StoryLoader(storyDaoImpl, storiesQuery));
        // Live query of all story authors, newest first
        AuthorStoryDaoImpl authorDaoImpl = (AuthorStoryDaoImpl) authorDao;
        q0.z.t authorsQuery = q0.z.t.q("SELECT * FROM authors_story ORDER BY id DESC", 0);
        authors = authorDaoImpl.database.e.b(new String[]{"authors_story"}, false, new AuthorStoryListCallable(authorDaoImpl, authorsQuery));
        displayedStories = new r<>();
        selectedAuthorData = new t<>();
        currentFilterOrder = new t<>();
        successEvent = new t<>();
        clearFilterEvent = new t<>();
        errorEvent = new t<>();
        existsEvent = new t<>();
        restoreEvent = new t<>();
        loadingEvent = new t<>();
        // Read once here, so a later change to the preference does not reach this field.
        showedQuickSave = application.getSharedPreferences("prefs", Context.MODE_PRIVATE).getBoolean("showed_quick_save", false);
        u0.a.r job = viewModelJob = t0.b0.z.b.r2.l.u1.a.c(null, 1, null);
        // The saver and the scraper launch their work in this scope. Cancelling viewModelJob in
        // a() therefore stops all of it together.
        viewModelScope = t0.b0.z.b.r2.l.u1.a.b(l0.b.plus(job));
        Context applicationContext = application.getApplicationContext();
        storySaver = new StoryMediaSaver(applicationContext, viewModelScope);
        SharedPreferences sharedPreferences = application.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        storyActions = new InstagramStoryScraper(viewModelScope, this, loadingEvent, sharedPreferences);
        contextMenuHelper = new AdsManager(activity);
        needsRefresh = true;
        // currentOrder and currentFilterOrder both start at "save_desc". applySortOrder keeps the
        // two in step.
        currentOrder = "save_desc";
        currentFilterOrder.j("save_desc");
        // selectedAuthor is still null here, so the selection starts as "no author", which shows
        // every story.
        selectedAuthorData.j(selectedAuthor);

        // Each time rawFilterItems changes, filterItems receives a freshly sorted copy.
        filterItems.k(rawFilterItems, new SortedStoriesObserver<>(this));
        // Each change to the stored stories re-applies the current author filter and sort order.
        displayedStories.k(stories, new StoryListObserver<>(this));
    }

    // Cancels the coroutine job when the view model is cleared
    @Override
    public void a() {
        t0.b0.z.b.r2.l.u1.a.j(viewModelJob, null, 1, null);
    }

    /**
     * Scans the loaded authors for a rowId equal to the story's authorId. If several match, the
     * last one wins. Returns null while authors are unloaded or when nothing matches.
     */
    public final AuthorStoryEntity findAuthorOf(StoryEntity databaseElementItem) {
        List<AuthorStoryEntity> authorList = authors.d();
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
     * A null author shows every story. Otherwise the filter always starts from the full list, so
     * switching authors never narrows an already filtered list.
     */
    public final void setSelectedAuthor(AuthorStoryEntity author) {
        selectedAuthorData.j(author);
        selectedAuthor = author;

        if (author != null) {
            List<StoryEntity> filtered = new ArrayList<>();
            List<StoryEntity> allStories = stories.d();
            if (allStories != null) {
                for (StoryEntity story : allStories) {
                    if (story.authorId == author.rowId) {
                        filtered.add(story);
                    }
                }
            }

            // The filtered list is still in query order, so the stored sort order is applied next.
            displayedStories.j(filtered);

            String order = currentFilterOrder.d();
            if (order != null) {
                applySortOrder(order);
            }
        } else {
            displayedStories.j(stories.d());
            String order = currentFilterOrder.d();
            if (order != null) {
                applySortOrder(order);
            }
        }
    }

    /**
     * Sorts the list currently on display, not the full list, so an author filter survives. order
     * must be non-null, because a switch on a null String throws NullPointerException. An unknown
     * order is stored but leaves the list unchanged.
     */
    public final void applySortOrder(String order) {
        currentFilterOrder.j(order);
        currentOrder = order;
        List list = null;
        switch (order) {
            case "save_asc": {
                List current = displayedStories.d();
                // A display list that is still null stays null rather than becoming empty.
                displayedStories.j(current != null ? n.Q(current, new SortComparator<>(5)) : list);
                break;
            }
            case "save_desc": {
                List current = displayedStories.d();
                displayedStories.j(current != null ? n.Q(current, new SortComparator<>(7)) : list);
                break;
            }
            case "post_asc": {
                List current = displayedStories.d();
                displayedStories.j(current != null ? n.Q(current, new SortComparator<>(6)) : list);
                break;
            }
            case "post_desc": {
                List current = displayedStories.d();
                displayedStories.j(current != null ? n.Q(current, new SortComparator<>(8)) : list);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Result codes: 1 raises success, 0 raises error, and -1 raises already exists. Any other
     * code, or no matching author, raises no event and saves nothing.
     */
    public final void saveStory(StoryEntity databaseElementItem) {
        SharedPreferences sharedPreferences = b.getSharedPreferences("prefs", Context.MODE_PRIVATE);

        AuthorStoryEntity author = findAuthorOf(databaseElementItem);
        Integer feedback = null;
        if (author != null) {
            feedback = storySaver.saveStoryItem(databaseElementItem, author, null, sharedPreferences);
        }

        if (feedback != null) {
            if (feedback.intValue() == 1) {
                successEvent.j(Boolean.TRUE);
            } else if (feedback.intValue() == 0) {
                errorEvent.j(Boolean.TRUE);
            } else if (feedback.intValue() == -1) {
                existsEvent.j(Boolean.TRUE);
            }
        }
    }

    /**
     * Saves lastItem, so setLastItem must be called before this runs.
     */
    public final void saveLastStoryToPath(String toPath) {
        SharedPreferences sharedPreferences = b.getSharedPreferences("prefs", Context.MODE_PRIVATE);

        AuthorStoryEntity author = findAuthorOf(lastItem);
        Integer feedback = null;
        if (author != null) {
            feedback = storySaver.saveStoryItem(lastItem, author, toPath, sharedPreferences);
        }

        if (feedback != null) {
            if (feedback.intValue() == 1) {
                successEvent.j(Boolean.TRUE);
            } else if (feedback.intValue() == 0) {
                errorEvent.j(Boolean.TRUE);
            } else if (feedback.intValue() == -1) {
                existsEvent.j(Boolean.TRUE);
            }
        }
    }

    public final void setLastItem(StoryEntity lastItem) {
        this.lastItem = lastItem;
    }
}
