/*
 * Shows a user profile (name, email, points, university logo, university, faculty, major, entry
 * and graduation years, NIM) and lets it be edited, while loading and saving are left to the host
 * MainActivity. Profile data comes in through updateData, and prepareUniversity, prepareFaculty
 * and prepareMajor fill autocomplete lists from Realm. Choosing a university or faculty clears the
 * levels below it and asks MainActivity for the next level. univID, facultyID and majorID hold the
 * current choices; validateChangeProfile checks them before onSave builds a partial Profile. A new
 * photo goes through a chooser (request 99), then ImageCropActivity (request 121), then
 * MainActivity.updateProfileImage.
 */
package com.bi.cozer.upn.ui.profile;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.controller.RealmManager;
import com.bi.cozer.upn.data.Constants;
import com.bi.cozer.upn.model.realm.Profile;
import com.bi.cozer.upn.model.realm.master.Faculty;
import com.bi.cozer.upn.model.realm.master.Major;
import com.bi.cozer.upn.model.realm.master.University;
import com.bi.cozer.upn.ui.feedback.FeedbackDialog;
import com.bi.cozer.upn.ui.image.ImageCropActivity;
import com.bi.cozer.upn.ui.main.MainActivity;
import com.bi.cozer.upn.util.FileHelper;
import com.bi.cozer.upn.util.Helper;
import com.bi.cozer.upn.view.CircleImageView;
import com.bumptech.glide.Glide;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

@EFragment(R.layout.fragment_profile)
public class ProfileFragment extends Fragment {

    // region STATIC FIELDS
    private static final String TAG = ProfileFragment.class.getSimpleName();
    /**
     * Earliest year the pickers offer. selectEntryYear includes it, but the graduation picker
     * without an entry year stops one year above it.
     */
    private static final int START_YEAR = 1950;
    // endregion

    // region LOCAL FIELDS
    private Context context;

    // Instance of realm controller
    private Realm mRealm;

    // dialog feedback
    private FeedbackDialog fDialog;

    /**
     * Last profile passed to updateData. onEdit reads its university and faculty IDs, so
     * updateData must have run before the edit button is used.
     */
    private Profile profile;

    /* For attach image */
    private String attachmentPath;
    private File imageFile;
    private String imageStringPath;
    private Bitmap bitmap;
    /**
     * Zero until a year is confirmed in selectEntryYear, then that calendar year;
     * selectGraduateYear uses any non-zero value as the lowest year it offers.
     */
    private int entryYear;

    /**
     * File URI under BASE_DIR/profile/ given to the camera as EXTRA_OUTPUT; onResult falls back to
     * it when the result carries no content URI.
     */
    private Uri cameraOutput;

    /**
     * IDs of the chosen university, faculty and major as strings. Null means that field has no
     * accepted choice yet, which validateChangeProfile rejects, so onSave can parse them with
     * Integer.valueOf.
     */
    private String univID, facultyID, majorID;
    // endregion

    // region VIEW FIELDS
    @ViewById
    SwipeRefreshLayout swipeRefresh;
    /* UI View Profile*/
    @ViewById
    TextView tvFeedback, tvPoint, tvLogout, tvProfileName, tvProfileEmail;
    @ViewById
    CircleImageView ivUniversity;
    @ViewById
    ImageView ivProfile,
            ivFaculty, ivMajor, ivNIM, ivEntryYear, ivGraduateYear;
    @ViewById
    FloatingActionButton fabChangePhoto;
    @ViewById
    AutoCompleteTextView etUniversity, etFaculty, etMajor;
    @ViewById
    TextInputEditText etEntryYear, etGraduateYear, etNIM;
    @ViewById
    Button btnSave, btnEdit;
    // endregion

