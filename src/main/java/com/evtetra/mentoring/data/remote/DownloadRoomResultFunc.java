/*
 * Extracts getResult() from a ChatRoomResponse, with the same body as RoomResultFunc and
 * UploadRoomResultFunc; this class has its own stateless singleton.
 */
package com.evtetra.mentoring.data.remote;

import com.evtetra.mentoring.data.remote.response.ChatRoomResponse;

import rx.functions.Func1;

final class DownloadRoomResultFunc implements Func1<ChatRoomResponse, Object> {

    private static final DownloadRoomResultFunc instance = new DownloadRoomResultFunc();

    private DownloadRoomResultFunc() {
    }

    public static DownloadRoomResultFunc getInstance() {
        return instance;
    }

    @Override
    public Object call(final ChatRoomResponse response) {
        return response.getResult();
    }

}
