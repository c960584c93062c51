/*
 * Shows the professional profile of the user whose id comes in the fragment's "id" argument as
 * twelve cards, from education and experience to languages, interests and hobbies. loadData starts
 * one UserPresenter request per card. Each loader shows its spinner, and its answer clears and
 * refills that card's container with inflated rows, then hides the card when the list is empty.
 * All requests go into one CompositeSubscription, which onDestroyView clears before the
 * ButterKnife views are unbound. Tapping a card opens one of three detail screens for the same id,
 * and onResume fetches every card again.
 */
package com.bi.cozer.upn.ui.profile.other;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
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
import com.bi.cozer.upn.presenter.UserPresenter;
import com.bi.cozer.upn.ui.profile.userprofile.InformasiTambahanAct;
import com.bi.cozer.upn.ui.profile.userprofile.LatarBelakangActivity_;
import com.bi.cozer.upn.ui.profile.userprofile.PencapaianAct;
import com.bi.cozer.upn.util.RxUtils;
import com.bumptech.glide.Glide;
import com.facebook.FacebookSdk;
import com.nex3z.flowlayout.FlowLayout;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

/**
 * The views are bound in onCreateView and released in onDestroyView, and the success callbacks
 * call getActivity() without a check. So every loader and init method expects to run between those
 * two calls, with the fragment attached to an activity.
 */
public class OtherProfesionalFragment extends Fragment {
    /**
     * Handle returned by ButterKnife.bind; onDestroyView uses it to release the bound fields
     * below.
     */
    private Unbinder unbinder;
    /** The cards' requests, released with the views so no answer reaches them after that. */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * User id read from the "id" argument each time the view is created. It is passed to every
     * request and forwarded as the "idUser" extra to the detail screens.
     */
    String idUser;
    /**
     * Row containers. Each init method empties its container before adding one inflated row per
     * item, so a repeated load replaces the rows instead of appending to them.
     */
    @BindView(R.id.llPendidikan)
    LinearLayout llPendidikan;
    @BindView(R.id.llPengalaman)
    LinearLayout llPengalaman;
    @BindView(R.id.llKeahlian)
    LinearLayout llKeahlian;
    @BindView(R.id.llWirausaha)
    LinearLayout llWirausaha;
    @BindView(R.id.llOrganisasi)
    LinearLayout llOrganisasi;
    @BindView(R.id.llPenghargaan)
    LinearLayout llPenghargaan;
    @BindView(R.id.llSkripsiTesis)
    LinearLayout llSkripsiTesis;
    @BindView(R.id.llSkorTes)
    LinearLayout llSkorTes;
    @BindView(R.id.llPortofolio)
    LinearLayout llPortofolio;
    @BindView(R.id.llBahasa)
    LinearLayout llBahasa;

    /**
     * Per-card spinners. Each is shown when its request starts and hidden on success or on
     * failure.
     */
    @BindView(R.id.pbPendidikan)
    ProgressBar pbPendidikan;
    @BindView(R.id.pbPengalaman)
    ProgressBar pbPengalaman;
    @BindView(R.id.pbKeahlian)
    ProgressBar pbKeahlian;
    @BindView(R.id.pbWirausaha)
    ProgressBar pbWirausaha;
    @BindView(R.id.pbOrganisasi)
    ProgressBar pbOrganisasi;
    @BindView(R.id.pbPenghargaan)
    ProgressBar pbPenghargaan;
    @BindView(R.id.pbSkripsiTesis)
    ProgressBar pbSkripsiTesis;
    @BindView(R.id.pbSkorTes)
    ProgressBar pbSkorTes;
    @BindView(R.id.pbPortofolio)
    ProgressBar pbPortofolio;
    @BindView(R.id.pbBahasa)
    ProgressBar pbBahasa;

