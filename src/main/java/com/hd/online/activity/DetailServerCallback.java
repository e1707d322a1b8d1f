/*
 * Carries the detail activity to the watch dialog's listeners. It has no methods, only the final
 * reference set at construction.
 */
package com.hd.online.activity;

import app.dialogs.DetailCallbacks;

/**
 * The callback of the watch dialog; its listeners read the detail screen from it.
 */
public class DetailServerCallback implements DetailCallbacks.DetailCallback {
    public final DetailMoviesActivity activity;

    public DetailServerCallback(DetailMoviesActivity activity) {
        this.activity = activity;
    }
}
