/*
 * Shows a form prefilled from a language entry passed in the launching intent. The user can change
 * its name, level and public flag, and the changes are sent to the server under the entry's id.
 * onCreate binds the views, wires the buttons and fills the spinner before initData writes the
 * entry into the widgets, and the spinner's selection callback keeps levelParam in step with the
 * chosen level. Saving checks the name and the network, then posts the entry, closing the form on
 * success or showing a dialog on failure.
 */
package com.bi.cozer.upn.ui.profile.userprofile.bahasa;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseActivities;
import com.bi.cozer.upn.model.response.user.bahasa.BahasaModel;
import com.bi.cozer.upn.presenter.UserPresenter;
import com.bi.cozer.upn.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class EditBahasaActivity extends BaseActivities {

    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvSimpan)
    TextView tvSimpan;
    @BindView(R.id.swPublic)
    Switch swPublic;
    @BindView(R.id.etBahasa)
    EditText etBahasa;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.spLevel)
    Spinner spLevel;

    /**
     * The entry being edited, read from the intent under BAHASA_PARAM. Its id addresses the update
     * in saveListener.
     */
    private BahasaModel bahasa;
    /**
     * Placeholder until the spinner's selection callback replaces it with the number (from 1) of
     * the selected position.
     */
    private String levelParam = "1";
    private static final String BAHASA_PARAM = "bahasa";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The edit form reuses the add form's layout, so the same view ids bind here.
        setContentView(R.layout.activity_add_bahasa);
        ButterKnife.bind(this);
        initClickListener();
        // The adapter must be set before initData calls setSelection. The listener registered here
        // then copies the selected level's number into levelParam.
        prepareSpinner();
        // A BahasaModel extra is expected under BAHASA_PARAM, and initData reads its nested
        // language directly.
        bahasa = getIntent().getParcelableExtra(BAHASA_PARAM);
        initData(bahasa);
    }

    private void initData(BahasaModel bahasa) {
        etBahasa.setText(bahasa.getBahasa().getName());
        // Only a stored value of exactly 1 turns the switch on. Any other value leaves it off.
        swPublic.setChecked(bahasa.getIs_allowed_to_public() == 1);

        try {
            // the stored level is 1-based, spinner positions are 0-based
            int level = Integer.parseInt(bahasa.getBahasa().getLevel());
            // Example: a stored level of "3" selects position 2, Tingkat Profesional, and the
            // selection callback then sets levelParam back to "3".
            spLevel.setSelection(level - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void prepareSpinner() {
        List<String> stringList = new ArrayList<>();
        stringList.add("Tingkat Dasar");
        stringList.add("TIngkat Menengah");
        stringList.add("Tingkat Profesional");
        stringList.add("Tingkat Profesional Mahir");
        stringList.add("Tingkat fasih, bahasa asli");
        BahasaSpinnerAdapter adapter = new BahasaSpinnerAdapter(this, stringList);
        spLevel.setAdapter(adapter);
        spLevel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                levelParam = String.valueOf(position + 1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void initClickListener() {
        ivClose.setOnClickListener(view -> closeListener());
        tvSimpan.setOnClickListener(view -> saveListener());
    }

    void closeListener() {
        finish();
    }

    void saveListener() {
        if (validateErrorMessage()) {
            if (!isNetworkConnected()) {
                Utils.showMessageDialog(this, "Connection Problem. Please check your network connection");
            } else {
                showLoading();
                // The flag is sent as the string "1" or "0", the same values initData compares
                // against when reading it back.
                String isPublic = swPublic.isChecked() ? "1" : "0";

                // The loader is hidden through doOnTerminate whether the call succeeds or fails.
                // Every UI step is posted with runOnUiThread. On failure the form stays open with
                // its input, so the user can press save again.
                UserPresenter.editBahasa(bahasa.getId(), levelParam, etBahasa.getText().toString(), isPublic)
                        .doOnTerminate(() -> runOnUiThread(this::dismissLoading))
                        .subscribe(response -> runOnUiThread(() -> {
                            showToast(response.getMessage());
                            finish();
                        }), throwable -> {
                            throwable.printStackTrace();
                            runOnUiThread(() -> Utils.showMessageDialog(this, "Gagal menyimpan bahasa. Silakan coba lagi"));
                        });
            }

        }
    }

    private boolean validateErrorMessage() {
        boolean isValid = true;
        // Only an empty name is rejected; text made only of spaces still passes.
        if (etBahasa.getText().toString().isEmpty()) {
            Utils.showMessageDialog(this, "Bahasa wajib diisi");
            isValid = false;
        }
        return isValid;
    }

}
