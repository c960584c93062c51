/*
 * Extracts getResult() from a ChatRoomResponse, with the same body as RoomResultFunc and
 * DownloadRoomResultFunc, through its own stateless singleton.
 */
package com.evtetra.mentoring.data.remote;

import com.evtetra.mentoring.data.remote.response.ChatRoomResponse;

import rx.functions.Func1;

final class UploadRoomResultFunc implements Func1<ChatRoomResponse, Object> {

    private static final UploadRoomResultFunc instance = new UploadRoomResultFunc();

    private UploadRoomResultFunc() {
    }

    public static UploadRoomResultFunc getInstance() {
        return instance;
    }

    @Override
    public Object call(final ChatRoomResponse response) {
        return response.getResult();
    }

}
