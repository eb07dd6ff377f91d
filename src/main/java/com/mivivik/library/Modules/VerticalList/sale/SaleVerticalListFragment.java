/*
 * Shows a paginated vertical list of sale offers with a filter bar for sort, category and general
 * filters. The lifecycle drives it: onResume works out fair mode from the current page model,
 * restores scroll, requests module data and registers for IFilterable events, and onPause reverses
 * the registration and saves scroll. When module data arrives, loadModule sets up SaleFilters from
 * the caller or params, and refreshAdapter queries the rows on the background handler and hands
 * them to the adapter on the UI thread. Filter dialogs report back through applyFilters, which
 * accepts a change only when its hash matches the one stored in filters.
 */
package com.mivivik.library.Modules.VerticalList.sale;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.AppLibApplication;
import com.mivivik.library.Core.filters.BaseFilter;
import com.mivivik.library.Core.filters.IFilterable;
import com.mivivik.library.Core.page.Page;
import com.mivivik.library.Custom.pagination.PaginationHelperFragment;
import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.stored.ViewFairSaleOffer;
import com.mivivik.library.DataSources.models.stored.ViewFairSaleOffer_ViewTable;
import com.mivivik.library.DataSources.models.stored.ViewSaleInfoExtra;
import com.mivivik.library.Modules.ButtonsGrid.ButtonGridElement;
import com.mivivik.library.Modules.Offer.OfferUtils;
import com.mivivik.library.Modules.VerticalList.VerticalListModule;
import com.mivivik.library.Pages.DayHits.DayHitsRepository;
import com.mivivik.library.Pages.Filtering.GenericFilterPage;
import com.mivivik.library.Pages.Filtering.dialogs.CategoryDialog;
import com.mivivik.library.Pages.Filtering.dialogs.SortDialog;
import com.mivivik.library.Pages.Filtering.models.SaleFilters;
import com.mivivik.library.Pages.Filtering.models.base.common.sort.SortFilter;
import com.mivivik.library.Pages.Filtering.models.sale.SaleCategoriesFilter;
import com.mivivik.library.R;
import com.mivivik.library.Utility.UI;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Screen;
import com.inverce.mod.core.Ui;
import com.inverce.mod.events.Event;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;

import kotlin.Unit;

/**
 * T is the row type the adapter renders; in fair mode rows come from the ViewFairSaleOffer view,
 * otherwise from filters.filterElements(), and both results are cast to List<T> without a check.
 */
public class SaleVerticalListFragment<T extends BaseModel & ViewSaleInfoExtra> extends PaginationHelperFragment<VerticalListModule> implements IFilterable {

    /**
     * Keys read from params in loadModule, in the order BOX, OFFER, WARE_ID; a ButtonGridElement
     * caller takes precedence over all three.
     */
    public static final String BOX = "box";
    public static final String OFFER = "offer";
    public static final String WARE_ID = "wareId";

    ViewGroup mView, preLoaderContainer;
    /**
     * Layout manager state saved in onPause and reapplied in onResume, so the list keeps its
     * position when the fragment comes back; it stays null until the first pause.
     */
    Parcelable scroll;
    RecyclerView recyclerView;
    TextView headerView, messageText, headerTitle;
    TextView categoryTxt, info, searchTxt;
    ImageButton filterByBtn;
    View clearBtn, separator3;
    ImageButton sortByBtn;
    View filterBar;

    /**
     * Result of the latest refreshAdapter run; assigned on the background handler and then handed
     * to the adapter on the UI thread.
     */
    List<T> list;
    SaleAdapter<T> adapter;
    /**
     * Kept across view recreation because onCreateView creates it only when null, so selected
     * filters survive a return to this fragment.
     */
    SaleFilters filters;
    /**
     * Recomputed on each resume; selects the fair query, hides the filter bar and switches icons
     * and colors to the red theme.
     */
    private boolean isFair = false;

    /**
     * Read only by the fair-mode query; set in loadModule when no caller, BOX or OFFER source took
     * precedence.
     */
    private String wareId;
    private List<String> offer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is built once per fragment instance and attached to each new RecyclerView in
        // onCreateView.
        adapter = new SaleAdapter<>(this, module);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        if (module == null) {
            module = new VerticalListModule();
        }
        if (filters == null) {
            filters = new SaleFilters(true);
        }
        // Tags the filter set with this fragment's hash code; the dialogs receive this value and
        // applyFilters drops any update carrying a different hash.
        filters.setHashCode(hashCode());

        mView = (ViewGroup) inflater.inflate(R.layout.module_vertical_scroll_sale, container, false);

