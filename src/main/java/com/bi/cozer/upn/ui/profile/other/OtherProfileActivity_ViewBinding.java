/*
 * Binds every view field of OtherProfileActivity by id from a root view, and clears them all again
 * on unbind. The one-argument constructor uses the window's decor view as that root. Each lookup
 * is required and typed, so a missing id or a view of the wrong class fails while binding, and the
 * field name appears in the message. unbind works only once: it clears the stored target first, so
 * a second call throws.
 */
package com.bi.cozer.upn.ui.profile.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OtherProfileActivity_ViewBinding implements Unbinder {
  private OtherProfileActivity target;

  @UiThread
  public OtherProfileActivity_ViewBinding(OtherProfileActivity target) {
    // Delegates with the activity's whole window view tree as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherProfileActivity_ViewBinding(OtherProfileActivity target, View source) {
    // The target is kept so that unbind can later null the same fields.
    this.target = target;

    // The description string only labels the field in the failure message; the class argument
    // checks and casts the found view.
    target.ivUniversity = Utils.findRequiredViewAsType(source, R.id.ivUniversity, "field 'ivUniversity'", ImageView.class);
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.ivProfile, "field 'ivProfile'", CircleImageView.class);
    target.ivVerification = Utils.findRequiredViewAsType(source, R.id.ivVerification, "field 'ivVerification'", ImageView.class);
    target.rlImageProfile = Utils.findRequiredViewAsType(source, R.id.rlImageProfile, "field 'rlImageProfile'", RelativeLayout.class);
    target.btnAlumni = Utils.findRequiredViewAsType(source, R.id.btnAlumni, "field 'btnAlumni'", Button.class);
    target.rlSectionImage = Utils.findRequiredViewAsType(source, R.id.rlSectionImage, "field 'rlSectionImage'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvFacultas = Utils.findRequiredViewAsType(source, R.id.tvFacultas, "field 'tvFacultas'", TextView.class);
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tvWork, "field 'tvWork'", TextView.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tvPlace, "field 'tvPlace'", TextView.class);
    target.btnProfesional = Utils.findRequiredViewAsType(source, R.id.btnProfesional, "field 'btnProfesional'", Button.class);
    target.btnAktifitas = Utils.findRequiredViewAsType(source, R.id.btnAktifitas, "field 'btnAktifitas'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.icAlumni = Utils.findRequiredViewAsType(source, R.id.icAlumni, "field 'icAlumni'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherProfileActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference stops the activity from holding its views after unbinding.
    target.ivUniversity = null;
    target.ivProfile = null;
    target.ivVerification = null;
    target.rlImageProfile = null;
    target.btnAlumni = null;
    target.rlSectionImage = null;
    target.tvName = null;
    target.tvFacultas = null;
    target.tvWork = null;
    target.tvPlace = null;
    target.btnProfesional = null;
    target.btnAktifitas = null;
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.appBarLayout = null;
    target.viewPager = null;
    target.icAlumni = null;
  }
}
