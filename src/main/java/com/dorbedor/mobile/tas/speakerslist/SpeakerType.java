/*
 * Lists the three speaker roles that a speakers list can be built for.
 */
package com.dorbedor.mobile.tas.speakerslist;

public enum SpeakerType {
    KEYNOTE, PANELIST, MODERATOR;
}
