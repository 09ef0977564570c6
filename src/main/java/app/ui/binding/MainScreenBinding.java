package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import app.db.post.PostEntity;
import app.home.authorposts.AuthorPostItem;
import app.home.post.adapter.ElementClickHolder;
import app.home.post.adapter.ElementIndexClickHolder;
import app.home.post.adapter.ElementPositionClickHolder;
import app.home.post.adapter.ElementSelectHolder;
import app.home.post.adapter.HomePagerAdapter;
import app.home.post.adapter.TextClickHolder;
import app.home.post.adapter.ViewElementClickHolder;

/**
 * Base for the main post screen. View references are fixed at construction; the state fields are
 * left for a subclass to bind.
 */
public abstract class MainScreenBinding extends ViewDataBinding {
   public static final int DEFAULT_ID = 0;
	/**
	 * These fields can be assigned directly, but only the abstract setters below give a subclass a
	 * hook to react to a change.
	 */
	public PostEntity itemState;
	public ElementPositionClickHolder summaryState;
	public AuthorPostItem filter;
	/**
	 * Boxed, so it can be null. A subclass that unboxes it must handle that case.
	 */
	public Integer position;
	public TextClickHolder contentState;
	public ElementIndexClickHolder statsState;
	public ViewElementClickHolder viewState;
	public HomePagerAdapter profileState;
	public ElementSelectHolder badgeState;
	public ElementClickHolder actionState;
	public final ImageView firstImage;
	public final ImageView secondImage;
	public final ImageView thirdImage;
	public final ImageView fourthImage;
	public final ImageView fifthImage;
	public final FrameLayout container;
	public final ImageView sixthImage;
	public final ViewPager2 pager;
	public final MaterialTextView titleView;
	public final TabLayout tabLayout;
	public final MaterialTextView subtitleView;
	public final MaterialTextView footerView;

	public MainScreenBinding(Object component, View view, int localFieldCount, ImageView firstImage,
								ImageView secondImage, ImageView thirdImage, ImageView fourthImage,
								ImageView fifthImage, ConstraintLayout topBar,
								FrameLayout container, ConstraintLayout footerBar,
								ImageView sixthImage, ViewPager2 pager, MaterialTextView titleView,
								TabLayout tabLayout, MaterialTextView subtitleView,
								MaterialTextView footerView) {
		// Views stay the same for the life of the binding; only the state fields change.
		super(component, view, localFieldCount);
		this.firstImage = firstImage;
		this.secondImage = secondImage;
		this.thirdImage = thirdImage;
		this.fourthImage = fourthImage;
		this.fifthImage = fifthImage;
		this.container = container;
		this.sixthImage = sixthImage;
		this.pager = pager;
		this.titleView = titleView;
		this.tabLayout = tabLayout;
		this.subtitleView = subtitleView;
		this.footerView = footerView;
	}

	/**
	 * Subclasses implement these setters to bind each value. Any argument may be null.
	 */
	public abstract void setPosition(Integer pos);

	public abstract void setFilter(AuthorPostItem postItem);

	public abstract void setBadge(ElementSelectHolder holder);

	public abstract void setStats(ElementIndexClickHolder holder);

	public abstract void setSummary(ElementPositionClickHolder holder);

	public abstract void setProfile(HomePagerAdapter adapter);

	public abstract void setItem(PostEntity item);

	public abstract void setContent(TextClickHolder holder);

	public abstract void setAction(ElementClickHolder holder);

	public abstract void setView(ViewElementClickHolder holder);

	public FrameLayout getFrameNativeAd() {
		return container;
	}

	public ImageView getActionSave() {
		return thirdImage;
	}
}
