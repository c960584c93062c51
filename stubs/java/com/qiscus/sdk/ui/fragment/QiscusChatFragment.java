// Stand-in for Qiscus Chat SDK 2.13's QiscusChatFragment: the default chat view (comment list plus
// a message field and send button made in code).
package com.qiscus.sdk.ui.fragment;

/**
 * The default chat room view.
 */
public class QiscusChatFragment extends QiscusBaseChatFragment {
    @Override
    protected int getResourceLayout() {
        return 0;
    }
}
