/*
 * Second registration step: the user picks a faculty and a major from dropdowns, then continues to
 * the student or alumni screen. onConnect requests faculties for the fixed university. receive
 * replaces the cached Faculty rows in Realm and rebuilds the faculty dropdown. Picking a faculty
 * clears any chosen major and requests that faculty's majors, which fill the second dropdown the
 * same way. Each ID is found by looking up the selected name in Realm. Both buttons forward the
 * incoming extras plus the two IDs, and only after both IDs are set.
 */
package com.bi.cozer.upn.ui.register.facultymajor;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.controller.RealmDataManager;
import com.bi.cozer.upn.controller.RealmManager;
import com.bi.cozer.upn.model.realm.master.Faculty;
import com.bi.cozer.upn.model.realm.master.Major;
import com.bi.cozer.upn.service.TaskService;
import com.bi.cozer.upn.ui.BaseActivity;
import com.bi.cozer.upn.ui.register.alumni.RegisterAlumniActivity_;
import com.bi.cozer.upn.ui.register.mahasiswa.RegisterMahasiswaActivity_;
import com.bi.cozer.upn.util.Utils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.activity_register_faculty_major)
public class RegisterFacultyMajorActivity extends BaseActivity {

    @ViewById
    AutoCompleteTextView etFaculty;
    @ViewById
    AutoCompleteTextView etMajor;

