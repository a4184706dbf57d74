/*
 * Declares the conversion between the gender strings the app stores and those the API uses, with
 * UNKNOWN_GENDER as the shared fallback for unmatched values.
 */
package com.dorbedor.mobile.core.data.attendee.remote;

import android.support.annotation.NonNull;

public interface AttendeeHelper {
    String UNKNOWN_GENDER = "UNKNOWN_GENDER";

    String LOCAL_GENDER_MALE = "MALE";
    String LOCAL_GENDER_FEMALE = "FEMALE";

    String API_GENDER_MALE = "male";
    String API_GENDER_FEMALE = "female";

    String getApiGender(@NonNull String localGender);

    String getLocalGender(@NonNull String apiGender);
}
