/*
 * Connects MyProfileActivity's annotated fields and click methods to the views of its layout, and
 * removes those links again. The constructor looks up thirteen views by id, checking type, writes
 * them into the activity's fields, then attaches debouncing click listeners on three further views
 * that call editAvatar, openEditProfilePage and showPasswordDialog. unbind nulls those fields,
 * removes the listeners and may run only once.
 */
package com.evtetra.mentoring.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtetra.mentoring.R;
import com.evtetra.mentoring.ui.view.AuthImageView;

public class MyProfileActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity; nulled by unbind, which then refuses to run again.
     */
    private MyProfileActivity target;

    /**
     * The three clickable views are kept only so unbind can remove their listeners.
     */
    private View view2131492949;
    private View view2131492991;
    private View view2131493232;

    @UiThread
    public MyProfileActivity_ViewBinding(MyProfileActivity target) {
        // Without an explicit root, views are searched from the window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyProfileActivity_ViewBinding(final MyProfileActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception if the id is missing or has another type; the quoted
        // text names the field in that error message.
        target.ivPhotoProfile = Utils.findRequiredViewAsType(source, R.id.iv_photo_profile, "field 'ivPhotoProfile'", AuthImageView.class);
        target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        target.layoutName = Utils.findRequiredViewAsType(source, R.id.layout_name, "field 'layoutName'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.layoutEmail = Utils.findRequiredViewAsType(source, R.id.layout_email, "field 'layoutEmail'", LinearLayout.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
        target.layoutAge = Utils.findRequiredViewAsType(source, R.id.layout_age, "field 'layoutAge'", LinearLayout.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.layoutGender = Utils.findRequiredViewAsType(source, R.id.layout_gender, "field 'layoutGender'", LinearLayout.class);
        target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
        target.layoutLocation = Utils.findRequiredViewAsType(source, R.id.layout_location, "field 'layoutLocation'", LinearLayout.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.layoutPassword = Utils.findRequiredViewAsType(source, R.id.layout_password, "field 'layoutPassword'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.button_edit_avatar, "method 'editAvatar'");
        view2131492991 = view;
        // The debouncing listener drops repeated clicks in quick succession, so a double tap runs
        // editAvatar once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.editAvatar();
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_edit_profile, "method 'openEditProfilePage'");
        view2131492949 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openEditProfilePage();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_edit_password, "method 'showPasswordDialog'");
        view2131493232 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showPasswordDialog();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyProfileActivity target = this.target;
        // A second unbind throws instead of acting on an already cleared activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPhotoProfile = null;
        target.collapsingToolbar = null;
        target.layoutName = null;
        target.tvName = null;
        target.layoutEmail = null;
        target.tvEmail = null;
        target.layoutAge = null;
        target.tvAge = null;
        target.layoutGender = null;
        target.tvGender = null;
        target.layoutLocation = null;
        target.tvLocation = null;
        target.layoutPassword = null;

        // Listeners are cleared so the views stop holding anonymous classes that reference the
        // activity.
        view2131492991.setOnClickListener(null);
        view2131492991 = null;
        view2131492949.setOnClickListener(null);
        view2131492949 = null;
        view2131493232.setOnClickListener(null);
        view2131493232 = null;
    }
}
