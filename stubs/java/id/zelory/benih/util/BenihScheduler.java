// Stand-in for Benih's BenihScheduler (id.zelory.benih): thread switching for Observables.
package id.zelory.benih.util;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * applySchedulers runs the work on the chosen background scheduler and delivers on the main
 * thread.
 */
public enum BenihScheduler {
    INSTANCE;

    public static BenihScheduler pluck() {
        return INSTANCE;
    }

    public <T> Observable.Transformer<T, T> applySchedulers(Type type) {
        Scheduler scheduler = type == Type.IO ? Schedulers.io() : Schedulers.newThread();
        return observable -> observable.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
    }

    public enum Type {
        IO, NEW_THREAD
    }
}
