/*
 * Runs a two-page search screen. When the base fragment reports its view ready, it binds the
 * search widgets and publishes the search box and clear icon through a static WidgetConfig. It
 * also fills a ViewPager with a mentor list page and a filter page and links the TabLayout to it.
 * Other code reaches those widgets only through getConfig(), which holds a value only between
 * onViewReady and onDestroyView, so callers must handle null.
 */
package com.evtetra.mentoring.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.local.LocalDataManager;
import com.evtetra.mentoring.ui.WidgetConfig;
import com.evtetra.mentoring.ui.adapter.MentoringSearchPagerAdapter;
import com.evtetra.mentoring.util.CurrencyFormater;

import id.zelory.benih.ui.fragment.BenihFragment;

import java.util.Arrays;

public class SearchMentoringFragment extends BenihFragment {

    /**
     * Kept so onDestroyView can release the fields bound in onViewReady.
     */
    private Unbinder unbinder;
    /**
     * Static, so the last built config is shared by every instance;
     * getConfig() returns null until onViewReady has run, and again once the view is destroyed.
     */
    private static WidgetConfig mConfig;

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.ic_clear)
    ImageView ivClear;
    @BindView(R.id.et_search)
    EditText etSearch;

    /**
     * Attaches an empty Bundle, so getArguments() on the new fragment is non-null even though
     * nothing is put in it.
     */
    public static SearchMentoringFragment newInstance(){
        Bundle args = new Bundle();
        SearchMentoringFragment fragment = new SearchMentoringFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static WidgetConfig getConfig(){
        return mConfig;
    }

    /**
     * Drawable ids for custom tab views; setupTabIcons reads only index 0.
     */
    final int[] tabIcons = {
            R.drawable.cozerpay
    };

    @Override
    protected int getResourceLayout() {
        return R.layout.fragment_search_mentoring;
    }

    @Override
    protected void onViewReady(@Nullable Bundle savedInstanceState) {
        // Looks the annotated ids up in the hosting activity's views. This must run before mConfig
        // is built, because the builder receives etSearch and ivClear.
        unbinder = ButterKnife.bind(this, getActivity());

        // Replaces any config left by another instance, because the field is shared by all
        // instances.
        mConfig = new WidgetConfig.Builder()
                .setSearchText(etSearch)
                .setClearImageView(ivClear)
                .build();

        // List order sets page and tab order: position 0 is MentorFragment and position 1 is
        // FilterMentorFragment. The child fragment manager ties the page fragments to this
        // fragment's lifecycle.
        MentoringSearchPagerAdapter pagerAdapter = new MentoringSearchPagerAdapter(
                getChildFragmentManager(),
                Arrays.asList(new BenihFragment[]{new MentorFragment(), new FilterMentorFragment()}));

        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 covers both adapter pages, so swiping between them never destroys and
        // rebuilds either page.
        viewPager.setOffscreenPageLimit(2);
        // Creates one tab per adapter page, titled from the adapter.
        tabLayout.setupWithViewPager(viewPager);

        ivSearch.setOnClickListener(view -> {
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared before unbinding, so getConfig() stops returning widgets from a view that is
        // being torn down.
        mConfig = null;
        // Skips unbinding if no binding was made, and nulls the field afterwards so a second call
        // cannot reach unbind, which throws once its bindings are cleared.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Inflates the custom tab layout and shows the locally stored balance, formatted by formatRp,
     * with the first tabIcons drawable on its left. It then sets that text view on the tab at
     * index 2.
     */
    private void setupTabIcons() {
        LinearLayout linearLayout = (LinearLayout)LayoutInflater.from(getContext()).inflate(R.layout.custom_tab, null);
        TextView tabChild = (TextView) linearLayout.findViewById(R.id.tabContent);
        tabChild.setText(CurrencyFormater.formatRp(LocalDataManager.getInstance().getAccountBalance()));
        // The drawable goes in the left slot; the three zeros leave top, right and bottom empty.
        tabChild.setCompoundDrawablesWithIntrinsicBounds(tabIcons[0], 0, 0 ,0);

        tabLayout.getTabAt(2).setCustomView(tabChild);

    }
}
