/*
 * Connects ChatroomQiscusFragment's nine view fields to views found by id under a root. Clicks on
 * the open-archived button go to openArchived, through a listener that drops a repeat click
 * arriving before the previous one is handled. A missing view or wrong type throws at
 * construction. unbind clears the fields and detaches that listener; target is nulled first, so a
 * second call throws.
 */
package com.evtetra.mentoring.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtetra.mentoring.R;

public class ChatroomQiscusFragment_ViewBinding implements Unbinder {
  private ChatroomQiscusFragment target;

  /**
   * Holds the clicked view so unbind can remove its listener after the fields are cleared.
   */
  private View view2131492951;

  @UiThread
  public ChatroomQiscusFragment_ViewBinding(final ChatroomQiscusFragment target, View source) {
    this.target = target;

    target.archivedText = Utils.findRequiredViewAsType(source, R.id.archived_text, "field 'archivedText'", LinearLayout.class);
    // inputBox is bound to the id box.
    target.inputBox = Utils.findRequiredViewAsType(source, R.id.box, "field 'inputBox'", LinearLayout.class);
    target.emptyChatIcon = Utils.findRequiredViewAsType(source, R.id.empty_chat_icon, "field 'emptyChatIcon'", ImageView.class);
    target.emptyChatTitle = Utils.findRequiredViewAsType(source, R.id.empty_chat_title, "field 'emptyChatTitle'", TextView.class);
    target.emptyChatDesc = Utils.findRequiredViewAsType(source, R.id.empty_chat_desc, "field 'emptyChatDesc'", TextView.class);
    target.buttonAddPanel = Utils.findRequiredViewAsType(source, R.id.button_add_panel, "field 'buttonAddPanel'", ImageView.class);
    target.addPanelCostum = Utils.findRequiredViewAsType(source, R.id.add_panel_costum, "field 'addPanelCostum'", LinearLayout.class);
    target.buttonSend = Utils.findRequiredViewAsType(source, R.id.button_send, "field 'buttonSend'", ImageView.class);
    target.fieldMessage = Utils.findRequiredViewAsType(source, R.id.field_message, "field 'fieldMessage'", EditText.class);
    View view;
    // This view has no field; it is looked up only to attach the click handler, and a missing id
    // throws here.
    view = Utils.findRequiredView(source, R.id.bt_open_archived, "method 'openArchived'");
    view2131492951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openArchived();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatroomQiscusFragment target = this.target;
    // A second unbind lands here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.archivedText = null;
    target.inputBox = null;
    target.emptyChatIcon = null;
    target.emptyChatTitle = null;
    target.emptyChatDesc = null;
    target.buttonAddPanel = null;
    target.addPanelCostum = null;
    target.buttonSend = null;
    target.fieldMessage = null;

    view2131492951.setOnClickListener(null);
    view2131492951 = null;
  }
}
