package app.ui.binding;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import com.aromaticnectarineapps.instagramsaver.R;
import com.tallalin.android.mediadownloader.BR;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

import app.common.binding.BindingAdaptersKt;
import app.home.authorposts.AuthorPostItem;
import app.db.post.PostEntity;
import app.home.post.adapter.ElementClickHolder;
import app.home.post.adapter.ElementIndexClickHolder;
import app.home.post.adapter.ElementPositionClickHolder;
import app.home.post.adapter.ElementSelectHolder;
import app.home.post.adapter.HomePagerAdapter;
import app.home.post.adapter.TextClickHolder;
import app.home.post.adapter.ViewElementClickHolder;
import app.ui.text.BoldUsernameSpan;
import app.ui.text.ColoredUsernameSpan;
import app.ui.text.HashtagSpan;
import app.ui.click.ItemClickCallback;
import app.ui.click.ItemClickListener;
import app.utils.TimeAgoKt;

/**
 * Binds one post row: the caption with author, hashtag and mention spans, the avatar and name, the
 * posted/saved subtitle and the media pager. Seven click sources are routed through onItemClick by
 * id.
 */
public class PostItemBinding extends MainScreenBinding implements ItemClickCallback {

    /**
     * Maps view ids to slots in the bindings array. These slots must agree with the casts in the
     * private constructor, for example slot 14 is cast to MaterialTextView and slot 15 to
     * FrameLayout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint_layout_top, 12);
        sViewsWithIds.put(R.id.mainConstraintLayout, 13);
        sViewsWithIds.put(R.id.scroll_index, 14);
        sViewsWithIds.put(R.id.frame_native_ad, 15);
    }

    /**
     * All bits are set here, but the constructor replaces this with 0x400. Setters add 0x1
     * summary, 0x4 profile, 0x8 badge, 0x10 position, 0x40 stats and 0x100 filter. The masks in
     * executeBindings() pair 0x200 with itemState, and 0x400 forces every section.
     */
    public long mDirtyFlags = -1L;
    public final View.OnClickListener authorClickListener;
    public final View.OnClickListener elementClickListener;
    public final View.OnClickListener elementPositionListener;
    public final View.OnClickListener followClickListener;
    public final View.OnClickListener menuClickListener;
    public final View.OnClickListener positionClickListener;
    public final View.OnClickListener saveClickListener;
    public final EmojiAppCompatTextView captionText;

    public final LinearLayout rootLayout;

    public PostItemBinding(DataBindingComponent bindingComponent, View view) {
        // 16 is the slot count, indices 0 to 15, and must cover the highest slot used in the casts
        // below.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, null, sViewsWithIds));
    }

