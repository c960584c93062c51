/*
 * Shows a dialog that plays one sound file, whose path comes from the fragment arguments. Once the
 * views are bound, onViewReady builds a SoundPlayer over them; the play and pause buttons call
 * into it, and onDestroyView releases it. SoundPlayer keeps the MediaPlayer, the button visibility
 * and the position display in step, refreshing the position every half second through a Handler
 * while playing.
 */
package com.evtetra.mentoring.ui.dialog;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtetra.mentoring.R;
import com.evtetra.mentoring.util.DateUtil;

import java.io.File;

/**
 * Plays a voice note of the consultation chat.
 */
public class SoundDialog extends CustomDialog {
    private static final String KEY_PATH = "extra_path";

    @BindView(R.id.buttonPlay) ImageButton buttonPlay;
    @BindView(R.id.buttonPause) ImageButton buttonPause;
    @BindView(R.id.imageButtonClose) ImageButton imageButtonClose;
    @BindView(R.id.seekBarSound) SeekBar seekBarSound;
    @BindView(R.id.textViewSound) TextView textViewSound;
    @BindView(R.id.textViewCurrentPos) TextView textViewCurrentPos;
    @BindView(R.id.textViewStopPos) TextView textViewStopPos;

    private SoundPlayer player;

    /**
     * The path travels in the arguments, so it is still there when the system re-creates the
     * fragment.
     */
    public static SoundDialog newInstance(String path) {
        SoundDialog dialog = new SoundDialog();
        Bundle args = new Bundle();
        args.putString(KEY_PATH, path);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getResourceLayout() {
        return R.layout.dialog_sound;
    }

    @Override
    protected void onViewReady(@Nullable Bundle savedInstanceState) {
        // Reads the path that newInstance stored, so the dialog must be made through newInstance.
        player = new SoundPlayer(getActivity(), new File(getArguments().getString(KEY_PATH)), buttonPlay,
                buttonPause, seekBarSound, textViewSound, textViewCurrentPos, textViewStopPos);
    }

    @OnClick(R.id.buttonPlay)
    public void soundPlay() {
        player.play();
    }

    @OnClick(R.id.buttonPause)
    public void soundPause() {
        player.pause();
    }

    @OnClick(R.id.imageButtonClose)
    public void cancel() {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        // Stops the half-second updates and frees the MediaPlayer; the player cannot be used after
        // this.
        player.release();
        super.onDestroyView();
    }

    /**
     * Plays one sound file and shows it on a player's views: the file name, its length, the
     * position (seek bar and time, every half second while playing) and play or pause.
     */
    public static class SoundPlayer implements Runnable {
        private final MediaPlayer mediaPlayer;
        /**
         * Made on the thread that builds the player, here the main thread, so run() is posted back
         * to that thread.
         */
        private final Handler handler = new Handler();
        private final View playButton;
        private final View pauseButton;
        private final SeekBar seekBar;
        private final TextView currentPosition;

        public SoundPlayer(Context context, File file, View playButton, View pauseButton, SeekBar seekBar,
                           TextView name, TextView currentPosition, TextView length) {
            this.playButton = playButton;
            this.pauseButton = pauseButton;
            this.seekBar = seekBar;
            this.currentPosition = currentPosition;
            // create returns a prepared player, so the duration can be read at once; it returns
            // null when the file cannot be played.
            mediaPlayer = MediaPlayer.create(context, Uri.fromFile(file));
            name.setText(file.getName());
            // The seek bar runs in milliseconds, while the shown length is in whole seconds, so
            // 125400 ms gives 125.
            seekBar.setMax(mediaPlayer.getDuration());
            length.setText(DateUtil.formatDuration(mediaPlayer.getDuration() / 1000));
            // At the end, pause() shows play again and stops the updates; the player is no longer
            // playing by then, so its own pause call is skipped.
            mediaPlayer.setOnCompletionListener(mp -> pause());
            // Starts in the paused look: play shown, pause hidden, and the position drawn at the
            // start.
            pause();
        }

        public void play() {
            mediaPlayer.start();
            playButton.setVisibility(View.GONE);
            pauseButton.setVisibility(View.VISIBLE);
            run();
        }

        public void pause() {
            // pause is also reached when nothing is playing: from the constructor and on
            // completion.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            handler.removeCallbacks(this);
            playButton.setVisibility(View.VISIBLE);
            pauseButton.setVisibility(View.GONE);
            showPosition();
        }

        public void release() {
            handler.removeCallbacks(this);
            mediaPlayer.release();
        }

        private void showPosition() {
            seekBar.setProgress(mediaPlayer.getCurrentPosition());
            currentPosition.setText(DateUtil.formatDuration(mediaPlayer.getCurrentPosition() / 1000));
        }

        @Override
        public void run() {
            showPosition();
            // Each run schedules the next in 500 ms; removeCallbacks(this) in pause and release
            // drops every pending post of it.
            handler.postDelayed(this, 500);
        }
    }
}
