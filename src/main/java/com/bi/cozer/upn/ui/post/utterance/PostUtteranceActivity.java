/*
 * Composes and submits a new utterance post: a chosen card and its category, a text description,
 * tagged friends and a share audience. onCreate reads the stored token and profile. When the task
 * service connects, onConnect fetches the friends list, which receive stores in Realm and hands to
 * the tag field's filtered adapter. Tapping the image or the type field opens ChooseCardActivity
 * for a result, and afterChooseImage copies the returned card's image id and category id into the
 * fields the post uses. The save menu item validates both text fields, builds an Utterance and
 * sends it. A successful create tracks a Mixpanel event and closes the screen.
 */
package com.bi.cozer.upn.ui.post.utterance;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.controller.RealmDataManager;
import com.bi.cozer.upn.controller.RealmManager;
import com.bi.cozer.upn.data.Constants;
import com.bi.cozer.upn.model.parcelable.post.Utterance;
import com.bi.cozer.upn.model.realm.Profile;
import com.bi.cozer.upn.model.realm.Token;
import com.bi.cozer.upn.model.realm.master.Friends;
import com.bi.cozer.upn.model.realm.master.UtteranceCard;
import com.bi.cozer.upn.model.realm.master.UtteranceCategory;
import com.bi.cozer.upn.service.TaskService;
import com.bi.cozer.upn.ui.BaseActivity;
import com.bi.cozer.upn.ui.login.BasicLoginActivity_;
import com.bi.cozer.upn.ui.post.ShareSpinnerAdapter;
import com.bi.cozer.upn.util.Helper;
import com.bi.cozer.upn.view.UserCompletionView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.tokenautocomplete.FilteredArrayAdapter;
import com.tokenautocomplete.TokenCompleteTextView;

import io.realm.Realm;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_post_utterance)
@OptionsMenu(R.menu.menu_post)
public class PostUtteranceActivity extends BaseActivity implements TokenCompleteTextView.TokenListener<Friends> {

    /**
     * Extra key shared with ChooseCardActivity, which stores the chosen card under it.
     */
    public static final String PARAM_REQUEST_IMAGE = "imageUtterance";
    private static final String TAG = PostUtteranceActivity.class.getSimpleName();
    /**
     * Request code that both card-opening clicks use and that afterChooseImage listens for.
     */
    private static final int REQ_CODE_IMAGE_UTTERANCE = 123;

    @ViewById
    Toolbar toolbar;

    @ViewById
    TextView title;

    @ViewById
    TextView tvUsername;

    @ViewById
    TextView tvDepartement;

    @ViewById
    ImageView ivProfileImage;

    @ViewById
    Spinner spinnerPost;

    @ViewById
    ImageView ivUtteranceImage;

    @ViewById
    TextInputEditText etUtteranceType;

    @ViewById
    TextInputEditText etUtteranceDesc;

    @ViewById
    UserCompletionView etUtteranceTag;

    /**
     * Both stay null until a card is chosen in setImage. validateContent checks the type text
     * instead, which setImage fills at the same time.
     */
    public String categoryId, imageId;

    private Profile profile;
    private Token token;
    private MixpanelAPI mixpanelAPI;
    private ProgressDialog progressDialog;
    private Realm mRealm;
    private ArrayAdapter<Friends> adapter;
    private ArrayList<Friends> listFriends;
    /**
     * Quoted ids of the tagged friends, kept in step with the tag field by onTokenAdded and
     * onTokenRemoved; sent as the post's tags.
     */
    private ArrayList<String> friendsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RealmManager.incrementCount();
        mRealm = RealmManager.getRealm();
        progressDialog = new ProgressDialog(this);