    private PostItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageView) bindings[9], (ImageView) bindings[7],
                (ImageView) bindings[6], (ImageView) bindings[8], (ImageView) bindings[1],
                (ConstraintLayout) bindings[12], (FrameLayout) bindings[15], (ConstraintLayout) bindings[13],
                (ImageView) bindings[3], (ViewPager2) bindings[4], (MaterialTextView) bindings[14],
                (TabLayout) bindings[5], (MaterialTextView) bindings[11], (MaterialTextView) bindings[2]);
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);
        this.fourthImage.setTag(null);
        this.fifthImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.captionText = (EmojiAppCompatTextView) bindings[10];
        this.captionText.setTag(null);
        this.sixthImage.setTag(null);
        this.pager.setTag(null);
        this.tabLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.footerView.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // the view.
        view.setTag(R.id.dataBinding, this);
        // These ids are the sourceId values that onItemClick switches on. Changing one means
        // changing the matching case.
        this.positionClickListener = new ItemClickListener(this, 6);
        this.authorClickListener = new ItemClickListener(this, 2);
        this.elementPositionListener = new ItemClickListener(this, 5);
        this.followClickListener = new ItemClickListener(this, 1);
        this.menuClickListener = new ItemClickListener(this, 4);
        this.saveClickListener = new ItemClickListener(this, 7);
        this.elementClickListener = new ItemClickListener(this, 3);
        synchronized (this) {
            // 1024 is 0x400, which every section of executeBindings() tests, so the first pass
            // wires listeners and binds avatar, subtitle and caption.
            this.mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        switch (sourceId) {
            default:
                return;
            case 1: {
                TextClickHolder holder = this.contentState;
                AuthorPostItem author = this.filter;
                boolean b;
                if (holder == null) {
                    b = false;
                } else {
                    b = true;
                }
                if (b) {
                    holder.onClick.invoke(author.username);
                }
                return;
            }
            case 2: {
                TextClickHolder holder2 = this.contentState;
                AuthorPostItem author2 = this.filter;
                boolean b2;
                if (holder2 == null) {
                    b2 = false;
                } else {
                    b2 = true;
                }
                if (b2) {
                    holder2.onClick.invoke(author2.username);
                }
                return;
            }
            case 3: {
                ElementClickHolder holder3 = this.actionState;
                PostEntity element = this.itemState;
                boolean b3;
                if (holder3 == null) {
                    b3 = false;
                } else {
                    b3 = true;
                }
                if (b3) {
                    holder3.onClick.invoke(element);
                }
                return;
            }
            case 4: {
                ViewElementClickHolder holder4 = this.viewState;
                PostEntity element2 = this.itemState;
                boolean b4;
                if (holder4 == null) {
                    b4 = false;
                } else {
                    b4 = true;
                }
                if (b4) {
                    holder4.dispatchClick(view, element2);
                }
                return;
            }
            case 5: {
                Integer position = this.position;
                PostEntity element3 = this.itemState;
                ElementIndexClickHolder holder5 = this.statsState;
                boolean b5;
                if (holder5 == null) {
                    b5 = false;
                } else {
                    b5 = true;
                }
                if (b5) {
                    // Precondition: position must be set before this click, because unboxing a
                    // null Integer throws.
                    int index = position;
                    holder5.onClick.invoke(element3, index);
                }
                return;
            }
            case 6: {
                ElementPositionClickHolder holder6 = this.summaryState;
                Integer position2 = this.position;
                PostEntity element4 = this.itemState;
                boolean b6;
                if (holder6 == null) {
                    b6 = false;
                } else {
                    b6 = true;
                }
                if (b6) {
                    int index2 = position2;
                    holder6.onClick.invoke(element4, index2);
                }
                return;
            }
            case 7: {
                ElementSelectHolder holder7 = this.badgeState;
                PostEntity element5 = this.itemState;
                boolean b7;
                if (holder7 == null) {
                    b7 = false;
                } else {
                    b7 = true;
                }
                if (b7) {
                    holder7.onClick.invoke(element5);
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        HomePagerAdapter profile = this.profileState;
        AuthorPostItem filter = this.filter;
        PostEntity item = this.itemState;
        String caption = null;
        String profilePicUrl;
        String username;
        int captionVisibility;
        int tabVisibility;
        // 0x700 is filter (0x100), item (0x200) or full rebind (0x400).
        if ((mDirtyFlags & 0x700L) != 0L) {
            if ((mDirtyFlags & 0x500L) != 0L && filter != null) {
                profilePicUrl = filter.profilePicUrl;
                username = filter.username;
            } else {
                profilePicUrl = null;
                username = null;
            }
            long itemFlags = mDirtyFlags & 0x600L;
            if (itemFlags != 0L) {
                List<String> mediaFiles;
                if (item != null) {
                    caption = item.caption;
                    mediaFiles = item.displayUrls;
                } else {
                    mediaFiles = null;
                }
                // A null caption or null media list counts as length 0.
                int captionLength = caption != null ? caption.length() : 0;
                int mediaCount = mediaFiles != null ? mediaFiles.size() : 0;
                boolean captionEmpty;
                if (captionLength == 0) {
                    captionEmpty = true;
                } else {
                    captionEmpty = false;
                }
                boolean multipleMedia;
                if (mediaCount > 1) {
                    multipleMedia = true;
                } else {
                    multipleMedia = false;
                }
                if (itemFlags != 0L) {
                    mDirtyFlags |= captionEmpty ? 16384L : 8192L;
                }
                if ((mDirtyFlags & 0x600L) != 0L) {
                    mDirtyFlags |= multipleMedia ? 4096L : 2048L;
                }
                // 8 is View.GONE and 4 is View.INVISIBLE. An empty caption leaves the layout,
                // while a single-media tab strip keeps its space. Example: 3 media files give 0
                // (visible).
                captionVisibility = captionEmpty ? 8 : 0;
                if (multipleMedia) {
                    tabVisibility = 0;
                } else {
                    tabVisibility = 4;
                }
            } else {
                // These defaults never reach the views: the visibility block below runs only under
                // 0x600, which takes the other branch.
                captionVisibility = 0;
                tabVisibility = 0;
            }
        } else {
            profilePicUrl = null;
            username = null;
            captionVisibility = 0;
            tabVisibility = 0;
        }
        if ((mDirtyFlags & 0x400L) != 0L) {
            this.firstImage.setOnClickListener(this.saveClickListener);
            this.secondImage.setOnClickListener(this.elementPositionListener);
            this.thirdImage.setOnClickListener(this.menuClickListener);
            this.fourthImage.setOnClickListener(this.positionClickListener);
            this.fifthImage.setOnClickListener(this.followClickListener);
            this.sixthImage.setOnClickListener(this.elementClickListener);
            this.footerView.setOnClickListener(this.authorClickListener);
        }
        // Runs when the filter changes or on full rebind.
        if ((mDirtyFlags & 0x500L) != 0L) {
            BindingAdaptersKt.loadAvatar(this.fifthImage, profilePicUrl);
            this.footerView.setText(username);
        }
        if ((mDirtyFlags & 0x600L) != 0L) {
            this.captionText.setVisibility(captionVisibility);
            this.tabLayout.setVisibility(tabVisibility);
            TextView textView = this.subtitleView;
            // Whenever this block runs, itemState must be non-null, including on the first pass.
            long timestampPost = item.timestampPost;
            Context context = textView.getContext();
            String postedText = TimeAgoKt.getTimeAgo(timestampPost, context);
            long timestampDownload = item.timestampDownload;
            Context context2 = textView.getContext();
            String savedText = TimeAgoKt.getTimeAgo(timestampDownload, context2);
            // Yields "<posted_when> <time> · <saved_when> <time>", with U+00B7 as the separator.
            textView.setText(textView.getContext().getString(R.string.posted_when)
                    + " " + postedText + " \u00b7 "
                    + textView.getContext().getString(R.string.saved_when) + " "
                    + savedText);
        }
        // Reads both filter and item, so both must be non-null when either bit or 0x400 is set.
        // The text is the username, a space, then the caption.
        if ((mDirtyFlags & 0x700L) != 0L) {
            TextView textView2 = this.captionText;
            SpannableString text = new SpannableString(filter.username + " " + item.caption);
            // make every #hashtag clickable
            int hashtagStart = -1;
            // A '#' opens a tag, and a later '#' restarts it. A space or newline closes it, and so
            // does the last character. Example: "bob #cat hi" spans 4..8 and passes "cat".
            for (int i = 0; i < text.length(); i++) {
                if (text.charAt(i) == '#') {
                    hashtagStart = i;
                } else if ((text.charAt(i) == ' ' || text.charAt(i) == '\n'
                        || i == text.length() - 1 && hashtagStart != -1) && hashtagStart != -1) {
                    if (i == text.length() - 1) {
                        // Moving past the last index makes the end exclusive, so the final
                        // character is kept. For "a #x", the span is 2..4 with tag "x". The loop
                        // then ends.
                        i++;
                    }
                    String hashtag = text.subSequence(hashtagStart + 1, i).toString();
                    // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does
                    // not join the span.
                    text.setSpan(new HashtagSpan(hashtag, textView2), hashtagStart, i, 33);
                    hashtagStart = -1;
                }
            }
            // LinkMovementMethod is needed for the text view to pass taps to clickable spans.
            textView2.setMovementMethod(LinkMovementMethod.getInstance());
            // the caption starts with the author's name
            String authorName = filter.username;
            BoldUsernameSpan usernameSpan = new BoldUsernameSpan(authorName);
            char[] chars = authorName.toCharArray();
            int length = chars.length;
            // j starts at 0, so the mention scan also covers the username prefix.
            int j = 0;
            // The bold span covers exactly the username prefix added above.
            text.setSpan(usernameSpan, 0, length, 33);
            // make every @mention clickable
            int mentionStart = -1;
            // Same rules as the hashtag scan, keyed on '@'. Example: "ann hi @bo" spans 7..10 and
            // passes "bo".
            for (; j < text.length(); j++) {
                if (text.charAt(j) == '@') {
                    mentionStart = j;
                } else if ((text.charAt(j) == ' ' || text.charAt(j) == '\n'
                        || j == text.length() - 1 && mentionStart != -1) && mentionStart != -1) {
                    if (j == text.length() - 1) {
                        j++;
                    }
                    String mention = text.subSequence(mentionStart + 1, j).toString();
                    text.setSpan(new ColoredUsernameSpan(mention, textView2), mentionStart, j, 33);
                    mentionStart = -1;
                }
            }
            textView2.setMovementMethod(LinkMovementMethod.getInstance());
            textView2.setText(text);
        }
        // 0x404 is a profile change or full rebind.
        if ((mDirtyFlags & 0x404L) != 0L) {
            this.pager.setAdapter(profile);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void setPosition(Integer position) {
        // executeBindings() never reads position; only click sources 5 and 6 use it.
        this.position = position;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.position);
        requestRebind();
    }

    @Override
    public void setFilter(AuthorPostItem filter) {
        this.filter = filter;
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.author);
        requestRebind();
    }

    @Override
    public void setBadge(ElementSelectHolder badgeState) {
        // Read only at click time, by source 7.
        this.badgeState = badgeState;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.deleteClickListener);
        requestRebind();
    }

    @Override
    public void setStats(ElementIndexClickHolder statsState) {
        // Read only at click time, by source 5.
        this.statsState = statsState;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.repostClickListener);
        requestRebind();
    }

    @Override
    public void setSummary(ElementPositionClickHolder summaryState) {
        // Read only at click time, by source 6.
        this.summaryState = summaryState;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.shareClickListener);
        requestRebind();
    }

    @Override
    public void setProfile(HomePagerAdapter profileState) {
        // The new adapter is set on the pager in the next executeBindings() pass.
        this.profileState = profileState;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewPagerAdapter);
        requestRebind();
    }

    @Override
    public void setItem(PostEntity itemState) {
        this.itemState = itemState;
        synchronized (this) {
            this.mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.element);
        requestRebind();
    }

    @Override
    public void setContent(TextClickHolder contentState) {
        // Read only at click time, by sources 1 and 2.
        this.contentState = contentState;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.nameClickListener);
        requestRebind();
    }

    @Override
    public void setAction(ElementClickHolder actionState) {
        // Read only at click time, by source 3.
        this.actionState = actionState;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.contextMenuClickListener);
        requestRebind();
    }

    @Override
    public void setView(ViewElementClickHolder viewState) {
        // Read only at click time, by source 4.
        this.viewState = viewState;
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.quickSaveClickListener);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.position == variableId) {
            setPosition((Integer) variable);
        } else if (BR.author == variableId) {
            setFilter((AuthorPostItem) variable);
        } else if (BR.deleteClickListener == variableId) {
            setBadge((ElementSelectHolder) variable);
        } else if (BR.repostClickListener == variableId) {
            setStats((ElementIndexClickHolder) variable);
        } else if (BR.shareClickListener == variableId) {
            setSummary((ElementPositionClickHolder) variable);
        } else if (BR.viewPagerAdapter == variableId) {
            setProfile((HomePagerAdapter) variable);
        } else if (BR.element == variableId) {
            setItem((PostEntity) variable);
        } else if (BR.nameClickListener == variableId) {
            setContent((TextClickHolder) variable);
        } else if (BR.contextMenuClickListener == variableId) {
            setAction((ElementClickHolder) variable);
        } else if (BR.quickSaveClickListener == variableId) {
            setView((ViewElementClickHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
