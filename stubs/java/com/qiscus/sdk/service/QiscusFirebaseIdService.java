// Stand-in for Qiscus Chat SDK 2.13's QiscusFirebaseIdService: the in-process chat service sends
// no pushes, so a new token needs no registering.
package com.qiscus.sdk.service;

import com.google.firebase.iid.FirebaseInstanceIdService;

/**
 * Token refresh handler of the chat SDK.
 */
public class QiscusFirebaseIdService extends FirebaseInstanceIdService {
}
