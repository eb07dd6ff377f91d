/*
 * Extends the library Screen class with page layer sizes, dp-to-pixel conversion and
 * navigation-bar height lookups.
 */
package com.mivivik.library.Utility;

import android.graphics.Point;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.mivivik.library.Core.module.TargetLayer;
import com.mivivik.library.Core.page.Page;
import com.inverce.mod.core.IM;

public class Screen extends com.inverce.mod.core.Screen {
    public static final int MATCH_PARENT = -1;
    public static final int WRAP_CONTENT = -2;


    public static Point getContentSize() {
        // Util.defaultVal supplies a (MATCH_PARENT, MATCH_PARENT) point as the fallback for the
        // layer size reported by the current page.
        return Util.defaultVal(Page.post().getLayerSize(TargetLayer.DEFAULT), new Point(MATCH_PARENT, MATCH_PARENT));
    }

    public static Point getTopBarSize() {
        return Util.defaultVal(Page.post().getLayerSize(TargetLayer.TOP), new Point(MATCH_PARENT, MATCH_PARENT));
    }

    public static Point getBottomBarSize() {
        return Util.defaultVal(Page.post().getLayerSize(TargetLayer.BOTTOM), new Point(MATCH_PARENT, MATCH_PARENT));
    }

    public static int dpToPx(float dp) {
        float scale = IM.resources().getDisplayMetrics().density;
        // The cast truncates toward zero: 10 dp at density 2.625 gives 26.25, which becomes 26 px.
        return (int) (dp * scale);
    }

    public static int getNavigationBarHeight() {
        // Looks up the platform dimension by name; it returns 0 when the resource id is not found.
        int resourceId = IM.context().getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return IM.context().getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    public static int getNavigationBottomMarginAsNeeded() {
        boolean hasMenuKey = ViewConfiguration.get(Tools.getContext()).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);

        // The navigation-bar height is returned only when the device reports neither a permanent
        // menu key nor a back key; otherwise 0.
        if(!hasMenuKey && !hasBackKey) {
            return Screen.getNavigationBarHeight();
        }

        return 0;
    }
}
