package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aromaticnectarineapps.instagramsaver.R;

import app.ui.holder.LicenseItem;

/**
 * Base for one row in the license list. LicenseItemBinding reads item on each pass.
 */
public abstract class LicenseItemBindingBase extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    public final TextView authorText;
    public final TextView extraText;
    public final TextView projectLinkText;
    public final TextView licenseText;
    public LicenseItem item;

    /**
     * The views arrive already cast. extraText and projectLinkText are held, but no pass writes
     * them.
     */
    public LicenseItemBindingBase(Object bindingComponent, View view, int localFieldCount, TextView authorText,
                                  TextView extraText,
                                  TextView projectLinkText,
                                  TextView licenseText) {
        super(bindingComponent, view, localFieldCount);

        this.authorText = authorText;
        this.extraText = extraText;
        this.projectLinkText = projectLinkText;
        this.licenseText = licenseText;
    }

    public abstract void setItem(LicenseItem item);

    public static LicenseItemBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.<LicenseItemBindingBase>inflateInternal(inflater, R.layout.view_legal_sub_licenses_item, null, false, DataBindingUtil.getDefaultComponent());
    }
}
