// Stand-in for the sticker library's StickerUtils, written for this project from its callers.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saving helpers for stickers.
 */
public class StickerUtils {

    /** Writes bitmap as a PNG into the app's pictures folder and returns the file. */
    public static File saveImageToGallery(Context context, Bitmap bitmap) {
        // Unlike the library, which saves to a file the caller passes, this picks its own path and
        // notifies no gallery.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, "sticker_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
}
