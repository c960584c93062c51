/*
 * Edits one existing minat entry that is passed in through the intent extra "minat". onCreate
 * reuses the add layout and pre-fills the text and the switch from that entry. Saving sends the
 * entry's id with the new text and public flag, then closes the screen on success.
 */
package com.bi.cozer.upn.ui.profile.userprofile.minat;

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
import com.bi.cozer.upn.model.response.user.minat.MinatModel;
import com.bi.cozer.upn.presenter.UserPresenter;
import com.bi.cozer.upn.util.Utils;

public class EditMinatActivity extends BaseActivities {

    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvSimpan)
    TextView tvSimpan;
    @BindView(R.id.swPublic)
    Switch swPublic;
    @BindView(R.id.etMinat)
    EditText etMinat;

    /**
     * Set once in onCreate and read again in saveListener for the id. If the caller leaves out the
     * extra, initData fails on the null entry.
     */
    private MinatModel minat;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_minat);
        ButterKnife.bind(this);
        initClickListener();
        minat = getIntent().getParcelableExtra("minat");
        initData(minat);
    }

    /**
     * The name and the public switch are pre-filled from the entry.
     */
    private void initData(MinatModel minat) {
        etMinat.setText(minat.getMinat().getName());
        // A stored value of 1 turns the switch on; any other value leaves it off.
        swPublic.setChecked(minat.getIs_allowed_to_public() == 1);
    }

    private void initClickListener() {
        ivClose.setOnClickListener(v -> closeListener());
        tvSimpan.setOnClickListener(v -> saveListener());
    }

    void closeListener() {
        finish();
    }

    void saveListener() {
        if (validateErrorMessage()) {
            if (!isNetworkConnected()) {
                Utils.showMessageDialog(this, "Connection Problem. Please check your network connection");
            } else {
                // The checks run in the same order as on the add screen: empty text first, then
                // connectivity, then the loading indicator, which doOnTerminate removes after both
                // success and error.
                showLoading();
                String isPublic = "0";
                if (swPublic.isChecked()) {
                    isPublic = "1";
                }
                UserPresenter.editMinat(minat.getId(), etMinat.getText().toString(), isPublic)
                        .doOnTerminate(() -> runOnUiThread(this::dismissLoading))
                        .subscribe(response -> runOnUiThread(() -> {
                            showToast(response.getMessage());
                            // Finishing returns to the previous screen. A failure keeps this
                            // screen open with the typed values, so the user can retry.
                            finish();
                        }), throwable -> {
                            throwable.printStackTrace();
                            runOnUiThread(() -> Utils.showMessageDialog(this, "Failed to save. Please try again"));
                        });
            }
        }
    }

    private boolean validateErrorMessage() {
        if (etMinat.getText().toString().isEmpty()) {
            Utils.showMessageDialog(this,"Minat wajib diisi");
            return false;
        }
        return true;
    }
}
