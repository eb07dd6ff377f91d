/*
 * Builds the order summary screen, then validates the chosen options and sends the order. The
 * screen shows a delivery address spinner and, for each assortment, its next delivery date plus
 * payment, transport and department spinners. findViews must run first. contractorsRequest then
 * refreshes the contractor and logistics addresses and fills the address spinner. Choosing an
 * address rebuilds the per-assortment views and the shared maps paymentTypesCount and
 * deliverySchedulesForAssortments. Sending runs validateAndExecuteOrder, then
 * validatePaymentsValuesAndExecuteOrder, then executeOrderRequest. That last step calls
 * prepareRequests, which reads the selections back from the spinners and builds grouped
 * OrderRequest lists for SendFairOrderUtil. CartManager's order-in-progress flag is set whenever
 * the progress dialog is shown and cleared when it is hidden or the send ends.
 */
package com.mivivik.library.Pages.BasketPage;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.mivivik.library.AppConfig;
import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.in_memory.AddressData;
import com.mivivik.library.DataSources.models.in_memory.KeyData;
import com.mivivik.library.DataSources.models.in_memory.KeyDataWithIcon;
import com.mivivik.library.DataSources.models.rest.OrderRequest;
import com.mivivik.library.DataSources.models.rest.OrderRequestPostition;
import com.mivivik.library.DataSources.models.stored.BasketItem;
import com.mivivik.library.DataSources.models.stored.Contractor;
import com.mivivik.library.DataSources.models.stored.Contractor_Table;
import com.mivivik.library.DataSources.models.stored.DeliverySchedule;
import com.mivivik.library.DataSources.models.stored.DeliveryScheduleWithDate;
import com.mivivik.library.DataSources.models.stored.DeliverySchedule_Table;
import com.mivivik.library.DataSources.models.stored.LogisticMinimum;
import com.mivivik.library.DataSources.models.stored.LogisticsAddress;
import com.mivivik.library.DataSources.models.stored.LogisticsAddress_Table;
import com.mivivik.library.DataSources.models.stored.UserSavedOrderPosition;
import com.mivivik.library.DataSources.models.stored.ViewAssortmentAndBranch;
import com.mivivik.library.DataSources.models.stored.ViewAssortmentAndBranch_ViewTable;
import com.mivivik.library.DataSources.models.stored.ViewFairSaleOffer;
import com.mivivik.library.DataSources.sources.DB;
import com.mivivik.library.DataSources.utils.BasketUtils;
import com.mivivik.library.DataSources.utils.DeliveryScheduleHelper;
import com.mivivik.library.Events.OnKeyboardSizeChanged;
import com.mivivik.library.Events.states.AppInternetStateCheckListener;
import com.mivivik.library.Modules.Offer.LastOrderRepository;
import com.mivivik.library.Pages.BasketPage.custom.AssortmentCharacteristicSpinner;
import com.mivivik.library.Pages.BasketPage.custom.AssortmentDeadlineDate;
import com.mivivik.library.Pages.BasketPage.repository.CartManager;
import com.mivivik.library.Pages.BasketPage.summary.OrderUtil;
import com.mivivik.library.Pages.BasketPage.summary.repository.OrderRepository;
import com.mivivik.library.R;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Singletons.User.User;
import com.mivivik.library.Utility.AppInfo;
import com.mivivik.library.Utility.DefaultEnterListener;
import com.mivivik.library.Utility.Tools;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Log;
import com.inverce.mod.core.Screen;
import com.inverce.mod.core.Ui;
import com.inverce.mod.core.actions.DeBounce;
import com.inverce.mod.core.verification.Conditions;
import com.inverce.mod.events.Event;
import com.inverce.mod.processing.Job;
import com.inverce.mod.processing.ProcessingQueue;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Abstract base for order pages over items of type T. prepareRequests treats T as either
 * BasketItem or UserSavedOrderPosition. Subclasses must supply refreshItemsAndAssortments, which
 * fills items and assortments before requests are built, and onSuccess. The class listens for
 * connectivity changes, address spinner selections and soft keyboard size changes.
 */
public abstract class OrderPageFragment<T extends BaseModel> extends BasePageFragment implements AppInternetStateCheckListener, Spinner.OnItemSelectedListener, OnKeyboardSizeChanged {

    /**
     * Contractor payment-date value that suppresses both the contractor's own deferred payment
     * entry and the THREE_DAYS entry in preparePaymentTypesForDelivery.
     */
    private static final String NO_PAYMENTS_OPTION = "brak";
    /**
     * Drives the per-assortment views rebuilt on every address selection and the per-assortment
     * loops in prepareRequests; subclasses refill it through refreshItemsAndAssortments.
     */
    protected List<ViewAssortmentAndBranch> assortments = new ArrayList<>();
    /**
     * Order positions; prepareRequests groups them by assortment and reads the first element to
     * decide whether the batch comes from the basket or a saved order.
     */
    protected List<T> items = new ArrayList<>();
    /**
     * Created with a 500 ms delay in findViews.
     */
    DeBounce<View> onClickBounce;
    /**
     * Selects the fair variant in BasketUtils, SendFairOrderUtil and cart sync, and switches
     * createOrderRequest to the fair promotion-ID rules.
     */
    protected boolean isFair;

