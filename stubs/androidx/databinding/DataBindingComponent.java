// Stand-in for the androidx.databinding runtime (not served here), written for this project from its callers.
package androidx.databinding;

/** Supplies binding adapters; this app declares none. */
public interface DataBindingComponent {
}
