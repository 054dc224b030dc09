// Stand-in for the sticker library's Sticker, written for this project from its callers.
package com.xiaopo.flying.sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

/**
 * Something drawn on a StickerView; its matrix places it in the view.
 */
public abstract class Sticker {

    private final Matrix matrix = new Matrix();
    private boolean visible = true;

    /** Draws the sticker through its matrix. */
    public abstract void draw(Canvas canvas);

    /** Width of the sticker before its matrix. */
    public abstract int getWidth();

    /** Height of the sticker before its matrix. */
    public abstract int getHeight();

    // Only for PathSticker to override; nothing calls these four.
    public Drawable getDrawable() {
        return null;
    }

    public Sticker setDrawable(Drawable drawable) {
        return this;
    }

    public Sticker setAlpha(int alpha) {
        return this;
    }

    public Bitmap getBitmap() {
        return null;
    }

    /** The matrix placing the sticker in its view. */
    public Matrix getMatrix() {
        return matrix;
    }

    /** Copies m into the sticker's matrix. */
    public Sticker setMatrix(Matrix m) {
        matrix.set(m);
        return this;
    }

    /** Shows or hides the sticker. */
    public Sticker setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    /** Whether the sticker is drawn. */
    public boolean isVisible() {
        return visible;
    }

    /** Whether view point (x, y) falls on the sticker. */
    public boolean contains(float x, float y) {
        float[] p = {x, y};
        inverse().mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= getWidth() && p[1] <= getHeight();
    }

    /** Frees what the sticker holds. */
    public void release() {
        matrix.reset();
    }

    private Matrix inverse() {
        Matrix inv = new Matrix();
        matrix.invert(inv);
        return inv;
    }
}
