/*
 * Callback that receives the finished signature as a bitmap.
 */
package com.lanletec.smartdocscanner.utility;

import android.graphics.Bitmap;

public interface OnSignatureAdd {
    void onSignature(Bitmap finalBitmap);
}
