package com.exlusoft.otoreport.library;

import androidx.recyclerview.widget.LinearSnapHelper;

/**
 * Settles a banner carousel with the banner nearest the centre in the centre.
 */
public class BannerSnapHelper extends LinearSnapHelper {
}
