// Stand-in for the androidx.databinding runtime (not served here), written for this project from its callers.
package androidx.databinding;

import android.view.View;

/** Maps a layout id to the binding class generated for it. */
public abstract class DataBinderMapper {
    /** Returns the binding for the inflated layout, or null if this mapper does not know it. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);
}
