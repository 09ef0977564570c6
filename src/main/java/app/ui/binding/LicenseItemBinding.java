package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.holder.LicenseItem;

import com.aromaticnectarineapps.instagramsaver.R;
import com.tallalin.android.mediadownloader.BR;

public class LicenseItemBinding extends LicenseItemBindingBase {

    /**
     * Only the two link views are looked up by id, in slots 3 and 4. Slots 0 to 2 come from tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.project_link, 3);
        sViewsWithIds.put(R.id.license_type_link, 4);
    }

    public final LinearLayout rootLayout;
    public long mDirtyFlags;

    public LicenseItemBinding(DataBindingComponent bindingComponent, View root) {
        // An array size of 5 covers slots 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private LicenseItemBinding(DataBindingComponent bindingComponent, View root, Object[] skippedObjects) {
        // Slot order differs from parameter order: slot 2 is copyrightText, 4 is licenseTypeLink, 3 is
        // projectLinkText and 1 is projectTitleText.
        super(bindingComponent, root, 0, (TextView) skippedObjects[2], (TextView) skippedObjects[4],
                (TextView) skippedObjects[3], (TextView) skippedObjects[1]);

        this.mDirtyFlags = -1;

        this.copyrightText.setTag(null);
        this.rootLayout = (LinearLayout) skippedObjects[0];
        this.rootLayout.setTag(null);
        this.projectTitleText.setTag(null);

        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Bit 0x02 is the full rebind and bit 0x01 the item, so the first pass fills the row
            // even before an item is set.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        String projectTitle;
        LicenseItem item;
        String copyrightYearText;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        projectTitle = null;
        item = this.item;
        copyrightYearText = null;
        // Mask 3 covers both bits. For example, after setItem() the flags are 0x01, 0x01 & 3 is 1,
        // and the texts update.
        long itemFlags = dirtyFlags & 3;
        // With a null item both strings stay null, and setText(null) leaves the two views empty.
        if (itemFlags != 0 && item != null) {
            projectTitle = item.projectTitle;
            copyrightYearText = item.copyrightYearText;
        }

        if (itemFlags != 0) {
            this.copyrightText.setText(copyrightYearText);
            this.projectTitleText.setText(projectTitle);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to the full-rebind bit only, which falls within mask 3 and so rewrites both
            // texts.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The item is registered under the id BR.licenseItem and not BR.item, so callers must use
        // that id.
        if (BR.licenseItem == variableId) {
            setItem((LicenseItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(LicenseItem item) {
        // Stores the item before setting the bit, so the pass that the bit triggers reads the new
        // value.
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.licenseItem);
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
