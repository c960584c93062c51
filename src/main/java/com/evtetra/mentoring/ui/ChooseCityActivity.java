/*
 * Lets the user search a paged list of locations, pick exactly one and return it to the caller as
 * the activity result. A caller-supplied location seeds the selection; the presenter loads pages
 * for the current keyword and calls back into showLocations, the loading methods and showError.
 * Search and pull-to-refresh both clear the list, install a fresh scroll listener and request page
 * 1, after which scrolling asks for later pages. The keyword, selectedLocation and the scroll
 * listener are shared across these paths, and onDestroy cancels the delayed first load and
 * detaches the presenter.
 */
package com.evtetra.mentoring.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.model.Location;
import com.evtetra.mentoring.presenter.ChooseCityPresenter;
import com.evtetra.mentoring.ui.adapter.LocationAdapter;

import id.zelory.benih.ui.BenihActivity;
import id.zelory.benih.ui.view.BenihRecyclerListener;
import id.zelory.benih.ui.view.BenihRecyclerView;
import id.zelory.benih.util.KeyboardUtil;

import java.util.List;

public class ChooseCityActivity extends BenihActivity
    implements SwipeRefreshLayout.OnRefreshListener, ChooseCityPresenter.View {

  public static final String KEY_SELECTED_CITY = "selected_city";

  /**
   * The passed location may be null; if set it is shown and checked when matching rows arrive.
   */
  public static Intent generateIntent(Context context, Location selectedLocation) {
    Intent intent = new Intent(context, ChooseCityActivity.class);
    intent.putExtra(KEY_SELECTED_CITY, selectedLocation);
    return intent;
  }

  @BindView(R.id.et_search) EditText searchEditText;
  @BindView(R.id.location) TextView locationText;
  @BindView(R.id.swipe_layout) SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.recycler_view) BenihRecyclerView recyclerView;
  @BindView(R.id.progressBar) ProgressBar progressBar;
  private LocationAdapter locationAdapter;
  private ChooseCityPresenter presenter;
  private BenihRecyclerListener recyclerListener;
  /**
   * Read by every load, including scroll-triggered pages, so later pages follow the last search.
   */
  private String keyword = "";
  private Location selectedLocation;
  private Handler handler = new Handler();
  /**
   * Posted with a 400 ms delay from onViewReady; onDestroy removes it so it cannot fire after the
   * presenter is detached.
   */
  private Runnable loadLocations = () -> presenter.loadLocations(keyword, 1);

  @Override protected int getResourceLayout() {
    return R.layout.activity_choose_city;
  }

  @Override protected void onViewReady(Bundle savedInstanceState) {
    ButterKnife.bind(this);

    // May be null when the caller passed no selection, which leaves the label unchanged.
    selectedLocation = getIntent().getParcelableExtra(KEY_SELECTED_CITY);

    if (selectedLocation != null) {
      locationText.setText(selectedLocation.getName());
    }

    swipeRefreshLayout.setColorSchemeResources(R.color.primary, R.color.accent);
    swipeRefreshLayout.setOnRefreshListener(this);
    // Enter runs the same search as the icon and the event is consumed; other keys pass through.
    searchEditText.setOnKeyListener((view, keyCode, event) -> {
      if (keyCode == KeyEvent.KEYCODE_ENTER) {
        search();
        return true;
      }
      return false;
    });
    recyclerView.setUpAsList();
    refreshRecyclerViewListener();
    locationAdapter = new LocationAdapter(this);
    recyclerView.setAdapter(locationAdapter);
    // Single selection: the tapped row is checked and stored, then every other row is unchecked.
    locationAdapter.setOnItemClickListener((view, position) -> {
      Location location = locationAdapter.getData().get(position);
      location.setChecked(true);
      selectedLocation = location;
      clearAnother();
      locationText.setText(location.getName());
    });

    presenter = new ChooseCityPresenter(this);
    handler.postDelayed(loadLocations, 400);
  }

  /**
   * The old listener is removed before a new one is added, so each search or refresh starts a
   * fresh page count and no stale listener keeps loading pages.
   */
  private void refreshRecyclerViewListener() {
    recyclerView.removeOnScrollListener(recyclerListener);
    recyclerListener = new BenihRecyclerListener(
        (LinearLayoutManager) recyclerView.getLayoutManager()) {
      @Override public void onLoadMore(int currentPage) {
        // Page 1 is requested directly by search, refresh or the first load, so this asks for the
        // page after currentPage with the current keyword.
        presenter.loadLocations(keyword, currentPage + 1);
      }
    };
    recyclerView.addOnScrollListener(recyclerListener);
  }

  /**
   * Comparison uses equals, so a row equal to the selection stays checked even if it is a
   * different object; the whole list is then redrawn.
   */
  private void clearAnother() {
    int size = locationAdapter.getData().size();
    for (int i = 0; i < size; i++) {
      if (!locationAdapter.getData().get(i).equals(selectedLocation)) {
        locationAdapter.getData().get(i).setChecked(false);
      }
    }
    locationAdapter.notifyDataSetChanged();
  }

  /**
   * Pull-to-refresh keeps the current keyword and reloads from page 1.
   */
  @Override public void onRefresh() {
    locationAdapter.clear();
    refreshRecyclerViewListener();
    presenter.loadLocations(keyword, 1);
  }

  @OnClick(R.id.icon_search) public void search() {
    // Trimmed keyword is stored so the scroll listener reuses it for later pages.
    keyword = searchEditText.getText().toString().trim();
    locationAdapter.clear();
    refreshRecyclerViewListener();
    presenter.loadLocations(keyword, 1);
    KeyboardUtil.hideKeyboard(this, searchEditText);
  }

  @OnClick(R.id.fab_done) public void done() {
    // Without a selection a toast is shown and the activity stays open.
    if (selectedLocation != null) {
      Intent data = new Intent();
      data.putExtra(KEY_SELECTED_CITY, selectedLocation);
      setResult(Activity.RESULT_OK, data);
      finish();
    } else {
      Toast.makeText(this, R.string.location_not_selected_error, Toast.LENGTH_SHORT).show();
    }
  }

  @Override public void showLocations(List<Location> locations) {
    // Rows from any page that equal the current selection are re-checked, so the selection
    // survives searches and refreshes.
    for (Location location : locations) {
      if (location.equals(selectedLocation)) {
        location.setChecked(true);
      }
    }
    locationAdapter.addOrUpdate(locations);
  }

  @Override public void showLoadMoreLoading() {
    progressBar.setVisibility(View.VISIBLE);
  }

  @Override public void showError(String errorMessage) {
    Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
  }

  @Override public void showLoading() {
    // Any exception here is printed and swallowed, so the caller continues.
    try {
      swipeRefreshLayout.setRefreshing(true);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override public void dismissLoading() {
    try {
      swipeRefreshLayout.setRefreshing(false);
      progressBar.setVisibility(View.GONE);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Cancels the pending first load before detaching the presenter.
    handler.removeCallbacks(loadLocations);
    presenter.detachView();
  }
}
