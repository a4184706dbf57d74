package com.dorbedor.mobile.tas;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dorbedor.mobile.tas";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "dev";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "2.1.1";
  public static final String AUTHORITY = "gateway.example";
  public static final String AUTHORITY_K8 = "cluster.example";
  public static final String SCHEME = "http";
  public static final String SERVICE_ATTENDEES = "attendees";
  public static final String SERVICE_CALENDARS = "calendars";
  public static final String SERVICE_EVENTS = "events";
  public static final String SERVICE_NOTIFICATIONS = "notifications";
  public static final String SERVICE_SESSIONS = "sessions";
  public static final String SERVICE_SPONSORS = "sponsors";
  public static final String SERVICE_USERS = "users";
  public static final String SEND_CRASH_LOGS = "true";
  public static final String SHOW_LOGCAT = "false";
}
