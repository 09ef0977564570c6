/*
 * Data binding for one row in the language list. The constructor maps four tagged views and passes
 * them to TranslatorItemBindingBase. setItem() stores a LanguageItem, sets bit 0x01 and requests a
 * rebind. executeBindings() then reads the item's flag drawable id and language name, and sets the
 * icon image and the title text from them.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.language.LanguageItem;

import com.aromaticnectarineapps.instagramsaver.R;
import com.tallalin.android.mediadownloader.BR;

public class TranslatorItemBinding extends TranslatorItemBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the extra title view has an id entry, in slot 3. Slots 0 to 2 (root, icon and
        // title) come from tags.
        sViewsWithIds.put(R.id.txtTitle_translator, 3);
    }

    public long mDirtyFlags;

    public TranslatorItemBinding(DataBindingComponent bindingComponent, View root) {
        // An array size of 4 covers slots 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TranslatorItemBinding(DataBindingComponent bindingComponent, View root, Object[] skippedObjects) {
        // A local field count of 0 means the item is read directly and no observation is
        // registered.
        super(bindingComponent, root, 0, (ConstraintLayout) skippedObjects[0],
                (ImageView) skippedObjects[1], (TextView) skippedObjects[2], (TextView) skippedObjects[3]);

        this.mDirtyFlags = -1;

        this.rootLayout.setTag(null);

        this.iconImage.setTag(null);
        this.titleText.setTag(null);

        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Start with bit 0x02 so the first pass copies the item.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        int flagDrawable;
        LanguageItem item;
        String language;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        flagDrawable = 0;
        item = this.item;
        language = null;
        // Mask 3 covers the item bit 0x01 and the full-rebind bit 0x02. After setItem() the flags
        // are 0x01, so 0x01 & 3 is 1 and the row updates.
        long itemFlags = dirtyFlags & 3;
        // A null item leaves the defaults 0 and null, and those defaults are still applied
        // below.
        if (itemFlags != 0 && item != null) {
            flagDrawable = item.flagDrawable;
            language = item.language;
        }

        if (itemFlags != 0) {
            this.iconImage.setImageDrawable(new ColorDrawable(flagDrawable));
            ImageView imageView = this.iconImage;
            Context context = imageView.getContext();
            // Here flagDrawable is used as a drawable resource id. This call replaces the
            // ColorDrawable set just above, so the icon ends up showing the resource.
            imageView.setImageDrawable(context.getDrawable(flagDrawable));
            this.titleText.setText(language);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to the full-rebind bit, which falls within mask 3 and so rewrites the icon
            // and the title.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only BR.item. Any other id returns false.
        if (BR.item == variableId) {
            setItem((LanguageItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(LanguageItem item) {
        // Stores the item before setting the bit, so the rebind that follows reads the new value.
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that executeBindings() uses to clear them.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
