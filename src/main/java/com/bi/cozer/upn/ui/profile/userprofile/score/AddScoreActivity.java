/*
 * Shows a form for a new score entry and posts it to the server. onCreate inflates the layout,
 * lets ButterKnife fill the view fields and then wires the two buttons. The save handler checks
 * the network first, then runs validateData, and only then sends the form text and the switch
 * state through UserPresenter.postScore. A loading indicator goes up before the request and comes
 * down when the stream completes or fails.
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
import com.bi.cozer.upn.presenter.UserPresenter;
import com.bi.cozer.upn.util.Utils;

public class AddScoreActivity extends BaseActivities{
    /**
     * These fields stay null until ButterKnife.bind runs the generated
     * AddScoreActivity_ViewBinding, which assigns them directly, so they must not be private.
     */
    @BindView(R.id.swPublic)Switch swPublic;
    @BindView(R.id.etNamaTes)EditText etNamaTes;
    @BindView(R.id.etTerkaitDengan)EditText etTerkaitDengan;
    @BindView(R.id.etScore)EditText etScore;
    @BindView(R.id.etDescription)EditText etDescription;
    @BindView(R.id.ivClose)ImageView ivClose;
    @BindView(R.id.tvSimpan)TextView tvSimpan;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_score);
        // bind must come after setContentView, because the binding looks the views up in the
        // window, and a required view it cannot find makes it throw.
        ButterKnife.bind(this);
        // Listeners are set after binding because they are attached to the bound fields.
        initOnClickView();
    }

    private void initOnClickView(){
        ivClose.setOnClickListener(v -> onBackPressed());
        tvSimpan.setOnClickListener(v -> {
            if (!isNetworkConnected())
                Utils.showMessageDialog(this, "Connection Problem. Please check your network connection");
            else if (validateData()){
                showLoading();
                // The switch is sent as a string flag: checked gives "1" and unchecked gives "0".
                String isPublic = swPublic.isChecked() ? "1" : "0";
                // doOnTerminate runs when the stream either completes or fails, so the indicator
                // is dismissed on both paths. Both callbacks go through runOnUiThread because they
                // touch views and dialogs.
                UserPresenter.postScore(
                        etNamaTes.getText().toString(),
                        etScore.getText().toString(),
                        etDescription.getText().toString(),
                        "2000-01-01",
                        "1",
                        "1",
                        "3",
                        isPublic
                ).doOnTerminate(()-> runOnUiThread(this::dismissLoading))
                        .subscribe(response -> runOnUiThread(()-> {
                    // The activity finishes only on success. On error it stays open with the
                    // user's input, and a dialog tells the user the score was not saved.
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
     * Checks the name, then the score, then the description, and stops at the first empty one, so
     * only one dialog appears. For example, a filled name with an empty score and an empty
     * description shows only the score message. Text made only of spaces is not empty and passes.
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
