package androidx.databinding;

/**
 * The component interface the data-binding compiler writes for the app. No layout uses binding
 * adapters with instance methods, so it declares no getters.
 */
public interface DataBindingComponent {
}
