/*
 * Supplies spinner views for a list of LevelSkill items, each showing the item's level name as a
 * centred, small, black TextView. A new TextView is built on every call and convertView is not
 * reused. Dropdown rows get 24 pixels of padding on every side, and the closed spinner gets 32
 * horizontally and 16 vertically; setPadding takes pixels, so the spacing varies with screen
 * density.
 */
package com.bi.cozer.upn.ui.profile.userprofile.keahlian;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.model.response.user.skill.LevelSkill;

import java.util.ArrayList;

public class SkillSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

    private static final int PADDING_16 = 16;
    private static final int PADDING_24 = 24;
    private static final int PADDING_32 = 32;
    private Context context;
    /**
     * Holds the caller's list itself, so later changes to that list change what the spinner shows.
     */
    private ArrayList<LevelSkill> dropdownList;

    public SkillSpinnerAdapter(Context context, ArrayList<LevelSkill> dropDownList) {
        this.dropdownList = dropDownList;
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
        // The id is just the position; the activity's listener reads the position directly.
        return position;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @SuppressWarnings("deprecation")
    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        TextView txt = new TextView(context);
        txt.setPadding(PADDING_24, PADDING_24, PADDING_24, PADDING_24);
        txt.setTextAppearance(context, android.R.style.TextAppearance_Small);
        txt.setGravity(Gravity.CENTER);
        txt.setText(dropdownList.get(position).getLevelName());
        txt.setTextColor(context.getResources().getColor(R.color.black));
        return txt;

    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @SuppressWarnings("deprecation")
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView txt = new TextView(context);
        txt.setGravity(Gravity.CENTER);
        txt.setTextAppearance(context,
                android.R.style.TextAppearance_Small);
        txt.setPadding(PADDING_32, PADDING_16, PADDING_32, PADDING_16);
        txt.setText(dropdownList.get(position).getLevelName());
        txt.setTextColor(context.getResources().getColor(R.color.black));
        return txt;
    }

}
