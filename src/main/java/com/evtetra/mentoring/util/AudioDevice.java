package com.evtetra.mentoring.util;

import android.content.Context;
import android.media.AudioManager;

import com.opentok.android.BaseAudioDevice;

/**
 * The call's audio driver: mono 16 kHz capture and playback, played through the speaker
 * (SpeakerPhone) or the earpiece (Handset).
 */
public class AudioDevice extends BaseAudioDevice {
    private static final AudioSettings SETTINGS = new AudioSettings(16000, 1);
    private final AudioManager audioManager;

    public AudioDevice(Context context, OutputMode outputMode) {
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        setOutputMode(outputMode);
    }

    @Override public boolean setOutputMode(OutputMode mode) {
        audioManager.setSpeakerphoneOn(mode == OutputMode.SpeakerPhone);
        return super.setOutputMode(mode);
    }

    @Override public boolean initCapturer() {
        return true;
    }

    @Override public boolean startCapturer() {
        return true;
    }

    @Override public boolean stopCapturer() {
        return true;
    }

    @Override public boolean destroyCapturer() {
        return true;
    }

    @Override public boolean initRenderer() {
        return true;
    }

    @Override public boolean startRenderer() {
        return true;
    }

    @Override public boolean stopRenderer() {
        return true;
    }

    @Override public boolean destroyRenderer() {
        return true;
    }

    @Override public int getEstimatedCaptureDelay() {
        return 0;
    }

    @Override public int getEstimatedRenderDelay() {
        return 0;
    }

    @Override public AudioSettings getCaptureSettings() {
        return SETTINGS;
    }

    @Override public AudioSettings getRenderSettings() {
        return SETTINGS;
    }

    @Override public void onPause() {
    }

    @Override public void onResume() {
    }
}
