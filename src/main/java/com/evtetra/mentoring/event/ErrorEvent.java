package com.evtetra.mentoring.event;

/**
 * An error message for the screen that shows errors.
 */
public class ErrorEvent {
    private final String errorMessage;

    public ErrorEvent(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
