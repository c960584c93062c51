/*
 * Adapts a list of strings for a Spinner, showing each as small blue text. The closed spinner
 * shows the selected label centred with a down-arrow drawable on its right, and each dropdown row
 * shows a padded label. Positions double as item ids, and each call builds a new TextView instead
 * of reusing the view passed in.
 */
package com.bi.cozer.upn.ui.post;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.bi.cozer.upn.R;

import java.util.ArrayList;

public class ShareSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {
  private Context context;
  /**
   * Padding values are raw pixels passed to setPadding, not dp, so their visual size changes with
   * screen density.
   */
  private static final int PADDING_12 = 12;
  private static final int PADDING_16 = 16;
  private static final int PADDING_24 = 24;
  /**
   * Kept by reference, not copied, so it is the caller's list that every count and lookup reads.
   */
  private ArrayList<String> dropdownList;

  public ShareSpinnerAdapter(Context context, ArrayList<String> list) {
    this.dropdownList = list;
    this.context = context;
  }

  @Override
  public int getCount() {
    return dropdownList.size();
  }

  @Override
  public Object getItem(int position) {
    return dropdownList.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getDropDownView(int position, View view, ViewGroup viewGroup) {
    TextView txt = new TextView(context);
    // The arguments are left, top, right, bottom, so rows get 24 px left, 16 px top, 16 px right
    // and 24 px bottom.
    txt.setPadding(PADDING_24, PADDING_16, PADDING_16, PADDING_24);
    txt.setTextAppearance(context, android.R.style.TextAppearance_Small);
    txt.setGravity(Gravity.CENTER_VERTICAL);
    txt.setText(dropdownList.get(position));
    txt.setTextColor(context.getResources().getColor(R.color.blue));
    return txt;
  }

  @Override
  public View getView(int position, View view, ViewGroup viewGroup) {
    TextView txt = new TextView(context);
    txt.setGravity(Gravity.CENTER);
    txt.setTextAppearance(context, android.R.style.TextAppearance_Small);
    // The arrow goes in the right-hand slot of the left, top, right, bottom arguments and sits 12
    // px from the text.
    txt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
    txt.setCompoundDrawablePadding(PADDING_12);
    txt.setText(dropdownList.get(position));
    txt.setTextColor(context.getResources().getColor(R.color.blue));
    return txt;
  }
}
