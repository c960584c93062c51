/*
 * Binds UniversityActivity's annotated view fields by id and clears them on unbind, in the form
 * ButterKnife.bind expects. The one-argument constructor passes the activity's window decor view
 * as the search root. The two-argument constructor then stores the target and assigns each field.
 * unbind nulls that same set of fields once and releases the target.
 */
package com.bi.cozer.upn.ui.university;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UniversityActivity_ViewBinding implements Unbinder {
  private UniversityActivity target;

  @UiThread
  public UniversityActivity_ViewBinding(UniversityActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UniversityActivity_ViewBinding(UniversityActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // goes into that error message.
    target.ivUniversity = Utils.findRequiredViewAsType(source, R.id.ivUniversity, "field 'ivUniversity'", CircleImageView.class);
    target.rlImageProfile = Utils.findRequiredViewAsType(source, R.id.rlImageProfile, "field 'rlImageProfile'", RelativeLayout.class);
    target.rlSectionImage = Utils.findRequiredViewAsType(source, R.id.rlSectionImage, "field 'rlSectionImage'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tvPlace, "field 'tvPlace'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btnAlumni = Utils.findRequiredViewAsType(source, R.id.btnAlumni, "field 'btnAlumni'", Button.class);
    target.btnTentang = Utils.findRequiredViewAsType(source, R.id.btnTentang, "field 'btnTentang'", Button.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UniversityActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are cleared, so the binding no longer
    // holds the activity.
    this.target = null;

    target.ivUniversity = null;
    target.rlImageProfile = null;
    target.rlSectionImage = null;
    target.tvName = null;
    target.tvPlace = null;
    target.toolbar = null;
    target.btnAlumni = null;
    target.btnTentang = null;
    target.collapsingToolbar = null;
    target.appBarLayout = null;
    target.viewPager = null;
  }
}
