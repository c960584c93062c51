/*
 * Binds CompanyActivity's thirteen view fields from a root view and clears them on unbind. The
 * one-argument constructor uses the activity window's decor view as the root, so every id must
 * already be in the content view. onCreate ensures this by calling setContentView before
 * ButterKnife.bind. Each lookup requires the view to exist and be of the named class. unbind drops
 * the target reference first, so a repeated call throws IllegalStateException, and then nulls
 * every field.
 */
package com.bi.cozer.upn.ui.company;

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

public class CompanyActivity_ViewBinding implements Unbinder {
  private CompanyActivity target;

  @UiThread
  public CompanyActivity_ViewBinding(CompanyActivity target) {
    // The decor view is the window's top-level view, so the lookups cover the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyActivity_ViewBinding(CompanyActivity target, View source) {
    this.target = target;

    target.ivUniversity = Utils.findRequiredViewAsType(source, R.id.ivUniversity, "field 'ivUniversity'", ImageView.class);
    // The view at this id must be a CircleImageView; a plain ImageView there would fail the type
    // check.
    target.ivPerushaan = Utils.findRequiredViewAsType(source, R.id.ivPerushaan, "field 'ivPerushaan'", CircleImageView.class);
    target.rlImageProfile = Utils.findRequiredViewAsType(source, R.id.rlImageProfile, "field 'rlImageProfile'", RelativeLayout.class);
    target.rlSectionImage = Utils.findRequiredViewAsType(source, R.id.rlSectionImage, "field 'rlSectionImage'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tvPlace, "field 'tvPlace'", TextView.class);
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tvWork, "field 'tvWork'", TextView.class);
    target.btnAlumni = Utils.findRequiredViewAsType(source, R.id.btnAlumni, "field 'btnAlumni'", Button.class);
    target.btnTentang = Utils.findRequiredViewAsType(source, R.id.btnTentang, "field 'btnTentang'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The field name differs from the id here (collapsing_toolbar against collapsingToolbar), so
    // the quoted string names the field, not the id.
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUniversity = null;
    target.ivPerushaan = null;
    target.rlImageProfile = null;
    target.rlSectionImage = null;
    target.tvName = null;
    target.tvPlace = null;
    target.tvWork = null;
    target.btnAlumni = null;
    target.btnTentang = null;
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.appBarLayout = null;
    target.viewPager = null;
  }
}
