/*
 * Attaches DetailVotingActivity's ten view fields, from the cover image and toolbar to the pager
 * and participant label, to the layout by id, and nulls them all on unbind. The one-argument
 * constructor searches from the window's decor view, so the content view must be set before
 * binding. unbind succeeds once per binding.
 */
package com.bi.cozer.upn.ui.voting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DetailVotingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its nullness is how a repeated unbind is detected.
   */
  private DetailVotingActivity target;

  @UiThread
  public DetailVotingActivity_ViewBinding(DetailVotingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailVotingActivity_ViewBinding(DetailVotingActivity target, View source) {
    this.target = target;

    // Every lookup throws with the quoted field name when the id is missing from the layout or the
    // view's type does not match, for example if tab were not a TabLayout.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", ImageView.class);
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.ivProfile, "field 'ivProfile'", CircleImageView.class);
    target.btnEnroll = Utils.findRequiredViewAsType(source, R.id.btnEnroll, "field 'btnEnroll'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    // Field names differ from ids here: collapsing_toolbar and app_bar_layout bind to
    // collapsingToolbar and appBarLayout. The error message names the field, not the id.
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvParticipant = Utils.findRequiredViewAsType(source, R.id.tvParticipant, "field 'tvParticipant'", TextView.class);
    target.tvTitleVoting = Utils.findRequiredViewAsType(source, R.id.tvTitleVoting, "field 'tvTitleVoting'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailVotingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields so a second unbind throws at the check above.
    this.target = null;

    // Nulling the fields drops the activity's references to the views of its layout.
    target.ivCover = null;
    target.ivProfile = null;
    target.btnEnroll = null;
    target.toolbar = null;
    target.tab = null;
    target.collapsingToolbar = null;
    target.appBarLayout = null;
    target.viewPager = null;
    target.tvParticipant = null;
    target.tvTitleVoting = null;
  }
}