    /**
     * Cards that the success callbacks hide when the list is empty and show otherwise.
     * initOnClickView makes each one open a detail screen.
     */
    @BindView(R.id.cvPendidikan)
    CardView cvPendidikan;
    @BindView(R.id.cvPengalaman)
    CardView cvPengalaman;
    @BindView(R.id.cvKeahlian)
    CardView cvKeahlian;
    @BindView(R.id.cvWirausaha)
    CardView cvWirausaha;
    @BindView(R.id.cvOrganisasi)
    CardView cvOrganisasi;
    @BindView(R.id.cvPenghargaan)
    CardView cvPenghargaan;
    @BindView(R.id.cvSkripsiTesis)
    CardView cvSkripsiTesis;
    @BindView(R.id.cvSkorTes)
    CardView cvSkorTes;
    @BindView(R.id.cvPortofolio)
    CardView cvPortofolio;
    @BindView(R.id.cvBahasa)
    CardView cvBahasa;

    /**
     * Interests and hobbies use FlowLayout containers filled with bordered text chips, not
     * LinearLayout rows, so the chips wrap onto new lines as space runs out.
     */
    @BindView(R.id.cvMinat)
    CardView cvMinat;
    @BindView(R.id.cvHobi)
    CardView cvHobi;
    @BindView(R.id.pbMinat)
    ProgressBar pbMinat;
    @BindView(R.id.pbHobi)
    ProgressBar pbHobi;
    @BindView(R.id.flMinat)
    FlowLayout flMinat;
    @BindView(R.id.flHobi)
    FlowLayout flHobi;
    @BindView(R.id.tvAddKeahlian)
    TextView tvAddKeahlian;
    @BindView(R.id.tvAddPengalaman)
    TextView tvAddPengalaman;
    @BindView(R.id.tvAddPendidikan)
    TextView tvAddPendidikan;
    @BindView(R.id.tvAddWiraUsaha)
    TextView tvAddWiraUsaha;
    @BindView(R.id.tvAddOrganisasi)
    TextView tvAddOrganisasi;
    @BindView(R.id.tvAddPenghargaan)
    TextView tvAddPenghargaan;
    @BindView(R.id.tvAddSkripsiTesis)
    TextView tvAddSkripsiTesis;
    @BindView(R.id.tvAddSkorTes)
    TextView tvAddSkorTes;
    @BindView(R.id.tvAddPortofolio)
    TextView tvAddPortofolio;
    @BindView(R.id.tvAddBahasa)
    TextView tvAddBahasa;
    @BindView(R.id.tvAddHobi)
    TextView tvAddHobi;
    @BindView(R.id.tvAddMinat)
    TextView tvAddMinat;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container, because the fragment
        // system adds the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_profile_profesional, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // getArguments() must be non-null here, so the fragment has to be created with a Bundle.
        // If that Bundle has no "id" key, idUser is null and that null is passed to every request
        // and extra.
        idUser = getArguments().getString("id");

