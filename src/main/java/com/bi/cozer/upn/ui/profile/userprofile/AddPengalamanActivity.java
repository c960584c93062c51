/*
 * Collects one work-experience entry and posts it as a PostUserExperience through UserPresenter.
 * Company, industry and position are autocomplete fields filled from master lists kept in
 * Preferences, and the ID of a picked suggestion is kept in itemsId, industryId or positonId.
 * Saving runs in a fixed order: network check, then validateErrorMessage, then initData, then the
 * post. On success it shows the server message as a toast and closes; on failure it shows a dialog
 * and keeps the form. The until-now switch clears and disables the end-year field, and initData
 * then sends thisYear as the end year.
 */
package com.bi.cozer.upn.ui.profile.userprofile;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.model.response.master.GeneralDataMaster;
import com.bi.cozer.upn.model.response.user.experience.PostUserExperience;
import com.bi.cozer.upn.persistence.Preferences;
import com.bi.cozer.upn.presenter.UserPresenter;
import com.bi.cozer.upn.ui.BaseActivity;
import com.bi.cozer.upn.util.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_add_pengalaman)
public class AddPengalamanActivity extends BaseActivity {

    /** The latest year the form takes, and the end year of a job held until now. */
    private final int thisYear = Calendar.getInstance().get(Calendar.YEAR);

    @ViewById(R.id.swUntilNow)
    Switch swUntilNow;

    @ViewById(R.id.ivClose)
    ImageView ivClose;

    @ViewById(R.id.tvSimpan)
    TextView tvSimpan;

    @ViewById(R.id.toolbar)
    Toolbar toolbar;

    @ViewById(R.id.etCompany)
    AutoCompleteTextView etCompany;

    @ViewById(R.id.etIndustry)
    AutoCompleteTextView etIndustry;

    @ViewById(R.id.etPosition)
    AutoCompleteTextView etPosition;

    @ViewById(R.id.etStartWork)
    EditText etStartWork;

    @ViewById(R.id.etEndWork)
    EditText etEndWork;

    @ViewById(R.id.etDescription)
    EditText etDescription;

    @ViewById(R.id.swPublic)
    Switch swPublic;

    /**
     * Built fresh by initData on each save; it holds whatever was last posted.
     */
    PostUserExperience data;

    /**
     * These three lists are replaced in initDatamaster, and each must keep the same order as the
     * name list its prepare method builds, because picked positions are mapped back into them by
     * index.
     */
    List<GeneralDataMaster> companies = new ArrayList<>();

    List<GeneralDataMaster> positions = new ArrayList<>();

    List<GeneralDataMaster> industries = new ArrayList<>();

    /**
     * Each holds the ID, as a string, of the master entry picked from a dropdown; null means the
     * text was typed or edited after picking, and initData then sends an empty ID.
     */
    String industryId, positonId, itemsId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onConnect() {
        super.onConnect();
    }

