/*
 * Binds a photo item: setting an image URL marks bit 0x1 and requests a rebind, and
 * executeBindings() then has Glide load it into photoImage. An empty URL loads the loading
 * animation drawable instead. While a request runs, Glide shows that same drawable as its
 * placeholder, and a broken-image drawable if the request fails. The constructor's bit 0x2 makes
 * the first pass load the current URL even if none was set.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aromaticnectarineapps.instagramsaver.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.tallalin.android.mediadownloader.BR;

import kotlin.jvm.internal.Intrinsics;

/**
 * Loads mImageUrl into photoImage, with loading and broken-image drawables.
 */
public class SaveAnimBindingImpl extends ViewHomeRecyclerPhotoBinding {

    /**
     * save_anim_img has no binding tag, so mapBindings() finds it by id and stores it at index 2;
     * indices 0 and 1 hold the container and the photo view.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.save_anim_img, 2);
    }

    public long mDirtyFlags = -1L;

    public SaveAnimBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, SaveAnimBindingImpl.sViewsWithIds));
    }

    private SaveAnimBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (FrameLayout) bindings[0], (ImageView) bindings[1],
                (ImageView) bindings[2]);

        this.containerLayout.setTag(null);
        this.photoImage.setTag(null);
        view.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // 0x2 is the full-rebind bit; the 0x3 mask in executeBindings() covers both this bit
            // and the URL bit 0x1.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Flags are taken and cleared under the lock, so a URL set during the pass triggers
            // another pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Object mImageUrl = this.mImageUrl;
        if ((mDirtyFlags & 0x3L) != 0L) {
            // Example: "" becomes the loading_animation resource id, while null or any other value
            // goes to load() unchanged, since Intrinsics.areEqual() compares null without failing.
            final ImageView imageView = this.photoImage;
            // an empty URL shows the loading animation instead of an image
            final Object model = Intrinsics.areEqual(mImageUrl, "") ? Integer.valueOf(R.drawable.loading_animation) : mImageUrl;
            // The same loading_animation drawable is the model for an empty URL and is also the
            // placeholder below.
            final RequestBuilder<Drawable> requestBuilder = Glide.with(imageView).asDrawable().load(model);
            // into() replaces any earlier request on this ImageView, so a quick change of URL does
            // not let an older image land last.
            requestBuilder.apply(new RequestOptions().placeholder(R.drawable.loading_animation).error(R.drawable.ic_broken_image)).into(imageView);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.imageUrl == variableId) {
            // A non-String value fails the cast; any other id returns false.
            setImageUrl((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setImageUrl(String imageUrl) {
        this.mImageUrl = imageUrl;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
