// Stand-in for OpenTok Android SDK 2.x's BaseVideoRenderer: only its style keys/values (the
// stand-in draws no video).
package com.opentok.android;

/**
 * Video rendering styles, for setStyle on publishers and subscribers.
 */
public abstract class BaseVideoRenderer {
    public static final String STYLE_VIDEO_SCALE = "STYLE_VIDEO_SCALE";
    public static final String STYLE_VIDEO_FIT = "STYLE_VIDEO_FIT";
    public static final String STYLE_VIDEO_FILL = "STYLE_VIDEO_FILL";
}
