/*
 * Lists the current contractor's stored payments so the user can tick some, see the sum of the
 * ticked ones, narrow the list with a filter dialog and move on to the payment platform page.
 * onCreateView loads the payments into a FinanceFilter, builds the adapter and makes a first pass
 * through onFilter with every payment selected. Each later pass through onFilter, from the filter
 * dialog or the clear button, reloads the adapter and then refreshes the total and the summary
 * bar. The page listens on the event bus for FinanceFilterEvent only between onStart and onStop.
 * Ticked payment ids survive state saving through savedSelectedPaymentIds.
 */
package com.mivivik.library.Pages.FinanceDetailsPage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.stored.Payment;
import com.mivivik.library.DataSources.models.stored.Payment_Table;
import com.mivivik.library.Modules.NavigationBar.NavBarUtils;
import com.mivivik.library.Modules.NavigationBar.in_app.TopBar;
import com.mivivik.library.Pages.FinanceDetailsPage.filterDialog.FinanceFilter;
import com.mivivik.library.Pages.FinanceDetailsPage.filterDialog.FinanceFilterDialog;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.creditLimit.CreditLimitManager;
import com.inverce.mod.events.Event;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.HashSet;
import java.util.List;

public class FinancePage extends BasePageFragment implements FinanceFilterEvent {
    private static final String WAS_OPENED_FROM_FINANCE_BOX = "wasOpenedFromFinanceBox";
    /**
     * Bundle key under which the set of ticked payment ids is saved and read back.
     */
    private static final String RECYCLER_STATE = "recyclerState";

    private TopBar topBar;
    private RecyclerView recyclerView;
    private TextView totalPrice;
    private FinanceAdapter adapter;
    private Button toPaymentBt;
    private View mView;
    private TextView categoryTxt;

    private View filterBar;
    private View clearBtn;

    private boolean wasOpenedFromFinanceBox;
    /**
     * Ids set in onSaveInstanceState or onActivityCreated, applied once in onResume and then set
     * to null so later resumes keep the user's current ticks.
     */
    private HashSet<String> savedSelectedPaymentIds;

    /**
     * Created once in fetchPaymentDataAndSetupFilter and afterwards replaced by whatever filter
     * onFilter receives.
     */
    private FinanceFilter financeFilter;

    public static FinancePage newInstance(boolean wasOpenedFromFinanceBox) {
        Bundle args = new Bundle();
        args.putBoolean(WAS_OPENED_FROM_FINANCE_BOX, wasOpenedFromFinanceBox);

        FinancePage fragment = new FinancePage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflateWithMenu(inflater, container, R.layout.page_finance_details, true);
        findViews(mView);

        // The filter must exist before setupAdapter, because setupAdapter ends in
        // clearAllFiltersAndSelectAllPayments, which reads the filter's select-all flag.
        fetchPaymentDataAndSetupFilter();
        setupAdapter();

        // Missing arguments count as false.
        wasOpenedFromFinanceBox = getArguments() != null && getArguments().getBoolean(WAS_OPENED_FROM_FINANCE_BOX);

        toPaymentBt.setOnClickListener(view -> {
            Tools.getReporter().reportGoToPaymentPlatformClick();
            Tools.getReporter().reportNSGoToPaymentPlatformClick();
            NavigationRequest.toPage(PaymentPlatformPage.newInstance()).go();
        });

        if (financeFilter == null) {
            clearBtn.setVisibility(View.GONE);
        }

        NavBarUtils.on(this).setMenu().commit();

        CreditLimitManager.INSTANCE.refreshCreditLimitBlockade();
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (savedSelectedPaymentIds != null) {
            adapter.setSelectedPaymentIds(savedSelectedPaymentIds);
            savedSelectedPaymentIds = null;
        }

        // Listeners are set here rather than once, because onStop clears the top bar's listeners.
        // The dialog is told whether every row is ticked at the moment it opens.
        topBar.setOnFilterListener(v -> {
            financeFilter.prepareForNewFiltering(adapter.isAllChecked());
            FinanceFilterDialog.newInstance(financeFilter).show();
        });

        clearBtn.setOnClickListener(view -> clearAllFiltersAndSelectAllPayments(true));
    }

