// Stand-in for the document-scanner library's ScannerConstants, written for this project from its callers.
package com.labters.documentscanner.helpers;

import android.graphics.Bitmap;

/**
 * Hands images back from the crop, enhance and signature screens to the screen that opened them.
 */
public class ScannerConstants {
    public static Bitmap selectedImageBitmap;
}
