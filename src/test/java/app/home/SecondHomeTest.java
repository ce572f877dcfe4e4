package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.exlusoft.otoreport.HistoryMutasiActivity;
import com.exlusoft.otoreport.MainActivity;
import com.exlusoft.otoreport.library.BannerSnapHelper;
import com.exlusoft.otoreport.library.CenterZoomLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SecondHomeTest extends AppTestBase {

    @Test
    public void tilesWithIconsOpenTheirScreens() throws Exception {
        MainActivity activity = startMain(2).get();
        assertEquals("Hi Ani M001, saldo 50.000 1.200 30", text(activity, R.id.flashnews));
        for (int i = 1; i <= 15; i++) {
            ImageView icon = activity.findViewById(id(activity, "icon" + i));
            await(() -> icon.getDrawable() != null);
            assertNotNull("icon " + i, icon.getDrawable());
            assertTrue(activity.findViewById(id(activity, "lm" + i)).performClick());
            assertNotNull("tile " + i, nextStarted());
        }
        activity.findViewById(R.id.lm2).performClick();
        Intent history = nextStarted();
        assertEquals(HistoryMutasiActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("tambahsaldo", history.getStringExtra("jenis"));
    }

    @Test
    public void carouselStepsThroughFiveBannersAndWraps() {
        MainActivity activity = startMain(2).get();
        RecyclerView slider = activity.findViewById(R.id.slider);
        assertEquals(5, slider.getAdapter().getItemCount());
        assertTrue(slider.getLayoutManager() instanceof CenterZoomLayoutManager);
        assertTrue(slider.getOnFlingListener() instanceof BannerSnapHelper);
        idle(1000);
        assertEquals(1, centred(slider));
        idle(5000 * 3);
        assertEquals(4, centred(slider));
        idle(5000);
        assertEquals(0, centred(slider));

        toBackStack(activity);
        idle(5000);
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void selectedNoticeOpensOnce() {
        MainActivity activity = startMain(2).get();
        HomeViewModel viewModel = new ViewModelProvider(activity).get(HomeViewModel.class);
        viewModel.setNotice("326445");
        Intent opened = nextStarted();
        assertEquals("transfersaldo", opened.getStringExtra("jenis"));
        assertEquals("", viewModel.getNotice().getValue());
        assertNull(nextStarted());
    }
}
