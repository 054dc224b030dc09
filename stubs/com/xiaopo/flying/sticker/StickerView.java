// Stand-in for the sticker library's StickerView, written for this project from its callers.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A layer over the image that draws its stickers and lets a finger drag the touched one.
 */
public class StickerView extends FrameLayout {

    private final List<Sticker> stickers = new ArrayList<>();
    private Sticker touched;
    private float lastX;
    private float lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds a sticker centred in the view, scaled to half the view's fit. */
    public StickerView addSticker(Sticker sticker) {
        int w = sticker.getWidth();
        int h = sticker.getHeight();
        sticker.getMatrix().setTranslate((getWidth() - w) / 2f, (getHeight() - h) / 2f);
        // Before layout this skips the scale and places the sticker from a zero size, whereas the
        // library waits until the view is laid out.
        if (getWidth() > 0 && getHeight() > 0) {
            float scale = Math.min((float) getWidth() / w, (float) getHeight() / h) / 2;
            sticker.getMatrix().postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        }
        stickers.add(sticker);
        invalidate();
        return this;
    }

    /** Draws the children, then the visible stickers in the order added. */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        drawStickers(canvas);
    }

    private void drawStickers(Canvas canvas) {
        for (Sticker sticker : stickers) {
            if (sticker.isVisible()) {
                sticker.draw(canvas);
            }
        }
    }

    /** Picks the topmost sticker under the finger and moves it with the finger. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a one-finger drag is handled, while the library also zooms and rotates with two
        // fingers.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touched = null;
                for (int i = stickers.size() - 1; i >= 0 && touched == null; i--) {
                    if (stickers.get(i).isVisible() && stickers.get(i).contains(event.getX(), event.getY())) {
                        touched = stickers.get(i);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touched != null) {
                    touched.getMatrix().postTranslate(event.getX() - lastX, event.getY() - lastY);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touched = null;
                break;
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    /** Renders the stickers at the view's size on a transparent bitmap. */
    public Bitmap createBitmap() {
        // Only the stickers are drawn, while the library draws the whole view, children included.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        drawStickers(new Canvas(bitmap));
        return bitmap;
    }
}
