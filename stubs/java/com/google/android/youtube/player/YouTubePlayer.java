// Stand-in for the YouTube Android Player API's YouTubePlayer (com.google.android.youtube.player).
package com.google.android.youtube.player;

/**
 * A player handed out by YouTubePlayerView.initialize.
 */
public interface YouTubePlayer {
    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    void setPlaybackEventListener(PlaybackEventListener listener);

    void cueVideo(String videoId);

    void setPlayerStyle(PlayerStyle style);

    /**
     * Only DEFAULT here; the YouTube API also defines MINIMAL and CHROMELESS.
     */
    enum PlayerStyle { DEFAULT }

    /**
     * Only UNKNOWN here; the YouTube API lists many more reasons, such as NETWORK_ERROR.
     */
    enum ErrorReason { UNKNOWN }

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface PlaybackEventListener {
        void onPlaying();

        void onPaused();

        void onStopped();

        void onBuffering(boolean isBuffering);

        void onSeekTo(int newPositionMillis);
    }

    interface PlayerStateChangeListener {
        void onLoading();

        void onLoaded(String videoId);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason reason);
    }
}
