// Stand-in for Qiscus Chat SDK 2.13's QiscusBaseChatActivity. Its view is built in code: the
// subclass's layout (getResourceLayout(), e.g. a header) on top of a container that holds the
// chat fragment from onCreateChatFragment(). The room comes from the "chat_room_data" extra.
package com.qiscus.sdk.ui;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.qiscus.sdk.data.model.QiscusChatRoom;
import com.qiscus.sdk.ui.fragment.QiscusBaseChatFragment;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.Date;

/**
 * Base of a chat room screen.
 */
public abstract class QiscusBaseChatActivity extends RxAppCompatActivity {
    protected static final String CHAT_ROOM_DATA = "chat_room_data";
    private static final int CONTAINER_ID = 0x00c4a7;
    protected QiscusChatRoom qiscusChatRoom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        qiscusChatRoom = getIntent().getParcelableExtra(CHAT_ROOM_DATA);
        if (qiscusChatRoom == null && savedInstanceState != null) {
            qiscusChatRoom = savedInstanceState.getParcelable(CHAT_ROOM_DATA);
        }
        if (qiscusChatRoom == null) {
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(getLayoutInflater().inflate(getResourceLayout(), root, false),
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        FrameLayout container = new FrameLayout(this);
        container.setId(CONTAINER_ID);
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        onLoadView();
        onViewReady(savedInstanceState);
    }

    protected abstract int getResourceLayout();

    protected abstract void onLoadView();

    protected abstract QiscusBaseChatFragment onCreateChatFragment();

    protected void onViewReady(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(CONTAINER_ID, onCreateChatFragment(), QiscusBaseChatFragment.class.getName())
                    .commit();
        }
    }

    /**
     * Presence of the other user; the in-process service reports none.
     */
    public void onUserStatusChanged(String user, boolean online, Date lastActive) {
    }

    public void onUserTyping(String user, boolean typing) {
    }

    /**
     * Loading and error reports of the screen's presenter; an error is shown as a toast.
     */
    public void showLoading() {
    }

    public void dismissLoading() {
    }

    public void showError(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(CHAT_ROOM_DATA, qiscusChatRoom);
    }
}