    private static final String univID = "84";
    private ProgressDialog progressDialog;
    private Realm mRealm;
    /**
     * facultyID stays null until a faculty is picked. majorID is reset to "" on every faculty
     * change, so a major from another faculty never carries over. Validation treats null and empty
     * the same way.
     */
    private String facultyID;
    private String majorID = "";
    @Extra
    String loginFromType;
    @Extra
    String email;
    @Extra
    String name;
    @Extra
    String password;
    @Extra
    String socMedImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.light_orange));
        }

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);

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

    @Override
    public void onDestroy() {
        // Releases the count taken in onCreate before the activity tears down.
        RealmManager.decrementCount();
        super.onDestroy();
    }

    @AfterViews
    public void onViewInjected() {
        // The soft keyboard is suppressed so both fields act as pickers rather than free-text
        // inputs.
        disableSoftInputFromAppearing(etFaculty);
        disableSoftInputFromAppearing(etMajor);
    }

    /**
     * Rebuilds the faculty adapter from every cached Faculty row. A touch opens the full list
     * without typing, and returning false lets normal touch handling continue.
     */
    public void prepareFaculty() {
        RealmResults<Faculty> faculties = mRealm.where(Faculty.class).findAll();
        List<String> faculty = new ArrayList<>();
        for (Faculty fac : faculties) {
            faculty.add(fac.realmGet$name());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, faculty);
        etFaculty.setAdapter(adapter);
        etFaculty.setThreshold(1);
        etFaculty.setOnTouchListener((v, event) -> {
            hideSoftKeyboard();
            etFaculty.setCursorVisible(false);
            etFaculty.showDropDown();
            return false;
        });
        etFaculty.setOnItemClickListener((parent, view, position, id) -> {
            etFaculty.setError(null);
            // Looks up the ID by the displayed name with findFirst, so if two faculties share a
            // name, the first match wins.
            facultyID = mRealm.where(Faculty.class).equalTo("name", etFaculty.getText().toString()).findFirst().realmGet$id();
            majorID = "";
            etMajor.setText("");
            progressDialog.setTitle(getString(R.string.complete_registration_get_master_data));
            progressDialog.setMessage(getString(R.string.please_wait));
            progressDialog.show();
            // The reply arrives in receive as REQ_TYPE_GET_MAJOR, which refills the major
            // dropdown.
            getTaskService().getMajor(univID, facultyID);
            hideSoftKeyboard();
        });
    }

    /**
     * Same pattern as prepareFaculty but for Major rows. Picking a major only records its ID and
     * sends no request.
     */
    public void prepareMajor() {
        RealmResults<Major> majors = mRealm.where(Major.class).findAll();
        List<String> major = new ArrayList<>();
        for (Major maj : majors) {
            major.add(maj.realmGet$name());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, major);
        etMajor.setAdapter(adapter);
        etMajor.setThreshold(1);
        etMajor.setOnTouchListener((v, event) -> {
            hideSoftKeyboard();
            etMajor.setCursorVisible(false);
            etMajor.showDropDown();
            return false;
        });
        etMajor.setOnItemClickListener((parent, view, position, id) -> {
            etMajor.setError(null);
            // Looks up the major by name among the cached Major rows, which hold only the current
            // faculty's majors after each refresh.
            majorID = mRealm.where(Major.class).equalTo("name", etMajor.getText().toString()).findFirst().realmGet$id();
            hideSoftKeyboard();
        });
    }

    /**
     * Reports the faculty before the major, so the user sees one message at a time; both IDs must
     * be non-null and non-empty.
     */
    private boolean validateIDFacultyMajor() {
        boolean isReady = false;
        if (facultyID == null)
            Utils.showMessageDialog(this, "Fakultas wajib diisi.");
        else if (facultyID.isEmpty())
            Utils.showMessageDialog(this, "Fakultas wajib diisi.");
        else if (majorID == null)
            Utils.showMessageDialog(this, "Jurusan wajib diisi.");
        else if (majorID.isEmpty())
            Utils.showMessageDialog(this, "Jurusan wajib diisi.");
        else isReady = true;
        return isReady;
    }

    @Click(R.id.btn_mahasiswa)
    public void goToRegisterMahasiswa() {
        // Both buttons pass the same extras. A null password from a social sign-up is forwarded
        // unchanged and decides the submit path later.
        if (validateIDFacultyMajor())
            RegisterMahasiswaActivity_.intent(this)
                    .email(email)
                    .name(name)
                    .password(password)
                    .facultyID(facultyID)
                    .majorID(majorID)
                    .loginFromType(loginFromType)
                    .socMedImage(socMedImage)
                    .start();
    }

    @Click(R.id.btn_alumni)
    public void goToRegisterAlumni() {
        if (validateIDFacultyMajor())
            RegisterAlumniActivity_.intent(this)
                    .email(email)
                    .name(name)
                    .password(password)
                    .facultyID(facultyID)
                    .majorID(majorID)
                    .loginFromType(loginFromType)
                    .socMedImage(socMedImage)
                    .start();
    }

    /**
     * On failure, shows the server's "message" text. On success, the "data" JSON object is treated
     * as a map of key to name. Example: {"3":"A","7":"B"} removes all cached rows, then calls sync
     * with ("3","A") and ("7","B") before rebuilding the dropdown. Other request types are
     * ignored.
     */
    @Override
    public void receive(int requestType, boolean success, Bundle data) {
        progressDialog.dismiss();
        if (!success) {
            progressDialog.dismiss();
            new AlertDialog.Builder(this)
                    .setTitle(R.string.text_failed)
                    .setMessage(data.getString("message"))
                    .setNeutralButton(R.string.ok, (dialog, which) -> dialog.dismiss()).show();
        } else {
            switch (requestType) {
                //get faculty data from server
                case TaskService.REQ_TYPE_GET_FACULTY: {
                    try {
                        // Malformed JSON throws here, before removeFaculty runs, so the cached
                        // faculties and the dropdown are left as they were.
                        JSONObject master = new JSONObject(data.getString("data"));
                        Iterator<String> keys = master.keys();
                        String key;
                        String name;

                        RealmDataManager.removeFaculty(mRealm);
                        while (keys.hasNext()) {
                            key = keys.next();
                            name = master.getString(key);
                            RealmDataManager.syncFaculty(key, name, mRealm);
                        }
                        prepareFaculty();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                //get major data from server
                case TaskService.REQ_TYPE_GET_MAJOR: {
                    try {
                        JSONObject master = new JSONObject(data.getString("data"));
                        Iterator<String> keys = master.keys();
                        String key;
                        String name;

                        // Cached majors are cleared before syncing, so majors of a previously
                        // chosen faculty do not stay in the list.
                        RealmDataManager.removeMajor(mRealm);
                        while (keys.hasNext()) {
                            key = keys.next();
                            name = master.getString(key);
                            RealmDataManager.syncMajor(key, name, mRealm);
                        }
                        prepareMajor();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                default: {

                }
            }
        }
    }
}
