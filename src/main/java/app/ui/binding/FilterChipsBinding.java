package app.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.home.story.adapter2.ClickCallback;
import app.home.story.adapter2.ViewClickListener;
import app.home.story.menu.FilterMenuLauncher;
import app.home.story.viewmodel.HomeViewModel;

import com.google.android.material.chip.ChipGroup;
import com.tallalin.android.mediadownloader.home.views.FilterChip;

/**
 * Abstract data-binding base for the filter chips. The four variable fields have no setters here
 * and stay null until assigned elsewhere.
 */
public abstract class FilterChipsBinding extends ViewDataBinding {
  public static final int EMPTY = 0;

  public final ImageView leftArrow;

  public final ImageView rightArrow;

  public final FilterChip chipImages;

  public final FilterChip chipVideos;

  public ClickCallback filterAdapter;

  public ViewClickListener sortAdapter;

  public HomeViewModel chipListener;

  public FilterMenuLauncher filterState;

  /**
   * Only the arrows and the two chips are stored, assigned by position. Swapping same-typed
   * arguments compiles but wires the wrong view.
   */
  public FilterChipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftArrow, ImageView rightArrow, FilterChip chipImages, FilterChip chipVideos,
      ChipGroup chipsContainer, HorizontalScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);

    this.leftArrow = leftArrow;

    this.rightArrow = rightArrow;

    this.chipImages = chipImages;

    this.chipVideos = chipVideos;
  }
}
