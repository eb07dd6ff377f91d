/*
 * Shows a grid module's elements as rows of a ListView, with pagination controls placed under the
 * list. The view is a layout holding the list and a preloader. Each resume asks the base class to
 * fetch module data, and the result arrives in loadModule. loadModule removes the preloader and
 * builds an element adapter. It attaches a pagination helper, wraps the adapter so the list shows
 * the module's column count, and then sizes the list's height from its children.
 */
package com.mivivik.library.Modules.GridAlternate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.mivivik.library.Core.adapters.base.BaseElementAdapter;
import com.mivivik.library.Core.module.TargetLayer;
import com.mivivik.library.Custom.adapter.ListToGridAdapter;
import com.mivivik.library.Custom.pagination.PaginationHelper;
import com.mivivik.library.Custom.pagination.PaginationHelperFragment;
import com.mivivik.library.Custom.pagination.PagingRow;
import com.mivivik.library.R;
import com.mivivik.library.Utility.UI;

public class GridAlternativeFragment extends PaginationHelperFragment<GridAlternativeModule> {

	ListView contentList;

	ViewGroup mView;

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = (ViewGroup)inflater.inflate(R.layout.module_grid_alternative, container, false);
		contentList = (ListView) mView.findViewById(R.id.mod_grid_content);
		addPreLoader(mView);
		return mView;
	}

	@Override
	public void onResume() {
		super.onResume();
		fetchModuleData();
	}

	@Override
	public void loadModule( GridAlternativeModule info, Exception exception) {
		// Returns without changes when the fetch failed, produced nothing, or the fragment is
		// detached, so the preloader stays visible in those cases.
		if (info == null || !isAdded() || exception != null) {
			return;
		}

		removePreLoader(mView);

		BaseElementAdapter baseElementAdapter = BaseElementAdapter.createAdapter(this, info);
		baseElementAdapter.initializeItems(info.getElements());

		PaginationHelper paginationHelper = PaginationHelper.createFor(info, this, baseElementAdapter);
		paginationHelper.showOnView(mView, new PaginationHelper.ModifyCall() {

			@Override
			public void modifyView(PagingRow view) {
				// The row spans the full width under the content list; the BELOW rule only takes
				// effect if the row's parent is a RelativeLayout that also holds that list.
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				params.addRule(RelativeLayout.BELOW, R.id.mod_grid_content);
				view.setLayoutParams(params);
			}

			@Override
			public void refreshViews(PagingRow view) {
				// After a page change the page's default layer is scrolled back to the top; if the
				// page has no such layer, nothing is scrolled.
				ViewGroup layer = GridAlternativeFragment.this.getPage().getLayer(TargetLayer.DEFAULT);
				if (layer != null){
					layer.setScrollY(0);
				}
			}
		});
		setPaginationHelper(paginationHelper);

		// getColumns is 2 unless the module JSON gave "columns", so by default each list row holds
		// two elements.
		ListToGridAdapter listToGridAdapter = new ListToGridAdapter(baseElementAdapter, info.getColumns());
		contentList.setAdapter(listToGridAdapter);
		UI.setListViewHeightBasedOnChildren(contentList);
	}
}
