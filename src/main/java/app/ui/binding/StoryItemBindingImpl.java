/*
 * Binds one story list row. A story element, its author, a pager adapter, a position and seven
 * click holders come in through setters, and the data binding framework later calls
 * executeBindings to copy them onto the views. Setters and invalidateAll only record dirty bits
 * and request a rebind, so view updates are batched into one pass. Clicks run the other way: each
 * clickable view carries an ItemClickListener with a numeric id, which calls onItemClick, and that
 * reads the current fields and forwards the click to the matching holder. Dirty flags are read and
 * written only inside synchronized(this).
 */
package app.ui.binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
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
import app.common.binding.BindingAdaptersKt;
import app.utils.TimeAgoKt;
import app.ui.click.ItemClickCallback;
import app.ui.click.ItemClickListener;

import com.aromaticnectarineapps.instagramsaver.R;
import com.tallalin.android.mediadownloader.BR;
import com.google.android.material.textview.MaterialTextView;

/**
 * Each setter ORs one bit into mDirtyFlags. executeBindings() clears all flags and refreshes only
 * the views whose bits were set. Bits: 1 share, 4 adapter, 8 delete, 0x10 position, 0x40 repost, 0x100 author,
 * 0x400 full bind.
 */
public class StoryItemBindingImpl extends ViewHomeStoryListItemBinding implements ItemClickCallback {

    /**
     * Views that carry ids but no binding expressions. mapBindings puts them at slots 10 and 11 of
     * the twelve-slot array, so the superclass gets the top constraint layout and the native ad
     * frame.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Built once in the constructor and attached to views only on a full bind (bit 0x400). Each
     * one reports its view to onItemClick with a fixed id.
     */
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback4;
    /**
     * Pending-change bitmask. The constructor sets it to 1024, and each executeBindings resets it
     * to 0 before updating views.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint_layout_top, 10);
        sViewsWithIds.put(R.id.frame_native_ad, 11);
    }

    /**
     * Root LinearLayout from map slot 0, kept here because the superclass constructor does not
     * receive it.
     */
    public final LinearLayout rootLayout;

