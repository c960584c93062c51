// Stand-in for the YouTube Android Player API's YouTubeInitializationResult
// (com.google.android.youtube.player).
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Why the player could not start. The stand-in player always starts, so this is never handed out.
 */
public enum YouTubeInitializationResult {
    SERVICE_MISSING;

    public boolean isUserRecoverableError() {
        return false;
    }

    public Dialog getErrorDialog(Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity).setMessage(toString()).create();
    }
}
