/*
 * Shows a user's profile as twelve card sections, each filled from its own UserPresenter request.
 * onCreateView binds the layout, reads the user id from Preferences, wires the click handlers and
 * calls loadData, which onResume calls again. Each get method shows its section's progress bar and
 * subscribes to a request composed with RxUtils.applyApiCall. On success it moves to the UI
 * thread, hides the bar, rebuilds the section's container through the matching init method, and
 * shows the add link only when the list is empty. The unbinder field doubles as the liveness flag
 * read by isViewGone, so replies arriving after onDestroyView or detachment are dropped.
 */
package com.bi.cozer.upn.ui.profile.userprofile;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.model.response.user.bahasa.BahasaModel;
import com.bi.cozer.upn.model.response.user.bussiness.Bussiness;
import com.bi.cozer.upn.model.response.user.certificate.Certificate;
import com.bi.cozer.upn.model.response.user.education.UserEducation;
import com.bi.cozer.upn.model.response.user.experience.UserExperience;
import com.bi.cozer.upn.model.response.user.hobby.HobbyModel;
import com.bi.cozer.upn.model.response.user.minat.MinatModel;
import com.bi.cozer.upn.model.response.user.organisasi.Organization;
import com.bi.cozer.upn.model.response.user.portofolio.Portofolio;
import com.bi.cozer.upn.model.response.user.score.Score;
import com.bi.cozer.upn.model.response.user.skill.UserSkill;
import com.bi.cozer.upn.model.response.user.skripsi.SkripsiThesis;
import com.bi.cozer.upn.persistence.Preferences;
import com.bi.cozer.upn.presenter.UserPresenter;
import com.bi.cozer.upn.ui.profile.userprofile.bahasa.AddBahasaActivity;
import com.bi.cozer.upn.ui.profile.userprofile.hobi.AddHobiActivity;
import com.bi.cozer.upn.ui.profile.userprofile.keahlian.AddKeahlianActivity_;
import com.bi.cozer.upn.ui.profile.userprofile.minat.AddMinatActivity;
import com.bi.cozer.upn.ui.profile.userprofile.organisasi.AddOrganisasiAct;
import com.bi.cozer.upn.ui.profile.userprofile.pendidikan.AddPendidikanActivity_;
import com.bi.cozer.upn.ui.profile.userprofile.penghargaan.AddPenghargaanActivity;
import com.bi.cozer.upn.ui.profile.userprofile.portofolio.AddPortofolioActivity;
import com.bi.cozer.upn.ui.profile.userprofile.score.AddScoreActivity;
import com.bi.cozer.upn.ui.profile.userprofile.skripsi.AddSkripsiActivity;
import com.bi.cozer.upn.ui.profile.userprofile.wirausaha.AddWirausahaActivity;
import com.bi.cozer.upn.util.RxUtils;
import com.bumptech.glide.Glide;
import com.facebook.FacebookSdk;
import com.nex3z.flowlayout.FlowLayout;

import java.util.List;

/**
 * Section content is not cached: each load clears the section's container and refills it from the
 * latest response, so what is on screen always reflects the last successful reply for that
 * section.
 */
public class ProfesionalFragment extends Fragment {

    /**
     * Id from the stored user profile, read once in onCreateView. Only the experience, expertise,
     * education, business and organization requests pass it; the other seven requests are sent
     * without it.
     */
    String idUser;

    /**
     * Section cards; a tap on any card opens one of three summary screens, grouped in
     * initOnClickView.
     */
    @BindView(R.id.cvPendidikan)
    CardView cvPendidikan;
    @BindView(R.id.cvPengalaman)
    CardView cvPengalaman;
    @BindView(R.id.cvPortofolio)
    CardView cvPortofolio;
    @BindView(R.id.cvSkorTes)
    CardView cvSkorTes;
    @BindView(R.id.cvSkripsiTesis)
    CardView cvSkripsiTesis;
    @BindView(R.id.cvKeahlian)
    CardView cvKeahlian;
    @BindView(R.id.cvPenghargaan)
    CardView cvPenghargaan;
    @BindView(R.id.cvOrganisasi)
    CardView cvOrganisasi;
    @BindView(R.id.cvWirausaha)
    CardView cvWirausaha;
    @BindView(R.id.cvBahasa)
    CardView cvBahasa;
    @BindView(R.id.cvMinat)
    CardView cvMinat;
    @BindView(R.id.cvHobi)
    CardView cvHobi;


