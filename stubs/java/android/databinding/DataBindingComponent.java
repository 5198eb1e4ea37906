// Stand-in for the data-binding compiler's per-app android.databinding.DataBindingComponent (no registry serves it; the compiler does not run here): the app declares no instance binding adapters, so it has no getters.
package android.databinding;

/** Gives data binding the objects that hold instance binding adapters; this app has none. */
public interface DataBindingComponent {
}
