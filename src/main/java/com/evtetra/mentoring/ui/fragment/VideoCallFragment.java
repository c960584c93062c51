/*
 * Video form of the call screen. It uses its own layout and lets the user turn the camera stream
 * on or off and flip between cameras. Each change goes to listener, and the videoOn and
 * frontCamera state comes from CallFragment.
 */
package com.evtetra.mentoring.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtetra.mentoring.R;

public class VideoCallFragment extends CallFragment {

    @BindView(R.id.gradient_background)
    View gradientBackground;

    @BindView(R.id.button_video)
    ImageView buttonVideo;

    @BindView(R.id.button_switch_camera)
    ImageView buttonSwitchCamera;

    @Override
    protected int getResourceLayout() {
        return R.layout.fragment_video_call;
    }

    @OnClick(R.id.button_video)
    public void toggleVideo() {
        // Flipping comes first and the icon and visibility follow the new value. Turning video off
        // shows ic_no_video and hides the switch button, so switchCamera is only reachable while
        // video is on.
        this.videoOn = !this.videoOn;
        buttonVideo.setImageResource(this.videoOn ? R.drawable.ic_video : R.drawable.ic_no_video);
        buttonSwitchCamera.setVisibility(this.videoOn ? View.VISIBLE : View.GONE);
        listener.onVideoToggle(this.videoOn);
    }

    @OnClick(R.id.button_switch_camera)
    public void switchCamera() {
        this.frontCamera = !this.frontCamera;
        // The icon shows the camera that a tap would switch to: while the front camera is active
        // it shows the back-camera icon.
        buttonSwitchCamera.setImageResource(this.frontCamera ? R.drawable.ic_switch_camera_back : R.drawable.ic_switch_camera_front);
        listener.onCameraSwitch(this.frontCamera);
    }
}
