package com.rallefen.cxapp.app;

/**
 * App-wide constant names.
 */
public class Contsant {

    /**
     * Preferences file that holds the search history.
     */
    public static final String SEARCH_HISTORY = "search_history";
}
