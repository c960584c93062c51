// Stand-in for the YouTube Android Player API's YouTubePlayerView (com.google.android.youtube.player).
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * An empty view that plays nothing and uses no network. initialize() at once reports success with
 * a player that records the cued video and reports it loaded.
 */
public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationSuccess(this, new Player(), false);
    }

    private static final class Player implements YouTubePlayer {
        private PlayerStateChangeListener stateListener;

        @Override public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            stateListener = listener;
        }

        @Override public void setPlaybackEventListener(PlaybackEventListener listener) {
        }

        @Override public void cueVideo(String videoId) {
            if (stateListener != null) {
                stateListener.onLoading();
                stateListener.onLoaded(videoId);
            }
        }

        @Override public void setPlayerStyle(PlayerStyle style) {
        }
    }
}
