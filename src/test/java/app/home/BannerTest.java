/*
 * Drives MainActivity's first home screen against ServerStub. It checks the banner carousels, the
 * dialogs that the server's answers call up, and how the screen copes with a server that fails or
 * answers late. Each test polls with await or waitForAdapter for work done on request threads,
 * then advances the main looper with idle to run scheduled carousel steps.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.exlusoft.otoreport.MainActivity;
import com.exlusoft.otoreport.library.BannerSnapHelper;
import com.exlusoft.otoreport.library.CenterZoomLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
public class BannerTest extends AppTestBase {

    @Test
    public void bothCarouselsShowServerBannersStepEveryFiveSecondsAndWrap() throws Exception {
        // 0 sends no "home" extra, so the first home screen is shown.
        MainActivity activity = startMain(0).get();
        for (int id : new int[]{R.id.promotion_list, R.id.horizontal_circle_list}) {
            RecyclerView list = activity.findViewById(id);
            waitForAdapter(list);
            // Each list must end with two banners and use the zoom layout manager, with the snap
            // helper as its fling listener.
            assertEquals(2, list.getAdapter().getItemCount());
            assertTrue(list.getLayoutManager() instanceof CenterZoomLayoutManager);
            assertTrue(list.getOnFlingListener() instanceof BannerSnapHelper);
        }
        RecyclerView list = activity.findViewById(R.id.horizontal_circle_list);
        // Waits for Glide to place a drawable in the first child before positions are checked.
        await(() -> ((ImageView) list.getChildAt(0)).getDrawable() != null);
        assertNotNull(((ImageView) list.getChildAt(0)).getDrawable());
        assertEquals(0, centred(list));
        // The first step is expected within a second of loading and the next five seconds later,
        // when moving past the second banner wraps back to position 0.
        idle(1000);
        assertEquals(1, centred(list));
        idle(5000);
        assertEquals(0, centred(list));
    }

    @Test
    public void touchPausesCarouselAndLongPauseAsksForRefresh() throws Exception {
        MainActivity activity = startMain(0).get();
        RecyclerView list = activity.findViewById(R.id.horizontal_circle_list);
        waitForAdapter(list);
        idle(1000);
        assertEquals(1, centred(list));
        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent, so BannerAdapter's listener switches scrolling off and no UP
        // ever switches it back on.
        list.getLayoutManager().findViewByPosition(1)
                .dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The session changes during the pause; five seconds later the carousel must still show
        // position 1 while the saldo text shows the new 99.000.
        storeSession("M001", "saldo", "99.000");
        idle(5000);
        assertEquals(1, centred(list));
        assertEquals("99.000", text(activity, R.id.member_saldo));
    }

    @Test
    public void reloginAnswerOpensDialogThatLogsOut() throws Exception {
        // With member X999 the screen is expected to show the session-ended dialog, whose positive
        // button restarts MainActivity with the logout extra.
        storeSession("X999");
        startMain(0);
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Sesi berakhir", shadowOf(dialog).getTitle().toString());
        assertEquals("Silakan login kembali.", shadowOf(dialog).getMessage().toString());
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        Intent logout = nextStarted();
        assertEquals(MainActivity.class.getName(), logout.getComponent().getClassName());
        assertTrue(logout.getBooleanExtra("logout", false));
    }

    @Test
    public void updateAnswerOpensDialogThatOpensStoreListing() throws Exception {
        // useServer(true) restarts the stub so it answers that an update is required; the positive
        // button must then start ACTION_VIEW on the store listing.
        useServer(true);
        startMain(0);
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Update tersedia", shadowOf(dialog).getTitle().toString());
        assertEquals("Perbarui", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=app.home", store.getDataString());
    }

    @Test
    public void unreachableServerLeavesScreenAsItWas() throws Exception {
        // With the stub stopped and the field cleared, the "server" preference still names the
        // closed port, so requests fail to connect, and stopServer after the test skips the null.
        stopServer();
        server = null;
        MainActivity activity = startMain(0).get();
        Thread.sleep(500);
        idle(1000);
        assertNull(((RecyclerView) activity.findViewById(R.id.horizontal_circle_list)).getAdapter());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // No adapter, no dialog and the stored saldo unchanged show that a null answer leaves the
        // screen as it was.
        assertEquals("50.000", text(activity, R.id.member_saldo));
    }

    @Test
    public void answersAfterLeavingTouchNothing() throws Exception {
        // Requests are held at the gate so their answers can only arrive after the home screen is
        // gone.
        ServerSocket gate = gate();
        ActivityController<MainActivity> controller = startMain(0);
        RecyclerView old = controller.get().findViewById(R.id.horizontal_circle_list);
        toBackStack(controller.get());
        // Forwards up to two held requests; once their answers are in, the old list must still
        // have no adapter.
        pass(gate, 2);
        Thread.sleep(500);
        idle(1000);
        assertNull(old.getAdapter());

        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Uncaught exceptions on request threads go to this handler instead, so an answer that
        // touches a destroyed activity shows up in crash[0].
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            gate.close();
            gate = gate();
            controller = startMain(0);
            // The second round destroys the whole activity before any answer arrives.
            controller.pause().stop().destroy();
            pass(gate, 2);
            Thread.sleep(500);
            idle(1000);
        } finally {
            // The previous handler is restored even when a step throws, so later tests keep the
            // default behaviour.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        gate.close();
        assertNull(crash[0]);
    }

    /**
     * Gives this class a shadowOf for dialogs, which the tests use to read the title and message.
     */
    private static org.robolectric.shadows.ShadowAlertDialog shadowOf(AlertDialog dialog) {
        return org.robolectric.Shadows.shadowOf(dialog);
    }
}
