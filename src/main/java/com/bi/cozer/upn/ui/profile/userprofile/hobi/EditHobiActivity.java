/*
 * Screen for editing an existing hobby's name, reusing the add-hobby layout. onCreate reads the
 * HobbyModel passed under the "hobi" extra and fills the text field with its name. Saving checks
 * the field and the network, then sends the hobby's id with the new text and a "1"/"0" public
 * flag, and closes the screen on success. A failed request keeps the screen open with the typed
 * text so the user can try again.
 */
package com.bi.cozer.upn.ui.profile.userprofile.hobi;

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
import com.bi.cozer.upn.model.response.user.hobby.HobbyModel;
import com.bi.cozer.upn.presenter.UserPresenter;
import com.bi.cozer.upn.util.Utils;

public class EditHobiActivity extends BaseActivities {

  @BindView(R.id.ivClose)
  ImageView ivClose;
  @BindView(R.id.tvSimpan)
  TextView tvSimpan;
  @BindView(R.id.swPublic)
  Switch swPublic;
  @BindView(R.id.etHobi)
  EditText etHobi;

  private HobbyModel hobby;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_hobi);
    ButterKnife.bind(this);
    initClickListener();
    // The extra must be present. It is read only here, and both initData and saveListener
    // dereference hobby.
    hobby = getIntent().getParcelableExtra("hobi");
    initData(hobby);
  }

  private void initData(HobbyModel hobby) {
    etHobi.setText(hobby.getHobby().getName());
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
        showLoading();
        String isAllowed = swPublic.isChecked() ? "1" : "0";
        // The id comes from the HobbyModel passed in, not from the form, so the record changed is
        // always the one this screen was opened with.
        UserPresenter.editHobby(hobby.getId(), etHobi.getText().toString(), isAllowed)
            .doOnTerminate(() -> runOnUiThread(this::dismissLoading))
            .subscribe(response -> runOnUiThread(() -> {
              showToast(response.getMessage());
              finish();
            }), throwable -> {
              throwable.printStackTrace();
              runOnUiThread(() -> Utils.showMessageDialog(this, "Gagal menyimpan hobi. Silakan coba lagi"));
            });
      }
    }
  }

  private boolean validateErrorMessage() {
    boolean isOk = true;
    if (etHobi.getText().toString().isEmpty()) {
      Utils.showMessageDialog(this, "Hobi wajib diisi");
      isOk = false;
    }
    return isOk;
  }
}
