/*
 * Abstract base for a language row binding. It keeps the root, the icon, the title and a second
 * title view as final fields, holds the current item, and offers an inflate() that builds the row
 * from its layout through the data-binding inflater.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aromaticnectarineapps.instagramsaver.R;

import app.language.LanguageItem;

/**
 * Base for a language list row. item holds the language that TranslatorItemBinding copies into
 * the views on each pass.
 */
public abstract class TranslatorItemBindingBase extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    public final ConstraintLayout rootLayout;
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView txtTitleTranslator;
    public LanguageItem item;

    /**
     * Receives views that the subclass has already cast from its slot array. The superclass call
     * must come before the fields are assigned.
     */
    public TranslatorItemBindingBase(Object bindingComponent, View view, int localFieldCount,
                                     ConstraintLayout rootLayout,
                                     ImageView iconImage,
                                     TextView titleText,
                                     TextView txtTitleTranslator) {
        super(bindingComponent, view, localFieldCount);

        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.txtTitleTranslator = txtTitleTranslator;
    }

    /**
     * Implementations store the item, set a dirty bit and request a rebind.
     */
    public abstract void setItem(LanguageItem item);

    public static TranslatorItemBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates into the given parent using the default binding component. The parent supplies
        // the layout parameters, and attachToParent decides whether the row is added to it at
        // once.
        return ViewDataBinding.<TranslatorItemBindingBase>inflateInternal(inflater, R.layout.view_language_recycler_item, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
