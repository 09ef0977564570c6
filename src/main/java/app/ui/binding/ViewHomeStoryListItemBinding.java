package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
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

import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract data-binding base for a story item. The view fields are final and set once. The
 * variable fields stay null until a subclass or setter assigns them.
 */
public abstract class StoryItemBinding extends ViewDataBinding {
  public static final int EMPTY = 0;

  public final ImageView moreButton;

  public final ImageView saveButton;

  public final ImageView shareButton;

  public final ImageView downloadButton;

  public final ImageView avatarImage;

  public final FrameLayout nativeAdFrame;

  public final ImageView removeButton;

  public final ViewPager2 mediaPager;

  public final MaterialTextView dateText;

  public final MaterialTextView authorNameText;

  /**
   * Six of these variables have abstract setters. saveListener, authorListener, element and
   * mediaListener have none here and are assigned directly.
   */
  public AuthorStoryEntity author;

  public FragmentPagesAdapter pagerAdapter;

  public ElementClickHolder saveListener;

  public ElementPositionClickHolder moreListener;

  public StoryClickHolder hideListener;

  public StringClickHolder authorListener;

  public StoryEntity element;

  public ViewElementClickHolder mediaListener;

  public ElementIndexClickHolder menuListener;

  public Integer position;

  /**
   * Arguments are assigned purely by position. Several are ImageViews, so swapping two in a
   * subclass call compiles but wires the wrong view.
   */
  public StoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView moreButton, ImageView saveButton, ImageView shareButton, ImageView downloadButton,
      ImageView avatarImage, ConstraintLayout constraintLayoutTop, FrameLayout nativeAdFrame,
      ImageView removeButton, ViewPager2 mediaPager, MaterialTextView dateText,
      MaterialTextView authorNameText) {
    super(_bindingComponent, _root, _localFieldCount);

    this.moreButton = moreButton;

    this.saveButton = saveButton;

    this.shareButton = shareButton;

    this.downloadButton = downloadButton;

    this.avatarImage = avatarImage;

    this.nativeAdFrame = nativeAdFrame;

    this.removeButton = removeButton;

    this.mediaPager = mediaPager;

    this.dateText = dateText;

    this.authorNameText = authorNameText;
  }

  /**
   * Every setter accepts null.
   */
  public abstract void setAuthor(@Nullable AuthorStoryEntity author);

  public abstract void setPagerAdapter(@Nullable FragmentPagesAdapter pagerAdapter);

  public abstract void setMoreListener(@Nullable ElementPositionClickHolder moreListener);

  public abstract void setHideListener(@Nullable StoryClickHolder hideListener);

  public abstract void setMenuListener(@Nullable ElementIndexClickHolder menuListener);

  public abstract void setPosition(@Nullable Integer position);
}
