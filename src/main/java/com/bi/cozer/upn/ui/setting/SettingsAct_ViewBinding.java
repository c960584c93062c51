/*
 * Connects the seven view fields of SettingsAct to views in its layout and later sets them back to
 * null. The constructor looks up each view by id. unbind clears the target and every field, and a
 * second call throws.
 */
package com.bi.cozer.upn.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;

public class SettingsAct_ViewBinding implements Unbinder {
  private SettingsAct target;

  @UiThread
  public SettingsAct_ViewBinding(SettingsAct target) {
    // The lookup searches the activity window's decor view, so it must run after setContentView
    // has inflated activity_settings.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsAct_ViewBinding(SettingsAct target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // If a row's id is missing from the layout or its view is not a TextView, this throws and
    // names the field in the message.
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tvPassword, "field 'tvPassword'", TextView.class);
    target.tvSyaratKetentuan = Utils.findRequiredViewAsType(source, R.id.tvSyaratKetentuan, "field 'tvSyaratKetentuan'", TextView.class);
    target.tvPrivasiKeamanan = Utils.findRequiredViewAsType(source, R.id.tvPrivasiKeamanan, "field 'tvPrivasiKeamanan'", TextView.class);
    target.tvTentangAplikasi = Utils.findRequiredViewAsType(source, R.id.tvTentangAplikasi, "field 'tvTentangAplikasi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsAct target = this.target;
    // Clearing target first means a repeated unbind throws IllegalStateException instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any SettingsAct code that reads these fields gets null.
    target.title = null;
    target.toolbar = null;
    target.tvEmail = null;
    target.tvPassword = null;
    target.tvSyaratKetentuan = null;
    target.tvPrivasiKeamanan = null;
    target.tvTentangAplikasi = null;
  }
}
