/*
 * Connects ConsultantProfileActivity's view fields to the views in its layout, sends clicks on
 * three image views to the activity's call and chat methods, and undoes all of it on unbind. The
 * one-argument constructor searches the window's decor view, and the two-argument one looks up
 * each id under the given root. The required lookups throw if an id is missing or the view has the
 * wrong type. The three clickable views are kept in this object's own fields so that unbind can
 * detach their listeners after it has nulled the activity's fields.
 */
package com.evtetra.mentoring.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtetra.mentoring.R;
import com.evtetra.mentoring.ui.view.AuthImageView;

public class ConsultantProfileActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled in; unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  private ConsultantProfileActivity target;

  /**
   * Held only so unbind can remove the click listener, because the activity's own ivVideoCall
   * field is nulled separately.
   */
  private View ivVideoCallView;

  private View ivVoiceCallView;

  /**
   * The chat view has no matching field on the activity, so this reference is the only handle
   * unbind has to clear its listener.
   */
  private View ivChatView;

  @UiThread
  public ConsultantProfileActivity_ViewBinding(ConsultantProfileActivity target) {
    // The decor view covers the whole window, so the content view must already be set before this
    // runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsultantProfileActivity_ViewBinding(final ConsultantProfileActivity target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click handler, because those views are
    // fetched untyped first.
    View view;
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tvRating'", TextView.class);
    target.ivPhotoProfile = Utils.findRequiredViewAsType(source, R.id.iv_photo_profile, "field 'ivPhotoProfile'", AuthImageView.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // The description names both the field and the method, so an error about a missing view points
    // at both uses.
    view = Utils.findRequiredView(source, R.id.iv_video_call, "field 'ivVideoCall' and method 'startVideoCall'");
    // The view was fetched without a type so a listener could be attached, so the type check
    // happens here instead.
    target.ivVideoCall = Utils.castView(view, R.id.iv_video_call, "field 'ivVideoCall'", ImageView.class);
    ivVideoCallView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first one is
    // handled, so a double tap does not call startVideoCall twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startVideoCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_voice_call, "field 'ivVoiceCall' and method 'startVoiceCall'");
    target.ivVoiceCall = Utils.castView(view, R.id.iv_voice_call, "field 'ivVoiceCall'", ImageView.class);
    ivVoiceCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startVoiceCall();
      }
    });
    target.layoutName = Utils.findRequiredViewAsType(source, R.id.layout_name, "field 'layoutName'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.layoutAge = Utils.findRequiredViewAsType(source, R.id.layout_age, "field 'layoutAge'", LinearLayout.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.layoutLocation = Utils.findRequiredViewAsType(source, R.id.layout_location, "field 'layoutLocation'", LinearLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.layoutRate = Utils.findRequiredViewAsType(source, R.id.layout_rate, "field 'layoutRate'", LinearLayout.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.layoutGender = Utils.findRequiredViewAsType(source, R.id.layout_gender, "field 'layoutGender'", LinearLayout.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.layoutNationality = Utils.findRequiredViewAsType(source, R.id.layout_nationality, "field 'layoutNationality'", LinearLayout.class);
    target.tvNationality = Utils.findRequiredViewAsType(source, R.id.tv_nationality, "field 'tvNationality'", TextView.class);
    target.layoutSpecialties = Utils.findRequiredViewAsType(source, R.id.layout_specialties, "field 'layoutSpecialties'", LinearLayout.class);
    target.tvSpecialties = Utils.findRequiredViewAsType(source, R.id.tv_specialties, "field 'tvSpecialties'", TextView.class);
    target.layoutTeachingExp = Utils.findRequiredViewAsType(source, R.id.layout_teaching_exp, "field 'layoutTeachingExp'", LinearLayout.class);
    target.tvYearsOfTeaching = Utils.findRequiredViewAsType(source, R.id.tv_years_of_teaching, "field 'tvYearsOfTeaching'", TextView.class);
    target.layoutQualification = Utils.findRequiredViewAsType(source, R.id.layout_qualification, "field 'layoutQualification'", LinearLayout.class);
    target.tvQualification = Utils.findRequiredViewAsType(source, R.id.tv_qualification, "field 'tvQualification'", TextView.class);
    target.layoutPassion = Utils.findRequiredViewAsType(source, R.id.layout_passion, "field 'layoutPassion'", LinearLayout.class);
    target.tvPassion = Utils.findRequiredViewAsType(source, R.id.tv_passion, "field 'tvPassion'", TextView.class);
    target.layoutGrade = Utils.findRequiredViewAsType(source, R.id.layout_grade, "field 'layoutGrade'", LinearLayout.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.layoutLanguage = Utils.findRequiredViewAsType(source, R.id.layout_language, "field 'layoutLanguage'", LinearLayout.class);
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'tvLanguage'", TextView.class);
    target.layoutSummary = Utils.findRequiredViewAsType(source, R.id.layout_summary, "field 'layoutSummary'", LinearLayout.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    target.tvTestimony = Utils.findRequiredViewAsType(source, R.id.tv_testimony, "field 'tvTestimony'", TextView.class);
    // Only a click handler is bound here, so the view is never cast and no activity field is set.
    view = Utils.findRequiredView(source, R.id.iv_chat, "method 'openPreChat'");
    ivChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPreChat();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the activity's fields can
    // still be reset below.
    ConsultantProfileActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the activity stop holding on to views from its layout.
    target.tvRating = null;
    target.ivPhotoProfile = null;
    target.collapsingToolbar = null;
    target.ivStatus = null;
    target.tvStatus = null;
    target.ivVideoCall = null;
    target.ivVoiceCall = null;
    target.layoutName = null;
    target.tvName = null;
    target.layoutAge = null;
    target.tvAge = null;
    target.layoutLocation = null;
    target.tvLocation = null;
    target.layoutRate = null;
    target.tvRate = null;
    target.layoutGender = null;
    target.tvGender = null;
    target.layoutNationality = null;
    target.tvNationality = null;
    target.layoutSpecialties = null;
    target.tvSpecialties = null;
    target.layoutTeachingExp = null;
    target.tvYearsOfTeaching = null;
    target.layoutQualification = null;
    target.tvQualification = null;
    target.layoutPassion = null;
    target.tvPassion = null;
    target.layoutGrade = null;
    target.tvGrade = null;
    target.layoutLanguage = null;
    target.tvLanguage = null;
    target.layoutSummary = null;
    target.tvSummary = null;
    target.tvTestimony = null;

    // The anonymous listeners capture the final target, so detaching them stops the views from
    // keeping the activity reachable through their listeners.
    ivVideoCallView.setOnClickListener(null);
    ivVideoCallView = null;
    ivVoiceCallView.setOnClickListener(null);
    ivVoiceCallView = null;
    ivChatView.setOnClickListener(null);
    ivChatView = null;
  }
}