    @AfterViews
    public void onViewInjected() {
        // Runs on both checking and unchecking, so turning the switch off again leaves an empty
        // end year that validation then requires.
        swUntilNow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                etEndWork.setText("");
                etEndWork.setEnabled(!isChecked);
            }
        });

        // Must run after injection because the prepare methods attach adapters and listeners to
        // the autocomplete views.
        initDatamaster();
    }

    private void initDatamaster() {
        // The lists must be loaded before the prepare calls, which copy their names and index into
        // them on item clicks.
        companies = Preferences.getMasterCompany();
        positions = Preferences.getMasterJobPositon();
        industries = Preferences.getMasterIndustry();

        prepareCompany();
        prepareIndustry();
        preparePosition();
    }

    @Click(R.id.ivClose)
    void closeListener() {
        finish();
    }

    @Click(R.id.tvSimpan)
    void saveListener() {
        // Validation dialogs only appear once the network check passes.
        if (!isNetworkConnected()) {
            Utils.showMessageDialog(this, "Connection Problem. Please check your network connection");
        } else {
            if (validateErrorMessage()){
                // The loading indicator is dismissed in doOnTerminate, which runs after either
                // success or error, so neither path leaves it showing.
                showLoading();
                initData();
                UserPresenter.postExperience(data)
                        .doOnTerminate(() -> runOnUiThread(() -> {
                            dismissLoading();
                        }))
                        .subscribe(response -> {
                            runOnUiThread(() -> {
                                // UI work in both callbacks is posted with runOnUiThread before it
                                // touches views or finishes the activity.
                                showToast(response.getMessage());
                                finish();
                            });

                        }, throwable -> {
                            // On failure the activity stays open with the entered values, so the
                            // user can save again.
                            throwable.printStackTrace();
                            runOnUiThread(() -> Utils.showMessageDialog(AddPengalamanActivity.this, "Gagal menyimpan data. Silakan coba lagi"));
                        });
            }
        }
    }

    /**
     * Returns true only when every check passes. Checks run in field order, and only the first
     * failure is shown as a dialog. Both years must be whole numbers from 1945 to this year inclusive.
     * The start may equal the end, so 2015 to 2015 passes, but 2016 to 2015 fails. The end year is
     * checked only while the until-now switch is off. A description is required on both paths.
     */
    private boolean validateErrorMessage() {
        // Only the two final success branches set this to true; every path that shows a dialog
        // returns false.
        boolean flag = false;
        if (etCompany.getText().toString().isEmpty()){
            Utils.showMessageDialog(this, "Perusahaan wajib diisi");
        } else if (etIndustry.getText().toString().isEmpty()){
            Utils.showMessageDialog(this, "Industri wajib diisi");
        } else if (etPosition.getText().toString().isEmpty()){
            Utils.showMessageDialog(this, "Posisi wajib diisi");
        } else if (etStartWork.getText().toString().isEmpty()){
            Utils.showMessageDialog(this, "Tahun mulai bekerja wajib diisi");
        } else {
            try {
                // A non-numeric start year such as "20a5" throws here and is caught at the outer
                // handler, which shows the start-year dialog.
                int tahun = Integer.parseInt(etStartWork.getText().toString());
                if (tahun > thisYear || tahun < 1945) {
                    Utils.showMessageDialog(this, "Tahun masuk tidak sesuai");
                } else if (!swUntilNow.isChecked()) {
                    if (etEndWork.getText().toString().isEmpty()){
                        Utils.showMessageDialog(this, "Tahun selesai bekerja wajib diisi");
                    } else {
                        try{
                            int tahunSelesai = Integer.parseInt(etEndWork.getText().toString());
                            if (tahunSelesai > thisYear || tahunSelesai < 1945) {
                                Utils.showMessageDialog(this, "Tahun selesai bekerja tidak sesuai");
                            } else {
                                try {
                                    int tahunMasuk = Integer.parseInt(etStartWork.getText().toString());
                                    int tahunKeluar = Integer.parseInt(etEndWork.getText().toString());
                                    // Equal years pass, so start 2015 and end 2015 continues to
                                    // the description check; start 2016 and end 2015 stops here.
                                    if (tahunMasuk > tahunKeluar) {
                                        Utils.showMessageDialog(this, "Tahun masuk tidak boleh lebih dari tahun keluar");
                                    } else if (etDescription.getText().toString().isEmpty()) {
                                        Utils.showMessageDialog(this, "Deskripsi wajib diisi");
                                    } else{
                                        flag = true;
                                    }
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            Utils.showMessageDialog(this, "Tahun selesai bekerja tidak sesuai");
                        }
                    }
                } else if (etDescription.getText().toString().isEmpty()){
                    Utils.showMessageDialog(this, "Deskripsi wajib diisi");
                } else{
                    flag = true;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                Utils.showMessageDialog(this, "Tahun masuk tidak sesuai");
            }
        }
        return flag;
    }

    /**
     * Parses the given text and rejects only years after thisYear or text that is not a number; it
     * has no 1945 lower bound, so "1800" returns true. Each failure shows the same dialog.
     */
    private boolean validateYear(String etStartWork) {
        boolean flag = false;
        try {
            int tahun = Integer.parseInt(etStartWork);
            if (tahun > thisYear){
                Utils.showMessageDialog(this, "Tahun tidak sesuai");
            } else{
                flag = true;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Utils.showMessageDialog(this, "Tahun tidak sesuai");
        }
        return flag;
    }

    /**
     * Copies the field text as it stands, with no trimming, and sends the years as strings. It
     * relies on validateErrorMessage having passed first: with the switch off, a non-numeric end
     * year would throw NumberFormatException below.
     */
    private void initData() {
        data = new PostUserExperience();
        data.setCompany_name(etCompany.getText().toString());
        data.setDescription_of_work(etDescription.getText().toString());
        data.setWork_since(etStartWork.getText().toString());
        data.setJob_position_name(etPosition.getText().toString());

        Calendar cal = Calendar.getInstance();
        cal.getTime().getYear();

        if (!swUntilNow.isChecked()){
            Integer.parseInt(etEndWork.getText().toString());
        }
        // While the switch is on, the end year is sent as this year, not the cleared field.
        data.setWork_until(swUntilNow.isChecked() ? String.valueOf(thisYear) : etEndWork.getText().toString());
        // The public switch is sent as 1 for on and 0 for off.
        data.setIs_allowed_to_public(swPublic.isChecked() ? 1 : 0);
        // A null or empty ID, meaning free text rather than a picked suggestion, is sent as an
        // empty string; the typed name is still sent.
        data.setCompany_id(TextUtils.isEmpty(itemsId) ? "" : itemsId);
        data.setJob_position_id(TextUtils.isEmpty(positonId) ? "" : positonId);
        data.setIndustry_id(TextUtils.isEmpty(industryId) ? "" : industryId);
    }

    @Override
    public void receive(int requestType, boolean success, Bundle data) {

    }

    /**
     * Builds the company name list in the same order as companies, so a name's index in items is
     * also its entry's index in companies. Threshold 1 makes suggestions show after one typed
     * character.
     */
    public void prepareCompany () {
        List<String> items = new ArrayList<>();

        for (GeneralDataMaster data : companies){
            items.add(data.getName());
        }


        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items);

        etCompany.setAdapter(adapter);
        etCompany.setThreshold(1);

        // Touching the field hides the keyboard and opens the full dropdown; returning false lets
        // the view still handle the touch as usual.
        etCompany.setOnTouchListener((view, motionEvent) -> {
            hideSoftKeyboard();
            etCompany.setCursorVisible(false);
            etCompany.showDropDown();
            return false;
        });

        etCompany.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text change clears the chosen ID. When a suggestion is picked, the view
                // writes its name into the field before calling the item click handler, so the ID
                // set there survives until the next edit.
                itemsId = null;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etCompany.setOnItemClickListener((adapterView, view, i, l) -> {
            etCompany.setError(null);
            // Position i counts within the filtered dropdown, not the full list, so the picked
            // name is looked up in items to get the full-list index. For example, with items [A,
            // B] and the filter showing only [B], i = 0 maps to index 1 and companies.get(1). If
            // names repeat, indexOf returns the first match.
            itemsId = companies.get(items.indexOf(adapterView.getItemAtPosition(i))).getID()+"";
            hideSoftKeyboard();
        });
    }
    /**
     * Same setup as prepareCompany, for industries, with the picked ID kept in industryId.
     */
    public void prepareIndustry () {
        List<String> items = new ArrayList<>();

        for (GeneralDataMaster data : industries){
            items.add(data.getName());
        }


        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items);

        etIndustry.setAdapter(adapter);
        etIndustry.setThreshold(1);

        etIndustry.setOnTouchListener((view, motionEvent) -> {
            hideSoftKeyboard();
            etIndustry.setCursorVisible(false);
            etIndustry.showDropDown();
            return false;
        });

        etIndustry.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                industryId = null;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etIndustry.setOnItemClickListener((adapterView, view, i, l) -> {
            etIndustry.setError(null);
            // Maps the filtered position back to the full industries list by name, as in
            // prepareCompany.
            industryId = industries.get(items.indexOf(adapterView.getItemAtPosition(i))).getID()+"";
            hideSoftKeyboard();
        });
    }

    /**
     * Same setup as prepareCompany, for job positions, with the picked ID kept in positonId.
     */
    public void preparePosition () {
        List<String> items = new ArrayList<>();

        for (GeneralDataMaster data : positions){
            items.add(data.getName());
        }


        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items);

        etPosition.setAdapter(adapter);
        etPosition.setThreshold(1);

        etPosition.setOnTouchListener((view, motionEvent) -> {
            hideSoftKeyboard();
            etPosition.setCursorVisible(false);
            etPosition.showDropDown();
            return false;
        });

        etPosition.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                positonId = null;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etPosition.setOnItemClickListener((adapterView, view, i, l) -> {
            etPosition.setError(null);
            // Maps the filtered position back to the full positions list by name, as in
            // prepareCompany.
            positonId = positions.get(items.indexOf(adapterView.getItemAtPosition(i))).getID()+"";
            hideSoftKeyboard();
        });
    }
}
