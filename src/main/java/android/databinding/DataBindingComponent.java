package android.databinding;

/**
 * The app's binding component. The app has no binding adapters of its own, so it declares no
 * getters; the bindings pass it through to the runtime.
 */
public interface DataBindingComponent {
}
