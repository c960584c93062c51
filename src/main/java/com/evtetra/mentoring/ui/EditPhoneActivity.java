/*
 * Lets the user change the account phone number. A country prefix, defaulting from the device
 * locale and changeable through a list dialog, is joined with the typed number and sent to
 * QonsumerApi. On success, the locally saved AccountInfo receives the same combined number, a
 * toast is shown and the activity finishes. On failure, the error message is toasted. A progress
 * dialog covers the request and is dismissed on success, on error, and when the subscription ends.
 */
package com.evtetra.mentoring.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.local.LocalDataManager;
import com.evtetra.mentoring.data.model.AccountInfo;
import com.evtetra.mentoring.data.model.CountryCode;
import com.evtetra.mentoring.data.remote.QonsumerApi;
import com.evtetra.mentoring.ui.adapter.CountryCodeAdapter;
import com.evtetra.mentoring.ui.dialog.ListDialog;
import com.trello.rxlifecycle.android.ActivityEvent;

import id.zelory.benih.ui.BenihActivity;
import id.zelory.benih.util.BenihScheduler;

import java.util.Locale;

public class EditPhoneActivity extends BenihActivity {
    @BindView(R.id.tv_country_code)
    TextView tvCountryCode;
    @BindView(R.id.et_phone)
    EditText phoneNumber;

    @Override
    protected int getResourceLayout() {
        return R.layout.activity_edit_phone;
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        // If CountryCode.getCode yields null for the device's country, the label falls back to
        // "+62".
        CountryCode defaultCode = CountryCode.getCode(Locale.getDefault().getCountry());
        tvCountryCode.setText(defaultCode != null ? defaultCode.getCode() : "+62");
    }

    @OnClick(R.id.country_code)
    public void chooseCountryCode(){
        // Picking an entry only replaces the prefix label; updatePhone reads that label's text at
        // send time.
        new ListDialog.Builder<CountryCode>()
                .setTitle("Choose Code")
                .setDataAdapter(new CountryCodeAdapter(this, CountryCode.generateCodes()))
                .setListener(new ListDialog.Listener<CountryCode>() {
                    @Override
                    public void onItemSelected(CountryCode data) {
                        tvCountryCode.setText(data.getCode());
                    }
                })
                .build()
                .show(getSupportFragmentManager(), "COUNTRY_CODE");
    }

    @OnClick(R.id.bt_send)
    public void updatePhone(){
        String number = phoneNumber.getText().toString().trim();
        // If the trimmed input is empty or fails the platform's Patterns.PHONE check, an inline
        // error is set on the field and no request is sent.
        if (!Patterns.PHONE.matcher(number.trim()).matches()) {
            phoneNumber.setError("Please insert a valid phone number!");
        } else {
            ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait...");
            progressDialog.show();

            // The prefix and digits are joined with no separator: "+62" and "8123456789" become
            // "+628123456789". A leading zero typed by the user is kept.
            String newNumber = tvCountryCode.getText().toString() + number;
            // The request is scheduled through BenihScheduler with its IO type. bindUntilEvent
            // ends the subscription when the activity is destroyed, and doOnUnsubscribe then
            // dismisses the dialog, so it does not outlive the screen.
            QonsumerApi.getInstance()
                    .updatePhoneNumber(newNumber)
                    .compose(BenihScheduler.pluck().applySchedulers(BenihScheduler.Type.IO))
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .doOnUnsubscribe(progressDialog::dismiss)
                    .subscribe(response -> {
                        // The local copy is updated only after the server accepts the change, and
                        // it stores the same combined string that was sent.
                        AccountInfo accountInfo = LocalDataManager.getInstance().getAccountInfo();
                        accountInfo.setPhoneNumber(newNumber);
                        LocalDataManager.getInstance().saveAccountInfo(accountInfo);

                        Toast.makeText(this, "We sent verification" +
                                " code to new phone number!", Toast.LENGTH_SHORT).show();

                        finish();
                        progressDialog.dismiss();
                    }, error -> {
                        // Unlike the success branch, the activity stays open, so the user can edit
                        // the number and send again.
                        error.printStackTrace();
                        Toast.makeText(this, error.getMessage(), Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    });

        }
    }
}
