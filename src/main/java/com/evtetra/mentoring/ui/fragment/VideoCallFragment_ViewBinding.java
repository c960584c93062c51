/*
 * Binds the views and click handlers that VideoCallFragment adds on top of those bound by
 * CallFragment_ViewBinding. The parent constructor runs first, then this class sets its own fields
 * and listeners. unbind clears this class's part before handing over to the parent's unbind, so
 * both layers are released in one call.
 */
package com.evtetra.mentoring.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtetra.mentoring.R;

public class VideoCallFragment_ViewBinding extends CallFragment_ViewBinding {
  /**
   * A separate reference to the fragment, typed as VideoCallFragment, so this class can reach the
   * video-specific fields and methods.
   */
  private VideoCallFragment target;

  private View videoButtonView;
  private View switchCameraView;

  @UiThread
  public VideoCallFragment_ViewBinding(final VideoCallFragment target, View source) {
    // The parent binding runs first, so the base call-screen fields are already set when the video
    // views are bound.
    super(target, source);

    this.target = target;

    View view;
    target.gradientBackground = Utils.findRequiredView(source, R.id.gradient_background, "field 'gradientBackground'");
    // One lookup serves both the field and the click handler. The description names both so that a
    // missing id reports each use.
    view = Utils.findRequiredView(source, R.id.button_video, "field 'buttonVideo' and method 'toggleVideo'");
    target.buttonVideo = Utils.castView(view, R.id.button_video, "field 'buttonVideo'", ImageView.class);
    videoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_switch_camera, "field 'buttonSwitchCamera' and method 'switchCamera'");
    target.buttonSwitchCamera = Utils.castView(view, R.id.button_switch_camera, "field 'buttonSwitchCamera'", ImageView.class);
    switchCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchCamera();
      }
    });
  }

  @Override
  public void unbind() {
    VideoCallFragment target = this.target;
    // A second unbind throws here, before the parent's unbind could run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gradientBackground = null;
    target.buttonVideo = null;
    target.buttonSwitchCamera = null;

    videoButtonView.setOnClickListener(null);
    videoButtonView = null;
    switchCameraView.setOnClickListener(null);
    switchCameraView = null;

    // Calling the parent last clears the base fields and listeners. Leaving it out would keep
    // those views bound to the fragment.
    super.unbind();
  }
}
