/*
 * A QonsumerApi.ProgressListener that keeps a total byte count and a target listener, and on each
 * progress report passes the total, the target and the bytes written to
 * QonsumerApi._lambda$null$18.
 */
package com.evtetra.mentoring.data.remote;

final class ForwardingProgressListener implements QonsumerApi.ProgressListener {
    private final long totalBytes;
    private final QonsumerApi.ProgressListener listener;

    private ForwardingProgressListener(long totalBytes, QonsumerApi.ProgressListener listener) {
        this.totalBytes = totalBytes;
        this.listener = listener;
    }

    /**
     * Builds a new listener on every call, so each caller keeps its own total and target.
     */
    public static QonsumerApi.ProgressListener create(long totalBytes, QonsumerApi.ProgressListener listener) {
        return new ForwardingProgressListener(totalBytes, listener);
    }

    @Override
    public void onProgress(long bytesWritten) {
        QonsumerApi._lambda$null$18(totalBytes, listener, bytesWritten);
    }
}
