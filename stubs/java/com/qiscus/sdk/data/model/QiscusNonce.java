// Stand-in for Qiscus Chat SDK 2.13's QiscusNonce: a nonce for signing in with an identity token.
package com.qiscus.sdk.data.model;

import java.util.Date;

/**
 * A one-time value and when it expires.
 */
public class QiscusNonce {
    private final Date expiredAt;
    private final String nonce;

    public QiscusNonce(Date expiredAt, String nonce) {
        this.expiredAt = expiredAt;
        this.nonce = nonce;
    }

    public Date getExpiredAt() {
        return expiredAt;
    }

    public String getNonce() {
        return nonce;
    }
}
