/*
 * Shows a profile's extra information (languages, interests and hobbies) either for the signed-in
 * user or, read-only, for another user whose id arrives in the "idUser" intent extra. onCreate
 * binds the views, fixes the user id and the read-only flag once, and hides the add and edit icons
 * in read-only mode. Each onResume calls loadData, which fires three independent requests; each
 * response rebuilds its own container on the UI thread. Language rows get an edit button and a
 * long-press delete on the user's own profile, while interests and hobbies are shown as chips in
 * flow layouts whose card is hidden when the list is empty.
 */
package com.bi.cozer.upn.ui.profile.userprofile;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseActivities;
import com.bi.cozer.upn.model.response.user.bahasa.BahasaModel;
import com.bi.cozer.upn.model.response.user.hobby.HobbyModel;
import com.bi.cozer.upn.model.response.user.minat.MinatModel;
import com.bi.cozer.upn.persistence.Preferences;
import com.bi.cozer.upn.presenter.UserPresenter;
import com.bi.cozer.upn.ui.profile.userprofile.bahasa.AddBahasaActivity;
import com.bi.cozer.upn.ui.profile.userprofile.bahasa.EditBahasaActivity;
import com.bi.cozer.upn.ui.profile.userprofile.hobi.AddHobiActivity;
import com.bi.cozer.upn.ui.profile.userprofile.minat.AddMinatActivity;
import com.bi.cozer.upn.util.RxUtils;
import com.nex3z.flowlayout.FlowLayout;

import java.util.List;

