/*
 * Turns a login failure into a NetworkError. Causes that BaseErrors already resolves are returned
 * unchanged. Otherwise the throwable's message is split into API error texts, and a single known
 * text is mapped to a local login error type.
 */
package com.dorbedor.mobile.tas.login;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.impl.util.network.error.BaseErrors;
import com.dorbedor.mobile.core.impl.util.network.error.ErrorUtils;
import com.dorbedor.mobile.core.impl.util.network.error.NetworkError;

import java.util.List;

import javax.inject.Inject;

public final class LoginErrors extends BaseErrors {

    /**
     * The API_ texts are compared by exact, case-sensitive equality with each entry of the split
     * message. The other constants are the local types that LoginFragment switches on.
     */
    public static final String API_DUPLICATE_ACCOUNT = "User with Those Credentials(email) Already Exists";

    public static final String API_INVALID_PASSWORD = "Wrong credentials";

    public static final String API_INVALID_USERNAME = "User Not Found!";

    public static final String DUPLICATE_ACCOUNT = "DUPLICATE_ACCOUNT";

    public static final String INVALID_PASSWORD = "INVALID_PASSWORD";

    public static final String INVALID_USERNAME = "INVALID_USERNAME";

    public static final String UNKNOWN_LOGIN_ERROR = "UNKNOWN_LOGIN_ERROR";

    @Inject
    public LoginErrors() {
    }

    @Override
    public NetworkError getError(@NonNull Throwable t) {
        NetworkError error = super.getError(t);

        // The base errors already resolved the error type.
        if (error.localType != null) {
            return error;
        }

        // Every path past this point leaves a non-null localType, which is UNKNOWN_LOGIN_ERROR
        // unless a single known text matches.
        error.localType = UNKNOWN_LOGIN_ERROR;

        String message = t.getMessage();
        if (!valid(message)) {
            error.localType = UNKNOWN_LOGIN_ERROR;
            return error;
        }

        List<String> errors = ErrorUtils.toList(message);
        error.apiErrors = errors;

        // Only a one-entry list is mapped. If the list holds just "Wrong credentials", the type
        // becomes INVALID_PASSWORD, and an unmatched single entry stays unknown. Two entries, even
        // both known, give UNKNOWN_LOGIN_ERROR.
        if (errors.size() == 1) {
            switch (errors.get(0)) {
                case API_INVALID_PASSWORD:
                    error.localType = INVALID_PASSWORD;
                    break;

                case API_DUPLICATE_ACCOUNT:
                    error.localType = DUPLICATE_ACCOUNT;
                    break;

                case API_INVALID_USERNAME:
                    error.localType = INVALID_USERNAME;
                    break;
            }
        } else {
            error.localType = UNKNOWN_LOGIN_ERROR;
        }

        return error;
    }
}
