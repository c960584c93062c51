/*
 * Lets the user add minat entries and remove existing ones, keeping the chip list in flMinat in
 * step with the server. onCreate binds the views, wires the buttons and loads the list. Saving
 * posts the typed text with the public flag, and each successful save or delete calls getMinat
 * again, which rebuilds the whole list. Network results go back through runOnUiThread before any
 * view is touched.
 */
package com.bi.cozer.upn.ui.profile.userprofile.minat;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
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
import com.bi.cozer.upn.util.RxUtils;
import com.bi.cozer.upn.util.Utils;
import com.nex3z.flowlayout.FlowLayout;

import java.util.List;

public class AddMinatActivity extends BaseActivities {

    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvSimpan)
    TextView tvSimpan;
    @BindView(R.id.swPublic)
    Switch swPublic;
    @BindView(R.id.etMinat)
    EditText etMinat;
    @BindView(R.id.flMinat)
    FlowLayout flMinat;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_minat);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout and a missing required view throws.
        ButterKnife.bind(this);
        initClickListener();
        getMinat();
    }

    private void initClickListener() {
        ivClose.setOnClickListener(v -> closeListener());
        tvSimpan.setOnClickListener(v -> saveListener());
    }

    void closeListener() {
        finish();
    }

    void saveListener() {
        // An empty input shows a dialog before the network is checked, and the loading indicator
        // appears only once both checks pass.
        if (validateErrorMessage()) {
            if (!isNetworkConnected()) {
                Utils.showMessageDialog(this, "Connection Problem. Please check your network connection");
            } else {
                showLoading();
                // The server flag is the string "1" when the switch is on and "0" otherwise.
                String isPublic = "0";
                if (swPublic.isChecked()) {
                    isPublic = "1";
                }
                // doOnTerminate dismisses the loading indicator on both success and error. Errors
                // are printed and shown.
                UserPresenter.postMinat(etMinat.getText().toString(), isPublic)
                        .doOnTerminate(() -> runOnUiThread(this::dismissLoading))
                        .subscribe(response -> runOnUiThread(() -> {
                            showToast(response.getMessage());
                            // Reloading instead of appending keeps the chips matching what the
                            // server holds. The field is cleared only after a successful post, so
                            // text from a failed save stays for a retry.
                            getMinat();
                            etMinat.setText("");

                        }), throwable -> {
                            throwable.printStackTrace();
                            runOnUiThread(() -> Utils.showMessageDialog(this, "Gagal menyimpan minat. Silakan coba lagi"));
                        });
            }
        }
    }

    private void getMinat() {
        // The two string arguments go to the presenter as written. A failure is only printed, and
        // the current chips stay as they are.
        UserPresenter.getMinat("0", "10")
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> runOnUiThread(() -> initMinat(response.getData())), Throwable::printStackTrace);
    }

    private void initMinat(List<MinatModel> data) {
        // Clearing first makes each reload replace the chips instead of stacking duplicates.
        flMinat.removeAllViews();
        for (MinatModel item : data) {
            View v = getLayoutInflater().inflate(R.layout.item_textview_close, null);
            TextView tvName = (TextView) v.findViewById(R.id.tvName);
            ImageView ivClose = (ImageView) v.findViewById(R.id.ivClose);
            tvName.setText(item.getMinat().getName());
            // Each lambda captures its own loop item, so a chip's close icon deletes that entry's
            // id. The delete waits for the YA button in a dialog that can't be cancelled.
            ivClose.setOnClickListener(view -> {
                new AlertDialog.Builder(ctx)
                        .setMessage("Yakin akan menghapus ?")
                        .setCancelable(false)
                        .setPositiveButton("YA", (mdialog, id) -> {
                            UserPresenter.deleteMinat(item.getId())
                                    .subscribe(response -> runOnUiThread(() -> {
                                        showToast(response.getMessage());
                                        // After a delete the list is fetched again, so the removed
                                        // chip disappears. A failed delete shows a toast and
                                        // leaves the chips unchanged.
                                        getMinat();
                                        mdialog.dismiss();
                                    }), throwable -> {
                                        throwable.printStackTrace();
                                        runOnUiThread(() -> showToast("Gagal menghapus minat"));
                                    });
                        })
                        .setNegativeButton("TIDAK", (mdialog, id) -> {
                            mdialog.dismiss();
                        }).show();
            });
            flMinat.addView(v);
        }
    }

    private boolean validateErrorMessage() {
        // Only an empty string fails here; text made only of spaces passes.
        if (etMinat.getText().toString().isEmpty()) {
            Utils.showMessageDialog(this,"Minat wajib diisi");
            return false;
        }
        return true;
    }
}
