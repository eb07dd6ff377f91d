// Stand-in for the unserved com.inverce.mod library: screen size and dp/px conversions.
package com.inverce.mod.core;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;

public class Screen {

    /**
     * The size of the app's display area in pixels.
     */
    public static Point getScreenSize() {
        DisplayMetrics metrics = IM.resources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    public static int getStatusBarHeight() {
        Resources resources = IM.resources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static int dpToPx(float dp) {
        return (int) (dp * IM.resources().getDisplayMetrics().density);
    }

    public static int dpToPx(int dp) {
        return dpToPx((float) dp);
    }

    public static int pxToDp(int px) {
        return (int) (px / IM.resources().getDisplayMetrics().density);
    }

    public static boolean isXLargeTablet() {
        return (IM.resources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }
}
