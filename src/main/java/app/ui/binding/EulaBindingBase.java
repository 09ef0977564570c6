/*
 * Abstract data-binding base for the EULA screen that forwards the binding component, root view
 * and local field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class EulaBindingBase extends ViewDataBinding {

    public EulaBindingBase(Object bindingComponent, View view, int localFieldCount, MaterialTextView eulaText,
                           MaterialTextView eulaEmail) {
        super(bindingComponent, view, localFieldCount);
    }
}
