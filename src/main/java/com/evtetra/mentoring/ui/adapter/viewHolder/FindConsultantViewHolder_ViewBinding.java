/*
 * Binds the four views a FindConsultantViewHolder uses (photo, name, specialties and price) and
 * releases them on unbind. Unlike the filter variant's binding, it has no card field.
 */
package com.evtetra.mentoring.ui.adapter.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtetra.mentoring.R;
import com.evtetra.mentoring.ui.view.CircularImageView;

public class FindConsultantViewHolder_ViewBinding implements Unbinder {
    private FindConsultantViewHolder target;

    /**
     * tv_photo_profile must be a CircularImageView and the others TextViews, or the required
     * lookup throws. The fields are written directly, so they cannot be private.
     */
    @UiThread
    public FindConsultantViewHolder_ViewBinding(FindConsultantViewHolder target, View source) {
        this.target = target;

        target.tvPhotoProfile = Utils.findRequiredViewAsType(source, R.id.tv_photo_profile, "field 'tvPhotoProfile'", CircularImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvSpecialties = Utils.findRequiredViewAsType(source, R.id.tv_specialties, "field 'tvSpecialties'", TextView.class);
        target.tvPrizeChat = Utils.findRequiredViewAsType(source, R.id.tvPrizeChat, "field 'tvPrizeChat'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is nulled before the fields, so calling unbind twice throws rather than clearing
        // again.
        FindConsultantViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPhotoProfile = null;
        target.tvName = null;
        target.tvSpecialties = null;
        target.tvPrizeChat = null;
    }
}
