// Stand-in for the sticker library's TextSticker, written for this project from its callers.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

/**
 * A sticker showing one line of text; its size follows the text.
 */
public class TextSticker extends Sticker {

    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private int width = 1;
    private int height = 1;

    public TextSticker(Context context) {
        paint.setTextSize(24 * context.getResources().getDisplayMetrics().scaledDensity);
        paint.setColor(0xFF000000);
    }

    /** Sets the text shown; call resizeText after. */
    public TextSticker setText(String text) {
        this.text = text;
        return this;
    }

    /** Sets the colour of the text. */
    public TextSticker setTextColor(int color) {
        paint.setColor(color);
        return this;
    }

    /** Fits the sticker's size to its text. */
    public TextSticker resizeText() {
        // Fits the sticker to the text at a fixed font size, whereas the library keeps its bounds
        // and shrinks the font until the text fits.
        Paint.FontMetrics fm = paint.getFontMetrics();
        width = Math.max(1, (int) Math.ceil(paint.measureText(text)));
        height = Math.max(1, (int) Math.ceil(fm.descent - fm.ascent));
        return this;
    }

    /** Draws the text through the sticker's matrix. */
    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(getMatrix());
        canvas.drawText(text, 0, -paint.getFontMetrics().ascent, paint);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }
}
