/*
 * Builds a home screen from the session's idmem, nama, saldo, komisi and poin values, a ticker
 * whose text has those values filled into placeholders, a set of menu buttons and two
 * auto-scrolling banner carousels. onViewCreated looks up the views, registers each button as a
 * MenuItem and starts two banner loads. onResume and the UserViewModel observer re-read the
 * session and hide or show buttons by the member's level. Banner data comes from DataRequest, run
 * off the main thread, and renderBanners either fills a RecyclerView and starts a repeating scroll
 * on mainHandler or shows a dialog. The autoScroll field, switched by lifecycle callbacks and by
 * HomeViewModel's scroll flag, gates each scroll tick, while HomeViewModel's notices open a menu
 * item.
 */
package app.home;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Insets;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowMetrics;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.exlusoft.otoreport.MainActivity;
import com.exlusoft.otoreport.R;
import com.exlusoft.otoreport.library.ApiClient;
import com.exlusoft.otoreport.library.AsyncTaskRunner;
import com.exlusoft.otoreport.library.BannerSnapHelper;
import com.exlusoft.otoreport.library.CenterZoomLayoutManager;
import com.exlusoft.otoreport.library.Decryptor;
import com.exlusoft.otoreport.library.MenuItem;
import com.exlusoft.otoreport.library.SessionManager;
import com.exlusoft.otoreport.library.setting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Must be created through newInstance, since onCreate reads the "home" argument without a check.
 * Views are looked up in onViewCreated, so onResume and the observers rely on it having run first.
 */
public class HomeFragment extends Fragment implements View.OnClickListener {

    /**
     * Read from the session's "level" value in several places; only onResume and refreshUserInfo
     * use it, wrapping it in pipes to decide which menu buttons to hide.
     */
    private String level;

    /**
     * Labels filled from the session map; each is overwritten only when its key is non-null, so a
     * missing key keeps the text from the previous read.
     */
    private TextView pointsView;
    private TextView balanceView;
    private TextView memberIdView;
    private TextView memberNameView;
    private TextView commissionView;
    private TextView flashNewsView;


    /**
     * Set in onCreate. With enough memory, screenWidth is the usable width and halfWidth is half
     * of it; otherwise both are halved once more, so 1080 gives 540 and 270 instead of 1080 and
     * 540.
     */
    int screenWidth, halfWidth;
    private HomeViewModel homeViewModel;
    private UserViewModel userViewModel;
    setting settings;

    /**
     * Copied from the "home" argument that newInstance stores.
     */
    private int homeTab;
    /**
     * Raw map from SessionManager.getUserDetails, re-read in onCreate, onCreateView,
     * onViewCreated, onResume and refreshUserInfo, so it reflects the session as of the last read.
     */
    HashMap userData;

    /**
     * Main-looper handler that carries the banner scroll ticks; onDestroyView removes everything
     * queued on it, and that is what ends the scroll loops.
     */
    private Handler mainHandler;
    /**
     * Set from the moment scrolling is switched off until it is switched on again; it holds at
     * most one pending refresh request.
     */
    private Handler idleHandler;

    /**
     * One MenuItem per menu button, filled in onViewCreated; onResume and refreshUserInfo walk it
     * to show or hide each button by level.
     */
    private ArrayList menuItems;

    /**
     * Opens a menu item by id, both for button clicks and for notices; it is built with userData
     * as it stood before onViewCreated re-reads the session.
     */
    MenuNavigator navigator;

    /**
     * Checked on each scroll tick. It is true while the fragment is resumed and HomeViewModel
     * allows scrolling, and false after onPause, onStop, onDestroyView or a disabled flag. The
     * tick loop keeps running while it is false; only the scrolling is skipped.
     */
    boolean autoScroll = false;

    SessionManager session;

    /**
     * The value goes into the arguments bundle, which the platform restores when the fragment is
     * recreated, so onCreate reads it from there.
     */
    public static HomeFragment newInstance(int home) {
        HomeFragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("home", home);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null for a fragment not built through newInstance, and this line then
        // throws.
        homeTab = getArguments().getInt("home");

        // getScreenWidth needs the activity's window, which is available here because onCreate
        // runs after the fragment is attached.
        screenWidth = getScreenWidth(getActivity());

        // A low-RAM device, or a heap class below 128 MB, halves the widths used for sizing.
        if (hasEnoughMemory()) {
            halfWidth = screenWidth / 2;
        } else {
            screenWidth = screenWidth / 2;
            halfWidth = screenWidth / 2;
        }

        session = SessionManager.getInstance(getActivity());
        userData = session.getUserDetails();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        session = SessionManager.getInstance(getActivity());
        userData = session.getUserDetails();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the flag and every pending callback stops the banner loops and the initial 500
        // ms scroll, whose next run would otherwise touch views of a destroyed layout.
        autoScroll = false;
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only pauses scrolling; the ticks stay queued and scroll again once onResume sets the
        // flag.
        autoScroll = false;
    }

