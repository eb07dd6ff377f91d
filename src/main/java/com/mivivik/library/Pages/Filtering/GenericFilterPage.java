/*
 * Shows the filter list built by GenericFilterAdapter in a full-screen dialog and relays filter
 * changes over the IFilterable event bus. The arguments carry the serialized FilterStore plus fair
 * and deal flags. onCreateView reads these, styles the page, builds the adapter and refreshes the
 * product count. While resumed, the page receives applyFilters posts, writes filters from other
 * sources into its store and updates the count on the show button. Pausing posts the store's
 * filters to the bus, and dismissing reports offer selections.
 */
package com.mivivik.library.Pages.Filtering;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Actions.ActionGoBack;
import com.mivivik.library.Core.actions.ActionBindHelper;
import com.mivivik.library.Core.dialogs.AppLibFullScreenDialogFragment;
import com.mivivik.library.Core.filters.BaseFilter;
import com.mivivik.library.Core.filters.IFilterable;
import com.mivivik.library.Pages.Filtering.models.FilterItem;
import com.mivivik.library.Pages.Filtering.models.OffersFilters;
import com.mivivik.library.Pages.Filtering.models.base.FilterStore;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.UI;
import com.inverce.mod.core.verification.Conditions;
import com.inverce.mod.events.Event;

import java.util.List;

public class GenericFilterPage extends AppLibFullScreenDialogFragment implements IFilterable {

    /**
     * Request code for a plain refresh. Unlike the store's hash code, it makes applyFilters pass
     * the given filter to setByType.
     */
    public static final int UPDATE = -1;

    /**
     * Request code that makes applyFilters post the filters and close the page.
     */
    public static final int CLOSE = -2;

    public static GenericFilterPage newInstance(FilterStore<?> filters, boolean isFair) {
        // The flag travels as an int argument, 1 for fair and 0 otherwise, and onCreateView reads
        // it back with a default of 0.
        return (GenericFilterPage) newInstance(filters).addArgumentInt("isFair", isFair ? 1 : 0);
    }
    public static GenericFilterPage newInstance(FilterStore<?> filters) {
        return (GenericFilterPage) new GenericFilterPage().addArgumentSerializable("filters", filters);
    }

    public static GenericFilterPage newInstanceDeal(FilterStore<?> filters) {
        // Deal pages set isFromDeal to 1 and leave isFair at its default of 0.
        return (GenericFilterPage) new GenericFilterPage().addArgumentSerializable("filters", filters).addArgumentInt("isFromDeal", 1);
    }

    FilterStore<?> filters;

    private GenericFilterAdapter adapter;
    private boolean isFair;

    private boolean isFromDeal;

    private RecyclerView recyclerView;
    private Button clearBt;
    private Button showBt;

