/*
 * Binds one saved post row: author avatar and name, a media pager with its tab strip, a date line,
 * and a caption with clickable hashtags and mentions. Each setter stores a variable, ORs a dirty
 * bit and requests a rebind. executeBindings() later takes and clears the bits under the lock and
 * updates only the view sections whose bits are set. Seven click sources share one callback,
 * onItemClick(), which reads the current item, author, position and click holders at click time,
 * so holders can change without a rebind. The constructor marks a full rebind, so the first pass
 * wires listeners and fills every section.
 */
package app.ui.binding;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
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
 * Fields such as author, item, position and the click holders are not declared here but inherited
 * through MainScreenBinding; this class fills them through its setters and reads them when binding
 * or clicking.
 */
public class PostItemBinding extends MainScreenBinding implements ItemClickCallback {

    /**
     * Views found by id rather than by binding tag; mapBindings() stores each at the given index
     * of its bindings array: 12 top constraint layout, 13 main constraint layout, 14 scroll index
     * text, 15 native ad frame.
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
     * share, 0x4 pager adapter, 0x8 delete, 0x10 position, 0x40 repost and 0x100 author. The masks in
     * executeBindings() pair 0x200 with item, and 0x400 forces every section.
     */
    public long mDirtyFlags = -1L;
    /**
     * Each listener forwards to onItemClick() with a fixed source id: avatar 1, author name 2,
     * context menu 3, quick save 4, repost 5, share 6, delete 7. executeBindings() attaches them
     * to their views on a full rebind.
     */
    public final View.OnClickListener authorClickListener;
    public final View.OnClickListener contextMenuButtonListener;
    public final View.OnClickListener repostButtonListener;
    public final View.OnClickListener avatarClickListener;
    public final View.OnClickListener quickSaveButtonListener;
    public final View.OnClickListener shareButtonListener;
    public final View.OnClickListener deleteButtonListener;
    public final EmojiAppCompatTextView captionText;

    public final LinearLayout rootLayout;

    public PostItemBinding(DataBindingComponent bindingComponent, View view) {
        // 16 is the size of the bindings array, one slot for each bound view index from 0 to 15.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, null, sViewsWithIds));
    }

