// Stand-in for Facebook SDK 4's ShareContent.
package com.facebook.share.model;

/**
 * Content that can be shared.
 */
public abstract class ShareContent {
}
