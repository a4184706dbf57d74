package com.dorbedor.mobile.core.di;

/**
 * Holds the names of the various scopes created within the application.
 */
public interface Scopes {

    /**
     * These names are passed to Toothpick.openScope, so a misspelled name opens a separate scope
     * without these bindings.
     */
    String SCOPE_ROOT = "ROOT";

    String SCOPE_DAOS = "DAO";
    String SCOPE_LOCAL_SOURCES = "LOCAL_SOURCES";
    String SCOPE_REMOTE_SOURCES = "REMOTE_SOURCES";
    String SCOPE_REPOSITORIES = "REPOSITORIES";
    String SCOPE_PARSERS = "PARSERS";

    String SCOPE_STATES = "STATES";
}
