/*
 * Extracts getResult() from a ChatRoomResponse so the chain continues with the result; the same
 * body appears in DownloadRoomResultFunc and UploadRoomResultFunc.
 */
package com.evtetra.mentoring.data.remote;

import com.evtetra.mentoring.data.remote.response.ChatRoomResponse;

import rx.functions.Func1;

final class RoomResultFunc implements Func1<ChatRoomResponse, Object> {

    private static final RoomResultFunc instance = new RoomResultFunc();

    private RoomResultFunc() {
    }

    public static RoomResultFunc getInstance() {
        return instance;
    }

    @Override
    public Object call(final ChatRoomResponse response) {
        return response.getResult();
    }

}
