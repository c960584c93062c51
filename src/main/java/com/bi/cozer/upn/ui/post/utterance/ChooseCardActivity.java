/*
 * Lets the user pick an utterance card, grouped by category, and hands the chosen card back to the
 * caller as an activity result. Once the task service connects, onConnect requests the categories.
 * receive stores them in Realm and fills the spinner, whose selection looks up the category id and
 * requests that category's cards. receive then stores the cards and shows them in a two-column
 * grid. A tap on a card goes through startActivityResult, which returns the card and finishes. The
 * token read in onCreate and the selected categoryId are shared by every request.
 */
package com.bi.cozer.upn.ui.post.utterance;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.controller.RealmDataManager;
import com.bi.cozer.upn.controller.RealmManager;
import com.bi.cozer.upn.model.realm.Token;
import com.bi.cozer.upn.model.realm.master.UtteranceCard;
import com.bi.cozer.upn.model.realm.master.UtteranceCategory;
import com.bi.cozer.upn.service.TaskService;
import com.bi.cozer.upn.ui.BaseActivity;
import com.bi.cozer.upn.ui.login.BasicLoginActivity_;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.realm.Realm;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_utterance_card)
public class ChooseCardActivity extends BaseActivity {

    private static final String TAG = ChooseCardActivity.class.getSimpleName();

    @ViewById
    RecyclerView rvItem;

    @ViewById
    TextView title;

    @ViewById
    Toolbar toolbar;

    @ViewById
    Spinner spinnerChooser;

    @ViewById
    SwipeRefreshLayout swipeRefresh;

    /**
     * Last card list parsed from a card response; each new response replaces it and a new adapter
     * is built over it.
     */
    private ArrayList<UtteranceCard> utteranceCards;
    private ArrayList<UtteranceCategory> utteranceCategories;
    private ProgressDialog progressDialog;
    private Realm mRealm;
    private Token token;
    /**
     * Set only by the spinner listener, so it stays null until a category is selected, and a
     * pull-to-refresh before then passes null to getUtteranceCard.
     */
    private String categoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        progressDialog = new ProgressDialog(this);
        // Not cancelable, so the dialog stays up until receive dismisses it after the response
        // arrives.
        progressDialog.setCancelable(false);

