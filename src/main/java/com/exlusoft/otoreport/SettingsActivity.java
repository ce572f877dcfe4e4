/*
 * Builds its screen from the R.xml.settings resource with PreferenceActivity's
 * addPreferencesFromResource; the framework saves changed values without any code here.
 */
package com.exlusoft.otoreport;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The app's settings: the app-lock switch "gunakanapplock" and its password "setpassword", kept in
 * the default SharedPreferences.
 */
public class SettingsActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
    }
}
