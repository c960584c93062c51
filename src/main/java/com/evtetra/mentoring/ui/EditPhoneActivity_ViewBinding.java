/*
 * Binds EditPhoneActivity's two annotated fields and two click handlers. The constructor finds
 * tv_country_code as a TextView and et_phone as an EditText, then attaches listeners on
 * country_code and bt_send that call chooseCountryCode and updatePhone. Each clickable view is
 * kept in a field so unbind can remove its listener later. unbind clears target first, so a second
 * call throws IllegalStateException instead of touching the views again.
 */
package com.evtetra.mentoring.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtetra.mentoring.R;

public class EditPhoneActivity_ViewBinding implements Unbinder {
  private EditPhoneActivity target;

  private View view2131493069;

  private View view2131492954;

  @UiThread
  public EditPhoneActivity_ViewBinding(EditPhoneActivity target) {
    // When only the activity is given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPhoneActivity_ViewBinding(final EditPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'tvCountryCode'", TextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.country_code, "method 'chooseCountryCode'");
    view2131493069 = view;
    // The debouncing listener drops quick repeat clicks, so one double tap does not open two
    // dialogs or send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCountryCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_send, "method 'updatePhone'");
    view2131492954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updatePhone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCountryCode = null;
    target.phoneNumber = null;

    // Listeners are cleared before the references are dropped, so neither view can still call into
    // a released activity.
    view2131493069.setOnClickListener(null);
    view2131493069 = null;
    view2131492954.setOnClickListener(null);
    view2131492954 = null;
  }
}
