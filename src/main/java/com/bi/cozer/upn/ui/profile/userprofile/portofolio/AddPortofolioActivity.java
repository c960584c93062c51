/*
 * Collects a new portfolio entry from a form and sends it to the server. onCreate binds the views,
 * adds a lower-casing filter to the link field and wires the listeners. Pressing save checks the
 * network connection, runs validateData, shows a loading indicator and turns the switch states
 * into "1"/"0" strings. It then passes every field to UserPresenter.postPortofolio as text. The
 * loading indicator is dismissed when the request terminates, whatever its outcome.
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
import com.bi.cozer.upn.presenter.UserPresenter;
import com.bi.cozer.upn.util.Utils;

public class AddPortofolioActivity extends BaseActivities {

    @BindView(R.id.tvSimpan)
    TextView tvSimpan;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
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
    @BindView(R.id.swPublic)
    Switch swPublic;
    @BindView(R.id.ivClose)
    ImageView ivClose;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_portofolio);
        // Has to run after setContentView so the ids resolve in the inflated layout, and before
        // the two helpers below, which use the bound fields.
        ButterKnife.bind(this);
        setLowerCaseLinkTerkait();
        initOnClickView();
    }

    // Turns every typed character of the link into lower case
    private void setLowerCaseLinkTerkait() {
        // Subclasses AllCaps only to reuse an InputFilter type; filter is overridden, so no
        // upper-casing happens.
        etLinkTerkait.setFilters(new InputFilter[]{new InputFilter.AllCaps() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String lower = source.subSequence(start, end).toString().toLowerCase();
                // Returning null tells the TextView to keep the typed text as it is, used when it
                // is already lower case; otherwise the lower-cased copy replaces it, so typing
                // "Http" stores "http".
                return lower.contentEquals(source.subSequence(start, end)) ? null : lower;
            }
        }});
    }

    private void initOnClickView() {
        swUntilNow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The end year is cleared on every switch change, so an old value never lingers;
                // while the switch is on the field is disabled and validateData skips it.
                etEndWork.setText("");
                etEndWork.setEnabled(!isChecked);
            }
        });

        ivClose.setOnClickListener(v -> {
            onBackPressed();
        });
        tvSimpan.setOnClickListener(v -> {
            // Validation and sending happen only when connected; otherwise a dialog is shown and
            // nothing is sent.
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
                    // When the switch is off, validateData has just parsed this same text into a
                    // year from 1945 to 2018, so parseInt does not throw here; when it is on, 2018
                    // is sent as the end year.
                    if (!swUntilNow.isChecked()) {
                        graduated = Integer.parseInt(etEndWork.getText().toString());
                    } else {
                        graduated = 2018;
                    }
                    // Arguments in order: project name, link, description, start year, end year,
                    // until-now flag ("1" or "0") and public flag.
                    UserPresenter
                            .postPortofolio(etNamaProyek.getText().toString(),
                                    etLinkTerkait.getText().toString(),
                                    etDescription.getText().toString(),
                                    etStartWork.getText().toString(),
                                    graduated + "",
                                    (swUntilNow.isChecked() ? 1 : 0) + "",
                                    isPublic)
                            .doOnTerminate(() -> runOnUiThread(()
                                    -> dismissLoading()))
                            .subscribe(response -> runOnUiThread(() -> {
                                        // Only a successful response shows the server message and
                                        // closes the screen. On error the stack trace is printed,
                                        // a message is shown and the form stays open.
                                        showToast(response.getMessage());
                                        finish();
                                    }),
                                    throwable -> {
                                        throwable.printStackTrace();
                                        runOnUiThread(() -> showToast("Portofolio gagal disimpan, silakan coba lagi"));
                                    });
                }
            } else {
                Utils.showMessageDialog(this, "Connection Problem. Please check your network connection");
            }
        });
    }

    /**
     * Checks the fields in a fixed order and stops at the first problem, showing one dialog for it
     * and returning false. Name, start year, link and description must be non-empty; true is
     * returned only after every later check also passes.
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
                // A year must parse as an int from 1945 to 2018 inclusive: "2018" passes, "2019"
                // and "1944" fail, and "20a8" throws NumberFormatException and gets the same
                // message.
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
            // The end year is required and range-checked only while the until-now switch is off.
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
