/*
 * Data-binding base for the story list header, whose layout holds two icons and two filter chips.
 * The constructor keeps the icon and chip views, and the four variables are supplied through
 * setters that a concrete subclass must implement. inflate hands layout creation to
 * ViewDataBinding.inflateInternal with the default binding component, and the generated binding
 * for that layout is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.home.story.adapter2.ClickCallback;
import app.home.story.adapter2.ViewClickListener;
import app.home.story.menu.FilterMenuLauncher;
import app.home.story.viewmodel.HomeViewModel;

import com.aromaticnectarineapps.instagramsaver.R;
import com.google.android.material.chip.ChipGroup;
import com.tallalin.android.mediadownloader.home.views.FilterChip;

/**
 * Abstract data-binding base for the filter chips. The four variable fields stay null until their
 * setters assign them.
 */
public abstract class FilterChipsBinding extends ViewDataBinding {
  public static final int EMPTY = 0;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final FilterChip authorChip;

  public final FilterChip sortChip;

  public ClickCallback changeAdapterTypeListener;

  public ViewClickListener filterClickListener;

  public HomeViewModel homeViewModel;

  public FilterMenuLauncher filterMenuLauncher;

  /**
   * chipsContainer and scrollView are accepted but not kept. The super call stores the binding
   * component and root, and registers _localFieldCount observable fields.
   */
  public FilterChipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, FilterChip authorChip, FilterChip sortChip,
      ChipGroup chipsContainer, HorizontalScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);

    this.leftIcon = leftIcon;

    this.rightIcon = rightIcon;

    this.authorChip = authorChip;

    this.sortChip = sortChip;
  }

  /**
   * Subclasses implement these four setters; the public fields below them hold the current values
   * for binding expressions.
   */
  public abstract void setChangeAdapterTypeListener(ClickCallback changeAdapterTypeListener);

  public abstract void setFilterClickListener(ViewClickListener filterClickListener);

  public abstract void setHomeViewModel(HomeViewModel homeViewModel);

  public abstract void setFilterMenuLauncher(FilterMenuLauncher filterMenuLauncher);

  public static FilterChipsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true the inflated header is added to parent. Otherwise parent only
    // supplies layout parameters, and the caller attaches the root itself.
    return ViewDataBinding.<FilterChipsBinding>inflateInternal(inflater, R.layout.view_home_story_recycler_header, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
