/*
 * Writes the properties file's key-value pairs into the session store in place of the base class's
 * session, then starts MainActivity with the chosen home screen. It waits until that screen's
 * server-filled lists have adapters. It prints the member texts, the labels of visible tiles and
 * each list's banner count, and renders the header image's parent view into a PNG. The system
 * properties stubs.dir and home choose the session file and the screen.
 */
package app.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.exlusoft.otoreport.MainActivity;
import com.exlusoft.otoreport.library.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

/**
 * The start command (README): launches MainActivity with the session from stubs/session.properties
 * against the server stand-in, prints what the home screen shows and writes target/home-N.png.
 * Surefire runs it only when named: mvn test -Dtest=AppLauncher [-Dhome=2]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher extends AppTestBase {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Properties session = new Properties();
        // stubs.dir must be set; when it is missing, Paths.get receives null and throws.
        try (Reader in = Files.newBufferedReader(Paths.get(System.getProperty("stubs.dir"), "session.properties"))) {
            session.load(in);
        }
        // The store is cleared first, so keys left by AppTestBase.storeSession, such as level 2,
        // do not outlive the file's values.
        SharedPreferences.Editor editor = context.getSharedPreferences(SessionManager.PREF_NAME, Context.MODE_PRIVATE).edit().clear();
        for (String key : session.stringPropertyNames()) {
            editor.putString(key, session.getProperty(key));
        }
        editor.commit();

        // Integer.getInteger returns 1 when the property is absent or not a number.
        int home = Integer.getInteger("home", 1);
        MainActivity activity = startMain(home).get();
        String[] lists = {"horizontal_circle_list", "promotion_list", "slider"};
        // HomeFragment fills the first two lists from the server, HomeFragment2 the slider.
        for (int i = home == 2 ? 2 : 0; i < (home == 2 ? 3 : 2); i++) {
            // For home 2 only index 2, the slider, is awaited; for any other value, indices 0 and
            // 1.
            waitForAdapter((RecyclerView) activity.findViewById(id(context, lists[i])));
        }
        // Forty rounds of a 50 ms sleep plus 50 ms of looper time give Glide's background loads
        // about 2 s of real time and 2 s of main-looper time.
        for (int i = 0; i < 40; i++) { // lets Glide fetch and show the banners
            Thread.sleep(50);
            idle(50);
        }

        for (String text : new String[]{"id_memberno", "identitas_member", "member_saldo", "member_komisi", "member_poin", "flashnews"}) {
            System.out.println(text + ": " + ((TextView) activity.findViewById(id(context, text))).getText());
        }
        StringBuilder tiles = new StringBuilder();
        // Tiles are lm1 to lm15 on the second screen and layoutPlaybutton1 to layoutPlaybutton34
        // on the first; each tile's second child is read as its label TextView.
        for (int i = 1; i <= (home == 2 ? 15 : 34); i++) {
            View tile = activity.findViewById(id(context, (home == 2 ? "lm" : "layoutPlaybutton") + i));
            if (tile.getVisibility() == View.VISIBLE) {
                tiles.append(' ').append(((TextView) ((android.view.ViewGroup) tile).getChildAt(1)).getText()).append(',');
            }
        }
        System.out.println("visible tiles:" + tiles);
        for (String list : lists) {
            // A list with no adapter prints a count of 0.
            RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(id(context, list))).getAdapter();
            System.out.println(list + " banners: " + (adapter == null ? 0 : adapter.getItemCount()));
        }

        View root = ((android.view.ViewGroup) activity.findViewById(id(context, "headerimage")).getParent());
        // The bitmap takes the parent's laid-out size; a width or height of 0 makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String file = "target/home-" + home + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality 100 is ignored for PNG, which is lossless; the path is relative to the
            // working directory, so target must exist there.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
    }
}
