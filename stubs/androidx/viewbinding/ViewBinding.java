// Stand-in for androidx.viewbinding (not served here), written for this project from its callers.
package androidx.viewbinding;

import android.view.View;

/** A class that holds the views of one inflated layout. */
public interface ViewBinding {
    /** Returns the outermost view of the layout. */
    View getRoot();
}
