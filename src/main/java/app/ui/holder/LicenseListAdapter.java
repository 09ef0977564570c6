package app.ui.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aromaticnectarineapps.instagramsaver.R;

import q0.y.b.s0_2;

import app.ui.binding.LicenseItemBinding;
import app.ui.binding.LicenseItemBindingBase;

import t0.x.c.k;

import unnamed.ClickActionListener2;

/**
 * List adapter for license entries; LicenseItemDiffCallback decides which rows change.
 */
public final class LicenseListAdapter extends s0_2<LicenseItem, RecyclerView.b0> {
    @Override
    public RecyclerView.b0 i(ViewGroup parent, int viewType) {
        k.e(parent, "parent");
        k.e(parent, "parent");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        int defaultId = LicenseItemBindingBase.DEFAULT_ID;
        LicenseItemBindingBase licenseItemBindingBase = LicenseItemBindingBase.inflate(from);
        k.d(licenseItemBindingBase, "ViewLegalSubLicensesItem…ter.from(parent.context))");
        return new ItemViewHolder(licenseItemBindingBase, null);
    }

    public LicenseListAdapter() {
        super(new LicenseItemDiffCallback());
    }

    /**
     * Binds one license entry to a row, including its link texts and click handlers.
     */
    @Override
    public void h(RecyclerView.b0 holder, int position) {
        k.e(holder, "holder");
        LicenseItem item = c_2.f.get(position);
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        k.d(item, "item");
        k.e(item, "item");
        LicenseItemBinding licenseItemBinding = (LicenseItemBinding) itemViewHolder.binding;
        // The item is stored and marked dirty before the rebinding calls, so the row shows this
        // item and not the previous one.
        licenseItemBinding.setItem(item);
        TextView textView = itemViewHolder.binding.extraText;
        k.d(textView, "binding.licenseTypeLink");
        String str = item.copyrightTypeLink;
        k.e(str, "type");
        String str2;
        // Turns the short license code into a display name; an unknown code leaves the text empty.
        switch (str) {
            case "apache":
                str2 = "Apache Software License 2.0";
                break;
            case "isc":
                str2 = "ISC License";
                break;
            case "mit":
                str2 = "MIT License";
                break;
            case "mozilla":
                str2 = "Mozilla Public License 2.0";
                break;
            default:
                str2 = "";
                break;
        }
        r0.e.b.d.a.R3(textView, str2);
        TextView textView2 = itemViewHolder.binding.projectLinkText;
        k.d(textView2, "binding.projectLink");
        r0.e.b.d.a.R3(textView2, item.projectLink);
        // Action codes 3 and 4 keep the two click targets apart; each handler gets this row's
        // item.
        itemViewHolder.binding.extraText.setOnClickListener(new ClickActionListener2(3, itemViewHolder, item));
        itemViewHolder.binding.projectLinkText.setOnClickListener(new ClickActionListener2(4, itemViewHolder, item));
    }
}
