package app.language;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aromaticnectarineapps.instagramsaver.R;

import q0.b.c.o;
import q0.y.b.s0_2;

import app.ui.binding.TranslatorItemBinding;
import app.ui.binding.TranslatorItemBindingBase;

import t0.x.c.k;

import unnamed.ClickActionListener2;

/**
 * RecyclerView adapter for language rows. Diffing uses ids for identity and equals for content.
 */
public final class LanguageAdapter extends s0_2<LanguageItem, RecyclerView.b0> {
    public final o activity;
    public final LanguageClickListener clickListener;

    public LanguageAdapter(o activity, LanguageClickListener onLanguageClickListener) {
        super(new LanguageDiffCallback());
        k.e(activity, "activity");
        k.e(onLanguageClickListener, "onLanguageClickListener");
        this.activity = activity;
        this.clickListener = onLanguageClickListener;
    }

    @Override
    public void h(RecyclerView.b0 holder, int position) {
        k.e(holder, "holder");
        // Reads the current list. position must be within its size.
        LanguageItem languageItem = c_2.f.get(position);
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) holder;
        k.d(languageItem, "item");
        k.e(languageItem, "item");
        TranslatorItemBinding translatorItemBinding = (TranslatorItemBinding) languageViewHolder.binding;
        // Marks the item field dirty under the binding's own lock before asking it to rebind.
        translatorItemBinding.setItem(languageItem);
        // The resource prefix and translator are joined directly, e.g. prefix + "Ana Popescu". The
        // text is built even when it will be hidden.
        String text = languageViewHolder.owner.getApplicationContext().getString(R.string.translated_by) + languageItem.translator;
        TextView textView = languageViewHolder.binding.txtTitleTranslator;
        k.d(textView, "binding.txtTitleTranslator");
        textView.setText(text);
        // Only an exactly empty translator hides the line (GONE). Both branches set visibility
        // because holders are recycled and would keep the old state.
        if (k.a(languageItem.translator, "")) {
            TextView textView2 = languageViewHolder.binding.txtTitleTranslator;
            k.d(textView2, "binding.txtTitleTranslator");
            textView2.setVisibility(8);
        } else {
            TextView textView3 = languageViewHolder.binding.txtTitleTranslator;
            k.d(textView3, "binding.txtTitleTranslator");
            textView3.setVisibility(0);
        }
        // A new listener per bind captures this item, so a recycled row reports the item it shows
        // now.
        languageViewHolder.binding.rootLayout.setOnClickListener(new ClickActionListener2(9, languageViewHolder, languageItem));
    }

    @Override
    public RecyclerView.b0 i(ViewGroup parent, int viewType) {
        k.e(parent, "parent");
        o activity = this.activity;
        LanguageClickListener languageClickListener = this.clickListener;
        k.e(parent, "parent");
        k.e(activity, "activity");
        k.e(languageClickListener, "onLanguageClickListener");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Not attached to the parent here. RecyclerView attaches the row itself.
        TranslatorItemBindingBase binding = TranslatorItemBindingBase.inflate(inflater, parent, false);
        k.d(binding, "ViewLanguageRecyclerItem….context), parent, false)");
        return new LanguageViewHolder(binding, activity, languageClickListener, null);
    }
}
