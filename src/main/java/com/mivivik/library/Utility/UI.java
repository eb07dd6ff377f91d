package com.mivivik.library.Utility;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.core.content.ContextCompat;

import com.inverce.mod.core.IM;

/**
 * View helpers shared by the screens.
 */
public class UI {

    /**
     * Two-argument form hides with GONE.
     */
    public static boolean visible(View view, boolean visible) {
        return visible(view, visible, true);
    }

    /**
     * gone picks how a hidden view is hidden: GONE when true, INVISIBLE (keeps its space) when
     * false. A null view is skipped. Returns visible, so it can guard the code that fills the view.
     */
    public static boolean visible(View view, boolean visible, boolean gone) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : (gone ? View.GONE : View.INVISIBLE));
        }
        return visible;
    }

    public static boolean visible(View parent, @IdRes int id, boolean visible, boolean gone) {
        return visible(parent != null ? parent.findViewById(id) : null, visible, gone);
    }

    public static void hideSoftInput(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showSoftInput(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static int getColor(@ColorRes int res) {
        return ContextCompat.getColor(IM.context(), res);
    }

    public static boolean isUiThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Gives a list or grid nested in a scrolling parent the full height of its rows, so it no
     * longer scrolls by itself. Rows are measured against the current width; a grid counts one
     * row per numColumns items.
     */
    public static void setListViewHeightBasedOnChildren(AbsListView listView) {
        if (listView == null) return;
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) return;

        int columns = 1;
        int spacing = 0;
        if (listView instanceof GridView) {
            columns = Math.max(1, ((GridView) listView).getNumColumns());
            spacing = ((GridView) listView).getVerticalSpacing();
        } else if (listView instanceof ListView) {
            spacing = ((ListView) listView).getDividerHeight();
        }

        int width = listView.getWidth() > 0 ? listView.getWidth() / columns : 0;
        int widthSpec = width > 0
                ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        int height = 0;
        int rows = 0;
        for (int i = 0; i < adapter.getCount(); i += columns) {
            int rowHeight = 0;
            for (int j = i; j < Math.min(i + columns, adapter.getCount()); j++) {
                View item = adapter.getView(j, null, listView);
                if (item.getLayoutParams() == null) {
                    item.setLayoutParams(new AbsListView.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                rowHeight = Math.max(rowHeight, item.getMeasuredHeight());
            }
            height += rowHeight;
            rows++;
        }
        if (rows > 1) height += spacing * (rows - 1);
        height += listView.getPaddingTop() + listView.getPaddingBottom();

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        if (params == null) return;
        params.height = height;
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    /**
     * Hands the color, as a one-color state list, to the setter for each view, e.g.
     * TextView::setTextColor.
     */
    @SafeVarargs
    public static <T extends View> void pushColorAsState(@ColorRes int color, Setter<T, ColorStateList> setter, T... views) {
        push(setter, ColorStateList.valueOf(getColor(color)), views);
    }

    /**
     * Hands the color as a SRC_IN filter (tints the drawable's shape) to the setter for each view.
     */
    @SafeVarargs
    public static <T extends View> void pushColorAsFilter(@ColorRes int color, Setter<T, ColorFilter> setter, T... views) {
        push(setter, new PorterDuffColorFilter(getColor(color), PorterDuff.Mode.SRC_IN), views);
    }

    @SafeVarargs
    public static <T extends View> void pushColorAsFilterSrcAtop(@ColorRes int color, Setter<T, ColorFilter> setter, T... views) {
        push(setter, new PorterDuffColorFilter(getColor(color), PorterDuff.Mode.SRC_ATOP), views);
    }

    @SafeVarargs
    private static <T extends View, V> void push(Setter<T, V> setter, V value, T... views) {
        if (views == null) return;
        for (T view : views) {
            if (view != null) setter.set(view, value);
        }
    }

    public interface Setter<T, V> {
        void set(T view, V value);
    }
}
