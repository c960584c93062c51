/*
 * Lets the user change an existing thesis entry that the launching intent supplies under
 * "skripsi". onCreate binds the views, reads that parcelable, fills the form from it and then
 * wires the buttons. Saving validates the title and description. It then calls
 * UserPresenter.editSkripsiThesis with the entry's id and the current form values, and closes only
 * when the request succeeds.
 */
package com.bi.cozer.upn.ui.profile.userprofile.skripsi;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseActivities;
import com.bi.cozer.upn.model.response.user.skripsi.SkripsiThesis;
import com.bi.cozer.upn.presenter.UserPresenter;
import com.bi.cozer.upn.util.Utils;

public class EditSkripsiActivity extends BaseActivities{
    @BindView(R.id.swPublic)Switch swPublic;
    @BindView(R.id.etJudul)EditText etJudul;
    @BindView(R.id.etTerkaitPendidikan)EditText etTerkaitPendidikan;
    @BindView(R.id.etDescription)EditText etDescription;
    @BindView(R.id.ivClose)ImageView ivClose;
    @BindView(R.id.tvSimpan)TextView tvSimpan;

    /**
     * Read once from the intent in onCreate and used by both initData and the save handler. It is
     * null if the extra is missing, and initData then throws.
     */
    SkripsiThesis skripsi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_skripsi);
        ButterKnife.bind(this);
        // getParcelableExtra returns null when no extra is stored under "skripsi".
        skripsi = getIntent().getParcelableExtra("skripsi");
        initData();
        initOnClickView();
    }

    private void initData() {
        // Any non-zero flag, such as 1 or 2, turns the switch on; only 0 leaves it off.
        swPublic.setChecked(skripsi.getIs_allowed_to_public()!=0);
        etJudul.setText(skripsi.getTitle());
        etTerkaitPendidikan.setText(skripsi.getDescription());
        etDescription.setText(skripsi.getDescription());
    }

    private void initOnClickView(){
        ivClose.setOnClickListener(v -> onBackPressed());
        tvSimpan.setOnClickListener(v -> {
            if (!isNetworkConnected())
                Utils.showMessageDialog(this, "Connection Problem. Please check your network connection");
            else if (validateData()){
                showLoading();
                // The switch maps to "1" when checked and to "0" when not.
                String isPublic = swPublic.isChecked() ? "1" : "0";

                // The entry's id names the record to update. The title and description come from
                // the form as edited, not as loaded.
                UserPresenter.editSkripsiThesis(
                        skripsi.getId(),
                        etJudul.getText().toString(),
                        etDescription.getText().toString(),
                        "1",
                        "1",
                        "2000-01-01",
                        isPublic).doOnTerminate(()-> runOnUiThread(this::dismissLoading)).subscribe(response -> runOnUiThread(()-> {
                    // Closes only on success. Errors are printed and shown, and the edited values remain.
                    showToast(response.getMessage());
                    finish();
                }), throwable -> {
                    throwable.printStackTrace();
                    runOnUiThread(() -> Utils.showMessageDialog(this, "Failed to save changes. Please try again"));
                });
            }
        });
    }

    /**
     * Uses the same rule as the add screen: the title is checked before the description, and only
     * the first empty field raises a dialog.
     */
    private boolean validateData(){
        boolean valid = true;
        if (etJudul.getText().toString().isEmpty()){
            valid = false;
            Utils.showMessageDialog(this, "Judul wajib diisi");
        } else if (etDescription.getText().toString().isEmpty()){
            valid = false;
            Utils.showMessageDialog(this, "Deskripsi wajib diisi");
        }

        return valid;
    }
}
