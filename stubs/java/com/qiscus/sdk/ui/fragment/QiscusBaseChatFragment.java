// Stand-in for Qiscus Chat SDK 2.13's QiscusBaseChatFragment. Its view is built in code: a list
// of the room's comments (from the in-process QiscusApi) above the subclass's layout, if any. The
// message field and send button are the layout's views with the ids "field_message" and
// "button_send" (looked up by name), else a field and button made here. The room comes from the
// "chat_room_data" argument.
package com.qiscus.sdk.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.qiscus.sdk.data.model.QiscusChatRoom;
import com.qiscus.sdk.data.model.QiscusComment;
import com.qiscus.sdk.data.remote.QiscusApi;
import com.trello.rxlifecycle.components.support.RxFragment;

/**
 * Base of a chat room view: lists the comments and sends typed ones.
 */
public abstract class QiscusBaseChatFragment extends RxFragment {
    protected static final String CHAT_ROOM_DATA = "chat_room_data";
    protected QiscusChatRoom qiscusChatRoom;
    protected ListView messageListView;
    protected EditText messageEditText;
    protected View sendButton;
    private ArrayAdapter<String> adapter;

    /**
     * The layout shown under the comment list, or 0 for none.
     */
    protected abstract int getResourceLayout();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        messageListView = new ListView(inflater.getContext());
        root.addView(messageListView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        if (getResourceLayout() != 0) {
            root.addView(inflater.inflate(getResourceLayout(), root, false),
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        onLoadView(root);
        return root;
    }

    protected void onLoadView(View view) {
        messageEditText = find(view, "field_message");
        sendButton = find(view, "button_send");
        if (messageEditText == null || sendButton == null) {
            Context context = view.getContext();
            LinearLayout box = new LinearLayout(context);
            messageEditText = new EditText(context);
            box.addView(messageEditText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            Button send = new Button(context);
            send.setText(android.R.string.ok);
            box.addView(send);
            sendButton = send;
            ((ViewGroup) view).addView(box);
        }
        sendButton.setOnClickListener(v -> sendMessage(messageEditText.getText().toString()));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onCreateChatComponents(savedInstanceState);
    }

    protected void onCreateChatComponents(Bundle savedInstanceState) {
        qiscusChatRoom = getArguments().getParcelable(CHAT_ROOM_DATA);
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        messageListView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        QiscusApi.getInstance().getComments(qiscusChatRoom.getId()).subscribe(comments -> {
            adapter.clear();
            for (QiscusComment comment : comments) {
                adapter.add(comment.getSender() + ": " + comment.getMessage());
            }
        }, Throwable::printStackTrace);
    }

    /**
     * Posts a non-blank message to the room and adds it to the list.
     */
    protected void sendMessage(String message) {
        if (message.trim().isEmpty()) {
            return;
        }
        QiscusApi.getInstance().postComment(QiscusComment.generateMessage(message.trim(), qiscusChatRoom.getId()))
                .subscribe(comment -> {
                    adapter.add(comment.getSender() + ": " + comment.getMessage());
                    messageEditText.setText("");
                }, Throwable::printStackTrace);
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(View view, String name) {
        int id = view.getResources().getIdentifier(name, "id", view.getContext().getPackageName());
        return id == 0 ? null : (T) view.findViewById(id);
    }
}
