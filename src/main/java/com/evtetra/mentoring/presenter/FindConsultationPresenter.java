/*
 * Loads consultants from the remote API one page at a time and hands each page to a view. Both
 * search methods turn the chosen specialties into ids, call the same API endpoint and merge every
 * received page into the shared consultants field before the subscriber runs: page 1 replaces it,
 * and later pages overwrite matching entries or append new ones. findConsultant gives the view
 * only the available consultants of the page just received, while findConsultantFilter passes that
 * whole page. Page 1 shows the full loading indicator and later pages show the load-more one.
 */
package com.evtetra.mentoring.presenter;

import com.evtetra.mentoring.data.model.Consultant;
import com.evtetra.mentoring.data.model.ConsultantOrder;
import com.evtetra.mentoring.data.model.Specialty;
import com.evtetra.mentoring.data.remote.QonsumerApi;

import id.zelory.benih.presenter.BenihPresenter;
import id.zelory.benih.util.BenihScheduler;

import java.util.ArrayList;
import java.util.List;

public class FindConsultationPresenter extends BenihPresenter<FindConsultationPresenter.View> {
    /**
     * Merged result across pages; on page 1 it becomes the received list object itself rather than
     * a copy, and later pages set and add into that same list.
     */
    private List<Consultant> consultants;
    List<Consultant> consultantList = new ArrayList<>();

    public FindConsultationPresenter(View view) {
        super(view);
    }

    /**
     * Page 1 means a new search; any other number is treated as a further page of the current
     * search. For example, page 2 returning a known consultant A and a new consultant C replaces A
     * at its index and appends C.
     */
    public void findConsultant(boolean justAvailable, ConsultantOrder order, String search, List<Specialty> specialties, int page) {
        if (page == 1) {
            view.showLoading();
        } else {
            view.showLoadMoreLoading();
        }

        // An empty specialties list sends an empty id list with the request.
        List<Integer> specialtiesIds = new ArrayList<>();
        for (Specialty specialty : specialties) {
            specialtiesIds.add(specialty.getId());
        }
        QonsumerApi.getInstance().findConsultant(justAvailable, order, search, specialtiesIds, page)
                .compose(BenihScheduler.<List<Consultant>>pluck()
                        .applySchedulers(BenihScheduler.Type.IO))
                .compose(this.<List<Consultant>>bindToLifecycle())
                .doOnNext(consultants -> {
                    // First page replaces the list, later pages update known consultants or append new ones
                    if (page == 1) {
                        this.consultants = consultants;
                    } else {
                        for (Consultant consultant : consultants) {
                            // Matching relies on Consultant's equals, so a consultant counts as
                            // known only if equals says so.
                            int index = this.consultants.indexOf(consultant);
                            if (index >= 0)
                                this.consultants.set(index, consultant);
                            else
                                this.consultants.add(consultant);
                        }
                    }
                })
                .subscribe(consultants -> {
                    // Filters on isAvailable regardless of the justAvailable flag sent with the
                    // request, and only over the page just received, not the merged list.
                    List<Consultant> consultantListLocal = new ArrayList<>();
                    for (Consultant consultant : consultants) {
                        if (consultant.isAvailable()) {
                            consultantListLocal.add(consultant);
                        }
                    }
                    // The check is on the received page, not the filtered one: a page of three
                    // unavailable consultants still calls showConsultant with an empty list, while
                    // an empty page skips the call.
                    if (consultants.size() != 0 && view != null) {
                        view.showConsultant(consultantListLocal);
                    }
                    if (view != null)
                        view.dismissLoading();
                }, throwable -> {
                    // Failures are printed, then their message is shown and loading is dismissed
                    // when a view is attached.
                    throwable.printStackTrace();
                    if (view != null) {
                        view.showError(throwable.getMessage());
                        view.dismissLoading();
                    }
                });
    }

    /**
     * Same request and merge as findConsultant; only the hand-off to the view differs.
     */
    public void findConsultantFilter(boolean justAvailable, ConsultantOrder order, String search, List<Specialty> specialties, int page) {
        if (page == 1) {
            view.showLoading();
        } else {
            view.showLoadMoreLoading();
        }
        List<Integer> specialtiesIds = new ArrayList<>();
        for (Specialty specialty : specialties) {
            specialtiesIds.add(specialty.getId());
        }
        QonsumerApi.getInstance().findConsultant(justAvailable, order, search, specialtiesIds, page)
                .compose(BenihScheduler.<List<Consultant>>pluck()
                        .applySchedulers(BenihScheduler.Type.IO))
                .compose(this.<List<Consultant>>bindToLifecycle())
                .doOnNext(consultants -> {
                    if (page == 1) {
                        this.consultants = consultants;
                    } else {
                        for (Consultant consultant : consultants) {
                            int index = this.consultants.indexOf(consultant);
                            if (index >= 0)
                                this.consultants.set(index, consultant);
                            else
                                this.consultants.add(consultant);
                        }
                    }
                })
                .subscribe(consultants -> {
                    // Passes the received page unfiltered, including an empty page, so the view
                    // decides how to show it.
                    if (view != null) {
                        view.showConsultantFilter(consultants);
                        view.dismissLoading();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    if (view != null) {
                        view.showError(throwable.getMessage());
                        view.dismissLoading();
                    }
                });
    }

    public interface View extends BenihPresenter.View {
        void showLoadMoreLoading();

        void showConsultant(List<Consultant> consultantList);

        void showConsultantFilter(List<Consultant> consultantList);
    }
}
