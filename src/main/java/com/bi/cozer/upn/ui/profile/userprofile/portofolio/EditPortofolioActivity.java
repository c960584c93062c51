/*
 * Loads an existing portfolio entry into the add-portfolio form, lets the user change it and sends
 * the changes. onCreate reads a Portofolio from the intent extra "portofolio", sets up the link
 * filter and listeners, and only then fills the fields. Saving uses the same network check,
 * validation and value conversion as adding. It calls UserPresenter.editPortofolio with the
 * entry's id placed before the form values.
 */
package com.bi.cozer.upn.ui.profile.userprofile.portofolio;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseActivities;
import com.bi.cozer.upn.model.response.user.portofolio.Portofolio;
import com.bi.cozer.upn.presenter.UserPresenter;
import com.bi.cozer.upn.util.Utils;

public class EditPortofolioActivity extends BaseActivities {
    @BindView(R.id.tvSimpan)
    TextView tvSimpan;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.swPublic)
    Switch swPublic;
    @BindView(R.id.etNamaProyek)
    EditText etNamaProyek;
    @BindView(R.id.etStartWork)
    EditText etStartWork;
    @BindView(R.id.etEndWork)
    EditText etEndWork;
    @BindView(R.id.swUntilNow)
    Switch swUntilNow;
    @BindView(R.id.etLinkTerkait)
    AutoCompleteTextView etLinkTerkait;
    @BindView(R.id.etDescription)
    EditText etDescription;
    @BindView(R.id.ivClose)
    ImageView ivClose;

    /**
     * Set once in onCreate from the intent; initData and the save handler read it without a null
     * check, so the screen needs the "portofolio" extra to start.
     */
    Portofolio portofolio;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the add screen's layout, so the same ids are bound.
        setContentView(R.layout.activity_add_portofolio);
        ButterKnife.bind(this);
        portofolio = getIntent().getParcelableExtra("portofolio");
        setLowerCaseLinkTerkait();
        initOnClickView();
        // initData runs last on purpose: setText on the link passes through the lower-case filter,
        // and setChecked(true) fires the until-now listener, which clears and disables the end
        // year field.
        initData();
    }

    // Turns every typed character of the link into lower case
    private void setLowerCaseLinkTerkait() {
        // AllCaps is only the base type here; the overridden filter lower-cases instead.
        etLinkTerkait.setFilters(new InputFilter[]{new InputFilter.AllCaps() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String lower = source.subSequence(start, end).toString().toLowerCase();
                // A null return keeps the input unchanged; otherwise the lower-cased copy is used,
                // so "WWW" becomes "www".
                return lower.contentEquals(source.subSequence(start, end)) ? null : lower;
            }
        }});
    }

    /**
     * is_current of 1 turns the until-now switch on and leaves the end year empty; any other value
     * fills the end year from end_date instead. The public switch is on only when
     * is_allowed_to_public is 1.
     */
    private void initData(){
        etNamaProyek.setText(portofolio.getProject_name());
        etStartWork.setText(portofolio.getStart_date());
        if (portofolio.getIs_current() == 1) {
            swUntilNow.setChecked(true);
        } else {
            etEndWork.setText(portofolio.getEnd_date());
        }
        swPublic.setChecked(portofolio.getIs_allowed_to_public() == 1);
        etLinkTerkait.setText(portofolio.getLink());
        etDescription.setText(portofolio.getDescription());
    }

    private void initOnClickView() {
        swUntilNow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Clearing on every change means switching on and off again loses the loaded end
                // year, and it must be typed again.
                etEndWork.setText("");
                etEndWork.setEnabled(!isChecked);
            }
        });

        ivClose.setOnClickListener(v -> {
            onBackPressed();
        });
        tvSimpan.setOnClickListener(v -> {
            // With no connection a dialog is shown and validateData is not reached.
            if (isNetworkConnected()) {
                if (validateData()) {
                    showLoading();
                    String isPublic;
                    if (swPublic.isChecked()) {
                        isPublic = "1";
                    } else {
                        isPublic = "0";
                    }
                    int graduated;
                    // The end year was already parsed and range-checked by validateData when the
                    // switch is off; with the switch on, 2018 is sent.
                    if (!swUntilNow.isChecked()) {
                        graduated = Integer.parseInt(etEndWork.getText().toString());
                    } else {
                        graduated = 2018;
                    }
                    // The loading indicator is dismissed on success and on error. On success the
                    // server message is shown and the screen closes; on error the stack trace is
                    // printed and a message dialog is shown.
                    UserPresenter
                            .editPortofolio(portofolio.getId(),
                                    etNamaProyek.getText().toString(),
                                    etLinkTerkait.getText().toString(),
                                    etDescription.getText().toString(),
                                    etStartWork.getText().toString(),
                                    graduated + "",
                                    (swUntilNow.isChecked() ? 1 : 0) + "",
                                    isPublic)
                            .doOnTerminate(() -> runOnUiThread(()
                                    -> dismissLoading()))
                            .subscribe(response -> runOnUiThread(() -> {
                                        showToast(response.getMessage());
                                        finish();
                                    }),
                                    throwable -> {
                                        throwable.printStackTrace();
                                        runOnUiThread(() -> Utils.showMessageDialog(this, "Gagal menyimpan portofolio. Silakan coba lagi"));
                                    });
                }
            } else {
                Utils.showMessageDialog(this, "Connection Problem. Please check your network connection");
            }
        });
    }

    /**
     * Runs the checks in order and stops at the first failure with one dialog, returning false.
     * Name, start year, link and description must be non-empty; the start year, and the end year
     * while until-now is off, must be whole numbers from 1945 to 2018.
     */
    private boolean validateData() {
        boolean valid = false;
        if (etNamaProyek.getText().toString().isEmpty()) {
            Utils.showMessageDialog(this, "Nama Proyek wajib diisi");
        } else if (etStartWork.getText().toString().isEmpty()) {
            Utils.showMessageDialog(this, "Tahun Mulai Proyek wajib diisi");
        } else if (etLinkTerkait.getText().toString().isEmpty()) {
            Utils.showMessageDialog(this, "Link Terkait wajib diisi");
        } else if (etDescription.getText().toString().isEmpty()) {
            Utils.showMessageDialog(this, "Deskripsi wajib diisi");
        } else {
            try {
                // For example "1999" passes, "2020" is out of range, and "" cannot reach here
                // because the emptiness check above catches it first.
                int tahun = Integer.parseInt(etStartWork.getText().toString());
                if (tahun > 2018 || tahun < 1945) {
                    Utils.showMessageDialog(this, "Tahun mulai proyek tidak sesuai");
                    return valid;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                Utils.showMessageDialog(this, "Tahun mulai proyek tidak sesuai");
                return valid;
            }
            // With the switch on, the end year field is disabled and empty, so it is not checked.
            if (!swUntilNow.isChecked()) {
                if (etEndWork.getText().toString().isEmpty()) {
                    Utils.showMessageDialog(this, "Tahun selesai proyek wajib diisi");
                    return valid;
                } else {
                    try {
                        int tahun = Integer.parseInt(etEndWork.getText().toString());
                        if (tahun > 2018 || tahun < 1945) {
                            Utils.showMessageDialog(this, "Tahun selesai proyek tidak sesuai");
                            return valid;
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        Utils.showMessageDialog(this, "Tahun selesai proyek tidak sesuai");
                        return valid;
                    }
                }
            }
            valid = true;
        }
        return valid;
    }
}
