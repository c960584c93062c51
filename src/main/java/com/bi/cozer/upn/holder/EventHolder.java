/*
 * Row view holder exposing six text views and one image view from the item view. Binding sets all
 * seven public fields; until then each is null, and after unbind they are null again.
 */
package com.bi.cozer.upn.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseHolder;

public class EventHolder extends BaseHolder {
  @BindView(R.id.tvEventName)
  public TextView tvEventName;
  @BindView(R.id.tvEventTanggal)
  public TextView tvEventTanggal;
  @BindView(R.id.tvEventBulan)
  public TextView tvEventBulan;
  @BindView(R.id.tvEventCategory)
  public TextView tvEventCategory;
  @BindView(R.id.tvEventUser)
  public TextView tvEventUser;
  @BindView(R.id.ivEvent)
  public ImageView ivEvent;
  @BindView(R.id.tvIsFree)
  public TextView tvIsFree;

  public EventHolder(View itemView) {
    super(itemView);
  }
}
