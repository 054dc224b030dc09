/*
 * Wraps a bitmap as a sticker, drawing it through the sticker's placement matrix instead of a
 * drawable, so the drawable and alpha setters have no effect. drawSticker re-renders the placed
 * bitmap, scaled by dx and dy, into a new bitmap and saves it through StickerUtils, returning the
 * file path.
 */
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import java.io.File;

/**
 * 使用Bitmap而非drawable绘制的贴纸。
 */
public class PathSticker extends Sticker {

    Bitmap bitmap;

    private Rect realBounds;

    public PathSticker(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Covers the whole bitmap and serves as both source and destination rectangle, so the
        // bitmap is drawn at its own size in local coordinates; a null bitmap throws here through
        // getWidth.
        realBounds = new Rect(0, 0 , getWidth(), getHeight());
    }

    @Override
    public Drawable getDrawable() {
        return null;
    }

    @Override
    public PathSticker setDrawable(Drawable drawable) {
        return this;
    }

    @Override
    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public PathSticker setAlpha(int alpha) {
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        // Save and restore keep the sticker's transform from leaking into later drawing on the
        // shared canvas.
        canvas.concat(getMatrix());
        canvas.drawBitmap(bitmap, realBounds, realBounds, null);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getHeight() {
        return bitmap.getHeight();
    }

    @Override
    public void release() {
        // The null check makes a second release a no-op.
        if (bitmap != null){
            super.release();
            bitmap = null;
        }
    }

    public String drawSticker(Context context, float dx, float dy ) {

        final  Canvas canvas = new Canvas();
        canvas.drawColor(Color.TRANSPARENT);

        final  Matrix matrix = new Matrix(getMatrix());
        // 按给定系数缩放矩阵的X/Y分量
        float[] mat = new float[9];
        matrix.getValues(mat);
        // Scaling the first two rows equals post-scaling the whole placement, e.g. scale 1 and
        // translate 10 with dx 2 become scale 2 and translate 20.
        mat[Matrix.MSCALE_X] *= dx;
        mat[Matrix.MSKEW_X]  *= dx;
        mat[Matrix.MTRANS_X]  *= dx;
        mat[Matrix.MSCALE_Y] *= dy;
        mat[Matrix.MSKEW_Y]  *= dy;
        mat[Matrix.MTRANS_Y]  *= dy;
        matrix.setValues(mat);

        // The canvas draws into a bitmap that reaches from the origin to the far corner of the
        // placed sticker, so its scale and position are kept. The sticker's own matrix is left as
        // it is.
        RectF bounds = new RectF(0, 0, getWidth(), getHeight());
        matrix.mapRect(bounds);
        // Ceil keeps a fractional far edge from being cut off.
        final Bitmap result = Bitmap.createBitmap((int) Math.ceil(bounds.right), (int) Math.ceil(bounds.bottom), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(result);

        canvas.save();
        canvas.concat(matrix);
        canvas.drawBitmap(bitmap, realBounds, realBounds, null);
        canvas.restore();

        //保存图片到图库
        File file = StickerUtils.saveImageToGallery(context, result);
        return file.getAbsolutePath();
    }

}
