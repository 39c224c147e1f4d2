package androidx.databinding;

/**
 * The component interface that the data-binding compiler generates for an app. The runtime AAR is
 * compiled against it but does not ship it. No layout here uses binding adapters, so it declares no
 * getters.
 */
public interface DataBindingComponent {
}
