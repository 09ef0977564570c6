/*
 * Data-binding implementation for one story grid cell. Each setter stores its value, sets a dirty
 * bit (1 index, 2 listener, 4 mediaSource) and requests a rebind. executeBindings then reads and
 * clears the bits under the lock and applies only what they call for: bit 8 attaches the click
 * listener, and bit 4 or 8 loads the image and sets the video badge. A click reaches onItemClick
 * through ItemClickListener, which invokes the listener's function with the bound index.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aromaticnectarineapps.instagramsaver.R;
import com.tallalin.android.mediadownloader.BR;

import app.common.binding.BindingAdaptersKt;
import app.home.story.adapter.IntClickHolder;
import app.story.db.StoryEntity;
import app.ui.click.ItemClickCallback;
import app.ui.click.ItemClickListener;

/**
 * Binds one story grid cell: the story image, a video badge and a click handler on the image.
 */
public class PostItemBinding2 extends AvatarImageBinding implements ItemClickCallback {
    /**
     * Pending-change bits: 1 index, 2 listener, 4 mediaSource, 8 full rebind; executeBindings adds
     * 16 or 32 only to its local copy.
     */
    public long mDirtyFlags;
    public final FrameLayout mboundView0;
    /**
     * Created once with position 1; onItemClick takes the position from mIndex rather than from
     * this value.
     */
    public final View.OnClickListener mCallback57;

    public PostItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Finds 3 bound views under root; element 0 is the root FrameLayout, and the other two go
        // to the superclass constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private PostItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2]);
        this.mDirtyFlags = -1;
        this.storyImage.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.videoBadge.setTag(null);
        // Tags the root with this binding so it can be found again from the view.
        root.setTag(R.id.dataBinding, this);
        this.mCallback57 = new ItemClickListener(this, 1);
        synchronized (this) {
            // Only bit 8 stays set, so the first executeBindings() pass attaches the click listener
            // and, since 8 lies in mask 12, also binds the media.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are bound, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Same value as in the constructor, so a full rebind reattaches the click listener and
            // reloads the media.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any other variable id; a value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.index == variableId) {
            setIndex((Integer) variable);
        } else if (BR.listener == variableId) {
            setListener((IntClickHolder) variable);
        } else if (BR.mediaSource == variableId) {
            setMediaSource((StoryEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIndex(Integer index) {
        // Read only on click.
        this.mIndex = index;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.index);
        super.requestRebind();
    }

    @Override
    public void setListener(IntClickHolder listener) {
        // Read only on click.
        this.mListener = listener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setMediaSource(StoryEntity mediaSource) {
        // Bit 4 lies in mask 12, so a new source reloads the image and the badge on the next pass.
        this.mMediaSource = mediaSource;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.mediaSource);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts as pending, including 1 or 2, even though those alone change no view.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means a setter that runs during this pass sets
            // its bit for the next pass instead of losing it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        StoryEntity storyEntity = this.mMediaSource;
        String mediaSourceVideoUrl = null;
        String mediaSourceDisplayUrl = null;
        // 0 equals View.VISIBLE, the default unless the badge branch below sets GONE.
        int videoBadgeVisibility = 0;
        // Example: after only setMediaSource the flags are 4, and 4 & 12 = 4, so the media is
        // rebound but the click listener, which needs 8, is not set again.
        if ((dirtyFlags & 12) != 0) {
            if (storyEntity != null) {
                mediaSourceVideoUrl = storyEntity.videoUrl;
                mediaSourceDisplayUrl = storyEntity.displayUrl;
            }
            // Only an empty string hides the badge; a null videoUrl or a null entity leaves it
            // visible.
            boolean showVideoBadge = !(mediaSourceVideoUrl != null ? mediaSourceVideoUrl.equals("") : false);
            if ((dirtyFlags & 12) != 0) {
                if (showVideoBadge) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            // no video url: hide the video badge
            if (!showVideoBadge) {
                videoBadgeVisibility = View.GONE;
            }
        }
        if ((8 & dirtyFlags) != 0) {
            this.storyImage.setOnClickListener(this.mCallback57);
        }
        if ((dirtyFlags & 12) != 0) {
            // Image and badge are always set together, on the first pass and on every mediaSource
            // change.
            BindingAdaptersKt.loadImage(this.storyImage, mediaSourceDisplayUrl);
            this.videoBadge.setVisibility(videoBadgeVisibility);
        }
    }

    @Override
    public void onItemClick(int pos, View v) {
        // mIndex must be non-null whenever mListener is set; unboxing a null Integer throws
        // NullPointerException.
        IntClickHolder mHolder = this.mListener;
        Integer mPosition = this.mIndex;
        if (mHolder != null) {
            int position = mPosition;
            // Example: a bound index of 3 calls clickListener.invoke(3).
            mHolder.clickListener.invoke(position);
        }
    }
}
