package androidx.databinding;

/** Generated per app by the data-binding compiler (one getter per BindingAdapter class); the app's binding adapters are static, so it has none. */
public interface DataBindingComponent {
}
