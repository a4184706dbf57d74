package com.dorbedor.mobile.core.data.user.repo;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import io.reactivex.Completable;

import java.io.File;

/**
 * Manages the user data, which resides in the number of sources available in
 * the data layer, such as <i>local</i> and <i>remote</i>.
 *
 * @see com.dorbedor.mobile.core.data.user.local.UserLocalSource
 * @see com.dorbedor.mobile.core.data.user.remote.UserRemoteSource
 */
public interface UserRepositorySource {

    // User

    /**
     * Authenticates a user.
     *
     * @param username The username of a user
     * @param password The password of a user
     * @return A {@link Completable} that signals successful authentication
     */
    Completable login(@NonNull String username, @NonNull String password);

    /**
     * Changes the password of a user.
     *
     * @param oldPassword The old password of a user
     * @param newPassword The new password of a user
     * @return A {@link Completable} that signals successful password change
     */
    Completable changePassword(@NonNull String oldPassword, @NonNull String newPassword);

    /**
     * Request reset code
     *
     * @param email the email used sign up
     * @return A {@link Completable} that signals successful password change
     */
    Completable requestResetCode(@NonNull String email);

    /**
     * Reset password
     *
     * @param email email used while sign up for identifying a user
     * @param code  code received to verify reset password
     * @return A {@link Completable} that signals successful password change
     */
    Completable resetPassword(@NonNull String email, @NonNull String code, @NonNull String password);

    /**
     * Sign up a user.
     *
     * @param title        title
     * @param firstName    firstName
     * @param middleName   middleName
     * @param lastName     lastName
     * @param email        email
     * @param organization organization
     * @param position     position
     * @param password     password
     * @return A {@link Completable} that signals successful signing up
     */
    Completable signUp(@NonNull String title, @NonNull String firstName, @Nullable String middleName,
                       @NonNull String lastName, @NonNull String email, @NonNull String organization,
                       @NonNull String position, @NonNull String password);

    /**
     * Updates the user profile picture.
     *
     * @param file The {@link File} that contains the user profile picture
     * @return A {@link Completable} that signals successful job completion
     */
    Completable updatePicture(@NonNull File file);

    /**
     * Clears the data of user data sources.
     *
     * @return A {@link Completable} that signals successful job completion
     */
    Completable logout();
}
