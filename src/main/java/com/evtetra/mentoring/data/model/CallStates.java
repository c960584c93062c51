package com.evtetra.mentoring.data.model;

/**
 * States a call goes through while it is being set up and torn down.
 */

public enum CallStates {
    /**
     * Most stages come as a triple: the attempt, then its SUCCEEDED or FAILED outcome.
     */
    JOINING,
    JOINING_SUCCEEDED,
    JOINING_FAILED,
    SENDING_OFFER,
    SENDING_OFFER_SUCCEEDED,
    SENDING_OFFER_FAILED,
    SENDING_ICE_CANDIDATE,
    SENDING_ICE_CANDIDATE_SUCCEEDED,
    SENDING_ICE_CANDIDATE_FAILED,
    CALLING,
    CALLING_SUCCEEDED,
    CALLING_FAILED,
    CALLEE_RINGED,
    CALLEE_REJECTED,
    GOT_SDP,
    LEAVING,
    LEAVING_SUCCEEDED,
    LEAVING_FAILED;
}
