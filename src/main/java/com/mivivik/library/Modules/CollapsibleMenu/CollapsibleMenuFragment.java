/*
 * Shows a collapsible menu module in an ExpandableListView. onCreateView inflates the layout and
 * onResume calls fetchModuleData. When loadModule gets the parsed module, it builds an adapter
 * over the module's headers and their items, then resizes the list to fit its rows.
 */
package com.mivivik.library.Modules.CollapsibleMenu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.R;
import com.mivivik.library.Utility.UI;

public class CollapsibleMenuFragment extends BaseModuleFragment<CollapsibleMenuModule> {

    ExpandableListView contentList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View mView = inflater.inflate(R.layout.module_collapsable_menu, container, false);
        contentList = (ExpandableListView) mView.findViewById(R.id.mod_mlist_content);
        return mView;
    }

    MyBaseExpandableListAdapter adapter;

    @Override
    public void onResume() {
        super.onResume();
        fetchModuleData();
    }

    @Override
    public void loadModule(final CollapsibleMenuModule module, Exception e) {
        // Results that arrive with no module, or after the fragment is detached, are ignored.
        if (module == null) return;
        if (!isAdded()) return;

        if (e == null) {

            // Each successful load builds a new adapter, so data fetched on a later resume
            // replaces the earlier adapter.
            adapter = new MyBaseExpandableListAdapter(getActivity(), module);

            contentList.setAdapter(adapter);

            UI.setListViewHeightBasedOnChildren(contentList);
        }

    }

}
