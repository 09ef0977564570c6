package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.aromaticnectarineapps.instagramsaver.R;

/**
 * Loads mImageUrl into loadingImage, with loading and broken-image drawables.
 */
public class SaveAnimBindingImpl extends SaveAnimBinding {

    /**
     * Only saveAnimImage, slot 2, has an id entry. Slots 0 and 1 are the bound container and
     * loading image.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.save_anim_img, 2);
    }

    public long mDirtyFlags = -1L;

    public SaveAnimBindingImpl(q0.k.d bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.j(bindingComponent, view, 3, SaveAnimBindingImpl.sViewsWithIds));
    }

    private SaveAnimBindingImpl(q0.k.d bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (FrameLayout) bindings[0], (ImageView) bindings[1],
                (ImageView) bindings[2]);

        this.containerLayout.setTag((Object)null);
        this.loadingImage.setTag((Object)null);
        view.setTag(R.id.dataBinding, (Object)this);

        synchronized (this) {
            // 2 is the initial-pass bit. The 0x3 mask also admits bit 0x1.
            this.mDirtyFlags = 2L;
        }
        n();
    }

    @Override
    public void c() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Object mImageUrl = this.mImageUrl;
        if ((mDirtyFlags & 0x3L) != 0L) {
            final ImageView imageView = this.loadingImage;
            // an empty URL shows the loading animation instead of an image
            final Object model = t0.x.c.k.a(mImageUrl, "") ? Integer.valueOf(R.drawable.loading_animation) : mImageUrl;
            // The same loading_animation drawable is the model for an empty URL and is also passed
            // to j() below.
            final r0.b.a.n requestBuilder = r0.b.a.b.e(imageView).i();
            requestBuilder.K = model;
            requestBuilder.N = true;
            requestBuilder.a(((r0.b.a.w.e) new r0.b.a.w.e().j(R.drawable.loading_animation)).f(R.drawable.ic_broken_image)).v(imageView);
        }
    }

    @Override
    public boolean f() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean k(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
