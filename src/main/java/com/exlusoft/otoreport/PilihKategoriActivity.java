package com.exlusoft.otoreport;

import android.app.Activity;

// An empty screen: its content lies outside this code.
public class PilihKategoriActivity extends Activity {
}
