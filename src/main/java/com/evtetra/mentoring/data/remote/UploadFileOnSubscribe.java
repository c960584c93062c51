/*
 * Defers a file upload until an RxJava Observable is subscribed. The factory captures the api, the
 * File and a progress listener, and each subscription calls QonsumerApi.uploadFile with them plus
 * the subscriber, which uploadFile is left to signal.
 */
package com.evtetra.mentoring.data.remote;

import java.io.File;

import rx.Observable;
import rx.Subscriber;

final class UploadFileOnSubscribe implements Observable.OnSubscribe<File> {

    private final QonsumerApi api;
    private final File file;
    private final QonsumerApi.ProgressListener listener;

    private UploadFileOnSubscribe(final QonsumerApi api, final File file,
                                  final QonsumerApi.ProgressListener listener) {
        this.api = api;
        this.file = file;
        this.listener = listener;
    }

    /**
     * Returns a new object per call because each holds its own File and listener.
     */
    public static UploadFileOnSubscribe getInstance(final QonsumerApi api, final File file,
                                                    final QonsumerApi.ProgressListener listener) {
        return new UploadFileOnSubscribe(api, file, listener);
    }

    @Override
    public void call(final Subscriber<? super File> subscriber) {
        // Runs on every subscription, so two subscribers trigger two uploads.
        api.uploadFile(file, listener, subscriber);
    }

}
