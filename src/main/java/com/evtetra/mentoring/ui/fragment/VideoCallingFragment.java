/*
 * Video form of the calling screen. It uses its own layout and hides background when
 * call.isIAmCaller() is true, otherwise it shows it.
 */
package com.evtetra.mentoring.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.evtetra.mentoring.R;

public class VideoCallingFragment extends CallingFragment {
    @Override
    protected int getResourceLayout() {
        return R.layout.fragment_video_calling;
    }

    @Override
    protected void onViewReady(@Nullable Bundle savedInstanceState) {
        super.onViewReady(savedInstanceState);

        // This runs after super.onViewReady, so the parent's setup is finished before the
        // visibility is set.
        background.setVisibility(call.isIAmCaller() ? View.GONE : View.VISIBLE);
    }
}
