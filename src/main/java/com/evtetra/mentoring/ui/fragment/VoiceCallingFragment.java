/*
 * Calling screen that differs from CallingFragment only in the layout it inflates.
 */
package com.evtetra.mentoring.ui.fragment;

import com.evtetra.mentoring.R;

public class VoiceCallingFragment extends CallingFragment {

    @Override
    protected int getResourceLayout() {
        return R.layout.fragment_voice_calling;
    }
}
