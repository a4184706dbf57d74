package com.dorbedor.mobile.core.data.user.remote;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dorbedor.mobile.core.data.attendee.Attendee;
import com.dorbedor.mobile.core.data.event.Event;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.io.File;
import java.util.List;

/**
 * The interface of the UserRemote class
 */
public interface UserRemoteSource {
    /**
     * Logs in with a user account's credentials
     * @param username The user's username
     * @param password The user's password
     * @return The user, attendee objects & event list
     */
    Observable<UserResponse> login(@NonNull String username, @NonNull String password);

    /**
     * Logs out a user
     * @return A completable stream which logs out the user
     */
    Completable logout();

    /**
     * Updates a user's password
     * @param username    The user's username
     * @param oldPassword The user's old password
     * @param newPassword The user's new password
     * @return A completable stream to update the user's password
     */
    Completable updatePassword(@NonNull String username, @NonNull String oldPassword,
                               @NonNull String newPassword);

    /**
     * Requests a password reset for the given user.
     * @param username The user's username
     * @param token The token sent along with the request
     * @return A completable stream which requests the reset code
     */
    Completable requestResetCode(@NonNull String username, @NonNull String token);

    /**
     * Resets the password of the given user.
     * @param username The user's username
     * @param password The user's new password
     * @param code The user's provided reset code
     * @return A completable stream that performs a reset password
     */
    Completable resetPassword(@NonNull String username, @NonNull String password,
                              @NonNull String code);

    /**
     * Signs up with new user entered details.
     * @param title         The new user's title
     * @param firstName     The new user's first name
     * @param middleName    The new user's middle name(s)
     * @param lastName      The new user's last name
     * @param email         The new user's email
     * @param organization  The new user's organization
     * @param position      The new user's occupation
     * @param password      The new user's password
     * @return A completable stream which signs up the user
     */
    Completable signUp(@NonNull String title, @NonNull String firstName,
                       @Nullable String middleName, @NonNull String lastName,
                       @NonNull String email, @NonNull String organization,
                       @NonNull String position, @NonNull String password);

    /**
     * Uploads a file as attendee picture
     * @param file The file that holds the data
     * @return A observable stream which uploads the picture for a new attendee
     */
    Observable<Attendee> updatePicture(@NonNull File file);

    /**
     * Parses a user response from JSON data
     * @param data The JsonObject with the data for the user
     * @return The UserResponse object
     * @throws Exception If there was an error when parsing the JsonObject.
     */
    UserResponse parse(@NonNull JsonObject data) throws Exception;

    /**
     * Parses a list of events from JSON data
     * @param data The JsonArray with the data
     * @return The events which have been parsed
     * @throws Exception If there was an error parsing the JsonObject.
     */
    List<Event> parseEvents(@NonNull JsonArray data) throws Exception;

    /**
     * Parses an attendee from JSON data
     * @param data The JsonObject which has the data
     * @return The attendee object which was parsed
     * @throws Exception If there was an error parsing the JsonObject.
     */
    Attendee parseAttendee(@NonNull JsonObject data) throws Exception;
}
