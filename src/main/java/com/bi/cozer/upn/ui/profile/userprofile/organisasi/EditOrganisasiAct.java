/*
 * Lets the user edit one organization entry from their profile. The entry comes in as a Parcelable
 * intent extra, fills the form, and on save is checked, packed into an OrganisasiBody and sent
 * through UserPresenter.editOrganization; the screen closes on success. onCreate also requests the
 * organization directory from DirektoriPresenter, and when that response arrives the name field
 * becomes an autocomplete list. Results from both requests are moved onto the UI thread with
 * runOnUiThread before they touch views.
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
import com.bi.cozer.upn.model.response.user.organisasi.Organization;
import com.bi.cozer.upn.model.response.user.organisasi.OrganizationData;
import com.bi.cozer.upn.presenter.DirektoriPresenter;
import com.bi.cozer.upn.presenter.UserPresenter;
import com.bi.cozer.upn.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class EditOrganisasiAct extends BaseActivities {

    @BindView(R.id.swPublic) Switch swPublic;
    @BindView(R.id.etOrganizationName) AutoCompleteTextView etOrganizationName;
    @BindView(R.id.etRole) EditText etRole;
    @BindView(R.id.etStartOrganization) EditText etStartOrganization;
    @BindView(R.id.etEndOrganization) EditText etEndOrganization;
    @BindView(R.id.etDescription) EditText etDescription;
    @BindView(R.id.ivClose) ImageView ivClose;
    @BindView(R.id.tvSimpan) TextView tvSimpan;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.swUntilNow) Switch swUntilNow;

    /**
     * Filled from getOrganizationData's response. prepareOrganization builds the dropdown from it,
     * and the item-click handler looks names up in it.
     */
    List<OrganizationData> organizationDataList = new ArrayList<>();
    /**
     * Set to the id of the directory entry whose name matches the picked dropdown item. It stays
     * empty until an item is picked.
     */
    String organizationId = "";
    /**
     * The entry being edited, read from the intent in initView. Its uuid addresses the save
     * request.
     */
    Organization organization;
    OrganisasiBody organisasiBody;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_organisasi);
        // Binding must come before the calls below, since each of them touches the bound view
        // fields.
        ButterKnife.bind(this);

        getOrganizationData();
        initView();
        initOnClickView();
    }

    private void initView() {
        // Turning "until now" on clears and disables the end-year field. Turning it off clears the
        // field again and re-enables it, so the user must type a year again.
        swUntilNow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                etEndOrganization.setText("");
                etEndOrganization.setEnabled(!isChecked);
            }
        });

        // Expects the caller to put an Organization extra keyed by its simple class name. Without
        // that extra, the next line throws a NullPointerException.
        organization = getIntent().getParcelableExtra(Organization.class.getSimpleName());

        // Any nonzero flag counts as public. On save the switch is written back as "1" or "0".
        swPublic.setChecked((organization.getIs_allowed_to_public() != 0));
        etOrganizationName.setText(organization.getOrganization_name());
        etRole.setText(organization.getAs_role());
        etStartOrganization.setText(organization.getStart_date());
        etEndOrganization.setText(organization.getEnd_date());
        etDescription.setText(organization.getDescription());
    }

    private void initOnClickView() {
        ivClose.setOnClickListener(view -> onBackPressed());

        tvSimpan.setOnClickListener(v -> {
            // With no network only the dialog is shown; nothing is validated or sent.
            if (!isNetworkConnected()) {
                Utils.showMessageDialog(EditOrganisasiAct.this, "Connection Problem. Please check your network connection");
            }
            else {
                if (validateData()) {
                    String isPublic;

                    if (swPublic.isChecked())
                        isPublic = "1";
                    else
                        isPublic = "0";

                    // 2018 stands in for the end year when "until now" is on
                    organisasiBody = new OrganisasiBody(
                            etOrganizationName.getText().toString(),
                            "",
                            etRole.getText().toString(),
                            "1",
                            "1",
                            isPublic,
                            Integer.parseInt(etStartOrganization.getText().toString()),
                            swUntilNow.isChecked() ? 2018 : Integer.parseInt(etEndOrganization.getText().toString()),
                            etDescription.getText().toString()
                    );

                    // doOnTerminate runs on both success and error, so the indicator is always
                    // dismissed. Errors are printed and shown in a dialog, and the screen stays open.
                    showLoading();

                    // On success the server's message is shown as a toast and finish closes the
                    // editor.
                    UserPresenter.editOrganization("" + organization.getUuid(), organisasiBody)
                            .doOnTerminate(() -> runOnUiThread(() -> dismissLoading()))
                            .subscribe(response -> runOnUiThread(() -> {
                                showToast(response.getMessage());
                                finish();
                            }), throwable -> {
                                throwable.printStackTrace();
                                runOnUiThread(() -> Utils.showMessageDialog(EditOrganisasiAct.this, "Gagal menyimpan data organisasi"));
                            });
                }
            }
        });
    }

    /**
     * Checks the fields in order and stops at the first failure, showing one dialog for it. Name,
     * role and start year must be non-empty. When "until now" is off, the end year must be
     * present, parse as an integer in 1945..2018 inclusive, and be no earlier than the start year.
     * For example, start 2015 with end 2012 fails the last check. When "until now" is on, the
     * start year is compared against 2018 instead. A true result means the start year parsed, so
     * the parseInt calls in the save handler cannot throw.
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
        } else if (!swUntilNow.isChecked()) {
            if (etEndOrganization.getText().toString().isEmpty()) {
                Utils.showMessageDialog(this, "Tahun selesai wajib diisi");
                return false;
            } else {
                try {
                    int tahun = Integer.parseInt(swUntilNow.isChecked() ? "2018" : etEndOrganization.getText().toString());
                    if (tahun > 2018 || tahun < 1945) {
                        Utils.showMessageDialog(this, "Tahun selesai tidak sesuai");
                        return false;
                    } else {
                        // A start year that is not a number also makes validateOutYear return
                        // false, so it gets this same message.
                        if (!validateOutYear(etStartOrganization.getText().toString(), swUntilNow.isChecked() ? "2018" : etEndOrganization.getText().toString())) {
                            Utils.showMessageDialog(this, "Tahun mulai tidak boleh lebih dari tahun selesai");
                            return false;
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    Utils.showMessageDialog(this, "Tahun selesai tidak sesuai");
                    return false;
                }
            }
            return true;
        } else {
            // Here the end year is 2018, so any later start year, such as 2020, is rejected.
            if (!validateOutYear(etStartOrganization.getText().toString(), swUntilNow.isChecked() ? "2018" : etEndOrganization.getText().toString())) {
                Utils.showMessageDialog(this, "Tahun mulai tidak boleh lebih dari tahun selesai");
                return false;
            }
            else return true;
        }
    }

    /**
     * Returns true only when both strings parse and yearIn is not after yearOut. Equal years pass:
     * 2010 and 2010 gives true. Any parse failure falls through to false.
     */
    private boolean validateOutYear(String yearIn, String yearOut) {
        try {
            int tahunMasuk = Integer.parseInt(yearIn);
            int tahunKeluar = Integer.parseInt(yearOut);
            if (tahunMasuk > tahunKeluar) {
                return false;
            }
            else return true;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Applies the same inclusive 1945..2018 range test as the inline end-year check in
     * validateData. Non-numeric input returns false.
     */
    private boolean validateYear(String year) {
        try {
            int tahun = Integer.parseInt(year);
            if (tahun > 2018 || tahun < 1945) {
                return false;
            }
            else {
                return true;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Builds the dropdown from the directory names in list order. setThreshold(1) lets suggestions
     * appear after one typed character.
     */
    public void prepareOrganization() {
        List<String> items = new ArrayList<>();
        for (OrganizationData data : organizationDataList) {
            items.add(data.getOrganization_name());
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items);
        etOrganizationName.setAdapter(adapter);
        etOrganizationName.setThreshold(1);
        // Touching the field hides the keyboard and the cursor and opens the full list. Returning
        // false lets the touch still reach the view's normal handling.
        etOrganizationName.setOnTouchListener((view, motionEvent) -> {
            hideSoftKeyboard();
            etOrganizationName.setCursorVisible(false);
            etOrganizationName.showDropDown();
            return false;
        });

        etOrganizationName.setOnItemClickListener((adapterView, view, i, l) -> {
            etOrganizationName.setError(null);
            // Matches by name text, so when names repeat, the first matching entry in the list
            // supplies the id.
            for (OrganizationData data : organizationDataList) {
                if (adapterView.getItemAtPosition(i).toString().equals(data.getOrganization_name())) {
                    organizationId = "" + data.getId();
                    break;
                }
            }
            hideSoftKeyboard();
        });
    }

    /**
     * The terminate action is empty. On success the response data is appended and the dropdown is
     * built on the UI thread. Errors are only printed, which leaves the name field without an
     * adapter.
     */
    private void getOrganizationData() {
        DirektoriPresenter.getOrganizationData()
                .doOnTerminate(() -> runOnUiThread(() -> {
                }))
                .subscribe(response -> runOnUiThread(() -> {
                    organizationDataList.addAll(response.getData());
                    prepareOrganization();
                }), Throwable::printStackTrace);
    }
}
