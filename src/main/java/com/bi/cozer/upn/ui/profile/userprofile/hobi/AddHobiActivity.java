/*
 * Screen for adding hobbies to the user's profile. It also shows and deletes the hobbies already
 * saved. onCreate binds the views, wires the close and save buttons, then loads the current list
 * with getHobi. Saving checks that the text is not empty and that the network is up, then posts
 * the text with a "1"/"0" public flag; on success it clears the field and reloads the list.
 * initHobi rebuilds the FlowLayout on each load, and each chip's close icon asks for confirmation
 * before deleting that hobby and reloading.
 */
package com.bi.cozer.upn.ui.profile.userprofile.hobi;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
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
import com.bi.cozer.upn.util.RxUtils;
import com.bi.cozer.upn.util.Utils;
import com.nex3z.flowlayout.FlowLayout;

import java.util.List;

public class AddHobiActivity extends BaseActivities {

  @BindView(R.id.ivClose)
  ImageView ivClose;
  @BindView(R.id.tvSimpan)
  TextView tvSimpan;
  @BindView(R.id.swPublic)
  Switch swPublic;
  @BindView(R.id.etHobi)
  EditText etHobi;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.flMinat)
  FlowLayout flMinat;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_hobi);
    // Binding must come before initClickListener and getHobi, because both use the bound fields,
    // which are null until this call.
    ButterKnife.bind(this);
    initClickListener();
    getHobi();
  }

  private void initClickListener() {
    ivClose.setOnClickListener(v -> closeListener());
    tvSimpan.setOnClickListener(v -> saveListener());
  }

  void closeListener() {
    finish();
  }

  /**
   * When validateErrorMessage fails it has already shown its dialog, so nothing else happens; only
   * a non-empty field with a connection reaches the network call.
   */
  void saveListener() {
    if (validateErrorMessage()) {
      if (!isNetworkConnected()) {
        Utils.showMessageDialog(this, "Connection Problem. Please check your network connection");
      } else {
        showLoading();
        String isAllowed = swPublic.isChecked() ? "1" : "0";
        // doOnTerminate hides the loader after both success and error. Errors are printed and
        // shown, and the typed text stays in place for another try.
        UserPresenter.postHobby(etHobi.getText().toString(), isAllowed)
            .doOnTerminate(() -> runOnUiThread(this::dismissLoading))
            .subscribe(response -> runOnUiThread(() -> {
              showToast(response.getMessage());
              etHobi.setText("");
              // The list is reloaded from the server rather than changed locally, so the chips
              // always come from the server's list.
              getHobi();
            }), throwable -> {
              throwable.printStackTrace();
              runOnUiThread(() -> Utils.showMessageDialog(this, "Gagal menyimpan hobi. Silakan coba lagi"));
            });
      }
    }
  }

  private void getHobi() {
    UserPresenter.getHobby("0", "10")
        .compose(RxUtils.applyApiCall())
        .subscribe(response -> runOnUiThread(()-> initHobi(response.getData())),
            Throwable::printStackTrace);
  }

  private void initHobi(List<HobbyModel> data) {
    // Clearing first keeps repeated loads from stacking duplicate chips, since getHobi runs after
    // every add and every delete.
    flMinat.removeAllViews();
    for (HobbyModel item : data){
      // Each chip's lambdas capture that row's item, so the delete below sends the id of the chip
      // that was tapped.
      View v = getLayoutInflater().inflate(R.layout.item_textview_close, null);
      TextView tvName = v.findViewById(R.id.tvName);
      ImageView ivClose = v.findViewById(R.id.ivClose);

      ivClose.setOnClickListener(view -> {
        new android.support.v7.app.AlertDialog.Builder(ctx)
            .setMessage("Yakin akan menghapus ?")
            .setCancelable(false)
            .setPositiveButton("YA", (mdialog, id) -> {
              // On success the list is refreshed and the dialog closed. On failure only a toast is
              // shown and the chips stay as they were.
              UserPresenter.deleteHobby(item.getId())
                  .subscribe(response -> runOnUiThread(()-> {
                    showToast(response.getMessage());
                    getHobi();
                    mdialog.dismiss();
                  }), throwable -> {
                    throwable.printStackTrace();
                    runOnUiThread(() -> showToast("Gagal menghapus hobi"));
                  });
            })
            .setNegativeButton("TIDAK", (mdialog, id) -> mdialog.dismiss()).show();
      });
      tvName.setText(item.getHobby().getName());

      flMinat.addView(v);
    }
  }

  private boolean validateErrorMessage() {
    boolean isOk = true;
    // Only emptiness is checked, so a value of spaces, such as "  ", passes and is sent.
    if (etHobi.getText().toString().isEmpty()) {
      Utils.showMessageDialog(this, "Hobi wajib diisi");
      isOk = false;
    }
    return isOk;
  }
}
