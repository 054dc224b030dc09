// Stand-in for the colour-picker library's ColorPickerClickListener, written for this project from its callers.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/**
 * Told the chosen colour when the picker's positive button is pressed.
 */
public interface ColorPickerClickListener {
    void onClick(DialogInterface d, int lastSelectedColor, Integer[] allColors);
}
