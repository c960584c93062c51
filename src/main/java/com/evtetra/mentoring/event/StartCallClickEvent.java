/*
 * Carries one Call, fixed when built and read back through getCall.
 */
package com.evtetra.mentoring.event;

import com.evtetra.mentoring.data.model.Call;

public class StartCallClickEvent {

    private Call call;

    public StartCallClickEvent(Call call) {
        this.call = call;
    }

    public Call getCall() {
        return call;
    }
}
