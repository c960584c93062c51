/*
 * Shows a user's background profile in five sections (work experience, education, skills,
 * organizations and businesses). Each section is fetched through UserPresenter and drawn by
 * inflating one row per item into its own LinearLayout. onViewInjected decides whose profile is
 * shown and whether it is read-only. onResume then calls loadData, which starts the fetches, and
 * each result is passed to its init method on the UI thread. On the user's own profile, rows get
 * an edit icon that opens the matching edit screen and a long-press confirmation that deletes the
 * item and refetches only that section.
 */
package com.bi.cozer.upn.ui.profile.userprofile;

import android.content.Intent;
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
import com.bi.cozer.upn.model.response.user.bussiness.Bussiness;
import com.bi.cozer.upn.model.response.user.education.UserEducation;
import com.bi.cozer.upn.model.response.user.experience.UserExperience;
import com.bi.cozer.upn.model.response.user.organisasi.Organization;
import com.bi.cozer.upn.model.response.user.skill.UserSkill;
import com.bi.cozer.upn.persistence.Preferences;
import com.bi.cozer.upn.presenter.UserPresenter;
import com.bi.cozer.upn.ui.BaseActivity;
import com.bi.cozer.upn.ui.profile.userprofile.keahlian.AddKeahlianActivity_;
import com.bi.cozer.upn.ui.profile.userprofile.keahlian.EditKeahlianActivity_;
import com.bi.cozer.upn.ui.profile.userprofile.organisasi.AddOrganisasiAct;
import com.bi.cozer.upn.ui.profile.userprofile.organisasi.EditOrganisasiAct;
import com.bi.cozer.upn.ui.profile.userprofile.pendidikan.AddPendidikanActivity_;
import com.bi.cozer.upn.ui.profile.userprofile.pendidikan.EditPendidikanActivity_;
import com.bi.cozer.upn.ui.profile.userprofile.wirausaha.AddWirausahaActivity;
import com.bi.cozer.upn.ui.profile.userprofile.wirausaha.EditWirausahaActivity;
import com.bi.cozer.upn.util.RxUtils;
import com.bumptech.glide.Glide;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_latar_belakang)
public class LatarBelakangActivity extends BaseActivity {

    @ViewById
    ImageView ivAddKeahlian, ivAddOrganisasi, ivAddWirausaha, ivAddPengalaman, ivAddPendidikan;

    /**
     * Containers for the section rows. Each init method empties its container before refilling it,
     * so every reload replaces the rows instead of appending to them.
     */
    @ViewById
    LinearLayout llOrganisasi, llKeahlian, llWirausaha, llPengalaman, llPendidikan;

    @ViewById(R.id.toolbar)
    Toolbar toolbar;
    @ViewById(R.id.title)
    TextView title;
    /**
     * Bound from the activity layout. initExperience looks up each row's edit icon through a local
     * variable of the same name, so this field is not used for the rows.
     */
    @ViewById(R.id.ivEditPengalaman)
    ImageView ivEditPengalaman;

    /**
     * Whose data every fetch and refetch asks for. It is set once in onViewInjected, either from
     * the "idUser" intent extra or from the stored profile.
     */
    private String idUser;
    /**
     * When true, the screen is read-only: add buttons are hidden, row edit icons are gone and the
     * long-press delete dialogs are not shown.
     */
    private boolean isOtherUser = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onConnect() {
        super.onConnect();
    }

