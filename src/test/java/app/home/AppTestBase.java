/*
 * Before each test it starts ServerStub on a free loopback port, points the default "server"
 * preference at it and stores member M001 at level 2; after each test it stops the stub. For late
 * answers a test calls gate, which points the preference at a listening socket; requests wait
 * there until pass connects each one to the stub with two copy threads. The other helpers start
 * MainActivity, advance Robolectric's main looper and poll conditions that background threads make
 * true.
 */
package app.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.exlusoft.otoreport.MainActivity;
import com.exlusoft.otoreport.library.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.time.Duration;

import server.ServerStub;

/**
 * Starts the server stand-in on loopback, stores a member session as a sign-in leaves it and
 * points the "server" setting at the stand-in.
 */
public abstract class AppTestBase {
    /**
     * Set by useServer; a test may stop it and set it to null so that stopServer skips it.
     */
    ServerStub server;

    @Before
    public void startServer() throws IOException {
        // useServer stops any previous stub first, so calling it again inside a test replaces this
        // one.
        useServer(false);
        storeSession("M001", "level", "2");
    }

    /** (Re)starts the stand-in, answering "update required" when asked to. */
    void useServer(boolean updateRequired) throws IOException {
        stopServer();
        // Port 0 lets the system pick a free port, which port() reads back.
        server = ServerStub.start(0, updateRequired);
        pointAt(server.port());
    }

    static void pointAt(int port) {
        // commit writes synchronously, so the next read of the preference already sees the new
        // port.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("server", "http://127.0.0.1:" + port + "/").commit();
    }

    /** A port that holds the app's requests until pass hands them on, for answers that come late. */
    static ServerSocket gate() throws IOException {
        // Bound to loopback with a backlog of 50, so the app's connections are queued by the
        // system and wait until pass accepts them.
        ServerSocket gate = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        pointAt(gate.getLocalPort());
        return gate;
    }

    /** Hands up to the given number of held requests to the stand-in and its answers back. */
    void pass(ServerSocket gate, int requests) throws IOException {
        // accept waits at most 2 s; if fewer requests than asked have arrived by then, pass
        // returns early instead of blocking the test.
        gate.setSoTimeout(2000);
        for (int i = 0; i < requests; i++) {
            Socket app;
            try {
                app = gate.accept();
            } catch (SocketTimeoutException none) {
                return;
            }
            // Each held request gets its own connection to the stub, and bytes are copied each way
            // until either side closes.
            Socket stub = new Socket(InetAddress.getLoopbackAddress(), server.port());
            pipe(app, stub);
            pipe(stub, app);
        }
    }

    private static void pipe(Socket from, Socket to) {
        Thread copy = new Thread(() -> {
            try {
                // Copies until end of stream and leaves both sockets open; an IOException, as when
                // a socket closes, ends the thread quietly.
                from.getInputStream().transferTo(to.getOutputStream());
            } catch (IOException closed) {
                // the other side is gone
            }
        });
        // Daemon, so a copy thread still blocked on a read never keeps the test JVM alive.
        copy.setDaemon(true);
        copy.start();
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    static void storeSession(String idmem, String... more) {
        Context context = RuntimeEnvironment.getApplication();
        // Every session starts from the same base values, and later pairs in more override them by
        // key.
        android.content.SharedPreferences.Editor editor = context
                .getSharedPreferences(SessionManager.PREF_NAME, Context.MODE_PRIVATE).edit()
                .putString("idmem", idmem).putString("nama", "Ani").putString("saldo", "50.000")
                .putString("komisi", "1.200").putString("poin", "30")
                .putString("flashnews", "Hi [nama] [idmember], saldo [saldo] [komisi] [poin]");
        // more is read as key, value pairs: ("level", "2") stores level=2, and an odd count throws
        // ArrayIndexOutOfBoundsException at the last key.
        for (int i = 0; i < more.length; i += 2) {
            editor.putString(more[i], more[i + 1]);
        }
        editor.commit();
    }

    static ActivityController<MainActivity> startMain(int home) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // 0 leaves the extra out, so MainActivity falls back to its default of 1.
        if (home != 0) {
            intent.putExtra("home", home);
        }
        // setup takes the activity through create, start, post-create, resume and visible before
        // returning.
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /** Puts an empty page over the home screen with the home screen on the back stack. */
    static void toBackStack(MainActivity activity) {
        activity.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
        // The replace is applied now instead of on a later looper turn, so the home fragment's
        // view is already gone when the test continues.
        activity.getSupportFragmentManager().executePendingTransactions();
    }

    static void idle(long millis) {
        // Runs the main-looper tasks due within the given time and advances the paused looper
        // clock; 0 runs only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the banner request answer until the list has an adapter. */
    static void waitForAdapter(RecyclerView list) throws InterruptedException {
        await(() -> list.getAdapter() != null);
    }

    static int centred(RecyclerView list) {
        // Returns the last completely visible position, which the tests read as the banner in
        // front.
        return ((androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager())
                .findLastCompletelyVisibleItemPosition();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A view id by its name in the layout. */
    static int id(Context context, String name) {
        // Returns 0 for an unknown name, and findViewById(0) then finds nothing.
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    /** Presses a dialog button; the dialog runs its handler from the main looper. */
    static void click(android.app.AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // idle(0) runs what the click posted before the test checks its effects.
        idle(0);
    }

    static Intent nextStarted() {
        // Takes the next intent the application recorded as started and removes it, so each call
        // sees a later one.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Sleeps and idles until the condition holds, for work that other threads finish. */
    static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Polls at most 200 times, about 10 s of sleeping, and returns quietly on timeout, so the
        // caller's assertions report the failure.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
