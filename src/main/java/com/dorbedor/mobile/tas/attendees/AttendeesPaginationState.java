/*
 * Mutable flag marking whether a next-page load is running; starts IDLE.
 */
package com.dorbedor.mobile.tas.attendees;

public class AttendeesPaginationState {
    public AttendeesPaginationState.State state = State.IDLE;

    enum State {
        LOADING,
        IDLE,
    }
}
