// Stand-in for Benih's BenihWorker (id.zelory.benih): runs a task off the main thread.
package id.zelory.benih.util;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * doInNewThread runs the task on a new thread and emits once (null) on the main thread when it
 * is done, or the error it threw.
 */
public enum BenihWorker {
    INSTANCE;

    public static BenihWorker pluck() {
        return INSTANCE;
    }

    public Observable<Object> doInNewThread(Runnable task) {
        return Observable.fromCallable(() -> {
            task.run();
            return null;
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }
}
