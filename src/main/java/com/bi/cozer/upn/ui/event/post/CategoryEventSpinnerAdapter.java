/*
 * Supplies a Spinner with one centered, black, small-text TextView for each CategoryEvent, showing
 * that entry's getValue(). The closed spinner and its open dropdown read the same list and differ
 * only in padding.
 */
package com.bi.cozer.upn.ui.event.post;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.model.response.event.CategoryEvent;

import java.util.List;

public class CategoryEventSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

    /**
     * Holds the caller's list by reference, and positions index straight into it.
     */
    private List<CategoryEvent> dropdownList;
    private Context context;

    /**
     * These sizes go to setPadding, so they are raw pixels, not density-scaled units.
     */
    private static final int PADDING_16 = 16;
    private static final int PADDING_24 = 24;
    private static final int PADDING_32 = 32;

    public CategoryEventSpinnerAdapter(Context context, List<CategoryEvent> dropdownList) {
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
        // The position itself is the id, so an id follows its slot rather than its category if the
        // list order changes.
        return i;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Each call builds a new TextView for a dropdown row, with 24 px padding on every side.
        TextView txt = new TextView(context);
        txt.setPadding(PADDING_24, PADDING_24, PADDING_24, PADDING_24);
        txt.setTextAppearance(context, android.R.style.TextAppearance_Small);
        txt.setGravity(Gravity.CENTER);
        txt.setText(dropdownList.get(position).getValue());
        txt.setTextColor(context.getResources().getColor(R.color.black));
        return txt;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView txt = new TextView(context);
        txt.setGravity(Gravity.CENTER);
        txt.setTextAppearance(context, android.R.style.TextAppearance_Small);
        // The closed spinner uses 32 px left and right and 16 px top and bottom.
        txt.setPadding(PADDING_32, PADDING_16, PADDING_32, PADDING_16);
        txt.setText(dropdownList.get(position).getValue());
        txt.setTextColor(context.getResources().getColor(R.color.black));
        return txt;
    }


}
