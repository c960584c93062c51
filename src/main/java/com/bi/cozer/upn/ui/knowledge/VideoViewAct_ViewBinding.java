/*
 * Binds VideoViewAct's videoView field to the YouTubePlayerView with that id, using the activity's
 * decor view as the root when no view is given, and clears the field again on unbind.
 */
package com.bi.cozer.upn.ui.knowledge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;
import com.google.android.youtube.player.YouTubePlayerView;

public class VideoViewAct_ViewBinding implements Unbinder {
  private VideoViewAct target;

  @UiThread
  public VideoViewAct_ViewBinding(VideoViewAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoViewAct_ViewBinding(VideoViewAct target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", YouTubePlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoViewAct target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
  }
}
