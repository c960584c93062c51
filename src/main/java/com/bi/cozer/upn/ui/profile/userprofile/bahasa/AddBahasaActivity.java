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
import com.bi.cozer.upn.presenter.UserPresenter;
import com.bi.cozer.upn.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Form for adding a language entry; the level is sent as its number, the label's place from 1.
 */
public class AddBahasaActivity extends BaseActivities {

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
     * Matches the first spinner entry, so a valid level is sent even if no selection callback has
     * run yet.
     */
    private String levelParam = "1";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bahasa);
        ButterKnife.bind(this);
        initClickListener();
        // The listener is registered here. Each selection, including the spinner's initial
        // position 0, overwrites levelParam with the chosen level's number.
        prepareSpinner();
    }

    private void initClickListener(){
        ivClose.setOnClickListener(view -> closeListener());
        tvSimpan.setOnClickListener(view -> saveListener());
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
                // The level is the label's place from 1, as the profile and the edit form read it.
                levelParam = String.valueOf(position + 1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    void closeListener() {
        finish();
    }

    /**
     * Runs in order: validate, check the network, then post. Each failed step shows a dialog and
     * stops without a request.
     */
    void saveListener() {
        if (validateErrorMessage()) {
            if (!isNetworkConnected()) {
                Utils.showMessageDialog(this, "Connection Problem. Please check your network connection");
            } else {
                showLoading();
                // The public flag goes out as the string "1" or "0".
                String isPublic = swPublic.isChecked() ? "1" : "0";

                // doOnTerminate hides the loader on both success and error. runOnUiThread is used
                // because emissions may arrive off the main thread. On error a dialog is shown and
                // the form stays open.
                UserPresenter.postBahasa(levelParam, etBahasa.getText().toString(), isPublic)
                        .doOnTerminate(() -> runOnUiThread(this::dismissLoading))
                        .subscribe(response -> runOnUiThread(() -> {
                            showToast(response.getMessage());
                            finish();
                        }), throwable -> {
                            throwable.printStackTrace();
                            runOnUiThread(() -> Utils.showMessageDialog(this,
                                    "Gagal menyimpan data. Silakan coba lagi"));
                        });
            }

        }
    }

    private boolean validateErrorMessage() {
        boolean isValid = true;
        // Only an empty field is rejected; whitespace-only text passes.
        if (etBahasa.getText().toString().isEmpty()) {
            Utils.showMessageDialog(this, "Bahasa wajib diisi");
            isValid = false;
        }
        return isValid;
    }

}
