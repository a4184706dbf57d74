package com.dorbedor.mobile.core.impl.util;

import android.arch.persistence.room.Room;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.AnyRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.Target;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.dorbedor.mobile.core.data.base.local.AppDatabase;
import com.dorbedor.mobile.tas.BuildConfig;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Simple class, containing static utility methods.
 */
public final class Utils {

    /**
     * Single log tag used when a message is sent with an explicit priority; the caller's tag is
     * folded into the message text.
     */
    private static final String TAG = "TAS-DEV-DEBUG";
    /**
     * Messages longer than this many characters are sent as several consecutive chunks.
     */
    private static final int LOG_MAX_LENGTH = 4000;
    private static final Random random = new Random();

    /**
     * Logs a given string to the console adding the class name to the log message.
     *
     * @param o   The object instance to get the class from.
     * @param log The string to be logged.
     */
    public static void d(Object o, String log) {
        // The tag is the simple class name of the given instance, so a null instance throws a
        // NullPointerException.
        splitLog(o.getClass()
                  .getSimpleName(), log, false);
    }

    /**
     * Logs a given string to the console.
     *
     * @param tag The class name to be added to the log message.
     * @param log The string to be logged to the console.
     */
    public static void d(String tag, String log) {
        // A call without arguments picks this overload, so the message is never run through
        // String.format and a literal '%' is logged as is.
        splitLog(tag, log, false);
    }

    /**
     * Logs a formatted string to the console adding the class name to the log message.
     * <p>
     * This method will apply {@link String#format(String, Object...)} on the given message and logs it.
     *
     * @param o    The object instance to get the class from.
     * @param log  The message that will be formatted and logged.
     * @param data The arguments to be used to apply formatting to the given message.
     */
    public static void d(Object o, String log, Object... data) {
        // The format uses the device's default locale, so numbers may be written with local digits
        // or separators.
        splitLog(o.getClass()
                  .getSimpleName(), String.format(Locale.getDefault(), log, data), false);
    }

    /**
     * Logs a formatted string to the console.
     * <p>
     * This method will apply {@link String#format(String, Object...)} on the given message and logs it.
     *
     * @param tag  The class name to be added to the log message.
     * @param log  The message that will be formatted and logged.
     * @param data The arguments to be used to apply formatting to the given message.
     */
    public static void d(String tag, String log, Object... data) {
        // A malformed pattern or a pattern with too few arguments throws from String.format before
        // anything is logged.
        splitLog(tag, String.format(Locale.getDefault(), log, data), false);
    }

    /**
     * Logs a given string that is an error message to the console adding the class name to the log message.
     *
     * @param o   The object instance to get the class from.
     * @param log The string to be logged.
     */
    public static void e(Object o, String log) {
        splitLog(o.getClass()
                  .getSimpleName(), log, true);
    }

    /**
     * Logs a given string that is an error message to the console.
     *
     * @param tag The class name to be added to the log message.
     * @param log The string to be logged to the console.
     */
    public static void e(String tag, String log) {
        splitLog(tag, log, true);
    }

    /**
     * Logs a formatted string that is an error message to the console adding the class name to the log message.
     * <p>
     * This method will apply {@link String#format(String, Object...)} on the given message and logs it.
     *
     * @param o    The object instance to get the class from.
     * @param log  The string to be logged.
     * @param data The arguments to be used to apply formatting to the given message.
     */
    public static void e(Object o, String log, Object... data) {
        splitLog(o.getClass()
                  .getSimpleName(), String.format(Locale.getDefault(), log, data), true);
    }

    /**
     * Logs a formatted string that is an error message to the console.
     * <p>
     * This method will apply {@link String#format(String, Object...)} on the given message and logs it.
     *
     * @param tag  The class name to be added to the log message.
     * @param log  The message that will be formatted and logged.
     * @param data The arguments to be used to apply formatting to the given message.
     */
    public static void e(String tag, String log, Object... data) {
        splitLog(tag, String.format(Locale.getDefault(), log, data), true);
    }

