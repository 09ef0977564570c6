/*
 * Abstract binding holding a single RecyclerView reference fixed at construction; inflate creates
 * a binding for the recycler layout through ViewDataBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aromaticnectarineapps.instagramsaver.R;

public abstract class RecyclerBinding extends ViewDataBinding {
   public static final int DEFAULT_ID = 0;
   public final RecyclerView recyclerView;

   public RecyclerBinding(Object component, View view, int localFieldCount, RecyclerView recyclerView) {
      super(component, view, localFieldCount);
      this.recyclerView = recyclerView;
   }

   /**
    * The result is typed only by the generic argument; the class actually created is the one bound
    * to the layout.
    */
   public static RecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return ViewDataBinding.<RecyclerBinding>inflateInternal(inflater, R.layout.view_recycler, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }
}
