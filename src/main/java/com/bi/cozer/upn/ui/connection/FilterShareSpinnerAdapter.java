/*
 * Supplies a Spinner with centered black TextViews built from a list of strings. Each call creates
 * a fresh view for both the collapsed selection and the dropdown rows. The collapsed view adds a
 * down-arrow drawable on the right and uses wider side padding with narrower vertical padding than
 * the dropdown rows.
 */
package com.bi.cozer.upn.ui.connection;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.bi.cozer.upn.R;

import java.util.ArrayList;

public class FilterShareSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

    /**
     * These values go straight to setPadding, which takes pixels, so the on-screen size depends on
     * screen density.
     */
    private static final int PADDING_24 = 24;
    private static final int PADDING_16 = 16;
    private static final int PADDING_32 = 32;
    private ArrayList<String> dropdownList;
    private Context context;

    public FilterShareSpinnerAdapter(Context context, ArrayList<String> dropdownList) {
        // The list reference is stored directly; size and items are read from it on each call.
        this.dropdownList = dropdownList;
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
        // The id is simply the position, so ids do not follow an item whose position changes.
        return position;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused: every dropdown row is a new TextView with 24 px padding on
        // all sides.
        TextView txt = new TextView(context);
        txt.setPadding(PADDING_24, PADDING_24, PADDING_24, PADDING_24);
        txt.setTextAppearance(context, android.R.style.TextAppearance_Small);
        txt.setGravity(Gravity.CENTER);
        txt.setText(dropdownList.get(position));
        txt.setTextColor(context.getResources().getColor(R.color.black));
        return txt;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView txt = new TextView(context);
        txt.setGravity(Gravity.CENTER);
        txt.setTextAppearance(context, android.R.style.TextAppearance_Small);
        txt.setPadding(PADDING_32, PADDING_16, PADDING_32, PADDING_16);
        // The third argument is the right-hand drawable, which places the arrow after the selected
        // text.
        txt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
        txt.setText(dropdownList.get(position));
        txt.setTextColor(context.getResources().getColor(R.color.black));
        return txt;
    }
}
