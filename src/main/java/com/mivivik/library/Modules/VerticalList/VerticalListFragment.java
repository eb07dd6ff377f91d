/*
 * Shows a VerticalListModule as a ListView. onCreateView picks the layout and adjusts it per
 * template, and onResume sets the header and requests the module data. loadModule fills the list,
 * attaches paging and decides whether the whole view stays visible. A module is created here when
 * none was set.
 */
package com.mivivik.library.Modules.VerticalList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivivik.library.Core.actions.ActionBank;
import com.mivivik.library.Core.adapters.base.BaseElementAdapter;
import com.mivivik.library.Core.module.TargetLayer;
import com.mivivik.library.Custom.pagination.PaginationHelper;
import com.mivivik.library.Custom.pagination.PaginationHelperFragment;
import com.mivivik.library.Custom.pagination.PagingRow;
import com.mivivik.library.R;
import com.mivivik.library.Utility.UI;
import com.inverce.mod.core.Log;

public class VerticalListFragment extends PaginationHelperFragment<VerticalListModule> {

	TextView headerView;
    ViewGroup mView;
	ListView contentList;
	ViewGroup preLoaderContainer;
	TextView messageText;

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (module == null)
			module = new VerticalListModule();

		// Templates 1411 and 1412 use the layout that includes the empty-state message view.
		if(module.isTemplateOneOf(1411, 1412)){
			mView = (ViewGroup) inflater.inflate(optVCLayout(R.layout.module_vertical_scroll_with_message), container, false);
		}else{
			mView = (ViewGroup) inflater.inflate(optVCLayout(R.layout.module_vertical_scroll), container, false);
		}

		if(module.isTemplateOneOf(1410)){
			module.setShowPreLoader(true);
		}

		contentList = (ListView) mView.findViewById(R.id.mod_vertical_content);
		headerView = (TextView) mView.findViewById(R.id.vertical_header);
		preLoaderContainer = (ViewGroup) mView.findViewById(R.id.preLoaderContainer);
		messageText = (TextView) mView.findViewById(R.id.mod_vertical_message_text);

		// Template 1402 draws its rows with no divider.
		if(module.isTemplateOneOf(1402)){
			contentList.setDivider(null);
			contentList.setDividerHeight(0);

		}

		addPreLoader(mView);

		return mView;
	}

    @Override public void onResume() {
        super.onResume();
        if(headerView != null && module != null)
            headerView.setText(module.headerText);
        // This runs on every resume, so the data is requested again each time the fragment comes
        // back.
        fetchModuleData();
    }

    @Override public void loadModule(VerticalListModule module, Exception ex) {
        // The parameter shadows the module field. If the module is missing, an error occurred or
        // the fragment is detached, the whole view is hidden and nothing is bound.
        if (module == null || !isAdded() || ex != null) {
            mView.setVisibility(View.GONE);
            return;
        }
        removePreLoader(mView);

		if(headerView != null){
			// An empty module replaces its own title with the no-products string.
			if(module.getElements().size() == 0){
				headerView.setText(R.string.audio_recognizer_no_produktu);
			} else {
				headerView.setText(module.headerText);
			}
		}
		
        BaseElementAdapter adapter = BaseElementAdapter.createAdapter(this, module)
				.initializeItems(module.getElements());

		// The paging row is placed below the list, and each refresh scrolls the page's default
		// layer back to the top.
		setPaginationHelper(PaginationHelper.createFor(module, this, adapter)
				.showOnView(mView, new PaginationHelper.ModifyCall() {
					@Override
					public void modifyView(PagingRow fp) {
						RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
						params.addRule(RelativeLayout.BELOW, R.id.mod_vertical_content);
						fp.setLayoutParams(params);
					}

					@Override
					public void refreshViews(PagingRow fp) {
						ViewGroup layer = getPage().getLayer(TargetLayer.DEFAULT);
						if (layer != null)
							layer.setScrollY(0);
					}
				}));

		// For template 1408, item clicks only log a warning; other templates dispatch clicks
		// through ActionBank.
		if(module.isTemplateOneOf(1408)){
			contentList.setOnItemClickListener((parent, view, position, id) -> Log.w("iWant you"));
		}
		else contentList.setOnItemClickListener(ActionBank.actionListAdapter(module, this));
        contentList.setAdapter(adapter);
        UI.setListViewHeightBasedOnChildren(contentList);

		// For templates 1411 and 1412, an empty list shows the promo message and returns early,
		// which keeps the view visible; for any other template, an empty list hides the whole
		// view.
		if(module.isTemplateOneOf(1411, 1412) && module.getElements().size() == 0 && messageText != null){
			messageText.setText(R.string.no_promo_items_message);
			messageText.setVisibility(View.VISIBLE);
			return;
		}
		
        if(module.getElements().size() < 1)
            mView.setVisibility(View.GONE);
    }

}