    public GenericFilterPage() {
    }



    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_filter, container, false);
        isFair = getArgumentInt("isFair", 0) == 1;
        isFromDeal = getArgumentInt("isFromDeal", 0) == 1;

        findViews(view);

        // Fair mode turns the divider red and tints both buttons red.
        if (isFair) {
            View line = view.findViewById(R.id.line);
            line.setBackgroundResource(R.color.base_red);

            UI.pushColorAsState(R.color.base_red, TextView::setTextColor, new Button[]{clearBt, showBt});
        }

        filters = (FilterStore<?>) getArgumentSerializable("filters");

        // The supplier reads the filters field on each call, so it always reports the current
        // store's hash code.
        adapter = new GenericFilterAdapter(isFair, filters, () -> filters.getHashCode(), isFromDeal);

        recyclerView.setLayoutManager(new LinearLayoutManager(Tools.getContext()));
        recyclerView.setAdapter(adapter);

        ActionBindHelper.create()
                .withRoot(view)
                .setWrapData(null, null, null)
                .bind(new ActionGoBack(), R.id.go_back_image, null);

        clearBt.setOnClickListener(view1 -> {
            filters.getManufacturer().select(null);
            filters.getBrand().select(null);

            // The count and button label are refreshed after resetFilters runs. postData then
            // broadcasts the reset state.
            filters.resetFilters();
            applyFilters(UPDATE, null, false);
            adapter.notifyDataSetChanged();
            postData();
        });

        showBt.setOnClickListener(view1 -> {
            postData();
            dismiss();
        });

        // The first call fills the show button with the current product count.
        applyFilters(UPDATE, null, false);
        return view;
    }

    private void postData() {
        // Offer-specific filters are posted first, then brand, each with shouldLoadData true.
        // Manufacturer is posted last with false.
        IFilterable bus = Event.Bus.post(IFilterable.class);
        if (filters instanceof OffersFilters) {
            bus.applyFilters(filters.getHashCode(), ((OffersFilters) filters).getSpecialType(), true);
            bus.applyFilters(filters.getHashCode(), ((OffersFilters) filters).getAssortmentPimsFilter(), true);
            bus.applyFilters(filters.getHashCode(), ((OffersFilters) filters).getCapacityFilter(), true);
            bus.applyFilters(filters.getHashCode(), ((OffersFilters) filters).getOwnBrand(), true);
            bus.applyFilters(filters.getHashCode(), ((OffersFilters) filters).getBudgetFilter(), true);
        }
        bus.applyFilters(filters.getHashCode(), filters.getBrand(), true);
        bus.applyFilters(filters.getHashCode(), filters.getManufacturer(), false);
    }

    @Override public void onResume() {
        super.onResume();
        // Registration is tied to the resumed state, so applyFilters posts are received only
        // between onResume and onPause.
        Event.Bus.register(IFilterable.class, this);
    }

    @Override public void onPause() {
        super.onPause();
        Event.Bus.unregister(IFilterable.class, this);

        // Hides the keyboard from whichever view holds focus.
        if (getView() != null)
            UI.hideSoftInput(getView().findFocus());

        // Leaving the page pushes the current selections out even when the show button was not
        // pressed.
        if (filters != null) {
            postData();
        }
    }


    @Override public void onDismiss(DialogInterface dialog) {
        // Selections are reported before the base dismissal handling runs.
        reportOffersFilters();
        super.onDismiss(dialog);
    }

    private void reportOffersFilters() {
        // Only offer stores are reported. OnlyCheckbox rows match neither branch and are skipped.
        if (filters instanceof OffersFilters && adapter != null && adapter.getData() != null) {
            for (Object item : adapter.getData()) {
                if (item instanceof FilterItem.ChooseInDialog) {
                    FilterItem.ChooseInDialog filter = (FilterItem.ChooseInDialog) item;
                    reportSelection(filter.title(), ((BaseFilter) filter.filter()).getSelected());
                } else if (item instanceof FilterItem.ChooseOnExpand) {
                    FilterItem.ChooseOnExpand filter = (FilterItem.ChooseOnExpand) item;
                    reportSelection(filter.title(), filter.selectedNames());
                }
            }
        }
    }

    private void reportSelection(final String title, final List<String> selected) {
        // Null titles and null or empty selections are not reported, so a brand row with nothing
        // chosen sends nothing.
        if (title != null && Conditions.notNullOrEmpty(selected)) {
            Tools.getReporter().reportOfferSearchClick(title, selected);
        }
    }


    private void findViews(View view) {
        clearBt = view.findViewById(R.id.page_filter_clear);
        showBt = view.findViewById(R.id.page_filter_show);

        recyclerView = view.findViewById(R.id.page_filter_content);
    }

    @Override public void applyFilters(int requestcode, BaseFilter<?> filter, boolean shouldLoadData) {
        // Nothing is done until the store has been read from the arguments.
        if (filters == null) {
            return;
        }

        // Posts tagged with this store's hash code, as sent by its adapter and by postData,
        // already refer to this store's filters. Only other codes are written in via setByType and
        // followed by a redraw.
        if (requestcode != filters.getHashCode()) {
            filters.setByType(filter);
            adapter.notifyDataSetChanged();
        }

        // The count is refreshed on every post. For example, 12 matching products give the show
        // label followed by " (12)".
        long size = filters.productCount();
        showBt.setText(Tools.getContext().getString(R.string.show) + " (" + size + ")");

        // A close request posts the filters and dismisses the dialog
        if (requestcode == CLOSE){
            postData();
            dismiss();
        }
    }
}
