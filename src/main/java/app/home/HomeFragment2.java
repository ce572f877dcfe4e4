/*
 * Builds a home screen from fifteen icon menu entries, a five-banner carousel and a flash-news
 * line, kept in step with the session and an activity-scoped HomeViewModel. onViewCreated wires
 * each menu view to a handler that opens a fixed form id through MenuNavigator. It also fills the
 * banner RecyclerView and starts a self-reposting task on scrollHandler that advances the carousel
 * every five seconds while the shared autoScroll flag is true. Lifecycle callbacks flip that flag,
 * and a false scroll value from the view model pauses scrolling until a delayed task writes true
 * back. onResume rewrites the news placeholders and applies level-based menu visibility, using
 * views set in onViewCreated.
 */
package app.home;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Insets;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowMetrics;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.exlusoft.otoreport.library.BannerSnapHelper;
import com.exlusoft.otoreport.library.CenterZoomLayoutManager;
import com.exlusoft.otoreport.library.ApiClient;
import com.exlusoft.otoreport.library.MenuItem;
import com.exlusoft.otoreport.library.SessionManager;
import com.exlusoft.otoreport.library.setting;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeFragment2 extends Fragment implements View.OnClickListener {

    private int homeIndex;
    private String level;
    private TextView flashNewsView;
    /**
     * Main-thread handler that carries the banner scroll chain; it is created in onViewCreated and
     * cleared of every callback in onDestroyView.
     */
    private Handler scrollHandler;
    /**
     * Non-null only while a resume task is pending; both toggle methods use it as the guard that
     * stops a second resume from being queued.
     */
    private Handler resumeHandler;
    private HomeViewModel viewModel;
    /**
     * Holds the MenuItem for each home menu view in the order they are built; onResume walks it to
     * apply level-based visibility.
     */
    private ArrayList menuEntries;

    SessionManager session;
    setting settings;
    int screenWidth;
    int itemWidth;
    HashMap userData;
    int offset = 0;
    HashMap cache = new HashMap();

    /**
     * Gate read by the banner scroll tasks: when false they skip the move but the chain keeps
     * running, so setting it true again resumes scrolling on the next tick without rescheduling.
     */
    boolean autoScroll=false;


    public HomeFragment2() {

    }

    /**
     * Stores the index under "home", the key onCreate reads back, so creating the fragment through
     * this factory is what makes getArguments() non-null there.
     */
    public static HomeFragment2 newInstance(int home) {
        HomeFragment2 fragment = new HomeFragment2();
        Bundle args = new Bundle();
        args.putInt("home", home);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        homeIndex = args.getInt("home");

        // halve the width on low-memory devices
        screenWidth = getScreenWidth(getActivity());
        if (!isHighMemoryDevice()) {
            screenWidth = screenWidth / 2;
        }
        // Example: on a 1080 px wide high-memory device screenWidth stays 1080 and itemWidth is
        // 540; otherwise screenWidth becomes 540 and itemWidth 270.
        itemWidth = screenWidth / 2;

        // Loading the user map here means it already exists when onViewCreated passes it to
        // MenuNavigator, which happens before that method reloads it.
        this.session = SessionManager.getInstance(getActivity());
        this.userData = session.getUserDetails();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        // Reloads the user map each time a view is inflated, so a recreated view starts from the
        // current session data.
        this.session = SessionManager.getInstance(getActivity());
        this.userData = session.getUserDetails();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // remove handler scrollHandler
        autoScroll = false;
        // Dropping every pending callback ends the self-reposting scroll chain and any unfired
        // initial scroll; without it the chain would keep reposting itself after the view is gone.
        scrollHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();

        // stop auto scroll banner
        autoScroll = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        // resume auto scroll banner
        autoScroll = true;

        // Session data is reread on every resume so the news line reflects the session as it is at
        // that moment.
        this.session = SessionManager.getInstance(getActivity());
        this.userData = session.getUserDetails();

        // fill the placeholders of the flash news text
        if (userData != null && userData.get("flashnews") != null) {
            // Each bracketed placeholder is replaced at every occurrence, and one whose key is
            // missing stays as literal text. Example: "[nama] has [saldo]" with nama "A1" and
            // saldo "5000" becomes "A1 has 5000".
            String flashNews=userData.get("flashnews").toString();

            if (userData.get("idmem") != null) {
                flashNews=flashNews.replace("[idmember]", userData.get("idmem").toString());
            }

            if (userData.get("saldo") != null) {
                flashNews=flashNews.replace("[saldo]", userData.get("saldo").toString());
            }

            if (userData.get("komisi") != null) {
                flashNews=flashNews.replace("[komisi]", userData.get("komisi").toString());
            }

            if (userData.get("poin") != null) {
                flashNews=flashNews.replace("[poin]", userData.get("poin").toString());
            }

            if (userData.get("nama") != null) {
                flashNews=flashNews.replace("[nama]", userData.get("nama").toString());
            }

            flashNewsView.setText(flashNews);
            // Marks the view selected, which a TextView needs before marquee ellipsizing starts to
            // scroll.
            flashNewsView.setSelected(true);

            if (userData.get("level") != null) {
                level = userData.get("level").toString();
            }
        }

        // hide the menu entries whose level list contains the current level
        if (userData != null && userData.get("level") != null) {
            // The level is wrapped in pipes before the lookup, so level 2 is searched for as
            // "|2|"; menuEntries is already filled because onViewCreated runs before onResume.
            level = userData.get("level").toString();
            for (int i=0; i<menuEntries.size(); i++) {
				MenuItem entry = (MenuItem) menuEntries.get(i);
				boolean contains = ApiClient.contains(entry.getHiddenLevels(), "|" + level + "|");
				View lm = entry.getView();
				// Visibility is set in both branches, so an entry hidden for one level becomes
				// visible again when a later resume sees a different level.
				if (contains) {
					lm.setVisibility(View.GONE);
				} else {
					lm.setVisibility(View.VISIBLE);
				}
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        autoScroll = false;
    }

    /**
     * Handles the view model's scroll value: true clears any pending resume, while false pauses
     * scrolling and, unless a resume is already pending, posts refreshBanners after 2000 ms. That
     * task writes true back, which lands here again and clears the handler. enabled must be
     * non-null, since the if unboxes it.
     */
    private void toggleAutoScroll(Boolean enabled){
        if (enabled) {
            autoScroll=true;
            if (resumeHandler != null) {
                resumeHandler.removeCallbacksAndMessages(null);
                resumeHandler = null;
            }
        } else {
            autoScroll = false;
            if(resumeHandler == null) {
                resumeHandler = new Handler(Looper.getMainLooper());
                resumeHandler.postDelayed(() -> refreshBanners(), 2000); // Resume after 2 second
            }
        }
    }

    /**
     * Same contract as toggleAutoScroll with a 3000 ms resume through refreshHome. Both observe
     * the same value and share resumeHandler, so on a false only the one that handles it first
     * posts a task; the other finds the handler set and posts nothing.
     */
    private void toggleAutoScrollDelayed(Boolean enabled){
        if (enabled) {
            autoScroll=true;
            if (resumeHandler != null) {
                resumeHandler.removeCallbacksAndMessages(null);
                resumeHandler = null;
            }
        } else {
            autoScroll = false;
            if(resumeHandler == null) {
                resumeHandler = new Handler(Looper.getMainLooper());
                resumeHandler.postDelayed(() -> refreshHome(), 3000); // Resume after 3 second
            }
        }
    }

    /**
     * Writing true reaches both scroll observers, which re-enable autoScroll and clear
     * resumeHandler.
     */
    private void refreshHome() {
        viewModel.setScrollEnabled(true);
    }

    private void refreshBanners() {
        viewModel.setScrollEnabled(true);
    }

    /**
     * Null or empty ids are ignored. The notice is reset before opening, and that reset
     * comes back through this method as "", which the guard drops. Because of this, a later
     * delivery does not reopen the same form.
     */
    private void dispatchMenuAction(MenuNavigator menuNavigator, String formid) {
        if (formid != null && !formid.equals("")) {
            viewModel.setNotice("");
            menuNavigator.openMenuItem(formid);
        }
    }

    // ========================================
    // menu listeners

    private static void handleMenu326444(MenuNavigator menuNavigator, View v) {
        // Each handler opens a fixed form id, which must match the formid recorded in its
        // MenuItem. The view argument is not used.
        menuNavigator.openMenuItem("326444");
    }
    private static void handleMenu326445(MenuNavigator menuNavigator, View v) {
        menuNavigator.openMenuItem("326445");
    }
    private static void handleMenu326446(MenuNavigator menuNavigator, View v) {
        menuNavigator.openMenuItem("326446");
    }
    private static void handleMenu326447(MenuNavigator menuNavigator, View v) {
        menuNavigator.openMenuItem("326447");
    }
    private static void handleMenu326448(MenuNavigator menuNavigator, View v) {
        menuNavigator.openMenuItem("326448");
    }
    private static void handleMenu326449(MenuNavigator menuNavigator, View v) {
        menuNavigator.openMenuItem("326449");
    }
    private static void handleMenu326450(MenuNavigator menuNavigator, View v) {
        menuNavigator.openMenuItem("326450");
    }
    private static void handleMenu326451(MenuNavigator menuNavigator, View v) {
        menuNavigator.openMenuItem("326451");
    }
    private static void handleMenu326452(MenuNavigator menuNavigator, View v) {
        menuNavigator.openMenuItem("326452");
    }
    private static void handleMenu326453(MenuNavigator menuNavigator, View v) {
        menuNavigator.openMenuItem("326453");
    }
    private static void handleMenu326454(MenuNavigator menuNavigator, View v) {
        menuNavigator.openMenuItem("326454");
    }
    private static void handleMenu326455(MenuNavigator menuNavigator, View v) {
        menuNavigator.openMenuItem("326455");
    }
    private static void handleMenu326457(MenuNavigator menuNavigator, View v) {
        menuNavigator.openMenuItem("326457");
    }
    private static void handleMenu326458(MenuNavigator menuNavigator, View v) {
        menuNavigator.openMenuItem("326458");
    }
    private static void handleMenu326469(MenuNavigator menuNavigator, View v) {
        menuNavigator.openMenuItem("326469");
    }

    // ========================================

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {

        settings = new setting(getActivity());

        /*
         * Banner scroll
         */
        autoScroll=true;
        // Scoped to the activity, so this instance is shared with anything else asking through the
        // same activity; the banner adapter below receives it too.
        viewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
        // Must exist before the initial scroll post and scheduleBannerScroll below, and before
        // onDestroyView clears it.
        scrollHandler = new Handler(Looper.getMainLooper());

        // Receives the userData loaded before this call, ahead of the reload a few lines down.
        MenuNavigator menuNavigator = new MenuNavigator(getActivity(), userData);

        /*
         * HomeMenu
         */

        menuEntries = new ArrayList();
        String formid;
        int logo;
        String tag;
        LinearLayout lm;

        this.session = SessionManager.getInstance(getActivity());
        this.userData = session.getUserDetails();

        // Every MenuItem built here gets the same empty tag.
        tag = "";

        // Each block loads an icon at 144 by 144 px with Glide into iconN, attaches to lmN a click
        // lambda calling the handler for the same id, and records the entry; the handler's id and
        // formid must stay equal.
        formid="326448";
        logo = R.drawable.labaharian;
        Glide.with(getActivity()).load(logo).override(144, 144).into((ImageView) v.findViewById(R.id.icon1));
        lm = (LinearLayout) v.findViewById(R.id.lm1);
        lm.setOnClickListener(el -> handleMenu326448(menuNavigator, el));
        menuEntries.add(new MenuItem(formid, tag, lm));

        formid="326444";
        logo = R.drawable.deposit;
        Glide.with(getActivity()).load(logo).override(144, 144).into((ImageView) v.findViewById(R.id.icon2));
        lm = (LinearLayout) v.findViewById(R.id.lm2);
        lm.setOnClickListener(el -> handleMenu326444(menuNavigator, el));
        menuEntries.add(new MenuItem(formid, tag, lm));

        formid="326445";
        logo = R.drawable.komisi;
        Glide.with(getActivity()).load(logo).override(144, 144).into((ImageView) v.findViewById(R.id.icon3));
        lm = (LinearLayout) v.findViewById(R.id.lm3);
        lm.setOnClickListener(el -> handleMenu326445(menuNavigator, el));
        menuEntries.add(new MenuItem(formid, tag, lm));

        formid="326446";
        logo = R.drawable.budget;
        Glide.with(getActivity()).load(logo).override(144, 144).into((ImageView) v.findViewById(R.id.icon4));
        lm = (LinearLayout) v.findViewById(R.id.lm4);
        lm.setOnClickListener(el -> handleMenu326446(menuNavigator, el));
        menuEntries.add(new MenuItem(formid, tag, lm));

        formid="326451";
        logo = R.drawable.lpulsa;
        Glide.with(getActivity()).load(logo).override(144, 144).into((ImageView) v.findViewById(R.id.icon5));
        lm = (LinearLayout) v.findViewById(R.id.lm5);
        lm.setOnClickListener(el -> handleMenu326451(menuNavigator, el));
        menuEntries.add(new MenuItem(formid, tag, lm));

        formid="326450";
        logo = R.drawable.lgame;
        Glide.with(getActivity()).load(logo).override(144, 144).into((ImageView) v.findViewById(R.id.icon6));
        lm = (LinearLayout) v.findViewById(R.id.lm6);
        lm.setOnClickListener(el -> handleMenu326450(menuNavigator, el));
        menuEntries.add(new MenuItem(formid, tag, lm));

        formid="326449";
        logo = R.drawable.ltoken;
        Glide.with(getActivity()).load(logo).override(144, 144).into((ImageView) v.findViewById(R.id.icon7));
        lm = (LinearLayout) v.findViewById(R.id.lm7);
        lm.setOnClickListener(el -> handleMenu326449(menuNavigator, el));
        menuEntries.add(new MenuItem(formid, tag, lm));

        formid="326455";
        logo = R.drawable.transaksi;
        Glide.with(getActivity()).load(logo).override(144, 144).into((ImageView) v.findViewById(R.id.icon8));
        lm = (LinearLayout) v.findViewById(R.id.lm8);
        lm.setOnClickListener(el -> handleMenu326455(menuNavigator, el));
        menuEntries.add(new MenuItem(formid, tag, lm));

        formid="326457";
        logo = R.drawable.mutasi;
        Glide.with(getActivity()).load(logo).override(144, 144).into((ImageView) v.findViewById(R.id.icon9));
        lm = (LinearLayout) v.findViewById(R.id.lm9);
        lm.setOnClickListener(el -> handleMenu326457(menuNavigator, el));
        menuEntries.add(new MenuItem(formid, tag, lm));

        formid="326453";
        logo = R.drawable.forum;
        Glide.with(getActivity()).load(logo).override(144, 144).into((ImageView) v.findViewById(R.id.icon10));
        lm = (LinearLayout) v.findViewById(R.id.lm10);
        lm.setOnClickListener(el -> handleMenu326453(menuNavigator, el));
        menuEntries.add(new MenuItem(formid, tag, lm));

        formid="326447";
        logo = R.drawable.laporankomisi;
        Glide.with(getActivity()).load(logo).override(144, 144).into((ImageView) v.findViewById(R.id.icon11));
        lm = (LinearLayout) v.findViewById(R.id.lm11);
        lm.setOnClickListener(el -> handleMenu326447(menuNavigator, el));
        menuEntries.add(new MenuItem(formid, tag, lm));

        formid="326458";
        logo = R.drawable.status;
        Glide.with(getActivity()).load(logo).override(144, 144).into((ImageView) v.findViewById(R.id.icon12));
        lm = (LinearLayout) v.findViewById(R.id.lm12);
        lm.setOnClickListener(el -> handleMenu326458(menuNavigator, el));
        menuEntries.add(new MenuItem(formid, tag, lm));

        formid="326454";
        logo = R.drawable.info;
        Glide.with(getActivity()).load(logo).override(144, 144).into((ImageView) v.findViewById(R.id.icon13));
        lm = (LinearLayout) v.findViewById(R.id.lm13);
        lm.setOnClickListener(el -> handleMenu326454(menuNavigator, el));
        menuEntries.add(new MenuItem(formid, tag, lm));

        formid="326452";
        logo = R.drawable.panduan;
        Glide.with(getActivity()).load(logo).override(144, 144).into((ImageView) v.findViewById(R.id.icon14));
        lm = (LinearLayout) v.findViewById(R.id.lm14);
        lm.setOnClickListener(el -> handleMenu326452(menuNavigator, el));
        menuEntries.add(new MenuItem(formid, tag, lm));

        formid="326469";
        logo = R.drawable.kalkulator;
        Glide.with(getActivity()).load(logo).override(144, 144).into((ImageView) v.findViewById(R.id.icon15));
        lm = (LinearLayout) v.findViewById(R.id.lm15);
        lm.setOnClickListener(el -> handleMenu326469(menuNavigator, el));
        menuEntries.add(new MenuItem(formid, tag, lm));




        /*
         * BannerAdapter
         */
        ArrayList banners = new ArrayList();

        HashMap banner;

        // Each banner map holds the drawable id as a decimal string under "gambar", with "jenis"
        // set to "1" and an empty "link"; entries keep the order they are added.
        logo = R.drawable.slot1;
        banner = new HashMap();
        banner.put("gambar", String.valueOf(logo));
        banner.put("jenis", "1");
        banner.put("link", "");

        banners.add(banner);

        logo = R.drawable.slot2h;
        banner = new HashMap();
        banner.put("gambar", String.valueOf(logo));
        banner.put("jenis", "1");
        banner.put("link", "");

        banners.add(banner);

        logo = R.drawable.slot3h;
        banner = new HashMap();
        banner.put("gambar", String.valueOf(logo));
        banner.put("jenis", "1");
        banner.put("link", "");

        banners.add(banner);

        logo = R.drawable.slot4h;
        banner = new HashMap();
        banner.put("gambar", String.valueOf(logo));
        banner.put("jenis", "1");
        banner.put("link", "");

        banners.add(banner);

        logo = R.drawable.slot5h;
        banner = new HashMap();
        banner.put("gambar", String.valueOf(logo));
        banner.put("jenis", "1");
        banner.put("link", "");

        banners.add(banner);

        RecyclerView slider = v.findViewById(R.id.slider);

        // Set up the layout manager explicitly
        LinearLayoutManager layoutManager = new CenterZoomLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

        // Set up the adapter
        BannerAdapter adapter = new BannerAdapter(getActivity() , banners, R.layout.carousel_one_row, 125, viewModel);

        slider.setLayoutManager(layoutManager);
        slider.setAdapter(adapter);
        // SnapHelper.attachToRecyclerView throws IllegalStateException if an OnFlingListener is
        // already set, so this clearing must come before the attach below.
        slider.setOnFlingListener(null);

        // Add a centering helper
        BannerSnapHelper snapHelper = new BannerSnapHelper();
        snapHelper.attachToRecyclerView(slider);

        // Perform initial scroll
        scrollHandler.postDelayed(() -> scrollBannerOnce(layoutManager, adapter, slider), 500);

        // Start auto-scrolling
        scheduleBannerScroll(5000, layoutManager, adapter, slider);

        // This observer and the one at the end of the method both receive every scroll value and
        // share resumeHandler. Registering with getViewLifecycleOwner removes them when the view
        // is destroyed, so a recreated view does not pile up duplicates.
        viewModel.getScrollEnabled().observe(getViewLifecycleOwner(), res -> {
            toggleAutoScroll(res);
        });

        flashNewsView = v.findViewById(R.id.flashnews);
        this.session = SessionManager.getInstance(getActivity());
        this.userData = session.getUserDetails();

        // fill the placeholders of the flash news text
        if (userData != null && userData.get("flashnews") != null) {
            // Same substitution as in onResume; running it here fills the line as soon as the view
            // exists.
            String flashNews=userData.get("flashnews").toString();

            if (userData.get("idmem") != null) {
                flashNews=flashNews.replace("[idmember]", userData.get("idmem").toString());
            }

            if (userData.get("saldo") != null) {
                flashNews=flashNews.replace("[saldo]", userData.get("saldo").toString());
            }

            if (userData.get("komisi") != null) {
                flashNews=flashNews.replace("[komisi]", userData.get("komisi").toString());
            }

            if (userData.get("poin") != null) {
                flashNews=flashNews.replace("[poin]", userData.get("poin").toString());
            }

            if (userData.get("nama") != null) {
                flashNews=flashNews.replace("[nama]", userData.get("nama").toString());
            }

            flashNewsView.setText(flashNews);
            flashNewsView.setSelected(true);

            if (userData.get("level") != null) {
                level = userData.get("level").toString();
            }
        }

        // LiveData hands its current value to a new observer once the view is started, so a notice
        // set before this view existed is dispatched then.
        viewModel.getNotice().observe(getViewLifecycleOwner(), res -> {
            dispatchMenuAction(menuNavigator, res);
        });

        viewModel.getScrollEnabled().observe(getViewLifecycleOwner(), res -> {
            toggleAutoScrollDelayed(res);
        });
    }


    /**
     * Menu clicks go through the per-view lambdas set in onViewCreated; this listener method has
     * no body.
     */
    @Override
    public void onClick(View view) {

    }

    // ========================================
    // ==== screen size
    // ========================================

    // Returns the screen width in pixels without the system bars
    public static int getScreenWidth(Activity activity) {
        // API 30 and later: window bounds minus the left and right system bar insets, counted
        // whether the bars are visible or not. Example: bounds 1080 px with a 126 px right inset
        // give 954.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics windowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
            Insets insets = windowMetrics.getWindowInsets().getInsetsIgnoringVisibility(
                    WindowInsets.Type.systemBars()
            );
            return windowMetrics.getBounds().width() - insets.left - insets.right;
        } else {
            // Older releases: the default display's widthPixels, with no inset subtraction in this
            // method.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            //noinspection DEPRECATION
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            return displayMetrics.widthPixels;
        }
    }

    // ========================================
    // ==== not a low-RAM device and at least 128 MB memory class
    // ========================================

    boolean isHighMemoryDevice() {
        // getMemoryClass is the per-app heap limit in megabytes; a device not flagged low-RAM with
        // 192 returns true, one with 96 returns false.
        ActivityManager activityManager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        final Boolean lowram = activityManager.isLowRamDevice();
        final int memClass = activityManager.getMemoryClass();
        return !lowram && memClass>=128;
    }

    // ========================================
    // carousel banner
    // ========================================

    private void scrollBannerOnce(LinearLayoutManager layoutManager, BannerAdapter adapter, RecyclerView slider) {
        // Posted once, 500 ms after setup, and does nothing if autoScroll is already false by
        // then.
        if (autoScroll) {
            // With getItemCount() of 5, values 0 to 3 step forward by one and 4 goes back to 0.
            // Any other value moves nothing.
            if (layoutManager.findLastCompletelyVisibleItemPosition() < adapter.getItemCount() - 1) {
                layoutManager.smoothScrollToPosition(slider, new RecyclerView.State(), layoutManager.findLastCompletelyVisibleItemPosition() + 1);
            } else if (layoutManager.findLastCompletelyVisibleItemPosition() == adapter.getItemCount() - 1) {
                layoutManager.smoothScrollToPosition(slider, new RecyclerView.State(), 0);
            }
        }
    }

    /**
     * Each step reposts itself with the same delay, so with 5000 the chain ticks every five
     * seconds until onDestroyView clears scrollHandler.
     */
    private void scheduleBannerScroll(int delay, LinearLayoutManager layoutManager, BannerAdapter adapter, RecyclerView slider) {
        scrollHandler.postDelayed(() -> scrollBannerStep(layoutManager, adapter, slider, delay), delay);
    }

    private void scrollBannerStep(LinearLayoutManager layoutManager, BannerAdapter adapter, RecyclerView slider, int delay) {
        if (autoScroll) {
            // When no item is fully visible, findLastCompletelyVisibleItemPosition returns
            // RecyclerView.NO_POSITION (-1), which takes this branch and scrolls to position 0.
            if (layoutManager.findLastCompletelyVisibleItemPosition() < adapter.getItemCount() - 1) {
                layoutManager.smoothScrollToPosition(slider, new RecyclerView.State(), layoutManager.findLastCompletelyVisibleItemPosition() + 1);
            } else if (layoutManager.findLastCompletelyVisibleItemPosition() == adapter.getItemCount() - 1) {
                layoutManager.smoothScrollToPosition(slider, new RecyclerView.State(), 0);
            }
        }
        // Reposting outside the if keeps the chain alive through pauses, so a later true for
        // autoScroll needs no new schedule.
        scheduleBannerScroll(delay, layoutManager, adapter, slider);
    }

}
