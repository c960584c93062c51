/*
 * Carries one CallLog, set once in the constructor and exposed read-only through its getter.
 */
package com.evtetra.mentoring.event;

import com.evtetra.mentoring.data.model.CallLog;

public class OpenConsultationChatEvent {

    private CallLog callLog;

    public OpenConsultationChatEvent(CallLog callLog) {
        this.callLog = callLog;
    }

    public CallLog getCallLog() {
        return callLog;
    }
}
