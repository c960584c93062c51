/*
 * Ways a call can come to an end.
 */
package com.evtetra.mentoring.data.model;

public enum CallDisconnectReason {
    CANCELED, REJECTED, HUNG_UP, NOT_ENOUGH_BALANCE, NETWORK_ERROR, TIMED_OUT
}