public class InformasiTambahanAct extends BaseActivities {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ivAddBahasa)
    ImageView ivAddBahasa;
    @BindView(R.id.llBahasa)
    LinearLayout llBahasa;
    @BindView(R.id.ivAddMinat)
    ImageView ivAddMinat;
    @BindView(R.id.flMinat)
    FlowLayout flMinat;
    @BindView(R.id.ivEditMinat)
    ImageView ivEditMinat;
    @BindView(R.id.cvMinat)
    CardView cvMinat;
    @BindView(R.id.ivAddHobi)
    ImageView ivAddHobi;
    @BindView(R.id.flHobi)
    FlowLayout flHobi;
    @BindView(R.id.ivEdithobi)
    ImageView ivEdithobi;
    @BindView(R.id.cvHobi)
    CardView cvHobi;

    /**
     * Id sent with every fetch; set once in onCreate and reused on each reload.
     */
    private String idUser;
    /**
     * Read in onCreate and again inside each language row's listeners, so edit and delete stay off
     * for another user's profile.
     */
    private boolean isOtherUser = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_informasi_tambahan);
        ButterKnife.bind(this);

        title.setVisibility(View.GONE);

        // Only the presence of the extra decides the mode, so even an empty string id turns on
        // read-only mode.
        if (getIntent().getStringExtra("idUser") != null) {
            idUser = getIntent().getStringExtra("idUser");
            isOtherUser = true;
            ivAddBahasa.setVisibility(View.GONE);
            ivAddHobi.setVisibility(View.GONE);
            ivAddMinat.setVisibility(View.GONE);
            ivEdithobi.setVisibility(View.GONE);
            ivEditMinat.setVisibility(View.GONE);
        } else {
            // Falls back to the stored profile of the signed-in user, which must already be saved
            // in Preferences.
            idUser = Preferences.getUserProfile().getId();
            isOtherUser = false;
        }

        // Listeners are attached even to icons hidden above; a view set to GONE cannot be tapped,
        // so they do nothing in read-only mode.
        initClickListener();

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Informasi Tambahan");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading here rather than in onCreate refreshes the lists after returning from the add
        // and edit screens.
        loadData();
    }

    private void loadData() {
        // The three requests run independently, so the sections can fill in any order and one
        // failure leaves the others intact.
        getBahasa();
        getHobi();
        getMinat();
    }

    private void getBahasa() {
        UserPresenter.getBahasa(idUser, "0", "10")
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> {
                    // Views may only be touched on the main thread, so the rebuild is posted there
                    // whatever thread the callback runs on.
                    runOnUiThread(() -> {
                        initBahasa(response.getData());
                    });
                }, throwable -> {
                    // A failed fetch is only logged and the section keeps what it showed before.
                    throwable.printStackTrace();
                });
    }

    private void initBahasa(List<BahasaModel> data) {
        // Clearing first stops rows from piling up, since this runs again on every resume and
        // after every delete.
        llBahasa.removeAllViews();

        for (BahasaModel item : data) {
            View v = getLayoutInflater().inflate(R.layout.item_bahasa_detail, null);
            TextView tvName = v.findViewById(R.id.tvName);
            TextView tvDesc = v.findViewById(R.id.tvDesc);
            ImageView ivEditBahasa = v.findViewById(R.id.ivEditBahasa);

            tvName.setText(item.getBahasa().getName());
            tvDesc.setText("Level " + item.getBahasa().getLevel());

            // The row's model travels to the edit screen as an extra, which compiles only if
            // BahasaModel is Serializable or Parcelable.
            ivEditBahasa.setOnClickListener(view -> {
                startActivity(new Intent(ctx, EditBahasaActivity.class)
                .putExtra("bahasa", item));
            });

            ivEditBahasa.setVisibility(isOtherUser ? View.GONE : View.VISIBLE);

            // Long press asks for confirmation before deleting the language entry
            v.setOnLongClickListener(view -> {
                // Another user's languages cannot be deleted, so the press is ignored without
                // showing the dialog.
                if (isOtherUser) return false;
                new AlertDialog.Builder(this)
                        .setMessage("Yakin akan menghapus ?")
                        .setCancelable(false)
                        .setPositiveButton("YA", (dialog, id) -> {
                            UserPresenter.deleteBahasa(item.getId())
                                    .subscribe(response -> {
                                        runOnUiThread(() -> {
                                            showToast(response.getMessage());
                                            // Fetching again rebuilds the whole list, so the
                                            // deleted row disappears without editing the views by
                                            // hand.
                                            getBahasa();
                                            dialog.dismiss();
                                        });
                                    }, throwable -> {
                                        throwable.printStackTrace();
                                        // On failure the dialog stays open and the list is left
                                        // unchanged.
                                        runOnUiThread(() -> showToast("Gagal menghapus data"));
                                    });
                        })
                        .setNegativeButton("TIDAK", (dialog, id) -> dialog.dismiss())
                        .show();
                return false;
            });

            llBahasa.addView(v);
        }
    }

    private void getMinat() {
        UserPresenter.getMinat(idUser, "0", "10")
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> {
                    runOnUiThread(() -> {
                        // An empty list hides the whole card; for example, 0 interests makes the
                        // card GONE, while 3 makes it visible with 3 chips. Languages have no such
                        // check, so an empty language list just leaves an empty container.
                        if (response.getData().size() == 0) {
                            cvMinat.setVisibility(View.GONE);
                        } else {
                            cvMinat.setVisibility(View.VISIBLE);
                            initMinat(response.getData());
                        }
                    });
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    private void initMinat(List<MinatModel> data) {
        flMinat.removeAllViews();
        for (MinatModel item : data) {
            // Interests and hobbies share this chip layout, so both sections look the same.
            View v = getLayoutInflater().inflate(R.layout.item_textview_border, null);
            TextView tvName = v.findViewById(R.id.tvName);

            tvName.setText(item.getMinat().getName());

            flMinat.addView(v);
        }
    }

    private void getHobi() {
        UserPresenter.getHobby(idUser, "0", "10")
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> {
                    runOnUiThread(() -> {
                        if (response.getData().size() == 0) {
                            cvHobi.setVisibility(View.GONE);
                        } else {
                            cvHobi.setVisibility(View.VISIBLE);
                            initHobi(response.getData());
                        }
                    });
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    private void initHobi(List<HobbyModel> data) {
        flHobi.removeAllViews();
        for (HobbyModel item : data) {
            View v = getLayoutInflater().inflate(R.layout.item_textview_border, null);
            TextView tvName = v.findViewById(R.id.tvName);

            tvName.setText(item.getHobby().getName());

            flHobi.addView(v);
        }
    }

    /**
     * The edit icons for hobbies and interests open the same screens as the add icons.
     */
    private void initClickListener() {
        ivAddBahasa.setOnClickListener(v -> {
            startActivity(new Intent(ctx, AddBahasaActivity.class));
        });
        ivAddHobi.setOnClickListener(v -> {
            startActivity(new Intent(ctx, AddHobiActivity.class));
        });
        ivEdithobi.setOnClickListener(v -> {
            startActivity(new Intent(ctx, AddHobiActivity.class));
        });
        ivAddMinat.setOnClickListener(v -> {
            startActivity(new Intent(ctx, AddMinatActivity.class));
        });
        ivEditMinat.setOnClickListener(v -> {
            startActivity(new Intent(ctx, AddMinatActivity.class));
        });
    }
}
