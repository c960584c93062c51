/*
 * Collects the academic details that finish a registration begun on an earlier screen, with the
 * university fixed to one id. onConnect requests the faculty list, receive stores it in Realm, and
 * prepareFaculty turns it into a dropdown. Picking a faculty requests its majors, which receive
 * stores and prepareMajor shows in the same way. On submit, the form is checked against the Realm
 * records and the picked ids, then sent as either a password registration or a social-media
 * completion. On success the returned token is saved and the verification screen opens. One Realm
 * instance serves all the callbacks, and its use is counted through RealmManager from onCreate to
 * onDestroy.
 */
package com.bi.cozer.upn.ui.register;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.controller.RealmDataManager;
import com.bi.cozer.upn.controller.RealmManager;
import com.bi.cozer.upn.data.StoragePreferences;
import com.bi.cozer.upn.model.parcelable.Register;
import com.bi.cozer.upn.model.realm.Token;
import com.bi.cozer.upn.model.realm.master.Faculty;
import com.bi.cozer.upn.model.realm.master.Major;
import com.bi.cozer.upn.model.realm.master.University;
import com.bi.cozer.upn.service.TaskService;
import com.bi.cozer.upn.ui.BaseActivity;
import com.bi.cozer.upn.ui.verification.RegisterVerificationActivity_;
import com.bi.cozer.upn.util.Helper;
import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.activity_complete_register)
public class CompleteRegisterActivity extends BaseActivity{
    private static final String TAG = CompleteRegisterActivity.class.getSimpleName();
    @ViewById Toolbar toolbar;
    @ViewById TextView title;
    @ViewById TextView tvGraduateDesc;
    @ViewById
    AutoCompleteTextView etUniversity, etFaculty, etMajor;
    @ViewById TextInputEditText etEntryYear, etGraduateYear, etNIM;
    @ViewById
    Button btnSubmit;
    @Extra String name;
    @Extra String email;
    @Extra String image;
    /**
     * Whether this is null chooses the path in onSubmit. A non-null value sends a password
     * registration. Null sends the stored social-media token through registerComplete with
     * loginFromType.
     */
    @Extra String password;
    @Extra String password_confirmation;
    @Extra int loginFromType;
    private ProgressDialog progressDialog;
    private Realm mRealm;
    /**
     * The earliest year offered by the entry-year picker. The graduate-year picker also uses it as
     * its lower bound when no entry year has been picked.
     */
    private static final int START_YEAR = 1950;
    /**
     * This stays 0 until an entry year is confirmed in the picker. selectGraduateYear reads 0 as
     * "no entry year yet" and otherwise uses this value as the lowest graduation year it offers.
     */
    private int entryYear;
    private RealmResults<University> universities;
    /**
     * This holds the id of the faculty picked from the dropdown and stays null until an item is
     * picked. Typing a name without picking it leaves it null, which validation rejects.
     */
    private String facultyID;
    /**
     * This holds the id of the major picked from the dropdown. It is reset to null whenever a new
     * faculty is picked, because the major list is reloaded for that faculty.
     */
    private String majorID;
    /**
     * The fixed university id sent with every faculty and major request. onSubmit also parses it
     * into university_id for the registration.
     */
    private static final String univID = "84";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        // The count is raised before the shared Realm is taken, and onDestroy lowers it again, so
        // the two calls must stay paired.
        RealmManager.incrementCount();
        mRealm = RealmManager.getRealm();
    }

    @Override
    public void onConnect() {
        super.onConnect();
        progressDialog.setTitle(getString(R.string.complete_registration_get_master_data));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();
        getTaskService().getFaculty(univID);
    }

    @AfterViews public void onViewInjected(){
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText(R.string.register);
        // The university field shows the fixed name and cannot be focused, so it always matches
        // univID.
        etUniversity.setText(getString(R.string.upn));
        etUniversity.setFocusable(false);
    }

    @Override
    public void onDestroy() {
        RealmManager.decrementCount();
        super.onDestroy();
    }

    @SuppressWarnings("ConstantConditions")
    @Click(R.id.btn_cmpl_register_submit) public void onSubmit(){
        // Nothing is built or sent unless every check passes, so facultyID and majorID are
        // non-null by the time Integer.valueOf parses them.
        if(validateCompleteRegistration()){
            Register register = new Register();
            register.name = name;
            register.email = email;
            // Password users send the password and its confirmation. Social-media users instead
            // send the token saved in preferences under "socmed_token".
            if(password != null) {
                register.password = password;
                register.password_confirmation = password_confirmation;
            }
            if(password == null){
                register.socmed_token = StoragePreferences.getInstance(this).getString("socmed_token");
            }
            register.university_id = Integer.valueOf(univID);
            register.faculty_id = Integer.valueOf(facultyID);
            register.major_id = Integer.valueOf(majorID);
            // Validation requires this field, and it is only ever filled by the year picker, so it
            // holds digits.
            register.year_entry = Integer.valueOf(etEntryYear.getText().toString());
            // Graduation year and NIM are optional, so they are set only when their fields are not
            // empty.
            if(!etGraduateYear.getText().toString().isEmpty()){
                register.year_graduated = Integer.valueOf(etGraduateYear.getText().toString());
            }
            if(!etNIM.getText().toString().isEmpty()){
                register.nim = etNIM.getText().toString();
            }
            if(image != null){
                register.image = image;
            }
            progressDialog.setTitle(getString(R.string.complete_registration_title_dialog));
            progressDialog.setMessage(getString(R.string.please_wait));
            progressDialog.show();
            // The same password test picks the endpoint. receive handles REQ_TYPE_REGISTER or
            // REQ_TYPE_COMPLETE_REGISTER to match.
            if(password != null) {
                getTaskService().register(register);
            }else{
                getTaskService().registerComplete(register, loginFromType);
            }
        }
    }

    @Click(R.id.tie_cmpl_register_entry_year) public void onEntryYear(){
        selectEntryYear();
    }

    @SuppressWarnings("ConstantConditions")
    @Click(R.id.tie_cmpl_register_graduate_year) public void onGraduateYear(){
        selectGraduateYear();
    }

    @SuppressWarnings("ConstantConditions")
    private void selectEntryYear() {
        // The list runs downward from the current year to START_YEAR inclusive, so index i shows
        // endYear minus i. With endYear E there are E-1950+1 entries, and the maximum index E-1950
        // is the last one.
        int endYear = Calendar.getInstance().get(Calendar.YEAR);
        final NumberPicker numberPicker = new NumberPicker(this);
        final List<String> list = new ArrayList<>();

        for (int i = endYear; i >= START_YEAR ; i--){
            list.add(String.valueOf(i));
        }
        final String[] value = list.toArray(new String[0]);
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(endYear-START_YEAR);
        numberPicker.setDisplayedValues(value);
        numberPicker.setWrapSelectorWheel(false);
        numberPicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);

        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setView(numberPicker);
        builder.setTitle(getString(R.string.complete_registration_select_entry_year))
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // This clears a "required" error that validation may have left on the
                        // field.
                        etEntryYear.setError(null);
                        entryYear = numberPicker.getValue();
                        etEntryYear.setText(list.get(numberPicker.getValue()));
                        // This stores the year itself, not the picker index. selectGraduateYear
                        // depends on it as its lower bound.
                        entryYear = Integer.valueOf(list.get(numberPicker.getValue()));
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .show();
    }

    @SuppressWarnings("ConstantConditions")
    private void selectGraduateYear() {
        int endYear = Calendar.getInstance().get(Calendar.YEAR);
        final NumberPicker numberPicker = new NumberPicker(this);
        final List<String> list = new ArrayList<>();
        final String[] value;

        // With an entry year chosen, the list runs from endYear down to entryYear inclusive. For
        // example, entryYear = endYear-3 gives 4 entries and a maximum index of 3.
        if(entryYear != 0){
            for (int i = endYear; i >= entryYear ; i--){
                list.add(String.valueOf(i));
            }
            numberPicker.setMinValue(0);
            numberPicker.setMaxValue(endYear-entryYear);
        }else{
            // With no entry year, the loop stops before START_YEAR, so there are endYear-1950
            // entries and the maximum index is one less than that.
            for (int i = endYear; i > START_YEAR ; i--){
                list.add(String.valueOf(i));
            }
            numberPicker.setMinValue(0);
            numberPicker.setMaxValue((endYear-START_YEAR)-1);
        }
        value = list.toArray(new String[0]);
        numberPicker.setDisplayedValues(value);
        numberPicker.setWrapSelectorWheel(false);
        numberPicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);

        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setView(numberPicker);
        builder.setTitle(getString(R.string.complete_registration_select_graduate_year))
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // This writes the displayed year, not the index. onSubmit parses this text
                        // into year_graduated.
                        etGraduateYear.setText(list.get(numberPicker.getValue()));
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .show();
    }

    @SuppressWarnings("ConstantConditions")
    private boolean validateCompleteRegistration() {
        boolean isValid = true;

        if(Helper.isEmptyEditor(etUniversity)){
            etUniversity.setError(getString(R.string.required));
            etUniversity.requestFocus();
            isValid = false;
        }

        // The typed faculty name must match a stored Faculty record exactly. A free-typed name
        // with no match fails here.
        if(mRealm.where(Faculty.class).equalTo("name", etFaculty.getText().toString()).findFirst() == null){
            etFaculty.setError(getString(R.string.no_list));
            etFaculty.requestFocus();
            isValid = false;
        }

        if(mRealm.where(Major.class).equalTo("name", etMajor.getText().toString()).findFirst() == null){
            etMajor.setError(getString(R.string.no_list));
            etMajor.requestFocus();
            isValid = false;
        }
        // This catches a name that was typed to match a record but never picked from the dropdown,
        // since only the item-click listener sets the id.
        if(facultyID == null){
            etFaculty.setError(getString(R.string.no_list));
            etFaculty.requestFocus();
            isValid = false;
        }
        if(majorID == null){
            etMajor.setError(getString(R.string.no_list));
            etMajor.requestFocus();
            isValid = false;
        }
        if(Helper.isEmptyEditor(etFaculty)){
            etFaculty.setError(getString(R.string.required));
            etFaculty.requestFocus();
            isValid = false;
        }
        if(Helper.isEmptyEditor(etMajor)){
            etMajor.setError(getString(R.string.required));
            etMajor.requestFocus();
            isValid = false;
        }
        if(Helper.isEmptyEditor(etEntryYear)){
            etEntryYear.setError(getString(R.string.required));
            etEntryYear.requestFocus();
            isValid = false;
        }
        return isValid;
    }

    public void prepareFaculty(){
        // This reads every Faculty record saved by receive and lists their names in Realm order
        // for the adapter.
        RealmResults<Faculty> faculties = mRealm.where(Faculty.class).findAll();
        List<String> faculty = new ArrayList<>();
        for(Faculty fac : faculties){
            faculty.add(fac.getName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, faculty);
        etFaculty.setAdapter(adapter);
        // A threshold of 1 filters after one typed character. The touch listener opens the full
        // list on any touch, and returning false lets the field still handle the touch as usual.
        etFaculty.setThreshold(1);
        etFaculty.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                etFaculty.showDropDown();
                return false;
            }
        });
        etFaculty.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressWarnings("ConstantConditions")
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                etFaculty.setError(null);
                // The picked text came from these same records, so findFirst finds a match. If two
                // faculties share a name, the first one's id is taken.
                facultyID = mRealm.where(Faculty.class).equalTo("name", etFaculty.getText().toString()).findFirst().getId();
                // Majors belong to a faculty, so the old choice is cleared before the new
                // faculty's majors are requested. That request is shown with a progress dialog
                // until receive answers.
                majorID = null;
                etMajor.setText("");
                progressDialog.setTitle(getString(R.string.complete_registration_get_master_data));
                progressDialog.setMessage(getString(R.string.please_wait));
                progressDialog.show();
                getTaskService().getMajor(univID,facultyID);
            }
        });
    }

    @SuppressWarnings("ConstantConditions")
    public void prepareMajor(){
        // This runs after each major reply, replacing the adapter so the dropdown shows the majors
        // stored for the newly picked faculty.
        RealmResults<Major> majors = mRealm.where(Major.class).findAll();
        List<String> major = new ArrayList<>();
        for(Major maj : majors){
            major.add(maj.getName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, major);
        etMajor.setAdapter(adapter);
        etMajor.setThreshold(1);
        etMajor.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                etMajor.showDropDown();
                return false;
            }
        });
        etMajor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                etMajor.setError(null);
                // As with faculties, the name is looked up among the stored records, and the first
                // match supplies the id that onSubmit sends.
                majorID = mRealm.where(Major.class).equalTo("name", etMajor.getText().toString()).findFirst().getId();
            }
        });
    }

    @SuppressWarnings({"ConstantConditions", "TryWithIdenticalCatches"})
    @Override
    public void receive(int requestType, boolean success, Bundle data) {
        JSONObject master;
        Iterator<String> keys;
        String key;
        // Every reply closes the progress dialog first, whether it succeeded and whatever its
        // type.
        progressDialog.dismiss();
        if (!success) {
            progressDialog.dismiss();
            // A failed request of any type shows the server's "message" text and leaves the form
            // as it was.
            new android.app.AlertDialog.Builder(this)
                    .setTitle(R.string.text_failed)
                    .setMessage(data.getString("message"))
                    .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        } else {
            switch (requestType) {
                case TaskService.REQ_TYPE_REGISTER:
                    final Token regToken = new Gson().fromJson(data.getString("data"), Token.class);
                    // The registered flag is stored before the token. All stored Token rows are
                    // deleted in a transaction first, so saveToken writes into an empty Token
                    // table.
                    StoragePreferences.getInstance(this).storeBoolean("is_registered", true);
                    mRealm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            mRealm.delete(Token.class);
                        }
                    });
                    RealmDataManager.saveToken(regToken, mRealm);
                    // The verification screen starts with NEW_TASK and CLEAR_TOP and without
                    // history, and finish removes this screen from the back stack.
                    RegisterVerificationActivity_.intent(this)
                            .flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_NO_HISTORY)
                            .start();
                    finish();
                    break;

                case TaskService.REQ_TYPE_GET_FACULTY:
                    try {
                        // The "data" object maps each faculty id key to its name. removeFaculty is
                        // called before the loop, then each pair goes to syncFaculty. A
                        // JSONException is only logged and skips prepareFaculty, so the dropdown
                        // is not rebuilt.
                        master = new JSONObject(data.getString("data"));
                        keys = master.keys();
                        RealmDataManager.removeFaculty(mRealm);
                        while(keys.hasNext()){
                            key = keys.next();
                            String name = master.getString(key);
                            RealmDataManager.syncFaculty(key, name, mRealm);
                        }
                        prepareFaculty();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                case TaskService.REQ_TYPE_GET_MAJOR:
                    try {
                        // The "data" object maps each major id key to its name. removeMajor runs
                        // before the loop, and on a JSONException prepareMajor is skipped.
                        master = new JSONObject(data.getString("data"));
                        keys = master.keys();
                        RealmDataManager.removeMajor(mRealm);
                        while(keys.hasNext()){
                            key = keys.next();
                            String name = master.getString(key);
                            RealmDataManager.syncMajor(key, name, mRealm);
                        }
                        prepareMajor();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                case TaskService.REQ_TYPE_COMPLETE_REGISTER:
                    // This follows the same token handling and navigation as the password
                    // registration case.
                    Token token = new Gson().fromJson(data.getString("data"), Token.class);
                    StoragePreferences.getInstance(this).storeBoolean("is_registered", true);
                    mRealm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            mRealm.delete(Token.class);
                        }
                    });
                    RealmDataManager.saveToken(token, mRealm);
                    RegisterVerificationActivity_.intent(this)
                            .flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_NO_HISTORY)
                            .start();
                    finish();
                    break;
            }
        }
    }
}
