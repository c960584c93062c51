/*
 * Builds and posts a greeting card. onCreate starts two requests at once. One fetches the
 * category's cards, which initCards turns into pictures the user can tap. The other fetches the
 * friends of the user's university, which fill friends and tagged together. A tap on a picture
 * sets imageId, and the tag dialog writes its ticks into tagged. send checks that a card and some
 * text are there, then gathers the chosen card, the text, the share type and the ids of the ticked
 * friends into an Utterance and posts it; on success the main screen restarts.
 */
package com.bi.cozer.upn.ui.ucapan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseActivities;
import com.bi.cozer.upn.model.parcelable.post.Utterance;
import com.bi.cozer.upn.model.realm.master.UtteranceCard;
import com.bi.cozer.upn.model.response.ucapan.Friend;
import com.bi.cozer.upn.persistence.Preferences;
import com.bi.cozer.upn.presenter.UtterancePresenter;
import com.bi.cozer.upn.ui.main.MainActivity_;
import com.bi.cozer.upn.ui.post.ShareSpinnerAdapter;
import com.bi.cozer.upn.util.ErrorHandler;
import com.bi.cozer.upn.util.RxUtils;
import com.bumptech.glide.Glide;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Posts a greeting card of the category in the "idCategory" extra: the user picks one of the
 * category's cards, writes the greeting, chooses who sees it and may tag friends. After posting,
 * the main screen starts afresh.
 */
public class UcapanAct extends BaseActivities {

    private LinearLayout linCards;
    private Spinner spinnerPost;
    private EditText etUtteranceDesc;
    private TextView tvTagFriends;

