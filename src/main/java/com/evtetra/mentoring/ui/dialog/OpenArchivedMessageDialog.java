/*
 * Asks the user to reopen an archived chat with a consultant and, on confirm, requests a chat room
 * from QonsumerApi.getPreChat. The consultant id travels in the arguments bundle and is read in
 * onViewReady, while newInstance stores the listener straight on the field. On success the room is
 * marked not archived, handed to the listener, and the dialog closes. A failure whose message
 * mentions balance reports insufficient balance and closes the dialog, and any other failure shows
 * a toast and leaves it open.
 */
package com.evtetra.mentoring.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.model.ChatRoom;
import com.evtetra.mentoring.data.remote.QonsumerApi;

import id.zelory.benih.util.BenihScheduler;

public class OpenArchivedMessageDialog extends CustomDialog {

    private static final String KEY_CONSULTANT_ID = "extra_consultant_id";

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    private Listener listener;
    private int consultantId;

    public static OpenArchivedMessageDialog newInstance(Listener listener, int consultantId) {
        OpenArchivedMessageDialog dialog = new OpenArchivedMessageDialog();

        Bundle bundle = new Bundle();
        bundle.putInt(KEY_CONSULTANT_ID, consultantId);

        dialog.setArguments(bundle);
        dialog.listener = listener;

        return dialog;
    }

    @Override
    protected int getResourceLayout() {
        return R.layout.dialog_open_archived;
    }

    @Override
    protected void onViewReady(@Nullable Bundle savedInstanceState) {
        consultantId = getArguments().getInt(KEY_CONSULTANT_ID);
    }

    @OnClick(R.id.tv_open)
    public void openArchived() {
        progressBar.setVisibility(View.VISIBLE);

        // bindToLifecycle ties the request to the dialog's lifecycle, so callbacks that touch
        // progressBar stop once the dialog ends.
        QonsumerApi.getInstance().getPreChat(consultantId)
                .compose(BenihScheduler.<ChatRoom>pluck().applySchedulers(BenihScheduler.Type.IO))
                .compose(bindToLifecycle())
                .subscribe(chatRoom -> {
                    progressBar.setVisibility(View.GONE);
                    chatRoom.setArchived(false);
                    listener.archivedOpened(chatRoom);
                    dismiss();
                }, throwable -> {
                    progressBar.setVisibility(View.GONE);
                    throwable.printStackTrace();

                    // The null check keeps an error without a message from throwing; for example,
                    // "insufficient balance" matches and closes the dialog, while "timeout" falls
                    // through to the toast.
                    if (throwable.getMessage() != null && throwable.getMessage().contains("balance")) {
                        listener.onBalanceNotEnough();
                        dismiss();
                    } else {
                        Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                });

    }

    @OnClick(R.id.tv_cancel)
    public void cancel() {
        dismiss();
    }

    public interface Listener {
        void archivedOpened(ChatRoom chatRoom);
        void onBalanceNotEnough();
    }
}