    protected ProgressDialog progressDialog;
    protected LinearLayout deadlineDatesContainer;
    protected Spinner addressSpinner;
    protected ImageView addressSpinnerArrow;
    protected TextView assortmentsTW;
    protected TextView bruttoWorth;
    protected TextView clientName;
    protected TextView nettoWorth;
    protected TextView orderButton;
    protected TextView orderButton2;
    protected TextView saveOrderButton;
    protected AppCompatCheckBox costCheckbox;
    protected EditText remarksEditText;

    /**
     * Next delivery schedule keyed by assortment offer type, written in
     * fillAssortmentsDeadlineDates and read by createOrderRequest for the realization time. It is
     * never cleared, so entries are overwritten per offer type, and two assortments with the same
     * offer type share the last stored schedule.
     */
    Map<Long, DeliveryScheduleWithDate> deliverySchedulesForAssortments = new HashMap<>();
    /**
     * Number of usable payment options per assortment logistic name; a value of 0 marks an
     * assortment that cannot be paid for. It is cleared and rebuilt on every address selection and
     * checked by validatePaymentsValuesAndExecuteOrder.
     */
    Map<String, Integer> paymentTypesCount = new HashMap<>();

    protected ViewGroup rootView;

    protected ViewGroup bottomPane;
    /**
     * Guard so repeated on-delivery selections do not open a second cash dialog while one is
     * showing.
     */
    boolean cashDialogVisible = false;

    /**
     * Result of prepareRequests; each inner list is one group from
     * OrderRequestsRepository.groupRequests, and the whole list is handed to SendFairOrderUtil.
     */
    protected List<List<OrderRequest>> requests;

    /**
     * Null checks let layouts without a second order button use the same code.
     */
    protected void enableOrderButtons(boolean enabled) {
        if (orderButton != null) orderButton.setEnabled(enabled);
        if (orderButton2 != null) orderButton2.setEnabled(enabled);
    }

    /**
     * Clears the in-progress flag at once on the calling thread and posts the dismiss to the UI
     * thread, so it can also be called from the background order task.
     */
    protected void hideProgressDialog() {
        CartManager.INSTANCE.setOrderInProgress(false);
        IM.onUi().execute(() -> {
            if (progressDialog != null) progressDialog.dismiss();
        });
    }

