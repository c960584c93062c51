/*
 * Loads the profile by merging a fresh remote fetch with the cached copy, each wrapped in a
 * timestamp. The remote result is written to the cache as it arrives. Errors from either source
 * become null items, so the merged stream carries on. A filter and map pair then compare each item
 * with lastTimeProfileDisplayed, so the view only moves forward to newer data and is updated only
 * while attached.
 */
package com.evtetra.mentoring.presenter;

import com.evtetra.mentoring.data.local.CacheManager;
import com.evtetra.mentoring.data.model.AccountInfo;
import com.evtetra.mentoring.data.remote.QonsumerApi;
import com.evtetra.mentoring.util.AndroidUtilities;

import id.zelory.benih.presenter.BenihPresenter;
import id.zelory.benih.util.BenihScheduler;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.schedulers.Timestamped;

public class MyProfilePresenter extends BenihPresenter<MyProfilePresenter.View>
{

    /**
     * Milliseconds timestamp of the profile last passed to the view, zero until one is shown. It
     * outlives a single loadProfile call, so a later call skips any item not newer than this.
     */
    private long lastTimeProfileDisplayed = 0;

    public MyProfilePresenter(View view)
    {
        super(view);
    }

    public interface View extends BenihPresenter.View
    {
        void showProfile(AccountInfo accountInfo);
    }

    public void loadProfile()
    {
        view.showLoading();
        // Both the remote profile and the cached one are emitted; only a profile newer than the one shown is displayed
        Observable.merge
                (
                        QonsumerApi.getInstance().getProfile()
                        .subscribeOn(Schedulers.io())
                        .timestamp()
                        .doOnNext(new Action1<Timestamped<AccountInfo>>()
                        {
                            @Override
                            public void call(Timestamped<AccountInfo> accountInfoTimestamped)
                            {
                                // Runs only for successful responses because it sits before
                                // onErrorReturn, and it hands the cache the whole timestamped
                                // wrapper rather than just the profile.
                                CacheManager.getInstance().saveProfile(accountInfoTimestamped);
                            }
                        })
                        .onErrorReturn(new Func1<Throwable, Timestamped<AccountInfo>>()
                        {
                            @Override
                            public Timestamped<AccountInfo> call(Throwable throwable)
                            {
                                throwable.printStackTrace();
                                // This handler runs on the IO thread the request was subscribed
                                // on, so the error and dismissLoading are posted to the UI thread
                                // instead of touching the view directly.
                                AndroidUtilities.runOnUIThread(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        if (view != null)
                                        {
                                            view.showError(throwable.getMessage());
                                            view.dismissLoading();
                                        }
                                    }
                                });
                                // Returning null emits one null item and completes this source, so
                                // the merge continues and the cached profile can still be shown;
                                // the filter below drops the null.
                                return null;
                            }
                        })
                        , CacheManager.getInstance().getCachedProfile()
                                .subscribeOn(Schedulers.io())
                                .onErrorReturn(new Func1<Throwable, Timestamped<AccountInfo>>()
                                {
                                    @Override
                                    public Timestamped<AccountInfo> call(Throwable throwable)
                                    {
                                        throwable.printStackTrace();
                                        // A failing cache read is logged and likewise replaced by
                                        // a null item, without telling the view.
                                        return null;
                                    }
                                })
                )
                .compose(BenihScheduler.<Timestamped<AccountInfo>>pluck().applySchedulers(BenihScheduler.Type.IO))
                .compose(this.<Timestamped<AccountInfo>>bindToLifecycle())
                .filter(new Func1<Timestamped<AccountInfo>, Boolean>()
                {
                    @Override
                    public Boolean call(Timestamped<AccountInfo> accountInfoTimestamped)
                    {
                        // Example: the cache item stamped 1000 arrives first and is shown, setting
                        // the mark to 1000; the remote item stamped 2000 then passes. If the
                        // remote item arrives first, the cache item is dropped, as is any equal
                        // timestamp.
                        return accountInfoTimestamped != null
                                && accountInfoTimestamped.getValue() != null
                                && accountInfoTimestamped.getTimestampMillis() > lastTimeProfileDisplayed;
                    }
                })
                .map(new Func1<Timestamped<AccountInfo>, AccountInfo>()
                {
                    @Override
                    public AccountInfo call(Timestamped<AccountInfo> accountInfoTimestamped)
                    {
                        // Recording the timestamp before the view is updated is what makes the
                        // filter reject older items that arrive later.
                        lastTimeProfileDisplayed = accountInfoTimestamped.getTimestampMillis();
                        return accountInfoTimestamped.getValue();
                    }
                })
                .subscribe(new Action1<AccountInfo>()
                {
                    @Override
                    public void call(AccountInfo accountInfo)
                    {
                        if (view != null)
                        {
                            view.showProfile(accountInfo);
                            view.dismissLoading();
                        }
                    }
                }, new Action1<Throwable>()
                {
                    // Reached only for errors raised after the merge, since each source turns its
                    // own errors into null items.
                    @Override
                    public void call(Throwable throwable)
                    {
                        throwable.printStackTrace();
                        if (view != null)
                        {
                            view.showError(throwable.getMessage());
                            view.dismissLoading();
                        }
                    }
                });
    }
}
