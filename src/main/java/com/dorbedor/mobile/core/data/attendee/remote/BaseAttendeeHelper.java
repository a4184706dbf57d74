/*
 * Maps gender strings between the app's MALE and FEMALE and the API's male and female, and returns
 * UNKNOWN_GENDER for anything else in either direction.
 */
package com.dorbedor.mobile.core.data.attendee.remote;

import android.support.annotation.NonNull;

public class BaseAttendeeHelper implements AttendeeHelper {
    @Override
    public String getApiGender(@NonNull String localGender) {
        // A String switch is case-sensitive, so "Male" gives UNKNOWN_GENDER, and a null argument
        // throws NullPointerException.
        switch (localGender) {
            case LOCAL_GENDER_MALE:
                return API_GENDER_MALE;
            case LOCAL_GENDER_FEMALE:
                return API_GENDER_FEMALE;
            default:
                return UNKNOWN_GENDER;
        }
    }

    @Override
    public String getLocalGender(@NonNull String apiGender) {
        switch (apiGender) {
            case API_GENDER_MALE:
                return LOCAL_GENDER_MALE;
            case API_GENDER_FEMALE:
                return LOCAL_GENDER_FEMALE;
            default:
                return UNKNOWN_GENDER;
        }
    }
}
