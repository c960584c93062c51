package com.bi.cozer.upn.view;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * The rows of a report-reason dialog: one text per row, shown in the given layout (whose root is
 * a TextView).
 */
public class ReportArrayAdapter extends ArrayAdapter<String> {

    public ReportArrayAdapter(Context context, int resource, List<String> items) {
        super(context, resource, items);
    }
}
