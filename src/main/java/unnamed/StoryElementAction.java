/*
 * Runs actions for a story item from a StoryListFragment, chosen by kind. Kind 0 opens the story
 * context menu for the item with the fragment's view model. Kind 1 starts a coroutine in the view
 * model's scope that removes the item, shows a short snackbar naming the story's author, then asks
 * the view model's ads manager for an interstitial. Late-initialised fragment properties are
 * checked before use and throw if still unset.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.snackbar.Snackbar;
import com.tallalin.android.mediadownloader.home.story.StoryListFragment;
import com.tallalin.android.mediadownloader.home.story.views.CustomContextMenuStory;

import java.util.Objects;

import app.db.authorstory.AuthorStoryEntity;
import app.home.story.viewmodel.HomeViewModel;
import app.home.story.viewmodel.RemoveStoryElementCoroutine;
import app.story.db.StoryEntity;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class StoryElementAction extends Lambda<Unit> implements Function1<StoryEntity, Unit> {
   public final int kind;
   public final Object target;

   public StoryElementAction(int kind, Object target) {
      super(1);
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Unit invoke(StoryEntity element) {
      Unit unit = Unit.INSTANCE;
      switch(this.kind) {
      case 0: {
         Intrinsics.checkNotNullParameter(element, "element");
         StoryListFragment fragment = (StoryListFragment)this.target;
         HomeViewModel viewModel = fragment.homeStoryViewModel;
         // homeStoryViewModel is late-initialised: if it is unset, this throws
         // UninitializedPropertyAccessException naming it, so the throw null after it is never
         // reached.
         if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("homeStoryViewModel");
            throw null;
         }
         // Each call shows a new menu; no tag lookup guards against duplicates here.
         new CustomContextMenuStory(element, viewModel).show(fragment.getChildFragmentManager(), "custom_context_menu");
         return unit;
      }
      case 1: {
         Intrinsics.checkNotNullParameter(element, "element");
         HomeViewModel viewModel = StoryListFragment.getHomeStoryViewModel((StoryListFragment)this.target);
         Objects.requireNonNull(viewModel);
         Intrinsics.checkNotNullParameter(element, "databaseElementItem");
         // launch returns at once, so the snackbar and the ad request below run without waiting
         // for the removal to finish.
         BuildersKt.launch(viewModel.viewModelScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoveStoryElementCoroutine(viewModel, element, null));
         StoryListFragment fragment = (StoryListFragment)this.target;
         ViewDataBinding binding = fragment.binding;
         if (binding == null) {
            // Throws UninitializedPropertyAccessException if binding is unset; by then the removal
            // coroutine has already been launched.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         View root = binding.getRoot();
         Resources resources = fragment.getResources();
         Object[] formatArgs = new Object[1];
         AuthorStoryEntity author = StoryListFragment.getHomeStoryViewModel((StoryListFragment)this.target).findAuthorOf(element);
         // If no author is found for the element, null is passed as the format argument.
         formatArgs[0] = author != null ? author.username : null;
         Snackbar snackbar = Snackbar.make(root, resources.getString(com.aromaticnectarineapps.instagramsaver.R.string.deleted_story_from, formatArgs), Snackbar.LENGTH_SHORT);
         Intrinsics.checkNotNullExpressionValue(snackbar, "Snackbar.make(binding.ro\u2026), Snackbar.LENGTH_SHORT)");
         snackbar.show();
         // Counts towards an interstitial once the snackbar is shown.
         StoryListFragment.getHomeStoryViewModel((StoryListFragment)this.target).adsManager.showInterstitialAd();
         return unit;
      }
      default:
         // Any other kind throws a NullPointerException.
         throw null;
      }
   }
}
