/*
 * Connects EditProfileActivity's annotated fields and click methods to views found by id under a
 * root view, and undoes this in unbind. The constructor looks up each required view, casts it to
 * the field's type and stores it on the target. The location row, the date row and the save button
 * also get listeners that call chooseCity, setDateOfBirth and saveProfile. Those three views are
 * kept in fields so that unbind can detach their listeners.
 */
package com.evtetra.mentoring.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtetra.mentoring.R;

public class EditProfileActivity_ViewBinding implements Unbinder {
  private EditProfileActivity target;

  /**
   * Location row, kept so that unbind can remove its click listener.
   */
  private View view2131493266;

  /**
   * Date-of-birth row, kept so that unbind can remove its click listener.
   */
  private View view2131493260;

  /**
   * Save button, kept so that unbind can remove its click listener.
   */
  private View view2131492953;

  @UiThread
  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    // Uses the window's decor view as the root, so every id must exist somewhere in the activity's
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.layoutName = Utils.findRequiredViewAsType(source, R.id.layout_name, "field 'layoutName'", TextInputLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // One lookup serves both the layoutLocation field and the chooseCity click handler.
    view = Utils.findRequiredView(source, R.id.layout_location, "field 'layoutLocation' and method 'chooseCity'");
    target.layoutLocation = Utils.castView(view, R.id.layout_location, "field 'layoutLocation'", RelativeLayout.class);
    view2131493266 = view;
    // DebouncingOnClickListener debounces rapid repeated clicks on the row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCity();
      }
    });
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_dob, "field 'layoutDob' and method 'setDateOfBirth'");
    target.layoutDob = Utils.castView(view, R.id.layout_dob, "field 'layoutDob'", RelativeLayout.class);
    view2131493260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDateOfBirth();
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.layoutGender = Utils.findRequiredViewAsType(source, R.id.layout_gender, "field 'layoutGender'", LinearLayout.class);
    target.male = Utils.findRequiredViewAsType(source, R.id.male, "field 'male'", RadioButton.class);
    target.female = Utils.findRequiredViewAsType(source, R.id.female, "field 'female'", RadioButton.class);
    // The save button is bound only to a method and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'saveProfile'");
    view2131492953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveProfile();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so they stop referring to the views.
    target.layoutName = null;
    target.etName = null;
    target.layoutLocation = null;
    target.location = null;
    target.layoutDob = null;
    target.tvDate = null;
    target.layoutGender = null;
    target.male = null;
    target.female = null;

    // Removing each listener drops its reference to the activity.
    view2131493266.setOnClickListener(null);
    view2131493266 = null;
    view2131493260.setOnClickListener(null);
    view2131493260 = null;
    view2131492953.setOnClickListener(null);
    view2131492953 = null;
  }
}
