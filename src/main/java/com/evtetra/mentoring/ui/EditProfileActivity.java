/*
 * Lets the user edit the name, date of birth, city and gender of the account passed in the launch
 * intent, then sends the changes to the remote API. onViewReady fills the form and seeds the
 * fields date and selectedLocation from that account. The date picker and the city chooser's
 * result replace those two fields, and saveProfile sends them with the name text and the male
 * button's state. On success the returned account is cached and posted as a ProfileUpdatedEvent,
 * and the activity closes; a progress dialog is shown during the request.
 */
package com.evtetra.mentoring.ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtetra.mentoring.R;
import com.evtetra.mentoring.config.ProfileField;
import com.evtetra.mentoring.config.SpecificAppConfig;
import com.evtetra.mentoring.data.local.CacheManager;
import com.evtetra.mentoring.data.model.AccountInfo;
import com.evtetra.mentoring.data.model.Location;
import com.evtetra.mentoring.data.remote.QonsumerApi;
import com.evtetra.mentoring.event.ProfileUpdatedEvent;
import com.evtetra.mentoring.util.AndroidUtilities;
import com.evtetra.mentoring.util.DateUtil;
import com.trello.rxlifecycle.android.ActivityEvent;

import id.zelory.benih.ui.BenihActivity;
import id.zelory.benih.util.BenihScheduler;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class EditProfileActivity extends BenihActivity {

    /**
     * Extra key used both by generateIntent to store the AccountInfo and by onViewReady to read it
     * back.
     */
    private static final String KEY_EDIT_PROFILE = "extra_edit_profile";
    /**
     * Request code passed to startActivityForResult in chooseCity and matched in onActivityResult,
     * so only the city chooser's result changes the location.
     */
    private static final int REQUEST_CHOOSE_CITY = 1;

    @BindView(R.id.layout_name) TextInputLayout layoutName;
    @BindView(R.id.et_name) EditText etName;
    @BindView(R.id.layout_location) RelativeLayout layoutLocation;
    @BindView(R.id.location) TextView location;
    @BindView(R.id.layout_dob) RelativeLayout layoutDob;
    @BindView(R.id.tv_date) TextView tvDate;
    @BindView(R.id.layout_gender) LinearLayout layoutGender;
    @BindView(R.id.male) RadioButton male;
    @BindView(R.id.female) RadioButton female;

    private ProgressDialog progressDialog;
    /**
     * Date of birth to send: it starts as the account's value and is replaced when a date is
     * picked.
     */
    private Date date;
    /**
     * Location to send: it is rebuilt from the account's city and coordinates, handed to
     * ChooseCityActivity as the current choice, and replaced by that activity's result.
     */
    private Location selectedLocation;

    /**
     * The AccountInfo must be present, since onViewReady reads its fields without a null check.
     */
    public static Intent generateIntent(Context context, AccountInfo accountInfo) {
        Intent intent = new Intent(context, EditProfileActivity.class);
        intent.putExtra(KEY_EDIT_PROFILE, accountInfo);
        return intent;
    }

    @Override protected int getResourceLayout() {
        return R.layout.activity_edit_profile;
    }

    @Override protected void onViewReady(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        AccountInfo accountInfo = getIntent().getParcelableExtra(KEY_EDIT_PROFILE);
        date = accountInfo.getDateOfBirth();
        selectedLocation = new Location();
        selectedLocation.setName(accountInfo.getCity());
        selectedLocation.setLatitude(accountInfo.getLatitude());
        selectedLocation.setLongitude(accountInfo.getLongitude());
        etName.setText(accountInfo.getFullname());
        location.setText(accountInfo.getCity());
        // The split array holds day, zero-based month and year, so 5 March 1990 arrives as {5, 2,
        // 1990} and is shown as "5/3/1990".
        int[] dob = DateUtil.getDateSplit(accountInfo.getDateOfBirth());
        tvDate.setText(String.format("%d/%d/%d", dob[0], dob[1] + 1, dob[2]));
        // Any gender other than exactly "male", including null, checks the female button.
        if ("male".equals(accountInfo.getGender())) {
            male.setChecked(true);
        } else {
            female.setChecked(true);
        }
        hideProfileFields();
    }

    // Makes visible only the profile fields configured for this app.
    private void hideProfileFields() {
        // Rows not in the list keep the visibility set by the layout, and ids the switch does not
        // know are ignored.
        for (int profileField : SpecificAppConfig.SHOW_EDIT_PROFILE_FIELDS) {
            switch (profileField) {
                case ProfileField.NAME:
                    layoutName.setVisibility(View.VISIBLE);
                    break;
                case ProfileField.DATE_OF_BIRTH:
                    layoutDob.setVisibility(View.VISIBLE);
                    break;
                case ProfileField.LOCATION:
                    layoutLocation.setVisibility(View.VISIBLE);
                    break;
                case ProfileField.GENDER:
                    layoutGender.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @OnClick(R.id.layout_location) public void chooseCity() {
        // The current selection lets the chooser start from it; the chosen city comes back through
        // onActivityResult.
        startActivityForResult(ChooseCityActivity.generateIntent(this, selectedLocation),
                REQUEST_CHOOSE_CITY);
    }

    @OnClick(R.id.layout_dob) public void setDateOfBirth() {
        // Clears any error left on the date label before the picker reopens.
        tvDate.setError(null);
        int[] splitDate;
        // While the label reads "Date" the picker opens on today; otherwise it opens on the stored
        // date.
        if (tvDate.getText().equals("Date")) {
            splitDate = DateUtil.getDateSplitNow();
        } else {
            splitDate = DateUtil.getDateSplit(date);
        }

        // DatePickerDialog takes year, month, day, so the split array is passed in reverse order;
        // the month stays zero-based for mergeDate and gets +1 only in the label.
        DatePickerDialog datePickerDialog =
                new DatePickerDialog(EditProfileActivity.this, R.style.DatePickerTheme,
                        (view, year, monthOfYear, dayOfMonth) -> {
                            date = DateUtil.mergeDate(dayOfMonth, monthOfYear, year);
                            tvDate.setText(
                                    String.format("%d/%d/%d", dayOfMonth, monthOfYear + 1, year));
                        }, splitDate[2], splitDate[1], splitDate[0]);
        datePickerDialog.setTitle(AndroidUtilities.getString(R.string.edit_profile_set_dob));
        // Caps the picker at the current moment, so no future birth date can be picked.
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.show();
    }

    @OnClick(R.id.bt_save) public void saveProfile() {
        String name = etName.getText().toString().trim();
        String city = location.getText().toString().trim();

        // Only one error shows per tap, with the name check ahead of the city check, and rows that
        // are not visible are skipped.
        if (layoutName.getVisibility() == View.VISIBLE && name.isEmpty()) {
            etName.setError(AndroidUtilities.getString(R.string.edit_profile_insert_name));
        } else if (layoutLocation.getVisibility() == View.VISIBLE && city.isEmpty()) {
            location.setError(AndroidUtilities.getString(R.string.edit_profile_insert_location));
        } else {
            // Gender is sent as the male button's state, so false stands for female.
            showLoading();
            // timestamp() runs before doOnNext so the cache stores the timestamped wrapper; map
            // then unwraps it for the subscriber. The request ends at the latest when this activity
            // is destroyed.
            QonsumerApi.getInstance()
                    .updateProfile(name, selectedLocation, date, male.isChecked())
                    .compose(BenihScheduler.<AccountInfo>pluck().applySchedulers(BenihScheduler.Type.IO))
                    .compose(this.<AccountInfo>bindUntilEvent(ActivityEvent.DESTROY))
                    .timestamp()
                    .doOnNext(accountInfoTimestamped -> CacheManager.getInstance()
                            .saveProfile(accountInfoTimestamped))
                    .map(timestamped -> timestamped.getValue())
                    .subscribe(accountInfo -> {
                        Toast.makeText(
                                this,
                                AndroidUtilities.getString(R.string.edit_profile_updated),
                                Toast.LENGTH_SHORT
                        ).show();
                        // Subscribers on the default EventBus receive the account the server
                        // returned.
                        EventBus.getDefault().post(new ProfileUpdatedEvent(accountInfo));
                        finish();
                        dismissLoading();
                    }, throwable -> {
                        // On failure the form stays open with its input, so the user can tap save
                        // again.
                        throwable.printStackTrace();
                        showError(throwable.getMessage());
                        dismissLoading();
                    });
        }
    }

    public void showError(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
        // The dialog is created once and reused on later saves.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(
                    AndroidUtilities.getString(R.string.edit_profile_please_wait));
        }
        progressDialog.show();
    }

    public void dismissLoading() {
        // Relies on showLoading having run first, because progressDialog is only assigned there.
        progressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Dismisses a dialog that is still showing, so it is not left attached to the window of a
        // destroyed activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the city chooser replaces selectedLocation and the label; a
        // cancelled chooser keeps the previous city.
        if (requestCode == REQUEST_CHOOSE_CITY && resultCode == Activity.RESULT_OK) {
            selectedLocation = data.getParcelableExtra(ChooseCityActivity.KEY_SELECTED_CITY);
            location.setText(selectedLocation.getName());
        }
    }
}
