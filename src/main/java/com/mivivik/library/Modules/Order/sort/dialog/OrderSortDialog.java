/*
 * Full-screen dialog where the user edits a Filtering through an expandable list, sees how many
 * elements the current choices leave, and then confirms or clears them. The Filtering, a position
 * and a timestamp arrive in the arguments. The adapter holds the Filtering being edited, so each
 * handler first takes it back with getFiltering(), changes it, and pushes it in again with
 * setData. Date entries are edited in the separate date picker, whose results come over the event
 * bus while this dialog is registered between onStart and onStop. Confirming navigates back and
 * posts the adapter's Filtering as a FilterEvent.
 */
package com.mivivik.library.Modules.Order.sort.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;

import com.annimon.stream.Stream;
import com.mivivik.library.Core.dialogs.AppLibFullScreenDialogFragment;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Modules.Order.ListSortHelper;
import com.mivivik.library.Modules.Order.sort.DatePickerInteractions;
import com.mivivik.library.Modules.Order.sort.FilterEvent;
import com.mivivik.library.Modules.Order.sort.Filtering;
import com.mivivik.library.Modules.Order.sort.adapter.SortAdapter;
import com.mivivik.library.Modules.Order.sort.model.Filter;
import com.mivivik.library.Modules.Order.sort.model.FilterChild;
import com.mivivik.library.R;
import com.inverce.mod.core.IM;
import com.inverce.mod.events.Event;

import java.util.Calendar;
import java.util.Date;

import org.parceler.Parcels;

public class OrderSortDialog extends AppLibFullScreenDialogFragment implements DatePickerInteractions {

    public static final String KEY_BUNDLE = "key_filtering";
    public static final String KEY_POS = "key_pos";
    public static final String KEY_LTS = "key_ls";
    private ExpandableListView expandableListView;
    private Button clearBt;
    private Button filterBt;
    private Filtering filtering;
    private SortAdapter sortAdapter;
    private View mView;
    /**
     * Passed with ts to ListSortHelper to count the matching elements; both default to 0 when
     * missing from the arguments.
     */
    int pos;
    long ts;

    public static OrderSortDialog newInstance(int pos, long ts, Filtering filtering) {

        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_BUNDLE, Parcels.wrap(filtering));
        bundle.putInt(KEY_POS, pos);
        bundle.putLong(KEY_LTS, ts);
        OrderSortDialog orderSortDialog = new OrderSortDialog();
        orderSortDialog.setArguments(bundle);
        return orderSortDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            filtering = Parcels.unwrap(getArguments().getParcelable(KEY_BUNDLE));
            pos = getArguments().getInt(KEY_POS, 0);
            ts = getArguments().getLong(KEY_LTS, 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_order_sort, container, false);
        findViews(mView);
        // Listeners and adapter both use the views found just before, so findViews must run first.
        setListeners();
        setupRecycler();
        return mView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so date picker results are handled only while the
        // dialog is started.
        Event.Bus.register(DatePickerInteractions.class, this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Event.Bus.unregister(DatePickerInteractions.class, this);
    }

    private void findViews(View mView) {
        expandableListView = (ExpandableListView) mView.findViewById(R.id.sort_list);
        clearBt = (Button) mView.findViewById(R.id.sort_clear);
        filterBt = (Button) mView.findViewById(R.id.sort_show);
    }

    private void setupRecycler() {
        sortAdapter = new SortAdapter(filtering, new SortAdapter.AdapterClickListener() {
            @Override
            public void onItemClick() {
                setNumberSortElement();
            }
        });
        expandableListView.setAdapter(sortAdapter);
        // Opens the first group only when the Filtering has something to edit; a null Filtering
        // leaves every group closed.
        if (filtering != null && filtering.isHasAnyToEdit()) {
            expandableListView.expandGroup(0);
        }

        // Sets the count once at startup; after that the adapter's click callback refreshes it
        // after each change.
        setNumberSortElement();
    }

    private void setNumberSortElement() {
        int number = ListSortHelper.getNumberSortedElements(pos, ts, sortAdapter.getFiltering());
        // The count fills the placeholder of the sort_show string; for example, 12 matches puts 12
        // into the button text.
        filterBt.setText(IM.resources().getString(R.string.sort_show, number));
    }

    private void setListeners() {
        clearBt.setOnClickListener(view -> {
            // Ignores clicks that arrive before setupRecycler has built the adapter.
            if (sortAdapter == null) return;
            filtering = sortAdapter.getFiltering();
            filtering.clearFilters();
            sortAdapter.setData(filtering);
            setNumberSortElement();
        });
        filterBt.setOnClickListener(view -> {
            // Leaves the dialog first, then posts the adapter's current Filtering so FilterEvent
            // listeners can apply it.
            NavigationRequest.goBack().go();
            Event.Bus.post(FilterEvent.class).onFilterAccepted(sortAdapter.getFiltering());
        });
    }

    @Override
    public void onDateSet(int year, int month, int dayOfMonth, FilterChild filterChild) {
        filtering = sortAdapter.getFiltering();
        // A DATE_TO entry gets the end of the chosen day; any other type gets the start of the day
        // (see stringToDate).
        boolean isDateTo = filterChild.getFilterChildType() == FilterChild.FilterChildType.DATE_TO;
        for (Filter filter : filtering.getFilters()) {
            Stream.of(filter.getChildren()).forEach(fc -> {
                // FilterChild.equals compares references, so only that same instance is updated;
                // setDateAndChecked also marks it checked.
                if (fc.equals(filterChild)) {
                    fc.setDateAndChecked(stringToDate(year, month, dayOfMonth, isDateTo));
                }
            });
        }
        sortAdapter.setData(filtering);
        setNumberSortElement();
    }

    @Override
    public void onNoDateSet(FilterChild filterChild) {
        filtering = sortAdapter.getFiltering();
        // No date was picked, so the Filtering goes back unchanged and the list redraws; the count
        // is left as it was.
        sortAdapter.setData(filtering);
    }

    /**
     * Builds a Date in the default time zone from the picker's year, zero-based month and day. A
     * DATE_TO day ends at 23:59:59.999 and a from-day starts at 00:00:00.000, so a range that
     * starts and ends on the same day covers that whole day.
     */
    private Date stringToDate(int year, int month, int day, boolean isDateTo) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);

        if (isDateTo) {
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            calendar.set(Calendar.MILLISECOND, 999);
        } else {
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
        }
        return calendar.getTime();
    }

}
