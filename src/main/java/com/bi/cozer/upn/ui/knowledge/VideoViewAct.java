package com.bi.cozer.upn.ui.knowledge;

import android.os.Bundle;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bi.cozer.upn.R;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

/**
 * Full-screen player of one knowledge video. The "url" extra is a YouTube link, either
 * "https://youtu.be/KEY" or a link whose query ends in "=KEY"; the video is cued once the player
 * is ready.
 */
public class VideoViewAct extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    @BindView(R.id.videoView)
    YouTubePlayerView videoView;

    private String key;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);
        ButterKnife.bind(this);
        String url = getIntent().getStringExtra("url");
        key = url.contains("https://youtu.be/") ? url.replaceAll("https://youtu.be/", "") : url.split("=")[1].split("&")[0];
        videoView.initialize("YOUR_YOUTUBE_API_KEY", this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        if (!wasRestored) {
            player.cueVideo(key);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        Toast.makeText(this, String.format(getString(R.string.error_player), errorReason.toString()), Toast.LENGTH_LONG).show();
    }
}
