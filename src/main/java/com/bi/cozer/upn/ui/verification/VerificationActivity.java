/*
 * Lets a user confirm their profile details. The form is prefilled from the stored profile,
 * checked field by field, then sent to the verification endpoint, after which a success or failure
 * screen opens. The user field holds the stored profile. It supplies the ids in the request,
 * decides whether the graduation year is required, and gives the picker its starting birth date.
 * The birth date is chosen from a dialog and written as yyyy-MM-dd, the same layout dobPick reads
 * back.
 */
package com.bi.cozer.upn.ui.verification;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseActivities;
import com.bi.cozer.upn.model.response.user.UserProfile;
import com.bi.cozer.upn.persistence.Preferences;
import com.bi.cozer.upn.presenter.VerificationPresenter;
import com.bi.cozer.upn.ui.connection.VerifyBody;
import com.bi.cozer.upn.util.ErrorHandler;
import com.bi.cozer.upn.util.RxUtils;
import com.bi.cozer.upn.util.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class VerificationActivity extends BaseActivities {

  @BindView(R.id.etName) EditText etName;
  @BindView(R.id.etFakultas) EditText etFakultas;
  @BindView(R.id.etJurusan) EditText etJurusan;
  @BindView(R.id.etTahunMasuk) EditText etTahunMasuk;
  @BindView(R.id.etTahunSelesai) EditText etTahunSelesai;
  @BindView(R.id.etNIM) EditText etNIM;
  @BindView(R.id.etTanggalLahir) EditText etTanggalLahir;
  @BindView(R.id.etAlamatEmail) EditText etAlamatEmail;
  @BindView(R.id.btnValidation) Button btnValidation;

  UserProfile user;

  /**
   * Locale.US keeps the digits ASCII whatever the device language is.
   */
  SimpleDateFormat dateFormatter;
  /**
   * Holds the date from when initData ran; the picker opens on it unless a stored birth date
   * overrides it.
   */
  private Calendar newCalendar;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_new_verification);
    ButterKnife.bind(this);
    initOnClickView();
    initData();
  }

  private void initData() {
    newCalendar = Calendar.getInstance();
    dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    // Keeps user non-null if reading the stored profile throws; the form then fills from the empty
    // profile.
    user = new UserProfile();
    try {
      user = Preferences.getUserProfile();
    } catch (Exception e) {
      e.printStackTrace();
    }

    etName.setText(user.getName());
    etJurusan.setText(user.getMajor());
    etFakultas.setText(user.getFaculty());
    etAlamatEmail.setText(user.getEmail());
    etTahunMasuk.setText(user.getYear_entry());
    etTahunSelesai.setText(user.getYear_graduated());
    etTanggalLahir.setText(user.getDate_of_birth());
    etNIM.setText(user.getNim());
  }

  private void initOnClickView() {
    btnValidation.setOnClickListener(v -> {
      // Nothing is sent while a required field is empty; validateErrorMessage has already shown
      // which one.
      if (validateErrorMessage()) {
        this.showLoading();
        // The body carries only the id, name, major, university id (turned into a string by
        // concatenation), entry year and birth date. Faculty, graduation year, NIM and email are
        // checked but not sent.
        VerificationPresenter.verifyUser(new VerifyBody(user.getId(), etName.getText().toString(),
                etJurusan.getText().toString(), user.getUniversity_id() + "", etTahunMasuk.getText().toString(), etTanggalLahir.getText().toString()))
                .doOnTerminate(()-> runOnUiThread(()-> this.dismissLoading()))
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> runOnUiThread(() -> {
                  // Code 200 opens the success screen and any other code opens the failure screen;
                  // the server's message is toasted either way.
                  if (response.getCode() == 200) {
                    Intent i = new Intent(this, VerificationSuccessActivity.class);
                    startActivity(i);
                  } else {
                    Intent i = new Intent(this, VerificationFailedActivity.class);
                    startActivity(i);
                  }
                  showToast(response.getMessage());
                }), throwable -> {
                  throwable.printStackTrace();
                  showToast(ErrorHandler.handleError(throwable));
                  Intent i = new Intent(this, VerificationFailedActivity.class);
                  startActivity(i);
                });
      }
    });
    // Tapping the field opens the date picker rather than relying on typing.
    etTanggalLahir.setOnClickListener(v -> {
      dobPick();
    });
  }

  void dobPick() {
    Date date = new Date();
    Calendar cal = Calendar.getInstance();
    cal.setTime(date);
    DatePickerDialog birthDayDatePicker;
    Utils.hideSoftKeyboard(this);
    birthDayDatePicker =
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
          @Override
          public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            Calendar newDate = Calendar.getInstance();
            // The picker's month is zero-based, as Calendar.set expects, so no shift is needed
            // here.
            newDate.set(year, monthOfYear, dayOfMonth);
            etTanggalLahir.setText(dateFormatter.format(newDate.getTime()) + "");
            Utils.hideSoftKeyboard(VerificationActivity.this);
          }
        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH),
            newCalendar.get(Calendar.DAY_OF_MONTH));
    // latest selectable birth date is 15 years ago
    cal.add(Calendar.YEAR, -15);
    // Subtracting 15 years from today's date sets the latest day the picker allows.
    birthDayDatePicker.getDatePicker().setMaxDate(cal.getTime().getTime());

    // A stored birth date moves the picker's start to it. Fixed positions of yyyy-MM-dd are read:
    // characters 0–3 give the year, 5–6 the month and 8–9 the day. A month of "07" becomes 6 for
    // the picker.
    if (user.getDate_of_birth() != null && !user.getDate_of_birth().isEmpty()) {
      String dateOfBirth = user.getDate_of_birth();
      try {
        int year = Integer.parseInt(dateOfBirth.substring(0, 4));
        int month = Integer.parseInt(dateOfBirth.substring(5, 7));
        int day = Integer.parseInt(dateOfBirth.substring(8, 10));
        // the picker takes a zero-based month
        birthDayDatePicker.updateDate(year, month - 1, day);
      } catch (NumberFormatException e) {
        // A non-numeric part is logged and the picker keeps its starting date.
        e.printStackTrace();
      }
    }
    birthDayDatePicker.show();
  }

  private boolean validateErrorMessage() {
    // Fields are checked top to bottom; the first empty one shows its message, and the result
    // stays false.
    boolean result = false;
    if (!etName.getText().toString().isEmpty()) {
      if (!etFakultas.getText().toString().isEmpty()) {
        if (!etJurusan.getText().toString().isEmpty()) {
          if (!etTahunMasuk.getText().toString().isEmpty()) {
            // The graduation year is required only when the stored profile already has one; with
            // an empty stored year, a blank field passes.
            if (TextUtils.isEmpty(user.getYear_graduated())
                || !etTahunSelesai.getText().toString().isEmpty()) {
              if (!etNIM.getText().toString().isEmpty()) {
                if (!etTanggalLahir.getText().toString().isEmpty()) {
                  if (!etAlamatEmail.getText().toString().isEmpty()) {
                    result = true;
                  } else {
                    Utils.showMessageDialog(this, "Email wajib diisi");
                  }
                } else {
                  Utils.showMessageDialog(this, "Tanggal Lahir wajib diisi");
                }
              } else {
                Utils.showMessageDialog(this, "NIM wajib diisi");
              }
            } else {
              Utils.showMessageDialog(this, "Tahun Selesai wajib diisi");
            }
          } else {
            Utils.showMessageDialog(this, "Tahun Masuk wajib diisi");
          }
        } else {
          Utils.showMessageDialog(this, "Jurusan wajib diisi");
        }
      } else {
        Utils.showMessageDialog(this, "Fakultas wajib diisi");
      }
    } else {
      Utils.showMessageDialog(this, "Nama Lengkap wajib diisi");
    }
    return result;
  }
}
