/*
 * Shows a university's profile. onCreateView inflates and binds the layout and reads the
 * ProfileUniversity parcelable stored under the "timeline" argument. It fills the text views from
 * the first entry of that parcelable's profile list and wires three cards to open fixed pages with
 * a title in WebViewActivity_. The unbinder is kept so onDestroyView can clear the view fields
 * while the fragment itself lives on.
 */
package com.bi.cozer.upn.ui.university;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseFragment;
import com.bi.cozer.upn.model.response.university.ProfileUniversity;
import com.bi.cozer.upn.ui.webview.WebViewActivity_;

public class AboutUniversityFragment extends BaseFragment {
    @BindView(R.id.tvStatusUniversity)
    TextView tvStatusUniversity;
    @BindView(R.id.tvTotalUser)
    TextView tvTotalUser;
    @BindView(R.id.tvFounded)
    TextView tvFounded;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.cvVisiMisi)
    CardView cvVisiMisi;
    @BindView(R.id.cvFasilitas)
    CardView cvFasilitas;
    @BindView(R.id.cvKalenderAkademik)
    CardView cvKalenderAkademik;

    ProfileUniversity profileUniversity = new ProfileUniversity();

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_about_university, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Precondition: the fragment must be created with arguments holding a ProfileUniversity
        // under "timeline"; without them this line throws.
        profileUniversity = (ProfileUniversity) getArguments().getParcelable("timeline");
        initView(profileUniversity);
        initClick();
        return rootView;
    }

    private void initClick() {
        cvVisiMisi.setOnClickListener(v -> WebViewActivity_.intent(ctx).
                url("http://campus.example/web/detail_menu/28/visi-dan-misi").
                newsTitle("Visi dan Misi").start());
        cvFasilitas.setOnClickListener(v -> WebViewActivity_.intent(ctx).
                url("http://campus.example/web/detail_menu/26/lab-pelatihan-bahasa").
                newsTitle("Fasilitas").start());
        cvKalenderAkademik.setOnClickListener(v -> WebViewActivity_.intent(ctx).
                url("http://campus.example/web/detail_menu/50/kalender-akademik").
                newsTitle("Kalender Akademik").start());

    }

    /**
     * Reads only index 0 of the profile list, so that list must hold at least one entry or get(0)
     * throws.
     */
    private void initView(ProfileUniversity profileUniversity) {
        // From API 24 (N), fromHtml takes a flags argument; FROM_HTML_MODE_LEGACY gives the same
        // output as the one-argument form used on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvDesc.setText(Html.fromHtml(profileUniversity.getProfile_university().get(0).getTerms_conditions(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            tvDesc.setText(Html.fromHtml(profileUniversity.getProfile_university().get(0).getTerms_conditions()));
        }
        // Concatenating with "" makes the value a String, so setText does not treat a numeric
        // value as a string resource id.
        tvFounded.setText(profileUniversity.getProfile_university().get(0).getYear_founded() + "");
        tvLocation.setText(profileUniversity.getProfile_university().get(0).getAddress());
        tvStatusUniversity.setText(profileUniversity.getProfile_university().get(0).getStatus());
        tvTotalUser.setText(profileUniversity.getProfile_university().get(0).getTotal_student() + "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset make a second onDestroyView skip unbind, which would otherwise
        // throw because the binding is already cleared.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
