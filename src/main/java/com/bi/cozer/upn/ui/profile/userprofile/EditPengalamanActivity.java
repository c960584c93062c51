/*
 * Lets the user edit one work-experience entry that arrives in the intent under "experience". The
 * form is filled from that entry. The company, industry and position fields get dropdowns built
 * from master lists in Preferences. Saving validates the form, builds a PostUserExperience and
 * sends it through UserPresenter.editExperience with the entry's uuid. Picking a dropdown item
 * sets the id sent with the typed name, and the "until now" switch changes which end year the
 * validation and the payload use.
 */
package com.bi.cozer.upn.ui.profile.userprofile;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.model.response.master.GeneralDataMaster;
import com.bi.cozer.upn.model.response.user.experience.PostUserExperience;
import com.bi.cozer.upn.model.response.user.experience.UserExperience;
import com.bi.cozer.upn.persistence.Preferences;
import com.bi.cozer.upn.presenter.UserPresenter;
import com.bi.cozer.upn.ui.BaseActivity;
import com.bi.cozer.upn.util.ErrorHandler;
import com.bi.cozer.upn.util.RxUtils;
import com.bi.cozer.upn.util.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_add_pengalaman)
public class EditPengalamanActivity extends BaseActivity {

    /** The latest year the form takes, and the end year of a job held until now. */
    private final int thisYear = Calendar.getInstance().get(Calendar.YEAR);


    @ViewById(R.id.toolbar)
    Toolbar toolbar;
    @ViewById(R.id.tvSimpan)
    TextView tvSimpan;
    @ViewById(R.id.ivClose)
    ImageView ivClose;
    @ViewById(R.id.etCompany)
    AutoCompleteTextView etCompany;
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
    @ViewById(R.id.swUntilNow)
    Switch swUntilNow;
    @ViewById(R.id.etIndustry)
    AutoCompleteTextView etIndustry;

    /**
     * The entry being edited, read from the intent. initView dereferences it at once, so the extra
     * must be present. Its uuid selects the record on save.
     */
    UserExperience experience;

