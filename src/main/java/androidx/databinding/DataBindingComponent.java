package androidx.databinding;

/**
 * The binding component the data-binding compiler generates for every app; this app has no
 * binding adapters of its own that need an instance, so it is empty.
 */
public interface DataBindingComponent {
}