        headerView = mView.findViewById(R.id.vertical_header);
        headerTitle = mView.findViewById(R.id.mod_header_title);
        preLoaderContainer = mView.findViewById(R.id.preLoaderContainer);
        messageText = mView.findViewById(R.id.mod_vertical_message_text);
        categoryTxt = mView.findViewById(R.id.filter_category);
        info = mView.findViewById(R.id.mod_empty_list);
        clearBtn = mView.findViewById(R.id.filter_clear_btn);
        separator3 = mView.findViewById(R.id.separator3);

        recyclerView = mView.findViewById(R.id.mod_vertical_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        sortByBtn = mView.findViewById(R.id.search_filter_list_item_sort_by);
        sortByBtn.setOnClickListener(v -> {
            // The dialog gets the filters' hash code and current sort, and the hash is what
            // applyFilters later compares against.
            SortDialog.newInstance(filters.getHashCode(), filters.getSort())
                    .show();
        });

        filterByBtn = mView.findViewById(R.id.search_filter_list_item_filter_by);
        filterByBtn.setOnClickListener(v -> {
            GenericFilterPage.newInstance(filters)
                    .show();
        });

        searchTxt = mView.findViewById(R.id.search_filter_list_item_category);
        searchTxt.setOnClickListener(v -> CategoryDialog.newInstance(filters.getHashCode(), filters)
                .show());

        clearBtn.setOnClickListener(v -> {
            // refreshAdapter then recomputes the category label and the clear button's visibility
            // from the reset filters.
            filters.resetFully();
            refreshAdapter();
        });

        filterBar = mView.findViewById(R.id.filter_bar);

        // The preloader stays until loadModule receives valid data and removes it.
        addPreLoader(mView);
        recyclerView.setAdapter(adapter);

        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fair mode holds only when a page model exists and reports a fair subpage; it is set
        // before the filter bar, theme and query read it.
        isFair = Page.model() != null && Page.model().isFairSubPage();
        Ui.visible(filterBar, !isFair, true);
        // Restored before the data fetch; on first display the saved state is null, so nothing
        // changes.
        restoreScroll();
        if (headerView != null && module != null) {
            headerView.setText(module.headerText);
        }
        // With a ButtonGridElement caller, its title labels the list; otherwise the title and its
        // separator are hidden.
        if (getCaller() instanceof ButtonGridElement) {
            ButtonGridElement caller = ((ButtonGridElement) getCaller());
            headerTitle.setText(caller.getTitle());
        } else {
            UI.visible(headerTitle, false);
            UI.visible(separator3, false);
        }
        fetchModuleData(true);
        // Paired with the unregister in onPause, so this fragment is registered only while
        // resumed.
        Event.Bus.register(IFilterable.class, this);
        setThemeColor();
    }

    private void setThemeColor() {
        sortByBtn.setImageResource(isFair ? R.drawable.red_sort_icon : R.drawable.sort_icon);
        filterByBtn.setImageResource(isFair ? R.drawable.red_filter_icon : R.drawable.filter_icon);

        // Fair mode adds 3 dp of padding on every side of the filter icon, converted to pixels by
        // Screen.dpToPx.
        int pad = isFair ? Screen.dpToPx(3f) : 0;
        filterByBtn.setPadding(pad, pad, pad, pad);

        int color = ContextCompat.getColor(context, isFair ? R.color.base_red : R.color.ek_base_color);
        searchTxt.setTextColor(color);
        mView.findViewById(R.id.filter_category_view).setBackgroundColor(color);
    }

    @Override
    public void onPause() {
        super.onPause();
        Event.Bus.unregister(IFilterable.class, this);
        saveScroll();
    }

    private void saveScroll() {
        if (recyclerView != null && recyclerView.getLayoutManager() != null) {
            scroll = recyclerView.getLayoutManager().onSaveInstanceState();
        }
    }

    private void restoreScroll() {
        if (scroll != null && recyclerView != null && recyclerView.getLayoutManager() != null) {
            recyclerView.getLayoutManager().onRestoreInstanceState(scroll);
        }
    }

