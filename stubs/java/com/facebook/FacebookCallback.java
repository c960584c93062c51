// Stand-in for Facebook SDK 4's FacebookCallback.
package com.facebook;

/**
 * Receives the outcome of an SDK operation.
 */
public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
