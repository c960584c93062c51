/*
 * View contract adding one callback that reports a successful connection with a message.
 */
package com.bi.cozer.upn.ui.event;

import id.com.braretec.chatlist.ui.base.MvpView;

interface EventMvpView extends MvpView {

  void successConnected(String message);
}
