package androidx.databinding;

/**
 * The app's data-binding component. None of its binding adapters is an instance method, so it
 * declares no getters; the bindings receive it and pass it on.
 */
public interface DataBindingComponent {
}
