/*
 * Binds AboutUniversityFragment's five text views and three cards by id from the fragment's root
 * view. Unbind sets all eight fields back to null, so the fragment holds no views after its view
 * is destroyed. A second unbind call throws.
 */
package com.bi.cozer.upn.ui.university;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;

public class AboutUniversityFragment_ViewBinding implements Unbinder {
  private AboutUniversityFragment target;

  @UiThread
  public AboutUniversityFragment_ViewBinding(AboutUniversityFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the requested
    // type; the quoted field name appears in that error message.
    target.tvStatusUniversity = Utils.findRequiredViewAsType(source, R.id.tvStatusUniversity, "field 'tvStatusUniversity'", TextView.class);
    target.tvTotalUser = Utils.findRequiredViewAsType(source, R.id.tvTotalUser, "field 'tvTotalUser'", TextView.class);
    target.tvFounded = Utils.findRequiredViewAsType(source, R.id.tvFounded, "field 'tvFounded'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.cvVisiMisi = Utils.findRequiredViewAsType(source, R.id.cvVisiMisi, "field 'cvVisiMisi'", CardView.class);
    target.cvFasilitas = Utils.findRequiredViewAsType(source, R.id.cvFasilitas, "field 'cvFasilitas'", CardView.class);
    target.cvKalenderAkademik = Utils.findRequiredViewAsType(source, R.id.cvKalenderAkademik, "field 'cvKalenderAkademik'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutUniversityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks this binding as used, which is what the null check
    // above detects on a repeat call.
    this.target = null;

    target.tvStatusUniversity = null;
    target.tvTotalUser = null;
    target.tvFounded = null;
    target.tvLocation = null;
    target.tvDesc = null;
    target.cvVisiMisi = null;
    target.cvFasilitas = null;
    target.cvKalenderAkademik = null;
  }
}