    /**
     * Runs after the views are bound, so the add buttons can be hidden here safely. A non-null
     * "idUser" extra alone marks the profile as someone else's; without it the logged-in user is
     * shown.
     */
    @AfterViews
    public void onViewInjected() {

        if (getIntent().getStringExtra("idUser") != null) {
            this.idUser = getIntent().getStringExtra("idUser");
            this.isOtherUser = true;
            ivAddKeahlian.setVisibility(View.GONE);
            ivAddOrganisasi.setVisibility(View.GONE);
            ivAddPengalaman.setVisibility(View.GONE);
            ivAddWirausaha.setVisibility(View.GONE);
            ivAddPendidikan.setVisibility(View.GONE);
        } else {
            // Own profile: the id comes from the profile stored in Preferences, and the add
            // buttons keep their layout visibility.
            this.idUser = Preferences.getUserProfile().getId();
            this.isOtherUser = false;
        }

        // setSupportActionBar must come first, because getSupportActionBar returns the
        // toolbar-backed bar only after it has been set.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Hides the layout's own title text so the action bar title set next is the only heading
        // shown.
        title.setVisibility(View.GONE);
        getSupportActionBar().setTitle("Latar Belakang");
    }

    /**
     * The add screens are started without extras. The new item appears because onResume calls
     * loadData when this screen comes back.
     */
    @Click(R.id.ivAddPengalaman)
    void addPengalamanListener() {
        AddPengalamanActivity_.intent(this).start();
    }

    @Click(R.id.ivAddPendidikan)
    void addPendidikanListener() {
        AddPendidikanActivity_.intent(this).start();
    }

    @Click(R.id.ivAddKeahlian)
    void addKeahlianListener() {
        AddKeahlianActivity_.intent(this).start();
    }

    @Click(R.id.ivAddOrganisasi)
    void addOrganisasiListener() {
        startActivity(new Intent(LatarBelakangActivity.this, AddOrganisasiAct.class));
    }

    @Click(R.id.ivAddWirausaha)
    void addWirausahaListener() {
        startActivity(new Intent(LatarBelakangActivity.this, AddWirausahaActivity.class));
    }

    /**
     * Left empty because this screen issues its own Rx calls through UserPresenter and handles
     * each result in its subscriber.
     */
    @Override
    public void receive(int requestType, boolean isSuccess, Bundle data) {

    }

    /**
     * Reloads every section on each resume, so items added, edited or deleted in other screens are
     * shown on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    /**
     * The loading indicator is shown here but hidden only in getEducation's terminate hook. It
     * therefore follows the education request, not the other four.
     */
    private void loadData() {
        showLoading();
        getExperiences();
        getExpertises();
        getOrganization();
        getBussiness();
    }

