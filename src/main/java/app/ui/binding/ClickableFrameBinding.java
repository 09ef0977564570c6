/*
 * Binds one post to a grid cell: an image showing the first display url, a carousel badge and a
 * video badge, with a click on the image reporting the cell's position to a listener. Setters
 * store the element, position or listener, set a dirty bit and call requestRebind. executeBindings
 * then reads and clears the bits under the object lock and writes views only when the element bit
 * (4) or the full-rebind bit (8) is set. Listener and position only feed onItemClick.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.aromaticnectarineapps.instagramsaver.R;
import com.tallalin.android.mediadownloader.BR;

import java.util.List;

import app.common.binding.BindingAdaptersKt;
import app.db.post.PostEntity;
import app.home.post.adapter.IndexClickHolder;
import app.ui.click.ItemClickCallback;
import app.ui.click.ItemClickListener;
import androidx.databinding.DataBindingComponent;

public class ClickableFrameBinding extends ThreeImageBinding implements ItemClickCallback {

    public final FrameLayout container;
    public final View.OnClickListener clickListener;
    /**
     * Bits: 1 listener, 2 position, 4 element, 8 full rebind; 16 to 512 are set only inside
     * executeBindings, on its local copy, to record which branch was taken.
     */
    public long dirtyFlags = -1L;

    public ClickableFrameBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    // the views are mapped once and handed on to the superclass
    private ClickableFrameBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 1, 3 and 2 become the post image, the carousel badge and the video badge, so
        // carouselBadge comes from slot 3 and videoBadge from slot 2.
        super(bindingComponent, view, 0, (ImageView) bindings[1], (ImageView) bindings[3], (ImageView) bindings[2]);

        this.postImage.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.carouselBadge.setTag(null);
        this.videoBadge.setTag(null);
        view.setTag(R.id.dataBinding, this);

        // Built with this binding as its callback and id 1; onItemClick ignores the id. It is
        // attached to postImage during a full rebind.
        this.clickListener = new ItemClickListener(this, 1);

        synchronized (this) {
            // The value 8 makes the first executeBindings attach the click listener and write
            // every view even before an element is set; the image then gets a null url and both
            // badges are hidden.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final void onItemClick(int id, View view) {
        // With no holder, the click is dropped. With a holder, position is unboxed, so it
        // must be set before any click.
        IndexClickHolder holder = this.listener;
        Integer position = this.position;
        if (holder != null) {
            int index = position;
            holder.onClick.invoke(index);
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a setter that runs during the
            // bind queues a new pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        PostEntity itemData = this.itemData;
        int carouselBadgeVisibility = 0;
        int videoBadgeVisibility = 0;
        List<String> postVideos = null;
        String firstUrl = null;
        String firstVideoUrl = null;
        boolean isVideo = false;
        // 12 masks the element bit 4 and the full-rebind bit 8; with only 1 or 2 set, nothing
        // below touches a view.
        long itemFlags = flags & 12L;

        List<String> images;
        int videoCount;
        if (itemFlags != 0L) {
            if (itemData != null) {
                postVideos = itemData.videoUrls;
                images = itemData.displayUrls;
            } else {
                images = null;
            }

            if (postVideos != null) {
                videoCount = postVideos.size();
            } else {
                videoCount = 0;
            }

            int imageSize;
            if (images != null) {
                firstUrl = ViewDataBinding.getFromList(images, 0);
                imageSize = images.size();
            } else {
                imageSize = 0;
            }

            // Example: two display urls and no video urls give imageSize 2 and videoCount 0, so
            // the carousel badge shows and isVideo is false.
            isVideo = videoCount >= 1;
            boolean hasMoreImages = imageSize > 1;

            if (itemFlags != 0L) {
                if (isVideo) {
                    flags |= 128L;
                } else {
                    flags |= 64L;
                }
            }

            if ((flags & 12L) != 0L) {
                if (hasMoreImages) {
                    flags |= 32L;
                } else {
                    flags |= 16L;
                }
            }

            // The carousel badge shows only with more than one display url.
            carouselBadgeVisibility = hasMoreImages ? View.VISIBLE : View.GONE;
        }

        boolean hasVideoUrl;
        // 128 is set only when videoCount is at least 1, so postVideos is non-null and has an
        // element 0 here.
        if ((flags & 128L) != 0L) {
            if (postVideos != null) {
                firstVideoUrl = ViewDataBinding.getFromList(postVideos, 0);
            }
            // An empty first video url leaves hasVideoUrl false and the badge hidden; a non-empty
            // one makes it true.
            hasVideoUrl = firstVideoUrl != null ? firstVideoUrl.equals("") : false;
            hasVideoUrl = !hasVideoUrl;
        } else {
            hasVideoUrl = false;
        }

        long bindFlags = flags & 12L;

        if (bindFlags != 0L) {
            // A post without video urls always hides the video badge, whatever the url check gave.
            if (!isVideo) {
                hasVideoUrl = false;
            }

            if (bindFlags != 0L) {
                if (hasVideoUrl) {
                    flags |= 512L;
                } else {
                    flags |= 256L;
                }
            }

            if (hasVideoUrl) {
                videoBadgeVisibility = View.VISIBLE;
            } else {
                videoBadgeVisibility = View.GONE;
            }
        }

        // 8L is only set for the first bind
        if ((flags & 8L) != 0L) {
            this.postImage.setOnClickListener(this.clickListener);
        }

        if ((flags & 12L) != 0L) {
            // loadImage receives null when the element or its display url list is null.
            BindingAdaptersKt.loadImage(this.postImage, firstUrl);
            this.carouselBadge.setVisibility(carouselBadgeVisibility);
            this.videoBadge.setVisibility(videoBadgeVisibility);
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 rather than or-ing it drops any pending listener or position bits; those
            // bits never drive view writes here.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false; a value of the wrong type for a known id fails its cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((IndexClickHolder) variable);
        } else if (BR.position == variableId) {
            setPosition((Integer) variable);
        } else if (BR.element == variableId) {
            setElement((PostEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(IndexClickHolder listener) {
        // Read only on click.
        this.listener = listener;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.listener);
        this.requestRebind();
    }

    @Override
    public void setPosition(Integer position) {
        // Read only on click.
        this.position = position;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BR.position);
        this.requestRebind();
    }

    @Override
    public void setElement(PostEntity element) {
        // Only this setter's bit falls inside the 12 mask, so only a new element reloads the image
        // and badges.
        this.itemData = element;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(BR.element);
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending;
            // Bits 1 and 2 also count as pending, though the bind they trigger writes nothing.
            if (this.dirtyFlags != 0L) {
                pending = true;
            } else {
                pending = false;
            }
            return pending;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
