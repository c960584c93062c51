/*
 * Defers a file download until an RxJava Observable is subscribed. The factory captures the api,
 * url, target path, request code and progress listener, and each subscription calls
 * QonsumerApi.downloadFile with them plus the subscriber. Delivering the File, errors and
 * completion is left to downloadFile, which gets the subscriber directly.
 */
package com.evtetra.mentoring.data.remote;

import java.io.File;

import rx.Observable;
import rx.Subscriber;

final class DownloadFileOnSubscribe implements Observable.OnSubscribe<File> {

    private final QonsumerApi api;
    private final String url;
    private final String path;
    private final int requestCode;
    private final QonsumerApi.ProgressListener listener;

    private DownloadFileOnSubscribe(final QonsumerApi api, final String url, final String path, final int requestCode
            , final QonsumerApi.ProgressListener listener) {
        this.api = api;
        this.url = url;
        this.path = path;
        this.requestCode = requestCode;
        this.listener = listener;
    }

    /**
     * Returns a new object on every call because each download has its own arguments, unlike the
     * singleton functions in this package.
     */
    public static DownloadFileOnSubscribe getInstance(final QonsumerApi api, final String url, final String path,
                                                      final int requestCode, final QonsumerApi.ProgressListener
                                                              listener) {
        return new DownloadFileOnSubscribe(api, url, path, requestCode, listener);
    }

    /**
     * Runs once per subscription, so subscribing twice starts two downloads to the same path.
     */
    @Override
    public void call(final Subscriber<? super File> subscriber) {
        api.downloadFile(url, path, requestCode, listener, subscriber);
    }

}
