/*
 * Unchecked exception that carries only a caller-supplied message and adds no fields.
 */
package id.com.braretec.chatlist.ui.exception;

public class AuthenticationException extends RuntimeException {

    public AuthenticationException(String message) {
        super(message);
    }

}