    /**
     * Entries for the Minat and Hobi sections are laid out as wrapping chips in these FlowLayouts
     * instead of stacked rows.
     */
    @BindView(R.id.flMinat)
    FlowLayout flMinat;
    @BindView(R.id.flHobi)
    FlowLayout flHobi;

    /**
     * Row containers for the other ten sections; each is emptied and refilled by its own init
     * method.
     */
    @BindView(R.id.llPendidikan)
    LinearLayout llPendidikan;
    @BindView(R.id.llPortofolio)
    LinearLayout llPortofolio;
    @BindView(R.id.llSkorTes)
    LinearLayout llSkorTes;
    @BindView(R.id.llSkripsiTesis)
    LinearLayout llSkripsiTesis;
    @BindView(R.id.llPenghargaan)
    LinearLayout llPenghargaan;
    @BindView(R.id.llOrganisasi)
    LinearLayout llOrganisasi;
    @BindView(R.id.llPengalaman)
    LinearLayout llPengalaman;
    @BindView(R.id.llWirausaha)
    LinearLayout llWirausaha;
    @BindView(R.id.llKeahlian)
    LinearLayout llKeahlian;
    @BindView(R.id.llBahasa)
    LinearLayout llBahasa;


    /**
     * Add links, one per section; the get methods show each one only when its list comes back
     * empty, and a tap opens that section's add screen.
     */
    @BindView(R.id.tvAddMinat)
    TextView tvAddMinat;
    @BindView(R.id.tvAddHobi)
    TextView tvAddHobi;

    @BindView(R.id.tvAddPendidikan)
    TextView tvAddPendidikan;
    @BindView(R.id.tvAddPengalaman)
    TextView tvAddPengalaman;
    @BindView(R.id.tvAddKeahlian)
    TextView tvAddKeahlian;
    @BindView(R.id.tvAddOrganisasi)
    TextView tvAddOrganisasi;
    @BindView(R.id.tvAddWiraUsaha)
    TextView tvAddWiraUsaha;
    @BindView(R.id.tvAddPenghargaan)
    TextView tvAddPenghargaan;
    @BindView(R.id.tvAddSkorTes)
    TextView tvAddSkorTes;
    @BindView(R.id.tvAddPortofolio)
    TextView tvAddPortofolio;
    @BindView(R.id.tvAddSkripsiTesis)
    TextView tvAddSkripsiTesis;
    @BindView(R.id.tvAddBahasa)
    TextView tvAddBahasa;

    /**
     * Per-section loading indicators, shown when a request starts and hidden on either success or
     * error.
     */
    @BindView(R.id.pbBahasa)
    ProgressBar pbBahasa;
    @BindView(R.id.pbHobi)
    ProgressBar pbHobi;
    @BindView(R.id.pbMinat)
    ProgressBar pbMinat;
    @BindView(R.id.pbWirausaha)
    ProgressBar pbWirausaha;
    @BindView(R.id.pbPenghargaan)
    ProgressBar pbPenghargaan;
    @BindView(R.id.pbOrganisasi)
    ProgressBar pbOrganisasi;
    @BindView(R.id.pbSkripsiTesis)
    ProgressBar pbSkripsiTesis;
    @BindView(R.id.pbSkorTes)
    ProgressBar pbSkorTes;
    @BindView(R.id.pbPortofolio)
    ProgressBar pbPortofolio;

    @BindView(R.id.pbKeahlian)
    ProgressBar pbKeahlian;

    @BindView(R.id.pbPendidikan)
    ProgressBar pbPendidikan;

