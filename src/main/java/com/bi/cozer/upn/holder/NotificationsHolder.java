/*
 * Exposes eight views of one row as public fields: two LinearLayouts, four TextViews and two
 * ImageViews. NotificationsHolder_ViewBinding assigns each one by its BindView id. tvUserName
 * reuses the id that LokerHolder binds, and ivProfileImage reuses the id that OrangHolder binds.
 */
package com.bi.cozer.upn.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseHolder;

public class NotificationsHolder extends BaseHolder {
    @BindView(R.id.linBackgroundNotif)
    public LinearLayout linBackgroundNotif;
    @BindView(R.id.tvApakahAndaKenal)
    public TextView tvApakahAndaKenal;
    @BindView(R.id.tvUserName)
    public TextView tvUserName;
    @BindView(R.id.tvTypeNotification)
    public TextView tvTypeNotification;
    @BindView(R.id.tvTimestamp)
    public TextView tvTimestamp;
    @BindView(R.id.linNotification)
    public LinearLayout linNotification;
    @BindView(R.id.ivTypeNotification)
    public ImageView ivTypeNotification;
    @BindView(R.id.ivProfileImage)
    public ImageView ivProfileImage;

    public NotificationsHolder(View itemView) {
        super(itemView);
    }
}
