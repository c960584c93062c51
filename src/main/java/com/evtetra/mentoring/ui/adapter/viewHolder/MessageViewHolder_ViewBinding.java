/*
 * Binds a MessageViewHolder's fields to one message row layout and hooks up its long press. Eleven
 * views are looked up as optional, so any of them stays null when the inflated layout lacks it;
 * only R.id.message is required. unbind nulls every field, removes the long-click listener, and
 * succeeds only once.
 */
package com.evtetra.mentoring.ui.adapter.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.CircleProgress;
import com.evtetra.mentoring.R;

public class MessageViewHolder_ViewBinding implements Unbinder {
  private MessageViewHolder target;

  /**
   * Held apart from target.messageBubble so unbind can remove the listener after clearing the
   * holder's field.
   */
  private View messageBubbleView;

  @UiThread
  public MessageViewHolder_ViewBinding(final MessageViewHolder target, View source) {
    this.target = target;

    View view;
    // An optional lookup leaves the field null when the id is missing, so code reading these
    // fields must allow for null.
    target.date = Utils.findOptionalViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.time = Utils.findOptionalViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.iconRead = Utils.findOptionalViewAsType(source, R.id.icon_read, "field 'iconRead'", ImageView.class);
    // The field named message is filled from R.id.contents, while R.id.message feeds messageBubble
    // further down.
    target.message = Utils.findOptionalViewAsType(source, R.id.contents, "field 'message'", TextView.class);
    target.thumbnail = Utils.findOptionalViewAsType(source, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
    target.fileName = Utils.findOptionalViewAsType(source, R.id.file_name, "field 'fileName'", TextView.class);
    target.fileType = Utils.findOptionalViewAsType(source, R.id.file_type, "field 'fileType'", TextView.class);
    target.holder = Utils.findOptionalViewAsType(source, R.id.holder, "field 'holder'", RelativeLayout.class);
    target.progress = Utils.findOptionalViewAsType(source, R.id.progress, "field 'progress'", CircleProgress.class);
    target.downloadIcon = Utils.findOptionalViewAsType(source, R.id.iv_download, "field 'downloadIcon'", ImageView.class);
    target.bubble = Utils.findOptionalViewAsType(source, R.id.bubble, "field 'bubble'", ImageView.class);
    // A missing R.id.message throws here and construction fails.
    view = Utils.findRequiredView(source, R.id.message, "field 'messageBubble' and method 'onMessageLongClick'");
    target.messageBubble = view;
    messageBubbleView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The holder's result is passed back to Android: true marks the long press as handled, so
        // no ordinary click is delivered for it.
        return target.onMessageLongClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.time = null;
    target.iconRead = null;
    target.message = null;
    target.thumbnail = null;
    target.fileName = null;
    target.fileType = null;
    target.holder = null;
    target.progress = null;
    target.downloadIcon = null;
    target.bubble = null;
    target.messageBubble = null;

    messageBubbleView.setOnLongClickListener(null);
    messageBubbleView = null;
  }
}
