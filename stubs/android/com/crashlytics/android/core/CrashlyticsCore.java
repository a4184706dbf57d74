package com.crashlytics.android.core;

/*
 * Stand-in for CrashlyticsCore, which no registry serves. The stand-in never reports anything, so
 * the "disabled" choice made through its Builder changes nothing.
 */
public class CrashlyticsCore {

    public static class Builder {
        public Builder disabled(boolean disabled) {
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore();
        }
    }
}