    @BindView(R.id.pbPengalaman)
    ProgressBar pbPengalaman;
    /**
     * Set by ButterKnife.bind and cleared in onDestroyView; a null value tells isViewGone that the
     * bound views are no longer valid.
     */
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the fragment manager attaches the returned view to
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_profile_profesional, container, false);

        // Binding has to come before anything that touches the @BindView fields, which includes
        // initOnClickView and the progress bars that loadData shows.
        unbinder = ButterKnife.bind(this, rootView);
        // idUser must be set before loadData runs, since five of the requests send it.
        idUser = Preferences.getUserProfile().getId();
        initOnClickView();
        // First load. onResume runs loadData again after this, and each init method clears its
        // container first, so the rows are not doubled.
        loadData();
        return rootView;
    }

    /**
     * Starts all twelve requests at once without chaining them; replies can arrive in any order,
     * and each handler touches only its own section's views, so the order does not matter.
     */
    private void loadData() {
        getExperiences();
        getExpertises();
        getEducation();
        getBussiness();
        getOrganization();
        getCertificate();
        getSkripsi();
        getScoreTest();
        getPortofolio();
        getBahasa();
        getMinat();
        getHobi();
    }

    /**
     * Reloads every section each time the fragment returns to the foreground, so records saved in
     * the add or summary screens opened from here appear on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    private void getExperiences() {
        pbPengalaman.setVisibility(View.VISIBLE);
        // Every request in this fragment passes the same "0","10" pair of arguments. The two
        // isViewGone checks cover different moments: the first before posting to the UI thread,
        // the second when the posted block actually runs, since the view can be destroyed in
        // between.
        UserPresenter.getExperiences(idUser,"0","10")
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> {
                            if (isViewGone()) return;
                            getActivity().runOnUiThread(() -> {
                                if (isViewGone()) return;
                                pbPengalaman.setVisibility(View.GONE);
                                initExperience(response.getData());
                                // size() is read after initExperience has already run, so an empty
                                // list both clears the old rows and shows the add link. Example:
                                // three items give three rows and a hidden tvAddPengalaman; zero
                                // items give no rows and a visible one.
                                if (response.getData().size() == 0){
                                    tvAddPengalaman.setVisibility(View.VISIBLE);
                                } else {
                                    tvAddPengalaman.setVisibility(View.GONE);
                                }
                            });
                        },
                        throwable -> {
                            // On error the section keeps whatever rows it already had and the add
                            // link keeps its last visibility; only the bar is hidden.
                            if (isViewGone()) return;
                            pbPengalaman.setVisibility(View.GONE);
                        });
    }

    /**
     * Rebuilds llPengalaman from scratch, one item_pengalaman row per experience, in list order.
     */
    private void initExperience(List<UserExperience> data) {
        // Clearing first is what keeps repeated loads from onResume from appending duplicate rows.
        llPengalaman.removeAllViews();
        for (UserExperience experience : data) {
            // Inflating with a null root means the row's own layout_ attributes are not resolved
            // against llPengalaman; every init method in this class inflates rows the same way.
            View v = getActivity().getLayoutInflater().inflate(R.layout.item_pengalaman, null);
            ImageView ivPengalaman = v.findViewById(R.id.ivPengalaman);
            TextView tvWork = v.findViewById(R.id.tvWork);
            TextView tvProfesion = v.findViewById(R.id.tvProfesion);
            TextView tvYear = v.findViewById(R.id.tvYear);

            // An empty or null logo is swapped for a fixed URL before loading; whenever the load
            // fails, img_default_placeholder is shown instead.
            Glide.with(getActivity())
                    .load(TextUtils.isEmpty(experience.getLogo()) ? "http://api.example/" : experience.getLogo())
                    .error(R.drawable.img_default_placeholder)
                    .into(ivPengalaman);
            tvWork.setText(experience.getCompany_name());
            tvProfesion.setText(experience.getJob_position_name());
            // The period text joins the two raw values, so work_since 2016 and work_until 2019
            // give "2016 hingga 2019".
            tvYear.setText(experience.getWork_since()+" hingga "+experience.getWork_until());

            llPengalaman.addView(v);
        }
    }

    /**
     * Same flow as getExperiences, feeding initExpertise and tvAddKeahlian.
     */
    private void getExpertises() {
        pbKeahlian.setVisibility(View.VISIBLE);
        UserPresenter.getExpertises(idUser,"0","10")
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> {
                            if (isViewGone()) return;
                            getActivity().runOnUiThread(() -> {
                                if (isViewGone()) return;
                                pbKeahlian.setVisibility(View.GONE);
                                initExpertise(response.getData());
                                
                                if (response.getData().size() == 0){
                                    tvAddKeahlian.setVisibility(View.VISIBLE);
                                } else {
                                    tvAddKeahlian.setVisibility(View.GONE);
                                }
                            });
                        },
                        throwable -> {
                            if (isViewGone()) return;
                            pbKeahlian.setVisibility(View.GONE);
                        });
    }

    /**
     * One item_keahlian row per skill; the certificate block appears only when the skill has at
     * least one attachment.
     */
    private void initExpertise(List<UserSkill> data) {
        llKeahlian.removeAllViews();
        for (UserSkill skill : data) {

            View v = getActivity().getLayoutInflater().inflate(R.layout.item_keahlian, null);

            TextView tvName =  v.findViewById(R.id.tvName);
            // This local bar belongs to the row and shadows the pbKeahlian field, which is the
            // section's loading indicator.
            ProgressBar pbKeahlian = v.findViewById(R.id.pbKeahlian);
            ImageView ivKeahlian = v.findViewById(R.id.ivKeahlian);
            TextView tvKindKeahlian = v.findViewById(R.id.tvKindKeahlian);
            TextView tvCategoryKeahlian = v.findViewById(R.id.tvCategoryKeahlian);
            LinearLayout llCertificate = v.findViewById(R.id.llCertificate);

            tvName.setText(skill.getSkill_name());
            // Both tvName and tvCategoryKeahlian receive the skill name.
            tvCategoryKeahlian.setText(skill.getSkill_name());
            tvKindKeahlian.setText(skill.getTitle_certificate());
            // The level is scaled by 20, so level 3 becomes progress 60 and level 5 becomes 100.
            pbKeahlian.setProgress(skill.getLevel() * 20);

            // Only the first attachment is shown; an empty first entry falls back to the fixed
            // URL, and Glide here uses the application context from FacebookSdk rather than the
            // activity.
            if (skill.getAttachment().size() > 0){
                llCertificate.setVisibility(View.VISIBLE);
                Glide.with(FacebookSdk.getApplicationContext())
                        .load(TextUtils.isEmpty(skill.getAttachment().get(0)) ? "http://api.example/" : skill.getAttachment().get(0))
                        .error(R.drawable.img_default_placeholder)
                        .into(ivKeahlian);
            } else {
                llCertificate.setVisibility(View.GONE);
            }

            llKeahlian.addView(v);
        }
    }

    /**
     * Same flow as getExperiences, feeding initEducation and tvAddPendidikan.
     */
    private void getEducation() {
        pbPendidikan.setVisibility(View.VISIBLE);
        UserPresenter.getEducations(idUser,"0","10")
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> {
                            if (isViewGone()) return;
                            getActivity().runOnUiThread(() -> {
                                if (isViewGone()) return;
                                pbPendidikan.setVisibility(View.GONE);
                                initEducation(response.getData());
                                if (response.getData().size() == 0){
                                    tvAddPendidikan.setVisibility(View.VISIBLE);
                                } else {
                                    tvAddPendidikan.setVisibility(View.GONE);
                                }
                            });
                        },
                        throwable -> {
                            if (isViewGone()) return;
                            pbPendidikan.setVisibility(View.GONE);
                        });
    }

    /**
     * One item_pendidikan row per education entry, with logo, faculty, university and years.
     */
    private void initEducation(List<UserEducation> data) {
        llPendidikan.removeAllViews();
        for (UserEducation education : data) {
            View v = getActivity().getLayoutInflater().inflate(R.layout.item_pendidikan, null);
            ImageView ivEducation = v.findViewById(R.id.ivEducation);
            TextView tvTitle = v.findViewById(R.id.tvTitle);
            TextView tvUniversity = v.findViewById(R.id.tvUniversity);
            TextView tvYear = v.findViewById(R.id.tvYear);

            Glide.with(getActivity())
                    .load(TextUtils.isEmpty(education.getLogo()) ? "http://api.example/" : education.getLogo())
                    .error(R.drawable.img_default_placeholder)
                    .into(ivEducation);
            tvTitle.setText(education.getFaculty_name());
            tvUniversity.setText(education.getUniversity_name());
            // The end shows "Sekarang" when is_current is 1 or year_graduated is 0. Example: entry
            // 2015, graduated 2019, is_current 0 gives "2015 Hingga 2019"; graduated 0 gives "2015
            // Hingga Sekarang".
            tvYear.setText(education.getYear_entry()+" Hingga "+(education.getIs_current() == 1 || education.getYear_graduated() == 0 ? "Sekarang" : education.getYear_graduated()));

            llPendidikan.addView(v);
        }
    }

    /**
     * Same flow as getExperiences with an extra "desc" argument; errors are also printed to the
     * stack trace.
     */
    private void getBussiness() {
        pbWirausaha.setVisibility(View.VISIBLE);
        UserPresenter.getBussiness(idUser,"0","10","desc")
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> {
                            if (isViewGone()) return;
                            getActivity().runOnUiThread(() -> {
                                if (isViewGone()) return;
                                pbWirausaha.setVisibility(View.GONE);
                                initBussiness(response.getData());
                                if (response.getData().size() == 0){
                                    tvAddWiraUsaha.setVisibility(View.VISIBLE);
                                } else {
                                    tvAddWiraUsaha.setVisibility(View.GONE);
                                }
                            });
                        },
                        throwable -> {
                            throwable.printStackTrace();
                            if (isViewGone()) return;
                            pbWirausaha.setVisibility(View.GONE);
                        });
    }

    /**
     * One item_wirausaha row per business, with its first attachment as the image, plus name,
     * description and period.
     */
    private void initBussiness(List<Bussiness> data) {
        llWirausaha.removeAllViews();
        for (Bussiness item : data) {
            View v = getActivity().getLayoutInflater().inflate(R.layout.item_wirausaha, null);
            ImageView ivWirausaha = v.findViewById(R.id.ivWirausaha);
            TextView tvName = v.findViewById(R.id.tvName);
            TextView tvCategory = v.findViewById(R.id.tvCategory);
            TextView tvDate = v.findViewById(R.id.tvDate);

            // The try block also covers the attachment lookup: an empty or null attachment list
            // throws from get(0), the exception is printed, and the row is still added, just
            // without an image.
            try {
                Glide.with(getActivity())
                        .load(TextUtils.isEmpty(item.getAttachment().get(0)) ? "http://api.example/" : item.getAttachment().get(0))
                        .error(R.drawable.img_default_placeholder)
                        .into(ivWirausaha);
            } catch (Exception e){
                e.printStackTrace();
            }

            tvName.setText(item.getCompany_name());
            tvCategory.setText(item.getDescription());
            // end_date is compared as a string, so only an exact "0" or is_current 1 produces
            // "Sekarang". Example: start "2017" with end "0" gives "2017 hingga Sekarang"; end
            // "2020" gives "2017 hingga 2020".
            tvDate.setText(item.getStart_date()+" hingga "+(item.getIs_current() == 1 || item.getEnd_date().equals("0") ? "Sekarang" : item.getEnd_date()));

            llWirausaha.addView(v);
        }
    }

    /**
     * Same flow as getExperiences, feeding initOrganization and tvAddOrganisasi.
     */
    private void getOrganization() {
        pbOrganisasi.setVisibility(View.VISIBLE);
        UserPresenter.getOrganization(idUser,"0","10")
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> {
                            if (isViewGone()) return;
                            getActivity().runOnUiThread(() -> {
                                if (isViewGone()) return;
                                pbOrganisasi.setVisibility(View.GONE);
                                initOrganization(response.getData());
                                if (response.getData().size() == 0){
                                    tvAddOrganisasi.setVisibility(View.VISIBLE);
                                } else {
                                    tvAddOrganisasi.setVisibility(View.GONE);
                                }
                            });
                        },
                        throwable -> {
                            if (isViewGone()) return;
                            pbOrganisasi.setVisibility(View.GONE);
                        });
    }

    /**
     * Reuses the item_wirausaha row layout, filling it with organization name, role and period.
     */
    private void initOrganization(List<Organization> data) {
        llOrganisasi.removeAllViews();
        for (Organization organization : data) {
            View v = getActivity().getLayoutInflater().inflate(R.layout.item_wirausaha, null);
            ImageView view = v.findViewById(R.id.ivWirausaha);
            TextView tvName = v.findViewById(R.id.tvName);
            TextView tvCategory = v.findViewById(R.id.tvCategory);
            TextView tvDate = v.findViewById(R.id.tvDate);

            tvName.setText(organization.getOrganization_name());
            tvCategory.setText(organization.getAs_role());
            // an end date of "2018" is shown as still ongoing
            tvDate.setText(organization.getStart_date()+" hingga "+(organization.getEnd_date().equalsIgnoreCase("2018") ? "Sekarang": organization.getEnd_date()));

            llOrganisasi.addView(v);
        }
    }

    /**
     * Same flow as getExperiences but sent without idUser, feeding initCertificate and
     * tvAddPenghargaan.
     */
    private void getCertificate() {
        pbPenghargaan.setVisibility(View.VISIBLE);
        UserPresenter.getCertificate("0","10")
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> {
                            if (isViewGone()) return;
                            getActivity().runOnUiThread(() -> {
                                if (isViewGone()) return;
                                pbPenghargaan.setVisibility(View.GONE);
                                initCertificate(response.getData());
                                if (response.getData().size() == 0){
                                    tvAddPenghargaan.setVisibility(View.VISIBLE);
                                } else {
                                    tvAddPenghargaan.setVisibility(View.GONE);
                                }
                            });
                        },
                        throwable -> {
                            throwable.printStackTrace();
                            if (isViewGone()) return;
                            pbPenghargaan.setVisibility(View.GONE);
                        });
    }

    /**
     * One item_penghargaan row per certificate, showing its title and description.
     */
    private void initCertificate(List<Certificate> data) {
        llPenghargaan.removeAllViews();
        for (Certificate item : data) {
            View v = getActivity().getLayoutInflater().inflate(R.layout.item_penghargaan, null);
            ImageView view = v.findViewById(R.id.ivWirausaha);
            TextView tvName = v.findViewById(R.id.tvName);
            TextView tvType = v.findViewById(R.id.tvType);

            tvName.setText(item.getTitle());
            tvType.setText(item.getDescription());

            llPenghargaan.addView(v);
        }
    }

    /**
     * Same flow as getCertificate, feeding initSkripsi and tvAddSkripsiTesis.
     */
    private void getSkripsi() {
        pbSkripsiTesis.setVisibility(View.VISIBLE);
        UserPresenter.getSkripsiThesis("0","10")
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> {
                            if (isViewGone()) return;
                            getActivity().runOnUiThread(() -> {
                                if (isViewGone()) return;
                                pbSkripsiTesis.setVisibility(View.GONE);
                                initSkripsi(response.getData());
                                if (response.getData().size() == 0){
                                    tvAddSkripsiTesis.setVisibility(View.VISIBLE);
                                } else {
                                    tvAddSkripsiTesis.setVisibility(View.GONE);
                                }
                            });
                        },
                        throwable -> {
                            throwable.printStackTrace();
                            if (isViewGone()) return;
                            pbSkripsiTesis.setVisibility(View.GONE);
                        });
    }

    /**
     * One item_skripsi_tesis row per entry, with its title and description.
     */
    private void initSkripsi(List<SkripsiThesis> data) {
        llSkripsiTesis.removeAllViews();
        for (SkripsiThesis item : data) {
            View v = getActivity().getLayoutInflater().inflate(R.layout.item_skripsi_tesis, null);
            TextView tvName = v.findViewById(R.id.tvName);
            TextView tvType = v.findViewById(R.id.tvType);

            tvName.setText(item.getTitle());
            tvType.setText(item.getDescription());

            llSkripsiTesis.addView(v);
        }
    }

    /**
     * Same flow as getCertificate, feeding initScoreTest and tvAddSkorTes.
     */
    private void getScoreTest() {
        pbSkorTes.setVisibility(View.VISIBLE);
        UserPresenter.getScore("0","10")
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> {
                            if (isViewGone()) return;
                            getActivity().runOnUiThread(() -> {
                                if (isViewGone()) return;
                                pbSkorTes.setVisibility(View.GONE);
                                initScoreTest(response.getData());
                                if (response.getData().size() == 0){
                                    tvAddSkorTes.setVisibility(View.VISIBLE);
                                } else {
                                    tvAddSkorTes.setVisibility(View.GONE);
                                }
                            });
                        },
                        throwable -> {
                            throwable.printStackTrace();
                            if (isViewGone()) return;
                            pbSkorTes.setVisibility(View.GONE);
                        });
    }

    /**
     * One item_skor_tes row per test result, with name, description, score and university.
     */
    private void initScoreTest(List<Score> data) {
        llSkorTes.removeAllViews();
        for (Score item : data) {
            View v = getActivity().getLayoutInflater().inflate(R.layout.item_skor_tes, null);
            TextView tvName = v.findViewById(R.id.tvName);
            TextView tvScore = v.findViewById(R.id.tvSkor);
            TextView tvSarjana = v.findViewById(R.id.tvSarjana);
            TextView tvDesc = v.findViewById(R.id.tvDesc);

            tvName.setText(item.getTest_name());
            tvDesc.setText(item.getDescription());
            // Prefixes the value, so a score of 550 shows as "SKOR : 550".
            tvScore.setText("SKOR : "+item.getScore());
            // Calls getName on getUniversity(), so each score item needs a university object to be
            // rendered.
            tvSarjana.setText("Sarjana di "+item.getUniversity().getName());

            llSkorTes.addView(v);
        }
    }

    /**
     * Same flow as getCertificate, feeding initPortofolio and tvAddPortofolio.
     */
    private void getPortofolio() {
        pbPortofolio.setVisibility(View.VISIBLE);
        UserPresenter.getPortofolio("0","10")
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> {
                            if (isViewGone()) return;
                            getActivity().runOnUiThread(() -> {
                                if (isViewGone()) return;
                                pbPortofolio.setVisibility(View.GONE);
                                initPortofolio(response.getData());
                                if (response.getData().size() == 0){
                                    tvAddPortofolio.setVisibility(View.VISIBLE);
                                } else {
                                    tvAddPortofolio.setVisibility(View.GONE);
                                }
                            });
                        },
                        throwable -> {
                            throwable.printStackTrace();
                            if (isViewGone()) return;
                            pbPortofolio.setVisibility(View.GONE);
                        });
    }

    /**
     * One item_portofolio row per project, with name, description, period and link.
     */
    private void initPortofolio(List<Portofolio> data) {
        llPortofolio.removeAllViews();
        for (Portofolio item : data) {
            View v = getActivity().getLayoutInflater().inflate(R.layout.item_portofolio, null);
            TextView tvName = v.findViewById(R.id.tvName);
            TextView tvDate = v.findViewById(R.id.tvDate);
            TextView tvLink = v.findViewById(R.id.tvLink);
            TextView tvDesc = v.findViewById(R.id.tvDesc);

            tvName.setText(item.getProject_name());
            tvDesc.setText(item.getDescription());
            // Dates are joined with a spaced dash, so start A and end B give "A - B".
            tvDate.setText(item.getStart_date()+" - "+item.getEnd_date());
            tvLink.setText(item.getLink());
            llPortofolio.addView(v);
        }
    }

    /**
     * Same flow as getCertificate, feeding initBahasa and tvAddBahasa.
     */
    private void getBahasa() {
        pbBahasa.setVisibility(View.VISIBLE);
        UserPresenter.getBahasa("0","10")
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> {
                            if (isViewGone()) return;
                            getActivity().runOnUiThread(() -> {
                                if (isViewGone()) return;
                                pbBahasa.setVisibility(View.GONE);
                                initBahasa(response.getData());
                                if (response.getData().size() == 0){
                                    tvAddBahasa.setVisibility(View.VISIBLE);
                                } else {
                                    tvAddBahasa.setVisibility(View.GONE);
                                }
                            });
                        },
                        throwable -> {
                            throwable.printStackTrace();
                            if (isViewGone()) return;
                            pbBahasa.setVisibility(View.GONE);
                        });
    }

    /**
     * Name and level come from each item's nested bahasa object; a level of 3 shows as "Level 3".
     */
    private void initBahasa(List<BahasaModel> data) {
        llBahasa.removeAllViews();
        for (BahasaModel item : data) {
            View v = getActivity().getLayoutInflater().inflate(R.layout.item_bahasa, null);
            TextView tvName = v.findViewById(R.id.tvName);
            TextView tvDesc = v.findViewById(R.id.tvDesc);

            tvName.setText(item.getBahasa().getName());
            tvDesc.setText("Level "+item.getBahasa().getLevel());

            llBahasa.addView(v);
        }
    }

    /**
     * Same flow as getCertificate, feeding initMinat and tvAddMinat.
     */
    private void getMinat() {
        pbMinat.setVisibility(View.VISIBLE);
        UserPresenter.getMinat("0","10")
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> {
                            if (isViewGone()) return;
                            getActivity().runOnUiThread(() -> {
                                if (isViewGone()) return;
                                pbMinat.setVisibility(View.GONE);
                                initMinat(response.getData());
                                if (response.getData().size() == 0){
                                    tvAddMinat.setVisibility(View.VISIBLE);
                                } else {
                                    tvAddMinat.setVisibility(View.GONE);
                                }
                            });
                        },
                        throwable -> {
                            throwable.printStackTrace();
                            if (isViewGone()) return;
                            pbMinat.setVisibility(View.GONE);
                        });
    }

    /**
     * Each entry becomes an item_textview_border chip in flMinat, which wraps chips onto new lines
     * as space runs out.
     */
    private void initMinat(List<MinatModel> data) {
        flMinat.removeAllViews();
        for (MinatModel item: data){
            View v = getActivity().getLayoutInflater().inflate(R.layout.item_textview_border, null);

            TextView tvName = v.findViewById(R.id.tvName);
            tvName.setText(item.getMinat().getName());

            flMinat.addView(v);
        }
    }

    /**
     * Same flow as getCertificate, feeding initHobi and tvAddHobi.
     */
    private void getHobi() {
        pbHobi.setVisibility(View.VISIBLE);
        UserPresenter.getHobby("0","10")
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> {
                            if (isViewGone()) return;
                            getActivity().runOnUiThread(() -> {
                                if (isViewGone()) return;
                                pbHobi.setVisibility(View.GONE);
                                initHobi(response.getData());
                                if (response.getData().size() == 0){
                                    tvAddHobi.setVisibility(View.VISIBLE);
                                } else {
                                    tvAddHobi.setVisibility(View.GONE);
                                }
                            });
                        },
                        throwable -> {
                            throwable.printStackTrace();
                            if (isViewGone()) return;
                            pbHobi.setVisibility(View.GONE);
                        });
    }

    /**
     * Same chip layout as initMinat, reading each name from the item's nested hobby object.
     */
    private void initHobi(List<HobbyModel> data) {
        flHobi.removeAllViews();
        for (HobbyModel item: data){
            View v = getActivity().getLayoutInflater().inflate(R.layout.item_textview_border, null);

            TextView tvName = v.findViewById(R.id.tvName);
            tvName.setText(item.getHobby().getName());

            flHobi.addView(v);
        }
    }

    /**
     * Cards open summary screens by group: cvPendidikan, cvPengalaman, cvKeahlian, cvOrganisasi
     * and cvWirausaha go to linkToLatarBelakang; cvPenghargaan, cvSkripsiTesis, cvSkorTes and
     * cvPortofolio to linkToPencapaian; cvBahasa, cvMinat and cvHobi to linkToInformasiTambahan.
     */
    private void initOnClickView() {
        cvPendidikan.setOnClickListener(v -> {
            linkToLatarBelakang();
        });

        cvPengalaman.setOnClickListener(v -> {
            linkToLatarBelakang();
        });

        cvKeahlian.setOnClickListener(v -> {
            linkToLatarBelakang();
        });

        cvOrganisasi.setOnClickListener(v -> {
            linkToLatarBelakang();
        });

        cvWirausaha.setOnClickListener(v -> {
            linkToLatarBelakang();
        });

        cvPenghargaan.setOnClickListener(v -> {
            linkToPencapaian();
        });

        cvSkripsiTesis.setOnClickListener(v -> {
            linkToPencapaian();
        });

        cvSkorTes.setOnClickListener(v -> {
            linkToPencapaian();
        });

        cvPortofolio.setOnClickListener(v -> {
            linkToPencapaian();
        });

        cvBahasa.setOnClickListener(v -> {
            linkToInformasiTambahan();
        });

        cvMinat.setOnClickListener(v -> {
            linkToInformasiTambahan();
        });

        cvHobi.setOnClickListener(v -> {
            linkToInformasiTambahan();
        });

        // Some add screens are started through their class's intent builder and others with a
        // plain Intent; either way the fragment reloads in onResume when the user comes back.
        tvAddKeahlian.setOnClickListener(v -> {
            AddKeahlianActivity_.intent(this).start();
        });

        tvAddWiraUsaha.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), AddWirausahaActivity.class));
        });

        tvAddPengalaman.setOnClickListener(v -> {
            AddPengalamanActivity_.intent(this).start();
        });

        tvAddPendidikan.setOnClickListener(v -> {
            AddPendidikanActivity_.intent(this).start();
        });

        tvAddOrganisasi.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), AddOrganisasiAct.class));
        });

        tvAddPenghargaan.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), AddPenghargaanActivity.class));
        });

        tvAddSkripsiTesis.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), AddSkripsiActivity.class));
        });

        tvAddSkorTes.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), AddScoreActivity.class));
        });

        tvAddPortofolio.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), AddPortofolioActivity.class));
        });

        tvAddBahasa.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), AddBahasaActivity.class));
        });

        tvAddMinat.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), AddMinatActivity.class));
        });

        tvAddHobi.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), AddHobiActivity.class));
        });
    }

    /**
     * Opened through LatarBelakangActivity_'s intent builder, with the fragment as the starting
     * point.
     */
    private void linkToLatarBelakang(){
        LatarBelakangActivity_.intent(this).start();
    }

    /**
     * Plain explicit Intent; no extras are passed to the target screen.
     */
    private void linkToPencapaian(){
        startActivity(new Intent(getActivity(), PencapaianAct.class));
    }
    private void linkToInformasiTambahan(){
        startActivity(new Intent(getActivity(), InformasiTambahanAct.class));
    }

    /**
     * True once the fragment is detached from its activity or after onDestroyView has nulled
     * unbinder; every reply handler checks it before touching a bound view.
     */
    private boolean isViewGone() {
        return getActivity() == null || unbinder == null;
    }

    /**
     * Unbinding releases the bound views; nulling unbinder afterwards is what makes late replies
     * from still-running requests return early through isViewGone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        unbinder = null;
    }
}
