/*
 * Abstract binding for a post row that holds its view references in final fields and its bound
 * state (post, author, position, adapter and click holders) in public mutable fields. The
 * constructor stores the views once, and each abstract setter is the hook a concrete subclass
 * implements for one of those state values. Two getters expose the native ad frame and the
 * quick-save button under other names.
 */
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
 * Base for a post row of the list. View references are fixed at construction; the state fields are
 * left for a subclass to bind.
 */
public abstract class MainScreenBinding extends ViewDataBinding {
   public static final int DEFAULT_ID = 0;
	/**
	 * State fields start null; position is an Integer, so it can stay null.
	 */
	public PostEntity item;
	public ElementPositionClickHolder shareClickListener;
	public AuthorPostItem author;
	public Integer position;
	public TextClickHolder nameClickListener;
	public ElementIndexClickHolder repostClickListener;
	public ViewElementClickHolder quickSaveClickListener;
	public HomePagerAdapter viewPagerAdapter;
	public ElementSelectHolder deleteClickListener;
	public ElementClickHolder contextMenuClickListener;
	public final ImageView deleteButton;
	public final ImageView repostButton;
	public final ImageView quickSaveButton;
	public final ImageView shareButton;
	public final ImageView avatarImage;
	public final FrameLayout nativeAdFrame;
	public final ImageView contextMenuButton;
	public final ViewPager2 pager;
	public final MaterialTextView scrollIndexText;
	public final TabLayout tabLayout;
	public final MaterialTextView dateText;
	public final MaterialTextView authorNameText;

	public MainScreenBinding(Object component, View view, int localFieldCount, ImageView deleteButton,
								ImageView repostButton, ImageView quickSaveButton, ImageView shareButton,
								ImageView avatarImage, ConstraintLayout topBar,
								FrameLayout nativeAdFrame, ConstraintLayout mainLayout,
								ImageView contextMenuButton, ViewPager2 pager, MaterialTextView scrollIndexText,
								TabLayout tabLayout, MaterialTextView dateText,
								MaterialTextView authorNameText) {
		// Each view field is final, so the references set here hold for the binding's whole life.
		super(component, view, localFieldCount);
		this.deleteButton = deleteButton;
		this.repostButton = repostButton;
		this.quickSaveButton = quickSaveButton;
		this.shareButton = shareButton;
		this.avatarImage = avatarImage;
		this.nativeAdFrame = nativeAdFrame;
		this.contextMenuButton = contextMenuButton;
		this.pager = pager;
		this.scrollIndexText = scrollIndexText;
		this.tabLayout = tabLayout;
		this.dateText = dateText;
		this.authorNameText = authorNameText;
	}

	/**
	 * Every setter here is abstract, so a concrete subclass must supply all ten; this class
	 * defines no behaviour for them.
	 */
	public abstract void setPosition(Integer pos);

	public abstract void setAuthor(AuthorPostItem postItem);

	public abstract void setDeleteClickListener(ElementSelectHolder holder);

	public abstract void setRepostClickListener(ElementIndexClickHolder holder);

	public abstract void setShareClickListener(ElementPositionClickHolder holder);

	public abstract void setViewPagerAdapter(HomePagerAdapter adapter);

	public abstract void setItem(PostEntity item);

	public abstract void setNameClickListener(TextClickHolder holder);

	public abstract void setContextMenuClickListener(ElementClickHolder holder);

	public abstract void setQuickSaveClickListener(ViewElementClickHolder holder);

	/**
	 * Returns the same reference as nativeAdFrame.
	 */
	public FrameLayout getFrameNativeAd() {
		return nativeAdFrame;
	}

	/**
	 * Returns the same reference as quickSaveButton.
	 */
	public ImageView getActionSave() {
		return quickSaveButton;
	}
}
