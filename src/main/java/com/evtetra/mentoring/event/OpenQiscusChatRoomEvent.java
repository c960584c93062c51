/*
 * Wraps one Consultant, set by the constructor and read back unchanged through getConsultant, with
 * no way to replace it.
 */
package com.evtetra.mentoring.event;

import com.evtetra.mentoring.data.model.Consultant;

public class OpenQiscusChatRoomEvent {

    private Consultant consultant;

    public OpenQiscusChatRoomEvent(Consultant consultant) {
        this.consultant = consultant;
    }

    public Consultant getConsultant() {
        return consultant;
    }
}
