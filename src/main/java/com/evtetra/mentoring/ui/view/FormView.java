package com.evtetra.mentoring.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evtetra.mentoring.R;

/**
 * One label and value row of a FormLayout.
 */
public class FormView {
    private final View view;

    public FormView(Context context, String label, String value) {
        view = LayoutInflater.from(context).inflate(R.layout.item_form_view, null);
        ((TextView) view.findViewById(R.id.tv_label)).setText(label);
        ((TextView) view.findViewById(R.id.tv_value)).setText(value);
    }

    public View getView() {
        return view;
    }
}
