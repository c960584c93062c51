package id.com.braretec.chatlist.ui.util;

import rx.Subscription;

/**
 * RxJava helpers.
 */
public class RxUtil {

    /**
     * Unsubscribes a subscription that may be null or already done.
     */
    public static void unsubscribe(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