    @Override
    public void loadModule(VerticalListModule data, Exception error) {
        // Missing data, an error or a detached fragment hides the whole view and leaves the
        // preloader in place.
        if (data == null || !isAdded() || error != null) {
            mView.setVisibility(View.GONE);
            return;
        }
        mView.setVisibility(View.VISIBLE);
        removePreLoader(mView);

        if (headerView != null) {
            String text = data.headerText;
            // An empty element list replaces the module header with the no-products string.
            if (data.getElements().size() == 0) {
                headerView.setText(R.string.audio_recognizer_no_produktu);
            } else {
                headerView.setText(text);
            }
        }

        // Only the first matching source sets up the filters: a grid caller sets box and promotion
        // type, else BOX sets the box, else an OFFER list becomes the offer hint, else a String
        // WARE_ID is stored for the fair query. For example, params holding both BOX and OFFER
        // apply only the box.
        if (getCaller() instanceof ButtonGridElement) {
            ButtonGridElement caller = ((ButtonGridElement) getCaller());
            filters.setBox(caller.getBox());
            filters.setPromotionType(caller.getPromotionType());
        } else if (params.containsKey(BOX)) {
            filters.setBox(params.get(String.class, BOX));
        } else if (params.containsKey(OFFER) && params.get(OFFER) instanceof List) {
            offer = (List<String>)params.get(OFFER);
            filters.setOfferHint(offer);
        } else if (params.containsKey(WARE_ID) && params.get(WARE_ID) instanceof String) {
            wareId = (String)params.get(WARE_ID);
        }

        // The list is drawn now and again after DayHitsRepository finishes refreshing hits; the
        // callback returns Unit.INSTANCE because the repository takes a Kotlin function.
        refreshAdapter();
        DayHitsRepository.INSTANCE.refreshHits(() -> {
            refreshAdapter();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void applyFilters(int hash, BaseFilter<?> filter, boolean skipRefresh) {
        // Updates tagged with another filter set's hash are ignored. Only SortFilter and
        // SaleCategoriesFilter change state, but any filter type with skipRefresh false still
        // triggers a redraw.
        if (hash != filters.getHashCode()) return;

        if (filter instanceof SortFilter) {
            filters.setSort((SortFilter) filter);
        }
        if (filter instanceof SaleCategoriesFilter) {
            filters.setCategories(((SaleCategoriesFilter) filter));
        }

        if (!skipRefresh) refreshAdapter();
    }


    /**
     * This method is responsible for setting up texts in filter when applying filter:
     * <p/>
     * 1. Default values, if no category is specified, button is hidden, else shows currently selected category and visible button to
     * discard it.
     * <p/>
     * 2. Updates adapter with new list of elements.
     */
    private void refreshAdapter() {
        // Also called from applyFilters and the clear button, so it returns early while no adapter
        // exists.
        if (this.adapter == null) {
            return;
        }
        // A grid caller whose title is one of the promotion grid items switches the adapter to
        // that item's source.
        if (getCaller() instanceof ButtonGridElement) {
            ButtonGridElement caller = ((ButtonGridElement) getCaller());
            if (OfferUtils.INSTANCE.isInPromotionGridItems(caller.getTitle())) {
                this.adapter.setSource(OfferUtils.INSTANCE.getPromotionGridSource(caller.getTitle()));
            }
        }
        this.adapter.setFair(isFair);
        if (categoryTxt != null) {
            List<String> filteringNames = filters.getFilteringNames();
            if (filteringNames.size() == 0) {
                categoryTxt.setText(R.string.page_filter_category_all);
                clearBtn.setVisibility(View.GONE);
            } else {
                // Names are joined with commas, so two selected categories A and B give "A, B",
                // and the clear button is shown.
                categoryTxt.setText(TextUtils.join(", ", filteringNames));
                clearBtn.setVisibility(View.VISIBLE);
            }
        }

        // The query runs on the background handler so database work stays off the UI thread; the
        // result is posted back through IM.onUi before the adapter or any view is touched.
        AppLibApplication.bgHandler.post(() -> {
            if (isFair) {
                // Fair mode queries the ViewFairSaleOffer view directly, limited to the stored
                // wareId, the current contractor and three promotion kinds, and ignores the
                // filters entirely.
                Class<T> aClass = (Class<T>) ViewFairSaleOffer.class;
                list = SQLite.select().from(aClass)
                        .where(ViewFairSaleOffer_ViewTable.wareId.eq(wareId))
                        .and(ViewFairSaleOffer_ViewTable.contractorId.eq(DataSource.CONTRACTOR.get()))
                        .and(ViewFairSaleOffer_ViewTable.promotionKind.in("ZTP4", "ZCR4", "ZC5"))
                        .queryList();
            } else {
                // Otherwise rows come from the filters; the raw List cast bridges the element type
                // to T.
                list = (List<T>) (List) filters.filterElements();
            }
            IM.onUi().execute(() -> {
                adapter.setData(list);
                // The empty-list info text shows only when the query returned no rows.
                Ui.visible(info, list.size() <= 0);
            });
        });
    }
}
