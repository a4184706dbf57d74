/*
 * Turns a failure from the reset-password requests into a NetworkError whose localType the
 * fragment uses to pick a message. It defers to the shared BaseErrors mapping first and classifies
 * only errors that mapping left without a localType, reading the exception message as a list of
 * API error codes. The API_ constants are the codes matched; the other constants are the local
 * types produced.
 */
package com.dorbedor.mobile.tas.resetpassword;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.impl.util.network.error.BaseErrors;
import com.dorbedor.mobile.core.impl.util.network.error.ErrorUtils;
import com.dorbedor.mobile.core.impl.util.network.error.NetworkError;

import java.util.List;

import javax.inject.Inject;

public class ResetPasswordErrors extends BaseErrors {

    public static final String API_UNKNOWN_RESET_PASSWORD_EMAIL_ERROR =
            "API_UNKNOWN_RESET_PASSWORD_EMAIL_ERROR";

    public static final String API_UNKNOWN_RESET_PASSWORD_CODE_ERROR =
            "API_UNKNOWN_RESET_PASSWORD_CODE_ERROR";

    public static final String API_UNKNOWN_RESET_PASSWORD_UPDATE_ERROR =
            "API_UNKNOWN_RESET_PASSWORD_UPDATE_ERROR";

    public static final String UNKNOWN_RESET_PASSWORD_EMAIL_ERROR =
            "UNKNOWN_RESET_PASSWORD_EMAIL_ERROR";

    public static final String UNKNOWN_RESET_PASSWORD_CODE_ERROR =
            "UNKNOWN_RESET_PASSWORD_CODE_ERROR";

    public static final String UNKNOWN_RESET_PASSWORD_UPDATE_ERROR =
            "UNKNOWN_RESET_PASSWORD_UPDATE_ERROR";

    public static final String UNKNOWN_RESET_PASSWORD_ERROR =
            "UNKNOWN_RESET_PASSWORD_ERROR";

    @Inject
    public ResetPasswordErrors() {
    }

    @NonNull
    @Override
    public NetworkError getError(@NonNull Throwable error) {
        NetworkError networkError = super.getError(error);

        // A localType set by the base mapping wins, so the reset-specific codes are consulted only
        // for errors the shared code left without a type.
        if (networkError.localType != null) {
            return networkError;
        }

        // Set up front so the result carries a localType on every path; the branches below only
        // refine it.
        networkError.localType = UNKNOWN_RESET_PASSWORD_ERROR;

        String message = error.getMessage();

        if (valid(message)) {

            // apiErrors is stored whatever its length, so the full list stays on the result even
            // when it holds too many codes to classify.
            List<String> apiErrors = ErrorUtils.toList(message);
            networkError.apiErrors = apiErrors;

            // A single API error maps to a specific local error type
            if (apiErrors.size() == 1) {

                // Example: a list of exactly one entry, API_UNKNOWN_RESET_PASSWORD_CODE_ERROR,
                // yields UNKNOWN_RESET_PASSWORD_CODE_ERROR. An unrecognised single code, or a list
                // of two codes, falls back to UNKNOWN_RESET_PASSWORD_ERROR.
                switch (apiErrors.get(0)) {

                    case API_UNKNOWN_RESET_PASSWORD_EMAIL_ERROR:
                        networkError.localType = UNKNOWN_RESET_PASSWORD_EMAIL_ERROR;
                        break;

                    case API_UNKNOWN_RESET_PASSWORD_CODE_ERROR:
                        networkError.localType = UNKNOWN_RESET_PASSWORD_CODE_ERROR;
                        break;

                    case API_UNKNOWN_RESET_PASSWORD_UPDATE_ERROR:
                        networkError.localType = UNKNOWN_RESET_PASSWORD_UPDATE_ERROR;
                        break;

                    default:
                        networkError.localType = UNKNOWN_RESET_PASSWORD_ERROR;
                        break;

                }

            } else {
                networkError.localType = UNKNOWN_RESET_PASSWORD_ERROR;
            }

        } else {
            networkError.localType = UNKNOWN_RESET_PASSWORD_ERROR;
        }

        return networkError;
    }

}
