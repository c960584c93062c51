/*
 * Voice form of the call screen. It uses its own layout and starts every view with the speaker off
 * and the matching icon.
 */
package com.evtetra.mentoring.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.evtetra.mentoring.R;

public class VoiceCallFragment extends CallFragment {

    @Override
    protected int getResourceLayout() {
        return R.layout.fragment_voice_call;
    }

    @Override
    protected void onViewReady(@Nullable Bundle savedInstanceState) {
        super.onViewReady(savedInstanceState);

        // Set after super.onViewReady so that it overrides any speaker state the parent set up.
        // The state and the icon are changed together so they agree.
        this.speakerOn = false;
        buttonSpeaker.setImageResource(R.drawable.ic_no_speaker);
    }

}
