/*
 * Reads the signed-in member's values from the private "session" SharedPreferences file. KEYS
 * fixes which values getUserDetails copies out, and logoutUser clears the file.
 */
package com.exlusoft.otoreport.library;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * The signed-in member's details, as the sign-in left them in a SharedPreferences store.
 */
public class SessionManager {
    public static final String PREF_NAME = "session";
    /**
     * Only these keys are read back; getUserDetails ignores a value stored under any other name.
     */
    static final String[] KEYS = {"idmem", "nama", "saldo", "komisi", "poin", "level", "flashnews"};

    private static SessionManager instance;
    private final Context context;
    private final SharedPreferences pref;

    private SessionManager(Context context) {
        this.context = context;
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * One instance over the application's store; a new application (as in each test) gets a new one.
     */
    public static synchronized SessionManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        // Comparing contexts makes a new instance whenever the application object changes; only
        // the application context is kept, so holding the instance never keeps an activity alive.
        if (instance == null || instance.context != app) {
            instance = new SessionManager(app);
        }
        return instance;
    }

    /**
     * The stored details by key; a key that is not stored is left out.
     */
    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<>();
        for (String key : KEYS) {
            // A missing key is left out rather than mapped to null, so map.get returns null for it
            // either way.
            String value = pref.getString(key, null);
            if (value != null) {
                user.put(key, value);
            }
        }
        return user;
    }

    public void logoutUser() {
        // commit writes synchronously, so the cleared store is on disk before the caller
        // continues, as when MainActivity finishes right after.
        pref.edit().clear().commit();
    }
}