    @Override
    public void onStart() {
        super.onStart();
        Event.Bus.register(FinanceFilterEvent.class, this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Before the view is created there is no adapter and no selection to save.
        if (adapter == null) return;
        // Kept in the field as well, so onResume can restore it when the fragment returns without
        // being recreated.
        savedSelectedPaymentIds = adapter.getSelectedPaymentIds();
        if (savedSelectedPaymentIds != null) {
            outState.putSerializable(RECYCLER_STATE, savedSelectedPaymentIds);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // preservedBundle comes from BasePageFragment; the cast matches the HashSet written by
        // onSaveInstanceState.
        if (preservedBundle != null) {
            savedSelectedPaymentIds = (HashSet<String>) preservedBundle.getSerializable(RECYCLER_STATE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Event.Bus.unregister(FinanceFilterEvent.class, this);
        if (topBar != null) {
            topBar.clearListeners();
        }
    }

    private void findViews(View view) {
        topBar = view.findViewById(R.id.page_finance_details_top_bar);
        recyclerView = view.findViewById(R.id.page_finance_details_recycler);
        totalPrice = view.findViewById(R.id.page_finance_price_total);
        toPaymentBt = view.findViewById(R.id.to_payment_page);

        clearBtn = mView.findViewById(R.id.filter_clear_btn);
        categoryTxt = mView.findViewById(R.id.filter_category);
        filterBar = mView.findViewById(R.id.filters_bar);
    }

    private void fetchPaymentDataAndSetupFilter() {
        // Only payments whose contractorId equals the current contractor are loaded.
        List<Payment> payments = SQLite.select().from(Payment.class).where(Payment_Table.contractorId.eq(DataSource.CONTRACTOR.get())).queryList();
        // An existing filter keeps its criteria and only gets a fresh base list.
        if (financeFilter == null) {
            financeFilter = new FinanceFilter(true);
        }
        financeFilter.setBasePaymentList(payments);
    }

    private void setupAdapter() {
        adapter = new FinanceAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        setupData();
    }

    private void setupData() {
        clearAllFiltersAndSelectAllPayments(false);
    }

    @Override
    public void onItemCheckedChange(Payment payment) {
        totalPrice.setText(Tools.asPrice(adapter.getSelectedPaymentsPaymentSum()));
        setupGreenBar();
    }

    /**
     * false keeps any filter criteria (first setup); true, from the clear button, drops them
     * first. In both cases the select-all flag is set and the adapter's selection reset, so
     * onFilter then ticks every filtered payment.
     */
    private void clearAllFiltersAndSelectAllPayments(boolean withClearFilter) {
        if (withClearFilter) financeFilter.clearFilters();

        financeFilter.getSelectUnselectAll().setSelected(true);
        adapter.setSelectedPaymentIds(null);

        onFilter(financeFilter);
    }

    @Override
    public void onFilter(FinanceFilter financeFilter) {
        // The filter is stored even before the adapter exists, so a filter received that early is
        // still used once the adapter is built.
        this.financeFilter = financeFilter;
        if (adapter == null) {
            return;
        }

        List<Payment> filteredPayments = financeFilter.getFilteredPaymentList();
        HashSet<String> preselectedPaymentIds = null;

        // With select-all on, an adapter that already has every row ticked gets an empty id set;
        // otherwise it gets the ids of all filtered payments, e.g. three filtered payments give a
        // set of those three ids. With select-all off, setData gets the list alone.
        if (this.financeFilter.getSelectUnselectAll().isSelected()) {
            if (adapter.isAllChecked()) {
                preselectedPaymentIds = new HashSet<>();
            } else {
                preselectedPaymentIds = new HashSet<>(Stream.of(filteredPayments).map(Payment::getId).toList());
            }
        }

        if (preselectedPaymentIds != null) {
            adapter.setData(filteredPayments, preselectedPaymentIds);
        } else {
            adapter.setData(filteredPayments);
        }


        // The total is read back from the adapter after setData, so it reflects the selection
        // setData applied.
        totalPrice.setText(Tools.asPrice(adapter.getSelectedPaymentsPaymentSum()));
        setupGreenBar();
    }

    /**
     * The bar is always shown; its text and clear button depend on state. Non-empty filter summary
     * shows the summary with clear; all ticked shows the checked-all text without clear; none
     * ticked shows the unchecked-all text with clear; a mixed selection shows empty text with
     * clear.
     */
    void setupGreenBar() {
        String selectedCategories = financeFilter.getSelectedFiltersSummary();
        if (!selectedCategories.isEmpty()) {
            categoryTxt.setText(selectedCategories);
            filterBar.setVisibility(View.VISIBLE);
            clearBtn.setVisibility(View.VISIBLE);
        } else if (adapter.isAllChecked()) {
            categoryTxt.setText(getString(R.string.finance_checked_all));
            filterBar.setVisibility(View.VISIBLE);
            clearBtn.setVisibility(View.GONE);
        } else if (adapter.isNoneChecked()) {
            categoryTxt.setText(getString(R.string.finance_unchecked_all));
            filterBar.setVisibility(View.VISIBLE);
            clearBtn.setVisibility(View.VISIBLE);
        } else {
            categoryTxt.setText("");
            filterBar.setVisibility(View.VISIBLE);
            clearBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Read by code outside this file.
     */
    public boolean isWasOpenedFromFinanceBox() {
        return wasOpenedFromFinanceBox;
    }
}
