package app.home.story.ui;

import android.content.SharedPreferences;

import app.db.authorstory.AuthorStoryDao;
import app.home.story.network.model.StoryCacher;
import app.home.story.network.model.Tray;
import app.home.story.viewmodel.HomeViewModel;
import app.story.db.StoryDao;
import com.tallalin.android.mediadownloader.home.story.StoryFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import xyz.schwaab.avvylib.AvatarView;

/**
 * Handles a tap on a tray's avatar: every call builds a new StoryCacher from the tray, the view
 * model, both DAOs and the preferences, and fetches that user's stories.
 */
public final class AvatarClickHandler extends Lambda<Unit> implements Function2<Tray, AvatarView, Unit> {
    public final StoryFragment fragment;
    public final StoryDao storyRepository;
    public final AuthorStoryDao authorRepository;
    public final SharedPreferences sharedPreferences;

    @Override
    public Unit invoke(Tray element, AvatarView avatarView) {
        // The view model is read from the fragment at call time, so the fragment must be able to
        // provide it whenever an avatar is tapped.
        HomeViewModel homeStoryViewModel = StoryFragment.getHomeStoryViewModel(fragment);
        new StoryCacher(element, homeStoryViewModel, storyRepository, authorRepository, sharedPreferences)
                .scrap(avatarView);
        return Unit.INSTANCE;
    }

    public AvatarClickHandler(StoryFragment fragment, StoryDao storyRepository, AuthorStoryDao authorRepository,
                        SharedPreferences sharedPreferences) {
        // The value 2 passed to super is the arity, matching Function2 (tray, view).
        super(2);
        this.fragment = fragment;
        this.storyRepository = storyRepository;
        this.authorRepository = authorRepository;
        this.sharedPreferences = sharedPreferences;
    }
}