    /**
     * Null and empty messages are dropped silently. Every chunk of a long message gets the same
     * tag, in order.
     */
    private static void splitLog(String tag, String log, boolean error) {
        if (log == null) {
            return;
        } else if (log.length() == 0) {
            return;
        }

        final int length = log.length();

        // The end index is capped at the length. For example, 9000 characters give chunks 0-4000,
        // 4000-8000 and 8000-9000.
        for (int i = 0; i < length; i = i + LOG_MAX_LENGTH) {
            final String message = log.substring(i, i + LOG_MAX_LENGTH < length ? i + LOG_MAX_LENGTH : length);

            if (BuildConfig.BUILD_TYPE.equals("release")) {
                // Error chunks get an "ERR - " prefix so they stand out in the Crashlytics log,
                // which carries no priority of its own.
                if (error)
                    Crashlytics.log(String.format(Locale.getDefault(), "ERR - %s : %s", tag, message));
                else
                    Crashlytics.log(String.format(Locale.getDefault(), "%s : %s", tag, message));
            } else {
                // This branch passes the priority and the shared TAG instead of a text prefix.
                if (error)
                    Crashlytics.log(Log.ERROR, TAG, String.format(Locale.getDefault(), "%s : %s", tag, message));
                else
                    Crashlytics.log(Log.DEBUG, TAG, String.format(Locale.getDefault(), "%s : %s", tag, message));
            }
        }
    }

    /**
     * Initializes the sqlite database.
     *
     * @param context the context.
     *
     * @return The initialized {@link AppDatabase} instance.
     */
    public static AppDatabase initializeDatabase(@NonNull Context context) {
        // Build database.
        return Room.databaseBuilder(context, AppDatabase.class, Constants.DATABASE_NAME)
                   .allowMainThreadQueries()
                   .fallbackToDestructiveMigration()
                   .build();
    }

    /**
     * Initializes fabric for diagnosing crashes.
     *
     * @param context the application context.
     */
    public static void initializeFabric(@NonNull Context context) {
        // Boolean.parseBoolean ignores case. Any text other than "true" makes this false and
        // registers a disabled Crashlytics core.
        final boolean USE_CRASHLYTICS = Boolean.parseBoolean(BuildConfig.SEND_CRASH_LOGS);

        // Initialize fabric, with Crashlytics disabled when it should not be used.
        Fabric.with(context, USE_CRASHLYTICS ? new Crashlytics()
                : new Crashlytics.Builder().core(new CrashlyticsCore.Builder().disabled(true).build()).build());
    }

    /**
     * Crashes the application. Method should be used for suspicious behavior only; callers of method should document the
     * reason for this method call and provide succinct but descriptive error messages.
     *
     * @param message The message to be logged.
     */
    public static void crash(String message) {
        // An unchecked exception, so callers need no throws clause. If nothing catches it, the app
        // ends.
        throw new RuntimeException(message);
    }

