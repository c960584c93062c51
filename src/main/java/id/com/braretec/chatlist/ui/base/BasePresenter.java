/*
 * Keeps one view reference from attachView until detachView; after detachView getMvpView returns
 * null, and checkViewAttached throws IllegalStateException while no view is attached.
 */
package id.com.braretec.chatlist.ui.base;

/**
 * Presenter that holds its view between attachView and detachView.
 */
public class BasePresenter<T extends MvpView> {

    private T mvpView;

    public void attachView(T mvpView) {
        this.mvpView = mvpView;
    }

    public void detachView() {
        mvpView = null;
    }

    public boolean isViewAttached() {
        return mvpView != null;
    }

    public T getMvpView() {
        return mvpView;
    }

    public void checkViewAttached() {
        if (!isViewAttached()) {
            throw new IllegalStateException("Call attachView(MvpView) before asking the presenter for data");
        }
    }
}
