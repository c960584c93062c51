/*
 * Shows a timeline author's profile card in a dialog and offers two actions: start a chat with
 * that author or open their profile. newInstance stores the Timeline as JSON in the fragment
 * arguments; onCreateDialog decodes it, binds views, wires the click listeners and attaches the
 * presenter, and onStart fills in the photo and text. A chat tap asks the presenter to initiate a
 * conversation, and its success callback runs startChat. startChat either reuses a Qiscus room
 * from the local store or builds one asynchronously before launching ChatActivity. onDestroyView
 * detaches the presenter and cancels any pending room build.
 */
package com.bi.cozer.upn.ui.connection;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.model.parcelable.Timeline;
import com.bi.cozer.upn.persistence.Preferences;
import com.bi.cozer.upn.ui.profile.other.OtherProfileActivity;
import com.bi.cozer.upn.ui.profile.userprofile.UserProfileActivity_;
import com.google.gson.Gson;
import com.qiscus.nirmana.Nirmana;
import com.qiscus.sdk.Qiscus;
import com.qiscus.sdk.data.model.QiscusChatRoom;
import com.qiscus.sdk.ui.view.QiscusCircularImageView;

import id.com.braretec.chatlist.ui.chat.ChatActivity;
import id.com.braretec.chatlist.ui.chat.ChatValidateMvpView;
import id.com.braretec.chatlist.ui.chat.ChatValidatePresenter;
import id.com.braretec.chatlist.ui.model.DataManager;
import id.com.braretec.chatlist.ui.model.local.PreferencesHelper;
import id.com.braretec.chatlist.ui.model.local.RealmHelper;
import id.com.braretec.chatlist.ui.model.model.TimelineRoomInfo;
import id.com.braretec.chatlist.ui.model.remote.RetrofitService;
import id.com.braretec.chatlist.ui.util.DataUtil;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DialogUser extends DialogFragment implements ChatValidateMvpView {

    @BindView(R.id.layout_chat)
    LinearLayout llLayoutChat;
    @BindView(R.id.layout_home)
    LinearLayout llLayoutHome;
    @BindView(R.id.iv_photo)
    QiscusCircularImageView ivPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_major)
    TextView tvMajor;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_place)
    TextView tvPlace;

    /**
     * Room handed to ChatActivity, taken either from the local Qiscus store or from the
     * asynchronous build in startChat.
     */
    private QiscusChatRoom qiscusChatRoom;
    /**
     * Set to 1 on each chat tap, then passed both to the presenter and into the ChatActivity
     * intent.
     */
    private int actionType;
    private Timeline userProfile;
    protected ProgressDialog mProgress;
    private ChatValidatePresenter presenter;
    /**
     * Kept so onDestroyView can unsubscribe, which stops the build callback from starting an
     * activity after the view is gone.
     */
    private Subscription chatRoomSubscription;

    /**
     * The Timeline goes into the arguments as a JSON string under "user_profile". Arguments
     * survive fragment re-creation, so onCreateDialog can rebuild the object with the same key.
     */
    public static DialogUser newInstance(Timeline friend)  {
        DialogUser dialogProfile = new DialogUser();
        Bundle args = new Bundle();
        args.putString("user_profile", new Gson().toJson(friend));
        dialogProfile.setArguments(args);
        return dialogProfile;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // This key must match the one newInstance writes; a missing key yields null, and fromJson
        // then yields a null userProfile.
        String userString = getArguments().getString("user_profile");
        View view = View.inflate(getContext(), R.layout.fragment_dialog_profile, null);
        userProfile = new Gson().fromJson(userString, Timeline.class);
        // The progress dialog is created before the presenter is attached, because showLoading and
        // dismissLoading dereference mProgress.
        initProgress();
        // Binding must come before the listeners below, since the LinearLayout fields are null
        // until ButterKnife fills them.
        ButterKnife.bind(this, view);
        initPresenter();

        llLayoutChat.setOnClickListener(v -> {
            // Clears the first-click flag up front; both failure paths (onFailedInitConversation
            // and the room-build error) set it back to true.
            PreferencesHelper.getInstance().setFirstClickChat(false);
            PreferencesHelper.getInstance().getProfile().getYearEntri();
            actionType = 1;
            // The author id is passed twice: as is, and converted by DataUtil into the email form
            // that startChat also uses as the Qiscus room key.
            presenter.initiateConversation(
                    userProfile.getAuthor().getId(),
                    DataUtil.generateEmailForJwtToken(userProfile.getAuthor().getId()),
                    userProfile.getAuthor().getName(),
                    actionType);
        });

        llLayoutHome.setOnClickListener(v -> {
            // Compares the author with the signed-in user: the own profile opens
            // UserProfileActivity_ with the whole profile object, and anyone else opens
            // OtherProfileActivity with only the id.
            if (userProfile.getAuthor().getId().equals(Preferences.getUserProfile().getId())){
                UserProfileActivity_.intent(this).extra("user", Preferences.getUserProfile()).start();
            }else{
                startActivity(new Intent(getContext(), OtherProfileActivity.class).putExtra("id", userProfile.getAuthor().getId()));
            }
        });

        // The dialog has no buttons; every action goes through the two layout click listeners.
        return new AlertDialog.Builder(getContext())
                .setView(view)
                .create();
    }

    private void initProgress() {
        mProgress = new ProgressDialog(getActivity());
        mProgress.setMessage("Loading...");
    }

    private void initPresenter() {
        DataManager dataManager = new DataManager(RetrofitService.Creator.getInstance(),
                PreferencesHelper.getInstance(),
                RealmHelper.getInstance());
        presenter = new ChatValidatePresenter(dataManager);
        presenter.attachView(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter == null) {
            initPresenter();
        }

        // The placeholder shows while the author image loads or if none is given; dontAnimate
        // avoids a crossfade into the circular view.
        Nirmana.getInstance().get()
                .load(userProfile.getAuthor().getImage())
                .placeholder(R.drawable.ic_img_default_profile)
                .dontAnimate()
                .centerCrop()
                .into(ivPhoto);

        tvName.setText(userProfile.getAuthor().getName());
        tvMajor.setText(userProfile.getAuthor().getMajor());
        // tvPlace is hidden first and shown again only when a university is present. tvPosition is
        // only ever made visible here, so with a null faculty it keeps whatever visibility the
        // layout gives it.
        tvPlace.setVisibility(View.GONE);

        if (userProfile.getAuthor().getFaculty() != null) {
            tvPosition.setText(userProfile.getAuthor().getFaculty());
            tvPosition.setVisibility(View.VISIBLE);
        }
        if (userProfile.getAuthor().getUniversity() != null) {
            tvPlace.setText(userProfile.getAuthor().getUniversity());
            tvPlace.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks up an existing room by the author's generated email. If one is found, its name is
     * refreshed to the author's current name and saved before ChatActivity starts. Otherwise the
     * room is built on the IO scheduler and handled on the main thread; a null name becomes a
     * single-space title. On success the chat opens and the dialog is dismissed, and on error the
     * first-click flag is restored.
     */
    private void startChat(TimelineRoomInfo roomInfo) {
        QiscusChatRoom savedRoom = Qiscus.getDataStore().getChatRoom(DataUtil.generateEmailForJwtToken(userProfile.getAuthor().getId()));
        if (savedRoom != null) {
            qiscusChatRoom = savedRoom;
            savedRoom.setName(userProfile.getAuthor().getName());
            Qiscus.getDataStore().update(savedRoom);
            startActivity(ChatActivity.generateIntent(getActivity(), qiscusChatRoom, roomInfo.getChatType(), actionType));

        } else {
            chatRoomSubscription = Qiscus.buildChatRoomWith(DataUtil.generateEmailForJwtToken(userProfile.getAuthor().getId()))
                    .withTitle(userProfile.getAuthor().getName() == null ? " " : userProfile.getAuthor().getName())
                    .build()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(qiscusChatRoom1 -> {
                        qiscusChatRoom = qiscusChatRoom1;
                        startActivity(ChatActivity.
                                generateIntent(getContext(), qiscusChatRoom, roomInfo.getChatType(), actionType));
                        dismiss();

                    }, throwable -> {
                        PreferencesHelper.getInstance().setFirstClickChat(true);
                        throwable.printStackTrace();
                    });
        }
    }

    @Override
    public void onSuccessInitConversation(TimelineRoomInfo roomInfo) {
        // Presenter callback after the conversation is initiated; roomInfo supplies the chat type
        // for the intent.
        startChat(roomInfo);
    }

    @Override
    public void onFailedInitConversation(Throwable throwable) {
        // Restores the flag cleared on tap, so the next tap again counts as a first click.
        PreferencesHelper.getInstance().setFirstClickChat(true);
    }

    @Override
    public void dismissLoading() {
        mProgress.dismiss();
    }

    @Override
    public void showLoading() {
        mProgress.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching keeps the presenter from calling back into a destroyed view.
        presenter.detachView();
        if (chatRoomSubscription != null) {
            chatRoomSubscription.unsubscribe();
        }
    }
}
