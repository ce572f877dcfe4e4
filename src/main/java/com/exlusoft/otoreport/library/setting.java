/*
 * Each construction reads the address again and overwrites the static field. The field is
 * volatile, so a request on a background thread sees the latest value; until the first
 * construction, server is null.
 */
package com.exlusoft.otoreport.library;

import android.content.Context;

import androidx.preference.PreferenceManager;

import com.exlusoft.otoreport.R;

/**
 * The app's settings. It holds the address of the server that ApiClient talks to: the default
 * preference "server", else the string resource "server".
 */
public class setting {
    static volatile String server;

    public setting(Context context) {
        server = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("server", context.getString(R.string.server));
    }
}
