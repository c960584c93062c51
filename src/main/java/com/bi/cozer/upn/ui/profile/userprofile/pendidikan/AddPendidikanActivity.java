/*
 * An Android screen for adding one education entry to the user's profile. The user picks a
 * university, then a faculty, then a major from cascading autocomplete lists built from the master
 * university list in Preferences, picks a level from a fixed list, and types years, GPA and a
 * description. Each pick stores an id and a list position in fields that the next dropdown and the
 * save step read. Saving checks the network, runs validateErrorMessage, builds a PostUserEducation
 * in initData and posts it through UserPresenter, then closes the screen on success or shows a
 * dialog on failure.
 */
package com.bi.cozer.upn.ui.profile.userprofile.pendidikan;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.model.response.master.FacultyMaster;
import com.bi.cozer.upn.model.response.master.MajorMaster;
import com.bi.cozer.upn.model.response.master.UniversityMaster;
import com.bi.cozer.upn.model.response.user.education.PostUserEducation;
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

@EActivity(R.layout.activity_add_pendidikan)
public class AddPendidikanActivity extends BaseActivity {

    @ViewById(R.id.ivClose)
    ImageView ivClose;

    @ViewById(R.id.etIpk)
    EditText etIpk;

    @ViewById(R.id.etDescription)
    EditText etDescription;

    @ViewById(R.id.etEntryYear)
    EditText etEntryYear;

    @ViewById(R.id.etGraduateYear)
    EditText etGraduateYear;

    @ViewById(R.id.swUntilNow)
    Switch swUntilNow;

    @ViewById(R.id.swPublic)
    Switch swPublic;

    @ViewById(R.id.tvSimpan)
    TextView tvSimpan;

    @ViewById(R.id.toolbar)
    Toolbar toolbar;

    @ViewById(R.id.etUniversity)
    AutoCompleteTextView etUniversity;

    @ViewById(R.id.etFakultas)
    AutoCompleteTextView etFakultas;

    @ViewById(R.id.etJurusan)
    AutoCompleteTextView etJurusan;

    @ViewById(R.id.etTingkatan)
    AutoCompleteTextView etTingkatan;

    /**
     * Filled by prepareTingkatan; the index of the chosen entry in this list is what gets sent as
     * the degree id.
     */
    List<String> itemsTingkatan;

    /**
     * Each university holds its faculties and each faculty its majors; all three cascading
     * dropdowns index into this one list.
     */
    List<UniversityMaster> universities = new ArrayList<>();

    String universityId;
    /**
     * Index of the university whose name matched the clicked item; prepareFaculty and prepareMajor
     * read it.
     */
    int universityPosition;

    String facultyId;
    /**
     * Index of the clicked faculty within the selected university's faculty list; prepareMajor
     * reads it.
     */
    int facultyPosition;

    String majorId;
    /**
     * Stays 0 unless a level item is clicked, so typed text with no click is sent as index 0.
     */
    int positionTingkatan=0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onConnect() {
        super.onConnect();
    }

