package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.aromaticnectarineapps.instagramsaver.R;

import app.home.story.adapter.IntClickHolder;
import app.story.db.StoryEntity;
import app.ui.click.ItemClickCallback;
import app.ui.click.ItemClickListener;

/**
 * Binds one story item: avatar image, a thumbnail overlay and a click handler on the avatar.
 */
public class PostItemBinding2 extends AvatarImageBinding implements ItemClickCallback {
    public long mDirtyFlags;
    public final FrameLayout mboundView0;
    public final View.OnClickListener mCallback57;

    public PostItemBinding2(q0.k.d bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 3, null));
    }

    private PostItemBinding2(q0.k.d bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2]);
        this.mDirtyFlags = -1;
        this.avatarImage.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.thumbnailImage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The 1 comes back as pos on every click, but onItemClick ignores it.
        this.mCallback57 = new ItemClickListener(this, 1);
        synchronized (this) {
            // Only bit 8 stays set, so the first c() pass attaches the click listener and, since 8
            // lies in mask 12, also binds the media.
            this.mDirtyFlags = 8;
        }
        n();
    }

    @Override
    public boolean k(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean f() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void c() {
        long dirtyFlags;
        // Snapshot and clear under the lock so bits set while binding runs survive for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        StoryEntity storyEntity = this.mMediaSource;
        String mediaSourceVideoUrl = null;
        String mediaSourceDisplayUrl = null;
        int mediaSourceVideoUrlNullAvatarImageAndroidVisibilityVISIBLEAvatarImageAndroidVisibilityGONE = 0;
        if ((dirtyFlags & 12) != 0) {
            if (storyEntity != null) {
                mediaSourceVideoUrl = storyEntity.videoUrl;
                mediaSourceDisplayUrl = storyEntity.displayUrl;
            }
            // Only an empty string hides the overlay (8 is View.GONE); a null videoUrl or a null
            // entity leaves it visible (0).
            boolean veryOk = !(mediaSourceVideoUrl != null ? mediaSourceVideoUrl.equals("") : false);
            if ((dirtyFlags & 12) != 0) {
                if (veryOk) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            // no video url: hide the thumbnail overlay
            if (!veryOk) {
                mediaSourceVideoUrlNullAvatarImageAndroidVisibilityVISIBLEAvatarImageAndroidVisibilityGONE = 8;
            }
        }
        if ((8 & dirtyFlags) != 0) {
            this.avatarImage.setOnClickListener(this.mCallback57);
        }
        if ((dirtyFlags & 12) != 0) {
            r0.e.b.d.a.z(this.avatarImage, mediaSourceDisplayUrl);
            this.thumbnailImage.setVisibility(mediaSourceVideoUrlNullAvatarImageAndroidVisibilityVISIBLEAvatarImageAndroidVisibilityGONE);
        }
    }

    @Override
    public void onItemClick(int pos, View v) {
        // mIndex must be non-null whenever mProfileModel is set; unboxing a null Integer throws
        // NullPointerException.
        IntClickHolder mHolder = this.mProfileModel;
        Integer mPosition = this.mIndex;
        boolean mHolderBoolean = mHolder != null;
        if (mHolderBoolean) {
            int position = mPosition;
            mHolder.clickListener.onItemClicked(position);
        }
    }
}
