// Stand-in for the photo-view library's PhotoView, written for this project from its callers.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view; the callers only set images on it and read its size.
 */
public class PhotoView extends AppCompatImageView {

    /**
     * It has no zoom or pan, unlike the library's PhotoView.
     */
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
