/*
 * RecyclerView list adapter for LicenseItem rows. LicenseItemDiffCallback decides which rows were
 * added, moved or changed when a new list is submitted. onCreateViewHolder inflates a row binding,
 * and onBindViewHolder fills that binding from the item at the position. Binding turns the
 * license-type key into a display name, sets both link texts through Links.setLinkText and
 * installs a click listener on each link.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.aromaticnectarineapps.instagramsaver.R;

import app.ui.binding.LicenseItemBinding;
import app.ui.binding.LicenseItemBindingBase;

import app.utils.Links;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ClickActionListener2;

public final class LicenseListAdapter extends ListAdapter<LicenseItem, RecyclerView.ViewHolder> {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        LicenseItemBindingBase licenseItemBindingBase = LicenseItemBindingBase.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(licenseItemBindingBase, "ViewLegalSubLicensesItem…ter.from(parent.context))");
        return new ItemViewHolder(licenseItemBindingBase);
    }

    public LicenseListAdapter() {
        super(new LicenseItemDiffCallback());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        LicenseItem item = getItem(position);
        // This cast holds because onCreateViewHolder creates only ItemViewHolder instances,
        // whatever the viewType.
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        Intrinsics.checkNotNullExpressionValue(item, "item");
        Intrinsics.checkNotNullParameter(item, "item");
        LicenseItemBinding licenseItemBinding = (LicenseItemBinding) itemViewHolder.binding;
        // The whole item is handed to the binding; only the two link views are then set by hand
        // below.
        licenseItemBinding.setItem(item);
        TextView textView = itemViewHolder.binding.licenseTypeLink;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.licenseTypeLink");
        String licenseType = item.copyrightTypeLink;
        Intrinsics.checkNotNullParameter(licenseType, "type");
        String licenseName;
        // The key is matched case-sensitively. For example, "isc" becomes "ISC License", while
        // "MIT" or any unknown key falls to the default and shows an empty string. A null key
        // never reaches the switch, because the check above throws first.
        switch (licenseType) {
            case "apache":
                licenseName = "Apache Software License 2.0";
                break;
            case "isc":
                licenseName = "ISC License";
                break;
            case "mit":
                licenseName = "MIT License";
                break;
            case "mozilla":
                licenseName = "Mozilla Public License 2.0";
                break;
            default:
                licenseName = "";
                break;
        }
        Links.setLinkText(textView, licenseName);
        TextView projectLinkText = itemViewHolder.binding.projectLinkText;
        Intrinsics.checkNotNullExpressionValue(projectLinkText, "binding.projectLink");
        // The project link text is the stored link string as is, with no mapping.
        Links.setLinkText(projectLinkText, item.projectLink);
        // Both links get the same listener class with different first arguments, 3 and 4, plus
        // this holder and item. Setting the listeners on every bind replaces the ones from a
        // recycled holder's previous item.
        itemViewHolder.binding.licenseTypeLink.setOnClickListener(new ClickActionListener2(3, itemViewHolder, item));
        itemViewHolder.binding.projectLinkText.setOnClickListener(new ClickActionListener2(4, itemViewHolder, item));
    }
}