        // Binding has to happen before loadData, because each loader touches its spinner field at
        // once. idUser has to be set first too, because the requests are built from it.
        loadData();
        initOnClickView();
        return rootView;
    }

    /**
     * Starts all twelve requests one after another without waiting on any of them. Each answer
     * touches only its own card's spinner, container and card, so no call depends on another's
     * result.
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
     * Education, experience, skill, organization and business cards open the background screen.
     * Award, thesis, test score and portfolio cards open the achievements screen. Language,
     * interest and hobby cards open the additional-information screen.
     */
    private void initOnClickView() {
        cvPendidikan.setOnClickListener(view -> {
            linkToLatarBelakang();
        });
        cvPengalaman.setOnClickListener(view -> {
            linkToLatarBelakang();
        });
        cvKeahlian.setOnClickListener(view -> {
            linkToLatarBelakang();
        });
        cvOrganisasi.setOnClickListener(view -> {
            linkToLatarBelakang();
        });
        cvWirausaha.setOnClickListener(view -> {
            linkToLatarBelakang();
        });
        cvPenghargaan.setOnClickListener(view -> {
            linkToPencapaian();
        });
        cvSkripsiTesis.setOnClickListener(view -> {
            linkToPencapaian();
        });
        cvSkorTes.setOnClickListener(view -> {
            linkToPencapaian();
        });
        cvPortofolio.setOnClickListener(view -> {
            linkToPencapaian();
        });
        cvBahasa.setOnClickListener(view -> {
            linkToInformasiTambahan();
        });
        cvMinat.setOnClickListener(view -> {
            linkToInformasiTambahan();
        });
        cvHobi.setOnClickListener(view -> {
            linkToInformasiTambahan();
        });
    }

    /**
     * Opens the background screen through its intent builder. The id goes under the key "idUser",
     * the same key that the two Intent-based helpers below use.
     */
    private void linkToLatarBelakang() {
        LatarBelakangActivity_.intent(this).extra("idUser", idUser).start();
    }

    /**
     * Uses getActivity() as the Intent's context, so this only works while the fragment is
     * attached. That holds whenever a card is clickable, because the listeners live on bound
     * views.
     */
    private void linkToPencapaian() {
        startActivity(new Intent(getActivity(), PencapaianAct.class).putExtra("idUser", idUser));
    }

    private void linkToInformasiTambahan() {
        startActivity(new Intent(getActivity(), InformasiTambahanAct.class).putExtra("idUser", idUser));
    }

    /**
     * Runs after onCreateView on first display, so each card is requested twice then. Since every
     * init method clears its container first, whichever answer lands last decides the rows, and
     * the rows are not doubled.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    /**
     * Loader for the experience card. The other eleven loaders follow the same steps with their
     * own spinner, container, card and init method.
     */
    private void getExperiences() {
        pbPengalaman.setVisibility(View.VISIBLE);
        // The callback hops to the UI thread through runOnUiThread because it changes views. The
        // error handler logs and hides the spinner, so the card keeps its state from before the
        // request.
        subscriptions.add(UserPresenter.getExperiences(idUser, "0", "10").subscribe(response -> getActivity().runOnUiThread(() -> {
            pbPengalaman.setVisibility(View.GONE);
            initExperience(response.getData());
            // initExperience runs before this check, so an empty list also clears rows left by an
            // earlier load. Zero experiences hide the card (GONE), while three experiences give
            // three rows and VISIBLE.
            if (response.getData().size() == 0) {
                cvPengalaman.setVisibility(View.GONE);
            } else {
                cvPengalaman.setVisibility(View.VISIBLE);
            }
        }), throwable -> hideSpinnerAfterError(throwable, pbPengalaman)));
    }

    /**
     * This loader and the two beside it subscribe directly to the presenter's observable. They
     * skip the RxUtils.applyApiCall() transformer that the later loaders compose in.
     */
    private void getExpertises() {
        pbKeahlian.setVisibility(View.VISIBLE);
        subscriptions.add(UserPresenter.getExpertises(idUser, "0", "10").subscribe(response -> getActivity().runOnUiThread(() -> {
            pbKeahlian.setVisibility(View.GONE);
            initExpertise(response.getData());
            if (response.getData().size() == 0) {
                cvKeahlian.setVisibility(View.GONE);
            } else {
                cvKeahlian.setVisibility(View.VISIBLE);
            }
        }), throwable -> hideSpinnerAfterError(throwable, pbKeahlian)));
    }

    private void getEducation() {
        pbPendidikan.setVisibility(View.VISIBLE);
        // Like the other loaders, this asks with the arguments "0" and "10", so a card never shows
        // more rows than the response's data list holds.
        subscriptions.add(UserPresenter.getEducations(idUser, "0", "10").subscribe(response -> getActivity().runOnUiThread(() -> {
            pbPendidikan.setVisibility(View.GONE);
            initEducation(response.getData());
            if (response.getData().size() == 0) {
                cvPendidikan.setVisibility(View.GONE);
            } else {
                cvPendidikan.setVisibility(View.VISIBLE);
            }
        }), throwable -> hideSpinnerAfterError(throwable, pbPendidikan)));
    }


    /**
     * A failed loader's error is printed and its spinner hidden on the UI thread, unless the
     * fragment has left its activity or its views are unbound.
     */
    private void hideSpinnerAfterError(Throwable throwable, ProgressBar spinner) {
        // The stack trace is printed first and unconditionally, so a failure is logged even when
        // the fragment has already left its activity.
        throwable.printStackTrace();
        FragmentActivity activity = getActivity();
        // The spinner argument is the field's value at the moment the error arrives. Once
        // onDestroyView has unbound the views, ButterKnife has set that field to null, so this
        // check skips the UI work.
        if (activity != null && spinner != null) {
            activity.runOnUiThread(() -> spinner.setVisibility(View.GONE));
        }
    }

    private void getOrganization() {
        pbOrganisasi.setVisibility(View.VISIBLE);
        // From here on, each loader passes its observable through RxUtils.applyApiCall() before
        // subscribing. The success and error steps are the same as in the loaders above.
        subscriptions.add(UserPresenter.getOrganization(idUser, "0", "10")
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> getActivity().runOnUiThread(() -> {
                    pbOrganisasi.setVisibility(View.GONE);
                    initOrganization(response.getData());
                    if (response.getData().size() == 0) {
                        cvOrganisasi.setVisibility(View.GONE);
                    } else {
                        cvOrganisasi.setVisibility(View.VISIBLE);
                    }
                }), throwable -> hideSpinnerAfterError(throwable, pbOrganisasi)));
    }

    /**
     * Reuses the item_wirausaha row layout. The role goes on the category line, and the date line
     * is start + " hingga " + end. For example, start "2015" with end "2018" gives "2015 hingga
     * Sekarang", and end "2017" gives "2015 hingga 2017".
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
            // an end date of "2018" is shown as ongoing, as on the member's own profile
            tvDate.setText(organization.getStart_date() + " hingga " + ("2018".equalsIgnoreCase(organization.getEnd_date()) ? "Sekarang" : organization.getEnd_date()));
            llOrganisasi.addView(v);
        }
    }

    /**
     * Builds one education row per entry, with a logo image, major, university and a year range.
     */
    private void initEducation(List<UserEducation> data) {
        llPendidikan.removeAllViews();
        for (UserEducation education : data) {
            View v = getActivity().getLayoutInflater().inflate(R.layout.item_pendidikan, null);
            ImageView ivEducation = v.findViewById(R.id.ivEducation);
            TextView tvTitle = v.findViewById(R.id.tvTitle);
            TextView tvUniversity = v.findViewById(R.id.tvUniversity);
            TextView tvYear = v.findViewById(R.id.tvYear);
            // TextUtils.isEmpty is true for both null and "", so a missing logo loads the fixed
            // fallback address instead. If the load fails, Glide shows the placeholder drawable.
            Glide.with(getActivity()).load(TextUtils.isEmpty(education.getLogo()) ? "http://api.profile-app.example/" : education.getLogo()).error(R.drawable.img_default_placeholder).into(ivEducation);

            tvTitle.setText(education.getMajor_name());
            tvUniversity.setText(education.getUniversity_name());
            // is_current of 1 wins over any graduation year, and otherwise a graduation year of 0
            // also reads as ongoing. For example, entry 2014, graduated 2018 and is_current 0 give
            // "2014 Hingga 2018", while is_current 1 gives "2014 Hingga Sekarang".
            tvYear.setText(education.getYear_entry() + " Hingga " + (education.getIs_current() == 1 ? "Sekarang" : education.getYear_graduated() == 0 ? "Sekarang" : education.getYear_graduated()));

            llPendidikan.addView(v);

        }
    }

    private void initExpertise(List<UserSkill> data) {
        llKeahlian.removeAllViews();
        for (UserSkill skill : data) {
            View v = getActivity().getLayoutInflater().inflate(R.layout.item_keahlian, null);
            TextView tvName = v.findViewById(R.id.tvName);
            // This local bar shadows the pbKeahlian field. Inside the loop the name means the
            // row's level bar, and the card spinner is untouched.
            ProgressBar pbKeahlian = v.findViewById(R.id.pbKeahlian);
            ImageView ivKeahlian = v.findViewById(R.id.ivKeahlian);
            TextView tvKindKeahlian = v.findViewById(R.id.tvKindKeahlian);
            TextView tvCategoryKeahlian = v.findViewById(R.id.tvCategoryKeahlian);
            LinearLayout llCertificate = v.findViewById(R.id.llCertificate);

            tvName.setText(skill.getSkill_name());
            tvCategoryKeahlian.setText(skill.getSkill_name());
            // The skill level is scaled by 20, so level 3 sets progress 60 and level 5 sets 100.
            pbKeahlian.setProgress(skill.getLevel() * 20);
            tvKindKeahlian.setText(skill.getTitle_certificate());
            pbKeahlian.setProgress(skill.getLevel() * 20);
            // Only the first attachment is shown, and the certificate area is hidden when there
            // are no attachments. This load takes the application context from FacebookSdk instead
            // of the activity, so the request is tied to the application's lifetime rather than
            // the screen's.
            if (skill.getAttachment().size() > 0) {
                llCertificate.setVisibility(View.VISIBLE);
                Glide.with(FacebookSdk.getApplicationContext()).load(TextUtils.isEmpty(skill.getAttachment().get(0)) ? "http://api.profile-app.example/" : skill.getAttachment().get(0)).error(R.drawable.img_default_placeholder).into(ivKeahlian);
            } else {
                llCertificate.setVisibility(View.GONE);
            }

            llKeahlian.addView(v);
        }
    }


    /**
     * Builds one experience row per entry, with a company logo, company name, position and a
     * working-period line.
     */
    private void initExperience(List<UserExperience> data) {
        llPengalaman.removeAllViews();
        for (UserExperience experience : data) {
            View v = getActivity().getLayoutInflater().inflate(R.layout.item_pengalaman, null);
            ImageView ivPengalaman = v.findViewById(R.id.ivPengalaman);
            TextView tvWork = v.findViewById(R.id.tvWork);
            TextView tvProfesion = v.findViewById(R.id.tvProfesion);
            TextView tvYear = v.findViewById(R.id.tvYear);
            Glide.with(getActivity()).load(TextUtils.isEmpty(experience.getLogo()) ? "http://api.profile-app.example/" : experience.getLogo()).error(R.drawable.img_default_placeholder).into(ivPengalaman);

            tvWork.setText(experience.getCompany_name());
            tvProfesion.setText(experience.getJob_position_name());
            // A work_until of 0 means the person is still working there. For example, since 2019
            // with until 0 gives "2019 hingga sekarang", written in lower case unlike the other
            // cards' "Sekarang".
            tvYear.setText(experience.getWork_since() + " hingga " + (experience.getWork_until() == 0 ? "sekarang" : experience.getWork_until()));

            llPengalaman.addView(v);
        }
    }

    private void getBussiness() {
        pbWirausaha.setVisibility(View.VISIBLE);
        // Sends a fourth argument, "desc", that no other loader in this class passes.
        subscriptions.add(UserPresenter.getBussiness(idUser, "0", "10", "desc")
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> getActivity().runOnUiThread(() -> {
                    pbWirausaha.setVisibility(View.GONE);
                    initBussiness(response.getData());
                    if (response.getData().size() == 0) {
                        cvWirausaha.setVisibility(View.GONE);
                    } else {
                        cvWirausaha.setVisibility(View.VISIBLE);
                    }
                }), throwable -> hideSpinnerAfterError(throwable, pbWirausaha)));
    }

    /**
     * Business rows share the item_wirausaha layout with organizations. They show the company
     * name, a description line and a period.
     */
    private void initBussiness(List<Bussiness> data) {
        llWirausaha.removeAllViews();
        for (Bussiness item : data) {
            View v = getActivity().getLayoutInflater().inflate(R.layout.item_wirausaha, null);
            ImageView ivWirausaha = v.findViewById(R.id.ivWirausaha);
            TextView tvName = v.findViewById(R.id.tvName);
            TextView tvCategory = v.findViewById(R.id.tvCategory);
            TextView tvDate = v.findViewById(R.id.tvDate);

            // Any exception while reading the first attachment or starting the image load is
            // printed. The row is still filled and added, just without that image.
            try {
                Glide.with(getActivity()).load(TextUtils.isEmpty(item.getAttachment().get(0)) ? "http://api.profile-app.example/" : item.getAttachment().get(0)).error(R.drawable.img_default_placeholder).into(ivWirausaha);
            } catch (Exception e) {
                e.printStackTrace();
            }

            tvName.setText(item.getCompany_name());
            tvCategory.setText(item.getDescription());
            // is_current of 1, or an end date equal to the string "0", shows "Sekarang". For
            // example, start "2016" with end "0" gives "2016 hingga Sekarang". The end date is
            // compared as a string here, while the experience and education rows compare numbers.
            tvDate.setText(item.getStart_date() + " hingga " + (item.getIs_current()==1?"Sekarang":item.getEnd_date().equals("0") ? "Sekarang" : item.getEnd_date()));

            llWirausaha.addView(v);
        }
    }

    private void getCertificate() {
        pbPenghargaan.setVisibility(View.VISIBLE);
        subscriptions.add(UserPresenter.getCertificate(idUser, "0", "10")
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> getActivity().runOnUiThread(() -> {
                    pbPenghargaan.setVisibility(View.GONE);
                    initCertificate(response.getData());
                    if (response.getData().size() == 0) {
                        cvPenghargaan.setVisibility(View.GONE);
                    } else {
                        cvPenghargaan.setVisibility(View.VISIBLE);
                    }
                }), throwable -> hideSpinnerAfterError(throwable, pbPenghargaan)));
    }

    /**
     * Award rows show only a title and a description, in the item_penghargaan layout.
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


    private void getSkripsi() {
        pbSkripsiTesis.setVisibility(View.VISIBLE);
        subscriptions.add(UserPresenter.getSkripsiThesis(idUser, "0", "10")
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> getActivity().runOnUiThread(() -> {
                    pbSkripsiTesis.setVisibility(View.GONE);
                    initSkripsi(response.getData());
                    if (response.getData().size() == 0) {
                        cvSkripsiTesis.setVisibility(View.GONE);
                    } else {
                        cvSkripsiTesis.setVisibility(View.VISIBLE);
                    }
                }), throwable -> hideSpinnerAfterError(throwable, pbSkripsiTesis)));
    }

    /**
     * Thesis rows carry the same two fields as award rows, title and description, in their own
     * item_skripsi_tesis layout.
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

    private void getScoreTest() {
        pbSkorTes.setVisibility(View.VISIBLE);
        subscriptions.add(UserPresenter.getScore(idUser, "0", "10")
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> getActivity().runOnUiThread(() -> {
                    pbSkorTes.setVisibility(View.GONE);
                    initScoreTest(response.getData());
                    if (response.getData().size() == 0) {
                        cvSkorTes.setVisibility(View.GONE);
                    } else {
                        cvSkorTes.setVisibility(View.VISIBLE);
                    }
                }), throwable -> hideSpinnerAfterError(throwable, pbSkorTes)));
    }

    /**
     * Each test-score row shows the test name, a prefixed score, a description and a university
     * line.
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
            // The score gets a "SKOR : " prefix, so 550 becomes "SKOR : 550".
            tvScore.setText("SKOR : " + item.getScore());
            // The university line reads the name from a nested object, so getUniversity() must
            // return non-null for every score item.
            tvSarjana.setText("Sarjana di " + item.getUniversity().getName());

            llSkorTes.addView(v);
        }
    }

    private void getPortofolio() {
        pbPortofolio.setVisibility(View.VISIBLE);
        subscriptions.add(UserPresenter.getPortofolio(idUser, "0", "10")
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> getActivity().runOnUiThread(() -> {
                    pbPortofolio.setVisibility(View.GONE);
                    initPortofolio(response.getData());
                    if (response.getData().size() == 0) {
                        cvPortofolio.setVisibility(View.GONE);
                    } else {
                        cvPortofolio.setVisibility(View.VISIBLE);
                    }
                }), throwable -> hideSpinnerAfterError(throwable, pbPortofolio)));
    }

    /**
     * Portfolio rows show the project name, the description, a "start - end" period such as "Jan -
     * Mar", and the link as plain text.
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
            tvDate.setText(item.getStart_date() + " - " + item.getEnd_date());
            tvLink.setText(item.getLink());

            llPortofolio.addView(v);
        }
    }

    private void getBahasa() {
        pbBahasa.setVisibility(View.VISIBLE);
        subscriptions.add(UserPresenter.getBahasa(idUser, "0", "10")
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> getActivity().runOnUiThread(() -> {
                    pbBahasa.setVisibility(View.GONE);
                    initBahasa(response.getData());
                    if (response.getData().size() == 0) {
                        cvBahasa.setVisibility(View.GONE);
                    } else {
                        cvBahasa.setVisibility(View.VISIBLE);
                    }
                }), throwable -> hideSpinnerAfterError(throwable, pbBahasa)));

    }


    /**
     * Language name and level both come from the nested getBahasa() object. A level of 4 is shown
     * as "Level 4".
     */
    private void initBahasa(List<BahasaModel> data) {
        llBahasa.removeAllViews();
        for (BahasaModel item : data) {
            View v = getActivity().getLayoutInflater().inflate(R.layout.item_bahasa, null);
            TextView tvName = v.findViewById(R.id.tvName);
            TextView tvDesc = v.findViewById(R.id.tvDesc);

            tvName.setText(item.getBahasa().getName());
            tvDesc.setText("Level " + item.getBahasa().getLevel());

            llBahasa.addView(v);
        }
    }

    private void getMinat() {
        pbMinat.setVisibility(View.VISIBLE);
        // The interests card follows the same steps as the other loaders. Its rows are chips in a
        // FlowLayout rather than a LinearLayout.
        subscriptions.add(UserPresenter.getMinat(idUser, "0", "10")
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> getActivity().runOnUiThread(() -> {
                    pbMinat.setVisibility(View.GONE);
                    initMinat(response.getData());
                    if (response.getData().size() == 0) {
                        cvMinat.setVisibility(View.GONE);
                    } else {
                        cvMinat.setVisibility(View.VISIBLE);
                    }
                }), throwable -> hideSpinnerAfterError(throwable, pbMinat)));
    }


    /**
     * Each interest becomes a bordered chip in the item_textview_border layout, labelled with the
     * nested getMinat() name.
     */
    private void initMinat(List<MinatModel> data) {
        flMinat.removeAllViews();
        for (MinatModel item : data) {
            View v = getActivity().getLayoutInflater().inflate(R.layout.item_textview_border, null);
            TextView tvName = v.findViewById(R.id.tvName);
            tvName.setText(item.getMinat().getName());

            flMinat.addView(v);
        }
    }

    private void getHobi() {
        pbHobi.setVisibility(View.VISIBLE);
        // The hobbies loader follows the same steps as the interests loader, with its own spinner,
        // FlowLayout and card.
        subscriptions.add(UserPresenter.getHobby(idUser, "0", "10")
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> getActivity().runOnUiThread(() -> {
                    pbHobi.setVisibility(View.GONE);
                    initHobi(response.getData());
                    if (response.getData().size() == 0) {
                        cvHobi.setVisibility(View.GONE);
                    } else {
                        cvHobi.setVisibility(View.VISIBLE);
                    }
                }), throwable -> hideSpinnerAfterError(throwable, pbHobi)));
    }


    /**
     * Hobby chips use the same bordered layout as the interest chips, labelled with the nested
     * getHobby() name.
     */
    private void initHobi(List<HobbyModel> data) {
        flHobi.removeAllViews();
        for (HobbyModel item : data) {
            View v = getActivity().getLayoutInflater().inflate(R.layout.item_textview_border, null);
            TextView tvName = v.findViewById(R.id.tvName);
            tvName.setText(item.getHobby().getName());

            flHobi.addView(v);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() unsubscribes every request but keeps the CompositeSubscription usable, unlike
        // unsubscribe(). That matters because the field is final, and the loaders of a recreated
        // view add to this same instance. Clearing happens before unbinding, so no further answer
        // is delivered once the views are released.
        subscriptions.clear();
        unbinder.unbind();
    }
}
