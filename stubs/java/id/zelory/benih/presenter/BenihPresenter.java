// Stand-in for Benih's BenihPresenter (id.zelory.benih): base presenter with a detachable view.
package id.zelory.benih.presenter;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Holds the view until detachView(). Streams composed with bindToLifecycle() end when the view
 * is detached.
 */
public abstract class BenihPresenter<V extends BenihPresenter.View> {
    protected V view;
    private final PublishSubject<Object> detached = PublishSubject.create();

    public BenihPresenter(V view) {
        this.view = view;
    }

    public <T> Observable.Transformer<T, T> bindToLifecycle() {
        return observable -> observable.takeUntil(detached);
    }

    public void detachView() {
        view = null;
        detached.onNext(null);
    }

    public interface View {
        void showLoading();

        void dismissLoading();

        void showError(String errorMessage);
    }
}
