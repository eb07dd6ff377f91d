/*
 * A horizontal RecyclerView that wires a DefaultTabAdapter to its own OnTabChanged event.
 * Configuration calls are passed through to the adapter. A single listener registered with
 * setOnTabChangedListener receives tap events. init fills the view from a sample string array and
 * selects the first tab, so the view shows content in the layout editor. Later setTabs calls
 * replace that content.
 */
package com.mivivik.library.Modules.TabView.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.ArrayRes;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.mivivik.library.Custom.recycler.HorizontalLayoutManager;
import com.mivivik.library.R;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.functional.ISupplier;
import com.inverce.mod.events.Event;

import java.util.List;

public class DefaultTabView extends RecyclerView {

    DefaultTabAdapter adapter;
    Event<OnTabChanged> onTabChangedEvent;

    public DefaultTabView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public DefaultTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public DefaultTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        onTabChangedEvent = new Event<>(OnTabChanged.class);

        // Lets the view render in the IDE layout preview.
        IM.enableInEditModeForView(this);

        setLayoutManager(new HorizontalLayoutManager(IM.context(), LinearLayout.HORIZONTAL, false));
        addItemDecoration(new DividerItemDecoration(IM.context(), R.drawable.slider_bg));

        setAdapter(adapter = new DefaultTabAdapter(onTabChangedEvent));

        // Runs after the adapter exists, since setTabs and select both use it.
        setTabs(R.array.sample_tabs);
    }

    public void setFitItems(float fitItems) {
        adapter.setFitItems(fitItems);
    }

    public void setTabLayout(DefaultTabAdapter.TabLayout layout) {
        adapter.setLayout(layout);
    }

    public void setSelectedColor(int color) {
        adapter.setSelectedColor(color);
    }

    public List<DefaultTab> getTabs() {
        return adapter.getTabs();
    }

    /**
     * Returns the existing tab when the position is in range; otherwise it returns the supplier's
     * tab without adding it to the list.
     */
    public DefaultTab getTab(int position, ISupplier<DefaultTab> supplier) {
        if (position < getTabs().size()) {
            return getTabs().get(position);
        } else {
            return supplier.get();
        }
    }

    /**
     * Same as the supplier form, but the fallback is a new tab titled with the given text and is
     * not added to the list.
     */
    public DefaultTab getTab(int position, String supplierText) {
        if (position < getTabs().size()) {
            return getTabs().get(position);
        } else {
            return new DefaultTab(supplierText);
        }
    }

    /**
     * Keeps each tab's own selection flag; it neither clears nor sets any selection.
     */
    public void setTabs(List<DefaultTab> tabs) {
        adapter.setData(tabs);
    }

    /**
     * Each string in the array becomes one tab title, and the first tab is marked selected
     * afterwards.
     */
    public void setTabs(@ArrayRes int resource) {
        List<DefaultTab> tabs = Stream.of(getContext().getResources().getStringArray(resource))
                .map(DefaultTab::new)
                .collect(Collectors.toList());

        setTabs(tabs);

        adapter.select(0);
    }

    /**
     * Positions at or beyond the tab count are ignored.
     */
    public void setSelected(int position) {
        if (position < adapter.getItemCount()) {
            adapter.select(position);
        }
    }

    public void setOnTabChangedListener(OnTabChanged onTabChangedListener) {
        onTabChangedEvent.setListener(onTabChangedListener);
    }

    /**
     * Returns the first selected tab, or null when none is selected.
     */
    public DefaultTab getSelected() {
        return Stream.of(getTabs())
                .filter(p -> p.isSelected)
                .findFirst().orElse(null);
    }
}
