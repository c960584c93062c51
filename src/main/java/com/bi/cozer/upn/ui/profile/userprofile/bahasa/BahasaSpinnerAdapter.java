/*
 * Supplies a spinner with one plain text row per string in a list, in list order, so a row's
 * position equals its index in the list. Two view builders style the same label differently: a
 * compact one for the closed spinner and an evenly padded one for the open dropdown.
 */
package com.bi.cozer.upn.ui.profile.userprofile.bahasa;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.bi.cozer.upn.R;

import java.util.List;

public class BahasaSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

    private Context context;
    /**
     * This holds the caller's list by reference, so later changes to it show through in getCount,
     * getItem and both view builders.
     */
    private List<String> dropdownList;

    private static final int PADDING_24 = 24;
    private static final int PADDING_16 = 16;
    private static final int PADDING_32 = 32;

    public BahasaSpinnerAdapter(Context context, List<String> dropdownList) {
        this.dropdownList = dropdownList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return dropdownList.size();
    }

    @Override
    public Object getItem(int i) {
        return dropdownList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id. Both forms add 1 to the position to get the stored
        // level.
        return i;
    }

    @Override
    public View getDropDownView(int i, View view, ViewGroup viewgroup) {
        // A fresh TextView is made on every call and the recycled view argument is not reused.
        // setPadding takes raw pixels, so 24 is pixels, not dp.
        TextView txt = new TextView(context);
        txt.setPadding(PADDING_24, PADDING_24, PADDING_24, PADDING_24);
        txt.setTextAppearance(context, android.R.style.TextAppearance_Small);
        txt.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER);
        txt.setText(dropdownList.get(i));
        txt.setTextColor(context.getResources().getColor(R.color.black));
        return txt;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        TextView txt = new TextView(context);

        txt.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER);
        txt.setTextAppearance(context, android.R.style.TextAppearance_Small);
        txt.setPadding(PADDING_32, PADDING_16, PADDING_32, PADDING_16);
        txt.setText(dropdownList.get(i));
        txt.setTextColor(context.getResources().getColor(R.color.black));
        return txt;
    }
}