    /**
     * Creates a new non-cancelable dialog only when none is showing; otherwise it just replaces
     * the message, so consecutive steps reuse one dialog. ProgressDialog.show needs the UI thread.
     */
    void showProgressDialog(String msg) {
        CartManager.INSTANCE.setOrderInProgress(true);
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = ProgressDialog.show(Tools.getContext(), null, msg, true, false);
        } else {
            progressDialog.setMessage(msg);
        }
    }

    /**
     * Looks up every view by id under root; it must run before any method here touches a view
     * field.
     */
    protected void findViews(ViewGroup root) {
        saveOrderButton = root.findViewById(R.id.page_basket_order_summary_page_tw_button_save_order);
        orderButton = root.findViewById(R.id.page_basket_order_summary_page_tw_button_order);
        clientName = root.findViewById(R.id.page_basket_order_summary_client);
        nettoWorth = root.findViewById(R.id.page_basket_order_summary_netto);
        bruttoWorth = root.findViewById(R.id.page_basket_order_summary_brutto);
        assortmentsTW = root.findViewById(R.id.page_basket_order_summary_assortments);
        addressSpinner = root.findViewById(R.id.page_basket_order_summary_page_spinner_address);
        addressSpinnerArrow = root.findViewById(R.id.page_basket_order_summary_page_spinner_address_arrow);
        remarksEditText = root.findViewById(R.id.page_basket_order_summary_page_spinner_remarks);
        deadlineDatesContainer = root.findViewById(R.id.page_basket_order_summary_deadline_dates_container);
        bottomPane = root.findViewById(R.id.page_basket_order_summary_buttons_layout);
        costCheckbox = root.findViewById(R.id.page_basket_order_summary_page_checkbox_cost);
        // The remarks field is dereferenced here, so the layout must contain it; the other lookups
        // may yield null, which only some callers check.
        remarksEditText.setOnKeyListener(new DefaultEnterListener(false));
        onClickBounce = new DeBounce<>();
        onClickBounce.setDelay(500);
    }

    /**
     * Listeners are registered here and removed in onStop, so keyboard and connectivity events
     * reach the fragment only while it is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        Event.Bus.register(OnKeyboardSizeChanged.class, this);
        Event.Bus.register(AppInternetStateCheckListener.class, this);

    }

    @Override
    public void onStop() {
        super.onStop();
        Event.Bus.unregister(AppInternetStateCheckListener.class, this);
        Event.Bus.unregister(OnKeyboardSizeChanged.class, this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Shows a blocking wait dialog and fetches all contractors from the server, looking for the
     * one whose ID matches the current contractor. Every outcome ends in onContractorRequestDone.
     * A failed call, an unsuccessful status, an empty list or no matching ID all fall back to the
     * locally stored contractor from getContractor.
     */
    protected void contractorsRequest() {
        final ProgressDialog progress = ProgressDialog.show(
                IM.activity(),
                null,
                IM.resources().getString(R.string.form_wait_default),
                true,
                false);
        Rest.apiMain().retrieveContractorData().enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                progress.dismiss();
                try {
                    if (response.isSuccessful()) {
                        List<Contractor> contractors = Rest.parseArray(Contractor.class, response.body().byteStream());
                        // Null or empty parse result is treated like a failed request.
                        if (Conditions.nullOrEmpty(contractors)) {
                            onContractorRequestDone(getContractor());
                        } else {
                            Contractor contractorData = Stream.of(contractors)
                                    .filter(contractor -> contractor.getId().equals(DataSource.CONTRACTOR.get()))
                                    .findFirst()
                                    .orElse(null);
                            if (contractorData != null) {
                                onContractorRequestDone(contractorData);
                            } else {
                                onContractorRequestDone(getContractor());
                            }
                        }
                    } else {
                        onContractorRequestDone(getContractor());
                    }
                } finally {
                    // Closing in finally releases the response body even when parsing throws.
                    response.close();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                progress.dismiss();
                onContractorRequestDone(getContractor());
            }
        });
    }

    /**
     * Refreshes the stored logistical addresses first, so setSpinnerData queries fresh rows. The
     * spinner is rebuilt on the UI thread. A null contractor leaves the spinner's enabled state as
     * it was; otherwise the contractor decides whether the user may pick another address.
     */
    private void onContractorRequestDone(Contractor contractor) {
        DataSource.Defaults.LOGISTICAL_ADDRESSES.refresh(request -> {
            IM.onUi().execute(() -> {
                setSpinnerData();
                if (contractor != null) {
                    addressSpinner.setEnabled(contractor.shouldAllowDeliveryChooser());
                    setupAddressSpinnerArrowVisibility();
                }
            });
        });
    }

    /**
     * Returns without touching the spinner when no contractor row is stored locally.
     */
    protected void setSpinnerData() {
        Contractor contractor = getContractor();
        if (contractor == null) {
            return;
        }

        List<AddressData> addrList = new ArrayList<>();
        // The contractor's own address always comes first, keyed by the contractor ID;
        // createOrderRequest relies on this key to send a null partner ID for it.
        addrList.add(new AddressData(contractor.getId(), contractor.getAddress()));

        // Inner join on contractor ID keeps addresses only when the contractor has at least one
        // delivery schedule. The join yields one row per address and schedule pair, and grouping
        // by address ID collapses these back to one row per address.
        List<LogisticsAddress> contractorAddrList = SQLite.select(DB.star("L"))
                .from(LogisticsAddress.class).as("L")
                .innerJoin(DeliverySchedule.class).as("D")
                .on(DB.on(LogisticsAddress_Table.contractorId, "L").eq(DB.on(DeliverySchedule_Table.contractorId, "D")))
                .where(DB.on(LogisticsAddress_Table.contractorId, "L").eq(DataSource.CONTRACTOR.get()))
                .groupBy(DB.on(LogisticsAddress_Table.id, "L"))
                .queryList();
        if (!contractorAddrList.isEmpty()) {
            for (LogisticsAddress el : contractorAddrList) {
                // Addresses with blank text are skipped; the entry key is the partner, later sent
                // as partnerId.
                if (!android.text.TextUtils.isEmpty(el.getAddress())) {
                    addrList.add(new AddressData(el.getPartner(), el.getAddress()));
                }
            }
        }
        if (addrList.isEmpty()) {
            addrList.add(new AddressData("", "Brak danych"));
        }
        ArrayAdapter<AddressData> addrAdapter = new ArrayAdapter<>(Tools.getContext(), R.layout.item_spinner_simple, addrList);
        // Setting the adapter makes the spinner report its initial selection to onItemSelected,
        // which builds the per-assortment views for the first address.
        addressSpinner.setAdapter(addrAdapter);
        addressSpinner.setOnItemSelectedListener(this);
        setupAddressSpinnerArrowVisibility();
    }

    /**
     * The arrow is shown only when the user can actually choose: the spinner is enabled and holds
     * more than one address. For example, contractor address plus one logistics address on an
     * enabled spinner shows it, while the contractor address alone hides it.
     */
    private void setupAddressSpinnerArrowVisibility() {
        if (addressSpinner == null || addressSpinnerArrow == null) {
            Log.e("Order page fragment", "FIXME ADD TO LAYOUT addressSpinner or addressSpinnerArrow");
            return;
        }

        SpinnerAdapter adapter = addressSpinner.getAdapter();
        int adapterCount = adapter != null ? addressSpinner.getAdapter().getCount() : 0;
        if (addressSpinnerArrow != null) {
            addressSpinnerArrow.setVisibility(addressSpinner.isEnabled() && adapterCount > 1 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Builds the payment choices for one assortment. An empty contractor payment date is replaced
     * by the ON_DELIVERY label. Unless the date equals NO_PAYMENTS_OPTION, an entry carrying the
     * date text is added. Its key is the THREE_DAYS symbol only when the label maps to THREE_DAYS,
     * otherwise the LONG_TERM symbol. Example: date "X", non-basket client, flag off, ordinary
     * offer type gives LONG_TERM "X", ON_DELIVERY and THREE_DAYS.
     */
    private List<KeyData> preparePaymentTypesForDelivery(Contractor contractor, ViewAssortmentAndBranch assortment) {
        List<KeyData> items = new ArrayList<>();
        String contractorDate = TextUtils.isEmpty(contractor.getPaymentDate()) ? PaymentDeadline.ON_DELIVERY.getLabel() :
                contractor.getPaymentDate();
        if (!Conditions.nullOrEmpty(contractorDate) && !contractorDate.equals(NO_PAYMENTS_OPTION)) {
            PaymentDeadline paymentDeadline = PaymentDeadline.findByLabel(contractorDate);
            items.add(new KeyData(paymentDeadline != PaymentDeadline.THREE_DAYS ? PaymentDeadline.LONG_TERM.getSymbol() : paymentDeadline.getSymbol(), contractorDate));
        }

        if (!contractor.isBasketClient()) {
            items.add(new KeyData(PaymentDeadline.ON_DELIVERY));
        }

        // When this user flag is set, it drops THREE_DAYS here and every on-delivery entry below.
        boolean isButlerBoy = User.getInstance().isHideOrderCash();
        if (!contractorDate.equals(NO_PAYMENTS_OPTION) && !isButlerBoy) {
            items.add(new KeyData(PaymentDeadline.THREE_DAYS));
        }

        long offerType = assortment.getOfferType();
        // Fruit and meat offer types never offer on-delivery payment.
        if (offerType == ViewAssortmentAndBranch.OFFER_TYPE_FRUITS || offerType == ViewAssortmentAndBranch.OFFER_TYPE_MEAT || isButlerBoy) {
            items = Stream.of(items).filter(item -> !item.isOnDelivery()).toList();
        }

        // Every non-on-delivery entry gets its display text wrapped in the cash_transfer string
        // resource; a null text is wrapped as an empty string.
        for (KeyData item : items) {
            if (item.isOnDelivery()) {
                continue;
            }
            String title = item.getData() != null ? item.getData() : "";
            item.setData(getString(R.string.cash_transfer, title));
        }
        // An assortment left with no options gets a single NO_PAYMENT entry, so its spinner is
        // never empty.
        if (items.isEmpty()) {
            items.add(new KeyData(PaymentDeadline.NO_PAYMENT));
        }
        return items;
    }

    @Deprecated
    private List<KeyDataWithIcon> prepareTransportTypesForDelivery(Contractor contractor, ViewAssortmentAndBranch assortment) {
        List<KeyDataWithIcon> items = new ArrayList<>();
        if (assortment.getOfferType() == ViewAssortmentAndBranch.OFFER_TYPE_CENTRAL) {
            items.add(new KeyDataWithIcon("PK", "Kurier", R.drawable.assortment_central_green));
        } else {
            items.add(new KeyDataWithIcon("D", "Dostawcy"));
            items.add(new KeyDataWithIcon("W", "Własny"));
        }
        return items;
    }

    /**
     * Always exactly one entry keyed "DEPT", whose text is the branch name looked up from the
     * assortment's executing branch symbol.
     */
    private List<KeyData> prepareDepartment(Contractor contractor, ViewAssortmentAndBranch assortment) {
        List<KeyData> items = new ArrayList<>();
        String departmentString = new OrderRepository().getBranchNameForSymbol(assortment.getExecutingBranch());
        if (departmentString == null) {
            departmentString = "departmentString";
        }
        items.add(new KeyData("DEPT", departmentString));
        return items;
    }

    /**
     * Returns the stored row for the current contractor ID, or null when none is stored; callers
     * check for null before use.
     */
    protected Contractor getContractor() {
        return SQLite.select()
                .from(Contractor.class)
                .where(Contractor_Table.id.eq(DataSource.CONTRACTOR.get()))
                .querySingle();
    }

    /**
     * Only Ecm users go through the logistic minimum check; everyone else goes straight to payment
     * validation. The minimums are fetched synchronously on a background thread. Any exception, a
     * null body or no current contractor ends with a network error dialog and no order.
     */
    protected void validateAndExecuteOrder() {
        if (!User.getInstance().isEcm()) {
            validatePaymentsValuesAndExecuteOrder();
            return;
        }

        showProgressDialog(getString(R.string.order_page_fragment_logistic_minimum_check_in_progress));
        IM.onBg().execute(() -> {
            List<LogisticMinimum> logisticMinimums = null;
            try {
                logisticMinimums = Rest.apiOnline().getLogisticMinimum().execute().body();
            } catch (Exception ignored) {}
            Contractor currentContractor = Contractor.current();
            if (logisticMinimums == null || currentContractor == null) {
                IM.onUi().execute(() -> {
                    hideProgressDialog();
                    showNetworkError();
                });
                return;
            }
            // Picks the minimum for the contractor's department, else the contractor's first
            // entry, else none.
            List<LogisticMinimum> logisticMinimumForCurrentContractor = Stream.of(logisticMinimums)
                    .filter(logisticMinimum -> currentContractor.getId() != null
                            && currentContractor.getId().equals(logisticMinimum.getContractorId()))
                    .toList();
            LogisticMinimum logisticMinimumForCurrentDepartment =  Stream.of(logisticMinimumForCurrentContractor)
                    .filter(logisticMinimum -> logisticMinimum.getDepartment() != null
                            && logisticMinimum.getDepartment().equals(currentContractor.getDepartment()))
                    .findFirst()
                    .orElse(null);
            LogisticMinimum logisticMinimum = logisticMinimumForCurrentDepartment != null ? logisticMinimumForCurrentDepartment :
                                                 Stream.of(logisticMinimumForCurrentContractor).findFirst().orElse(null);

            IM.onUi().execute(() -> hideProgressDialog());
            try {
                Thread.sleep(100L);
            } catch (InterruptedException ignored) {}
            IM.onUi().execute(() -> {
                double currentOrderCartValue = BasketUtils.get(isFair).getCartValue().first;
                // Missing value is the minimum minus the already planned value. Example: minimum
                // 500, planned 320 gives 180; a cart of 200 proceeds, while a cart of 180 or 150
                // shows the dialog with 180 formatted as a price. No entry, or planned at or above
                // the minimum, gives 0 or less and always proceeds.
                double missingValue = logisticMinimum != null ? logisticMinimum.getValue() - logisticMinimum.getPlannedValue() : 0;
                if (currentOrderCartValue > missingValue || missingValue <= 0d) { //0d is a treated as a logistic minimum not defined
                    validatePaymentsValuesAndExecuteOrder();
                } else {
                    showLogisticMinimumNotFulfilled(missingValue);
                }
            });
        });
    }

    private void showError(String message) {
        InfoDialog.show(message);
    }

    private void showLogisticMinimumNotFulfilled(double missingValue) {
        String missingValueStr = Tools.asPrice(missingValue);
        showError(getString(R.string.order_page_fragment_logistic_minimum_not_fulfilled, missingValueStr));
    }

    private void showNetworkError() {
        String errMessage = getString(R.string.network_error);
        showError(errMessage);
    }

    /**
     * Disables the order buttons first, then collects assortments whose payment option count is 0.
     * With some but not all invalid, the dialog's OK continues sending the remaining ones. With
     * all invalid, OK only re-enables the buttons. The dialog cannot be dismissed by back or
     * outside touch, so one of these two paths always runs.
     */
    private void validatePaymentsValuesAndExecuteOrder() {
        enableOrderButtons(false);

        List<String> invalid = Stream.of(paymentTypesCount)
                .filter(entry -> entry.getValue() == 0)
                .map(Map.Entry::getKey)
                .toList();

        if (invalid.size() > 0) {
            boolean allAssortmentsInvalid = invalid.size() == paymentTypesCount.size();
            String invalidText = generateInvalidAssortmentText(invalid, allAssortmentsInvalid);
            IM.onUi().execute(() -> InfoDialog.create().setMessage(invalidText)
                    .setPositive(R.string.ok, new IAction() {
                        @Override
                        protected void performAction(View view, ActionWrapper actionWrapper) {
                            if (!allAssortmentsInvalid) {
                                executeOrderRequest();
                            } else {
                                enableOrderButtons(true);
                                hideProgressDialog();
                            }

                        }
                    }).setCancelableOnBackKey(false)
                    .setCanceledOnTouchOutside(false)
                    .show());
        } else {
            executeOrderRequest();
        }

    }

    /**
     * Lowercases and comma-joins the names, e.g. ["A", "B"] becomes "a, b". When every assortment
     * is invalid, a generic message without names is used instead.
     */
    private String generateInvalidAssortmentText(List<String> assortments, boolean allAssortmentsInvalid) {
        String assortmentsString = Stream.of(assortments)
                .map(String::toLowerCase)
                .collect(Collectors.joining(", "));

        return allAssortmentsInvalid ? IM.resources().getString(R.string.asortment_delivery_all_not_selected) :
                IM.resources().getString(R.string.asortment_delivery_not_selected, assortmentsString);
    }

    /**
     * Shows the sending dialog on the caller's thread and builds requests in the background. On
     * success the last order is refreshed, the in-progress flag cleared and the cart synced. Only
     * then do onSuccess, the orderSuccessful flag, onFinish and clearing of checked items follow,
     * in that order. A cancelled queue only finishes. A failed job is logged and reported, then
     * handed to onFailure.
     */
    protected void executeOrderRequest() {
        enableOrderButtons(false);
        onSendingStarted();
        IM.onBg().execute(() -> {
            prepareRequests();
            if (!Conditions.nullOrEmpty(requests)) {
                new SendFairOrderUtil(isFair).startRequests(
                        new StandardQueueListener() {
                            @Override
                            public void onQueueFinished(ProcessingQueue queue) {
                                new LastOrderRepository().refreshLastOrder((orders) -> {
                                    CartManager.INSTANCE.setOrderInProgress(false);
                                    CartSyncManager.sync(isFair, false, b -> {
                                        OrderPageFragment.this.onSuccess();
                                        orderSuccessful = true;
                                        OrderPageFragment.this.onFinish();
                                        CartManager.INSTANCE.clearCheckedItemsForContractor();
                                        return Unit.INSTANCE;
                                    });
                                });
                            }

                            @Override
                            public void onQueueCancelled(ProcessingQueue queue) {
                                OrderPageFragment.this.onFinish();
                                CartManager.INSTANCE.setOrderInProgress(false);
                            }

                            @Override
                            public void onJobFailure(ProcessingQueue queue, Job<?, ?> job, Exception e) {
                                Log.e("OrderPageFragment", e.toString());
                                Tools.getReporter().reportException(new IOException("Order not successful; contactor: " + DataSource.CONTRACTOR.get() + "user: " + User.getInstance().getLog() + " " + e.toString()));
                                CartManager.INSTANCE.setOrderInProgress(false);
                                OrderPageFragment.this.onFailure(e);
                            }

                        }, requests);
            } else {
                hideProgressDialog();
                IM.onUi().execute(() -> {
                    enableOrderButtons(true);
                    InfoDialog.show(R.string.error_occurred);
                    NavigationRequest.goBack().go();
                });
            }
        });
    }

    /**
     * Called at the start of prepareRequests on the background thread; it must leave items and
     * assortments filled for the current order.
     */
    abstract void refreshItemsAndAssortments();

    /**
     * Becomes true only after a successful send and cart sync, and after onSuccess has run, so
     * onSuccess still sees false.
     */
    boolean orderSuccessful = false;

    /**
     * Runs from the cart sync callback while the progress dialog is still showing; onFinish hides
     * it afterwards.
     */
    protected abstract void onSuccess();

    /**
     * Default just hides the progress dialog; an override that skips the super call leaves the
     * dialog and the in-progress flag as they were.
     */
    protected void onFinish() {
        hideProgressDialog();
    }

    /**
     * Non-fair orders always use promotion ID "0". Fair orders take the highest promotion ID, in
     * string order, among the positions' fair-sale offers, or "1" when none has one. An ID other
     * than "1" is left-padded with zeros to ten characters, and longer IDs are cut to their first
     * ten. For example "1234" becomes "0000001234". Any space inside the ID also turns into "0".
     */
    protected OrderRequest createOrderRequest(ViewAssortmentAndBranch assortment, List<OrderRequestPostition> positions) {
        String promoId = isFair ? Stream.of(positions)
                .map(OrderRequestPostition::getItem)
                .map(BasketItem::getFairSale)
                .filter(offer -> offer != null)
                .map(ViewFairSaleOffer::getPromotionId)
                .sorted()
                .sorted(Collections.reverseOrder())
                .findFirst()
                .orElse("1")
                : "0";
        if (isFair && !"1".equals(promoId)) {
            promoId = String.format("%10.10s", promoId).replace(" ", "0");
        }

        Contractor contractor = getContractor();
        String contractorId = contractor != null ? contractor.getId() : "";
        // The selected entry's key equals the contractor ID only for the contractor's own address,
        // which yields a null partner ID; a logistics address sends its partner key. An address
        // must be selected here or the cast call fails.
        String partnerId = contractorId.equals(((AddressData) addressSpinner.getSelectedItem()).getKey()) ? null : ((AddressData) addressSpinner.getSelectedItem())
                .getKey();
        // Keys of the selected payment and transport options; both stay null when assortment is
        // null or no matching spinner exists, and prepareRequests drops requests with a null
        // payment type.
        String paymentTypeData = getSelectedSpinnerItemKey(assortment, AssortmentCharacteristicSpinner.Characteristic.Payment);
        String transportTypeData = getSelectedSpinnerItemKey(assortment, AssortmentCharacteristicSpinner.Characteristic.Transport);
        boolean promoFlag = OrderRequestsRepository.INSTANCE.isDeluxeTypePromo(assortment);
        OrderRequest orderRequest = new OrderRequest()
                .setElements(positions)
                .setPositions(positions.size())
                .setAddress(((AddressData) addressSpinner.getSelectedItem()).getData())
                .setTransport(transportTypeData)
                .setPaymentType(paymentTypeData)
                .setPricey(costCheckbox.isChecked())
                .setDesc(remarksEditText.getText().toString())
                .setPartnerId(partnerId)
                .setPriceBrutto(((float) Stream.of(positions).mapToDouble(OrderRequestPostition::getPriceBrutto).sum()))
                .setPriceNetto(((float) Stream.of(positions).mapToDouble(OrderRequestPostition::getPriceNetto).sum()))
                .setPromoTargId(promoId)
                .setNewTypePromo(promoFlag ? "DLX" : "")
                .setFair(isFair);
        // The assortment-less overload skips these fields; for an assortment, the realization time
        // comes from the schedule stored for its offer type.
        if (assortment != null) {
            orderRequest.setIdx(IdxUtil.getIdxForAssortment(assortment.getExtOfferType(), assortment.getExecutingBranch()))
                    .setRealizationTime(getRealizationTime(deliverySchedulesForAssortments.get(assortment.getOfferType())))
                    .setAssortmentType(assortment.getOfferType())
                    .setAdvertisingId(AppInfo.advertisingId())
                    .setDepartment(assortment.getExecutingBranch())
                    .setExtOfferType(assortment.getExtOfferType());
        }

        return orderRequest;
    }

    /**
     * Scans the container for the first spinner whose offer type equals the assortment's extended
     * offer type, whose department equals its executing branch and whose characteristic matches.
     * It returns the key of that spinner's selection, or null when no spinner matches or nothing
     * is selected. The key is what goes into the order request.
     */
    private String getSelectedSpinnerItemKey(ViewAssortmentAndBranch assortment, AssortmentCharacteristicSpinner.Characteristic characteristic) {
        String spinnerValue = null;
        if (assortment != null) {
            int childCount = deadlineDatesContainer.getChildCount();
            childLoop: for (int i = 0; i < childCount; i++) {
                View view = deadlineDatesContainer.getChildAt(i);
                if (view instanceof AssortmentCharacteristicSpinner) {
                    AssortmentCharacteristicSpinner spinner = (AssortmentCharacteristicSpinner) view;
                    if (spinner.getOfferType() == assortment.getExtOfferType()
                            && spinner.getDepartment().equals(assortment.getExecutingBranch())) {
                        if (characteristic == spinner.getCharacteristic()) {
                           KeyData selectedItem = spinner.getSelectedItem();
                           if (selectedItem != null) {
                               spinnerValue = selectedItem.getKey();
                           }
                           break childLoop;
                        }
                    }
                }

            }
        }

        return spinnerValue;
    }

    /**
     * Same scan as getSelectedSpinnerItemKey but returns the selection's display text, which
     * prepareRequests passes to the reporter.
     */
    private String getSelectedSpinnerItemData(ViewAssortmentAndBranch assortment, AssortmentCharacteristicSpinner.Characteristic characteristic) {
        String spinnerValue = null;
        if (assortment != null) {
            int childCount = deadlineDatesContainer.getChildCount();
            childLoop: for (int i = 0; i < childCount; i++) {
                View view = deadlineDatesContainer.getChildAt(i);
                if (view instanceof AssortmentCharacteristicSpinner) {
                    AssortmentCharacteristicSpinner spinner = (AssortmentCharacteristicSpinner) view;
                    if (spinner.getOfferType() == assortment.getExtOfferType()
                            && spinner.getDepartment().equals(assortment.getExecutingBranch())) {
                        if (characteristic == spinner.getCharacteristic()) {
                            KeyData selectedItem = spinner.getSelectedItem();
                            if (selectedItem != null) {
                                spinnerValue = selectedItem.getData();
                            }
                            break childLoop;
                        }
                    }
                }
            }
        }

        return spinnerValue;
    }
    /**
     * Uses the schedule's timestamp, or now plus 86,400,000 ms (24 hours) when there is no
     * schedule, both formatted with the server date format.
     */
    private String getRealizationTime(DeliveryScheduleWithDate deliveryScheduleWithDate) {
        if (deliveryScheduleWithDate == null || deliveryScheduleWithDate.getDeliverySchedule() == null) {
            // fall back to one day from now
            return Tools.convertDate(System.currentTimeMillis() + 86400000L, AppConfig.Server.DATE_IN_2_FORMAT);
        }
        return Tools.convertDate(deliveryScheduleWithDate.getTimestamp(), AppConfig.Server.DATE_IN_2_FORMAT);
    }

    /**
     * Builds a request without assortment-specific fields or spinner selections, so its payment
     * and transport stay null.
     */
    protected OrderRequest createOrderRequest(List<OrderRequestPostition> positions) {
        return createOrderRequest(null, positions);
    }

    /**
     * Hides the progress dialog and asks whether to retry. Yes reports the retry and reruns the
     * whole path from validateAndExecuteOrder, including the logistic minimum check for Ecm users.
     * No clears the in-progress flag and leaves the page. The buttons are re-enabled as soon as
     * the dialog is shown.
     */
    protected void onFailure(Exception e) {
        hideProgressDialog();
        IM.onUi().execute(() -> {
            InfoDialog.create().setMessage(R.string.sending_order_unsuccessful)
                    .setPositive(R.string.yes, new IAction() {
                        @Override
                        protected void performAction(View view, ActionWrapper actionWrapper) {
                            Tools.getReporter().reportOrderFromFailureDialog();
                            validateAndExecuteOrder();
                        }
                    })
                    .setNegative(R.string.no, new IAction() {
                        @Override
                        protected void performAction(View view, ActionWrapper actionWrapper) {
                            CartManager.INSTANCE.setOrderInProgress(false);
                            NavigationRequest.goBack().go();
                        }
                    })
                    .show();
            enableOrderButtons(true);
        });
    }

    private void onSendingStarted() {
        showProgressDialog(IM.resources().getString(R.string.basket_order_progress));
    }

    /**
     * Connectivity events toggle only the first order button; orderButton must already be found,
     * since it is not null-checked here.
     */
    @Override
    public void onStateChanged(boolean isOn) {
        setOrderVisibility(isOn);
    }

    void setOrderVisibility(boolean isOn) {
        if (isOn) {
            orderButton.setVisibility(View.VISIBLE);
        } else {
            orderButton.setVisibility(View.GONE);
        }
    }

    /**
     * Only address spinner selections are handled; the selected entry's key, contractor ID or
     * partner, picks the delivery schedules for every assortment.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == addressSpinner) {
            fillAssortmentsDeadlineDates(assortments, ((AddressData) addressSpinner.getItemAtPosition(position)).getKey());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Rebuilds the container from scratch. For each assortment it adds four views in fixed order:
     * deadline date, payment spinner, transport spinner and department spinner. The
     * getSelectedSpinner methods later find these views by offer type, department and
     * characteristic. It returns before clearing anything when no contractor is stored.
     */
    private void fillAssortmentsDeadlineDates(List<ViewAssortmentAndBranch> assortments, String deliveryAddressId) {
        Contractor contractor = getContractor();
        if (contractor == null) {
            return;
        }
        deadlineDatesContainer.removeAllViews();
        // Row with offer type 1, looked up once as the schedule source for assortments that have
        // no schedule of their own.
        ViewAssortmentAndBranch nonTurnover = SQLite.select().from(ViewAssortmentAndBranch.class).where(ViewAssortmentAndBranch_ViewTable.offerType.eq(1L))
                .querySingle();
        paymentTypesCount.clear();
        for (ViewAssortmentAndBranch assortment : assortments) {
            // Searches for the next delivery starting 24 hours from now, so today's slot is never
            // offered.
            DeliveryScheduleWithDate deliveryScheduleWithDate = DeliveryScheduleHelper.INSTANCE.nextScheduleForAssortment(System.currentTimeMillis() + 86400000L,
                    assortment, deliveryAddressId);
            if (deliveryScheduleWithDate.getDeliverySchedule() == null && nonTurnover != null) {
                deliveryScheduleWithDate = DeliveryScheduleHelper.INSTANCE.nextScheduleForAssortment(System.currentTimeMillis() + 86400000L,
                        nonTurnover, deliveryAddressId);
                deliveryScheduleWithDate.getDeliverySchedule();
            }
            AssortmentDeadlineDate assortmentDeadline = new AssortmentDeadlineDate(Tools.getContext());
            assortmentDeadline.setAssortmentNameLabel(assortment.getLogisticNameAlternative());
            assortmentDeadline.showAssortmentDeadline(deliveryScheduleWithDate);
            deadlineDatesContainer.addView(assortmentDeadline);
            //payment
            AssortmentCharacteristicSpinner<KeyData> paymentType = new AssortmentCharacteristicSpinner<>(Tools.getContext());
            List<KeyData> items = preparePaymentTypesForDelivery(contractor, assortment);
            paymentType.setup(AssortmentCharacteristicSpinner.Characteristic.Payment, assortment);
            paymentType.setData(items);

            deadlineDatesContainer.addView(paymentType);
            // Counts options that are not the empty payment option; keys are logistic names, so
            // assortments sharing a logistic name overwrite each other's count.
            paymentTypesCount.put(assortment.getLogisticName(), Stream.of(items).filter(data -> !data.isEmptyPaymentOption()).toList().size());

            // Only offer type 11 gets the cash dialog listener; selecting the on-delivery option
            // there opens it.
            if (assortment.getOfferType() == 11L) {
                Spinner.OnItemSelectedListener listener = new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        Log.v("OrderPageFragment", "SELECTED");
                        // Ignores null selections and items that are not KeyData before comparing
                        // keys.
                        if (parent.getSelectedItem() == null || !(parent.getSelectedItem() instanceof KeyData)) {
                            return;
                        }
                        if (!((KeyData) parent.getSelectedItem()).getKey().equals(PaymentDeadline.ON_DELIVERY.getSymbol())) {
                            return;
                        }
                        showCashDialog();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                };
                paymentType.setOnSelectionListener(listener);
            }
            //transport
            AssortmentCharacteristicSpinner<KeyDataWithIcon> transportType = new AssortmentCharacteristicSpinner<>(Tools.getContext());
            transportType.setup(AssortmentCharacteristicSpinner.Characteristic.Transport, assortment);
            transportType.setData(prepareTransportTypesForDelivery(contractor, assortment));
            deadlineDatesContainer.addView(transportType);

            // Stored after the possible fallback to the offer-type-1 row, so the request's
            // realization time matches the date shown.
            deliverySchedulesForAssortments.put(assortment.getOfferType(), deliveryScheduleWithDate);

            //department
            AssortmentCharacteristicSpinner<KeyData> departmentSpinner = new AssortmentCharacteristicSpinner<>(Tools.getContext());
            departmentSpinner.setup(AssortmentCharacteristicSpinner.Characteristic.Department, assortment);
            departmentSpinner.setData(prepareDepartment(contractor, assortment));
            deadlineDatesContainer.addView(departmentSpinner);
        }
    }

    /**
     * Runs on the background thread from executeOrderRequest. For each assortment it reports the
     * selected shipping and payment texts together with offers from all items. It then groups
     * items by assortment and builds one request per group. Requests without a selected payment
     * key are dropped, then the rest are validated for idx and grouped into requests.
     */
    private void prepareRequests() {
        refreshItemsAndAssortments();

        for (ViewAssortmentAndBranch assortment : assortments) {
            String paymentType = getSelectedSpinnerItemData(assortment, AssortmentCharacteristicSpinner.Characteristic.Payment);
            String deliveryType = getSelectedSpinnerItemData(assortment, AssortmentCharacteristicSpinner.Characteristic.Transport);

            Tools.getReporter().reportAddShippingInfo(OrderUtil.INSTANCE.getOffers(items), deliveryType, isFair);
            Tools.getReporter().reportAddPaymentInfo(OrderUtil.INSTANCE.getOffers(items), paymentType, isFair);
        }

        List<OrderRequest> rawRequests = Stream.of(OrderRequest.groupByGen(items, assortments))
                .map(entry -> {
                    OrderRequest orderRequest = createOrderRequest(entry.getKey(), entry.getValue());
                    // The first item's type decides for the whole batch; saved-order requests take
                    // the saved order ID of that first item.
                    boolean isBasketItem = items.get(0) instanceof BasketItem;
                    orderRequest.setFromBasket(isBasketItem);
                    if (!isBasketItem) {
                        orderRequest.setUserSavedOrderId(((UserSavedOrderPosition) items.get(0)).getUserSavedOrderId());
                    }

                    return orderRequest;
                })
                .filter(request -> request.getPaymentType() != null)
                .toList();

        List<OrderRequest> filteredRequests = com.mivivik.library.Pages.OrderPage.OrderRepository.INSTANCE.validateIdxSync(rawRequests);
        requests = OrderRequestsRepository.INSTANCE.groupRequests(filteredRequests);
    }

    /**
     * Hides the bottom button pane while the keyboard is at least 50 dp high. For example, size 0
     * shows it, while 300 px hides it on a screen where 50 dp is 150 px.
     */
    @Override
    public void softInputSizeChanged(int size, int oldSize) {
        int MIN_SIZE = Screen.dpToPx(50);
        Log.w("ds", "height " + size + " old " + oldSize);
        if (bottomPane != null) {
            Ui.visible(bottomPane, size < MIN_SIZE);
        }
    }

    /**
     * Returns at once while a cash dialog is showing; the flag is cleared when the dialog's
     * callback runs.
     */
    void showCashDialog() {
        if (cashDialogVisible) {
            return;
        }

        Log.v("OrderPageFragment", "SHOW CashDialog");
        CashDialog.Companion.show(
                () -> {
                    cashDialogVisible = false;
                    return null;
                });
        cashDialogVisible = true;
    }
}