        friendsId = new ArrayList<>();

        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                token = mRealm.where(Token.class).findFirst();
                // onViewInjected reads profile to fill the header, so it relies on this query
                // having run first.
                profile = mRealm.where(Profile.class).findFirst();
            }
        });

        // The Mixpanel instance is flushed in onDestroy, which sends any queued events.
        mixpanelAPI = MixpanelAPI.getInstance(this, Constants.MIXPANEL_TOKEN);
    }

    @Override
    public void onConnect() {
        super.onConnect();
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();
        // The friends list is fetched as soon as the service connects; the tag field gets no
        // suggestions until it arrives.
        getTaskService().getFriends(token);
    }

    @AfterViews
    public void onViewInjected() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText(R.string.post_utterance);
        tvUsername.setText(profile.realmGet$name());
        // The department line is the major and the entry year joined by a space.
        tvDepartement.setText(profile.realmGet$major() + " " + profile.realmGet$year_entry());
        Glide.with(this)
                .load(profile.realmGet$image())
                .placeholder(R.drawable.ic_img_default_profile)
                .error(R.drawable.ic_img_default_profile)
                .into(ivProfileImage);
        etUtteranceTag.setTokenListener(PostUtteranceActivity.this);
        // The card image stays hidden until setImage shows it.
        hideImage();
        initializeSpinner();
    }

    @OptionsItem(R.id.btSave)
    public void onPostUtterance() {
        if (validateContent()) {
            Utterance utterance = new Utterance();

            try {
                // The description is URL-encoded as UTF-8 and every '+' is turned into %20.
                // URLEncoder writes spaces as '+' and a literal plus as %2B, so only spaces
                // change: "hi there" becomes "hi%20there".
                utterance.content = URLEncoder.encode(etUtteranceDesc.getText().toString(), "UTF-8").replace("+", "%20");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            utterance.tags = friendsId;
            // Spinner positions are 0-based and the share type is 1-based, so the faculty entry at
            // position 1 is sent as 2.
            utterance.post_share_type = spinnerPost.getSelectedItemPosition() + 1;
            utterance.image_id = imageId;
            utterance.category_id = categoryId;
            getTaskService().createUtterance(token, utterance);
            progressDialog.setMessage(getString(R.string.please_wait));
            progressDialog.show();
        }
    }

    @Click(R.id.ivUtteranceImage)
    public void onSelectImage() {
        // Tapping the image lets the user choose a different card; the result arrives in
        // afterChooseImage.
        ChooseCardActivity_.intent(this).startForResult(REQ_CODE_IMAGE_UTTERANCE);
    }

    @Click(R.id.etUtteranceType)
    public void onSelectType() {
        // The type field also opens the chooser, because the card choice is what sets the type
        // text.
        ChooseCardActivity_.intent(this).startForResult(REQ_CODE_IMAGE_UTTERANCE);
    }

    @OnActivityResult(REQ_CODE_IMAGE_UTTERANCE)
    public void afterChooseImage(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Reads back the card ChooseCardActivity stored under the shared key.
            UtteranceCard card = data.getParcelableExtra(PostUtteranceActivity.PARAM_REQUEST_IMAGE);
            setImage(card);
        }
    }

    public void hideImage() {
        ivUtteranceImage.setVisibility(View.GONE);
    }

    public void setImage(UtteranceCard card) {
        // Clears the "required" error validateContent may have set, now that the field gets a
        // value.
        etUtteranceType.setError(null);
        ivUtteranceImage.setVisibility(View.VISIBLE);
        Glide.with(getApplicationContext())
                .load(card.realmGet$image())
                .into(ivUtteranceImage);
        etUtteranceType.setText(card.realmGet$category());

        // The category id is found by matching the card's category text against stored category
        // values, which ChooseCardActivity saved; the first match wins.
        UtteranceCategory category = mRealm.where(UtteranceCategory.class)
                .equalTo("value", card.realmGet$category())
                .findFirst();

        categoryId = category.realmGet$id();
        imageId = card.realmGet$id();
    }

    public void setFriendAdapter() {
        // Filters over listFriends, so this must run after the friends response has been parsed.
        adapter = new FilteredArrayAdapter<Friends>(this, R.layout.list_friends_content, listFriends) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled row when one is given and inflates the friend layout only when
                // none is passed in.
                if (convertView == null) {
                    LayoutInflater l = (LayoutInflater) getContext().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                    convertView = l.inflate(R.layout.list_friends_content, parent, false);
                }

                Friends friend = getItem(position);
                ((TextView) convertView.findViewById(R.id.name)).setText(friend.getName());
                ((TextView) convertView.findViewById(R.id.major)).setText(friend.getMajor());

                return convertView;
            }

            @Override
            protected boolean keepObject(Friends friends, String mask) {
                // Filtering is a case-insensitive substring match on the name: typing "AN" keeps
                // every friend whose lowercased name contains "an".
                mask = mask.toLowerCase();
                return friends.getName().toLowerCase().contains(mask);
            }
        };

        etUtteranceTag.setAdapter(adapter);
        // Suggestions appear after a single typed character.
        etUtteranceTag.setThreshold(1);
        // The field refuses a friend who is already a token, so onTokenAdded does not add the same
        // id twice through it.
        etUtteranceTag.allowDuplicates(false);
        etUtteranceTag.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Select);
    }

    // Tagged friend ids are kept wrapped in quotes
    @Override
    public void onTokenAdded(Friends token) {
        // Friends without an id are skipped, so they can be shown as tokens but are never sent as
        // tags.
        if (token.realmGet$id() != null) {
            friendsId.add("\"" + token.realmGet$id() + "\"");
        }
    }

    @Override
    public void onTokenRemoved(Friends token) {
        if (token.realmGet$id() != null) {
            // Removal rebuilds the same quoted string because ArrayList.remove matches by equals;
            // it drops one occurrence.
            friendsId.remove("\"" + token.realmGet$id() + "\"");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with RealmManager.incrementCount in onCreate.
        RealmManager.decrementCount();
        mixpanelAPI.flush();
    }

    public boolean validateContent() {
        boolean valid = true;
        // Both checks always run, so both fields show their errors together; the later
        // requestFocus wins, leaving focus on the description when both are empty.
        if (Helper.isEmptyEditor(etUtteranceType)) {

            etUtteranceType.setError(getString(R.string.required));
            etUtteranceType.requestFocus();
            valid = false;
        }

        if (Helper.isEmptyEditor(etUtteranceDesc)) {
            etUtteranceDesc.setError(getString(R.string.required));
            etUtteranceDesc.requestFocus();
            valid = false;
        }

        return valid;
    }

    private void initializeSpinner() {
        ArrayList<String> share = new ArrayList<>();
        // The order of these entries sets post_share_type: university 1, faculty 2, major 3,
        // generation 4.
        share.add(getString(R.string.share_to_university));
        share.add(getString(R.string.share_to_faculty));
        share.add(getString(R.string.share_to_major));
        share.add(getString(R.string.share_to_generation));

        ShareSpinnerAdapter adapter = new ShareSpinnerAdapter(this, share);
        spinnerPost.setAdapter(adapter);
        spinnerPost.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void receive(int type, boolean success, Bundle extras) {

        // The dialog is dismissed before branching, so it closes whether the request succeeded or
        // failed.
        progressDialog.dismiss();

        if (!success) {
            // A 403 result logs the user out on OK: the session is removed, the login screen
            // starts and this screen finishes. Other failures just show the message.
            if (extras.getInt("code") == getResources().getInteger(R.integer.server_error_403)) {
                new AlertDialog.Builder(this)
                        .setTitle(R.string.text_failed)
                        .setMessage(extras.getString("message"))
                        .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                RealmDataManager.removeSession(mRealm);
                                BasicLoginActivity_.intent(PostUtteranceActivity.this).start();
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
                case TaskService.REQ_TYPE_CREATE_UTTERANCE:
                    // The event is tracked before finish; onDestroy then flushes it.
                    mixpanelAPI.track(getString(R.string.mixpanel_utterance));
                    finish();
                    break;
                case TaskService.REQ_TYPE_GET_FRIENDS:
                    // Stored friends are replaced with the fresh list before it is handed to the
                    // adapter.
                    RealmDataManager.removeFriends(mRealm);
                    Type typeFriends = new TypeToken<List<Friends>>() {
                    }.getType();
                    listFriends = new Gson().fromJson(extras.getString("data"), typeFriends);
                    for (Friends friends : listFriends) {
                        RealmDataManager.saveFriends(friends, mRealm);
                    }
                    // Built only after the list exists; until then the tag field has no adapter.
                    setFriendAdapter();
                    break;
            }
        }
    }
}
