// Stand-in for androidx.viewbinding (not served here), written for this project from its callers.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/** Lookups used by the generated view-binding classes. */
public class ViewBindings {
    /** Finds a view with the given id below rootView (rootView itself is not matched). */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }
}
