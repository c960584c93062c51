/*
 * Shows a user's achievements in four sections (certificates, thesis, test scores and portfolio).
 * Each section is filled by its own UserPresenter request and rebuilt as inflated rows inside a
 * LinearLayout. The user id comes from the "idUser" extra when another user's profile is opened,
 * or from the stored profile otherwise. That choice sets isOtherUser, which hides every add and
 * edit button and turns long-press delete off. Every onResume reruns all four loads. A confirmed
 * delete calls the presenter and then reloads only the section the row came from.
 */
package com.bi.cozer.upn.ui.profile.userprofile;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseActivities;
import com.bi.cozer.upn.model.response.user.certificate.Certificate;
import com.bi.cozer.upn.model.response.user.portofolio.Portofolio;
import com.bi.cozer.upn.model.response.user.score.Score;
import com.bi.cozer.upn.model.response.user.skripsi.SkripsiThesis;
import com.bi.cozer.upn.persistence.Preferences;
import com.bi.cozer.upn.presenter.UserPresenter;
import com.bi.cozer.upn.ui.profile.userprofile.penghargaan.AddPenghargaanActivity;
import com.bi.cozer.upn.ui.profile.userprofile.penghargaan.EditPenghargaanActivity;
import com.bi.cozer.upn.ui.profile.userprofile.portofolio.AddPortofolioActivity;
import com.bi.cozer.upn.ui.profile.userprofile.portofolio.EditPortofolioActivity;
import com.bi.cozer.upn.ui.profile.userprofile.score.AddScoreActivity;
import com.bi.cozer.upn.ui.profile.userprofile.score.EditScoreActivity;
import com.bi.cozer.upn.ui.profile.userprofile.skripsi.AddSkripsiActivity;
import com.bi.cozer.upn.ui.profile.userprofile.skripsi.EditSkripsiActivity;
import com.bi.cozer.upn.util.RxUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class PencapaianAct extends BaseActivities {

    @BindView(R.id.title)
    TextView       title;
    @BindView(R.id.toolbar)
    Toolbar        toolbar;

    @BindView(R.id.ivAddPenghargaan)
    ImageView      ivAddPenghargaan;

    @BindView(R.id.ivAddSkripsiTesis)
    ImageView      ivAddSkripsiTesis;

    @BindView(R.id.ivAddSkortes)
    ImageView      ivAddSkortes;

    @BindView(R.id.ivAddPortofolio)
    ImageView      ivAddPortofolio;
    @BindView(R.id.llPenghargaan)
    LinearLayout   llPenghargaan;
    @BindView(R.id.llSkripsiTesis)
    LinearLayout   llSkripsiTesis;
    @BindView(R.id.llSkorTes)
    LinearLayout   llSkorTes;
    @BindView(R.id.llPortofolio)
    LinearLayout   llPortofolio;

    /**
     * Whose achievements are requested; set once in onCreate and passed to every get call.
     */
    private String idUser;
    /**
     * True only when the screen was opened with an "idUser" extra; it gates the add, edit and
     * delete controls.
     */
    private boolean isOtherUser = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_pencapaian);
        ButterKnife.bind(this);
        // Any non-null extra, even an empty string, counts as another user's profile and hides the
        // four add buttons.
        if (getIntent().getStringExtra("idUser") != null) {
            idUser = getIntent().getStringExtra("idUser");
            isOtherUser = true;
            ivAddPenghargaan.setVisibility(View.GONE);
            ivAddPortofolio.setVisibility(View.GONE);
            ivAddSkortes.setVisibility(View.GONE);
            ivAddSkripsiTesis.setVisibility(View.GONE);
        } else {
            // With no extra, the signed-in profile from Preferences is shown, so this relies on
            // Preferences already holding a user profile.
            idUser = Preferences.getUserProfile().getId();
            isOtherUser = false;
        }

        initClickListener();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Pencapaian");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes all four sections on first show and again
        // whenever an add or edit screen closes.
        loadData();
    }

    /**
     * Starts four independent requests. showLoading is paired only with getCertificate, whose
     * success or error dismisses it, so the indicator does not wait for the other three.
     */
    private void loadData() {
        showLoading();
        getCertificate();
        getSkripsi();
        getScoreTest();
        getPortofolio();
    }

    /**
     * Requests certificates with the fixed arguments "0" and "10" and hands the data to
     * initCertificate on the UI thread. On error it only hides the loader and prints the stack
     * trace, leaving the current rows in place.
     */
    private void getCertificate() {
        UserPresenter.getCertificate(idUser, "0", "10")
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> runOnUiThread(() -> {
                    dismissLoading();
                    initCertificate(response.getData());
                }), throwable -> {
                    dismissLoading();
                    throwable.printStackTrace();
                });
    }

    /**
     * Rebuilds the certificate section from scratch, with one inflated row per item in list order.
     */
    private void initCertificate(List<Certificate> data) {
        // Clearing first keeps repeated loads (from onResume or after a delete) from stacking
        // duplicate rows; an empty list leaves the section empty.
        llPenghargaan.removeAllViews();
        for (Certificate item : data) {
            View v = getLayoutInflater().inflate(R.layout.item_penghargaan_detail, null);
            TextView tvName = v.findViewById(R.id.tvName);
            TextView tvType = v.findViewById(R.id.tvType);
            TextView tvDesc = v.findViewById(R.id.tvDescription);
            ImageView ivPenghargaan = v.findViewById(R.id.ivPenghargaan);
            ImageView ivEditPenghargaan = v.findViewById(R.id.ivEditPenghargaan);
            // Passes the clicked item under the "certificate" key for the edit screen to read.
            ivEditPenghargaan.setOnClickListener(view -> startActivity(new Intent(ctx, EditPenghargaanActivity.class).putExtra("certificate",  item)));
            // Edit is offered only on one's own profile.
            if (isOtherUser) {
                ivEditPenghargaan.setVisibility(View.GONE);
            } else {
                ivEditPenghargaan.setVisibility(View.VISIBLE);
            }
            tvName.setText(item.getTitle());
            tvType.setText(item.getDescription());
            tvDesc.setText(item.getName());
            // With no attachments the image is hidden; otherwise only the first attachment is
            // shown.
            if (item.getAttachment().size() == 0) {
                ivPenghargaan.setVisibility(View.GONE);
            } else {
                // An empty first attachment falls back to a fixed base address, and a failed load
                // shows the default placeholder drawable.
                Glide.with(getApplicationContext()).load(TextUtils.isEmpty(item.getAttachment().get(0)) ? "http://api.app.example/" : item.getAttachment().get(0)).error(R.drawable.img_default_placeholder).into(ivPenghargaan);
            }
            // Long-press opens a non-cancelable confirm dialog. The listener returns false on
            // every path, so the long click is not reported as consumed.
            v.setOnLongClickListener(view -> {
                // Other users' entries cannot be deleted: the press is ignored before any dialog
                // is built.
                if (isOtherUser) return false;
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("Yakin akan menghapus ?")
                        .setCancelable(false)
                        .setPositiveButton("YA", (dialog, id) -> UserPresenter.deleteCertificate(item.getId())
                                .subscribe(response -> runOnUiThread(() -> {
                                    // The delete request is subscribed without the applyApiCall
                                    // transform, so its result is moved to the UI thread
                                    // explicitly before the toast and reload.
                                    showToast(response.getMessage());
                                    // Only the certificate section is refetched after a delete; a
                                    // failed delete leaves the rows as they were and shows a fixed
                                    // message.
                                    getCertificate();
                                    dialog.dismiss();

                                }), throwable -> {
                                    throwable.printStackTrace();
                                    runOnUiThread(() -> showToast("Gagal menghapus data"));
                                }))
                        .setNegativeButton("TIDAK", (dialog, id) -> dialog.dismiss()).show();
                return false;
            });
            llPenghargaan.addView(v);
        }
    }

    /**
     * Follows the same flow as getCertificate but for thesis entries. It never touches the loading
     * indicator, and errors are only printed.
     */
    private void getSkripsi() {
        UserPresenter.getSkripsiThesis(idUser, "0", "10")
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> runOnUiThread(() -> initSkripsi(response.getData())),
                        throwable -> throwable.printStackTrace());
    }

    /**
     * Rebuilds the thesis section like initCertificate, minus any image. It deletes through
     * deleteSkripsiThesis and reloads via getSkripsi.
     */
    private void initSkripsi(List<SkripsiThesis> data) {
        llSkripsiTesis.removeAllViews();
        for (SkripsiThesis item : data) {
            View v = getLayoutInflater().inflate(R.layout.item_skripsi_tesis_detail, null);
            TextView tvName = v.findViewById(R.id.tvName);
            TextView tvType = v.findViewById(R.id.tvType);
            TextView tvDescription = v.findViewById(R.id.tvDescription);
            ImageView ivEditSkripsiTesis = v.findViewById(R.id.ivEditSkripsiTesis);
            ivEditSkripsiTesis.setOnClickListener(view -> startActivity(new Intent(ctx, EditSkripsiActivity.class).putExtra("skripsi", item)));
            if (isOtherUser) {
                ivEditSkripsiTesis.setVisibility(View.GONE);
            } else {
                ivEditSkripsiTesis.setVisibility(View.VISIBLE);
            }

            tvName.setText(item.getTitle());
            tvType.setText(item.getDescription());
            tvDescription.setText(item.getDescription());
            v.setOnLongClickListener(view -> {
                // Same guard as in the other sections: on another user's profile the long-press
                // does nothing.
                if (isOtherUser) return false;
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("Yakin akan menghapus ?")
                        .setCancelable(false)
                        .setPositiveButton("YA", (dialog, id) -> UserPresenter.deleteSkripsiThesis(item.getId())
                                .subscribe(response -> runOnUiThread(() -> {
                                    showToast(response.getMessage());
                                    getSkripsi();
                                    dialog.dismiss();

                                }), throwable -> {
                                    throwable.printStackTrace();
                                    runOnUiThread(() -> showToast("Gagal menghapus data"));
                                }))
                        .setNegativeButton("TIDAK", (dialog, id) -> dialog.dismiss()).show();
                return false;
            });
            llSkripsiTesis.addView(v);
        }
    }

    /**
     * Loads test scores with the same fixed arguments and hands them to initScoreTest on the UI
     * thread; errors are only printed.
     */
    private void getScoreTest() {
        UserPresenter.getScore(idUser, "0", "10")
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> runOnUiThread(() -> {
                    initScoreTest(response.getData());
                }), throwable -> throwable.printStackTrace());
    }

    /**
     * Rebuilds the score section. Each row shows test name, description, score and university
     * name, with the same edit and delete rules as the other sections.
     */
    private void initScoreTest(List<Score> data) {
        llSkorTes.removeAllViews();
        for (Score item : data) {
            View v = getLayoutInflater().inflate(R.layout.item_skor_tes_detail, null);
            TextView tvName = v.findViewById(R.id.tvName);
            TextView tvScore = v.findViewById(R.id.tvSkor);
            TextView tvSarjana = v.findViewById(R.id.tvSarjana);
            TextView tvDesc = v.findViewById(R.id.tvDesc);
            ImageView ivEditSkorTes = v.findViewById(R.id.ivEditSkorTes);
            ivEditSkorTes.setOnClickListener(view -> startActivity(new Intent(ctx, EditScoreActivity.class)
                    .putExtra("score", item)));
            if (isOtherUser) {
                ivEditSkorTes.setVisibility(View.GONE);
            } else {
                ivEditSkorTes.setVisibility(View.VISIBLE);
            }
            tvName.setText(item.getTest_name());
            tvDesc.setText(item.getDescription());
            // For a score of 550 the label reads "SKOR : 550".
            tvScore.setText("SKOR : " + item.getScore());
            // getUniversity() is dereferenced directly, so every score item must carry a
            // university for its row to be built.
            tvSarjana.setText("Sarjana di " + item.getUniversity().getName());
            v.setOnLongClickListener(view -> {
                if (isOtherUser) return false;
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("Yakin akan menghapus ?")
                        .setCancelable(false)
                        .setPositiveButton("YA", (dialog, id) -> UserPresenter.deleteScore(item.getId())
                                .subscribe(response -> runOnUiThread(() -> {
                                    showToast(response.getMessage());
                                    getScoreTest();
                                    dialog.dismiss();

                                }), throwable -> {
                                    throwable.printStackTrace();
                                    runOnUiThread(() -> showToast("Gagal menghapus data"));
                                }))
                        .setNegativeButton("TIDAK", (dialog, id) -> dialog.dismiss()).show();
                return false;
            });
            llSkorTes.addView(v);
        }
    }

    /**
     * Loads portfolio entries with the same fixed arguments and hands them to initPortofolio on
     * the UI thread; errors are only printed.
     */
    private void getPortofolio() {
        UserPresenter.getPortofolio(idUser, "0", "10")
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> runOnUiThread(() -> initPortofolio(response.getData())),
                        throwable -> throwable.printStackTrace());
    }

    /**
     * Rebuilds the portfolio section, with name, description, date range and link per row. Edit
     * passes the item under the "portofolio" key.
     */
    private void initPortofolio(List<Portofolio> data) {
        llPortofolio.removeAllViews();
        for (Portofolio item : data) {
            View v = getLayoutInflater().inflate(R.layout.item_portofolio_detail, null);
            TextView tvName = v.findViewById(R.id.tvName);
            TextView tvDate = v.findViewById(R.id.tvDate);
            TextView tvLink = v.findViewById(R.id.tvLink);
            TextView tvDesc = v.findViewById(R.id.tvDesc);
            ImageView ivEditPortofolio = v.findViewById(R.id.ivEditPortofolio);
            ivEditPortofolio.setOnClickListener(view -> startActivity(new Intent(ctx, EditPortofolioActivity.class)
                    .putExtra("portofolio", item)));
            if (isOtherUser) {
                ivEditPortofolio.setVisibility(View.GONE);
            } else {
                ivEditPortofolio.setVisibility(View.VISIBLE);
            }
            tvName.setText(item.getProject_name());
            tvDesc.setText(item.getDescription());
            // With start date A and end date B, is_current 0 yields "A - B", while is_current 1
            // yields "A -  Sekarang" (two spaces, from the literal's leading space). Any value
            // other than 1 shows the end date.
            tvDate.setText(item.getStart_date() + " - " + (item.getIs_current() == 1 ? " Sekarang" : item.getEnd_date()));
            tvLink.setText(item.getLink());
            v.setOnLongClickListener(view -> {
                if (isOtherUser) return false;
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("Yakin akan menghapus ?")
                        .setCancelable(false)
                        .setPositiveButton("YA", (dialog, id) -> UserPresenter.deletePortofolio(item.getId())
                                .subscribe(response -> runOnUiThread(() -> {
                                    showToast(response.getMessage());
                                    getPortofolio();
                                    dialog.dismiss();

                                }), throwable -> {
                                    throwable.printStackTrace();
                                    runOnUiThread(() -> showToast("Gagal menghapus data"));
                                }))
                        .setNegativeButton("TIDAK", (dialog, id) -> dialog.dismiss()).show();
                return false;
            });
            llPortofolio.addView(v);
        }
    }

    /**
     * The add buttons open their add screens with no extras, and the new entry appears when
     * onResume reloads. The buttons are hidden for other users, so only one's own profile reaches
     * them.
     */
    private void initClickListener() {
        ivAddPenghargaan.setOnClickListener(v -> startActivity(new Intent(ctx, AddPenghargaanActivity.class)));
        ivAddSkripsiTesis.setOnClickListener(v -> startActivity(new Intent(ctx, AddSkripsiActivity.class)));
        ivAddSkortes.setOnClickListener(v -> startActivity(new Intent(ctx, AddScoreActivity.class)));
        ivAddPortofolio.setOnClickListener(v -> startActivity(new Intent(ctx, AddPortofolioActivity.class)));
    }
}
