/*
 * Maps a failure to a NetworkError, letting the shared base mapping decide first and falling back
 * to an unknown contact-info error.
 */
package com.dorbedor.mobile.tas.contactinfo;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.impl.util.network.error.BaseErrors;
import com.dorbedor.mobile.core.impl.util.network.error.ErrorUtils;
import com.dorbedor.mobile.core.impl.util.network.error.NetworkError;

import javax.inject.Inject;

public class ContactInfoErrors extends BaseErrors {
    public static final String UNKNOWN_CONTACT_INFO_ERROR = "UNKNOWN_CONTACT_INFO_ERROR";

    @Inject
    public ContactInfoErrors() {
    }

    @Override
    public NetworkError getError(@NonNull Throwable t) {
        NetworkError error = super.getError(t);
        // A set localType means the base mapping recognised the failure, so that result is
        // returned unchanged.
        if (error.localType != null) return error;

        error.localType = UNKNOWN_CONTACT_INFO_ERROR;

        String message = t.getMessage();
        // A valid exception message is kept as the error's API error list.
        if (valid(message)) error.apiErrors = ErrorUtils.toList(message);

        return error;
    }
}
