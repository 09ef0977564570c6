/*
 * Declares the data-binding base for one story list item. A subclass passes the found views to the
 * constructor, which keeps ten of them in final fields, and implements the ten setters that assign
 * the story, its author, the pager adapter, the position and six click holders. inflate builds
 * that subclass from the view_home_story_list_item layout, and three getters return the pager, the
 * ad frame and the quick save button.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.db.authorstory.AuthorStoryEntity;
import app.home.story.adapter.ElementClickHolder;
import app.home.story.adapter.ElementIndexClickHolder;
import app.home.story.adapter.ElementPositionClickHolder;
import app.home.story.adapter.FragmentPagesAdapter;
import app.home.story.adapter.StoryClickHolder;
import app.home.story.adapter.StringClickHolder;
import app.home.story.adapter.ViewElementClickHolder;
import app.story.db.StoryEntity;

import com.aromaticnectarineapps.instagramsaver.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract data-binding base for a story item. The view fields are final and set once. The
 * variable fields stay null until a subclass or setter assigns them.
 */
public abstract class ViewHomeStoryListItemBinding extends ViewDataBinding {
  public static final int EMPTY = 0;

  public final ImageView deleteButton;

  public final ImageView repostButton;

  public final ImageView quickSaveButton;

  public final ImageView shareButton;

  public final ImageView avatarImage;

  public final FrameLayout nativeAdFrame;

  public final ImageView contextMenuButton;

  public final ViewPager2 mediaPager;

  public final MaterialTextView dateText;

  public final MaterialTextView authorNameText;

  /**
   * Each of these variables has an abstract setter below.
   */
  public AuthorStoryEntity author;

  public FragmentPagesAdapter pagerAdapter;

  /**
   * The six listener fields have different holder types, so each setter takes only its own kind of
   * holder and a mix-up between them fails to compile.
   */
  public ElementClickHolder contextMenuClickListener;

  public ElementPositionClickHolder repostClickListener;

  public StoryClickHolder deleteClickListener;

  public StringClickHolder authorListener;

  public StoryEntity element;

  public ViewElementClickHolder quickSaveClickListener;

  public ElementIndexClickHolder shareClickListener;

  /**
   * Boxed Integer, so it can hold the null that setPosition accepts, which a plain int could not.
   */
  public Integer position;

  /**
   * Arguments are assigned purely by position. Several are ImageViews, so swapping two in a
   * subclass call compiles but wires the wrong view.
   */
  public ViewHomeStoryListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deleteButton, ImageView repostButton, ImageView quickSaveButton, ImageView shareButton,
      ImageView avatarImage, ConstraintLayout constraintLayoutTop, FrameLayout nativeAdFrame,
      ImageView contextMenuButton, ViewPager2 mediaPager, MaterialTextView dateText,
      MaterialTextView authorNameText) {
    // constraintLayoutTop is received but gets no field, so it cannot be reached through this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);

    this.deleteButton = deleteButton;

    this.repostButton = repostButton;

    this.quickSaveButton = quickSaveButton;

    this.shareButton = shareButton;

    this.avatarImage = avatarImage;

    this.nativeAdFrame = nativeAdFrame;

    this.contextMenuButton = contextMenuButton;

    this.mediaPager = mediaPager;

    this.dateText = dateText;

    this.authorNameText = authorNameText;
  }

  /**
   * Every setter accepts null.
   */
  public abstract void setAuthor(@Nullable AuthorStoryEntity author);

  public abstract void setPagerAdapter(@Nullable FragmentPagesAdapter pagerAdapter);

  public abstract void setRepostClickListener(@Nullable ElementPositionClickHolder repostClickListener);

  public abstract void setDeleteClickListener(@Nullable StoryClickHolder deleteClickListener);

  public abstract void setShareClickListener(@Nullable ElementIndexClickHolder shareClickListener);

  public abstract void setPosition(@Nullable Integer position);

  public abstract void setElement(@Nullable StoryEntity element);

  public abstract void setAuthorListener(@Nullable StringClickHolder authorListener);

  public abstract void setContextMenuClickListener(@Nullable ElementClickHolder contextMenuClickListener);

  public abstract void setQuickSaveClickListener(@Nullable ViewElementClickHolder quickSaveClickListener);

  public static ViewHomeStoryListItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing a parent lets the inflater size the root with that parent's layout params; with
    // attachToParent true the root is also added to it, otherwise the caller adds it.
    return ViewDataBinding.<ViewHomeStoryListItemBinding>inflateInternal(inflater, R.layout.view_home_story_list_item, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the pager reference stored by the constructor; the pagerAdapter field holds the
   * adapter separately and is not applied to the pager here.
   */
  public ViewPager2 getPager() {
    return mediaPager;
  }

  /**
   * getFrameNativeAd and nativeAdFrame name the same FrameLayout, so views added through one
   * appear through the other.
   */
  public FrameLayout getFrameNativeAd() {
    return nativeAdFrame;
  }

  public ImageView getActionSave() {
    return quickSaveButton;
  }
}
