/*
 * Wraps Android SharedPreferences stored privately under one file name and exposes typed reads and
 * chainable typed writes. Reads go straight to the preferences and fall back to 0, false, null, 0f
 * or 0L when a key is absent. Writes go through an editor that open() creates; each put and
 * clear() returns this so calls can chain, and close() commits them.
 */
package com.dorbedor.mobile.framework.data.local.prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

public class BasePrefs implements Prefs {

  private static final String NAME_SETTINGS = "SETTINGS";

  private SharedPreferences preferences;
  /**
   * Stays null until open() runs, so any put, clear() or close() before open() throws a
   * NullPointerException; each open() replaces it with a fresh editor.
   */
  private SharedPreferences.Editor editor;

  public BasePrefs(@NonNull Context context) {
    preferences = context.getSharedPreferences(NAME_SETTINGS, Context.MODE_PRIVATE);
  }

  @SuppressLint("CommitPrefEdits")
  @Override
  public Prefs open() {
    editor = preferences.edit();
    return this;
  }

  @Override
  public Prefs clear() {
    editor.clear();
    return this;
  }

  @Override
  public Prefs put(String key, int value) {
    editor.putInt(key, value);
    return this;
  }

  @Override
  public int getInt(String key) {
    return preferences.getInt(key, 0);
  }

  @Override
  public Prefs put(String key, boolean value) {
    editor.putBoolean(key, value);
    return this;
  }

  @Override
  public boolean getBool(String key) {
    return preferences.getBoolean(key, false);
  }

  @Override
  public Prefs put(String key, String value) {
    editor.putString(key, value);
    return this;
  }

  @Override
  public String getString(String key) {
    return preferences.getString(key, null);
  }

  @Override
  public Prefs put(String key, float value) {
    editor.putFloat(key, value);
    return this;
  }

  @Override
  public float getFloat(String key) {
    return preferences.getFloat(key, 0f);
  }

  @Override
  public Prefs put(String key, long value) {
    editor.putLong(key, value);
    return this;
  }

  @Override
  public long getLong(String key) {
    return preferences.getLong(key, 0);
  }

  @Override
  public void close() {
    // commit() writes synchronously on the calling thread and returns a success flag, which is
    // ignored here.
    editor.commit();
  }
}