    public StoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a twelve-slot array: ten views
        // bound by tag plus the two from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private StoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] map) {
        // Map slots: 0 root, 1 avatar, 2 author name, 3 context menu, 4 pager, 5 quick save, 6
        // repost, 7 share, 8 delete, 9 date, 10 and 11 from sViewsWithIds.
        super(bindingComponent, root, 0,
                (ImageView) map[8],
                (ImageView) map[6],
                (ImageView) map[5],
                (ImageView) map[7],
                (ImageView) map[1],
                (ConstraintLayout) map[10],
                (FrameLayout) map[11],
                (ImageView) map[3],
                (ViewPager2) map[4],
                (MaterialTextView) map[9],
                (MaterialTextView) map[2]);
        // Removes the layout tags that mapBindings used to find each view, so those views are left
        // with no tag.
        this.deleteButton.setTag(null);
        this.repostButton.setTag(null);
        this.quickSaveButton.setTag(null);
        this.shareButton.setTag(null);
        this.avatarImage.setTag(null);
        this.rootLayout = (LinearLayout) map[0];
        this.rootLayout.setTag(null);
        this.contextMenuButton.setTag(null);
        this.mediaPager.setTag(null);
        this.dateText.setTag(null);
        this.authorNameText.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, the key
        // DataBindingUtil.getBinding reads to find it again.
        root.setTag(R.id.dataBinding, this);
        // Click ids: 1 avatar and 2 author name, both to the author handler; 3 context menu; 4
        // quick save; 5 repost; 6 share; 7 delete. onItemClick switches on these numbers.
        this.mCallback1 = new ItemClickListener(this, 2);
        this.mCallback5 = new ItemClickListener(this, 6);
        this.mCallback3 = new ItemClickListener(this, 4);
        this.mCallback7 = new ItemClickListener(this, 5);
        this.mCallback2 = new ItemClickListener(this, 1);
        this.mCallback6 = new ItemClickListener(this, 7);
        this.mCallback4 = new ItemClickListener(this, 3);
        synchronized(this) {
            // 1024 is bit 0x400, so the first executeBindings() sets listeners, avatar, name, adapter
            // and date all at once.
            mDirtyFlags = 1024L;
        }
        // Schedules the first executeBindings instead of binding right away.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the superclass was given a local field count
        // of 0, so there is never a field change to handle.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any setter
            // or invalidateAll sets a bit.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        // executeBindings tests no mask containing 0x10. Position is used only when repost or
        // share is clicked, and is unboxed to an int there.
        this.position = position;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    public void setAuthor(@Nullable AuthorStoryEntity author) {
        // 0x100 is inside the 0x500 mask. With flags 0x100 alone, the next pass reloads only the
        // avatar and name and skips listeners, adapter and date.
        this.author = author;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.author);
        super.requestRebind();
    }

    @Override
    public void setDeleteClickListener(@Nullable StoryClickHolder deleteClickListener) {
        // Click holders are read when a click happens, so a new holder applies to the very next
        // click whatever the dirty bits hold.
        this.deleteClickListener = deleteClickListener;
        synchronized(this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.deleteClickListener);
        super.requestRebind();
    }

    @Override
    public void setRepostClickListener(@Nullable ElementPositionClickHolder repostClickListener) {
        this.repostClickListener = repostClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.repostClickListener);
        super.requestRebind();
    }

    @Override
    public void setShareClickListener(@Nullable ElementIndexClickHolder shareClickListener) {
        this.shareClickListener = shareClickListener;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.shareClickListener);
        super.requestRebind();
    }

    @Override
    public void setPagerAdapter(@Nullable FragmentPagesAdapter pagerAdapter) {
        // Registered under BR.viewPagerAdapter. Bit 4 is inside the 0x404 mask, so the next pass
        // calls setAdapter even if the same adapter is passed again. Passing null removes the
        // pager's adapter.
        this.pagerAdapter = pagerAdapter;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.viewPagerAdapter);
        super.requestRebind();
    }

    @Override
    public void setElement(@Nullable StoryEntity element) {
        // 0x200 is inside the 0x600 mask, so the next pass rebuilds the date text from this
        // element. That step, and every full bind, reads the element's timestamps directly, so
        // element must be non-null before either pass runs.
        this.element = element;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.element);
        super.requestRebind();
    }

    @Override
    public void setAuthorListener(@Nullable StringClickHolder authorListener) {
        // This setter is reached through setVariable under BR.nameClickListener, not a BR id named
        // after authorListener.
        this.authorListener = authorListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.nameClickListener);
        super.requestRebind();
    }

    @Override
    public void setContextMenuClickListener(@Nullable ElementClickHolder contextMenuClickListener) {
        this.contextMenuClickListener = contextMenuClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.contextMenuClickListener);
        super.requestRebind();
    }

    @Override
    public void setQuickSaveClickListener(@Nullable ViewElementClickHolder quickSaveClickListener) {
        this.quickSaveClickListener = quickSaveClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.quickSaveClickListener);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x400 alone already triggers every view update in
            // executeBindings.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Maps a BR id to its typed setter. A value of the wrong type throws ClassCastException at
        // the cast; an unknown id changes nothing and returns false.
        boolean variableSet = true;
        if (BR.position == variableId) {
            setPosition((Integer) variable);
        } else if (BR.author == variableId) {
            setAuthor((AuthorStoryEntity) variable);
        } else if (BR.deleteClickListener == variableId) {
            setDeleteClickListener((StoryClickHolder) variable);
        } else if (BR.repostClickListener == variableId) {
            setRepostClickListener((ElementPositionClickHolder) variable);
        } else if (BR.shareClickListener == variableId) {
            setShareClickListener((ElementIndexClickHolder) variable);
        } else if (BR.viewPagerAdapter == variableId) {
            setPagerAdapter((FragmentPagesAdapter) variable);
        } else if (BR.element == variableId) {
            setElement((StoryEntity) variable);
        } else if (BR.nameClickListener == variableId) {
            setAuthorListener((StringClickHolder) variable);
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
    public final void onItemClick(int sourceView, View callbackArg_0) {
        // sourceView is the id given to the ItemClickListener. callbackArg_0 is the clicked view,
        // and only the quick save case passes it on.
        switch(sourceView) {
            case 1:
            case 2: {
                // localize variables for thread safety
                StringClickHolder authorListener = this.authorListener;
                AuthorStoryEntity author = this.author;
                if (authorListener != null) {
                    // With no author set, the listener still runs and receives null instead of a
                    // username.
                    authorListener.clickListener.invoke(author != null ? author.username : null);
                }
                break;
            }
            case 3: {
                ElementClickHolder contextMenuClickListener = this.contextMenuClickListener;
                StoryEntity element = this.element;
                if (contextMenuClickListener != null) {
                    contextMenuClickListener.clickListener.invoke(element);
                }
                break;
            }
            case 4: {
                ViewElementClickHolder quickSaveClickListener = this.quickSaveClickListener;
                StoryEntity element = this.element;
                if (quickSaveClickListener != null) {
                    quickSaveClickListener.onElementClick(callbackArg_0, element);
                }
                break;
            }
            case 5: {
                Integer position = this.position;
                StoryEntity element = this.element;
                ElementPositionClickHolder repostClickListener = this.repostClickListener;
                if (repostClickListener != null) {
                    // position is unboxed here, so setPosition must have been called with a
                    // non-null value before a repost click, or this throws NullPointerException.
                    // For example, after setPosition(3) a click calls the holder with (element,
                    // 3).
                    int index = position;
                    repostClickListener.clickListener.invoke(element, index);
                }
                break;
            }
            case 6: {
                ElementIndexClickHolder shareClickListener = this.shareClickListener;
                Integer position = this.position;
                StoryEntity element = this.element;
                if (shareClickListener != null) {
                    // Same unboxing rule as repost: a share click with position still null throws
                    // NullPointerException.
                    int index = position;
                    shareClickListener.clickListener.invoke(element, index);
                }
                break;
            }
            case 7: {
                StoryClickHolder deleteClickListener = this.deleteClickListener;
                StoryEntity element = this.element;
                if (deleteClickListener != null) {
                    deleteClickListener.clickListener.invoke(element);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The snapshot and the reset happen under one lock. A setter that runs while views are
            // updating sets a fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        FragmentPagesAdapter pagerAdapter = this.pagerAdapter;
        AuthorStoryEntity author = this.author;
        StoryEntity element = this.element;
        // avatar url
        String elementAvatar = null;
        String elementUserName;

        // 0x500 means an author change (0x100) or a full bind (0x400). If that bit is set while
        // author is null, both strings stay null, so the avatar loader gets null and the name text
        // is cleared.
        if ((dirtyFlags & 0x500L) != 0 && author != null) {
            elementAvatar = author.profilePicUrl;
            elementUserName = author.username;
        } else {
            elementUserName = null;
        }
        // Listeners are attached only on a full bind, which comes after construction or
        // invalidateAll, since the callback objects never change.
        if ((dirtyFlags & 0x400L) != 0) {
            this.deleteButton.setOnClickListener(mCallback6);
            this.repostButton.setOnClickListener(mCallback7);
            this.quickSaveButton.setOnClickListener(mCallback3);
            this.shareButton.setOnClickListener(mCallback5);
            this.avatarImage.setOnClickListener(mCallback2);
            this.contextMenuButton.setOnClickListener(mCallback4);
            this.authorNameText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            BindingAdaptersKt.loadAvatar(this.avatarImage, elementAvatar);
            this.authorNameText.setText(elementUserName);
        }
        // Adapter change or full bind. For example, after only setElement the flags are 0x200, so
        // the pager keeps its adapter and only the date line is rebuilt.
        if ((dirtyFlags & 0x404L) != 0) {
            this.mediaPager.setAdapter(pagerAdapter);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            TextView textView = this.dateText;
            // posted date and saved date of the element
            long postTimestamp = element.postTimestamp;
            Context context = textView.getContext();
            // Both timestamps go through TimeAgoKt.getTimeAgo with the date view's context.
            String postedAt = TimeAgoKt.getTimeAgo(postTimestamp, context);
            long downloadTimestamp = element.downloadTimestamp;
            String savedAt = TimeAgoKt.getTimeAgo(downloadTimestamp, textView.getContext());
            // Result shape: "<posted_when> <posted> · <saved_when> <saved>". Both times are
            // formatted with getTimeAgo using the date view's context.
            textView.setText(textView.getContext().getString(R.string.posted_when) + " " + postedAt + " \u00b7 "
                    + textView.getContext().getString(R.string.saved_when) + " " + savedAt);
        }
    }
}
