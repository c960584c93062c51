/*
 * Asks the data manager to connect to a webinar room and, when that succeeds, tells the attached
 * view to open the room. The call runs on the IO scheduler and delivers its result on the Android
 * main thread. A view has to be attached with attachView before connectWebBinar is called.
 */
package com.bi.cozer.upn.ui.event;

import id.com.braretec.chatlist.ui.base.BasePresenter;
import id.com.braretec.chatlist.ui.model.DataManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EvePresenter extends BasePresenter<EventMvpView> {

    private final DataManager dataManager;

    public EvePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void connectWebBinar(String roomid) {
        dataManager.connectWebinar(roomid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rooms -> {
                    // The value that comes back is ignored; the view receives the room id that was
                    // passed in.
                    getMvpView().successConnected(roomid);
                }, throwable -> {
                    // Errors are printed only while a view is attached.
                    if (isViewAttached()) {
                        throwable.printStackTrace();
                    }
                });
    }
}
