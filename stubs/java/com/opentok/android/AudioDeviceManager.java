// Stand-in for OpenTok Android SDK 2.x's AudioDeviceManager: holds the audio driver set by the app.
package com.opentok.android;

/**
 * The audio driver sessions use.
 */
public class AudioDeviceManager {
    private static BaseAudioDevice audioDevice;

    public static synchronized void setAudioDevice(BaseAudioDevice device) {
        audioDevice = device;
    }

    public static synchronized BaseAudioDevice getAudioDevice() {
        return audioDevice;
    }
}
