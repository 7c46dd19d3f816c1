package androidx.databinding;

/**
 * The component type that a data-binding build generates; this app's layouts bind no adapters
 * through it, so it is empty.
 */
public interface DataBindingComponent {
}
