package androidx.databinding;

/**
 * The app's binding component, which the build would generate: it would hand out the objects that
 * instance binding adapters need, and the app has none.
 */
public interface DataBindingComponent {
}
