/*
 * Turns a text field into a date picker. Each time the field gains focus, a dialog opens on the
 * last chosen date, or today at first. The picked date is written back as yyyy-MM-dd and any error
 * on the field is cleared.
 */
package com.bi.cozer.upn.util;

import android.app.DatePickerDialog;
import android.content.Context;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateTimeHelper implements View.OnFocusChangeListener, DatePickerDialog.OnDateSetListener {

    private TextInputEditText editText;
    private Context context;

    private Calendar myCalendar;
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    public DateTimeHelper(TextInputEditText editText, Context ctx) {
        this.editText = editText;
        this.context = ctx;
        // Registering in the constructor means only creating the helper is needed; it replaces any
        // focus listener already on the field.
        this.editText.setOnFocusChangeListener(this);

        myCalendar = Calendar.getInstance();
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus does nothing, so choosing again needs the field to lose and regain focus.
        if (hasFocus) {
            new DatePickerDialog(context, this,
                    myCalendar.get(Calendar.YEAR),
                    myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH)).show();
        }
    }


    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {

        myCalendar.set(Calendar.YEAR, year);
        // The picker's month is zero-based like Calendar.MONTH, so it is stored as is; the third
        // month arrives as 2 and prints as 03.
        myCalendar.set(Calendar.MONTH, monthOfYear);
        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        // The time of day from the calendar stays unchanged, but the format drops it.
        editText.setText(sdf.format(myCalendar.getTime()));
        editText.setError(null);
    }

}
