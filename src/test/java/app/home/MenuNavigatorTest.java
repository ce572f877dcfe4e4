package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.EditTextPreference;
import android.preference.SwitchPreference;
import android.view.Menu;
import android.widget.EditText;

import androidx.preference.PreferenceManager;

import com.exlusoft.otoreport.CsoActivity;
import com.exlusoft.otoreport.MainActivity;
import com.exlusoft.otoreport.SettingsActivity;
import com.exlusoft.otoreport.WebViewActivity;
import com.exlusoft.otoreport.library.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class MenuNavigatorTest extends AppTestBase {
    private static final String[][] SCREENS = {
            {"326397", "PilihProdukActivity"}, {"326432", "TiketDepositActivity"},
            {"326429", "TransferSaldoActivity"}, {"326434", "PilihProdukActivity"},
            {"326402", "IsiPulsaActivity"}, {"326400", "IsiPulsaActivity"},
            {"326404", "IsiPulsaActivity"}, {"326411", "IsiPulsaActivity"},
            {"326420", "PilihKategoriActivity"}, {"326412", "IsiPulsaActivity"},
            {"326417", "IsiPulsaActivity"}, {"326395", "IsiPulsaActivity"},
            {"326427", "PilihKategoriActivity"}, {"326419", "IsiPulsaActivity"},
            {"326396", "IsiPulsaActivity"}, {"326552", "PilihKategoriActivity"},
            {"369624", "SubKategoriActivity"}, {"326403", "IsiPulsaActivity"},
            {"326431", "IsiPulsaActivity"}, {"326426", "IsiPulsaActivity"},
            {"326399", "IsiPulsaActivity"}, {"326398", "PilihProdukActivity"},
            {"326409", "PilihProdukActivity"}, {"326410", "PilihProdukActivity"},
            {"326408", "PilihProdukActivity"}, {"326428", "PilihProdukActivity"},
            {"326553", "PilihKategoriActivity"}, {"326433", "SubKategoriActivity"},
            {"326442", "IsiPulsaActivity"}, {"326443", "IsiPulsaActivity"},
            {"326430", "PilihProdukActivity"}, {"326436", "StrukActivity"},
            {"326438", "https://wa.me/6280000000001"}, {"326439", "HistoryInboxActivity"},
            {"326448", "HistoryTrxActivity"}, {"326444", "HistoryMutasiActivity"},
            {"326445", "HistoryMutasiActivity"}, {"326446", "HistoryMutasiActivity"},
            {"326449", "TransaksiDownlineActivity"}, {"326450", "DaftarkanAgenActivity"},
            {"326451", "ListDownlineActivity"}, {"326455", "TransferSaldoActivity"},
            {"326457", "TukarPoinSaldoActivity"}, {"326453", "TukarKomisiActivity"},
            {"326447", "TukarPoinActivity"}, {"326458", "PriceListActivity"},
            {"326454", "https://wa.me/6280000000002"}, {"326469", "https://channel.example"},
            {"326452", "CsoActivity"}, {"sidemenu25804", "WebViewActivity"},
            {"sidemenu25803", "WebViewActivity"}, {"sidemenu25800", "SettingsActivity"},
            {"sidemenu25801", "Settings2Activity"}, {"sidemenu30365", "WebViewActivity"},
            {"sidemenu25802", "MainActivity"}};

    @Test
    public void eachMenuIdOpensItsScreenAndOthersNothing() {
        MenuNavigator navigator = new MenuNavigator(Robolectric.setupActivity(CsoActivity.class), new HashMap());
        for (String[] screen : SCREENS) {
            navigator.openMenuItem(screen[0]);
            Intent intent = nextStarted();
            if (screen[1].startsWith("https:")) {
                assertEquals(screen[0], Intent.ACTION_VIEW, intent.getAction());
                assertEquals(screen[0], screen[1], intent.getDataString());
            } else {
                assertEquals(screen[0], "com.exlusoft.otoreport." + screen[1], intent.getComponent().getClassName());
            }
        }
        navigator.openMenuItem("326402");
        Intent pulsa = nextStarted();
        assertEquals("PULSA_REG", pulsa.getStringExtra("jenis"));
        assertEquals("1", pulsa.getStringExtra("flowmenu"));
        assertEquals("0", pulsa.getStringExtra("modejadwal"));
        navigator.openMenuItem("");
        navigator.openMenuItem("999");
        assertNull(nextStarted());
    }

    @Test
    public void sideMenuOffersTheSixEntries() {
        MainActivity activity = startMain(0).get();
        Menu menu = shadowOf(activity).getOptionsMenu();
        assertEquals(6, menu.size());
        assertEquals("Keluar", menu.getItem(5).getTitle().toString());
        for (int i = 0; i < 6; i++) {
            assertTrue(shadowOf(activity).clickMenuItem(menu.getItem(i).getItemId()));
            assertEquals("com.exlusoft.otoreport." + SCREENS[49 + i][1], nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void webPageShowsItsTarget() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("target", "https://shop.example/");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("https://shop.example/", shadowOf((android.webkit.WebView)
                ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getLastLoadedUrl());
    }

    @Test
    public void appLockAsksForPasswordBeforeSettings() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putBoolean("gunakanapplock", true).putString("setpassword", "abc").commit();
        MainActivity activity = startMain(0).get();
        int settings = shadowOf(activity).getOptionsMenu().getItem(2).getItemId();

        shadowOf(activity).clickMenuItem(settings);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) prompt.findViewById(R.id.passwordInput2)).setText("abc");
        click(prompt, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(SettingsActivity.class.getName(), nextStarted().getComponent().getClassName());

        shadowOf(activity).clickMenuItem(settings);
        prompt = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) prompt.findViewById(R.id.passwordInput2)).setText("x");
        click(prompt, AlertDialog.BUTTON_NEGATIVE);
        assertNull(nextStarted());
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.passwordnotmatch), shadowOf(error).getMessage().toString());
        click(error, AlertDialog.BUTTON_NEGATIVE);
        AlertDialog retry = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(retry != error && retry != prompt);
        assertEquals("", ((EditText) retry.findViewById(R.id.passwordInput2)).getText().toString());
        click(retry, AlertDialog.BUTTON_POSITIVE);
        Intent exit = nextStarted();
        assertEquals(MainActivity.class.getName(), exit.getComponent().getClassName());
        assertTrue(exit.getBooleanExtra("keluar", false));

        prefs.edit().putBoolean("gunakanapplock", false).commit();
        shadowOf(activity).clickMenuItem(settings);
        assertEquals(SettingsActivity.class.getName(), nextStarted().getComponent().getClassName());
        prefs.edit().putBoolean("gunakanapplock", true).putString("setpassword", "").commit();
        shadowOf(activity).clickMenuItem(settings);
        assertEquals(SettingsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void settingsSetLockSwitchAndPassword() {
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        ((SwitchPreference) settings.findPreference("gunakanapplock")).setChecked(true);
        ((EditTextPreference) settings.findPreference("setpassword")).setText("rahasia");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);
        assertTrue(prefs.getBoolean("gunakanapplock", false));
        assertEquals("rahasia", prefs.getString("setpassword", null));
    }

    @Test
    public void logoutClearsSessionAndExitCloses() {
        Context context = RuntimeEnvironment.getApplication();
        ActivityController<MainActivity> exit = Robolectric.buildActivity(MainActivity.class,
                new Intent(context, MainActivity.class).putExtra("keluar", true)).create();
        assertTrue(exit.get().isFinishing());
        assertEquals("M001", SessionManager.getInstance(context).getUserDetails().get("idmem"));

        ActivityController<MainActivity> logout = Robolectric.buildActivity(MainActivity.class,
                new Intent(context, MainActivity.class).putExtra("logout", true)).create();
        assertTrue(logout.get().isFinishing());
        assertTrue(SessionManager.getInstance(context).getUserDetails().isEmpty());
        assertFalse(context.getSharedPreferences(SessionManager.PREF_NAME, Context.MODE_PRIVATE).contains("idmem"));
    }
}
