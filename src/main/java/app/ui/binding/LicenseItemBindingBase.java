/*
 * Abstract base for a license list row. It holds the four text views and the current LicenseItem,
 * and its subclass copies the item into the views. inflate() builds the row from the layout
 * through the data-binding inflater with the default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aromaticnectarineapps.instagramsaver.R;

import app.ui.holder.LicenseItem;

public abstract class LicenseItemBindingBase extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    public final TextView copyrightText;
    public final TextView licenseTypeLink;
    public final TextView projectLinkText;
    public final TextView projectTitleText;
    /**
     * Written by setItem() in the subclass and read on each rebind pass. It is null until an item
     * is set.
     */
    public LicenseItem item;

    /**
     * The views arrive already cast. licenseTypeLink and projectLinkText are held, but no pass writes
     * them.
     */
    public LicenseItemBindingBase(Object bindingComponent, View view, int localFieldCount, TextView copyrightText,
                                  TextView licenseTypeLink,
                                  TextView projectLinkText,
                                  TextView projectTitleText) {
        super(bindingComponent, view, localFieldCount);

        this.copyrightText = copyrightText;
        this.licenseTypeLink = licenseTypeLink;
        this.projectLinkText = projectLinkText;
        this.projectTitleText = projectTitleText;
    }

    /**
     * Implementations store the item, set a dirty bit and request a rebind.
     */
    public abstract void setItem(LicenseItem item);

    public static LicenseItemBindingBase inflate(LayoutInflater inflater) {
        // Inflates with no parent and does not attach the row, so the caller must add the root
        // view itself.
        return ViewDataBinding.<LicenseItemBindingBase>inflateInternal(inflater, R.layout.view_legal_sub_licenses_item, null, false, DataBindingUtil.getDefaultComponent());
    }
}
