/*
 * Shows a module's product elements as either a single-column list or a multi-column grid, both
 * backed by the same element list. onCreateView binds the views and starts the preloader, onResume
 * starts the fetch and works out a coupled category id from page params, and loadModule builds the
 * two adapters, wires pagination and fills both ListViews. The switch button cross-fades the two
 * views, with isSingleColumn recording which one is showing. onPause detaches the adapters and the
 * switch listener, and only loadModule attaches them again.
 */
package com.mivivik.library.Modules.Transformer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivivik.library.Actions.ActionSearch;
import com.mivivik.library.Core.adapters.base.BaseElementAdapter;
import com.mivivik.library.Core.module.BaseModuleElement;
import com.mivivik.library.Core.module.TargetLayer;
import com.mivivik.library.Core.page.Page;
import com.mivivik.library.Custom.adapter.ListToGridAdapter;
import com.mivivik.library.Custom.pagination.PaginationHelper;
import com.mivivik.library.Custom.pagination.PaginationHelperFragment;
import com.mivivik.library.Custom.pagination.PagingRow;
import com.mivivik.library.Modules.Transformer.adapters.TransformerAdapterInterface;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Screen;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.UI;
import com.mivivik.library.Utility.data.ModuleParams;
import com.inverce.mod.core.Ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TransformerFragment extends PaginationHelperFragment<TransformerModule> {

    /**
     * True while the list is the visible view and the grid is transparent; only the switch button
     * flips it.
     */
    private boolean isSingleColumn = true;

    /**
     * Two adapters over the same elements: loadModule sets adapterGrid to the grid layout and
     * adapterList to the list layout, so each ListView keeps its own row style.
     */
    private BaseElementAdapter adapterGrid, adapterList;
    private TextView no_products, header;

    private ViewGroup mView;
    private ListView gridView, listView;

    private ImageButton switchContentButton;
    private Button filterButton;
    private LinearLayout headerContainer;

    private static final int ANIMATION_DURATION = 300;

    /**
     * Stays -1 when neither the search param nor an edit_modules group gives a coupled category
     * for this module.
     */
    int bestsellerCoupledId = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = (ViewGroup) inflater.inflate(R.layout.module_transformer_list, container, false);

        no_products = mView.findViewById(R.id.l_no_products_msg);

        setPreLoader(true);

        gridView = mView.findViewById(R.id.grid_view);
        gridView.setEnabled(false);

        listView = mView.findViewById(R.id.list_view);
        listView.setEnabled(false);

        switchContentButton = mView.findViewById(R.id.switch_content);
        filterButton = mView.findViewById(R.id.filter);

        header = mView.findViewById(R.id.header_text);

        headerContainer = mView.findViewById(R.id.header_container);

        // Templates other than favourites keep the header visible, so the empty message is
        // anchored below the header container.
        if (module != null && !module.getTemplate().getName().equals("favourites")) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) no_products.getLayoutParams();
            params.addRule(RelativeLayout.BELOW, R.id.header_container);
            no_products.setLayoutParams(params);
        }

        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();

        fetchModuleData();

        // A search param takes priority, and edit_modules is read only when there is none.
        if (Page.paramExist("search", ActionSearch.class)) {
            bestsellerCoupledId = Page.param(ActionSearch.class, "search").getCategoryId();
        } else if (Page.paramExist("edit_modules", ModuleParams.class)) {
            // Each group maps a searchCategory key to module ids; if a group holds this module and
            // at least one other, the first other id is taken, e.g. group [12, 7, 30] for module 7
            // gives 12. Later matching groups overwrite earlier ones.
            for (Map.Entry<String, List<Integer>> map : Page.param(ModuleParams.class, "edit_modules").groupByKeys("searchCategory").entrySet()) {
                if (map.getValue().contains(module.getId()) && map.getValue().size() > 1) {
                    List<Integer> allCoupled = new ArrayList<>(map.getValue());
                    // The cast selects remove(Object); without it the id would be used as a list
                    // index.
                    allCoupled.remove((Integer) module.getId());
                    bestsellerCoupledId = allCoupled.get(0);
                }
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Adapters are detached before cleanUpAdapter, and the click listener is cleared and its
        // field nulled so the anonymous listener holding these views is not kept.
        if (listView != null)
            listView.setAdapter(null);

        if (gridView != null)
            gridView.setAdapter(null);

        if (adapterGrid != null)
            adapterGrid.cleanUpAdapter();

        if (adapterList != null)
            adapterList.cleanUpAdapter();

        if (switchContentButton != null)
            switchContentButton.setOnClickListener(null);

        actSwitchContentOnClickListener = null;
    }

    @Override
    protected void preFetch(TransformerModule module) {
        super.preFetch(module);
        // Favourites hides the header, filter and switch button, so it stays in the list layout
        // unless isSingleColumn was already flipped.
        if (module.getTemplate().is("favourites")) {
            headerContainer.setVisibility(View.GONE);
            filterButton.setVisibility(View.GONE);
            switchContentButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPreLoader(boolean active) {
        super.setPreLoader(active);
        // While loading, the empty message is hidden and both views lose their adapters, so old
        // rows do not show under the preloader.
        if (active) {
            addPreLoader(mView);

            if (no_products != null)
                no_products.setVisibility(View.GONE);
            if (listView != null)
                listView.setAdapter(null);
            if (gridView != null)
                gridView.setAdapter(null);

        } else removePreLoader(mView);
    }

    @Override
    public void loadModule(TransformerModule module, Exception e) {
        // Returns silently on a fetch error, a null module, or a detached fragment, since
        // getResources is used below and would fail once detached.
        if (module == null || !isAdded() || e != null)
            return;

        if (switchContentButton != null)
            switchContentButton.setOnClickListener(getSwitchContentOnClickListener());

        filterButton.setEnabled(true);
        setPreLoader(false);

        adapterGrid = BaseElementAdapter.createAdapter(this, module)
                .initializeItems(module.getElements());
        adapterList = BaseElementAdapter.createAdapter(this, module)
                .initializeItems(module.getElements());

        if (adapterGrid instanceof TransformerAdapterInterface)
            ((TransformerAdapterInterface)adapterGrid).switchLayout(false);

        if (adapterList instanceof TransformerAdapterInterface)
            ((TransformerAdapterInterface)adapterList).switchLayout(true);

        // modifyView places the paging row below the content container; refreshViews runs after a
        // page change to scroll the default layer to the top, remeasure both lists and update the
        // empty message from the helper's module.
        setPaginationHelper(PaginationHelper.createFor(module, this, adapterGrid, adapterList).showOnView(mView, new PaginationHelper.ModifyCall(this) {

            @Override
            public void modifyView(PagingRow row) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.BELOW,R.id.mod_transformer_content);
                row.setLayoutParams(params);
            }

            @Override
            public void refreshViews(PagingRow row) {
                // data is the fragment passed to ModifyCall; when it is null nothing is refreshed.
                if (data == null) return;
                TransformerFragment frag = ((TransformerFragment) data);

                ViewGroup viewGroup = frag.getPage().getLayer(TargetLayer.DEFAULT);
                if (viewGroup != null)
                    viewGroup.setScrollY(0);

                UI.setListViewHeightBasedOnChildren(frag.listView);
                UI.setListViewHeightBasedOnChildren(frag.gridView);

                if (row.getUserListener() != null && row.getUserListener() instanceof PaginationHelper) {
                    PaginationHelper helper = (PaginationHelper) row.getUserListener();
                    if (helper.getModule() != null && helper.getModule() instanceof TransformerModule) {
                        TransformerModule modTran = (TransformerModule) helper.getModule();
                        frag.updateNoResults(modTran);
                    }
                }
            }
        }));

        // ListToGridAdapter puts module.columns items in each row. The grid is transparent
        // while isSingleColumn is true, so the list is showing.
        gridView.setAdapter(new ListToGridAdapter(adapterGrid, module.columns).setDivider(1, 0, this.getResources().getColor(R.color.l_button_grey_bg)));
        gridView.setAlpha(isSingleColumn ? 0 : 1);
        listView.setAdapter(adapterList);
        // Heights are measured again now that both adapters have rows.
        UI.setListViewHeightBasedOnChildren(listView);
        UI.setListViewHeightBasedOnChildren(gridView);
        updateNoResults(module);

    }

    /**
     * Changes state only when visibility differs, so repeated calls do not reapply the height.
     * Showing sets the root height to content height minus 50dp, e.g. 1920 px at density 3 gives
     * 1920 - 150 = 1770 px. Favourites gets its own text; other templates keep the layout's text.
     */
    public void updateNoResults(TransformerModule module) {
        if (module.showNoResults && no_products.getVisibility() != View.VISIBLE) {
            no_products.setVisibility(View.VISIBLE);

            int padding = Screen.getContentSize().y - Screen.dpToPx(50);
            Ui.Layout.on(mView).height(padding, true);

            if ("favourites".equals(module.getTemplate().getName()))
                no_products.setText(R.string.transformer_no_favourites_msg);

        }

        if (!module.showNoResults && no_products.getVisibility() != View.GONE) {
            no_products.setVisibility(View.GONE);
            // -2 is WRAP_CONTENT, so the root shrinks back to fit its children.
            Ui.Layout.on(mView).height(-2, true); // remove padding
        }
    }

    //region Remove
    public void removeInternal(final String sid) {
        // Before loadModule has built the adapters this does nothing; sid must not be null, since
        // sid.equals is called on it.
        if (module == null || adapterGrid == null || adapterList == null || listView == null || gridView == null)
            return;

        // Filters a copy, then refills the module's existing list in place, so anything holding
        // that list sees the change; null elements never match.
        List<BaseModuleElement> productElements = Tools.Collection.remove(
                new ArrayList<>(module.getElements()), (element -> element != null && sid.equals(element.sid)));
        module.getElements().clear();
        module.getElements().addAll(productElements);

        // Both adapters are reinitialized from the updated list before being notified.
        adapterList.initializeItems(module.getElements());
        adapterGrid.initializeItems(module.getElements());
        adapterList.notifyDataSetChanged();
        adapterGrid.notifyDataSetChanged();

        UI.setListViewHeightBasedOnChildren(listView);
        UI.setListViewHeightBasedOnChildren(gridView);

        // Redraws after the heights are recalculated.
        listView.invalidate();
        gridView.invalidate();
    }
    //endregion

    View.OnClickListener actSwitchContentOnClickListener;

    /**
     * Each call makes a new listener and stores it in actSwitchContentOnClickListener, which
     * onPause clears.
     */
    View.OnClickListener getSwitchContentOnClickListener() {
        return actSwitchContentOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterList != null && adapterGrid != null) {
                    // Both views are made visible so both can fade, and the button stays disabled
                    // until the fade-out ends, so a second tap cannot start a toggle mid-fade.
                    isSingleColumn = !isSingleColumn;

                    gridView.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.VISIBLE);
                    switchContentButton.setEnabled(false);

                    if (isSingleColumn) {

                        listView.animate()
                                .alpha(1.0f)
                                .setDuration(ANIMATION_DURATION)
                                .setInterpolator(new AccelerateDecelerateInterpolator())
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        // The faded-out grid is removed from layout and the list
                                        // is remeasured as the only visible view.
                                        gridView.setVisibility(View.GONE);
                                        switchContentButton.setEnabled(true);
                                        UI.setListViewHeightBasedOnChildren(listView);
                                    }
                                });

                        // setListener(null) clears the end listener left on this view's animator
                        // by the previous toggle, since ViewPropertyAnimator keeps its listener
                        // across animations.
                        gridView.animate()
                                .alpha(0.0f)
                                .setDuration(ANIMATION_DURATION)
                                .setInterpolator(new AccelerateDecelerateInterpolator())
                                .setListener(null);

                        // The icon shows the layout the next tap switches to.
                        switchContentButton.setImageResource(R.drawable.two_columns_button);

                    } else {

                        listView.animate()
                                .alpha(0.0f)
                                .setDuration(ANIMATION_DURATION)
                                .setInterpolator(new AccelerateDecelerateInterpolator())
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        // Here the list is the view that faded out, so it is
                                        // hidden and the grid is remeasured.
                                        listView.setVisibility(View.GONE);
                                        switchContentButton.setEnabled(true);
                                        UI.setListViewHeightBasedOnChildren(gridView);
                                    }
                                });

                        gridView.animate()
                                .alpha(1.0f)
                                .setDuration(ANIMATION_DURATION)
                                .setInterpolator(new AccelerateDecelerateInterpolator())
                                .setListener(null);

                        switchContentButton.setImageResource(R.drawable.single_column_button);
                    }
                }
            }
        };
    }
}