    private String idCategory;
    /**
     * Id of the tapped card. It stays null until a card is tapped, and send refuses to post while
     * it is null.
     */
    private String imageId;
    /**
     * friends and tagged are only ever replaced together, so tagged[i] is the tick for
     * friends.get(i). Both stay empty until the friends answer arrives.
     */
    private List<Friend> friends = new ArrayList<>();
    private boolean[] tagged = new boolean[0];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ucapan);
        Toolbar toolbar = findViewById(R.id.toolbar);
        linCards = findViewById(R.id.linCards);
        spinnerPost = findViewById(R.id.spinnerPost);
        etUtteranceDesc = findViewById(R.id.etUtteranceDesc);
        tvTagFriends = findViewById(R.id.tvTagFriends);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.post_utterance);

        idCategory = getIntent().getStringExtra("idCategory");
        // Share types 1-4 follow this order.
        spinnerPost.setAdapter(new ShareSpinnerAdapter(ctx, new ArrayList<>(Arrays.asList(
                getString(R.string.share_to_university), getString(R.string.share_to_faculty),
                getString(R.string.share_to_major), getString(R.string.share_to_generation)))));
        tvTagFriends.setOnClickListener(v -> chooseFriends());
        findViewById(R.id.btnSend).setOnClickListener(v -> send());

        // doOnTerminate dismisses this loading indicator on success and on error alike. The
        // friends request below shows no loading indicator.
        showLoading();
        UtterancePresenter.getUtteranceCard(idCategory)
                .compose(RxUtils.applyApiCall())
                .doOnTerminate(this::dismissLoading)
                .subscribe(response -> initCards(response.getData()),
                        throwable -> showToast(ErrorHandler.handleError(throwable)));
        UtterancePresenter.getFriend(String.valueOf(Preferences.getUserProfile().getUniversity_id()))
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> {
                    friends = response.getData();
                    tagged = new boolean[friends.size()];
                }, throwable -> showToast(ErrorHandler.handleError(throwable)));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * One picture per card; the chosen one is framed in the primary colour.
     */
    private void initCards(List<UtteranceCard> cards) {
        // Each picture is a 120dp square, and its frame is a twentieth of the side. At density 2
        // that gives 240px with 12px of padding, and the background colour shows through the
        // padding as a border.
        int size = (int) (120 * getResources().getDisplayMetrics().density);
        int frame = size / 20;
        // Removes the pictures of any earlier answer before adding the new ones.
        linCards.removeAllViews();
        for (UtteranceCard card : cards) {
            ImageView imageView = new ImageView(ctx);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setPadding(frame, frame, frame, frame);
            imageView.setOnClickListener(v -> {
                imageId = card.getId();
                // Colours the tapped picture and clears every other one, so only the card held in
                // imageId looks chosen.
                for (int i = 0; i < linCards.getChildCount(); i++) {
                    View child = linCards.getChildAt(i);
                    child.setBackgroundResource(child == v ? R.color.colorPrimary : android.R.color.transparent);
                }
            });
            linCards.addView(imageView, new LinearLayout.LayoutParams(size, size));
            // Loads with the application context, so the load is tied to the application's
            // lifecycle rather than this activity's.
            Glide.with(getApplicationContext())
                    .load(card.getImage())
                    .placeholder(R.drawable.img_default_placeholder)
                    .error(R.drawable.img_default_placeholder)
                    .into(imageView);
        }
    }

    private void chooseFriends() {
        // Names are taken in the order of friends, so dialog row i matches tagged[i]. If no
        // friends have loaded yet, the dialog has no rows.
        String[] names = new String[friends.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = friends.get(i).getName();
        }
        // Each tick is written into tagged as soon as it is made. OK only rebuilds the label from
        // tagged, so ticking two friends shows their names joined by ", ".
        new AlertDialog.Builder(ctx)
                .setTitle(R.string.hint_et_utterance_tag)
                .setMultiChoiceItems(names, tagged, (dialog, which, isChecked) -> tagged[which] = isChecked)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    List<String> chosen = new ArrayList<>();
                    for (int i = 0; i < names.length; i++) {
                        if (tagged[i]) {
                            chosen.add(names[i]);
                        }
                    }
                    tvTagFriends.setText(TextUtils.join(", ", chosen));
                })
                .show();
    }

    private void send() {
        if (imageId == null) {
            showToast(getString(R.string.choose_card));
            return;
        }
        // The text is checked after trimming, so text of only blanks counts as empty. It is still
        // sent untrimmed.
        if (TextUtils.isEmpty(etUtteranceDesc.getText().toString().trim())) {
            etUtteranceDesc.setError(getString(R.string.required));
            etUtteranceDesc.requestFocus();
            return;
        }
        Utterance utterance = new Utterance();
        try {
            // URLEncoder writes spaces as "+", so they are turned into "%20". A typed "+" was
            // already encoded as "%2B" and is left alone. For example, "selamat pagi" becomes
            // "selamat%20pagi", and Utils.decodeContent turns it back.
            utterance.content = URLEncoder.encode(etUtteranceDesc.getText().toString(), "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Spinner positions 0-3 become share types 1-4; for example, the faculty entry (position
        // 1) gives type 2.
        utterance.post_share_type = spinnerPost.getSelectedItemPosition() + 1;
        utterance.image_id = imageId;
        utterance.category_id = idCategory;
        utterance.tags = new ArrayList<>();
        // Sends the ids of the ticked friends, not their names, in list order.
        for (int i = 0; i < tagged.length; i++) {
            if (tagged[i]) {
                utterance.tags.add(friends.get(i).getId());
            }
        }
        showLoading();
        UtterancePresenter.saveUtterance(utterance)
                .compose(RxUtils.applyApiCall())
                .doOnTerminate(this::dismissLoading)
                .subscribe(response -> {
                    showToast(response.getMessage());
                    // NEW_TASK together with CLEAR_TASK removes this screen and every screen below
                    // it, so Back from the main screen does not lead back here.
                    MainActivity_.intent(ctx)
                            .flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .start();
                }, throwable -> showToast(ErrorHandler.handleError(throwable)));
    }
}
