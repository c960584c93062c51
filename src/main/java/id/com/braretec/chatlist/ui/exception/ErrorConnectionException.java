/*
 * Checked IOException whose no-argument form uses a fixed no-connection message;
 * FriendListActivity matches that exact text.
 */
package id.com.braretec.chatlist.ui.exception;

import java.io.IOException;

public class ErrorConnectionException extends IOException {

    public ErrorConnectionException() {
        super("No Connection, Please check your connection");
    }

    public ErrorConnectionException(String message) {
        super(message);
    }
}
