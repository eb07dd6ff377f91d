/*
 * Builds a horizontal row of three text views (previous arrow, page label, next arrow) and turns
 * taps on the arrows into page requests sent to the registered UserListener. A tap does not change
 * the row's own page. The owner must answer onPageSelected by calling setPages, which updates the
 * label, the arrow states and the visibility. Until then page keeps its old value, so repeated
 * taps request the same neighbouring page.
 */
package com.mivivik.library.Custom.pagination;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row under a paged list: previous, "page / pages", next. Hidden while there is one page.
 */
public class PagingRow extends LinearLayout {

    public interface UserListener {
        void onPageSelected(int page);
    }

    private final TextView previous;
    private final TextView label;
    private final TextView next;
    private UserListener userListener;
    private int page;

    public PagingRow(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        previous = addButton("\u2039");
        label = addButton("");
        next = addButton("\u203A");
        // Both arrows read the page field when clicked, so they always step from the last page
        // given to setPages.
        previous.setOnClickListener(v -> select(page - 1));
        next.setOnClickListener(v -> select(page + 1));
        // Starts at page 0 of 1, which hides the row until real counts arrive.
        setPages(0, 1);
    }

    private TextView addButton(String text) {
        TextView view = new TextView(getContext());
        // 12 dp converted to pixels; at density 2.0 the padding is 24 px on every side.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * page counts from 0.
     */
    public void setPages(int page, int pages) {
        this.page = page;
        label.setText((page + 1) + " / " + pages);
        // Disabled arrows are also dimmed to 30% opacity. Example: setPages(2, 3) shows "3 / 3",
        // enables previous and disables next, since 2 < 2 is false.
        previous.setEnabled(page > 0);
        previous.setAlpha(page > 0 ? 1f : 0.3f);
        next.setEnabled(page < pages - 1);
        next.setAlpha(page < pages - 1 ? 1f : 0.3f);
        setVisibility(pages > 1 ? VISIBLE : GONE);
    }

    /**
     * No range check here: the disabled arrows keep page - 1 below 0 and page + 1 past the last
     * page from being sent.
     */
    private void select(int page) {
        if (userListener != null) userListener.onPageSelected(page);
    }

    public UserListener getUserListener() {
        return userListener;
    }

    public void setUserListener(UserListener userListener) {
        this.userListener = userListener;
    }
}