    /**
     * True only when the system does not flag the device as low-RAM and the per-app heap class is
     * at least 128 MB. For example, a class of 96 returns false, while 256 returns true unless the
     * device is low-RAM.
     */
    boolean hasEnoughMemory() {
        ActivityManager activityManager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        return !(activityManager.isLowRamDevice() || activityManager.getMemoryClass() < 128);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Scrolling is re-enabled on every resume, whatever value HomeViewModel's scroll flag last
        // carried.
        autoScroll = true;
        session = SessionManager.getInstance(getActivity());
        userData = session.getUserDetails();

        // Fills placeholders in the news text: [idmember], [saldo], [komisi], [poin] and [nama]
        // are replaced by their values, and a placeholder whose value is null stays as written.
        // For example, "Saldo [saldo], poin [poin]" with saldo 5000 and poin 12 becomes "Saldo
        // 5000, poin 12".
        if (userData !=null && userData.get("flashnews")!=null) {
            String flashnews = userData.get("flashnews").toString();
            if (userData.get("idmem") != null)
                flashnews = flashnews.replace("[idmember]", userData.get("idmem").toString());
            if (userData.get("saldo") != null)
                flashnews = flashnews.replace("[saldo]", userData.get("saldo").toString());
            if (userData.get("komisi") != null)
                flashnews = flashnews.replace("[komisi]", userData.get("komisi").toString());
            if (userData.get("poin") != null)
                flashnews = flashnews.replace("[poin]", userData.get("poin").toString());
            if (userData.get("nama") != null)
                flashnews = flashnews.replace("[nama]", userData.get("nama").toString());
            flashNewsView.setText(flashnews);
            // A marquee TextView only scrolls while it is selected, so this starts the ticker
            // moving.
            flashNewsView.setSelected(true);
            if (userData.get("level")!=null) {
                level = userData.get("level").toString();
            }
        }

        if (userData !=null && userData.get("idmem")!=null) {
            memberIdView.setText(userData.get("idmem").toString());
        }

        if (userData !=null && userData.get("nama")!=null) {
            memberNameView.setText(userData.get("nama").toString());
        }

        if (userData !=null && userData.get("saldo")!=null) {
            balanceView.setText(userData.get("saldo").toString());
        }

        if (userData !=null && userData.get("komisi")!=null) {
            commissionView.setText(userData.get("komisi").toString());
        }

        if (userData !=null && userData.get("poin")!=null) {
            pointsView.setText(userData.get("poin").toString());
        }

        // A button is hidden when ApiClient.contains reports a match for its menu id against the
        // level wrapped in pipes, so level 3 is tested as "|3|". Otherwise the button is made
        // visible, so a change of level can reveal buttons hidden earlier. menuItems is filled in
        // onViewCreated, which runs before the first onResume.
        if (userData !=null && userData.get("level")!=null) {
            level = userData.get("level").toString();
            for (int i=0; i<menuItems.size(); i++) {
                MenuItem Item = (MenuItem) menuItems.get(i);
                boolean hidemenu = ApiClient.contains(Item.getMenuId(), "|" + level + "|");
                View view = Item.getView();
                if (hidemenu) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        autoScroll = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        settings = new setting(getActivity());
        autoScroll = true;
        homeViewModel =
                new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
        // Created before loadBanners runs, because the banner callback posts its scroll ticks on
        // this handler.
        mainHandler = new Handler(Looper.getMainLooper());
        navigator = new MenuNavigator(getActivity(), userData);
        menuItems = new ArrayList<MenuItem>();

        session = SessionManager.getInstance(getActivity());
        userData = session.getUserDetails();
        // Each label is filled only when its key is present, and level is taken from the map
        // inside the same guarded blocks.
        memberIdView = (TextView) view.findViewById(R.id.id_memberno);
        memberNameView = (TextView) view.findViewById(R.id.identitas_member);

        if (userData !=null && userData.get("idmem")!=null) {
            memberIdView.setText(userData.get("idmem").toString());
        }
        if (userData !=null && userData.get("nama")!=null) {
            memberNameView.setText(userData.get("nama").toString());
            level = (String) userData.get("level");
        }
        balanceView = (TextView) view.findViewById(R.id.member_saldo);
        if (userData !=null && userData.get("saldo")!=null) {
            balanceView.setText(userData.get("saldo").toString());
            level = (String) userData.get("level");
        }
        commissionView = (TextView) view.findViewById(R.id.member_komisi);
        if (userData !=null && userData.get("komisi")!=null) {
            commissionView.setText(userData.get("komisi").toString());
            level = (String) userData.get("level");
        }

        userViewModel = new ViewModelProvider(requireActivity()).get(UserViewModel.class);
        // Each true emission re-reads the session and refreshes the labels and button visibility.
        // refreshUserInfo then resets the flag to false, which re-enters this observer and is
        // ignored.
        userViewModel.getDataUpdated().observe(getViewLifecycleOwner(), userdata -> refreshUserInfo(userdata));


        // Each of the three action rows starts its own activity with a bare intent that carries no
        // extras.
        LinearLayout wdcommission = (LinearLayout) view.findViewById(R.id.converttocashbutton);
        wdcommission.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent tarikKomisi = new Intent( getActivity(), com.exlusoft.otoreport.TukarKomisiActivity.class);
                startActivity(tarikKomisi);
            }
        });

