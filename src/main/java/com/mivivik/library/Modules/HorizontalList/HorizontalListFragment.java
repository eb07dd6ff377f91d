/*
 * Shows a horizontal list module in a RecyclerView. onCreateView builds the layout, preloader and
 * header, preFetch fills the product id into the data URL, onResume calls fetchModuleData, and
 * loadModule receives the module to build the adapter and remove the preloader. Pagination events
 * reach this fragment only between onResume and onPause. In search results, both onCreateView and
 * onPageChanged decide whether the whole module view is visible. Templates 1302, 1304, 1305 and
 * 1307 get their own background, header or item sizing.
 */
package com.mivivik.library.Modules.HorizontalList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Actions.ActionSearch;
import com.mivivik.library.Core.actions.ActionBank;
import com.mivivik.library.Core.adapters.base.BaseElementAdapter;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Custom.entity.HeaderAdapter;
import com.mivivik.library.Custom.pagination.PaginationHelper;
import com.mivivik.library.Custom.recycler.HorizontalLayoutManager;
import com.mivivik.library.Custom.recycler.RecyclerBaseElementAdapter;
import com.mivivik.library.Custom.recycler.SetSizeWhen;
import com.mivivik.library.Events.page.PaginationListener;
import com.mivivik.library.R;
import com.mivivik.library.Utility.UI;
import com.inverce.mod.events.Event;

import static com.mivivik.library.Custom.recycler.SetSizeWhen.allVisible;
import static com.mivivik.library.Custom.recycler.SetSizeWhen.elementsLess;
import static com.mivivik.library.Custom.recycler.SetSizeWhen.onTemplate;
import static com.mivivik.library.Custom.recycler.SetSizeWhen.screenSize;

public class HorizontalListFragment extends BaseModuleFragment<HorizontalListModule> implements PaginationListener {

    BaseElementAdapter mAdapter;
    ViewGroup mView;
    private RecyclerView mRecyclerView;
    ViewGroup headerView;
    PaginationHelper paginationHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // optVCLayout gets module_horizontal_scroll as its argument. The preloader added here
        // stays until loadModule runs with a usable module.
        mView = (ViewGroup) inflater.inflate(optVCLayout(R.layout.module_horizontal_scroll), container, false);
        addPreLoader(mView);

        // The RecyclerView may be absent from the chosen layout, so every later use checks it for
        // null.
        mRecyclerView = mView.findViewById(R.id.mod_horizontal_content);
        if (mRecyclerView != null) {
            mRecyclerView.setHasFixedSize(true);
            final HorizontalLayoutManager mLayout = new HorizontalLayoutManager(context, RecyclerView.HORIZONTAL, false);
            mRecyclerView.setLayoutManager(mLayout);
        }
        headerView = mView.findViewById(R.id.l_header_container);

        // Only templates 1304 and 1307 bind a header, matching HorizontalListModule, which parses
        // the header only for these templates.
        if (module != null && module.header != null && module.isTemplateOneOf(1304, 1307))
            HeaderAdapter.bindData(module, mView, ActionBank.wrapOrEmpty(module.header.getAction(), module, this, null));

        if (module != null && module.isTemplateOneOf(1302))
            mView.setBackgroundResource(R.drawable.horizontal_bg);

        // When a search targets this module's category, the module shows only for a specific
        // category. A null category or "all" hides it.
        ActionSearch search = params.get(ActionSearch.class, "search");
        if (search != null && module.getId() == search.getCategoryId()) {
            String category = params.get(String.class, "search_category");
            UI.visible(mView, category != null && !"all".equals(category));
        }

        return mView;
    }

    @Override
    protected void preFetch(HorizontalListModule moduleInfo) {
        super.preFetch(moduleInfo);
        // Replaces the {product_id} placeholder with the caller_sid parameter. For example,
        // products/{product_id}/similar with caller_sid 42 becomes products/42/similar. The URL is
        // changed on the module itself, so later calls find no placeholder to replace.
        if (moduleInfo != null && moduleInfo.getJsonUrl() != null) {
            String productId = (String) getParameter("caller_sid");
            if (productId != null) {
                moduleInfo.setJsonUrl(moduleInfo.getJsonUrl().replace("{product_id}", productId));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Data is fetched again on every resume, and the listener is registered so that
        // onPageChanged receives pagination events.
        fetchModuleData();
        Event.Bus.register(PaginationListener.class, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        Event.Bus.unregister(PaginationListener.class, this);
        // The helper is disposed and cleared so the next resume does not reuse it.
        if (paginationHelper != null)
            paginationHelper.dispose();
        paginationHelper = null;
    }

    @Override
    public void loadModule(HorizontalListModule mModule, Exception e) {
        // Continues only with a non-null module, no error and the fragment still added. Otherwise
        // the whole module view is hidden and the preloader is not removed.
        if (!(mModule == null || !isAdded() || e != null)) {

            removePreLoader(mView);

            // Header templates with no elements hide the module, though the adapter below is still
            // built.
            if (mModule.isTemplateOneOf(1304, 1307) && mModule.getElements().size() == 0) {
                mView.setVisibility(View.GONE);
            } else {
                if (headerView != null)
                    headerView.setVisibility(View.VISIBLE);
            }

            mAdapter = BaseElementAdapter.createAdapter(this, mModule).initializeItems(mModule.getElements());
            if (mRecyclerView != null) {
                // Template 1305 uses allVisible while it has fewer than 5 elements and
                // screenSize(0.2f) from 5 elements on. Template 1302 uses screenSize(0.22222222f).
                mRecyclerView.setAdapter(new RecyclerBaseElementAdapter(mAdapter).setSizeHandler(
                        new SetSizeWhen(onTemplate(1305, new SetSizeWhen(elementsLess(5, allVisible()), screenSize(0.2f))),
                                onTemplate(1302, screenSize(0.22222222f)))));
            }

        } else {
            mView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageChanged(BaseModuleInfo info, PaginationHelper helper, int pageCount) {
        // Same search check as in onCreateView, but the module also shows only while pageCount is
        // 1.
        ActionSearch search = params.get(ActionSearch.class, "search");
        if (search != null && module.getId() == search.getCategoryId()) {
            String category = params.get(String.class, "search_category");
            UI.visible(mView, pageCount == 1 && category != null && !"all".equals(category));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(mRecyclerView!=null) {
            // Detaching the adapter when the view is destroyed stops the RecyclerView from keeping
            // its adapter after the view is gone.
            mRecyclerView.setAdapter(null);
        }
    }
}