    private PostItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The indices follow the layout's binding order: 0 is the root LinearLayout, 10 is the
        // caption text, and the rest go to the superclass view fields.
        super(bindingComponent, view, 0, (ImageView) bindings[9], (ImageView) bindings[7],
                (ImageView) bindings[6], (ImageView) bindings[8], (ImageView) bindings[1],
                (ConstraintLayout) bindings[12], (FrameLayout) bindings[15], (ConstraintLayout) bindings[13],
                (ImageView) bindings[3], (ViewPager2) bindings[4], (MaterialTextView) bindings[14],
                (TabLayout) bindings[5], (MaterialTextView) bindings[11], (MaterialTextView) bindings[2]);
        // These views were located by their binding tags; the tags are cleared once the views are
        // held in fields.
        this.deleteButton.setTag(null);
        this.repostButton.setTag(null);
        this.quickSaveButton.setTag(null);
        this.shareButton.setTag(null);
        this.avatarImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.captionText = (EmojiAppCompatTextView) bindings[10];
        this.captionText.setTag(null);
        this.contextMenuButton.setTag(null);
        this.pager.setTag(null);
        this.tabLayout.setTag(null);
        this.dateText.setTag(null);
        this.authorNameText.setTag(null);
        // Registers this binding on the root so later lookups of that view return this instance.
        view.setTag(R.id.dataBinding, this);
        this.shareButtonListener = new ItemClickListener(this, 6);
        this.authorClickListener = new ItemClickListener(this, 2);
        this.repostButtonListener = new ItemClickListener(this, 5);
        this.avatarClickListener = new ItemClickListener(this, 1);
        this.quickSaveButtonListener = new ItemClickListener(this, 4);
        this.deleteButtonListener = new ItemClickListener(this, 7);
        this.contextMenuButtonListener = new ItemClickListener(this, 3);
        synchronized (this) {
            // 1024 is 0x400, which every section of executeBindings() tests, so the first pass
            // wires listeners and binds avatar, subtitle and caption.
            this.mDirtyFlags = 1024L;
        }
        // Schedules the first executeBindings() pass rather than running it now.
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Source ids are the numbers given to the ItemClickListener instances in the constructor;
        // any other id is ignored.
        switch (sourceId) {
            default:
                return;
            // Avatar (1) and author name (2) both send the author's username to the same name
            // holder, and the author is read when the click happens.
            case 1: {
                TextClickHolder holder = this.nameClickListener;
                AuthorPostItem author = this.author;
                if (holder != null) {
                    holder.onClick.invoke(author.username);
                }
                return;
            }
            case 2: {
                TextClickHolder holder = this.nameClickListener;
                AuthorPostItem author = this.author;
                if (holder != null) {
                    holder.onClick.invoke(author.username);
                }
                return;
            }
            case 3: {
                ElementClickHolder holder = this.contextMenuClickListener;
                PostEntity element = this.item;
                if (holder != null) {
                    holder.onClick.invoke(element);
                }
                return;
            }
            // Quick save is the one source that also hands the clicked view to its holder.
            case 4: {
                ViewElementClickHolder holder = this.quickSaveClickListener;
                PostEntity element = this.item;
                if (holder != null) {
                    holder.dispatchClick(view, element);
                }
                return;
            }
            // Repost and share unbox position to an int before calling their holders.
            case 5: {
                Integer position = this.position;
                PostEntity element = this.item;
                ElementIndexClickHolder holder = this.repostClickListener;
                if (holder != null) {
                    int index = position;
                    holder.onClick.invoke(element, index);
                }
                return;
            }
            case 6: {
                ElementPositionClickHolder holder = this.shareClickListener;
                Integer position = this.position;
                PostEntity element = this.item;
                if (holder != null) {
                    int index = position;
                    holder.onClick.invoke(element, index);
                }
                return;
            }
            // Delete is the last case, so it leaves the switch without a return.
            case 7: {
                ElementSelectHolder holder = this.deleteClickListener;
                PostEntity element = this.item;
                if (holder != null) {
                    holder.onClick.invoke(element);
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // The pending bits are taken and reset under the lock; a setter that runs during this pass
        // sets its bit again and schedules another pass.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Variables are copied to locals so one pass works on a single consistent set of values.
        HomePagerAdapter viewPagerAdapter = this.viewPagerAdapter;
        AuthorPostItem author = this.author;
        PostEntity item = this.item;
        String caption = null;
        String profilePicUrl;
        String username;
        int captionVisibility;
        int tabVisibility;
        // 0x700 is author (0x100), item (0x200) or full rebind (0x400).
        if ((mDirtyFlags & 0x700L) != 0L) {
            // Example: when only setItem() was called the flags are 0x200, so 0x500 is not hit and
            // username stays null, but it is not applied either, since the 0x500 block below is
            // skipped too.
            if ((mDirtyFlags & 0x500L) != 0L && author != null) {
                profilePicUrl = author.profilePicUrl;
                username = author.username;
            } else {
                profilePicUrl = null;
                username = null;
            }
            // A nonzero itemFlags means the item changed or a full rebind is pending.
            long itemFlags = mDirtyFlags & 0x600L;
            if (itemFlags != 0L) {
                List<String> mediaFiles;
                if (item != null) {
                    caption = item.caption;
                    mediaFiles = item.displayUrls;
                } else {
                    mediaFiles = null;
                }
                // A null item or caption counts as an empty caption, and a null media list counts
                // as 0 files.
                int captionLength = caption != null ? caption.length() : 0;
                int mediaCount = mediaFiles != null ? mediaFiles.size() : 0;
                boolean captionEmpty;
                if (captionLength == 0) {
                    captionEmpty = true;
                } else {
                    captionEmpty = false;
                }
                boolean multipleMedia;
                // Example: 1 media file gives false, so the tab strip is set to INVISIBLE.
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
                // An empty caption leaves the layout, while a single-media tab strip keeps its
                // space. Example: 3 media files give View.VISIBLE.
                captionVisibility = captionEmpty ? View.GONE : View.VISIBLE;
                if (multipleMedia) {
                    tabVisibility = View.VISIBLE;
                } else {
                    tabVisibility = View.INVISIBLE;
                }
            } else {
                // 0 equals View.VISIBLE, but these values are only applied under 0x600, which is
                // unset on this path.
                captionVisibility = 0;
                tabVisibility = 0;
            }
        } else {
            profilePicUrl = null;
            username = null;
            captionVisibility = 0;
            tabVisibility = 0;
        }
        // Full rebind only: the listeners are attached once and stay in place across later item or
        // author changes.
        if ((mDirtyFlags & 0x400L) != 0L) {
            this.deleteButton.setOnClickListener(this.deleteButtonListener);
            this.repostButton.setOnClickListener(this.repostButtonListener);
            this.quickSaveButton.setOnClickListener(this.quickSaveButtonListener);
            this.shareButton.setOnClickListener(this.shareButtonListener);
            this.avatarImage.setOnClickListener(this.avatarClickListener);
            this.contextMenuButton.setOnClickListener(this.contextMenuButtonListener);
            this.authorNameText.setOnClickListener(this.authorClickListener);
        }
        // Runs when the author changes or on full rebind.
        if ((mDirtyFlags & 0x500L) != 0L) {
            // With a null author, profilePicUrl and username are null here, and those nulls are
            // passed to loadAvatar() and setText().
            BindingAdaptersKt.loadAvatar(this.avatarImage, profilePicUrl);
            this.authorNameText.setText(username);
        }
        // A row whose post lost its author (delete all posts) is left without an item: its first
        // pass skips the blocks that read the post.
        if ((mDirtyFlags & 0x600L) != 0L && item != null) {
            this.captionText.setVisibility(captionVisibility);
            this.tabLayout.setVisibility(tabVisibility);
            // The line is the posted_when string, a space, the time-ago text of timestampPost, a
            // middle dot between spaces, the saved_when string, a space and the time-ago text of
            // timestampDownload.
            TextView textView = this.dateText;
            long timestampPost = item.timestampPost;
            Context context = textView.getContext();
            String postedText = TimeAgoKt.getTimeAgo(timestampPost, context);
            long timestampDownload = item.timestampDownload;
            String savedText = TimeAgoKt.getTimeAgo(timestampDownload, textView.getContext());
            textView.setText(textView.getContext().getString(R.string.posted_when)
                    + " " + postedText + " \u00b7 "
                    + textView.getContext().getString(R.string.saved_when) + " "
                    + savedText);
        }
        // Reads both author and item. The text is the username, a space, then the caption.
        if ((mDirtyFlags & 0x700L) != 0L && author != null && item != null) {
            TextView captionView = this.captionText;
            SpannableString text = new SpannableString(author.username + " " + item.caption);
            // make every #hashtag clickable
            int hashtagStart = -1;
            for (int i = 0; i < text.length(); i++) {
                if (text.charAt(i) == '#') {
                    // A '#' at the very last position opens a tag that nothing closes, so it gets
                    // no span.
                    hashtagStart = i;
                } else if ((text.charAt(i) == ' ' || text.charAt(i) == '\n'
                        || i == text.length() - 1 && hashtagStart != -1) && hashtagStart != -1) {
                    // A space or newline ends the span just before itself. At the last character,
                    // the end moves one past it so that character is inside the span, which also
                    // ends the loop. Example: in "bob #sun" the '#' is at 4, the loop reaches 7,
                    // moves to 8, and "sun" spans 4 to 8.
                    if (i == text.length() - 1) {
                        i++;
                    }
                    // The '#' is left out of the text given to HashtagSpan but stays inside the
                    // span's range.
                    String hashtag = text.subSequence(hashtagStart + 1, i).toString();
                    // SPAN_EXCLUSIVE_EXCLUSIVE: text inserted at either edge does not join the span.
                    text.setSpan(new HashtagSpan(hashtag, captionView), hashtagStart, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    hashtagStart = -1;
                }
            }
            captionView.setMovementMethod(LinkMovementMethod.getInstance());
            // the caption starts with the author's name
            String authorName = author.username;
            BoldUsernameSpan usernameSpan = new BoldUsernameSpan(authorName);
            char[] chars = authorName.toCharArray();
            int length = chars.length;
            int j = 0;
            // The username is the first part of text, so its span runs from 0 to the username's
            // length.
            text.setSpan(usernameSpan, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // make every @mention clickable
            int mentionStart = -1;
            // j starts at 0, so the mention scan also covers the username part; it opens and
            // closes spans by the same rules as the hashtag loop.
            for (; j < text.length(); j++) {
                if (text.charAt(j) == '@') {
                    mentionStart = j;
                } else if ((text.charAt(j) == ' ' || text.charAt(j) == '\n'
                        || j == text.length() - 1 && mentionStart != -1) && mentionStart != -1) {
                    if (j == text.length() - 1) {
                        j++;
                    }
                    String mention = text.subSequence(mentionStart + 1, j).toString();
                    text.setSpan(new ColoredUsernameSpan(mention, captionView), mentionStart, j, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mentionStart = -1;
                }
            }
            captionView.setMovementMethod(LinkMovementMethod.getInstance());
            // setText() with a SpannableString keeps the spans, and the LinkMovementMethod set
            // above routes taps to clickable spans.
            captionView.setText(text);
        }
        // 0x404 is a pager adapter change or full rebind.
        if ((mDirtyFlags & 0x404L) != 0L) {
            // A null viewPagerAdapter is passed to setAdapter() as it is.
            this.pager.setAdapter(viewPagerAdapter);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is waiting for a pass, including a listener bit that selects no
            // section.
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
    public void setAuthor(AuthorPostItem author) {
        this.author = author;
        synchronized (this) {
            // 0x100 makes executeBindings() redo the avatar, name and caption sections.
            this.mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.author);
        requestRebind();
    }

    @Override
    public void setDeleteClickListener(ElementSelectHolder deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
        synchronized (this) {
            // 0x8 selects no section of executeBindings(); source 7 reads this holder at click
            // time.
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.deleteClickListener);
        requestRebind();
    }

    @Override
    public void setRepostClickListener(ElementIndexClickHolder repostClickListener) {
        this.repostClickListener = repostClickListener;
        synchronized (this) {
            // 0x40 selects no section of executeBindings(); source 5 reads this holder at click
            // time.
            this.mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.repostClickListener);
        requestRebind();
    }

    @Override
    public void setShareClickListener(ElementPositionClickHolder shareClickListener) {
        this.shareClickListener = shareClickListener;
        synchronized (this) {
            // 0x1 selects no section of executeBindings(); source 6 reads this holder at click
            // time.
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.shareClickListener);
        requestRebind();
    }

    @Override
    public void setViewPagerAdapter(HomePagerAdapter viewPagerAdapter) {
        // The new adapter is set on the pager in the next executeBindings() pass.
        this.viewPagerAdapter = viewPagerAdapter;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewPagerAdapter);
        requestRebind();
    }

    @Override
    public void setItem(PostEntity item) {
        this.item = item;
        synchronized (this) {
            // 0x200 makes executeBindings() redo the visibility, date and caption sections.
            this.mDirtyFlags |= 0x200L;
        }
        // The item is published under the variable id element, which setVariable() also maps to
        // setItem().
        notifyPropertyChanged(BR.element);
        requestRebind();
    }

    @Override
    public void setNameClickListener(TextClickHolder nameClickListener) {
        // Read only at click time, by sources 1 and 2.
        this.nameClickListener = nameClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.nameClickListener);
        requestRebind();
    }

    @Override
    public void setContextMenuClickListener(ElementClickHolder contextMenuClickListener) {
        // Read only at click time, by source 3.
        this.contextMenuClickListener = contextMenuClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.contextMenuClickListener);
        requestRebind();
    }

    @Override
    public void setQuickSaveClickListener(ViewElementClickHolder quickSaveClickListener) {
        // Read only at click time, by source 4.
        this.quickSaveClickListener = quickSaveClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.quickSaveClickListener);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the bits rather than ORing them, because 0x400 alone already selects
            // every section.
            this.mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Routes a layout variable id to its setter; an unknown id returns false, and a value of
        // the wrong type fails its cast.
        if (BR.position == variableId) {
            setPosition((Integer) variable);
        } else if (BR.author == variableId) {
            setAuthor((AuthorPostItem) variable);
        } else if (BR.deleteClickListener == variableId) {
            setDeleteClickListener((ElementSelectHolder) variable);
        } else if (BR.repostClickListener == variableId) {
            setRepostClickListener((ElementIndexClickHolder) variable);
        } else if (BR.shareClickListener == variableId) {
            setShareClickListener((ElementPositionClickHolder) variable);
        } else if (BR.viewPagerAdapter == variableId) {
            setViewPagerAdapter((HomePagerAdapter) variable);
        } else if (BR.element == variableId) {
            setItem((PostEntity) variable);
        } else if (BR.nameClickListener == variableId) {
            setNameClickListener((TextClickHolder) variable);
        } else if (BR.contextMenuClickListener == variableId) {
            setContextMenuClickListener((ElementClickHolder) variable);
        } else if (BR.quickSaveClickListener == variableId) {
            setQuickSaveClickListener((ViewElementClickHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound (localFieldCount is 0), so there is nothing to react to.
        return false;
    }
}
