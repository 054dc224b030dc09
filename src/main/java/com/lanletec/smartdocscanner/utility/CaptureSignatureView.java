/*
 * Keeps the signature in an off-screen bitmap sized to the view. onSizeChanged creates that bitmap
 * and its canvas, touch events draw strokes into it, and onDraw copies it to the screen. A
 * signature handed in before layout is held in preloaded until the first size arrives, and
 * getBitmap returns a copy for saving.
 */
package com.lanletec.smartdocscanner.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A pad the finger draws a signature on, in black on a transparent bitmap of the view's size.
 */
public class CaptureSignatureView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * bitmap and canvas are null until the first onSizeChanged; canvas always draws into the
     * current bitmap.
     */
    private Bitmap bitmap;
    private Canvas canvas;
    private Bitmap preloaded;
    /**
     * Previous touch position, which is the start point of the next segment.
     */
    private float lastX;
    private float lastY;

    public CaptureSignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // 4 dp converted to pixels, e.g. 8 px at density 2.0.
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    /** Preloads a saved signature; it is stretched over the pad once the pad has its size. */
    public void set_Bitmap(Bitmap bitmap) {
        preloaded = bitmap;
        if (canvas != null) {
            this.bitmap.eraseColor(Color.TRANSPARENT);
            // When the pad already has a size the image replaces the drawing at once; otherwise
            // onSizeChanged picks it up from preloaded.
            canvas.drawBitmap(bitmap, null, new Rect(0, 0, this.bitmap.getWidth(), this.bitmap.getHeight()), null);
        }
        invalidate();
    }

    /** Empties the pad. */
    public void ClearCanvas() {
        // Clearing preloaded as well keeps a later resize from bringing the old signature back.
        preloaded = null;
        if (bitmap != null) {
            bitmap.eraseColor(Color.TRANSPARENT);
        }
        invalidate();
    }

    /** Returns a copy of the drawing at the pad's size. */
    public Bitmap getBitmap() {
        if (bitmap == null) {
            // Before layout, width and height are 0, so at least 1x1 is used to give
            // Bitmap.createBitmap a valid size.
            onSizeChanged(Math.max(getWidth(), 1), Math.max(getHeight(), 1), 0, 0);
        }
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    /** Makes a drawing bitmap of the new size, stretching the drawing so far (or the preloaded one) onto it. */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // A resize stretches the existing drawing, so strokes are distorted when the aspect ratio
        // changes.
        Bitmap old = bitmap != null ? bitmap : preloaded;
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        if (old != null) {
            canvas.drawBitmap(old, null, new Rect(0, 0, w, h), null);
        }
    }

    /** Shows the drawing. */
    @Override
    protected void onDraw(Canvas c) {
        if (bitmap != null) {
            c.drawBitmap(bitmap, 0, 0, null);
        }
    }

    /** Draws a line along the finger's path. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (canvas == null) {
            // Returning false before layout leaves the events to other views.
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A tap alone leaves a dot.
                canvas.drawPoint(x, y, paint);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Only the reported positions are joined, so fast movement gives straight
                // segments; ACTION_CANCEL draws nothing and only moves the last point.
                canvas.drawLine(lastX, lastY, x, y, paint);
                break;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }
}