    /**
     * Payload that initData rebuilds on each save attempt that passes validation.
     */
    PostUserExperience data;
    /**
     * These lists start empty and are replaced by initDatamaster. The prepare methods index into
     * them by a name's position in the adapter list, so they must be loaded before those methods
     * run.
     */
    List<GeneralDataMaster> companies = new ArrayList<>();
    List<GeneralDataMaster> positions = new ArrayList<>();
    List<GeneralDataMaster> industries = new ArrayList<>();
    /**
     * Ids are held as text. initView seeds them from the entry and a dropdown pick overwrites
     * them. Typing a different company or industry name without picking keeps the earlier id.
     */
    String itemsId;
    String positonId;
    String industryId;
    /**
     * The name that positonId belongs to. initData compares it with the current position text,
     * ignoring case, to decide whether that id still applies.
     */
    private String tempPosition = "";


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
        // Every toggle clears the end year. Turning the switch on also disables the field, and
        // then validation skips the end-year checks and initData sends thisYear instead.
        swUntilNow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                etEndWork.setText("");
                etEndWork.setEnabled(!isChecked);
            }
        });
        // Order matters here. initView seeds the ids before the prepare methods attach listeners
        // that may replace them, and initDatamaster fills the lists those methods read.
        experience = getIntent().getParcelableExtra("experience");
        initView(experience);
        initDatamaster();
        prepareCompany();
        prepareIndustry();
        preparePosition();
    }



    private void initDatamaster(){
        companies = Preferences.getMasterCompany();
        positions = Preferences.getMasterJobPositon();
        industries = Preferences.getMasterIndustry();
    }

    private void initView(UserExperience experience){
        etCompany.setText(experience.getCompany_name());
        etDescription.setText(experience.getDescription_of_work());
        // Concatenating with "" turns the value into text whatever its type, so a null would show
        // as "null".
        etEndWork.setText(""+experience.getWork_until());
        etStartWork.setText(""+experience.getWork_since());
        etPosition.setText(experience.getJob_position_name());
        etIndustry.setText(experience.getIndustry_name());
        itemsId = ""+experience.getCompany_id();
        tempPosition = experience.getJob_position_name();
        positonId = ""+experience.getJob_position_id();
        industryId = ""+experience.getIndustry_id();
        // Only a stored value of 1 turns the public switch on; any other value leaves it off.
        swPublic.setChecked(experience.getIs_allowed_to_public() == 1);
    }

    @Click(R.id.ivClose)
    void closeListener(){
        finish();
    }

    @Click(R.id.tvSimpan)
    void saveListener(){
        // Connectivity is checked before validation, so offline the user sees only the connection
        // dialog.
        if(!isNetworkConnected()){
            Utils.showMessageDialog(EditPengalamanActivity.this, "Connection Problem. Please check your network connection");
            return;
        }
        if(validateErrorMessage()) {
            initData();
            showLoading();
            // doOnTerminate dismisses the loading view on success and on error alike. On success
            // the UI thread shows the server message and closes the screen. On error only a toast
            // appears and the form stays open for another try.
            UserPresenter.editExperience(experience.getUuid(), data)
                    .doOnTerminate(() -> {
                        dismissLoading();
                    })
                    .compose(RxUtils.applyApiCall())
                    .subscribe(response -> {
                        runOnUiThread(() -> {
                            showToast(response.getMessage());
                            finish();
                        });
                    }, throwable -> {
                        Toast.makeText(this, ErrorHandler.handleError(throwable), Toast.LENGTH_SHORT).show();
                    });
        }
    }


    /**
     * Checks run in a fixed order and stop at the first failure, each showing one dialog and
     * returning false. The order is company, industry, position, start year presence and range,
     * then, unless "until now" is on, end year presence, range and order, and finally the
     * description. For example, start 2016 with end 2014 passes both range checks and fails the
     * order check.
     */
    private boolean validateErrorMessage(){

        boolean retorno = false;

        if(etCompany.getText().toString().isEmpty()){
            Utils.showMessageDialog(EditPengalamanActivity.this, "Perusahaan wajib diisi");
        }else if(etIndustry.getText().toString().isEmpty()){
            Utils.showMessageDialog(EditPengalamanActivity.this, "Industri wajib diisi");
        }else if (etPosition.getText().toString().isEmpty()) {
            Utils.showMessageDialog(EditPengalamanActivity.this, "Posisi wajib diisi");
        }else if(etStartWork.getText().toString().isEmpty()){
            Utils.showMessageDialog(EditPengalamanActivity.this, "Tahun mulai bekerja wajib diisi");
        } else {
            try {
                int tahun = Integer.parseInt(etStartWork.getText().toString());
                // The start year must parse as an int between 1945 and this year inclusive. A value
                // of 1944, a later year or non-digit text stops here with the same dialog.
                if(tahun > thisYear || tahun < 1945){
                    Utils.showMessageDialog(EditPengalamanActivity.this, "Tahun masuk tidak sesuai");
                    return retorno;
                }
            }catch (NumberFormatException e){
                e.printStackTrace();
                Utils.showMessageDialog(EditPengalamanActivity.this, "Tahun masuk tidak sesuai");
                return retorno;
            }
            if(!swUntilNow.isChecked()){
                if(etEndWork.getText().toString().isEmpty()){
                    Utils.showMessageDialog(EditPengalamanActivity.this, "Tahun selesai bekerja wajib diisi");
                    return retorno;
                }
                try {
                    int tahun = Integer.parseInt(etEndWork.getText().toString());
                    if(tahun > thisYear || tahun < 1945){
                        Utils.showMessageDialog(EditPengalamanActivity.this, "Tahun selesai bekerja tidak sesuai");
                        return retorno;
                    }
                }catch (NumberFormatException e){
                    e.printStackTrace();
                    Utils.showMessageDialog(EditPengalamanActivity.this, "Tahun selesai bekerja tidak sesuai");
                    return retorno;
                }
                try{
                    int tahunMasuk = Integer.parseInt(etStartWork.getText().toString());
                    int tahunKeluar = Integer.parseInt(etEndWork.getText().toString());
                    // Equal years pass, so a job started and ended in 2016 is accepted.
                    if(tahunMasuk > tahunKeluar){
                        Utils.showMessageDialog(EditPengalamanActivity.this, "Tahun masuk tidak boleh lebih dari tahun keluar");
                        return retorno;
                    }
                }catch (NumberFormatException e){
                    e.printStackTrace();
                    return retorno;
                }
            }
            // The description is checked only after every year check has passed.
            if(etDescription.getText().toString().isEmpty()){
                Utils.showMessageDialog(EditPengalamanActivity.this, "Deskripsi wajib diisi");
            }else{
                return true;
            }
        }
        return retorno;
    }

    /**
     * Accepts any int not above thisYear, with no lower bound. A later year or non-numeric text
     * shows a dialog and returns false.
     */
    private boolean validateYear(String year){
        boolean retorno = false;
        try {
            if(Integer.parseInt(year) > thisYear){
                Utils.showMessageDialog(EditPengalamanActivity.this, "Tahun tidak sesuai");
            }else{
                return true;
            }
        }catch (NumberFormatException e){
            e.printStackTrace();
            Utils.showMessageDialog(EditPengalamanActivity.this, "Tahun tidak sesuai");
        }
        return retorno;
    }

    /**
     * Copies the form into a new payload. It runs only after validateErrorMessage returned true,
     * so when "until now" is off the end-year text parsed below is a valid int.
     */
    private void initData(){
        data = new PostUserExperience();
        data.setDescription_of_work(etDescription.getText().toString());
        data.setCompany_name(etCompany.getText().toString());
        data.setWork_since(etStartWork.getText().toString());
        data.setJob_position_name(etPosition.getText().toString());
        Calendar cal = Calendar.getInstance();
        int tahunSekarang = cal.getTime().getYear();
        int tahunKeluar = 2018;
        if(!swUntilNow.isChecked()){
            tahunKeluar = Integer.parseInt(etEndWork.getText().toString());
        }
        // When "until now" is on, the end year is sent as this year, the same upper bound the
        // validation uses.
        data.setWork_until((swUntilNow.isChecked() == true)?String.valueOf(thisYear) : etEndWork.getText().toString() );
        data.setIs_allowed_to_public((swPublic.isChecked() == true)?1 : 0);
        // TextUtils.isEmpty covers both null and empty, so either case is sent as an empty string.
        data.setCompany_id(TextUtils.isEmpty(itemsId) ? "" : itemsId);
        // The position id is kept only while the text matches, ignoring case, the name it was
        // paired with. Otherwise an empty id goes out with the typed name. For example, after
        // picking "Engineer" and then typing "Senior Engineer", the id sent is "".
        if(tempPosition.equalsIgnoreCase(etPosition.getText().toString())){
            data.setJob_position_id(positonId);
        }else{
            data.setJob_position_id("");
        }
        data.setIndustry_id(TextUtils.isEmpty(industryId) ? "" : industryId);
        // is_present is sent as "1" when "until now" is on, and "0" otherwise.
        data.setIs_present(swUntilNow.isChecked() ? "1" : "0");
    }

    @Override
    public void receive(int type, boolean success, Bundle extras) {

    }

    /**
     * Builds the company dropdown from the master names in list order, so a name's index in items
     * matches its entry in companies.
     */
    public void prepareCompany() {
        List<String> items = new ArrayList<>();
        for(GeneralDataMaster data : companies){
            items.add(data.getName());
        }
        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items);
        etCompany.setAdapter(adapter);
        // A threshold of 1 shows suggestions after one typed character.
        etCompany.setThreshold(1);
        // A touch hides the keyboard and opens the whole list. Returning false lets the view still
        // handle the touch itself.
        etCompany.setOnTouchListener((view, motionEvent) -> {
            hideSoftKeyboard();
            etCompany.setCursorVisible(false);
            etCompany.showDropDown();
            return false;
        });
        etCompany.setOnItemClickListener((adapterView, view, i, l) -> {
            etCompany.setError(null);
            // The adapter filters as the user types, so the clicked position i can differ from the
            // master index. Looking up the clicked name in items recovers the master index, and
            // with duplicate names indexOf returns the first match.
            itemsId = ""+companies.get(items.indexOf(adapterView.getItemAtPosition(i))).getID();
            hideSoftKeyboard();
        });
    }

    /**
     * Same pattern as the company field, but a pick sets industryId.
     */
    public void prepareIndustry() {
        List<String> items = new ArrayList<>();
        for(GeneralDataMaster data : industries){
            items.add(data.getName());
        }
        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items);
        etIndustry.setAdapter(adapter);
        etIndustry.setThreshold(1);
        etIndustry.setOnTouchListener((view, motionEvent) -> {
            hideSoftKeyboard();
            etIndustry.setCursorVisible(false);
            etIndustry.showDropDown();
            return false;
        });
        etIndustry.setOnItemClickListener((adapterView, view, i, l) -> {
            etIndustry.setError(null);
            industryId = ""+industries.get(items.indexOf(adapterView.getItemAtPosition(i))).getID();
            hideSoftKeyboard();
        });
    }

    /**
     * Same pattern again, but a pick also stores the chosen name in tempPosition, so initData
     * keeps positonId while the text is unchanged.
     */
    public void preparePosition() {
        List<String> items = new ArrayList<>();
        for(GeneralDataMaster data : positions){
            items.add(data.getName());
        }
        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items);
        etPosition.setAdapter(adapter);
        etPosition.setThreshold(1);
        etPosition.setOnTouchListener((view, motionEvent) -> {
            hideSoftKeyboard();
            etPosition.setCursorVisible(false);
            etPosition.showDropDown();
            return false;
        });
        etPosition.setOnItemClickListener((adapterView, view, i, l) -> {
            etPosition.setError(null);
            int picked = items.indexOf(adapterView.getItemAtPosition(i));
            positonId = ""+positions.get(picked).getID();
            tempPosition = positions.get(picked).getName();
            hideSoftKeyboard();
        });
    }

}
