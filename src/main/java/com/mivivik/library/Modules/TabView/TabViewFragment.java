/*
 * Shows the tab-strip module as a horizontal list and keeps its selection in sync with tab-change
 * events. The view starts with an empty adapter, and loadModule later fills it with the module's
 * elements. loadModule then announces the full tab list through the event bus. The fragment
 * listens for TabChangedListener events only between onResume and onPause, so onTabChanged updates
 * the highlighted tab only while the fragment is resumed.
 */
package com.mivivik.library.Modules.TabView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Custom.recycler.HorizontalLayoutManager;
import com.mivivik.library.Custom.recycler.RecyclerBaseElementAdapter;
import com.mivivik.library.Modules.TabView.adapter.TabAdapter;
import com.mivivik.library.Modules.TabView.bus.TabChangedListener;
import com.mivivik.library.Modules.TabView.model.TabElement;
import com.mivivik.library.Modules.TabView.view.DividerItemDecoration;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;
import com.inverce.mod.events.Event;

import java.util.ArrayList;
import java.util.List;

public class TabViewFragment extends BaseModuleFragment<TabViewModule> implements TabChangedListener {

    /**
     * Created in onCreateView; stays null until then, which is why onTabChanged checks it.
     */
    TabAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_tabview, container, false);

        RecyclerView tabs = (RecyclerView) view.findViewById(R.id.tab_list);
        tabs.setLayoutManager(new HorizontalLayoutManager(Tools.getContext(), LinearLayout.HORIZONTAL, false));
        tabs.addItemDecoration(new DividerItemDecoration(Tools.getContext(), R.drawable.slider_bg));

        // Starts with an empty list so the RecyclerView has a valid adapter before module data
        // arrives.
        adapter = (TabAdapter) new TabAdapter(module, this).initializeItems(new ArrayList<>());
        tabs.setAdapter(new RecyclerBaseElementAdapter(adapter));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        fetchModuleData();
        // Registration follows the data fetch; onPause undoes it, so register and unregister
        // always come in matched pairs.
        Event.Bus.register(TabChangedListener.class, this);
    }

    @Override
    public void onPause() {
        super.onPause();

        Event.Bus.unregister(TabChangedListener.class, this);

    }

    @Override
    public void loadModule(TabViewModule module, Exception exception) {
        // The adapter is refilled on every load, so a reload replaces the tabs rather than
        // appending to them.
        adapter.initializeItems(module.getElements());

        // Stream.ofNullable turns a null element list into an empty one, so listeners get an empty
        // list rather than null.
        List<TabElement> elements = Stream.ofNullable(module.getElements()).map(element -> (TabElement) element).toList();
        Event.Bus.post(TabChangedListener.class).onTabKnown(elements);
    }

    @Override
    public void onTabKnown(List<TabElement> elements) {

    }

    /**
     * Moves the highlight to the posted tab; setSelectedElement ignores tabs that are not in this
     * adapter's list.
     */
    @Override
    public void onTabChanged(TabElement tabElement) {
        if (adapter != null) {
            adapter.setSelectedElement(tabElement);
        }
    }
}
