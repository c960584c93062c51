/*
 * Lets the user change an existing score entry that the launching intent supplies. onCreate reuses
 * the add-score layout, binds the views and reads the Score parcelable stored under "score". It
 * then wires the buttons and copies the entry's values into the form. Saving follows the add flow,
 * with validateData and then UserPresenter.editScore, and passes the entry's id so that record is
 * updated.
 */
package com.bi.cozer.upn.ui.profile.userprofile.score;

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
import com.bi.cozer.upn.model.response.user.score.Score;
import com.bi.cozer.upn.presenter.UserPresenter;
import com.bi.cozer.upn.util.Utils;

public class EditScoreActivity extends BaseActivities{
    @BindView(R.id.swPublic)Switch swPublic;
    @BindView(R.id.etNamaTes)EditText etNamaTes;
    @BindView(R.id.etTerkaitDengan)EditText etTerkaitDengan;
    @BindView(R.id.etScore)EditText etScore;
    @BindView(R.id.etDescription)EditText etDescription;
    @BindView(R.id.ivClose)ImageView ivClose;
    @BindView(R.id.tvSimpan)TextView tvSimpan;

    /**
     * Set once in onCreate. Both initData and the save handler read it, so a missing extra leaves
     * it null and initData throws on its first access.
     */
    Score score;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_score);
        ButterKnife.bind(this);
        // The caller must put a Score under the key "score"; getParcelableExtra returns null when
        // there is none.
        score = getIntent().getParcelableExtra("score");
        initOnClickView();
        // initData runs after binding because it writes into the bound views.
        initData();
    }

    private void initData() {
        etNamaTes.setText(score.getTest_name());
        // getOrganization must return non-null here, or a NullPointerException ends onCreate.
        etTerkaitDengan.setText(score.getOrganization().getName());
        etScore.setText(score.getScore());
        // Only a value of exactly 1 turns the switch on; 0, 2 or any other value leaves it off.
        swPublic.setChecked(score.getIs_allowed_to_public() == 1);
        etDescription.setText(score.getDescription());
    }

    private void initOnClickView(){
        ivClose.setOnClickListener(v -> onBackPressed());
        tvSimpan.setOnClickListener(v -> {
            if (!isNetworkConnected())
                Utils.showMessageDialog(this, "Connection Problem. Please check your network connection");
            else if (validateData()){
                showLoading();
                // As on the add screen, the checked state becomes "1" and the unchecked state
                // becomes "0".
                String isPublic = swPublic.isChecked() ? "1" : "0";
                // The id of the entry read in onCreate selects the record to change. The remaining
                // values are the current form text, not the values the form was loaded with.
                UserPresenter.editScore(
                        score.getId(),
                        etNamaTes.getText().toString(),
                        etScore.getText().toString(),
                        etDescription.getText().toString(),
                        "2000-01-01",
                        "1",
                        "1",
                        "3",
                        isPublic
                ).doOnTerminate(()-> runOnUiThread(this::dismissLoading)).subscribe(response -> runOnUiThread(()-> {
                    // Closes only on success. On error the edited values stay on screen, and a
                    // dialog tells the user the score was not saved.
                    showToast(response.getMessage());
                    finish();
                }), throwable -> {
                    throwable.printStackTrace();
                    runOnUiThread(() -> Utils.showMessageDialog(this, "Failed to save score. Please try again"));
                });
            }
        });
    }

    /**
     * Applies the same rule as the add screen: it checks the name, score and description in that
     * order and shows one dialog, for the first empty field only.
     */
    private boolean validateData(){
        boolean valid = true;
        if (etNamaTes.getText().toString().isEmpty()){
            valid = false;
            Utils.showMessageDialog(this, "Nama Tes wajib diisi");
        } else if (etScore.getText().toString().isEmpty()){
            valid = false;
            Utils.showMessageDialog(this, "Nilai Skor wajib diisi");
        } else if (etDescription.getText().toString().isEmpty()){
            valid = false;
            Utils.showMessageDialog(this, "Deskripsi wajib diisi");
        }

        return valid;
    }
}
