/*
 * Loads consultation call logs for a view by racing a network fetch against a locally cached copy,
 * and forwards a call rating to the server. Both sources emit timestamped lists into one merged
 * stream. A filter keyed on the time of the last display keeps stale lists from overwriting
 * fresher ones. The network result is tagged with the requested type and written to the cache
 * before it merges. A successful rating closes its dialog and reloads the CURRENT logs.
 */
package com.evtetra.mentoring.presenter;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.evtetra.mentoring.data.local.CacheManager;
import com.evtetra.mentoring.data.model.CallLog;
import com.evtetra.mentoring.data.remote.QonsumerApi;
import com.evtetra.mentoring.util.AndroidUtilities;

import id.zelory.benih.presenter.BenihPresenter;
import id.zelory.benih.util.BenihScheduler;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.schedulers.Timestamped;

public class CallLogPresenter extends BenihPresenter<CallLogPresenter.View> {

    public interface View extends BenihPresenter.View {

        void showCallLog(List<CallLog> callLog);

        void showStatus(String status);
    }

    /**
     * Wall-clock millis of the last list handed to the view. Because it starts at 0, the first
     * non-null list always passes the filter in getMergedCallLogData.
     */
    private long lastTimeCallLogsDisplayed = 0;

    public CallLogPresenter(View view) {
        super(view);
    }


    /**
     * Merges API and cache lists and emits each one that is newer than the last display. Either
     * branch may emit first.
     */
    private Observable<List<CallLog>> getMergedCallLogData(CallLog.Type type) {
        // Only MISSED and PENDING map to a query value. Any other type, such as CURRENT, is sent
        // as an empty string.
        String typeAPI = "";

        if(type==CallLog.Type.MISSED) typeAPI = "missed";
        else if(type==CallLog.Type.PENDING) typeAPI = "pending";

        Log.d("df","getMergedCallLogData: "+typeAPI);
        Observable<Timestamped<List<CallLog>>> observableFromApi = QonsumerApi.getInstance()
                .getConsultationLog(typeAPI)
                .subscribeOn(Schedulers.io())
                .doOnNext(list -> {
                    // Each item is tagged with the requested type before timestamping, so the
                    // cached copy keeps it.
                    for(CallLog cl : list) cl.setType(type);
                })
                .timestamp()
                .doOnNext(timestamped -> CacheManager.getInstance().saveCallLogs(timestamped,type))
                .onErrorReturn(throwable -> {
                    throwable.printStackTrace();
                    AndroidUtilities.runOnUIThread(() -> {
                        if (view != null) {
                            view.showError(throwable.getMessage());
                            view.dismissLoading();
                        }
                    });
                    // A null value stands in for the failure, so merge keeps running and the cache
                    // branch can still deliver. The filter below then drops the null.
                    return null;
                });

        Observable<Timestamped<List<CallLog>>> observableFromCache = CacheManager.getInstance()
                .getCachedCallLogs(type)
                .subscribeOn(Schedulers.io())
                .onErrorReturn(throwable -> {
                    throwable.printStackTrace();
                    // A cache failure becomes null too, leaving the network branch unaffected.
                    return null;
                });

        // Only emit results newer than the ones already shown
        return Observable.merge(observableFromApi, observableFromCache)
                .compose(BenihScheduler.<Timestamped<List<CallLog>>>pluck().applySchedulers(BenihScheduler.Type.IO))
                .filter(callLogList -> {
                    // An example: after a display at time 1000, a list stamped 900 is dropped and
                    // one stamped 1200 is shown.
                    return callLogList != null && callLogList.getValue() != null
                            && callLogList.getTimestampMillis() > lastTimeCallLogsDisplayed;
                })
                .map(Timestamped::getValue);
    }

    public void loadConsultationLog(CallLog.Type type) {
        // Loading is shown once but dismissed on every emitted list, which can happen twice if
        // both sources pass the filter.
        view.showLoading();
        getMergedCallLogData(type)
                .compose(bindToLifecycle())
                .subscribe(list -> {
                    // Records the current time at display, not the list's own timestamp. Any later
                    // list must be stamped after this moment to replace it.
                    lastTimeCallLogsDisplayed = System.currentTimeMillis();
                    if (view != null) {
                        view.showCallLog(list);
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


    /**
     * Posts the rating for the given room.
     */
    public String sendRating(final FragmentActivity activity, final Dialog dialog, String roomId, int rating, String text) {

        String finalStatus = null;
        QonsumerApi.getInstance()
                .sendRating(roomId ,rating,text)

                .observeOn(Schedulers.io())
                .subscribe(s -> {
                    // Only an exact "success" reply closes the dialog and refreshes. Any other
                    // reply leaves both untouched.
                    if(s.equals("success")) {
                        // Results are observed on an IO thread, so dialog and view work is posted
                        // to the UI thread.
                        AndroidUtilities.runOnUIThread(() -> {
                            dialog.dismiss();
                            if (view != null) {
                                loadConsultationLog(CallLog.Type.CURRENT);
                            }
                        });
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    AndroidUtilities.runOnUIThread(() -> {
                        if (view != null) {
                            view.showError(throwable.getMessage());
                        }
                    });
                });
        return finalStatus;
    }
}
