/*
 * Edits one education entry of the user. It fills a form from the UserEducation passed in the
 * intent extra "education" and lets the user pick university, faculty and major from chained
 * dropdowns built from the cached university master list. It then validates the input and sends a
 * PostUserEducation through UserPresenter.editEducation. onViewInjected loads the universities,
 * builds the adapters in initAutoComplete and only then fills the fields in initView. The pick
 * listeners and initView write universityPosition, facultyPosition and the three id strings, and
 * initData reads them when saving.
 */
package com.bi.cozer.upn.ui.profile.userprofile.pendidikan;

import android.os.Build;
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
import com.bi.cozer.upn.model.response.user.education.UserEducation;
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
public class EditPendidikanActivity extends BaseActivity {

    @ViewById(R.id.toolbar)
    Toolbar toolbar;
    @ViewById(R.id.tvSimpan)
    TextView tvSimpan;
    @ViewById(R.id.etUniversity)
    AutoCompleteTextView etUniversity;
    @ViewById(R.id.etTingkatan)
    AutoCompleteTextView etTingkatan;
    @ViewById(R.id.etFakultas)
    AutoCompleteTextView etFakultas;
    @ViewById(R.id.etJurusan)
    AutoCompleteTextView etJurusan;
    @ViewById(R.id.etEntryYear)
    EditText etEntryYear;
    @ViewById(R.id.etGraduateYear)
    EditText etGraduateYear;
    @ViewById(R.id.etIpk)
    EditText etIpk;
    @ViewById(R.id.swUntilNow)
    Switch swUntilNow;
    @ViewById(R.id.etDescription)
    EditText etDescription;
    @ViewById(R.id.swPublic)
    Switch swPublic;
    @ViewById(R.id.ivClose)
    ImageView ivClose;

    List<String> itemsTingkatan;
    /**
     * Indexes into universities and into that university's faculty list. prepareFaculty and
     * prepareMajor read them to choose which names to list; both start at 0 until initView or a
     * pick changes them.
     */
    int universityPosition=0, facultyPosition =0;
    /**
     * Ids kept as decimal strings. validateErrorMessage requires them to be non-empty and initData
     * copies them into the request.
     */
    String universityId, facultyId, majorId;
    List<UniversityMaster> universities= new ArrayList<>();
    int positionTingkatan=0;
    /**
     * The entry being edited, read from the intent. Its uuid names the record in the save request,
     * and its is_default flag decides whether the institution fields get dropdowns.
     */
    UserEducation education;
    /**
     * Rebuilt by initData on every save just before the request is sent.
     */
    PostUserEducation data;

    /**
     * Sets the raw input type to plain text and makes the text selectable.
     */
    public static void disableSoftInputFromAppearing(EditText editText) {
        editText.setRawInputType(InputType.TYPE_CLASS_TEXT);
        editText.setTextIsSelectable(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onConnect() {
        super.onConnect();
    }

    @Override
    public void receive(int code, boolean success, Bundle b) {

    }

    @AfterViews
    public void onViewInjected() {
        universities = Preferences.getMasterUniversity();
        // Turning the switch on clears the graduate year and locks the field. Turning it off
        // unlocks the field, still empty, so the user must type a year again.
        swUntilNow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                etGraduateYear.setText("");
                etGraduateYear.setEnabled(!isChecked);
            }
        });

        // Must be non-null, because initAutoComplete reads education.getIs_default() straight
        // away.
        education = getIntent().getParcelableExtra("education");

        // Must run before initView. prepareTingkatan builds itemsTingkatan, which initView
        // indexes. prepareFaculty and prepareMajor also put default ids of the first university
        // into facultyId and majorId, and initView then replaces them with the entry's own ids.
        initAutoComplete();

