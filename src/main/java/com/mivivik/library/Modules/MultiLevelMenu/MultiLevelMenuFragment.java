/*
 * Shows a module's menu tree as a list. onCreateView finds the list view, onResume asks the base
 * class for the module data, and loadModule then attaches a new adapter and hands it the module's
 * root so the rows get built. The reporting adapter is used when Page.isOnPage(-1,
 * SpecialPage.Categories) holds; otherwise the plain adapter is used.
 */
package com.mivivik.library.Modules.MultiLevelMenu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.page.Page;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Custom.view.ListViewPlus;
import com.mivivik.library.Modules.MultiLevelMenu.adapter.MultiLevelAdapter;
import com.mivivik.library.Modules.MultiLevelMenu.adapter.MultiLevelReportingAdapter;
import com.mivivik.library.R;

public class MultiLevelMenuFragment extends BaseModuleFragment<MultiLevelMenuModule> {

	private MultiLevelAdapter adapter;
	ListViewPlus listView;

	@Override
	public View onCreateView (LayoutInflater inflater, ViewGroup group, Bundle bundle) {
		View v = inflater.inflate(R.layout.module_multimenu, group, false);
		listView = (ListViewPlus) v.findViewById(R.id.mod_multi_content);
		return v;
	}

	@Override
	public void onResume () {
		super.onResume();
		fetchModuleData();
	}

	@Override
	public void loadModule(MultiLevelMenuModule module, Exception error) {
		if(Page.isOnPage(-1, SpecialPage.Categories)) {
			listView.setAdapter(adapter = new MultiLevelReportingAdapter(module, this));
		} else {
			listView.setAdapter(adapter = new MultiLevelAdapter(module, this));
		}
		// setRoot forces the root open, flattens the visible elements into rows and notifies the
		// list.
		adapter.setRoot(module.root);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if(listView != null) {
			// Detaching the adapter lets the list drop its rows when the fragment's view goes
			// away.
			listView.setAdapter(null);
		}
	}
}
