/*
 * Lists the signed-in user's skill entries as inflated rows in llKeahlian and leads to the add and
 * edit screens. onResume reloads through UserPresenter.getExpertises, so coming back from adding
 * or editing refreshes the list, and each load clears and rebuilds all rows. A row's edit icon
 * opens EditKeahlianActivity with that entry as the "skill" extra, and a long press asks to delete
 * it, reloading on success.
 */
package com.bi.cozer.upn.ui.profile.userprofile.keahlian;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.model.response.user.skill.UserSkill;
import com.bi.cozer.upn.persistence.Preferences;
import com.bi.cozer.upn.presenter.UserPresenter;
import com.bi.cozer.upn.ui.BaseActivity;
import com.bumptech.glide.Glide;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_detail_keahlian)
public class KeahlianActivity extends BaseActivity {

    @ViewById(R.id.ivEditKeahlian)
    ImageView ivEditKeahlian;
    @ViewById(R.id.toolbar)
    Toolbar toolbar;
    @ViewById(R.id.title)
    TextView title;
    @ViewById(R.id.ivAddKeahlian)
    ImageView ivAddKeahlian;
    @ViewById(R.id.llKeahlian)
    LinearLayout llKeahlian;

    /**
     * Id from the stored user profile, read once after the views are bound and used for every list
     * request.
     */
    String idUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onConnect() {
        super.onConnect();
    }

    @AfterViews
    public void onViewInjected() {
        idUser = Preferences.getUserProfile().getId();

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        title.setVisibility(View.GONE);
        getSupportActionBar().setTitle("Keahlian");


    }

    @Override
    protected void onResume() {
        super.onResume();
        getExpertises();
    }

    private void getExpertises() {
        showLoading();
        // Errors are only printed; the loading view still closes through doOnTerminate and the
        // existing rows stay.
        UserPresenter.getExpertises(idUser, "0", "10")
                .doOnTerminate(() -> runOnUiThread(() -> dismissLoading()))
                .subscribe(response -> runOnUiThread(() -> initExpertise(response.getData())), Throwable::printStackTrace);
    }

    private void initExpertise(List<UserSkill> data) {
        llKeahlian.removeAllViews();
        for (UserSkill skill : data){
            // Inflated with a null parent, so the row root's layout params are not applied.
            View v = getLayoutInflater().inflate(R.layout.item_keahlian_detail, null);
            ImageView ivKeahlian = v.findViewById(R.id.ivKeahlian);
            ImageView ivEditKeahlian = v.findViewById(R.id.ivEditKeahlian);
            TextView tvName = v.findViewById(R.id.tvName);
            TextView tvLevel = v.findViewById(R.id.tvLevel);
            TextView tvKindKeahlian = v.findViewById(R.id.tvKindKeahlian);
            TextView tvCategoryKeahlian = v.findViewById(R.id.tvCategoryKeahlian);
            ProgressBar pbKeahlian = v.findViewById(R.id.pbKeahlian);

            tvName.setText(skill.getSkill_name());
            tvCategoryKeahlian.setText(skill.getSkill_name());
            tvKindKeahlian.setText(skill.getTitle_certificate());
            tvLevel.setText("Level "+skill.getLevel());
            // Multiplies the level by 20, so level 3 fills 60 of a bar whose maximum is 100.
            pbKeahlian.setProgress(skill.getLevel() *20);

            ivEditKeahlian.setOnClickListener(view ->
                    EditKeahlianActivity_.intent(this).extra("skill", skill).start());

            // Only the first attachment is loaded; an empty string is replaced by a fixed address,
            // and a failed load shows the placeholder.
            if (skill.getAttachment().size() > 0)
                Glide.with(getApplicationContext()).load(TextUtils.isEmpty(skill.getAttachment().get(0)) ? "http://api.app.example/" : skill.getAttachment().get(0))
                        .error(R.drawable.img_default_placeholder).into(ivKeahlian);

            // Deletion runs only after the user confirms with "YA"; success shows the server
            // message and reloads the list, failure shows a toast. Returning false leaves the long
            // click unconsumed.
            v.setOnLongClickListener(view -> {
                new AlertDialog.Builder(this)
                        .setMessage("Yakin akan menghapus ?")
                        .setCancelable(false)
                        .setPositiveButton("YA", (dialog, id) -> {
                            UserPresenter.deleteExpertise(skill.getUuid())
                                    .subscribe(response -> runOnUiThread(() -> {
                                        showToast(response.getMessage());
                                        getExpertises();
                                        dialog.dismiss();
                                    }), throwable -> {
                                        throwable.printStackTrace();
                                        runOnUiThread(() -> showToast("Gagal menghapus data"));
                                    });
                        })
                        .setNegativeButton("TIDAK", (dialog, id) -> {
                            dialog.dismiss();
                        })
                        .show();

                return false;
            });

            llKeahlian.addView(v);
        }
    }

    /**
     * Both the add icon and the activity's own ivEditKeahlian view open the add screen.
     */
    @Click({R.id.ivAddKeahlian, R.id.ivEditKeahlian})
    void addPengalamanListener() {
        AddKeahlianActivity_.intent(this).start();
    }

    @Override
    public void receive(int type, boolean success, Bundle extras) {

    }


}
