// Stand-in for androidx.databinding's DataBindingComponent (the data-binding runtime is not served).
package androidx.databinding;

/**
 * Marker for the binding adapters a layout may need. This project's layouts use none, so it has
 * no members.
 */
public interface DataBindingComponent {
}
