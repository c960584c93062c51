/*
 * Shows a form for a new thesis entry and posts it to the server. onCreate sets the layout, binds
 * the views and attaches the close and save handlers. Saving requires a network connection and a
 * passing validateData. It then sends the title, the description and the switch flag through
 * UserPresenter.postSkripsiThesis, and shows a loading indicator until the stream ends.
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
import com.bi.cozer.upn.presenter.UserPresenter;
import com.bi.cozer.upn.util.Utils;

public class AddSkripsiActivity extends BaseActivities{
    /**
     * ButterKnife assigns these fields in AddSkripsiActivity_ViewBinding, so they are null before
     * bind.
     */
    @BindView(R.id.swPublic)Switch swPublic;
    @BindView(R.id.etJudul)EditText etJudul;
    @BindView(R.id.etTerkaitPendidikan)EditText etTerkaitPendidikan;
    @BindView(R.id.etDescription)EditText etDescription;
    @BindView(R.id.ivClose)ImageView ivClose;
    @BindView(R.id.tvSimpan)TextView tvSimpan;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_skripsi);
        // Must follow setContentView, since the binding searches the inflated views.
        ButterKnife.bind(this);
        initOnClickView();
    }

    private void initOnClickView(){
        ivClose.setOnClickListener(v -> onBackPressed());
        tvSimpan.setOnClickListener(v -> {
            if (!isNetworkConnected())
                Utils.showMessageDialog(this, "Connection Problem. Please check your network connection");
            else if (validateData()){
                showLoading();
                // A checked switch becomes "1", and any other state becomes "0".
                String isPublic = swPublic.isChecked() ? "1" : "0";

                // doOnTerminate removes the indicator on success and on error alike, and
                // runOnUiThread keeps the view work on the main thread.
                UserPresenter.postSkripsiThesis(
                        etJudul.getText().toString(),
                        etDescription.getText().toString(),
                        "1",
                        "1",
                        "2000-01-01",
                        isPublic
                ).doOnTerminate(()-> runOnUiThread(this::dismissLoading)).subscribe(response-> runOnUiThread(()-> {
                    // The activity finishes only on success. Errors are printed, a message is shown
                    // and the form stays open.
                    showToast(response.getMessage());
                    finish();
                }), throwable -> {
                    throwable.printStackTrace();
                    runOnUiThread(() -> Utils.showMessageDialog(this, "Gagal menyimpan data. Silakan coba lagi"));
                });
            }
        });
    }

    /**
     * Checks the title first, then the description, and stops at the first empty field, so a form
     * with both empty shows only the title message. Whitespace counts as content.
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
