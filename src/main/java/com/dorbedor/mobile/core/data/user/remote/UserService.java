package com.dorbedor.mobile.core.data.user.remote;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The retrofit2 service which handles the API requests related to the User entity
 */
public interface UserService {
    /**
     * The login body carries "username" and "password"; the reply must hold "user" (with a nested
     * "attendee"), "token" and "events" for UserRemote.parse. In uploadPicture, the part name
     * smuggles a filename into the header: the value becomes name="picture";
     * filename="picture.jpg" in Content-Disposition, so the server sees a file upload named
     * picture.jpg.
     */
    @POST("login")
    Observable<JsonObject> login(@Body Map<String, String> data);

    /**
     * Logs out a user
     * @return A Observable stream which logs out the user
     */
    @POST("logout")
    Observable<JsonObject> logout();

    /**
     * Updates a user's password
     * @param data The data to update the user password
     * @return A Observable stream which updates the user's password
     */
    @POST("password/update")
    Observable<JsonObject> updatePassword(@Body Map<String, String> data);

    /**
     * Requests a password reset code.
     * @param data The data to request a reset password.
     * @return A Observable stream which requests the reset code
     */
    @POST("password/forgot")
    Observable<JsonObject> forgotPassword(@Body Map<String, String> data);

    /**
     * Resets a password with a reset code.
     * @param data The data to reset password.
     * @return A Observable stream which resets the password
     */
    @POST("passwords/resets/codes")
    Observable<JsonObject> resetPassword(@Body Map<String, String> data);

    /**
     * Signs up with new user entered details.
     * @param data The data to sign up a new user
     * @return A Observable stream which signs up an user
     */
    @POST("signup")
    Observable<JsonObject> signUp(@Body Map<String, String> data);

    /**
     * Uploads a file as attendee picture
     * @param data The request body holding the picture
     * @return A Observable stream which uploads the picture for a new attendee
     */
    @Multipart
    @POST("avatar")
    Observable<JsonObject> uploadPicture(@Part(value = "picture\"; filename=\"picture.jpg") RequestBody data);
}
