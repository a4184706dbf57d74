package com.dorbedor.mobile.core.impl.util;

/**
 * This class shall contain constants that will be used throughout the app. Constants shall be
 * declared here and only imported from here. Everything specific to the implementation specific
 * business logic shall only be declared in here.
 */

public final class Constants {
    public static final String DATABASE_NAME = "db_tas";
    public static final int DATABASE_VERSION = 1;
    // In milliseconds
    public static final long SPLASH_TOKEN_DELAY_TIMEOUT = 30000;
    /**
     * Preference key for both writing and reading the FCM token; renaming it orphans a token
     * already saved.
     */
    public static final String FCM_TOKEN = "FCM_TOKEN";
    // In milliseconds
    public static final long RESET_DELAY = 1000;

    // In milliseconds
    public static final long SEARCH_START_DELAY = 100;
    public static final int SEARCH_MIN_LENGTH = 2;
    public static final long DRAWER_OPEN_DELAY = 750;

    public static final int HOME_SCREEN_COUNT = 2;
    /**
     * Keep equal to per_page in PAGINATE.
     */
    public static final int PER_PAGE_COUNT = 5000;
    public static final String PAGINATOR_ATTENDEES = "PAGINATOR_ATTENDEES";
    public static final String FLAG_DRAWER_OPENED = "DRAWER_OPENED";

    public static final String DORBEDOR_URL = "http://www.vendor.example";
    public static final String DORBEDOR_FACEBOOK_URL = "https://www.facebook.com/examplevendor";
    public static final String DORBEDOR_TWITTER_URL = "https://twitter.com/examplevendor";
    public static final String DORBEDOR_LINKED_IN_URL = "https://www.linkedin.com/company/example-vendor/";
    public static final String SMART_AFRICA_URL = "https://www.partner.example";
    public static final String ACTIVITY_FEED_URL = "https://twitter.com/examplepartner";

    /**
     * Joins three parts with no separator, e.g. "a", "b", "c" gives "abc".
     */
    public static final String FORMAT_NAME = "%s%s%s";
    /**
     * Always requests page 1 with 5000 items per page.
     */
    public static final String PAGINATE = "paginate?page=1&per_page=5000";
    public static final String PAGINATE_FORMATTED = "paginate";
    public static final String REMOVE_ME = "remove-me";
    /**
     * The single %s takes the participant id, and the trailing dot lets an extension be appended,
     * e.g. id 12 with png gives ".../participants/12.png".
     */
    public static final String ATTENDEE_PICTURE_URL_BASE = "http://summit.example/admin/data_user/participants/%s.";
    public static final String ATTENDEE_PICTURE_URL_PNG_EXTENSION = "png";
    public static final String ATTENDEE_PICTURE_URL_JPG_EXTENSION = "jpg";

    public static final int PASSWORD_MIN_LENGTH = 6;
    public static final String PART_RESET_CODE_TITLE = "reset code";

    /**
     * Separate from PER_PAGE_COUNT; changing one does not change the other.
     */
    public static final int PAGINATE_PER_PAGE_COUNT = 30;
}
