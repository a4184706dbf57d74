/*
 * Turns a failed personal-info request into a NetworkError. Any local type the shared base mapping
 * already set is kept. Otherwise the server's message list decides: only a list with exactly one
 * entry equal to the duplicate-account text becomes DUPLICATE_ACCOUNT, and everything else stays
 * UNKNOWN_PERSONAL_INFO_ERROR.
 */
package com.dorbedor.mobile.tas.personalinfo;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.impl.util.network.error.BaseErrors;
import com.dorbedor.mobile.core.impl.util.network.error.ErrorUtils;
import com.dorbedor.mobile.core.impl.util.network.error.NetworkError;

import java.util.List;

import javax.inject.Inject;

public final class PersonalInfoErrors extends BaseErrors {

    public static final String DUPLICATE_ACCOUNT = "DUPLICATE_ACCOUNT";
    public static final String UNKNOWN_PERSONAL_INFO_ERROR = "UNKNOWN_PERSONAL_INFO_ERROR";

    /**
     * This is compared for exact equality with the server's single error entry, so any change in
     * wording or letter case falls through to the unknown type.
     */
    public static final String API_DUPLICATE_ACCOUNT = "User with Those Credentials(email) Already Exists";

    @Inject
    public PersonalInfoErrors() {
    }

    @Override
    public NetworkError getError(@NonNull Throwable throwable) {
        NetworkError error = super.getError(throwable);

        if (error.localType != null) {
            return error;
        }

        error.localType = UNKNOWN_PERSONAL_INFO_ERROR;

        String content = throwable.getMessage();

        if (!valid(content)) {
            error.localType = UNKNOWN_PERSONAL_INFO_ERROR;
            return error;
        }

        List<String> list = ErrorUtils.toList(content);
        // The parsed messages stay on the error even when its type remains unknown, for example
        // when the server returns two messages.
        error.apiErrors = list;

        if (list.size() != 1) {
            error.localType = UNKNOWN_PERSONAL_INFO_ERROR;
            return error;
        }

        switch (list.get(0)) {
            case API_DUPLICATE_ACCOUNT:
                return duplicateAccount(error);
            default:
                return error;
        }
    }

    private NetworkError duplicateAccount(NetworkError error) {
        error.localType = DUPLICATE_ACCOUNT;
        return error;
    }
}
