// Stand-in for Qiscus Chat SDK 2.13's QiscusImageCompressionConfig (the stand-in sends no images).
package com.qiscus.sdk.data.model;

/**
 * Limits for images sent in chat.
 */
public class QiscusImageCompressionConfig {
    private float maxHeight;
    private float maxWidth;
    private int quality;

    public QiscusImageCompressionConfig setMaxHeight(float maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }

    public QiscusImageCompressionConfig setMaxWidth(float maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    public QiscusImageCompressionConfig setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    public float getMaxHeight() {
        return maxHeight;
    }

    public float getMaxWidth() {
        return maxWidth;
    }

    public int getQuality() {
        return quality;
    }
}
