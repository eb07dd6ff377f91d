/*
 * Shows news as a horizontal strip of cards under a header, whose tap runs the module header's
 * action. Data is fetched again on each resume. When a load returns no entries and the module has
 * a backup URL that differs from the current one, the fragment switches to it and reloads instead
 * of showing an empty strip. Otherwise it builds a base element adapter from the module's elements
 * and wraps it for the RecyclerView.
 */
package com.mivivik.library.Modules.News.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Core.actions.ActionBank;
import com.mivivik.library.Core.adapters.base.BaseElementAdapter;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Custom.entity.HeaderAdapter;
import com.mivivik.library.Custom.recycler.HorizontalLayoutManager;
import com.mivivik.library.Custom.recycler.RecyclerBaseElementAdapter;
import com.mivivik.library.Custom.recycler.SetSizeWhen;
import com.mivivik.library.Modules.News.NewsModule;
import com.mivivik.library.R;
import com.mivivik.library.Utility.UI;
import com.mivivik.library.Utility.Util;

public class NewsFragment extends BaseModuleFragment<NewsModule> {

    ViewGroup mView;
    ViewGroup headerView;

    private RecyclerView mRecyclerView;
    BaseElementAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = (ViewGroup) inflater.inflate(R.layout.module_news, container, false);

        mRecyclerView = (RecyclerView) mView.findViewById(R.id.mod_horizontal_content);
        mRecyclerView.setHasFixedSize(true);

        HorizontalLayoutManager horizontalLayoutManagaer
                = new HorizontalLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(horizontalLayoutManagaer);

        headerView = (ViewGroup) mView.findViewById(R.id.l_header_container);
        // module.header is set in importFromJson, so this expects the config to have been imported
        // before the view is created.
        HeaderAdapter.bindData(module, mView, ActionBank.wrapOrEmpty(module.header.getAction()));

        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        fetchModuleData();
    }

    @Override
    public void loadModule(NewsModule module, Exception e) {

        // All three checks must pass: no entries, a non-empty backup URL, and a current URL that
        // is not already the backup. The last check stops the switch from repeating when the URL
        // is already the backup.
        if (module.getElements().size() == 0 && !Util.nullOrEmpty(module.backupJsonUrl) && !module.backupJsonUrl.equals(module.getJsonUrl())) {
            // The switch also goes through NewsModule.setJsonUrl, so the backup URL is remembered
            // as lastFilteredUrl as well.
            module.setJsonUrl(module.backupJsonUrl);

            // The early return skips building the adapter; the reload will call loadModule again
            // with the new data.
            reload(null);
            return;
        }

        mAdapter = BaseElementAdapter.createAdapter(this, module).initializeItems(module.getElements());
        UI.visible(headerView, true);
        // Passes 0.85f to SetSizeWhen.screenSize as the wrapper's size handler for each card.
        mRecyclerView.setAdapter(new RecyclerBaseElementAdapter(mAdapter).setSizeHandler(SetSizeWhen.screenSize(0.85f)));
    }
}
