/*
 * Connects a chat activity to its layout by finding the name and rate text views and the voice-
 * and video-call icons under a root view, assigning them to the activity's fields and routing each
 * icon's click to the matching call method. The constructors do all the binding, and unbind undoes
 * it once by clearing the fields and the two listeners.
 */
package com.evtetra.mentoring.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtetra.mentoring.R;

public class ChatroomQiscusActivity_ViewBinding implements Unbinder {
  private ChatroomQiscusActivity target;

  private View view1432;

  private View view1431;

  @UiThread
  public ChatroomQiscusActivity_ViewBinding(ChatroomQiscusActivity target) {
    // Uses the window's decor view as the root so every lookup searches the whole activity layout,
    // which must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatroomQiscusActivity_ViewBinding(final ChatroomQiscusActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    // One lookup serves both the field and the click handler; the description string only labels
    // the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_voice_call, "field 'ivVoiceCall' and method 'startVoiceCall'");
    target.ivVoiceCall = Utils.castView(view, R.id.iv_voice_call, "field 'ivVoiceCall'", ImageView.class);
    // Kept so unbind can later remove this listener.
    view1432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startVoiceCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_call, "field 'ivVideoCall' and method 'startVideoCall'");
    target.ivVideoCall = Utils.castView(view, R.id.iv_video_call, "field 'ivVideoCall'", ImageView.class);
    view1431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startVideoCall();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatroomQiscusActivity target = this.target;
    // A null target marks bindings as already cleared, so a second unbind throws instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvRate = null;
    target.ivVoiceCall = null;
    target.ivVideoCall = null;

    // The anonymous listeners capture target, so removing them stops the icons from holding the
    // activity after unbind.
    view1432.setOnClickListener(null);
    view1432 = null;
    view1431.setOnClickListener(null);
    view1431 = null;
  }
}
