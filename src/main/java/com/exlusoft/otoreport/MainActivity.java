/*
 * Reads its start intent first: a logout or close request ends the activity before any view model
 * or fragment is made. Otherwise it links HomeViewModel's refresh request to UserViewModel's
 * data-updated flag. It adds the chosen home fragment on first creation only. It builds the
 * options menu from two parallel arrays whose shared index maps each item to a menu id handed to
 * MenuNavigator.
 */
package com.exlusoft.otoreport;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.exlusoft.otoreport.library.SessionManager;

import app.home.HomeFragment;
import app.home.HomeFragment2;
import app.home.HomeViewModel;
import app.home.MenuNavigator;
import app.home.UserViewModel;

/**
 * The launcher: shows the home screen (the second one for int extra "home" = 2) with the side menu
 * in the action bar. Started with "logout" it clears the session and closes; with "keluar" it
 * closes.
 */
public class MainActivity extends FragmentActivity {
    /**
     * Menu ids in display order; SIDE_MENU_LABELS must hold each one's label at the same index, so
     * both arrays must keep the same length.
     */
    static final String[] SIDE_MENU = {"sidemenu25804", "sidemenu25803", "sidemenu25800",
            "sidemenu25801", "sidemenu30365", "sidemenu25802"};
    static final int[] SIDE_MENU_LABELS = {R.string.menu_shop, R.string.menu_packages,
            R.string.menu_settings, R.string.menu_settings2, R.string.menu_privacy, R.string.menu_logout};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent.getBooleanExtra("logout", false)) {
            // logoutUser clears the whole session store and commits synchronously before finish is
            // called.
            SessionManager.getInstance(this).logoutUser();
            finish();
            return;
        }
        if (intent.getBooleanExtra("keluar", false)) {
            finish();
            return;
        }

        // Both view models are scoped to this activity, so fragments asking a provider of the
        // activity get these same instances.
        HomeViewModel homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        UserViewModel userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        homeViewModel.getRefreshRequested().observe(this, requested -> {
            if (requested) {
                // The flag is reset before passing the request on, so a later true counts as a new
                // request; the false set here comes back to this observer, and the if ignores it.
                homeViewModel.setRefreshRequested(false);
                userViewModel.setDataUpdated(true);
            }
        });

        // Only on a fresh start: after recreation the fragment manager restores the previous
        // fragment, and replacing it would build a second, fresh home screen.
        if (savedInstanceState == null) {
            // Any "home" value other than 2 picks HomeFragment, including a missing extra, which
            // defaults to 1.
            Fragment home = intent.getIntExtra("home", 1) == 2
                    ? HomeFragment2.newInstance(2) : HomeFragment.newInstance(1);
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, home).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        for (int i = 0; i < SIDE_MENU.length; i++) {
            // Item ids run upward from Menu.FIRST, so onOptionsItemSelected gets the array index
            // back by subtracting Menu.FIRST; the order argument keeps the array order.
            menu.add(Menu.NONE, Menu.FIRST + i, i, SIDE_MENU_LABELS[i]);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int index = item.getItemId() - Menu.FIRST;
        // Ids outside the range belong to other items and go to the superclass; the user details
        // are read from the session at each selection, so they reflect its latest contents.
        if (index >= 0 && index < SIDE_MENU.length) {
            new MenuNavigator(this, SessionManager.getInstance(this).getUserDetails())
                    .openMenuItem(SIDE_MENU[index]);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