        initView(education);

    }

    private void initAutoComplete(){

        // Only non-default entries get the university, faculty and major lists. For a default
        // entry, the else branches stop the soft keyboard, using setShowSoftInputOnFocus from
        // Lollipop on and selectable text before that.
        if(education.getIs_default() != 1) {
            prepareUniversity();

            prepareFaculty();
            prepareMajor();

            // A view keeps a single touch listener, so each of these replaces the dropdown
            // listener that prepareMajor, prepareFaculty or prepareUniversity just set. The first
            // touch rebuilds the list, and that call puts the dropdown listener back for later
            // touches.
            etJurusan.setOnTouchListener((view, motionEvent) -> {
                prepareMajor();
                return false;
            });
            etFakultas.setOnTouchListener((view, motionEvent) -> {
                prepareFaculty();
                return false;
            });

            etUniversity.setOnTouchListener((view, motionEvent) -> {
                prepareUniversity();
                return false;
            });
        }  else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            etUniversity.setShowSoftInputOnFocus(false);
            etFakultas.setShowSoftInputOnFocus(false);
            etJurusan.setShowSoftInputOnFocus(false);
        }else {
            etUniversity.setTextIsSelectable(true);
            etFakultas.setTextIsSelectable(true);
            etJurusan.setTextIsSelectable(true);
        }


        // Default entries get no adapters. Clicks and touches on the three fields only hide the
        // keyboard, so their ids stay as initView set them.
        if(education.getIs_default() == 1) {
            etUniversity.setOnClickListener(view -> hideSoftKeyboard());
            etFakultas.setOnClickListener(view -> hideSoftKeyboard());
            etJurusan.setOnClickListener(view -> hideSoftKeyboard());
            etJurusan.setOnTouchListener((view, motionEvent) -> {
                hideSoftKeyboard();
                return false;
            });
            etFakultas.setOnTouchListener((view, motionEvent) -> {
                hideSoftKeyboard();
                return false;
            });

            etUniversity.setOnTouchListener((view, motionEvent) -> {
                hideSoftKeyboard();
                return false;
            });
        }

        prepareTingkatan();
        // The same replacement as above: the first touch rebuilds the level list and reinstalls
        // the listener that shows the dropdown.
        etTingkatan.setOnTouchListener((view, motionEvent) -> {
            prepareTingkatan();
            return false;
        });
    }

    private void initView(UserEducation education){

        // A failure part-way, such as a degree id outside 0 to 5 making itemsTingkatan.get throw,
        // skips all the steps after it. Those fields and ids then keep their defaults.
        try {
            etUniversity.setText(education.getUniversity_name());
            etTingkatan.setText(itemsTingkatan.get(education.getDegree_id()));
            positionTingkatan = education.getDegree_id();
            etFakultas.setText(education.getFaculty_name());
            etJurusan.setText(education.getMajor_name());

            etEntryYear.setText(education.getYear_entry()+"");
            // A graduate year of 0 is treated the same as a current entry. The switch is turned on
            // and the graduate field stays empty and disabled.
            if(education.getIs_current() == 1  || education.getYear_graduated() == 0){
                swUntilNow.setChecked(true);
            } else {
                etGraduateYear.setText(education.getYear_graduated()+"");
            }
            etIpk.setText(education.getIPK());


            etDescription.setText(education.getDescription());

            // The ids come straight from the entry, so they are set even when the university is
            // missing from the master list. The loop below only finds the list positions used to
            // fill the faculty and major dropdowns.
            facultyId = education.getFaculty_id()+"";
            universityId = education.getUniversity_id()+"";
            majorId = education.getMajor_id()+"";
            swPublic.setChecked(education.getIs_allowed_to_public() == 1);

            // uPosition and fPosition count up to the matching element. For example, if the
            // entry's university is third in the list, universityPosition becomes 2. If nothing
            // matches, both positions stay at 0.
            int uPosition=0, fPosition=0;
            for (UniversityMaster data : universities) {
                if (education.getUniversity_id() == (data.getId())) {
                    universityId = data.getId()+"";
                    universityPosition = uPosition;
                    for(FacultyMaster dataF : universities.get(universityPosition).getFaculty()){
                        if(education.getFaculty_id() == (dataF.getId())){
                            facultyId = dataF.getId()+"";
                            facultyPosition = fPosition;
                            break;
                        }
                        fPosition++;
                    }
                    break;
                }
                uPosition++;
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Click(R.id.ivClose)
    void closeListener(){
        finish();
    }

    @Click(R.id.tvSimpan)
    void saveListener(){

        // The network check comes first. Validation dialogs show only when connected, and the
        // request is sent only when validateErrorMessage returns true.
        if(!isNetworkConnected()){
            Utils.showMessageDialog(this, "Connection Problem. Please check your network connection");
        } else if (validateErrorMessage()) {

            showLoading();

            // initData's Integer.parseInt calls depend on the year checks in validateErrorMessage
            // having passed.
            initData();
            UserPresenter.editEducation(education.getUuid(), data)
                    .doOnTerminate(()->{
                        dismissLoading();
                    }).subscribe(response -> {
                // runOnUiThread makes the toast and finish run on the main thread, whatever thread
                // the response or error arrives on.
                runOnUiThread(() -> {
                    showToast(response.getMessage());
                    finish();
                });
            }, throwable -> {
                throwable.printStackTrace();
                runOnUiThread(() -> showToast("Gagal menyimpan data"));
            });


        }
    }

    private boolean validateErrorMessage() {

        // Checks run in order and only the first failure shows a dialog. The result becomes true
        // only through validateIPK, so any earlier failure returns false. For example, entry 2016
        // and graduate 2014 with the switch off stops at the entry-greater-than-graduate check.
        boolean allIsInputed = false;
        if (TextUtils.isEmpty(universityId)) {
            Utils.showMessageDialog(this, "Field Perguruan Tinggi wajib diisi");
        } else if (TextUtils.isEmpty(etTingkatan.getText().toString())) {
            Utils.showMessageDialog(this, "Field Tingkatan wajib diisi");
        }  else if (TextUtils.isEmpty(facultyId) || TextUtils.isEmpty(etFakultas.getText().toString())) {
            Utils.showMessageDialog(this, "Field Fakultas wajib diisi");
        }  else if (TextUtils.isEmpty(majorId) || TextUtils.isEmpty(etJurusan.getText().toString())) {
            Utils.showMessageDialog(this, "Field Jurusan wajib diisi");
        } else if (TextUtils.isEmpty(etEntryYear.getText().toString())) {
            Utils.showMessageDialog(this, "Tahun masuk wajib diisi");
        } else if (TextUtils.isEmpty(etGraduateYear.getText().toString()) && !swUntilNow.isChecked()) {
            Utils.showMessageDialog(this, "Tahun keluar wajib diisi");
        } else if (!validateYear(etEntryYear.getText().toString())) {
            Utils.showMessageDialog(this, "Tahun masuk tidak sesuai");
        } else if (!swUntilNow.isChecked()) {
            if(!validateYear(etGraduateYear.getText().toString())){
                Utils.showMessageDialog(this, "Tahun keluar tidak sesuai");
            } else {
                try {
                    int entry = Integer.parseInt(etEntryYear.getText().toString());
                    int grad = Integer.parseInt(etGraduateYear.getText().toString());
                    if( entry > grad){
                        Utils.showMessageDialog(this, "Tahun masuk tidak boleh lebih dari tahun keluar");
                    } else {
                        allIsInputed = validateIPK();
                    }
                }catch (NumberFormatException e){
                    e.printStackTrace();
                }

            }
        } else {
            allIsInputed = validateIPK();
        }

        return allIsInputed;
    }

    /**
     * An empty IPK is allowed. A value above 4 is rejected, while exactly 4 or "4.00" passes. Text
     * Double.parseDouble cannot read, such as "3,5", is also rejected with the same dialog.
     */
    private boolean validateIPK() {
        boolean allIsInputed;
        try {
            if (TextUtils.isEmpty(etIpk.getText().toString())) {
                allIsInputed = true;
            } else {
                if (Double.parseDouble(etIpk.getText().toString()) > 4) {
                    Utils.showMessageDialog(this, "IPK harus kurang dari 4.00");
                    allIsInputed = false;
                } else {
                    allIsInputed = true;
                }
            }
        }catch (NumberFormatException e){
            allIsInputed = false;
            e.printStackTrace();
            Utils.showMessageDialog(this, "IPK harus kurang dari 4.00");
        }
        return allIsInputed;
    }

    /**
     * True only for whole years from 1945 to 2018 inclusive. For example, "1944" and "2019" fail,
     * and so does non-numeric text like "20a0", through the caught parse error.
     */
    private boolean validateYear(String year) {
        boolean validate = false;
        try {
            int tahun = Integer.parseInt(year);
            if(tahun <= 2018 && tahun >= 1945 ){
                validate = true;
            }
        } catch (NumberFormatException e){
            e.printStackTrace();
        }
        return validate;
    }

    private void initData(){
        Calendar cal = Calendar.getInstance();
        data = new PostUserEducation();
        String today = (cal.getTime().getYear()) + "";
        int graduateYear=0;
        // The graduate year is parsed only when the switch is off, which validation has confirmed
        // holds a valid year.
        if (!swUntilNow.isChecked()){
            graduateYear = Integer.parseInt(etGraduateYear.getText().toString());
        }
        // Flags go to the request as the strings "1" or "0". Null or empty ids are sent as "".
        data.setIs_allowed_to_public(((swPublic.isChecked())?1:0)+ "");
        data.setIPK(etIpk.getText().toString());
        data.setIs_current(((swUntilNow.isChecked())?1:0)+ "");
        // positionTingkatan is the index into itemsTingkatan. It is set from the stored degree in
        // initView and changed by picking from the dropdown.
        data.setDegree_id(positionTingkatan+"");
        data.setFaculty_id((TextUtils.isEmpty(facultyId))? "": facultyId);
        data.setStatus_education("1");
        data.setUniversity_id((TextUtils.isEmpty(universityId))? "": universityId);
        data.setMajor_id((TextUtils.isEmpty(majorId))? "": majorId);
        data.setNim(123123123);
        data.setYear_entry(Integer.parseInt(etEntryYear.getText().toString()));
        data.setDescription(etDescription.getText().toString());
        // With the switch on, the graduate year is sent as 2018 instead of the empty field.
        data.setYear_graduated((swUntilNow.isChecked())? 2018 :Integer.parseInt(etGraduateYear.getText().toString()));
    }

    /**
     * The list is rebuilt on each call with six fixed levels at indexes 0 to 5, and that index is
     * stored as degree_id.
     */
    public void prepareTingkatan() {
        // initialize autocompletetextview
        itemsTingkatan = new ArrayList<>();

        itemsTingkatan.add("SMA/SMK");
        itemsTingkatan.add("Diploma");
        itemsTingkatan.add("Sarjana");
        itemsTingkatan.add("Magister");
        itemsTingkatan.add("Doktor");
        itemsTingkatan.add("Profesor");

        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, itemsTingkatan);
        etTingkatan.setAdapter(adapter);
        // With a threshold of 3, typing alone would wait for three characters, so the touch
        // listener opens the full list directly.
        etTingkatan.setThreshold(3);
        etTingkatan.setOnTouchListener((view, motionEvent) -> {
            hideSoftKeyboard();
            etTingkatan.setCursorVisible(false);
            etTingkatan.showDropDown();
            return false;
        });
        etTingkatan.setOnItemClickListener((adapterView, view, position, l) -> {

            etTingkatan.setError(null);
            // indexOf looks up the picked string in the full list, so the stored degree is right
            // even if the adapter's position refers to a filtered list. For example, picking
            // "Magister" gives 3.
            positionTingkatan = itemsTingkatan.indexOf(adapterView.getItemAtPosition(position));
            hideSoftKeyboard();
        });
    }

    /**
     * Lists the names of every cached university, in list order.
     */
    public void prepareUniversity(){
        List<String> items = new ArrayList<>();
        for(UniversityMaster data : universities){
            items.add(data.getName());
        }

        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item, items);
        etUniversity.setAdapter(adapter);
        etUniversity.setThreshold(3);
        etUniversity.setOnTouchListener((view, motionEvent) -> {
            hideSoftKeyboard();
            etUniversity.setCursorVisible(false);
            etUniversity.showDropDown();
            return false;
        });
        etUniversity.setOnItemClickListener((adapterView, view, position, l) -> {
            etUniversity.setError(null);
            int uPosition=0;
            for (UniversityMaster data : universities) {
                // The pick is matched back to a university by name, and the first matching name
                // wins. Its index becomes universityPosition.
                if (adapterView.getItemAtPosition(position).toString().equals(data.getName())) {
                    universityId = data.getId()+"";
                    break;
                }
                uPosition ++;
            }

            universityPosition = uPosition;
            // A new university makes the old faculty and major invalid. The faculty position is
            // reset to the first faculty and both text fields are cleared before the faculty list
            // is rebuilt.
            facultyPosition = 0;

            etFakultas.setText("");
            etJurusan.setText("");

            hideSoftKeyboard();
            prepareFaculty();
        });
    }

    /**
     * Builds the faculty names of the university at universityPosition. It needs universities to
     * hold that index.
     */
    public void prepareFaculty(){
        if(TextUtils.isEmpty(universityPosition+"")){
            showToast("Isi universitas terlebih dahulu");
            return;
        }

        List<String> items = new ArrayList<>();
        for(FacultyMaster data : universities.get(universityPosition).getFaculty()){
            items.add(data.getName());
        }

        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item, items);
        etFakultas.setAdapter(adapter);
        etFakultas.setThreshold(3);

        // While the field is empty, each call resets facultyId to the first faculty of the current
        // university. This requires that university to have at least one faculty, otherwise
        // get(0) throws.
        if (TextUtils.isEmpty(etFakultas.getText().toString()))
            facultyId = universities.get(universityPosition).getFaculty().get(0).getId()+"";
        etFakultas.setOnTouchListener((view, motionEvent) -> {
            hideSoftKeyboard();
            etFakultas.setCursorVisible(false);
            etFakultas.showDropDown();
            return false;
        });
        // Matches the picked name to a faculty of the current university and stores its id and
        // index. The major text is then cleared and the major list rebuilt for the new faculty.
        etFakultas.setOnItemClickListener((adapterView, view, position, l) -> {
            etFakultas.setError(null);
            int fPosition=0;

            for(FacultyMaster data : universities.get(universityPosition).getFaculty()){
                if(adapterView.getItemAtPosition(position).toString().equals(data.getName())){
                    facultyId = data.getId()+"";
                    break;
                }
                fPosition++;
            }
            facultyPosition = fPosition;

            etJurusan.setText("");
            hideSoftKeyboard();
            prepareMajor();
        });
    }

    /**
     * Builds the major names of the faculty at facultyPosition within the university at
     * universityPosition, and both indexes must be in range.
     */
    public void prepareMajor(){
        if(TextUtils.isEmpty(facultyPosition+"")){
            showToast("Isi fakultas terlebih dahulu");
            return;
        }

        List<String> items = new ArrayList<>();
        for(MajorMaster data : universities.get(universityPosition).getFaculty().get(facultyPosition).getMajor()){
            items.add(data.getName());
        }

        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item, items);
        etJurusan.setAdapter(adapter);
        etJurusan.setThreshold(3);
        // While the field is empty, each call resets majorId to the first major of the current
        // faculty, which must have at least one major. Touching a filled field keeps the id.
        if (TextUtils.isEmpty(etJurusan.getText().toString()))
            majorId = universities.get(universityPosition).getFaculty().get(facultyPosition).getMajor().get(0).getId()+"";
        etJurusan.setOnTouchListener((view, motionEvent) -> {
            hideSoftKeyboard();
            etJurusan.setCursorVisible(false);
            etJurusan.showDropDown();
            return false;
        });
        // The loop has no break, so if two majors share the picked name, the last one's id is
        // kept.
        etJurusan.setOnItemClickListener((adapterView, view, position, l) -> {
            etJurusan.setError(null);
            for(MajorMaster data : universities.get(universityPosition).getFaculty().get(facultyPosition).getMajor()){
                if(adapterView.getItemAtPosition(position).toString().equals(data.getName())){
                    majorId = data.getId()+"";
                }
            }
            hideSoftKeyboard();
        });
    }

}
