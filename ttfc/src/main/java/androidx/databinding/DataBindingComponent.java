package androidx.databinding;

/**
 * Generated into every app by the data binding compiler (not shipped in databinding-runtime). It gets one
 * getter per class with non-static @BindingAdapter methods; this app's adapters are all static.
 */
public interface DataBindingComponent {}
