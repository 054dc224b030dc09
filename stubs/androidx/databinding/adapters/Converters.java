// Stand-in for the androidx.databinding runtime (not served here), written for this project from its callers.
package androidx.databinding.adapters;

import android.content.res.ColorStateList;

/** Conversions the generated binding code applies to bound values. */
public class Converters {
    /** Turns a colour into a single-colour ColorStateList. */
    public static ColorStateList convertColorToColorStateList(int color) {
        return ColorStateList.valueOf(color);
    }
}
