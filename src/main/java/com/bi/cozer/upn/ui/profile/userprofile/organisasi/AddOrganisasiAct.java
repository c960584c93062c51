/*
 * Collects one organisation record (name, role, start and end year, description and public flag)
 * and posts it. onCreate loads the known organisations, which feed both the name field's drop-down
 * and the id lookup on save. Picking a drop-down item stores its id. On save that id is sent only
 * if it still matches the typed name; otherwise an empty id goes with the free-text name. Years
 * must fall between 1945 and 2018, and "until now" stands for 2018.
 */
package com.bi.cozer.upn.ui.profile.userprofile.organisasi;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.widget.ArrayAdapter;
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
import com.bi.cozer.upn.model.response.user.organisasi.OrganisasiBody;
import com.bi.cozer.upn.model.response.user.organisasi.OrganizationData;
import com.bi.cozer.upn.presenter.DirektoriPresenter;
import com.bi.cozer.upn.presenter.UserPresenter;
import com.bi.cozer.upn.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class AddOrganisasiAct extends BaseActivities {

    /**
     * Filled by getOrganizationData. If that load fails the list stays empty, so the drop-down has
     * no items and every save carries an empty id.
     */
    List<OrganizationData> organizationDataList = new ArrayList<>();
    OrganisasiBody organisasiBody;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvSimpan)
    TextView tvSimpan;
    @BindView(R.id.swPublic)
    Switch swPublic;
    @BindView(R.id.etOrganizationName)
    AutoCompleteTextView etOrganizationName;
    @BindView(R.id.etRole)
    EditText etRole;
    @BindView(R.id.etStartOrganization)
    EditText etStartOrganization;
    @BindView(R.id.etDescription)
    EditText etDescription;
    @BindView(R.id.swUntilNow)
    Switch swUntilNow;
    @BindView(R.id.etEndOrganization)
    EditText etEndOrganization;

    /**
     * Holds the id of the last drop-down pick as a string, or "" if nothing was picked.
     */
    String organizationId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_organisasi);
        ButterKnife.bind(this);

        getOrganizationData();
        initOnClickView();
    }

    private void initOnClickView() {
        swUntilNow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //tahun selesai dikosongkan dan dinonaktifkan jika sampai sekarang
                etEndOrganization.setText("");
                // Turning the switch on empties and disables the end-year field. Turning it off
                // enables the field again, still empty.
                etEndOrganization.setEnabled(!isChecked);
            }
        });

        ivClose.setOnClickListener(v -> onBackPressed());
        tvSimpan.setOnClickListener(v -> {
            if (!isNetworkConnected()) {
                Utils.showMessageDialog(this, "Connection Problem. Please check your network connection");
            } else {
                if (validateData()) {
                    String isPublic = "0";
                    if (swPublic.isChecked()) {
                        isPublic = "1";
                    }
                    String selectedId = "";
                    // Example: picking a name with id 7 sets organizationId to "7". If the field
                    // still shows that name, selectedId becomes "7". If the user then edits the
                    // text, no entry matches both checks and selectedId stays "".
                    for (OrganizationData data : organizationDataList) {
                        if (organizationId.equals(data.getId() + "")
                                && etOrganizationName.getText().toString().equals(data.getOrganization_name())) {
                            selectedId = organizationId;
                            break;
                        }
                    }
                    // validateData has already parsed both years, so these parseInt calls get
                    // numeric text. With "until now" on, the end year is 2018 and the empty end
                    // field is never parsed.
                    organisasiBody = new OrganisasiBody(etOrganizationName.getText().toString(), selectedId,
                            etRole.getText().toString(), "1",
                            "1", isPublic,
                            Integer.parseInt(etStartOrganization.getText().toString()),
                            swUntilNow.isChecked() == true ? 2018 : Integer.parseInt(etEndOrganization.getText().toString()),
                            etDescription.getText().toString());

                    // The loading indicator appears only after validation passes, and
                    // doOnTerminate hides it after both success and error. A successful save
                    // closes the screen.
                    showLoading();
                    UserPresenter.postOrganization(organisasiBody)
                            .doOnTerminate(() -> runOnUiThread(this::dismissLoading))
                            .subscribe(response -> runOnUiThread(() -> {
                                showToast(response.getMessage());
                                finish();
                            }), throwable -> {
                                throwable.printStackTrace();
                                runOnUiThread(() -> Utils.showMessageDialog(this, "Gagal menyimpan data organisasi"));
                            });
                }
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure, each with its own dialog: name, role,
     * start present, start in range, then (unless "until now" is on) end present and in range, and
     * last that the start is not after the end.
     */
    private boolean validateData() {
        if (etOrganizationName.getText().toString().isEmpty()) {
            Utils.showMessageDialog(this, "Nama organisasi wajib diisi");
            return false;
        } else if (etRole.getText().toString().isEmpty()) {
            Utils.showMessageDialog(this, "Berperan sebagai wajib diisi");
            return false;
        } else if (etStartOrganization.getText().toString().isEmpty()) {
            Utils.showMessageDialog(this, "Tahun mulai berorganisasi wajib diisi");
            return false;
        } else if (!validateYear(etStartOrganization.getText().toString())) {
            Utils.showMessageDialog(this, "Tahun mulai tidak sesuai");
            return false;
        } else if (swUntilNow.isChecked() != true) {
            if (etEndOrganization.getText().toString().isEmpty()) {
                Utils.showMessageDialog(this, "Tahun selesai wajib diisi");
                return false;
            } else {
                try {
                    int tahun = Integer.parseInt(swUntilNow.isChecked() == true ? "2018" : etEndOrganization.getText().toString());
                    // Example: an end year of 2020 or 1900 is rejected. Text such as "20a0" throws
                    // NumberFormatException and gets the same message.
                    if (tahun > 2018 || tahun < 1945) {
                        Utils.showMessageDialog(this, "Tahun selesai tidak sesuai");
                        return false;
                    }
                } catch (NumberFormatException nfe) {
                    nfe.printStackTrace();
                    Utils.showMessageDialog(this, "Tahun selesai tidak sesuai");
                    return false;
                }
            }
        }

        // With "until now" on, this compares the start with 2018, which the earlier range check
        // already allows. Otherwise a start of 2010 with an end of 2005 fails here.
        if (!validateOutYear(etStartOrganization.getText().toString(),
                swUntilNow.isChecked() == true ? "2018" : etEndOrganization.getText().toString())) {
            Utils.showMessageDialog(this, "Tahun mulai tidak boleh lebih dari tahun selesai");
            return false;
        }

        return  true;
    }

    /**
     * Returns true only when both strings parse and yearIn is not greater than yearOut. Equal
     * years pass, and unparseable input returns false.
     */
    private boolean validateOutYear(String yearIn, String yearOut) {
        try {
            int tahunMasuk = Integer.parseInt(yearIn);
            int tahunKeluar = Integer.parseInt(yearOut);
            if (tahunMasuk <= tahunKeluar) {
                return true;
            }
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
        }

        return false;
    }

    /**
     * Accepts years from 1945 to 2018 inclusive. Empty or non-numeric text returns false after the
     * exception is printed.
     */
    private boolean validateYear(String year) {
        try {
            int tahun = Integer.parseInt(year);
            if (tahun > 2018 || tahun < 1945) {
                return false;
            }

            return true;
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
        }

        return false;
    }

    public void prepareOrganization() {
        List<String> items = new ArrayList<>();
        for (OrganizationData data : organizationDataList) {
            items.add(data.getOrganization_name());
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items);

        etOrganizationName.setAdapter(adapter);
        // With a threshold of 1, suggestions appear after one typed character. Touching the field
        // also opens the full list and hides the keyboard and cursor. Returning false lets the
        // touch go on to the view.
        etOrganizationName.setThreshold(1);
        etOrganizationName.setOnTouchListener((view, motionEvent) -> {
            hideSoftKeyboard();
            etOrganizationName.setCursorVisible(false);
            etOrganizationName.showDropDown();

            return false;
        });

        etOrganizationName.setOnItemClickListener((adapterView, view, i, l) -> {
            etOrganizationName.setError(null);

            // The id is looked up by the displayed name, so if two organisations share a name, the
            // first one in the list wins.
            for (OrganizationData data : organizationDataList) {
                if (adapterView.getItemAtPosition(i).toString().equals(data.getOrganization_name())) {
                    organizationId = data.getId() + "";
                    break;
                }
            }

            hideSoftKeyboard();
        });
    }

    private void getOrganizationData() {
        DirektoriPresenter.getOrganizationData()
                .doOnTerminate(() -> runOnUiThread(() -> {
                }))
                .subscribe(response -> runOnUiThread(() -> {
                    // Results are added to the list and then turned into the drop-down. A failed
                    // load is only printed.
                    organizationDataList.addAll(response.getData());

                    prepareOrganization();
                }), Throwable::printStackTrace);
    }
}
