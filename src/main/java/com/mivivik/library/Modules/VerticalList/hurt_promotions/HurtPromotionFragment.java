/*
 * Shows the vertical list module's elements in a ListViewPlus. onCreateView inflates the layout
 * and keeps the list. onResume asks for the module data, and loadModule builds an adapter from the
 * module's elements and attaches it.
 */
package com.mivivik.library.Modules.VerticalList.hurt_promotions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivivik.library.Core.adapters.base.BaseElementAdapter;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Custom.view.ListViewPlus;
import com.mivivik.library.Modules.VerticalList.VerticalListModule;
import com.mivivik.library.R;

public class HurtPromotionFragment extends BaseModuleFragment<VerticalListModule> {

    private ListViewPlus promotionsListView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.template_vertical_10, container, false);

        promotionsListView = (ListViewPlus) view.findViewById(R.id.hurt_promotions_listview);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume reloads the list each time the fragment comes back.
        fetchModuleData();
    }

    @Override
    public void loadModule(VerticalListModule module, Exception e) {

        // A new adapter is built for each load and replaces the one the list had before.
        BaseElementAdapter adapter = BaseElementAdapter.createAdapter(this, getModule())
                .initializeItems(module.getElements());

        promotionsListView.setAdapter(adapter);

    }
}
