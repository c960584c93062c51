/*
 * Immutable pairing of a room id with one of four call states, both fixed when constructed.
 */
package com.evtetra.mentoring.event;

public class CallEvent {

    /**
     * States follow a call from START to CANCELED, REJECTED or END.
     */
    public enum Event {START,CANCELED,REJECTED,END}

    private String roomId;

    private Event event;

    public CallEvent(String roomId, Event event) {
        this.roomId = roomId;
        this.event = event;
    }

    public String getRoomId() {
        return roomId;
    }

    public Event getEvent() {
        return event;
    }
}
