/*
 * Lets the user choose a consultant filter, an "available only" switch plus a set of checked
 * specialties, and hands it back to the caller as the Activity result. A caller builds the launch
 * Intent with generateIntent. onViewReady wires the views and schedules the first load 400 ms
 * later; that load fetches specialties from QonsumerApi and restores the checked state passed in
 * the extras. The specialties field is the one list that search, the summary text, reset and the
 * result all read. The adapter may show a filtered subset, but its items are the same objects.
 * done packs the switch and the checked specialties into the result Intent and finishes.
 */
package com.evtetra.mentoring.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SwitchCompat;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.model.Specialty;
import com.evtetra.mentoring.data.remote.QonsumerApi;
import com.evtetra.mentoring.ui.adapter.SpecialtyAdapter;
import com.evtetra.mentoring.ui.dialog.SimpleDialog;
import com.evtetra.mentoring.util.AndroidUtilities;

import id.zelory.benih.ui.BenihActivity;
import id.zelory.benih.ui.view.BenihRecyclerView;
import id.zelory.benih.util.BenihScheduler;
import id.zelory.benih.util.KeyboardUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class FilterConsultantActivity extends BenihActivity implements SwipeRefreshLayout.OnRefreshListener
{
    /**
     * These extra keys are used both for the launch Intent and for the result Intent built in
     * done.
     */
    public static final String KEY_AVAILABLE_ONLY = "available_only";
    public static final String KEY_SELECTED_SPECIALTIES = "selected_specialties";
    @BindView(R.id.search_edit_text) EditText searchEditText;
    @BindView(R.id.available_only) SwitchCompat availableOnly;
    @BindView(R.id.specialties_text) TextView specialtiesText;
    @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view) BenihRecyclerView recyclerView;
    private SpecialtyAdapter specialtyAdapter;
    private List<Specialty> specialties = new ArrayList<>();
    /**
     * The handler and runnable are kept as fields so that onDestroy can cancel the delayed first
     * load if it has not run yet.
     */
    private Handler handler = new Handler();
    private Runnable loadSpecialties = () -> loadSpecialties();

    public static Intent generateIntent(Context context, boolean isAvailableOnly,
            List<Specialty> selectedSpecialties)
    {
        Intent intent = new Intent(context, FilterConsultantActivity.class);
        intent.putExtra(KEY_AVAILABLE_ONLY, isAvailableOnly);
        // The cast means callers must pass an ArrayList, or null, as the selection.
        intent.putParcelableArrayListExtra(KEY_SELECTED_SPECIALTIES,
                (ArrayList<? extends Parcelable>) selectedSpecialties);
        return intent;
    }

    @Override
    protected int getResourceLayout()
    {
        return R.layout.activity_filter_consultant;
    }

    @Override protected void onViewReady(Bundle savedInstanceState)
    {
        ButterKnife.bind(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.primary, R.color.accent);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Enter runs the same search as the search button. It returns true so the key is consumed;
        // other keys pass through.
        searchEditText.setOnKeyListener((v, keyCode, event) -> {
            boolean handled = false;
            if (keyCode == KeyEvent.KEYCODE_ENTER)
            {
                search();
                handled = true;
            }
            return handled;
        });
        recyclerView.setUpAsList();
        specialtyAdapter = new SpecialtyAdapter(this);
        recyclerView.setAdapter(specialtyAdapter);
        // Toggles the item at position i of the adapter's current, possibly filtered, data. Those
        // items are the objects held in specialties, so getSelectedSpecialties sees the change at
        // once.
        specialtyAdapter.setOnItemClickListener((v, i) -> {
            Specialty specialty = specialtyAdapter.getData()
                    .get(i);
            specialty.setChecked(!specialty.isChecked());
            specialtiesText.setText(generateSpecialtiesText(getSelectedSpecialties()));
        });
        availableOnly.setChecked(getIntent().getBooleanExtra(KEY_AVAILABLE_ONLY, false));
        handler.postDelayed(loadSpecialties, 400);
    }

    final void loadSpecialties()
    {
        swipeRefreshLayout.setRefreshing(true);
        QonsumerApi.getInstance()
                .listSpecialty()
                .compose(BenihScheduler.pluck().applySchedulers(BenihScheduler.Type.IO))
                .compose(bindToLifecycle())
                .map(specialties -> {
                    // The lambda parameter shadows the field, so this stores the fetched list. The
                    // loop then swaps in the launch extra's instances, found by Specialty's
                    // equals, so their checked flags survive. For example, fetched [A, B, C] with
                    // extra [B'] becomes [A, B', C]. Extra entries that are not in the fetched
                    // list are dropped, because indexOf returns -1.
                    this.specialties = specialties;

                    // update the state of specialties from the extra
                    List<Specialty> selectedSpecialties = getIntent()
                            .getParcelableArrayListExtra(KEY_SELECTED_SPECIALTIES);
                    if (selectedSpecialties != null)
                    {
                        for(Specialty specialty : selectedSpecialties)
                        {
                            int x = this.specialties.indexOf(specialty);
                            if (x >= 0) this.specialties.set(x, specialty);
                        }
                    }

                    // The replacements were made in place, so this is the same list object that
                    // the field now holds.
                    return specialties;
                })
                .subscribe(specialties -> {
                    specialtyAdapter.setData(this.specialties);
                    specialtiesText.setText(generateSpecialtiesText(getSelectedSpecialties()));
                    swipeRefreshLayout.setRefreshing(false);
                }, throwable -> {
                    throwable.printStackTrace();
                    swipeRefreshLayout.setRefreshing(false);
                });
    }

    @OnClick(R.id.reset)
    public void reset()
    {
        // Confirmation is asked only when specialties are checked. If only the switch is on, it is
        // cleared without a dialog.
        if (getSelectedSpecialties().size() > 0)
        {
            showResetConfirmationDialog();
        }
        else
        {
            availableOnly.setChecked(false);
            clearSelectedSpecialties();
            specialtiesText.setText(R.string.all_specialties);
        }
    }

    private void showResetConfirmationDialog()
    {
        new SimpleDialog.Builder()
                .setTitle(AndroidUtilities.getString(R.string.filter_consultation_are_you_sure))
                .setMessage(AndroidUtilities.getString(R.string.filter_consultation_do_you_want_to_clear))
                .setPositiveButtonListener(dialog -> {
                    availableOnly.setChecked(false);
                    clearSelectedSpecialties();
                    specialtiesText.setText(R.string.filter_consultation_all_specialties);
                    dialog.dismiss();
                })
                .setNegativeButtonListener(dialog -> dialog.dismiss())
                .setPositiveText(AndroidUtilities.getString(R.string.filter_consultation_reset))
                .build()
                .show(getSupportFragmentManager(), "RESET DIALOG");
    }

    /**
     * Fires on every edit, so the list filters live as the user types. Enter and the button run
     * the same filter and also hide the keyboard.
     */
    @OnTextChanged(R.id.search_edit_text)
    public void searchQueryChanged(CharSequence text)
    {
        search(text.toString()
                .trim());
    }

    @Override public void onRefresh()
    {
        // Unlike loadSpecialties, this does not merge the launch selection back in, and it resets
        // the summary to all specialties. It does not turn the spinner on, because the swipe
        // gesture already shows it.
        QonsumerApi.getInstance()
                .listSpecialty()
                .compose(BenihScheduler.pluck().applySchedulers(BenihScheduler.Type.IO))
                .compose(bindToLifecycle())
                .subscribe(specialties -> {
                    this.specialties = specialties;
                    specialtyAdapter.setData(this.specialties);
                    specialtiesText.setText(R.string.filter_consultation_all_specialties);
                    swipeRefreshLayout.setRefreshing(false);
                }, throwable -> {
                    throwable.printStackTrace();
                    swipeRefreshLayout.setRefreshing(false);
                });
    }

    @OnClick(R.id.search_button)
    public void search()
    {
        search(searchEditText.getText()
                .toString()
                .trim());
        KeyboardUtil.hideKeyboard(this, searchEditText);
    }

    private void search(String query)
    {
        // Filters the full specialties list, not the subset shown now, so each query starts over.
        // The match is a case-insensitive substring test: "card" matches "Cardiology", and an
        // empty query matches every item.
        Observable.from(specialties)
                .compose(BenihScheduler.pluck().applySchedulers(BenihScheduler.Type.IO))
                .compose(bindToLifecycle())
                .filter(specialty -> specialty.getDescription()
                        .toLowerCase()
                        .contains(query.toLowerCase()))
                .toList()
                .subscribe(specialties -> specialtyAdapter.setData(specialties),
                        throwable -> throwable.printStackTrace());
    }

    @OnClick(R.id.done)
    public void done()
    {
        Intent data = new Intent();
        data.putExtra(KEY_AVAILABLE_ONLY, availableOnly.isChecked());
        // This cast holds because getSelectedSpecialties always builds an ArrayList.
        data.putParcelableArrayListExtra(KEY_SELECTED_SPECIALTIES,
                (ArrayList<Specialty>) getSelectedSpecialties());
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Joins the descriptions with ", ", with no separator after the last one; [A, B] gives "A, B".
     * An empty list gives the all-specialties string.
     */
    private String generateSpecialtiesText(List<Specialty> specialties)
    {
        String text;
        if (specialties.isEmpty())
        {
            text = AndroidUtilities.getString(R.string.filter_consultation_all_specialties);
        }
        else
        {
            text = "";
            int size = specialties.size();
            for (int i = 0; i < size; i++)
            {
                text += specialties.get(i)
                        .getDescription();
                if (i < size - 1) text += ", ";
            }
        }
        return text;
    }

    /**
     * Builds a new list on each call from the checked items of the full list, so items hidden by
     * the current search are still included.
     */
    public List<Specialty> getSelectedSpecialties()
    {
        List<Specialty> specialties = new ArrayList<>();
        for (Specialty specialty : this.specialties)
        {
            if (specialty.isChecked()) specialties.add(specialty);
        }
        return specialties;
    }

    public void clearSelectedSpecialties()
    {
        for (Specialty specialty : specialties)
        {
            specialty.setChecked(false);
        }
        // Redraws the rows so their checkboxes show as unchecked, since only the model flags were
        // changed.
        specialtyAdapter.notifyDataSetChanged();
    }

    @Override public void onBackPressed()
    {
        // Asks for confirmation when any filter is set. Leaving this way never calls setResult, so
        // the caller gets the default cancelled result and no filter.
        if (availableOnly.isChecked() || getSelectedSpecialties().size() > 0)
        {
            showBackConfirmation();
        }
        else
        {
            super.onBackPressed();
        }
    }

    private void showBackConfirmation()
    {
        new SimpleDialog.Builder().setTitle(
                AndroidUtilities.getString(R.string.filter_consultation_wants_to_back))
                .setMessage(
                        AndroidUtilities.getString(R.string.filter_consultation_changes_not_affect))
                .setPositiveButtonListener(dialog -> {
                    // Calling super here goes straight to the base back behaviour and skips this
                    // class's override, so the dialog is not shown again.
                    super.onBackPressed();
                    dialog.dismiss();
                })
                .setNegativeButtonListener(dialog -> dialog.dismiss())
                .build()
                .show(getSupportFragmentManager(), "BACK DIALOG");
    }

    @Override protected void onDestroy()
    {
        super.onDestroy();
        // Removes the pending first load so it cannot touch views after the Activity is destroyed.
        handler.removeCallbacks(loadSpecialties);
    }
}
