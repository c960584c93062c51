/*
 * Hosts a fresh SearchMentoringFragment in the container of the consultation layout and records
 * the search-view visibility that the fragment reports through its listener callback.
 */
package com.evtetra.mentoring.ui;

import android.os.Bundle;

import com.evtetra.mentoring.R;
import com.evtetra.mentoring.ui.fragment.FindConsultantFragment;
import com.evtetra.mentoring.ui.fragment.SearchMentoringFragment;

import id.zelory.benih.ui.BenihActivity;

public class SearchMentoringActivity extends BenihActivity implements FindConsultantFragment.Listener {

    private boolean isSearchViewVisible;

    @Override
    protected int getResourceLayout() {
        return R.layout.activity_consultation;
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        // replace removes whatever fragment is already in the container before adding the new
        // instance.
        SearchMentoringFragment searchMentoringFragment = SearchMentoringFragment.newInstance();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container_home, searchMentoringFragment)
                .commit();
    }

    @Override
    public void onToggleSearchViewVisibility(boolean visible) {
        // Only the latest reported value is kept.
        isSearchViewVisible = visible;
    }
}
