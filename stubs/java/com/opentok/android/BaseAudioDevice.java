// Stand-in for OpenTok Android SDK 2.x's BaseAudioDevice (custom audio driver base). No media
// flows: the audio bus drops captured samples and renders silence.
package com.opentok.android;

import java.nio.ByteBuffer;

/**
 * Base of a custom audio driver.
 */
public abstract class BaseAudioDevice {
    private final AudioBus audioBus = new AudioBus();
    private OutputMode outputMode = OutputMode.SpeakerPhone;

    public abstract boolean initCapturer();

    public abstract boolean startCapturer();

    public abstract boolean stopCapturer();

    public abstract boolean destroyCapturer();

    public abstract boolean initRenderer();

    public abstract boolean startRenderer();

    public abstract boolean stopRenderer();

    public abstract boolean destroyRenderer();

    public abstract int getEstimatedCaptureDelay();

    public abstract int getEstimatedRenderDelay();

    public abstract AudioSettings getCaptureSettings();

    public abstract AudioSettings getRenderSettings();

    public abstract void onPause();

    public abstract void onResume();

    public boolean setOutputMode(OutputMode mode) {
        outputMode = mode;
        return true;
    }

    public OutputMode getOutputMode() {
        return outputMode;
    }

    public AudioBus getAudioBus() {
        return audioBus;
    }

    public enum OutputMode {
        SpeakerPhone, Handset
    }

    public static class AudioSettings {
        private final int sampleRate;
        private final int numChannels;

        public AudioSettings(int sampleRate, int numChannels) {
            this.sampleRate = sampleRate;
            this.numChannels = numChannels;
        }

        public int getSampleRate() {
            return sampleRate;
        }

        public int getNumChannels() {
            return numChannels;
        }
    }

    public class AudioBus {
        public void writeCaptureData(ByteBuffer data, int numberOfSamples) {
        }

        /** Fills the buffer with silence (16-bit samples). */
        public int readRenderData(ByteBuffer data, int numberOfSamples) {
            // Zero-fills only the first numberOfSamples * 2 bytes, capped at capacity. For
            // example, 480 samples into a 2048-byte buffer clear bytes 0 to 959. It returns
            // numberOfSamples even when capacity cut the fill short.
            for (int i = Math.min(data.capacity(), numberOfSamples * 2) - 1; i >= 0; i--) {
                data.put(i, (byte) 0);
            }
            return numberOfSamples;
        }
    }
}
