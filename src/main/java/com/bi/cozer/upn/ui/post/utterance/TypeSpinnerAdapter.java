/*
 * Adapts a list of strings for a Spinner, building each view as a plain TextView in code. The
 * closed spinner shows the selected text centred with a right-arrow icon, and each dropdown row
 * shows its text vertically centred with padding. ChooseCardActivity uses it for category names.
 */
package com.bi.cozer.upn.ui.post.utterance;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.bi.cozer.upn.R;

import java.util.ArrayList;

public class TypeSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

    /**
     * setPadding takes pixels, so these values are raw pixels and do not scale with screen
     * density.
     */
    private static final int PADDING_12 = 12;
    private static final int PADDING_24 = 24;
    private static final int PADDING_16 = 16;

    private ArrayList<String> dropdownList;
    private Context context;

    public TypeSpinnerAdapter(Context context, ArrayList<String> dropdownList) {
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
        // The position serves as the item id, since the strings carry no id of their own.
        return position;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // A new TextView is built on each call and convertView is never reused.
        TextView txt = new TextView(context);
        txt.setPadding(PADDING_24, PADDING_16, PADDING_16, PADDING_24);
        txt.setTextAppearance(context, android.R.style.TextAppearance_Medium);
        txt.setGravity(Gravity.CENTER_VERTICAL);
        txt.setText(dropdownList.get(position));

        return txt;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        // The closed spinner's view is built fresh each time, with the arrow drawn at the right of
        // the text.
        TextView txt = new TextView(context);
        txt.setGravity(Gravity.CENTER);
        txt.setTextAppearance(context, android.R.style.TextAppearance_Medium);
        txt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_right, 0);
        txt.setCompoundDrawablePadding(PADDING_12);
        txt.setPadding(PADDING_24, PADDING_24, PADDING_24, PADDING_24);
        txt.setText(dropdownList.get(i));
        txt.setTextColor(context.getResources().getColor(R.color.holo_dark));

        return txt;
    }
}
