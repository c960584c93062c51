/*
 * Fetches one page of city locations matching a keyword and hands that page to the view. A
 * different loading indicator is shown depending on whether it is the first page or a later one.
 * Both the success and failure paths dismiss loading, and the request is bound to the view's
 * lifecycle.
 */
package com.evtetra.mentoring.presenter;

import com.evtetra.mentoring.data.model.Location;
import com.evtetra.mentoring.data.remote.QonsumerApi;

import id.zelory.benih.presenter.BenihPresenter;
import id.zelory.benih.util.BenihScheduler;

import java.util.List;

public class ChooseCityPresenter extends BenihPresenter<ChooseCityPresenter.View> {

    public interface View extends BenihPresenter.View {
        void showLocations(List<Location> locations);

        void showLoadMoreLoading();
    }

    public ChooseCityPresenter(View view) {
        super(view);
    }

    public void loadLocations(String keyword, int page) {
        // Page 1 counts as a fresh search and gets the full loading indicator. Any other page, for
        // example 3, gets the load-more indicator instead.
        if (page == 1) {
            view.showLoading();
        } else {
            view.showLoadMoreLoading();
        }

        // The keyword and page are passed through to the request unchanged.
        QonsumerApi.getInstance()
                .getCities(keyword, page)
                .compose(BenihScheduler.<List<Location>>pluck().applySchedulers(BenihScheduler.Type.IO))
                .compose(bindToLifecycle())
                .subscribe(locations -> {
                    if (view != null) {
                        // Only this page's locations arrive here. Whether they are appended or
                        // replace earlier results is up to the view.
                        view.showLocations(locations);
                        view.dismissLoading();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    if (view != null) {
                        view.showError(throwable.getMessage());
                        // Dismissing loading on failure keeps the indicator from staying up after
                        // a failed page.
                        view.dismissLoading();
                    }
                });
    }
}
