/*
 * Works out the size an image takes when scaled evenly into a box. The constructor stores the
 * original size and starts the scaled size equal to it, scaleToFit replaces the scaled size, and
 * the getters return the latest result.
 */
package com.lanletec.smartdocscanner.utility;

/**
 * Scales an image size to fit inside a box, keeping its aspect ratio.
 */
public class ScaleImageMatrix {
    private final float width;
    private final float height;
    private float scaledWidth;
    private float scaledHeight;

    public ScaleImageMatrix(float width, float height) {
        this.width = width;
        this.height = height;
        this.scaledWidth = width;
        this.scaledHeight = height;
    }

    /**
     * Scales the image up or down so it touches the box on one side and fits on the other.
     */
    public void scaleToFit(float boxWidth, float boxHeight) {
        // The smaller ratio wins so that neither side spills out of the box. For example, 400x300
        // in a 200x200 box gives min(0.5, 0.667) = 0.5 and becomes 200x150.
        float scale = Math.min(boxWidth / width, boxHeight / height);
        scaledWidth = width * scale;
        scaledHeight = height * scale;
    }

    public float getScaledWidth() {
        return scaledWidth;
    }

    public float getScaledHeight() {
        return scaledHeight;
    }
}
