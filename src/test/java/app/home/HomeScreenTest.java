package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.exlusoft.otoreport.IsiPulsaActivity;
import com.exlusoft.otoreport.MainActivity;
import com.exlusoft.otoreport.TiketDepositActivity;
import com.exlusoft.otoreport.TukarKomisiActivity;
import com.exlusoft.otoreport.TukarPoinActivity;
import com.exlusoft.otoreport.library.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest extends AppTestBase {

    @Test
    public void startShowsHomeScreen() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("app.home");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof HomeFragment);
        MainActivity second = startMain(2).get();
        assertTrue(second.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof HomeFragment2);
    }

    @Test
    public void memberInfoAndFlashNewsShownAgainOnResume() {
        ActivityController<MainActivity> controller = startMain(0);
        MainActivity activity = controller.get();
        assertEquals("M001", text(activity, R.id.id_memberno));
        assertEquals("Ani", text(activity, R.id.identitas_member));
        assertEquals("50.000", text(activity, R.id.member_saldo));
        assertEquals("1.200", text(activity, R.id.member_komisi));
        assertEquals("30", text(activity, R.id.member_poin));
        assertEquals("Hi Ani M001, saldo 50.000 1.200 30", text(activity, R.id.flashnews));

        storeSession("M001", "saldo", "75.000", "poin", "31", "flashnews", "[saldo] [nama] [x]");
        controller.pause().resume();
        assertEquals("75.000", text(activity, R.id.member_saldo));
        assertEquals("31", text(activity, R.id.member_poin));
        assertEquals("75.000 Ani [x]", text(activity, R.id.flashnews));
    }

    @Test
    public void sessionWithoutBalanceOrLevelShowsWhatItHolds() {
        RuntimeEnvironment.getApplication().getSharedPreferences(SessionManager.PREF_NAME, 0).edit()
                .clear().putString("idmem", "M003").putString("nama", "Cici").commit();
        MainActivity activity = startMain(0).get();
        assertEquals("M003", text(activity, R.id.id_memberno));
        assertEquals("Cici", text(activity, R.id.identitas_member));
        new ViewModelProvider(activity).get(HomeViewModel.class).setRefreshRequested(true);
        assertEquals("Cici", text(activity, R.id.identitas_member));
    }

    @Test
    public void tilesShownAgainForLevelOnResume() {
        for (int home : new int[]{1, 2}) {
            ActivityController<MainActivity> controller = startMain(home);
            View tile = controller.get().findViewById(home == 1 ? R.id.layoutPlaybutton7 : R.id.lm7);
            tile.setVisibility(View.GONE);
            controller.pause().resume();
            assertEquals(View.VISIBLE, tile.getVisibility());
        }
    }

    @Test
    public void tilesAndButtonsOpenTheirScreens() {
        MainActivity activity = startMain(0).get();
        for (int i = 1; i <= 34; i++) {
            assertTrue(activity.findViewById(id(activity, "layoutPlaybutton" + i)).performClick());
            assertTrue("tile " + i, nextStarted() != null);
        }
        activity.findViewById(R.id.layoutPlaybutton5).performClick();
        Intent pulsa = nextStarted();
        assertEquals(IsiPulsaActivity.class.getName(), pulsa.getComponent().getClassName());
        assertEquals("PULSA_REG", pulsa.getStringExtra("jenis"));
        assertEquals("1", pulsa.getStringExtra("flowmenu"));

        int[] buttons = {R.id.converttocashbutton, R.id.converttoticketbutton, R.id.converttopointbutton};
        Class<?>[] screens = {TukarKomisiActivity.class, TiketDepositActivity.class, TukarPoinActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void refreshRequestMakesHomeScreenReadSessionAgain() {
        MainActivity activity = startMain(0).get();
        storeSession("M002", "nama", "Budi", "saldo", "80.000");
        HomeViewModel homeViewModel = new ViewModelProvider(activity).get(HomeViewModel.class);
        homeViewModel.setRefreshRequested(true);
        assertEquals("M002", text(activity, R.id.id_memberno));
        assertEquals("Budi", text(activity, R.id.identitas_member));
        assertEquals("80.000", text(activity, R.id.member_saldo));
        assertFalse(homeViewModel.getRefreshRequested().getValue());
        assertFalse(new ViewModelProvider(activity).get(UserViewModel.class).getDataUpdated().getValue());
    }
}
