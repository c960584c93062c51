/*
 * Binds a Location to an RxJava step and passes it, with the incoming AccountInfo, to
 * QonsumerApi.onUpdateProfileLocation, returning that handler's result.
 */
package com.evtetra.mentoring.data.remote;

import com.evtetra.mentoring.data.model.AccountInfo;
import com.evtetra.mentoring.data.model.Location;

import rx.functions.Func1;

final class UpdateProfileLocationFunc implements Func1<AccountInfo, Object> {

    private final Location location;

    private UpdateProfileLocationFunc(final Location location) {
        this.location = location;
    }

    /**
     * Builds a new object on every call because each one holds its own Location, unlike the shared
     * singletons nearby.
     */
    public static UpdateProfileLocationFunc getInstance(final Location location) {
        return new UpdateProfileLocationFunc(location);
    }

    @Override
    public Object call(final AccountInfo info) {
        return QonsumerApi.onUpdateProfileLocation(location, info);
    }

}
