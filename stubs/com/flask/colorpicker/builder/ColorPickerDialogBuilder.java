// Stand-in for the colour-picker library's ColorPickerDialogBuilder, written for this project from its callers.
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;

/**
 * Builds a dialog offering a few colours; the positive button hands the chosen one on.
 */
public class ColorPickerDialogBuilder {

    private static final String[] NAMES = {"White", "Black", "Red", "Green", "Blue", "Yellow"};
    private static final Integer[] COLORS = {Color.WHITE, Color.BLACK, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};

    private final AlertDialog.Builder builder;
    private int selected;

    private ColorPickerDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context).setTitle("Choose colour")
                .setSingleChoiceItems(NAMES, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selected = which;
                    }
                });
    }

    /** Starts a builder for context. */
    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    /** Sets the positive button, which passes the chosen colour to listener. */
    public ColorPickerDialogBuilder setPositiveButton(CharSequence text, final ColorPickerClickListener listener) {
        builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // lastSelectedColor is always one of six fixed colours here (White if nothing is
                // picked, since index 0 is preselected), whereas the library's wheel can give any
                // colour.
                listener.onClick(dialog, COLORS[selected], COLORS);
            }
        });
        return this;
    }

    /** Creates the dialog. */
    public AlertDialog build() {
        return builder.create();
    }
}