    public static ProfileFragment newInstance(Context context) {
        // The generated subclass is created so the annotations take effect; the context stored
        // here is replaced by the activity in onCreate.
        ProfileFragment fragment = new ProfileFragment_();
        fragment.context = context;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with decrementCount in onDestroy. The Realm obtained here is the one
        // validateChangeProfile queries.
        RealmManager.incrementCount();
        mRealm = RealmManager.getRealm();
        // Every cast to MainActivity in this class goes through this field, so the fragment only
        // works when hosted by MainActivity.
        context = getActivity();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The form starts read-only. The injected views already exist here because this callback
        // runs after the fragment's view is created.
        disableAllField();

        swipeRefresh.setColorSchemeResources(R.color.light_green, R.color.orange, R.color.fb_blue);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // only refresh while the profile page is shown
                if (((MainActivity) context).getIndexPager() == 2) {
                    ((MainActivity) context).refreshProfile();
                }
            }
        });

        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RealmManager.decrementCount();
    }

    public void initializeFragment(final Profile profile) {
        // Both images show their default drawable while loading and when loading fails;
        // dontAnimate skips Glide's fade-in.
        Glide.with(this).load(profile.realmGet$image_university())
                .placeholder(R.drawable.ic_default_univ_logo)
                .error(R.drawable.ic_default_univ_logo)
                .fitCenter()
                .centerCrop()
                .dontAnimate()
                .into(ivUniversity);
        tvProfileName.setText(profile.realmGet$name());
        tvProfileEmail.setText(profile.realmGet$email());
        etUniversity.setText(profile.realmGet$university());
        etFaculty.setText(profile.realmGet$faculty());
        etMajor.setText(profile.realmGet$major());
        etEntryYear.setText(profile.realmGet$year_entry());
        etGraduateYear.setText(profile.realmGet$year_graduated());
        etNIM.setText(profile.realmGet$nim());
        tvPoint.setText(profile.realmGet$poin());
        Glide.with(this).load(profile.realmGet$image())
                .placeholder(R.drawable.ic_img_default_profile)
                .error(R.drawable.ic_img_default_profile)
                .centerCrop()
                .dontAnimate()
                .into(ivProfile);
    }

    /**
     * Stops the pull-to-refresh spinner; updateData calls it once new data has been shown.
     */
    public void endRefresh() {
        swipeRefresh.setRefreshing(false);
    }

    /**
     * Entry point for fresh profile data. The numeric IDs are stored as strings so the
     * autocomplete handlers and validation can use them, then the views are filled and the refresh
     * spinner is stopped.
     */
    public void updateData(Profile profile) {
        this.profile = profile;
        univID = String.valueOf(profile.realmGet$university_id());
        facultyID = String.valueOf(profile.realmGet$faculty_id());
        majorID = String.valueOf(profile.realmGet$major_id());
        initializeFragment(profile);
        endRefresh();
    }

    @Click(R.id.ivProfile)
    public void onPhoto() {
        // All three permissions must be granted before the chooser is built; otherwise all three
        // are requested together under code 111.
        if (ContextCompat.checkSelfPermission(getActivity(), CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getActivity(), READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getActivity(), WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // The folder is created before the camera is given a file inside it. The name
            // camera.jpg is reused, so each capture replaces the last one.
            attachmentPath = Constants.BASE_DIR + "profile/";
            new File(attachmentPath).mkdirs();
            imageFile = new File(attachmentPath, "camera.jpg");
            cameraOutput = Uri.fromFile(imageFile);
            Intent imageIntent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraOutput);
            // The chooser lists gallery apps for ACTION_GET_CONTENT and adds the camera intent as
            // an extra first choice, so one request code, 99, covers both sources and onResult
            // tells them apart.
            Intent intent = Intent.createChooser(imageIntent, getString(R.string.choose_image))
                    .putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{cameraIntent});
            startActivityForResult(intent, 99);
        } else {
            // Permissions are requested when at least one of the three has no pending rationale,
            // and also when all three would show a rationale.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), CAMERA)
                    || !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), READ_EXTERNAL_STORAGE)
                    || !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, 111);
            } else {
                ActivityCompat.requestPermissions(getActivity(), new String[]{CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, 111);
            }
        }


    }

    // region DatePicker
    @Click(R.id.ivEntryYear)
    public void onImageEntryYear() {
        selectEntryYear();
    }

    @Click(R.id.etEntryYear)
    public void onEntryYear() {
        selectEntryYear();
    }

    @Click(R.id.ivGraduateYear)
    public void onImageGraduateYear() {
        selectGraduateYear();
    }

    @Click(R.id.etGraduateYear)
    public void onGraduateYear() {
        selectGraduateYear();
    }
    // endregion

    @Click(R.id.btnEdit)
    public void onEdit() {
        // Edit mode hides feedback and logout so only Save is offered, then hands the stored
        // university and faculty IDs from this.profile to MainActivity.
        enableAllField();
        tvFeedback.setVisibility(View.GONE);
        tvLogout.setVisibility(View.GONE);
        ((MainActivity) context).getUniversityId(
                String.valueOf(profile.realmGet$university_id()),
                String.valueOf(profile.realmGet$faculty_id()));
    }

    @Click(R.id.btnSave)
    public void onSave() {
        // Builds an unmanaged Profile holding only the edited values. Integer.valueOf cannot get a
        // null ID here because validation rejects null IDs. Graduation year and NIM are set only
        // when filled in, so empty ones stay at the Profile's defaults.
        if (validateChangeProfile()) {
            Profile profile = new Profile();
            profile.realmSet$name(tvProfileName.getText().toString());
            profile.realmSet$university_id(Integer.valueOf(univID));
            profile.realmSet$faculty_id(Integer.valueOf(facultyID));
            profile.realmSet$major_id(Integer.valueOf(majorID));
            profile.realmSet$year_entry(String.valueOf(etEntryYear.getText().toString()));
            if (!etGraduateYear.getText().toString().isEmpty()) {
                profile.realmSet$year_graduated(String.valueOf(etGraduateYear.getText().toString()));
            }
            if (!etNIM.getText().toString().isEmpty()) {
                profile.realmSet$nim(etNIM.getText().toString());
            }

            ((MainActivity) context).updateProfileData(profile);
            // The form goes back to read-only only after a valid save; when validation fails the
            // fields stay editable with their errors shown.
            disableAllField();
            tvFeedback.setVisibility(View.VISIBLE);
            tvLogout.setVisibility(View.VISIBLE);
        }
    }

    @Click(R.id.tvFeedback)
    public void onFeedback() {
        ((MainActivity) context).setFeedbackDialog(FeedbackDialog.PROFILE);
    }

    @Click(R.id.tvLogout)
    public void onLogout() {
        // Logout runs only after the user confirms; Cancel just closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setMessage(getString(R.string.logout_confirmation))
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((MainActivity) context).logout();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    @Click(R.id.tvProfileName)
    public void onEditName() {
        final android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View alertLayout = inflater.inflate(R.layout.alert_edit_name, null);
        final TextInputEditText tietName = (TextInputEditText) alertLayout.findViewById(R.id.etName);
        // The input starts with the current name so the user edits it instead of retyping it.
        tietName.setText(tvProfileName.getText().toString());

        // setCancelable(false) means only the buttons can close the dialog. Cancel keeps its
        // default closing, while OK gets its own handler once the dialog is shown.
        builder.setView(alertLayout).
                setPositiveButton(android.R.string.ok, null).
                setNegativeButton(android.R.string.cancel, null).
                setCancelable(false);
        final android.support.v7.app.AlertDialog alertDialog = builder.create();

        // the positive button is overridden so the dialog stays open while the input is invalid
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(final DialogInterface dialog) {

                Button button = ((android.support.v7.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
                button.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        // An empty name shows required, and a name longer than max_name_character
                        // shows excess. With a limit of 30, for example, 31 characters fail. Only
                        // a valid name closes the dialog and sends a Profile that carries just the
                        // name.
                        if (Helper.isEmptyEditor(tietName)) {
                            tietName.setError(getString(R.string.required));
                            tietName.setFocusable(true);
                        } else if (tietName.getText().toString().length() > context.getResources().getInteger(R.integer.max_name_character)) {
                            tietName.setError(getString(R.string.excess_edit_text));
                            tietName.setFocusable(true);
                        } else {
                            dialog.dismiss();
                            Profile profile = new Profile();
                            profile.realmSet$name(tietName.getText().toString());
                            ((MainActivity) context).updateProfileName(profile);
                        }
                    }
                });
            }
        });
        alertDialog.show();
    }

    /**
     * Read-only mode. INVISIBLE keeps the icons' space so the form does not shift, while Save and
     * Edit swap places through GONE.
     */
    public void disableAllField() {
        etUniversity.setEnabled(false);
        etFaculty.setEnabled(false);
        etMajor.setEnabled(false);
        etEntryYear.setEnabled(false);
        etGraduateYear.setEnabled(false);
        etNIM.setEnabled(false);

        ivFaculty.setVisibility(View.INVISIBLE);
        ivNIM.setVisibility(View.INVISIBLE);
        ivMajor.setVisibility(View.INVISIBLE);
        btnSave.setVisibility(View.GONE);
        btnEdit.setVisibility(View.VISIBLE);
        ivEntryYear.setVisibility(View.INVISIBLE);
        ivGraduateYear.setVisibility(View.INVISIBLE);
    }

    public void enableAllField() {
        // The university field stays disabled and not focusable in edit mode; only faculty, major,
        // both years and NIM become editable.
        etUniversity.setFocusable(false);
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etUniversity, InputMethodManager.SHOW_IMPLICIT);
        etUniversity.setEnabled(false);
        etFaculty.setEnabled(true);
        etMajor.setEnabled(true);
        etEntryYear.setEnabled(true);
        etGraduateYear.setEnabled(true);
        etNIM.setEnabled(true);
        ivFaculty.setVisibility(View.VISIBLE);
        ivNIM.setVisibility(View.VISIBLE);
        ivMajor.setVisibility(View.VISIBLE);
        btnSave.setVisibility(View.VISIBLE);
        btnEdit.setVisibility(View.GONE);
        ivEntryYear.setVisibility(View.VISIBLE);
        ivGraduateYear.setVisibility(View.VISIBLE);
    }

    @Click(R.id.fabChangePhoto)
    protected void onAttachImage() {
        // Same flow as onPhoto, reached from the floating button. Both share request codes 99 and
        // 111 and the attachmentPath and cameraOutput fields that onResult reads.
        if (ContextCompat.checkSelfPermission(getActivity(), CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getActivity(), READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getActivity(), WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            attachmentPath = Constants.BASE_DIR + "profile/";
            new File(attachmentPath).mkdirs();
            imageFile = new File(attachmentPath, "camera.jpg");
            cameraOutput = Uri.fromFile(imageFile);
            Intent imageIntent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraOutput);
            Intent intent = Intent.createChooser(imageIntent, getString(R.string.choose_image))
                    .putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{cameraIntent});
            startActivityForResult(intent, 99);
        } else {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), CAMERA)
                    || !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), READ_EXTERNAL_STORAGE)
                    || !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, 111);
            } else {
                ActivityCompat.requestPermissions(getActivity(), new String[]{CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, 111);
            }
        }
    }

    @OnActivityResult(99)
    public void onResult(int resultCode, Intent data) {
        // A cancelled result does nothing. A camera given EXTRA_OUTPUT may return no intent or no
        // URI, so those cases, and an explicit ACTION_IMAGE_CAPTURE action, use the file in
        // cameraOutput. A gallery pick turns its content URI into a file path through
        // FileHelper.getPath.
        if (resultCode == Activity.RESULT_OK) {
            Uri result;
            if (data == null || data.getData() == null || MediaStore.ACTION_IMAGE_CAPTURE.equals(data.getAction())) {
                result = cameraOutput;
                imageStringPath = result.getPath();
            } else {
                result = data.getData();
                imageStringPath = FileHelper.getPath(getActivity(), result);
            }

            // The crop screen gets the source path, the folder to save into and FROM_PROFILE; its
            // result comes back in afterCropImage under 121.
            Intent editIntent = new Intent(getActivity(), ImageCropActivity.class);
            editIntent.putExtra(ImageCropActivity.PARAM_IMAGE_PATH, imageStringPath);
            editIntent.putExtra(ImageCropActivity.PARAM_STORAGE_PATH, attachmentPath);
            editIntent.putExtra(ImageCropActivity.PARAM_ASK_FROM, ImageCropActivity.FROM_PROFILE);
            startActivityForResult(editIntent, 121);
        }
    }

    @OnActivityResult(121)
    public void afterCropImage(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // The path of the cropped image replaces imageStringPath and is sent as a Profile that
            // carries only the image.
            imageStringPath = data.getStringExtra(ImageCropActivity.PARAM_IMAGE_PATH);

            // after the picture is cropped, update the profile image
            Profile profile = new Profile();
            profile.realmSet$image(imageStringPath);
            ((MainActivity) context).updateProfileImage(profile);
        }
    }

    //region SELECT DATE
    private void selectEntryYear() {
        // Labels run from the current year C down to START_YEAR, so index 0 is C and index C -
        // 1950 is 1950. The max value equals the last index because setDisplayedValues needs a
        // label for every value.
        int cardYear = Calendar.getInstance().get(Calendar.YEAR);

        final NumberPicker numberPicker = new NumberPicker(getActivity());

        final ArrayList<String> list = new ArrayList<>();
        for (int i = cardYear; i >= START_YEAR; i--) {
            list.add(String.valueOf(i));
        }
        final String[] value = list.toArray(new String[0]);

        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(cardYear - START_YEAR);

        numberPicker.setDisplayedValues(value);
        // Without wrapping the wheel stops at both ends instead of looping from 1950 back to C.
        // Blocking descendants keeps the picker's inner text from being focused and typed into.
        numberPicker.setWrapSelectorWheel(false);
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity()).setView(numberPicker);
        builder.setTitle(getString(R.string.complete_registration_select_entry_year))
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        etEntryYear.setError(null);
                        entryYear = numberPicker.getValue();
                        // The label at the chosen index is shown and kept as entryYear, so index 3
                        // gives C - 3. The graduation picker then starts from that year.
                        etEntryYear.setText(list.get(numberPicker.getValue()));
                        entryYear = Integer.valueOf(list.get(numberPicker.getValue()));
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).show();
    }

    private void selectGraduateYear() {
        int cardYear = Calendar.getInstance().get(Calendar.YEAR);

        final NumberPicker numberPicker = new NumberPicker(getActivity());

        final ArrayList<String> list = new ArrayList<>();

        // With an entry year E the list runs from C down to E, so the max index is C - E; E = C -
        // 4 gives five choices. Without one it runs from C down to 1951, so the max index is C -
        // 1951, again the list's last index.
        if (entryYear != 0) {
            for (int i = cardYear; i >= entryYear; i--) {
                list.add(String.valueOf(i));
            }
            numberPicker.setMinValue(0);
            numberPicker.setMaxValue(cardYear - entryYear);
        } else {
            for (int i = cardYear; i > START_YEAR; i--) {
                list.add(String.valueOf(i));
            }
            numberPicker.setMinValue(0);
            numberPicker.setMaxValue((cardYear - START_YEAR) - 1);
        }

        final String[] value = list.toArray(new String[0]);

        numberPicker.setDisplayedValues(value);
        numberPicker.setWrapSelectorWheel(false);
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity()).setView(numberPicker);
        builder.setTitle(getString(R.string.complete_registration_select_graduate_year))
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the field text is set; no year is stored, and onSave reads this
                        // text.
                        etGraduateYear.setText(list.get(numberPicker.getValue()));
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).show();
    }
    // endregion

    //region AUTOCOMPLETE
    public void prepareUniversity(final Realm mRealm) {
        // Every University name in Realm goes into the dropdown; threshold 1 starts filtering
        // after one typed character.
        RealmResults<University> universities = mRealm.where(University.class).findAll();
        List<String> university = new ArrayList<>();
        for (University univ : universities) {
            university.add(univ.realmGet$name());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, university);
        etUniversity.setAdapter(adapter);
        etUniversity.setThreshold(1);
        // A touch opens the full list at once; returning false lets the view handle the touch
        // normally as well.
        etUniversity.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                etUniversity.showDropDown();
                return false;
            }
        });
        etUniversity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                etUniversity.setError(null);
                // The ID is looked up by the chosen name and findFirst takes the first match. A
                // new university makes faculty and major stale, so their text and IDs are cleared
                // and MainActivity is asked with the new university ID.
                univID = mRealm.where(University.class).equalTo("name", etUniversity.getText().toString()).findFirst().realmGet$id();
                ((MainActivity) context).getFacultyId(univID);
                etFaculty.setText("");
                etMajor.setText("");
                facultyID = null;
                majorID = null;
            }
        });
    }

    public void prepareFaculty(final Realm mRealm) {
        RealmResults<Faculty> faculties = mRealm.where(Faculty.class).findAll();
        List<String> faculty = new ArrayList<>();
        for (Faculty fac : faculties) {
            faculty.add(fac.realmGet$name());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, faculty);
        etFaculty.setAdapter(adapter);
        etFaculty.setThreshold(1);
        etFaculty.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                etFaculty.showDropDown();
                return false;
            }
        });
        etFaculty.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                etFaculty.setError(null);
                // Same as for universities: the ID is looked up by name, MainActivity gets both
                // the university and faculty IDs, and the major is cleared.
                facultyID = mRealm.where(Faculty.class).equalTo("name", etFaculty.getText().toString()).findFirst().realmGet$id();
                ((MainActivity) context).getMajorId(univID, facultyID);
                etMajor.setText("");
                majorID = null;
            }
        });
    }

    public void prepareMajor(final Realm mRealm) {
        RealmResults<Major> majors = mRealm.where(Major.class).findAll();
        List<String> major = new ArrayList<>();
        for (Major maj : majors) {
            major.add(maj.realmGet$name());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, major);
        etMajor.setAdapter(adapter);
        etMajor.setThreshold(1);
        etMajor.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                etMajor.showDropDown();
                return false;
            }
        });
        etMajor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                etMajor.setError(null);
                // Choosing a major is the last step of the chain, so only its ID is stored.
                majorID = mRealm.where(Major.class).equalTo("name", etMajor.getText().toString()).findFirst().realmGet$id();
            }
        });
    }
    //endregion

    //region VALIDATE
    private boolean validateChangeProfile() {
        // Every check runs with no early return, so each bad field gets an error. Because
        // requestFocus is called in order, focus ends on the last field that failed.
        boolean valid = true;

        if (Helper.isEmptyEditor(etUniversity)) {
            etUniversity.setError(getString(R.string.required));
            etUniversity.requestFocus();
            valid = false;
        }
        // Each typed name must match a Realm row of its level, so free text that was never in the
        // list is rejected.
        if (mRealm.where(University.class).equalTo("name", etUniversity.getText().toString()).findFirst() == null) {
            etUniversity.setError(getString(R.string.no_list));
            etUniversity.requestFocus();
            valid = false;
        }
        if (mRealm.where(Faculty.class).equalTo("name", etFaculty.getText().toString()).findFirst() == null) {
            etFaculty.setError(getString(R.string.no_list));
            etFaculty.requestFocus();
            valid = false;
        }
        if (mRealm.where(Major.class).equalTo("name", etMajor.getText().toString()).findFirst() == null) {
            etMajor.setError(getString(R.string.no_list));
            etMajor.requestFocus();
            valid = false;
        }

        // IDs become null when a new university or faculty clears the levels below it, so a name
        // typed without choosing it from the list fails here even if it exists.
        if (univID == null) {
            etUniversity.setError(getString(R.string.no_list));
            etUniversity.requestFocus();
            valid = false;
        }
        if (facultyID == null) {
            etFaculty.setError(getString(R.string.no_list));
            etFaculty.requestFocus();
            valid = false;
        }
        if (majorID == null) {
            etMajor.setError(getString(R.string.no_list));
            etMajor.requestFocus();
            valid = false;
        }
        // The shown faculty and major names must belong to the stored IDs.
        if (facultyID != null && mRealm.where(Faculty.class).equalTo("id", facultyID)
                .equalTo("name", etFaculty.getText().toString()).findFirst() == null) {
            etFaculty.setError(getString(R.string.no_list));
            etFaculty.requestFocus();
            valid = false;
        }
        if (majorID != null && mRealm.where(Major.class).equalTo("id", majorID)
                .equalTo("name", etMajor.getText().toString()).findFirst() == null) {
            etMajor.setError(getString(R.string.no_list));
            etMajor.requestFocus();
            valid = false;
        }

        // A later setError replaces an earlier one. An empty faculty may first get no_list from
        // the lookups above and then required here, so required is what the user sees.
        if (Helper.isEmptyEditor(etFaculty)) {
            etFaculty.setError(getString(R.string.required));
            etFaculty.requestFocus();
            valid = false;
        }
        if (Helper.isEmptyEditor(etMajor)) {
            etMajor.setError(getString(R.string.required));
            etMajor.requestFocus();
            valid = false;
        }
        if (Helper.isEmptyEditor(etEntryYear)) {
            etEntryYear.setError(getString(R.string.required));
            etEntryYear.requestFocus();
            valid = false;
        }

        return valid;
    }
    //endregion
}
