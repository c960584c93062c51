// Stand-in for the YouTube Android Player API's YouTubeBaseActivity (com.google.android.youtube.player).
package com.google.android.youtube.player;

import android.app.Activity;

/**
 * Base activity for screens holding a YouTubePlayerView; adds nothing here.
 */
public abstract class YouTubeBaseActivity extends Activity {
}