    /**
     * Besides the experience request, this also calls getEducation. Education is reloaded both
     * with each loadData and whenever experiences are refetched after a delete.
     */
    private void getExperiences() {
        UserPresenter.getExperiences(idUser, "0", "10")
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> {
                    // The subscriber's thread is not fixed here, so view work is posted with
                    // runOnUiThread; errors are only printed.
                    runOnUiThread(() -> initExperience(response.getData()));
                }, Throwable::printStackTrace);
        getEducation();
    }

    /**
     * doOnTerminate runs on both success and error, so the loading indicator is dismissed even
     * when the education request fails.
     */
    private void getEducation() {
        UserPresenter.getEducations(idUser, "0", "10")
                .compose(RxUtils.applyApiCall())
                .doOnTerminate(() -> {
                    runOnUiThread(() -> dismissLoading());
                })
                .subscribe(response -> {
                    runOnUiThread(() -> initEducation(response.getData()));
                }, Throwable::printStackTrace);
    }

    private void getExpertises() {
        UserPresenter.getExpertises(idUser, "0", "10")
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> {
                    runOnUiThread(() -> initExpertise(response.getData()));
                }, Throwable::printStackTrace);
    }

    private void getOrganization() {
        UserPresenter.getOrganization(idUser, "0", "10")
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> {
                    runOnUiThread(() -> initOrganization(response.getData()));
                }, Throwable::printStackTrace);
    }

    private void getBussiness() {
        // Unlike the other section requests, the business request passes a fourth "desc" argument
        // after the same "0" and "10".
        UserPresenter.getBussiness(idUser, "0", "10", "desc")
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> {
                    runOnUiThread(() -> initBussiness(response.getData()));
                }, Throwable::printStackTrace);
    }

    private void initEducation(List<UserEducation> data) {
        // Empties the section first, so a refetch after a delete or resume shows exactly the
        // returned list. An empty list leaves the section blank.
        llPendidikan.removeAllViews();
        for (UserEducation education : data) {
            // The row is inflated with a null parent and then added with addView, so the container
            // decides its layout params.
            View v = getLayoutInflater().inflate(R.layout.item_pendidikan_description, null);
            ImageView ivEducation = v.findViewById(R.id.ivEducation),
                    ivEditEducation = v.findViewById(R.id.ivEditEducation);
            TextView tvTitle = v.findViewById(R.id.tvTitle),
                    tvUniversity = v.findViewById(R.id.tvUniversity),
                    tvYear = v.findViewById(R.id.tvYear),
                    tvDesc = v.findViewById(R.id.tvDesc),
                    tvIpk = v.findViewById(R.id.tvIpk);

            // An empty logo falls back to a fixed URL, and any failed load shows
            // img_default_placeholder instead.
            Glide.with(getApplicationContext())
                    .load(TextUtils.isEmpty(education.getLogo()) ? "http://api.service.example/" : education.getLogo())
                    .error(R.drawable.img_default_placeholder)
                    .into(ivEducation);

            tvTitle.setText(education.getFaculty_name());
            tvUniversity.setText(education.getUniversity_name());
            // For entry year Y1, is_current 0 and year_graduated Y2, this shows "Y1 Hingga Y2". If
            // is_current is 1 or year_graduated is 0, the text is "Y1 Hingga Sekarang".
            tvYear.setText(education.getYear_entry() + " Hingga " + (education.getIs_current() != 1 && education.getYear_graduated() != 0 ? education.getYear_graduated() : "Sekarang"));
            tvDesc.setText(education.getDescription());
            tvIpk.setText("IPK " + education.getIPK());
            // The click listener is attached either way, but a GONE icon cannot be tapped, so only
            // the own profile can open the edit screen.
            ivEditEducation.setVisibility(isOtherUser ? View.GONE : View.VISIBLE);
            ivEditEducation.setOnClickListener(view -> {
                // The whole education object is passed as the "education" extra for the edit
                // screen to prefill from.
                EditPendidikanActivity_.intent(this).extra("education", education).start();
            });

            // The default education entry cannot be deleted
            if (education.getIs_default() != 1 && !isOtherUser) {
                // The confirmation is not cancelable, so the user must pick YA or TIDAK. Only YA
                // sends the delete.
                v.setOnLongClickListener(view -> {
                    new AlertDialog.Builder(LatarBelakangActivity.this)
                            .setMessage("Yakin akan menghapus ?")
                            .setCancelable(false)
                            .setPositiveButton("YA", (dialog1, id) -> {
                                // On success, the server's message is toasted and education is
                                // refetched, which also dismisses the loading indicator. A failure
                                // toasts "Gagal menghapus data" and leaves the row in place.
                                UserPresenter.deleteEducation(education.getUuid())
                                        .subscribe(response -> {
                                            runOnUiThread(() -> {
                                                showToast(response.getMessage());
                                                getEducation();
                                                dialog1.dismiss();
                                            });
                                        }, throwable -> {
                                            throwable.printStackTrace();
                                            runOnUiThread(() -> showToast("Gagal menghapus data"));
                                        });
                            })
                            .setNegativeButton("TIDAK", (dialog1, id) -> {
                                dialog1.dismiss();
                            })
                            .show();
                    // Returning false leaves the long click unconsumed, while the dialog is
                    // already showing.
                    return false;
                });
            }
            llPendidikan.addView(v);
        }
    }

    private void initExperience(List<UserExperience> data) {
        llPengalaman.removeAllViews();
        for (UserExperience experience : data) {
            View v = getLayoutInflater().inflate(R.layout.item_pengalaman_description, null);
            ImageView ivPengalaman = v.findViewById(R.id.ivPengalaman), ivEditPengalaman = v.findViewById(R.id.ivEditPengalaman);
            TextView
                    tvWork = v.findViewById(R.id.tvWork),
                    tvProfesion = v.findViewById(R.id.tvProfesion),
                    tvYear = v.findViewById(R.id.tvYear),
                    tvDesc = v.findViewById(R.id.tvDesc);

            // Same read-only rule as education: other users' rows get no visible edit icon.
            ivEditPengalaman.setVisibility(isOtherUser ? View.GONE : View.VISIBLE);

            ivEditPengalaman.setOnClickListener(view -> {
                // The experience object is passed as the "experience" extra for the edit screen.
                EditPengalamanActivity_.intent(this)
                        .extra("experience", experience)
                        .start();
            });

            Glide.with(getApplicationContext())
                    .load(TextUtils.isEmpty(experience.getLogo()) ? "http://api.service.example/" : experience.getLogo())
                    .error(R.drawable.img_default_placeholder)
                    .into(ivPengalaman);

            tvWork.setText(experience.getCompany_name());
            tvProfesion.setText(experience.getJob_position_name());
            // work_since and work_until are shown as received, with no ongoing-period substitution
            // such as the other sections use.
            tvYear.setText(experience.getWork_since() + " hingga " + experience.getWork_until());
            tvDesc.setText(experience.getDescription_of_work());

            // Unlike education, every experience row gets a listener, and the read-only check is
            // made when the row is pressed.
            v.setOnLongClickListener(view -> {
                if (isOtherUser) return false;
                new AlertDialog.Builder(LatarBelakangActivity.this)
                        .setMessage("Yakin akan menghapus ?")
                        .setCancelable(false)
                        .setPositiveButton("YA", (dialog1, id) -> {
                            // On success, the message is toasted and getExperiences refetches
                            // experiences and, through it, education as well.
                            UserPresenter.deleteExperience(experience.getUuid())
                                    .subscribe(response -> {
                                        runOnUiThread(() -> {
                                            showToast(response.getMessage());
                                            getExperiences();
                                            dialog1.dismiss();
                                        });
                                    }, throwable -> {
                                        throwable.printStackTrace();
                                        runOnUiThread(() -> showToast("Gagal menghapus data"));
                                    });
                        })
                        .setNegativeButton("TIDAK", (dialog1, id) -> {
                            dialog1.dismiss();
                        })
                        .show();
                return false;
            });

            llPengalaman.addView(v);
        }
    }

    /**
     * Skill rows show name, certificate title, a numeric level with a matching progress bar, and
     * at most one certificate image.
     */
    private void initExpertise(List<UserSkill> data) {
        llKeahlian.removeAllViews();
        for (UserSkill skill : data) {
            View v = getLayoutInflater().inflate(R.layout.item_keahlian_detail, null);
            ImageView ivKeahlian = v.findViewById(R.id.ivKeahlian);
            ImageView ivEditKeahlian = v.findViewById(R.id.ivEditKeahlian);
            TextView tvName = v.findViewById(R.id.tvName),
                    tvLevel = v.findViewById(R.id.tvLevel),
                    tvKindKeahlian = v.findViewById(R.id.tvKindKeahlian),
                    tvCategoryKeahlian = v.findViewById(R.id.tvCategoryKeahlian);
            ProgressBar pbKeahlian = v.findViewById(R.id.pbKeahlian);
            LinearLayout llCertificate = v.findViewById(R.id.llCertificate);

            tvName.setText(skill.getSkill_name());
            // The category text is filled from skill_name, the same field as the name text above
            // it.
            tvCategoryKeahlian.setText(skill.getSkill_name());
            tvKindKeahlian.setText(skill.getTitle_certificate());
            tvLevel.setText("Level " + skill.getLevel());
            // The level is scaled by 20, so level 3 sets progress 60 and level 5 sets 100.
            pbKeahlian.setProgress(skill.getLevel() * 20);

            ivEditKeahlian.setOnClickListener(view -> {
                EditKeahlianActivity_.intent(this).extra("skill", skill).start();
            });

            ivEditKeahlian.setVisibility(isOtherUser ? View.GONE : View.VISIBLE);

            // The certificate area is shown only when the attachment list is non-empty, and only
            // its first entry is loaded. An empty first entry falls back to the fixed URL.
            if (skill.getAttachment().size() > 0) {
                llCertificate.setVisibility(View.VISIBLE);
                Glide.with(getApplicationContext())
                        .load(TextUtils.isEmpty(skill.getAttachment().get(0)) ? "http://api.service.example/" : skill.getAttachment().get(0))
                        .error(R.drawable.img_default_placeholder)
                        .into(ivKeahlian);
            } else {
                llCertificate.setVisibility(View.GONE);
            }

            v.setOnLongClickListener(view -> {
                if (isOtherUser) return false;
                new AlertDialog.Builder(LatarBelakangActivity.this)
                        .setMessage("Yakin akan menghapus ?")
                        .setCancelable(false)
                        .setPositiveButton("YA", (dialog1, id) -> {
                            // A successful delete toasts the message and refetches only the skill
                            // section.
                            UserPresenter.deleteExpertise(skill.getUuid())
                                    .subscribe(response -> runOnUiThread(() -> {
                                        showToast(response.getMessage());
                                        getExpertises();
                                        dialog1.dismiss();
                                    }), throwable -> {
                                        throwable.printStackTrace();
                                        runOnUiThread(() -> showToast("Gagal menghapus data"));
                                    });
                        })
                        .setNegativeButton("TIDAK", (dialog1, id) -> {
                            dialog1.dismiss();
                        }).show();
                return false;
            });

            llKeahlian.addView(v);
        }
    }

    /**
     * Organization rows reuse the business row layout, which is why their views are looked up by
     * the ivWirausaha and tvCategory ids.
     */
    private void initOrganization(List<Organization> data) {
        llOrganisasi.removeAllViews();
        for (Organization organization : data) {
            View v = getLayoutInflater().inflate(R.layout.item_wirausaha_description, null);
            // This image view is never given an image here, so it keeps whatever the inflated
            // layout sets.
            ImageView view = v.findViewById(R.id.ivWirausaha);
            TextView tvName = v.findViewById(R.id.tvName),
                    tvCategory = v.findViewById(R.id.tvCategory),
                    tvDate = v.findViewById(R.id.tvDate),
                    tvDesc = v.findViewById(R.id.tvDesc);
            ImageView ivEditWirausaha = v.findViewById(R.id.ivEditWirausaha);

            tvName.setText(organization.getOrganization_name());
            // The category line shows the member's role in the organization.
            tvCategory.setText(organization.getAs_role());
            // An end date of "2018" is shown as ongoing
            tvDate.setText(organization.getStart_date() + " hingga " + ("2018".equalsIgnoreCase(organization.getEnd_date()) ? "Sekarang" : organization.getEnd_date()));
            tvDesc.setText(organization.getDescription());

            ivEditWirausaha.setVisibility(isOtherUser ? View.GONE : View.VISIBLE);

            ivEditWirausaha.setOnClickListener(view1 -> {
                // The organization travels under the key Organization.class.getSimpleName(), which
                // the edit screen must read back with the same key.
                startActivity(new Intent(LatarBelakangActivity.this, EditOrganisasiAct.class).putExtra(Organization.class.getSimpleName(), organization));
            });


            v.setOnLongClickListener(view1 -> {
                // Other users' rows ignore the long press, and the event stays unconsumed.
                if (isOtherUser) return false;
                new AlertDialog.Builder(LatarBelakangActivity.this)
                        .setMessage("Yakin akan menghapus ?")
                        .setCancelable(false)
                        .setPositiveButton("YA", (dialog1, id) -> {
                            // A successful delete refetches only the organization section. A
                            // failure leaves the rows unchanged and toasts the error text.
                            UserPresenter.deleteOrganization(organization.getUuid())
                                    .subscribe(response -> {
                                        runOnUiThread(() -> {
                                            showToast(response.getMessage());
                                            getOrganization();
                                            dialog1.dismiss();
                                        });
                                    }, throwable -> {
                                        throwable.printStackTrace();
                                        runOnUiThread(() -> showToast("Gagal menghapus data"));
                                    });
                        })
                        .setNegativeButton("TIDAK", (dialog1, id) -> {
                            dialog1.dismiss();
                        })
                        .show();
                return false;
            });

            llOrganisasi.addView(v);
        }
    }

    /**
     * Business rows use the same layout as organizations, filled from company name, location,
     * description and a date range.
     */
    private void initBussiness(List<Bussiness> data) {
        llWirausaha.removeAllViews();
        for (Bussiness item : data) {
            View v = getLayoutInflater().inflate(R.layout.item_wirausaha_description, null);
            ImageView ivWirausaha = v.findViewById(R.id.ivWirausaha);
            TextView
                    tvName = v.findViewById(R.id.tvName),
                    tvCategory = v.findViewById(R.id.tvCategory),
                    tvDate = v.findViewById(R.id.tvDate),
                    tvDesc = v.findViewById(R.id.tvDesc);
            ImageView ivEditWirausaha = v.findViewById(R.id.ivEditWirausaha);

            ivEditWirausaha.setOnClickListener(view -> {
                startActivity(new Intent(LatarBelakangActivity.this, EditWirausahaActivity.class).putExtra("bussiness", item));
            });

            ivEditWirausaha.setVisibility(isOtherUser ? View.GONE : View.VISIBLE);

            // get(0) on an empty attachment list throws. The catch keeps the loop going, so the
            // row still gets its texts and the image stays as inflated.
            try {
                Glide.with(getApplicationContext())
                        .load(TextUtils.isEmpty(item.getAttachment().get(0)) ? "http://api.service.example/" : item.getAttachment().get(0))
                        .error(R.drawable.img_default_placeholder)
                        .into(ivWirausaha);
            } catch (Exception e) {
                e.printStackTrace();
            }

            tvName.setText(item.getCompany_name());
            // The category slot shows the business location.
            tvCategory.setText(item.getLocation());
            tvDesc.setText(item.getDescription());
            // With is_current 1 the range ends in "Sekarang"; otherwise end_date is shown as
            // given, for example "start hingga end".
            tvDate.setText(item.getStart_date() + " hingga " + (item.getIs_current() == 1 ? "Sekarang" : item.getEnd_date()));

            v.setOnLongClickListener(view -> {
                // Same press-time read-only check as experience, skill and organization rows.
                if (isOtherUser) return false;
                new AlertDialog.Builder(LatarBelakangActivity.this)
                        .setMessage("Yakin akan menghapus ?")
                        .setCancelable(false)
                        .setPositiveButton("YA", (dialog1, id) -> {
                            // A successful delete refetches only the business section with the
                            // same "desc" request.
                            UserPresenter.deleteBussiness(item.getUuid())
                                    .subscribe(response -> {
                                        runOnUiThread(() -> {
                                            showToast(response.getMessage());
                                            getBussiness();
                                            dialog1.dismiss();
                                        });
                                    }, throwable -> {
                                        throwable.printStackTrace();
                                        runOnUiThread(() -> showToast("Gagal menghapus data"));
                                    });
                        })
                        .setNegativeButton("TIDAK", (dialog1, id) -> {
                            dialog1.dismiss();
                        })
                        .show();
                // The long click is reported as unconsumed, whether or not the dialog was shown.
                return false;
            });

            llWirausaha.addView(v);
        }
    }
}
