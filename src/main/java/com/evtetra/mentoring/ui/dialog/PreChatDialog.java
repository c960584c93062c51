/*
 * Confirms the start of a pre-chat with a consultant, and on confirm requests a chat room from
 * QonsumerApi.getPreChat for the consultant id stored in the arguments. On success it marks the
 * room not archived, saves from the checkbox whether this dialog should appear again, passes the
 * room to the listener if one is set, and closes. A failure that mentions balance notifies the
 * listener and closes the dialog; other failures show a toast. The cancel button calls
 * Consultation.startOpenSetting.
 */
package com.evtetra.mentoring.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtetra.mentoring.Consultation;
import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.local.LocalDataManager;
import com.evtetra.mentoring.data.model.ChatRoom;
import com.evtetra.mentoring.data.remote.QonsumerApi;

import id.zelory.benih.util.BenihScheduler;

public class PreChatDialog extends CustomDialog {

    private static final String KEY_CONSULTANT_ID = "extra_consultant_id";

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.checkbox)
    CheckBox checkBox;

    private Listener listener;
    /**
     * Filled from the arguments in onViewReady, so it holds 0 until then.
     */
    private int consultantId;

    public static PreChatDialog newInstance(Listener listener, int consultantId) {
        PreChatDialog dialog = new PreChatDialog();

        Bundle bundle = new Bundle();
        bundle.putInt(KEY_CONSULTANT_ID, consultantId);

        dialog.setArguments(bundle);
        dialog.listener = listener;

        return dialog;
    }

    @Override
    protected int getResourceLayout() {
        return R.layout.dialog_pre_chat;
    }

    @Override
    protected void onViewReady(@Nullable Bundle savedInstanceState) {
        // getArguments is non-null only when the dialog was created through newInstance, which
        // always sets the bundle.
        consultantId = getArguments().getInt(KEY_CONSULTANT_ID);
    }

    @OnClick(R.id.tv_open)
    public void startPreChat() {
        progressBar.setVisibility(View.VISIBLE);

        QonsumerApi.getInstance().getPreChat(consultantId)
                .compose(BenihScheduler.<ChatRoom>pluck().applySchedulers(BenihScheduler.Type.IO))
                .compose(bindToLifecycle())
                .subscribe(chatRoom -> {
                    progressBar.setVisibility(View.GONE);
                    chatRoom.setArchived(false);
                    // The checkbox is inverted: checked means do not show again, so a checked box
                    // stores false.
                    LocalDataManager.getInstance().setNeedToShowPreChatDialog(!checkBox.isChecked());
                    // The listener may be null here and in the error path; the room is still
                    // accepted and the dialog still closes.
                    if (listener != null) {
                        listener.startPreChat(chatRoom);
                    }
                    dismiss();
                }, throwable -> {
                    progressBar.setVisibility(View.GONE);
                    throwable.printStackTrace();

                    if (throwable.getMessage() != null && throwable.getMessage().contains("balance")) {
                        if (listener != null) {
                            listener.onBalanceNotEnough();
                        }
                        dismiss();
                    } else {
                        Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                });

    }

    @OnClick(R.id.tv_cancel)
    public void cancel() {
        Consultation.startOpenSetting(getActivity());
    }


    public interface Listener {
        void startPreChat(ChatRoom chatRoom);
        void onBalanceNotEnough();
    }
}
