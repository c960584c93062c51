// Stand-in for Facebook SDK 4's ShareDialog: nothing is shown or posted.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.share.model.ShareContent;

/**
 * The Facebook share dialog.
 */
public class ShareDialog {
    public static void show(Activity activity, ShareContent content) {
    }
}
