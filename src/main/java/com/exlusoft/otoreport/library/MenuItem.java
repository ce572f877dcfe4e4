/*
 * Describes one tile: the constructor stores the three values as given, without checks, and the
 * getters return them. Any matching of a level against the hidden-levels text happens in the code
 * that reads it.
 */
package com.exlusoft.otoreport.library;

import android.view.View;

/**
 * One tile of a home screen: its menu id, the levels it is hidden for (as "|1|3|") and its view.
 */
public class MenuItem {
    private final String menuId;
    private final String hiddenLevels;
    private final View view;

    public MenuItem(String menuId, String hiddenLevels, View view) {
        this.menuId = menuId;
        this.hiddenLevels = hiddenLevels;
        this.view = view;
    }

    public String getMenuId() {
        return menuId;
    }

    public String getHiddenLevels() {
        return hiddenLevels;
    }

    public View getView() {
        return view;
    }
}
