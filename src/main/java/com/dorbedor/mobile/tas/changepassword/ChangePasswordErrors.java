/*
 * Turns a failure of the change-password request into a NetworkError whose localType the fragment
 * can switch on. It keeps the base classification when BaseErrors sets one, and otherwise reads
 * the throwable's message as a list of API errors.
 */
package com.dorbedor.mobile.tas.changepassword;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.impl.util.network.error.BaseErrors;
import com.dorbedor.mobile.core.impl.util.network.error.ErrorUtils;
import com.dorbedor.mobile.core.impl.util.network.error.NetworkError;

import java.util.List;

import javax.inject.Inject;

public final class ChangePasswordErrors extends BaseErrors {

    public static final String UNKNOWN_CHANGE_PASSWORD_ERROR = "UNKNOWN_CHANGE_PASSWORD_ERROR";
    public static final String INVALID_OLD_PASSWORD = "INVALID_OLD_PASSWORD";
    public static final String API_INVALID_OLD_PASSWORD = "Wrong old password";

    @Inject
    public ChangePasswordErrors() {

    }

    @Override
    public NetworkError getError(@NonNull Throwable throwable) {
        NetworkError error = super.getError(throwable);

        // A type already set by BaseErrors wins; only unclassified failures are refined below.
        if (error.localType != null) return error;

        // Default, so every path out of this method leaves localType non-null, which the
        // fragment's switch relies on.
        error.localType = UNKNOWN_CHANGE_PASSWORD_ERROR;

        String message = throwable.getMessage();

        if (valid(message)) {
            List<String> apiErrors = ErrorUtils.toList(message);
            error.apiErrors = apiErrors;

            // Only a single API error is mapped: a list equal to ["Wrong old password"] becomes
            // INVALID_OLD_PASSWORD, while that text next to any other error stays
            // UNKNOWN_CHANGE_PASSWORD_ERROR.
            if (apiErrors.size() == 1) {
                String apiError = apiErrors.get(0);
                switch (apiError) {

                    case API_INVALID_OLD_PASSWORD:
                        error.localType = INVALID_OLD_PASSWORD;
                        break;

                    default:
                        break;

                }
            } else {
                error.localType = UNKNOWN_CHANGE_PASSWORD_ERROR;
            }
        } else {
            error.localType = UNKNOWN_CHANGE_PASSWORD_ERROR;
        }


        return error;
    }
}