    @AfterViews
    public void onViewInjected(){
        // Loaded before initAutoComplete because prepareUniversity builds its adapter from this
        // list.
        universities = Preferences.getMasterUniversity();
        swUntilNow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch on clears and disables the graduation year; turning it off
                // re-enables it but leaves it empty, so it must be typed again.
                etGraduateYear.setText("");
                etGraduateYear.setEnabled(!isChecked);
            }
        });

        initAutoComplete();
    }

    public void prepareTingkatan() {

        itemsTingkatan = new ArrayList<>();
        itemsTingkatan.add("SMA/SMK");
        itemsTingkatan.add("Diploma");
        itemsTingkatan.add("Sarjana");
        itemsTingkatan.add("Magister");
        itemsTingkatan.add("Doktor" );
        itemsTingkatan.add("Profesor");


        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, itemsTingkatan);

        etTingkatan.setAdapter(adapter);
        // Filtering starts after one typed character, but the touch handler below opens the full
        // list on any touch anyway.
        etTingkatan.setThreshold(1);

        etTingkatan.setOnTouchListener(((view, motionEvent) -> {
            hideSoftKeyboard();
            etTingkatan.setCursorVisible(false);
            etTingkatan.showDropDown();
            // Returning false lets the view still handle the touch normally after the dropdown is
            // shown.
            return false;
        }));

        etTingkatan.setOnItemClickListener((adapterView, view, i, l) -> {

            // Looks the clicked text up in the fixed list, for example "Magister" gives 3, which
            // initData sends as "3".
            positionTingkatan = itemsTingkatan.indexOf(adapterView.getItemAtPosition(i));
            hideSoftKeyboard();
        });
    }


    /**
     * Sets the text input class without changing how the text is displayed and keeps the text
     * selectable; the field's touch handler hides the soft keyboard.
     */
    public static void disableSoftInputFromAppearing(EditText editText) {
        editText.setRawInputType(InputType.TYPE_CLASS_TEXT);
        editText.setTextIsSelectable(true);
    }

    private void initAutoComplete() {
        // Only the university list is built here; faculty and major lists are built later, when a
        // university or faculty is clicked.
        prepareUniversity();
        disableSoftInputFromAppearing(etTingkatan);
        prepareTingkatan();

    }

    @Click(R.id.ivClose)
    void closeListener() {
        finish();
    }

    @Click(R.id.tvSimpan)
    void saveListener() {

        // The network check comes first, so an offline user gets no validation dialogs.
        if (!isNetworkConnected()) {
            Utils.showMessageDialog(this, "Connection Problem. Please check your network connection");
            return;
        }
        if (validateErrorMessage()) {
            showLoading();
            // initData parses the year fields directly, so it must run only after
            // validateErrorMessage has accepted them.
            initData();
            UserPresenter.postEducation(data)
                    .subscribe(response -> {
                        // Both callbacks move to the UI thread before touching views, so the
                        // dialog and toast work whichever thread postEducation emits on.
                        runOnUiThread(() -> {
                            dismissLoading();
                                showToast(response.getMessage());
                                finish();
                        });
                    }, throwable -> {
                        throwable.printStackTrace();
                        runOnUiThread(() -> {
                            dismissLoading();
                            // On failure the screen stays open with the entered data, so the user
                            // can retry.
                            Utils.showMessageDialog(AddPendidikanActivity.this, "Gagal menyimpan data. Silakan coba lagi");
                        });
                    });
        }
    }


    /**
     * Built by initData just before the post and read by saveListener.
     */
    PostUserEducation data;

    private void initData() {
        Calendar cal = Calendar.getInstance();
        int currentYear = cal.getTime().getYear();


        // Stays 0 when the switch is on; year_graduated is then replaced by 2018 below.
        int graduateYear=0;
        if(!swUntilNow.isChecked()) {
            graduateYear = Integer.parseInt(etGraduateYear.getText().toString());
        }
        data = new PostUserEducation();
        // Boolean switches are sent as the strings "1" and "0".
        data.setIs_allowed_to_public(swPublic.isChecked() ?  1+"" : 0+"");
        data.setIPK(etIpk.getText().toString());
        data.setIs_current(swUntilNow.isChecked() ?  1+"" : 0+"");
        data.setDegree_id(positionTingkatan+"");
        // Ids that were never set are sent as empty strings rather than null.
        data.setFaculty_id(TextUtils.isEmpty(facultyId) ?"":facultyId);
        data.setStatus_education("1");
        data.setUniversity_id(TextUtils.isEmpty(universityId) ?"":universityId);
        data.setMajor_id(TextUtils.isEmpty(majorId) ?"":majorId);
        data.setNim(123123123);
        data.setYear_entry(Integer.parseInt(etEntryYear.getText().toString()));
        data.setDescription(etDescription.getText().toString());
        data.setYear_graduated(swUntilNow.isChecked() ?  2018 : graduateYear);
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows one dialog and
     * returns false. For example, with no university picked, only the university message appears,
     * whatever else is missing.
     */
    private boolean validateErrorMessage() {

        if(TextUtils.isEmpty(universityId)){
            Utils.showMessageDialog(this, "Field Perguruan Tinggi wajib diisi");
            return false;
        }
        else if(TextUtils.isEmpty(etTingkatan.getText().toString())){
            Utils.showMessageDialog(this, "Field Tingkatan wajib diisi");
            return false;
        }
        else if(TextUtils.isEmpty(facultyId) || TextUtils.isEmpty(etFakultas.getText().toString())){
            Utils.showMessageDialog(this, "Field Fakultas wajib diisi");
            return false;
        }
        else if(TextUtils.isEmpty(majorId) || TextUtils.isEmpty(etJurusan.getText().toString())){
            Utils.showMessageDialog(this, "Field Jurusan wajib diisi");
            return false;
        }
        else if(TextUtils.isEmpty(etEntryYear.getText().toString())){
            Utils.showMessageDialog(this, "Tahun masuk wajib diisi");
            return false;
        }
        else if(TextUtils.isEmpty(etGraduateYear.getText().toString()) && !swUntilNow.isChecked()){
            Utils.showMessageDialog(this, "Tahun keluar wajib diisi");
            return false;
        }
        else if(!validateYear(etEntryYear.getText().toString())) {
            Utils.showMessageDialog(this, "Tahun masuk tidak sesuai");
            return false;
        }

        else if(!swUntilNow.isChecked() && !validateYear(etGraduateYear.getText().toString())) {
            Utils.showMessageDialog(this, "Tahun keluar tidak sesuai");
            return false;
        }
        else if(!swUntilNow.isChecked())
        try {

            int TahunMasuk = Integer.parseInt(etEntryYear.getText().toString());
            int TahunKeluar = Integer.parseInt(etGraduateYear.getText().toString());


            if (TahunMasuk > TahunKeluar){
                Utils.showMessageDialog(AddPendidikanActivity.this, "Tahun masuk tidak boleh lebih dari tahun keluar");
                return false;
            }
            else return validateIPK();
        } catch (NumberFormatException e) {
            e.printStackTrace();

            return false;
        }
        else  return validateIPK();
    }


    /**
     * An empty GPA is accepted. A number above 4.0 is rejected, exactly 4.0 passes, and text that
     * Double.parseDouble cannot read, such as "3,5", is rejected with the same message.
     */
    private boolean validateIPK(){
        try {

            if (!TextUtils.isEmpty(etIpk.getText().toString())) {

                if (Double.parseDouble(etIpk.getText().toString()) > 4.0) {
                    Utils.showMessageDialog(AddPendidikanActivity.this, "IPK harus kurang dari 4.00");
                    return false;
                } else

                    return true;
            } else
                return true;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Utils.showMessageDialog(AddPendidikanActivity.this, "IPK harus kurang dari 4.00");
            return false;
        }

    }


    /**
     * Returns false instead of throwing on non-numeric input, so callers can chain it in
     * conditions.
     */
    private boolean validateYear(String value){

        try {
            int tahun = Integer.parseInt(value);
            return (tahun <= 2018 && tahun >= 1945);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return false;
        }

    }



    @Override
    public void receive(int requestType, boolean success, Bundle bundle) {

    }

    /**
     * Shows university names and maps a clicked name back to its list entry by comparing names,
     * taking the first match.
     */
    public void prepareUniversity() {

        List<String> items = new ArrayList<>();
        for (UniversityMaster data : universities) {
            items.add(data.getName());
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, items);

        etUniversity.setAdapter(adapter);
        // Typing needs three characters before filtering, though touching the field opens the full
        // list.
        etUniversity.setThreshold(3);

        etUniversity.setOnTouchListener((view, motionEvent) -> {
            hideSoftKeyboard();
            etUniversity.setCursorVisible(false);
            etUniversity.showDropDown();
            return false;
        });

        etUniversity.setOnItemClickListener((adapterView, view, i, l) -> {
            etUniversity.setError(null);
            int position = 0;
            for (UniversityMaster data : universities) {
                if (adapterView.getItemAtPosition(i).toString().equals(data.getName())) {
                    universityId = data.getId() + "";
                    break;
                }
                position++;
            }
            universityPosition = position;
            // Faculty and major text is cleared so the lower levels must be picked again for the
            // newly chosen university.
            etFakultas.setText("");
            etJurusan.setText("");
            etJurusan.setAdapter(null);
            hideSoftKeyboard();
            prepareFaculty();


        });

    }

    /**
     * Builds the faculty list of the university at universityPosition and presets facultyId to its
     * first faculty, so an empty faculty list makes get(0) throw IndexOutOfBoundsException.
     */
    public void prepareFaculty() {

        if (TextUtils.isEmpty(universityPosition + "")) {
            showToast("Isi universitas terlebih dahulu");
        } else {
            List<String> items = new ArrayList<>();

            for (FacultyMaster data : universities.get(universityPosition).getFaculty()) {
                items.add(data.getName());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, items);

            etFakultas.setAdapter(adapter);
            etFakultas.setThreshold(3);
            facultyId = universities.get(universityPosition).getFaculty().get(0).getId() + "";

            etFakultas.setOnTouchListener(((view, motionEvent) -> {
                hideSoftKeyboard();
                etFakultas.setCursorVisible(false);
                etFakultas.showDropDown();
                return false;
            }));

            // A click replaces the preset facultyId, records the faculty's position, clears the
            // major text and rebuilds the major list for that faculty.
            etFakultas.setOnItemClickListener((adapterView, view, i, l) -> {

                etFakultas.setError(null);
                int position = 0;
                for (FacultyMaster data : universities.get(universityPosition).getFaculty()) {
                    if (adapterView.getItemAtPosition(i).toString().equals(data.getName())) {
                        facultyId = data.getId() + "";
                        break;
                    }
                    position++;
                }
                etJurusan.setText("");
                facultyPosition = position;
                hideSoftKeyboard();
                prepareMajor();
            });
        }

    }

    /**
     * Builds the major list for the selected faculty and presets majorId to its first major, which
     * a later click replaces.
     */
    public void prepareMajor() {

        if (TextUtils.isEmpty(facultyPosition + "")) {
            showToast("Isi fakultas terlebih dahulu");
        } else {
            List<String> items = new ArrayList<>();

            for (MajorMaster data : universities.get(universityPosition).getFaculty().get(facultyPosition).getMajor()) {
                items.add(data.getName());
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, items);

            etJurusan.setAdapter(adapter);
            etJurusan.setThreshold(3);
            majorId = universities.get(universityPosition).getFaculty().get(facultyPosition).getMajor().get(0).getId() + "";

            etJurusan.setOnTouchListener(((view, motionEvent) -> {
                hideSoftKeyboard();
                etJurusan.setCursorVisible(false);
                etJurusan.showDropDown();
                return false;
            }));

            etJurusan.setOnItemClickListener((adapterView, view, i, l) -> {

                etJurusan.setError(null);
                // The loop does not break, so when two majors share a name the last one's id is
                // kept.
                for (MajorMaster data : universities.get(universityPosition).getFaculty().get(facultyPosition).getMajor()) {
                    if (adapterView.getItemAtPosition(i).toString().equals(data.getName())) {
                        majorId = data.getId() + "";
                    }
                }
                hideSoftKeyboard();
            });
        }
    }

}