    /**
     * Gets the URI to a given drawable resource.
     *
     * @param context    The application {@link Context}.
     * @param drawableId The drawable resource.
     *
     * @return The {@link Uri} to the given drawable resource.
     *
     * @throws Resources.NotFoundException If the given ID does not exist.
     */
    public static Uri getUriToResource(@NonNull Context context, @AnyRes int drawableId) throws Resources.NotFoundException {
        /* Return a Resources instance for your application's package. */
        final Resources resources = context.getResources();

        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + resources.getResourcePackageName(drawableId) + '/' +
                resources.getResourceTypeName(drawableId) + '/' +
                resources.getResourceEntryName(drawableId));
    }

    /**
     * Check if a URL to an image is valid.
     *
     * @param url the url of the image.
     *
     * @return {@code true} if the URL is valid, {@code false} other-wise.
     */
    public static boolean hasImageUrl(@Nullable String url) {
        /* A null url cannot be processed. */
        if (url == null) {
            // A false result makes the loaders below fall back to a placeholder, an alternative or
            // the initials.
            return false;
        }

        /* An empty string url cannot be processed. */
        if (url.trim().isEmpty()) {
            return false;
        }

        /* A dash is used to signify that there is no value. */
        if (url.equals("-")) {
            return false;
        }

        /* SVGs are not handled. */
        if (url.endsWith(".svg")) {
            // The suffix check is case-sensitive, so a URL ending in ".SVG" still counts as
            // usable.
            return false;
        }

        return true;
    }

    /**
     * Creates upper-case initials from the given words. A single word gives its first letter; otherwise the first
     * letters of the first and the last word are used.
     *
     * @return The initials of the given words.
     */
    public static String createInitials(@NonNull String... words) {
        // No words give an empty string instead of throwing.
        if (words.length == 0) {
            return "";
        }
        // Each word must be non-empty, because charAt(0) throws on an empty string.
        if (words.length == 1) {
            // The single-word result is returned without the HTML conversion applied to the
            // two-letter result.
            return String.format(Locale.getDefault(), "%s", words[0].charAt(0))
                         .toUpperCase();
        }

        final char firstLetter = words[0].charAt(0);
        // Middle words are ignored. For example, "first", "middle", "last" give "FL".
        final char lastLetter = words[words.length - 1].charAt(0);
        final String initials = String.format(Locale.getDefault(), "%s%s", firstLetter, lastLetter)
                                      .toUpperCase();

        // Decodes any markup or entity the initials might form into plain text.
        return formatHtml(initials);
    }

    /**
     * Cleans URLs by removing leading HTTP from URLs. Used to clean home page URLs for displaying Social Media buttons.
     *
     * @param url The url to be formatted.
     *
     * @return The formatted URL to display in social media buttons.
     */
    public static String cleanUrl(@NonNull String url) {
        if (url.startsWith("http://")) {
            // String.replace removes every occurrence of the scheme, not only the leading one.
            url = url.replace("http://", "");
        }
        if (url.startsWith("https://")) {
            url = url.replace("https://", "");
        }
        if (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        return url;
    }

    /**
     * Loads an image for a given attendee.
     * <p>
     * This method will:
     * <ul>
     * <li>Skip loading any image, if the context or the view is not present.</li>
     * <li>If the given URL is present, then this method will load it into the view.</li>
     * <li>If the URL is missing, then an attempt to load the attendee picture will be made, first as JPG and then as
     * PNG.</li>
     * <li>If both URL and Dorbedor ID are missing, then this method will show the initials.</li>
     * </ul>
     *
     * @param context     The context
     * @param view        The ImageView for displaying the image
     * @param imageUrl    The url for the image.
     * @param dorbedorId   Dorbedor ID for the attendee.
     * @param loading     The drawable resource id for showing a placeholder while the image is loading.
     * @param error       The drawable resource id for showing an error while the image is loading.
     * @param initials    The view for displaying Initials
     */
    public static void loadAttendeeImage(@Nullable Context context, @Nullable ImageView view, @Nullable String imageUrl,
                                         @NonNull String dorbedorId, int loading, int error,
                                         @NonNull final View initials) {
        /* Context is null, just skip loading images. */
        if (context == null) {
            return;
        }
        /* View is not present, just skip loading image. */
        if (view == null) {
            return;
        }

        /* Use the image URL. */
        if (Utils.hasImageUrl(imageUrl)) {
            // A direct URL takes priority over the ID-based picture. A reused view may have been
            // switched to the initials by an earlier load, so both are reset here.
            view.setVisibility(View.VISIBLE);
            initials.setVisibility(View.GONE);
            GlideApp.with(context)
                    .load(imageUrl)
                    .placeholder(loading)
                    .error(error)
                    .centerCrop()
                    .into(view);
        }
        /* Use the attendee picture URL. */
        else if (hasCode(dorbedorId)) {
            // The first attempt uses the JPG address and is not final, so if it fails the PNG
            // address is tried.
            final String alternative = createAttendeeUrl(dorbedorId, false);
            final boolean isPng = false;
            final boolean isFinalAttempt = false;
            loadAlternative(context, view, alternative, loading, error, dorbedorId, isPng, isFinalAttempt, initials);
        }
        /* This attendee has no picture. */
        else {
            // Without a URL or ID, the initials view replaces the image view entirely.
            view.setVisibility(View.GONE);
            initials.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads an image resource as a last resort attempt. If the alternative fails as well, then the initials will be
     * loaded.
     *
     * @param context       The context
     * @param imageView     The ImageView for displaying the image
     * @param alternativeUrl The URL for the default user photograph.
     * @param loading       The drawable resource id for showing a placeholder while the image is loading.
     * @param error         The drawable resource id for showing an error while the image is loading.
     * @param dorbedorId     Dorbedor ID for the attendee.
     * @param formatPng     The format to be used
     * @param finalAttempt  The attempt to be made, setting this as {@code true} will skip trying anything if the attempt
     *                      fails; setting it as false will attempt again using the next format type.
     * @param initialsText  The view for displaying Initials
     */
    private static void loadAlternative(@Nullable Context context, @Nullable ImageView imageView, @Nullable String alternativeUrl,
                                        int loading, int error, @NonNull final String dorbedorId,
                                        final boolean formatPng, final boolean finalAttempt, @NonNull final View initialsText) {
        // Logged at error level so the attempt shows up in Crashlytics logs.
        e(Utils.class.getSimpleName(), "Loading alternative URL: " + alternativeUrl);
        e(Utils.class.getSimpleName(), "Format: " + (formatPng ? "PNG" : "JGP"));
        e(Utils.class.getSimpleName(), "Final Attempt: " + finalAttempt);
        /* Context is null, just skip loading images. */
        if (context == null) {
            return;
        }
        /* View is not present, just skip loading image. */
        if (imageView == null) {
            return;
        }

        // The listener decides what happens after failure, so this chain tries at most two formats
        // and then falls back to the initials.
        GlideApp.with(context)
                .load(alternativeUrl)
                .placeholder(loading)
                .error(error)
                .centerCrop()
                .listener(new RequestListener<Drawable>() {
                    // Returning true stops Glide from handling the failure itself, so the error
                    // drawable is not applied to the view.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                        e(Utils.class.getSimpleName(), "-> Loading alternative URL failed");
                        /* We reached the last attempt, show the initials. */
                        if (finalAttempt) {
                            // After the last format fails, the image view is hidden and the
                            // initials are shown instead.
                            imageView.setVisibility(View.GONE);
                            initialsText.setVisibility(View.VISIBLE);
                            e(Utils.class.getSimpleName(), "-> Loading default picture");
                        }
                        /* Last attempt did not work, we try another time. */
                        else {
                            // Flips the format, so a failed JPG is retried as PNG.
                            final String newAlternativeUrl = createAttendeeUrl(dorbedorId, !formatPng);
                            // The Handler uses the current thread's looper. The retry is posted so
                            // that the new load does not start from inside this failure callback.
                            final Handler handler = new Handler();
                            final Runnable runnable = () -> {
                                boolean isPng = !formatPng;
                                // The retry is always final, which caps the chain at two
                                // alternative loads.
                                boolean isFinalAttempt = true;
                                loadAlternative(context, imageView, newAlternativeUrl, loading, error, dorbedorId, isPng, isFinalAttempt, initialsText);
                            };

                            handler.post(runnable);
                        }

                        /* Must always return true to prevent any callbacks. */
                        return true;
                    }

                    // Returning false lets Glide put the loaded drawable into the view.
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Make it visible
                        imageView.setVisibility(View.VISIBLE);
                        // The view may have been hidden and the initials shown by an earlier load
                        // into the same views, so both are reset here.
                        initialsText.setVisibility(View.GONE);

                        /* Must return false for glide to handle callbacks. */
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * Creates the image URL.
     *
     * @param dorbedorId     The Dorbedor ID for the attendee.
     * @param png       The format.
     *
     * @return The final URL that can be used to load an attendee image
     */
    private static String createAttendeeUrl(@NonNull String dorbedorId, boolean png) {
        final Locale locale = Locale.getDefault();
        final String raw = "http://attendees.example/admin/data_user/participants/%s.";

        // The ID goes into the path as is. For example, ID "A12" with png false gives
        // ".../participants/A12.jpg".
        return String.format(locale, raw, dorbedorId) + (png ? Constants.ATTENDEE_PICTURE_URL_PNG_EXTENSION : Constants.ATTENDEE_PICTURE_URL_JPG_EXTENSION);
    }

    /**
     * Check if a Dorbedor ID. string is empty or a dash.
     *
     * @param dorbedorId the Dorbedor ID for the attendee.
     *
     * @return {@code true} if the dorbedor ID is present, {@code false} other-wise.
     */
    private static boolean hasCode(@NonNull String dorbedorId) {
        /* An empty string url cannot be processed. */
        if (dorbedorId.trim()
                .isEmpty()) {
            // A blank or whitespace-only ID counts as missing.
            return false;
        }

        /* A dash is used to signify that there is no value. */
        if (dorbedorId.equals("-")) {
            return false;
        }

        return true;
    }

    /**
     * Loads a drawable resource using a callback.
     * <p>
     * This method will:
     * <ul>
     * <li>Skip loading any image, if the context is not present.</li>
     * <li>Skip loading any image, if the URL is not present.</li>
     * </ul>
     *
     * @param context The context
     * @param imageUrl  The url for the image.
     * @param target  The callback to receive the loaded image.
     * @param loading The drawable resource id for showing a placeholder while the image is loading.
     * @param error   The drawable resource id for showing an error while the image is loading.
     */
    public static void load(@Nullable Context context, @Nullable String imageUrl,
                            @NonNull BaseTarget<Drawable> target, int loading, int error) {
        /* Context is null, just skip loading images. */
        if (context == null) {
            return;
        }

        /* Use the image URL. */
        if (Utils.hasImageUrl(imageUrl)) {
            // With no usable URL nothing is loaded and the target receives no callback.
            GlideApp.with(context)
                    .load(imageUrl)
                    .placeholder(loading)
                    .error(error)
                    .centerCrop()
                    .into(target);
        }
    }

    /**
     * Loads a drawable resource.
     * <p>
     * This method will:
     * <ul>
     * <li>Skip loading any image, if the context or the view is not present.</li>
     * <li>Show the placeholder, if the URL is not present.</li>
     * </ul>
     *
     * @param context   The context
     * @param imageUrl    The url for the image.
     * @param imageView The image view to display the loaded image.
     * @param loading   The drawable resource id for showing a placeholder while the image is loading.
     * @param error     The drawable resource id for showing an error while the image is loading.
     */
    public static void load(@Nullable Context context, @Nullable String imageUrl,
                            @Nullable ImageView imageView, int loading, int error) {
        /* Context is null, just skip loading images. */
        if (context == null) {
            return;
        }
        /* View is not present, just skip loading image. */
        if (imageView == null) {
            return;
        }
        /* Show the placeholder. */
        if (!hasImageUrl(imageUrl)) {
            // The placeholder is set directly, without Glide, when there is no usable URL.
            imageView.setImageResource(loading);
            return;
        }

        GlideApp.with(context)
                .load(imageUrl)
                .placeholder(loading)
                .error(error)
                .centerCrop()
                .into(imageView);
    }

    /**
     * Loads a drawable file.
     * <p>
     * This method will:
     * <ul>
     * <li>Skip loading any image, if the context or the view is not present.</li>
     * <li>Show the placeholder, if the file is not given or does not exist.</li>
     * </ul>
     *
     * @param context   The application context.
     * @param file      The file to be loaded.
     * @param imageView The image view to display the loaded image.
     * @param loading   The drawable resource id for showing a placeholder while the image is loading.
     * @param error     The drawable resource id for showing an error while the image is loading.
     */
    public static void load(@Nullable Context context, @Nullable File file, @Nullable ImageView imageView,
                            int loading, int error) {
        /* Context is null, just skip loading images. */
        if (context == null) {
            return;
        }
        /* View is not present, just skip loading image. */
        if (imageView == null) {
            return;
        }
        /* File does not exists or file was not given, just show the loading resources. */
        if (file == null || !file.exists()) {
            imageView.setImageResource(loading);

            return;
        }

        GlideApp.with(context)
                .load(file)
                .placeholder(loading)
                .error(error)
                .centerCrop()
                .into(imageView);
    }

    /**
     * Shows the keyboard for a given {@link EditText} instance. This method will immediately try to show the keyboard.
     *
     * @param input The {@link EditText} instance.
     */
    public static void openKeyboard(@NonNull EditText input) {
        final Context context = input.getContext();

        /* The context is missing, just skip opening keyboard. */
        if (context == null) {
            return;
        }

        final InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        /* The input manager is missing, just skip opening keyboard. */
        if (inputManager == null) {
            return;
        }

        // The input must have the focus. SHOW_FORCED keeps the keyboard open until it is hidden
        // explicitly.
        inputManager.showSoftInput(input, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Check if an email is valid.
     *
     * @param email the email to check.
     *
     * @return {@code true} if the given email matches the email pattern, {@code false} other-wise.
     */
    public static boolean validEmail(@NonNull String email) {
        final Pattern pattern = Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE);
        final Matcher matcher = pattern.matcher(email);

        return matcher.matches();
    }

    /**
     * Joins a first, other and last name into a single string, separated by single spaces. The other name is left out
     * when it is empty or a dash.
     *
     * @return The joined string.
     */
    public static String formatName(@NonNull String firstName, @NonNull String otherName, @NonNull String lastName) {
        /* If the other name is missing, then do not format using the other name part. */
        final String cleanOtherName = otherName.trim();
        // The other name is trimmed before the check, so a padded "-" is also dropped. The first
        // and last names are used untrimmed.
        final boolean hasOtherName = !cleanOtherName.isEmpty() && !cleanOtherName.equals("-");
        // For example, "First", " - ", "Last" give "First Last", and "First", "Mid", "Last" give
        // "First Mid Last".
        final String formatted = String.format(Locale.getDefault(), Constants.FORMAT_NAME, firstName, hasOtherName ? " " + cleanOtherName + " " : " ", lastName);

        return formatHtml(formatted);
    }

    /**
     * Converts a string that contains HTML markup into plain text.
     *
     * @param line The string html to be converted.
     *
     * @return The plain text of the given html.
     *
     * @see android.text.Html#fromHtml(String)
     */
    public static String formatHtml(@NonNull String line) {
        // Tags are removed and entities such as "&amp;" are decoded. The input must not be null.
        return Html.fromHtml(line).toString();
    }

    /**
     * Generates a random light color that is within a high visibility threshold. This method does not store or keep
     * a reference to any generated color.
     *
     * @return The integer representing the generated color.
     */
    public static int generateColor() {
        final int alpha = 255;
        final int max = 63;
        final int base = 192;

        // nextInt(63) returns 0 to 62, so each channel falls in 192 to 254 and the color is always
        // light and fully opaque.
        final int red = base + random.nextInt(max);
        final int green = base + random.nextInt(max);
        final int blue = base + random.nextInt(max);

        return Color.argb(alpha, red, green, blue);
    }
}
