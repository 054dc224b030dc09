// Stand-in for the document-scanner library's PolygonView, written for this project from its callers.
package com.labters.documentscanner.libraries;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws a quadrilateral over an image with four corners the user drags. Corner keys: 0 top left,
 * 1 top right, 2 bottom left, 3 bottom right; coordinates are this view's pixels.
 */
public class PolygonView extends View {
    private final PointF[] corners = {new PointF(), new PointF(), new PointF(), new PointF()};
    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int dragged = -1;

    public PolygonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 12 * getResources().getDisplayMetrics().density;
        line.setColor(Color.rgb(0, 150, 255));
        line.setStrokeWidth(radius / 4);
        line.setStyle(Paint.Style.STROKE);
        dot.setColor(Color.rgb(0, 150, 255));
        dot.setAlpha(170);
    }

    /** Returns copies of the four corners keyed 0..3 (top left, top right, bottom left, bottom right). */
    public Map<Integer, PointF> getPoints() {
        // Keys stay with each corner as it is dragged, not with its place, whereas the library
        // reorders the points by position before returning them.
        Map<Integer, PointF> points = new HashMap<>();
        for (int i = 0; i < 4; i++) {
            points.put(i, new PointF(corners[i].x, corners[i].y));
        }
        return points;
    }

    /** Moves the four corners to the given points (keys 0..3) and redraws. */
    public void setPoints(Map<Integer, PointF> points) {
        for (int i = 0; i < 4; i++) {
            // Without all four keys, set receives null and throws NullPointerException, while the
            // library's setPoints ignores a map that does not have exactly four entries.
            corners[i].set(points.get(i));
        }
        invalidate();
    }

    /** Draws the outline top left, top right, bottom right, bottom left and a dot on each corner. */
    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        path.moveTo(corners[0].x, corners[0].y);
        path.lineTo(corners[1].x, corners[1].y);
        path.lineTo(corners[3].x, corners[3].y);
        path.lineTo(corners[2].x, corners[2].y);
        path.close();
        canvas.drawPath(path, line);
        for (PointF p : corners) {
            canvas.drawCircle(p.x, p.y, radius, dot);
        }
    }

    /** Picks the corner nearest the touch (within three radii) and drags it inside the view. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = Math.max(0, Math.min(getWidth(), event.getX()));
        float y = Math.max(0, Math.min(getHeight(), event.getY()));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = -1;
                float best = 3 * radius;
                for (int i = 0; i < 4; i++) {
                    float d = (float) Math.hypot(corners[i].x - x, corners[i].y - y);
                    if (d <= best) {
                        best = d;
                        dragged = i;
                    }
                }
                return dragged >= 0;
            case MotionEvent.ACTION_MOVE:
                if (dragged >= 0) {
                    corners[dragged].set(x, y);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragged = -1;
                return true;
        }
        return super.onTouchEvent(event);
    }
}
