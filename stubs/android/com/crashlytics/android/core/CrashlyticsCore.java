package com.crashlytics.android.core;

/*
 * Stand-in for CrashlyticsCore, which no registry serves. It only carries the "disabled" choice
 * made through its Builder; the stand-in never reports anything either way.
 */
public class CrashlyticsCore {

    private final boolean disabled;

    private CrashlyticsCore(boolean disabled) {
        this.disabled = disabled;
    }

    public static class Builder {
        private boolean disabled;

        public Builder disabled(boolean disabled) {
            this.disabled = disabled;
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore(disabled);
        }
    }
}