        // Paired with RealmManager.decrementCount in onDestroy.
        RealmManager.incrementCount();
        mRealm = RealmManager.getRealm();
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The first stored Token is kept and passed to every task-service request from
                // this screen.
                token = mRealm.where(Token.class).findFirst();
            }
        });

    }

    @Override
    public void onConnect() {
        super.onConnect();
        // Only categories are requested here; cards are requested later, once the spinner reports
        // a selected category.
        getTaskService().getUtteranceCategory(token);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();
    }

    @Override
    public void onDestroy() {
        RealmManager.decrementCount();
        super.onDestroy();
    }

    @AfterViews
    public void onViewInjected() {
        setSupportActionBar(toolbar);
        // The toolbar's own title is hidden because the layout's title TextView shows the screen
        // name instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        title.setText(R.string.post_utterance);

        swipeRefresh.setColorSchemeResources(R.color.light_green, R.color.orange, R.color.fb_blue);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads the cards of the current category. receive stops the refresh indicator
                // and dismisses the dialog whatever the outcome.
                getTaskService().getUtteranceCard(token, categoryId);
                progressDialog.setMessage(getString(R.string.please_wait));
                progressDialog.show();
            }
        });
    }

    /**
     * Called after each card response; it builds a fresh two-column grid adapter rather than
     * updating the old one.
     */
    public void setRecyclerAdapter() {
        rvItem.setHasFixedSize(true);
        rvItem.setLayoutManager(new GridLayoutManager(this, 2));
        rvItem.setAdapter(new ChooseCardAdapter(utteranceCards, ChooseCardActivity.this));
    }

    /**
     * Invoked by ChooseCardAdapter.Holder on click. The card travels as an extra under
     * PostUtteranceActivity.PARAM_REQUEST_IMAGE, the key afterChooseImage reads it back with.
     */
    public void startActivityResult(UtteranceCard card) {
        Intent returnData = new Intent();
        returnData.putExtra(PostUtteranceActivity.PARAM_REQUEST_IMAGE, card);
        setResult(RESULT_OK, returnData);
        finish();
    }

    private void initializeSpinner() {
        // Spinner entries are the category value strings, in the order the server returned them.
        ArrayList<String> value = new ArrayList<>();
        for (UtteranceCategory uCat : utteranceCategories)
            value.add(uCat.realmGet$value());

        TypeSpinnerAdapter adapter = new TypeSpinnerAdapter(this, value);
        spinnerChooser.setAdapter(adapter);
        spinnerChooser.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String item = spinnerChooser.getSelectedItem().toString();
                // The category is found again by its displayed text; findFirst returns the first
                // match, so if two stored categories share a value, the first one's id is used.
                UtteranceCategory category = mRealm.where(UtteranceCategory.class)
                        .equalTo("value", item)
                        .findFirst();

                categoryId = category.realmGet$id();

                // Cards are requested only while the task service is available; otherwise the
                // selection just updates categoryId.
                if (getTaskService() != null) {
                    getTaskService().getUtteranceCard(token, categoryId);
                    progressDialog.setMessage(getString(R.string.please_wait));
                    progressDialog.show();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void receive(int type, boolean success, Bundle extras) {

        progressDialog.dismiss();
        // Both loading indicators are cleared before the result is handled, so neither stays
        // visible after a failure.
        swipeRefresh.setRefreshing(false);

        if (!success) {
            // A 403 result logs the user out when they press OK: the session is removed, the login
            // screen starts and this screen finishes. Any other failure just shows the server
            // message.
            if (extras.getInt("code") == getResources().getInteger(R.integer.server_error_403)) {
                new AlertDialog.Builder(this)
                        .setTitle(R.string.text_failed)
                        .setMessage(extras.getString("message"))
                        .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                RealmDataManager.removeSession(mRealm);
                                BasicLoginActivity_.intent(ChooseCardActivity.this).start();
                                finish();
                            }
                        })
                        .show();
            } else {
                new AlertDialog.Builder(this)
                        .setTitle(R.string.text_failed)
                        .setMessage(extras.getString("message"))
                        .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        } else {
            switch (type) {
                case TaskService.REQ_TYPE_UTTERANCE_CARD: {
                    // Stored cards are deleted before the new list is saved, so Realm holds only
                    // the cards of the last category fetched.
                    RealmDataManager.removeUtteranceCard(mRealm);
                    Type uCard = new TypeToken<List<UtteranceCard>>() {}.getType();
                    // The "data" extra is parsed as a JSON array into a list of UtteranceCard.
                    utteranceCards = new Gson().fromJson(extras.getString("data"), uCard);
                    for (UtteranceCard ucard : utteranceCards) {
                        RealmDataManager.saveUtteranceCard(ucard, mRealm);
                    }
                    setRecyclerAdapter();

                }

                break;
                case TaskService.REQ_TYPE_UTTERANCE_CATEGORY: {
                    // Stored categories are replaced wholesale. PostUtteranceActivity.setImage
                    // later looks them up by value to find a card's category id.
                    RealmDataManager.removeUtteranceCategory(mRealm);
                    Type uCategory = new TypeToken<List<UtteranceCategory>>() {
                    }.getType();
                    utteranceCategories = new Gson().fromJson(extras.getString("data"), uCategory);

                    for (UtteranceCategory ucat : utteranceCategories) {
                        RealmDataManager.saveUtteranceCategory(ucat, mRealm);
                    }

                    // Setting the adapter makes the spinner select its first category and report
                    // it to the listener, which starts the first card request.
                    initializeSpinner();
                }
                break;
            }
        }
    }

}