        LinearLayout wdticket = (LinearLayout) view.findViewById(R.id.converttoticketbutton);
        wdticket.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent tarikTicket = new Intent( getActivity(), com.exlusoft.otoreport.TiketDepositActivity.class);
                startActivity(tarikTicket);
            }
        });

        pointsView = (TextView) view.findViewById(R.id.member_poin);
        if (userData !=null && userData.get("poin")!=null) {
            pointsView.setText(userData.get("poin").toString());
        }
        LinearLayout wdpoin = (LinearLayout) view.findViewById(R.id.converttopointbutton);
        wdpoin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent tarikPoin = new Intent( getActivity(), com.exlusoft.otoreport.TukarPoinActivity.class);
                startActivity(tarikPoin);
            }
        });

        ImageView headerImage = (ImageView) view.findViewById(R.id.headerimage);
        // override(144, 144) makes Glide decode the image at 144 by 144 pixels rather than at the
        // view's size; every menu icon below uses the same size.
        Glide.with(getActivity()).load(R.drawable.bar_identitas).override(144, 144).into(headerImage);


        ImageView imageView1 = (ImageView) view.findViewById(R.id.buttonJokerGaming);
        Glide.with(getActivity()).load(R.drawable.ic_button_34).override(144, 144).into(imageView1);
        // Every button follows the same steps: load its icon, wire its row to an openMenu method
        // with a fixed id, and register the row as a MenuItem with that same id. The ids must
        // match, so that the button the level filter hides is the one that would open that item.
        LinearLayout layoutPlay1 = (LinearLayout) view.findViewById(R.id.layoutPlaybutton1);
        layoutPlay1.setOnClickListener(view12 -> openMenu326432(view12));
        MenuItem Item1 = new MenuItem("326432", "", layoutPlay1);
        menuItems.add(Item1);

        ImageView imageView2 = (ImageView) view.findViewById(R.id.buttonSahabatasia);
        Glide.with(getActivity()).load(R.drawable.ic_button_120).override(144, 144).into(imageView2);
        LinearLayout layoutPlay2 = (LinearLayout) view.findViewById(R.id.layoutPlaybutton2);
        layoutPlay2.setOnClickListener(view1 -> openMenu326397(view1));
        MenuItem Item2 = new MenuItem("326397", "", layoutPlay2);
        menuItems.add(Item2);

        ImageView imageView3 = (ImageView) view.findViewById(R.id.buttonKingdom361);
        Glide.with(getActivity()).load(R.drawable.ic_button_35).override(144, 144).into(imageView3);
        LinearLayout layoutPlay3 = (LinearLayout) view.findViewById(R.id.layoutPlaybutton3);
        layoutPlay3.setOnClickListener(view13 -> openMenu326429(view13));
        MenuItem Item3 = new MenuItem("326429", "", layoutPlay3);
        menuItems.add(Item3);

        ImageView imageView4 = (ImageView) view.findViewById(R.id.buttonLivebayar);
        Glide.with(getActivity()).load(R.drawable.ic_button_36).override(144, 144).into(imageView4);
        LinearLayout layoutPlay4 = (LinearLayout) view.findViewById(R.id.layoutPlaybutton4);
        layoutPlay4.setOnClickListener(view14 -> openMenu326434(view14));
        MenuItem Item4 = new MenuItem("326434", "", layoutPlay4);
        menuItems.add(Item4);

        ImageView imageView5 = (ImageView) view.findViewById(R.id.buttonJoker138);
        Glide.with(getActivity()).load(R.drawable.ic_button_28).override(144, 144).into(imageView5);
        LinearLayout layoutPlay5 = (LinearLayout) view.findViewById(R.id.layoutPlaybutton5);
        layoutPlay5.setOnClickListener(view15 -> openMenu326402(view15));
        MenuItem Item5 = new MenuItem("326402", "", layoutPlay5);
        menuItems.add(Item5);

        ImageView imageView6 = (ImageView) view.findViewById(R.id.buttonHabanero);
        Glide.with(getActivity()).load(R.drawable.ic_button_29).override(144, 144).into(imageView6);
        LinearLayout layoutPlay6 = (LinearLayout) view.findViewById(R.id.layoutPlaybutton6);
        layoutPlay6.setOnClickListener(view16 -> openMenu326400(view16));
        MenuItem Item6 = new MenuItem("326400", "", layoutPlay6);
        menuItems.add(Item6);

        ImageView imageView7 = (ImageView) view.findViewById(R.id.buttonPragmatic);
        Glide.with(getActivity()).load(R.drawable.ic_button_30).override(144, 144).into(imageView7);
        LinearLayout layoutPlay7 = (LinearLayout) view.findViewById(R.id.layoutPlaybutton7);
        layoutPlay7.setOnClickListener(view17 -> openMenu326411(view17));
        MenuItem Item7 = new MenuItem("326411", "", layoutPlay7);
        menuItems.add(Item7);

        ImageView imageView8 = (ImageView) view.findViewById(R.id.buttonCQ9);
        Glide.with(getActivity()).load(R.drawable.ic_button_32).override(144, 144).into(imageView8);
        LinearLayout layoutPlay8 = (LinearLayout) view.findViewById(R.id.layoutPlaybutton8);
        layoutPlay8.setOnClickListener(view18 -> openMenu326404(view18));
        MenuItem Item8 = new MenuItem("326404", "", layoutPlay8);
        menuItems.add(Item8);

        ImageView imageView9 = (ImageView) view.findViewById(R.id.buttonMPG);
        Glide.with(getActivity()).load(R.drawable.ic_button_43).override(144, 144).into(imageView9);
        LinearLayout layoutPlay9 = (LinearLayout) view.findViewById(R.id.layoutPlaybutton9);
        layoutPlay9.setOnClickListener(view19 -> openMenu326420(view19));
        MenuItem Item9 = new MenuItem("326420", "", layoutPlay9);
        menuItems.add(Item9);

        ImageView imageView10 = (ImageView) view.findViewById(R.id.buttonMicrogaming);
        Glide.with(getActivity()).load(R.drawable.ic_button_45).override(144, 144).into(imageView10);
        LinearLayout layoutPlay10 = (LinearLayout) view.findViewById(R.id.layoutPlaybutton10);
        layoutPlay10.setOnClickListener(view110 -> openMenu326412(view110));
        MenuItem Item10 = new MenuItem("326412", "", layoutPlay10);
        menuItems.add(Item10);

        ImageView imageView11 = (ImageView) view.findViewById(R.id.buttonJDB);
        Glide.with(getActivity()).load(R.drawable.ic_button_46).override(144, 144).into(imageView11);
        LinearLayout layoutPlay11 = (LinearLayout) view.findViewById(R.id.layoutPlaybutton11);
        layoutPlay11.setOnClickListener(view111 -> openMenu326417(view111));
        MenuItem Item11 = new MenuItem("326417", "", layoutPlay11);
        menuItems.add(Item11);

        ImageView imageView12 = (ImageView) view.findViewById(R.id.buttonTembakIkan);
        Glide.with(getActivity()).load(R.drawable.ic_button_48).override(144, 144).into(imageView12);
        LinearLayout layoutPlay12 = (LinearLayout) view.findViewById(R.id.layoutPlaybutton12);
        layoutPlay12.setOnClickListener(view112 -> openMenu326395(view112));
        MenuItem Item12 = new MenuItem("326395", "", layoutPlay12);
        menuItems.add(Item12);

        ImageView imageView13 = (ImageView) view.findViewById(R.id.buttonPlaytechGames);
        Glide.with(getActivity()).load(R.drawable.ic_button_47).override(144, 144).into(imageView13);
        LinearLayout layoutPlay13 = (LinearLayout) view.findViewById(R.id.layoutPlaybutton13);
        layoutPlay13.setOnClickListener(view113 -> openMenu326427(view113));
        MenuItem Item13 = new MenuItem("326427", "", layoutPlay13);
        menuItems.add(Item13);

        ImageView imageView14 = (ImageView) view.findViewById(R.id.buttonGamingsoft);
        Glide.with(getActivity()).load(R.drawable.ic_button_44).override(144, 144).into(imageView14);
        LinearLayout layoutPlay14 = (LinearLayout) view.findViewById(R.id.layoutPlaybutton14);
        layoutPlay14.setOnClickListener(view114 -> openMenu326419(view114));
        MenuItem Item14 = new MenuItem("326419", "", layoutPlay14);
        menuItems.add(Item14);

        ImageView imageView15 = (ImageView) view.findViewById(R.id.buttonPragmaticTiket);
        Glide.with(getActivity()).load(R.drawable.ic_button_31).override(144, 144).into(imageView15);
        LinearLayout layoutPlay15 = (LinearLayout) view.findViewById(R.id.layoutPlaybutton15);
        layoutPlay15.setOnClickListener(view115 -> openMenu326396(view115));
        MenuItem Item15 = new MenuItem("326396", "", layoutPlay15);
        menuItems.add(Item15);

        ImageView imageView16 = (ImageView) view.findViewById(R.id.buttonProvLain);
        Glide.with(getActivity()).load(R.drawable.ic_button_2).override(144, 144).into(imageView16);
        LinearLayout layoutPlay16 = (LinearLayout) view.findViewById(R.id.layoutPlaybutton16);
        layoutPlay16.setOnClickListener(view116 -> openMenu326552(view116));
        MenuItem Item16 = new MenuItem("326552", "", layoutPlay16);
        menuItems.add(Item16);

        ImageView imageView17 = (ImageView) view.findViewById(R.id.buttonGlobalSlot);
        Glide.with(getActivity()).load(R.drawable.ic_button_20).override(144, 144).into(imageView17);
        LinearLayout layoutPlay17 = (LinearLayout) view.findViewById(R.id.layoutPlaybutton17);
        layoutPlay17.setOnClickListener(view117 -> openMenu326399(view117));
        MenuItem Item17 = new MenuItem("326399", "", layoutPlay17);
        menuItems.add(Item17);

        ImageView imageView18 = (ImageView) view.findViewById(R.id.buttonTicket138);
        Glide.with(getActivity()).load(R.drawable.ic_button_21).override(144, 144).into(imageView18);
        LinearLayout layoutPlay18 = (LinearLayout) view.findViewById(R.id.layoutPlaybutton18);
        layoutPlay18.setOnClickListener(view118 -> openMenu326403(view118));
        MenuItem Item18 = new MenuItem("326403", "", layoutPlay18);
        menuItems.add(Item18);

        ImageView imageView19 = (ImageView) view.findViewById(R.id.buttonKingdom883);
        Glide.with(getActivity()).load(R.drawable.ic_button_22).override(144, 144).into(imageView19);
        LinearLayout layoutPlay19 = (LinearLayout) view.findViewById(R.id.layoutPlaybutton19);
        layoutPlay19.setOnClickListener(view119 -> openMenu326431(view119));
        MenuItem Item19 = new MenuItem("326431", "", layoutPlay19);
        menuItems.add(Item19);

        ImageView imageView20 = (ImageView) view.findViewById(R.id.buttonJokerTembakIkan);
        Glide.with(getActivity()).load(R.drawable.ic_button_23).override(144, 144).into(imageView20);
        LinearLayout layoutPlay20 = (LinearLayout) view.findViewById(R.id.layoutPlaybutton20);
        layoutPlay20.setOnClickListener(view120 -> openMenu326426(view120));
        MenuItem Item20 = new MenuItem("326426", "", layoutPlay20);
        menuItems.add(Item20);

        ImageView imageView21 = (ImageView) view.findViewById(R.id.buttonTogelOnline);
        Glide.with(getActivity()).load(R.drawable.ic_button_4).override(144, 144).into(imageView21);
        LinearLayout layoutPlay21 = (LinearLayout) view.findViewById(R.id.layoutPlaybutton21);
        layoutPlay21.setOnClickListener(view121 -> openMenu369624(view121));
        MenuItem Item21 = new MenuItem("369624", "", layoutPlay21);
        menuItems.add(Item21);

        ImageView imageView22 = (ImageView) view.findViewById(R.id.buttonTtgcasino);
        Glide.with(getActivity()).load(R.drawable.ic_button_24).override(144, 144).into(imageView22);
        LinearLayout layoutPlay22 = (LinearLayout) view.findViewById(R.id.layoutPlaybutton22);
        layoutPlay22.setOnClickListener(view122 -> openMenu326398(view122));
        MenuItem Item22 = new MenuItem("326398", "", layoutPlay22);
        menuItems.add(Item22);

        ImageView imageView23 = (ImageView) view.findViewById(R.id.buttonSpadegaming);
        Glide.with(getActivity()).load(R.drawable.ic_button_25).override(144, 144).into(imageView23);
        LinearLayout layoutPlay23 = (LinearLayout) view.findViewById(R.id.layoutPlaybutton23);
        layoutPlay23.setOnClickListener(view123 -> openMenu326410(view123));
        MenuItem Item23 = new MenuItem("326410", "", layoutPlay23);
        menuItems.add(Item23);

        ImageView imageView24 = (ImageView) view.findViewById(R.id.buttonKingdom88);
        Glide.with(getActivity()).load(R.drawable.ic_button_41).override(144, 144).into(imageView24);
        LinearLayout layoutPlay24 = (LinearLayout) view.findViewById(R.id.layoutPlaybutton24);
        layoutPlay24.setOnClickListener(view124 -> openMenu326428(view124));
        MenuItem Item24 = new MenuItem("326428", "", layoutPlay24);
        menuItems.add(Item24);

        ImageView imageView25 = (ImageView) view.findViewById(R.id.buttonSportsbook);
        Glide.with(getActivity()).load(R.drawable.ic_button_26).override(144, 144).into(imageView25);
        LinearLayout layoutPlay25 = (LinearLayout) view.findViewById(R.id.layoutPlaybutton25);
        layoutPlay25.setOnClickListener(view125 -> openMenu326409(view125));
        MenuItem Item25 = new MenuItem("326409", "", layoutPlay25);
        menuItems.add(Item25);

        ImageView imageView26 = (ImageView) view.findViewById(R.id.buttonCMD368);
        Glide.with(getActivity()).load(R.drawable.ic_button_27).override(144, 144).into(imageView26);
        LinearLayout layoutPlay26 = (LinearLayout) view.findViewById(R.id.layoutPlaybutton26);
        layoutPlay26.setOnClickListener(view126 -> openMenu326408(view126));
        MenuItem Item26 = new MenuItem("326408", "", layoutPlay26);
        menuItems.add(Item26);

        ImageView imageView27 = (ImageView) view.findViewById(R.id.buttonTrueLab);
        Glide.with(getActivity()).load(R.drawable.ic_button_42).override(144, 144).into(imageView27);
        LinearLayout layoutPlay27 = (LinearLayout) view.findViewById(R.id.layoutPlaybutton27);
        layoutPlay27.setOnClickListener(view127 -> openMenu326430(view127));
        MenuItem Item27 = new MenuItem("326430", "", layoutPlay27);
        menuItems.add(Item27);

        ImageView imageView28 = (ImageView) view.findViewById(R.id.buttonNetEnt);
        Glide.with(getActivity()).load(R.drawable.ic_button_19).override(144, 144).into(imageView28);
        LinearLayout layoutPlay28 = (LinearLayout) view.findViewById(R.id.layoutPlaybutton28);
        layoutPlay28.setOnClickListener(view128 -> openMenu326442(view128));
        MenuItem Item28 = new MenuItem("326442", "", layoutPlay28);
        menuItems.add(Item28);

        ImageView imageView29 = (ImageView) view.findViewById(R.id.buttonRedTiger);
        Glide.with(getActivity()).load(R.drawable.ic_button_39).override(144, 144).into(imageView29);
        LinearLayout layoutPlay29 = (LinearLayout) view.findViewById(R.id.layoutPlaybutton29);
        layoutPlay29.setOnClickListener(view129 -> openMenu326443(view129));
        MenuItem Item29 = new MenuItem("326443", "", layoutPlay29);
        menuItems.add(Item29);

        ImageView imageView30 = (ImageView) view.findViewById(R.id.buttonRedTiger361);
        Glide.with(getActivity()).load(R.drawable.ic_button_33).override(144, 144).into(imageView30);
        LinearLayout layoutPlay30 = (LinearLayout) view.findViewById(R.id.layoutPlaybutton30);
        layoutPlay30.setOnClickListener(view130 -> openMenu326553(view130));
        MenuItem Item30 = new MenuItem("326553", "", layoutPlay30);
        menuItems.add(Item30);

        ImageView imageView31 = (ImageView) view.findViewById(R.id.buttonPolyGaming);
        Glide.with(getActivity()).load(R.drawable.ic_button_8).override(144, 144).into(imageView31);
        LinearLayout layoutPlay31 = (LinearLayout) view.findViewById(R.id.layoutPlaybutton31);
        layoutPlay31.setOnClickListener(view131 -> openMenu326433(view131));
        MenuItem Item31 = new MenuItem("326433", "", layoutPlay31);
        menuItems.add(Item31);

        ImageView imageView32 = (ImageView) view.findViewById(R.id.buttonPragmaticPlaySportbook);
        Glide.with(getActivity()).load(R.drawable.ic_button_11).override(144, 144).into(imageView32);
        LinearLayout layoutPlay32 = (LinearLayout) view.findViewById(R.id.layoutPlaybutton32);
        layoutPlay32.setOnClickListener(view132 -> openMenu326436(view132));
        MenuItem Item32 = new MenuItem("326436", "", layoutPlay32);
        menuItems.add(Item32);

        ImageView imageView33 = (ImageView) view.findViewById(R.id.buttonSBObet);
        Glide.with(getActivity()).load(R.drawable.ic_button_9).override(144, 144).into(imageView33);
        LinearLayout layoutPlay33 = (LinearLayout) view.findViewById(R.id.layoutPlaybutton33);
        layoutPlay33.setOnClickListener(view133 -> openMenu326438(view133));
        MenuItem Item33 = new MenuItem("326438", "", layoutPlay33);
        menuItems.add(Item33);

        ImageView imageView34 = (ImageView) view.findViewById(R.id.buttonIBCBet);
        Glide.with(getActivity()).load(R.drawable.ic_button_40).override(144, 144).into(imageView34);
        LinearLayout layoutPlay34 = (LinearLayout) view.findViewById(R.id.layoutPlaybutton34);
        layoutPlay34.setOnClickListener(view134 -> openMenu326439(view134));
        MenuItem Item34 = new MenuItem("326439", "", layoutPlay34);
        menuItems.add(Item34);

        RecyclerView recyclerView = view.findViewById(R.id.horizontal_circle_list);
        // Both carousels request banner type "1" with layout "3", so both get the centre-zoom
        // layout, module_banner_max1 and a 5000 ms interval. They differ only in image height, 125
        // against 100, and each starts its own scroll loop on mainHandler.
        loadBanners("1", recyclerView, "3", true, 5000, 125);

        RecyclerView recyclerView2 = view.findViewById(R.id.promotion_list);
        loadBanners("1", recyclerView2, "3", true, 5000, 100);

        // Looked up only here, after the buttons and banner loads are set up; onResume runs later
        // and relies on it being set.
        flashNewsView = (TextView) view.findViewById(R.id.flashnews);

        session = SessionManager.getInstance(getActivity());
        userData = session.getUserDetails();
        // Same placeholder filling as in onResume, so the ticker has text before the first resume.
        if (userData !=null && userData.get("flashnews")!=null) {
            String flashnews = userData.get("flashnews").toString();
            if (userData.get("idmem") != null)
                flashnews = flashnews.replace("[idmember]", userData.get("idmem").toString());
            if (userData.get("saldo") != null)
                flashnews = flashnews.replace("[saldo]", userData.get("saldo").toString());
            if (userData.get("komisi") != null)
                flashnews = flashnews.replace("[komisi]", userData.get("komisi").toString());
            if (userData.get("poin") != null)
                flashnews = flashnews.replace("[poin]", userData.get("poin").toString());
            if (userData.get("nama") != null)
                flashnews = flashnews.replace("[nama]", userData.get("nama").toString());
            flashNewsView.setText(flashnews);
            flashNewsView.setSelected(true);
            if (userData.get("level")!=null) {
                level = userData.get("level").toString();
            }
        }

        // Both observers are tied to the view's lifecycle, so they stop receiving after
        // onDestroyView and are registered again for each new view.
        homeViewModel.getNotice().observe(getViewLifecycleOwner(), notice -> handleNotice(notice));

        homeViewModel.getScrollEnabled().observe(getViewLifecycleOwner(), status -> setAutoScroll(status));
    }

    /**
     * Turning scrolling on cancels any pending refresh request and drops idleHandler. Turning it
     * off posts one requestRefresh after 3000 ms. idleHandler stays set after the request fires,
     * so a further off posts nothing until scrolling has been turned on and off again.
     */
    private void setAutoScroll(Boolean enabled) {
        if (enabled) {
            autoScroll = true;
            if (idleHandler != null) {
                idleHandler.removeCallbacksAndMessages(null);
                idleHandler = null;
            }
        } else {
            autoScroll = false;
            // Ask for a refresh once the user has been idle for a while
            if (idleHandler == null) {
                idleHandler = new Handler(Looper.getMainLooper());
                idleHandler.postDelayed(this::requestRefresh, 3000);
            }
        }
    }

    /**
     * Only raises the refresh flag in HomeViewModel; nothing in this class reads it back.
     */
    private void requestRefresh() {
        homeViewModel.setRefreshRequested(true);

    }

    /**
     * Null and empty notices are ignored. The notice is cleared before navigating, so a later
     * re-delivery of the same LiveData value cannot open the item a second time.
     */
    private void handleNotice(String notice) {
        if (notice != null && !notice.equals("")) {
            homeViewModel.setNotice("");
            navigator.openMenuItem(notice);
        }
    }

    /**
     * Does nothing for false, which is also what it receives after it resets the flag itself. For
     * true, it re-reads the session, updates each label whose key is present and reapplies the
     * level filter to every button.
     */
    private void refreshUserInfo(Boolean dataUpdated) {
        if (dataUpdated) {
            session = SessionManager.getInstance(getActivity());
            userData = session.getUserDetails();
            if (userData !=null && userData.get("saldo")!=null) {
                balanceView.setText(userData.get("saldo").toString());
                level = (String) userData.get("level");
            }
            if (userData !=null && userData.get("idmem")!=null) {
                memberIdView.setText(userData.get("idmem").toString());
            }
            // level is taken only where saldo or nama is present, as a cast of the raw value, so a
            // session with no level leaves null here and the loop below tests "|null|".
            if (userData !=null && userData.get("nama")!=null) {
                memberNameView.setText(userData.get("nama").toString());
                level = (String) userData.get("level");
            }
            if (userData !=null && userData.get("komisi")!=null) {
                commissionView.setText(userData.get("komisi").toString());
            }
            if (userData !=null && userData.get("poin")!=null) {
                pointsView.setText(userData.get("poin").toString());
            }
            // Reset before the visibility loop so that each update is handled once; the false
            // value calls this method again and is skipped.
            userViewModel.setDataUpdated(false);

            for (int i=0; i<menuItems.size(); i++) {
                MenuItem Item = (MenuItem) menuItems.get(i);
                boolean hidemenu = ApiClient.contains(Item.getMenuId(), "|" + level + "|");
                View view = Item.getView();
                if (hidemenu) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * From API 30, returns the window bounds minus the left and right system bar insets, counted
     * even while the bars are hidden; 1080 wide with no side insets gives 1080. Older versions
     * return the default display's width in pixels.
     */
    public static int getScreenWidth(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics windowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
            Insets insets = windowMetrics.getWindowInsets()
                    .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
            return windowMetrics.getBounds().width() - insets.left - insets.right;
        } else {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            return displayMetrics.widthPixels;
        }
    }

    /**
     * The callback hands the result to renderBanners on the UI thread, since that method touches
     * the RecyclerView. The autoScroll parameter shadows the field: the parameter only decides
     * whether a scroll loop is started, while the field decides whether each tick scrolls. An
     * answer that comes after this view was destroyed is dropped, so it starts no loop.
     */
    private void loadBanners(String bannerType, RecyclerView recyclerView, String layoutType, Boolean autoScroll, int delay, int imageheight) {
        AsyncTaskRunner task = new AsyncTaskRunner();
        DataRequest call = new DataRequest(bannerType);
        // Compared with getView() in the callback, so an answer is dropped when the view has since
        // been replaced, not only destroyed; recyclerView belongs to the old view.
        View root = getView();
        task.executeAsync(call,  banners -> {
            // Read when the answer arrives; a fragment detached by then yields null and the answer
            // is discarded.
            Activity activity = getActivity();
            if (activity != null)
                activity.runOnUiThread(() -> {
                    if (getView() == root)
                        renderBanners(banners, layoutType, imageheight, recyclerView, autoScroll, delay);
                });
        });
    }

    /**
     * Picks one of three outcomes by which keys are present in the result (isNull is true for
     * missing or JSON null). With "0001" present and "0102" absent, "0101" holds a banner list.
     * With "0101", "0102" and "0103" all present, a dialog offers the store page. Otherwise, with
     * "0001" equal to "04", a dialog offers re-login. The second test is made before the third, so
     * a result holding all four keys shows the store dialog.
     */
    private void renderBanners(JSONObject result, String layoutType, int imageheight, RecyclerView recyclerView, Boolean autoScroll, int delay) {
        // UI Thread work here
        Decryptor d = new Decryptor();
        try {
            if (result != null && !result.isNull("0001") && result.isNull("0102")) {
                String response = result.getString("0101");
                ApiClient apiObj = new ApiClient();
                // "0101" is read once as a string for the isJson check and again as an array
                // below; a value that fails the check ends the method with nothing shown.
                boolean json = apiObj.isJson(response);
                if (!json) {
                    return;
                }

                // A count of zero or less leaves the RecyclerView untouched. A missing count, or
                // an entry without "gambar", "jenis" or "linkweb", throws JSONException, which is
                // logged and leaves nothing rendered.
                if (result.getInt("1001") > 0) {
                    ArrayList<HashMap<String, String>> bannerList = new ArrayList<HashMap<String, String>>();
                    JSONArray array = result.getJSONArray("0101");
                    if (array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject entry = array.getJSONObject(i);
                            HashMap<String, String> banner = new HashMap<String, String>();
                            banner.put("gambar", entry.getString("gambar"));
                            banner.put("jenis", entry.getString("jenis"));
                            // The web link is stored under "link" rather than under its response
                            // name.
                            banner.put("link", entry.getString("linkweb"));
                            bannerList.add(banner);
                        }
                    }

                    BannerAdapter adapter;
                    LinearLayoutManager layoutManager;
                    // Only layout "2" gets a plain horizontal list; every other value, including
                    // the "3" both callers pass, gets the centre-zoom manager and
                    // module_banner_max1.
                    if (layoutType.equals("2")) {
                        adapter = new BannerAdapter(getActivity(), bannerList, R.layout.module_banner, imageheight, homeViewModel);
                        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                    } else {
                        adapter = new BannerAdapter(getActivity(), bannerList, R.layout.module_banner_max1, imageheight, homeViewModel);
                        layoutManager = new CenterZoomLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                    }
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(adapter);
                    BannerSnapHelper snapHelper = new BannerSnapHelper();
                    snapHelper.attachToRecyclerView(recyclerView);
                    // A single step 500 ms after the list is set, made whatever the autoScroll
                    // flag says. With four banners and banner 0 the last fully shown, it moves to
                    // 1.
                    mainHandler.postDelayed(() -> scrollToNextBanner(layoutManager, adapter, recyclerView), 500);

                    // Starts the repeating loop only when the caller asked for one; each render
                    // that gets here adds another loop on mainHandler.
                    if (autoScroll)
                        scheduleAutoScroll(delay, layoutManager, adapter, recyclerView);
                }
            } else if (result != null && !result.isNull("0101") && !result.isNull("0102") && !result.isNull("0103")) {
                // The decrypted third value becomes the label of the positive button, which leads
                // to openPlayStore.
                String errTitle = new String(d.decrypt(result.getString("0101"), ""));
                String errString = new String(d.decrypt(result.getString("0102"), ""));
                String errMessage = new String(d.decrypt(result.getString("0103"), ""));
                new AlertDialog.Builder(getActivity())
                        .setTitle(errTitle)
                        .setMessage(errString)
                        .setPositiveButton(errMessage, (dialog, which) -> openPlayStore(dialog, which))
                        .show();
            } else if (result != null && !result.isNull("0001") && !result.isNull("0101") && !result.isNull("0102")) {
                // Only "04" shows a dialog here; any other value in "0001" passes through without
                // any effect.
                if (result.getString("0001").equals("04")) {
                    String errTitle = new String(d.decrypt(result.getString("0101"), ""));
                    String errString = new String(d.decrypt(result.getString("0102"), ""));
                    // The button uses the app's relogin string and leads to logout.
                    new AlertDialog.Builder(getActivity())
                            .setTitle(errTitle)
                            .setMessage(errString)
                            .setPositiveButton(R.string.relogin, (dialog, which) -> logout(dialog, which))
                            .show();
                }
            }
        } catch (JSONException e) {
            // Failures are only printed. The adapter is built after the loop, so a list that broke
            // part way never reaches the RecyclerView.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tries the market: scheme first, which needs an installed store app to handle it. If no app
     * handles it, ActivityNotFoundException sends the same package id to the store's web page
     * instead.
     */
    private void openPlayStore(DialogInterface dialog, int which) {
        dialog.cancel();
        String packageName = getActivity().getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Starts MainActivity with the extra "logout" set to true; this fragment does not touch the
     * session itself.
     */
    private void logout(DialogInterface dialog, int which) {
        dialog.cancel();
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("logout", true);
        startActivity(intent);
    }

    /**
     * Moves one step past the last fully visible banner, or back to 0 when that banner is the
     * last. With 5 banners, 2 scrolls to 3 and 4 scrolls to 0; -1, when none is fully visible,
     * scrolls to 0 as -1 + 1. It is static and ignores the autoScroll flag.
     */
    private static void scrollToNextBanner(LinearLayoutManager layoutManager, BannerAdapter adapter, RecyclerView recyclerView) {
        if (layoutManager.findLastCompletelyVisibleItemPosition() <
                adapter.getItemCount() - 1) {
            layoutManager
                    .smoothScrollToPosition(recyclerView, new RecyclerView.State(),
                            layoutManager.findLastCompletelyVisibleItemPosition() + 1);
        } else if (layoutManager.findLastCompletelyVisibleItemPosition() ==
                adapter.getItemCount() - 1) {
            layoutManager
                    .smoothScrollToPosition(recyclerView, new RecyclerView.State(), 0);
        }
    }

    /**
     * Same step as scrollToNextBanner, but taken only while the autoScroll field is true. It
     * always reschedules itself, so the loop keeps ticking every delay ms while paused and stops
     * only when mainHandler's callbacks are removed.
     */
    private void autoScrollStep(LinearLayoutManager layoutManager, BannerAdapter adapter, RecyclerView recyclerView, int delay) {
        if (autoScroll) {
            if (layoutManager.findLastCompletelyVisibleItemPosition() <
                    adapter.getItemCount() - 1) {
                layoutManager
                        .smoothScrollToPosition(recyclerView, new RecyclerView.State(),
                                layoutManager.findLastCompletelyVisibleItemPosition() + 1);
            } else if (layoutManager.findLastCompletelyVisibleItemPosition() ==
                    adapter.getItemCount() - 1) {
                layoutManager
                        .smoothScrollToPosition(recyclerView, new RecyclerView.State(), 0);
            }
        }
        scheduleAutoScroll(delay, layoutManager, adapter, recyclerView);
    }

    /**
     * Each posted runnable holds the layout manager, adapter and RecyclerView of one carousel
     * until it runs or is removed.
     */
    private void scheduleAutoScroll(int delay, LinearLayoutManager layoutManager, BannerAdapter adapter, RecyclerView recyclerView) {
        mainHandler.postDelayed(() ->
                        autoScrollStep(layoutManager, adapter, recyclerView, delay),
                delay);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Each openMenu method passes a fixed menu id to navigator.openMenuItem. The id matches the
     * MenuItem registered for the same button in onViewCreated.
     */
    private void openMenu326432(View view) {
        navigator.openMenuItem("326432");
    }


    private void openMenu326402(View view) {
        navigator.openMenuItem("326402");
    }


    private void openMenu326400(View view) {
        navigator.openMenuItem("326400");
    }


    private void openMenu326412(View view) {
        navigator.openMenuItem("326412");
    }


    private void openMenu326411(View view) {
        navigator.openMenuItem("326411");
    }


    private void openMenu326417(View view) {
        navigator.openMenuItem("326417");
    }


    private void openMenu326426(View view) {
        navigator.openMenuItem("326426");
    }


    private void openMenu326409(View view) {
        navigator.openMenuItem("326409");
    }


    private void openMenu326408(View view) {
        navigator.openMenuItem("326408");
    }


    private void openMenu326442(View view) {
        navigator.openMenuItem("326442");
    }


    private void openMenu326443(View view) {
        navigator.openMenuItem("326443");
    }


    private void openMenu326397(View view) {
        navigator.openMenuItem("326397");
    }


    private void openMenu326420(View view) {
        navigator.openMenuItem("326420");
    }


    private void openMenu326395(View view) {
        navigator.openMenuItem("326395");
    }


    private void openMenu326552(View view) {
        navigator.openMenuItem("326552");
    }


    private void openMenu326398(View view) {
        navigator.openMenuItem("326398");
    }


    private void openMenu326434(View view) {
        navigator.openMenuItem("326434");
    }


    private void openMenu369624(View view) {
        navigator.openMenuItem("369624");
    }


    private void openMenu326399(View view) {
        navigator.openMenuItem("326399");
    }


    private void openMenu326403(View view) {
        navigator.openMenuItem("326403");
    }


    private void openMenu326410(View view) {
        navigator.openMenuItem("326410");
    }


    private void openMenu326428(View view) {
        navigator.openMenuItem("326428");
    }


    private void openMenu326431(View view) {
        navigator.openMenuItem("326431");
    }


    private void openMenu326396(View view) {
        navigator.openMenuItem("326396");
    }


    private void openMenu326433(View view) {
        navigator.openMenuItem("326433");
    }


    private void openMenu326404(View view) {
        navigator.openMenuItem("326404");
    }


    private void openMenu326430(View view) {
        navigator.openMenuItem("326430");
    }


    private void openMenu326427(View view) {
        navigator.openMenuItem("326427");
    }


    private void openMenu326436(View view) {
        navigator.openMenuItem("326436");
    }


    private void openMenu326438(View view) {
        navigator.openMenuItem("326438");
    }


    private void openMenu326439(View view) {
        navigator.openMenuItem("326439");
    }


    private void openMenu326553(View view) {
        navigator.openMenuItem("326553");
    }


    private void openMenu326419(View view) {
        navigator.openMenuItem("326419");
    }


    private void openMenu326429(View view) {
        navigator.openMenuItem("326429");
    }

    /**
     * Builds and sends the banner request for one section, reading the session's member id, the
     * stored "regID" preference and, where permitted, cell tower details; its result goes to the
     * callback in loadBanners.
     */
    class DataRequest implements Callable {

        /**
         * Sent as the section field of the request; loadBanners passes its bannerType here.
         */
        private String section;

        public DataRequest(String section) {
            this.section = section;
        }

        @Override
        public JSONObject call() {
            // A local map: two requests run at once beside the main thread, which all reassign the
            // userData field.
            HashMap userData;
            session = SessionManager.getInstance(getActivity());
            userData = session.getUserDetails();
            // Stays empty when the session has no member id; the request is still sent.
            String idmem = "";

            if (userData !=null && userData.get("idmem")!=null) {
                idmem = userData.get("idmem").toString();
            }
            ApiClient apiObj = new ApiClient();
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
            // Null when no "regID" has been stored yet.
            String topic = sharedPreferences.getString("regID", null);

            // Cell tower info, only with location and phone-state permissions on GSM phones
            String ccLocation = "", mccLocation = "";
            int locAreaCode = 0, cellid = 0;
            // Both permissions must be granted. Without them, or on a non-GSM phone, with an empty
            // operator or with no cell location, the request carries cell id 0, area code 0 and
            // two empty strings.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                final TelephonyManager telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM) {
                    String networkOperator = telephonyManager.getNetworkOperator();
                    if (networkOperator != null && !networkOperator.equals("")) {
                        GsmCellLocation gsmCellLocation = (GsmCellLocation) telephonyManager.getCellLocation();
                        if (gsmCellLocation != null) {
                            cellid = gsmCellLocation.getCid();
                            // Masking keeps the low 16 bits, so a value of -1 is sent as 65535.
                            locAreaCode = gsmCellLocation.getLac() & 0xffff;
                            // The first three characters are split from the rest, so an operator
                            // string "12345" gives "123" and "45"; a string shorter than three
                            // characters leaves both empty.
                            if (networkOperator.length() >= 3) {
                                ccLocation = networkOperator.substring(0, 3);
                                mccLocation = networkOperator.substring(3);
                            }
                        }
                    }
                }
            }

            // The cell id and area code go out as decimal strings, and the returned object is
            // handed to the callback in loadBanners.
            return apiObj.sendRequest(idmem, topic, "sldr2", "",
                    "", section, "",
                    Integer.toString(cellid), Integer.toString(locAreaCode),
                    ccLocation, mccLocation
            );
        }
    }

}
