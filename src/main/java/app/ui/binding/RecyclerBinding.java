package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for a layout whose only bound view is a RecyclerView.
 */
public abstract class RecyclerBinding extends ViewDataBinding {
   public static final int DEFAULT_ID = 0;
   public final RecyclerView recyclerView;

   public RecyclerBinding(Object component, View view, int id, RecyclerView recyclerView) {
      super(component, view, id);
      this.recyclerView = recyclerView;
   }
}
