/*
 * Settings page that shows the AppConfigStore settings tree in a RecyclerView and lets the user
 * walk down into sub-lists and back up. The adapter holds the list currently shown. Back presses
 * step it one level toward the top before normal back handling is allowed. The fragment listens
 * for navigation events only between onResume and onPause, and forwards title changes to its
 * navigation bar.
 */
package com.mivivik.library.Pages.Settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.AppConfigStore;
import com.mivivik.library.Core.entity.CancellationToken;
import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.Core.view.BaseViewFragment;
import com.mivivik.library.Custom.adapter.SimpleDividerDecorator;
import com.mivivik.library.Events.navigation.NavigationWatchListener;
import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.Pages.Settings.adapter.SettingsAdapter;
import com.mivivik.library.R;
import com.inverce.mod.events.Event;

public class SettingsPageFragment extends BasePageFragment implements NavigationWatchListener {
    SettingsAdapter adapter;
    SimpleNavigationBar navigationBar;

    public static SettingsPageFragment newInstance() {
        return new SettingsPageFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with the menu; the navigation bar and list are looked up from it,
        // and the adapter starts at the tree root.
        View view = inflateWithMenu(inflater, container, R.layout.page_settings, true);
        navigationBar = view.findViewById(R.id.navigation_bar);
        adapter = new SettingsAdapter(this);
        adapter.setData(AppConfigStore.getROOT());

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SimpleDividerDecorator(getContext(), R.drawable.divider_gray));
        recyclerView.setAdapter(adapter);

        return view;

    }

    @Override
    public void requestNavigation(CancellationToken token, BaseViewFragment fragment) {

    }

    @Override
    public void onBackPressed(CancellationToken token) {
        // The adapter steps up only when it shows a nested list that has a parent. At the root, or
        // with no adapter yet, the token is left alone and back handling goes on.
        if (adapter != null && adapter.getRoot() != AppConfigStore.ROOT && adapter.getRoot().getParent() != null) {
            adapter.setData(adapter.getRoot().getParent());
            // The token is cancelled and tagged "settings" once the adapter has moved up a level.
            token.cancel().addMsg("settings");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration is paired with the unregister in onPause, so events reach this page only
        // while it is resumed.
        Event.Bus.register(NavigationWatchListener.class, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        Event.Bus.unregister(NavigationWatchListener.class, this);
    }

    public void setTitle(int settings_title) {
        // Calls before onCreateView has set navigationBar are ignored.
        if(navigationBar != null) {
            navigationBar.setTitle(settings_title);
        }
    }
}
