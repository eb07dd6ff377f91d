/*
 * Order summary screen for the regular or fair basket. onCreateView reads the arguments and
 * inflates the layout. fillData then loads the basket rows and matching assortments on a
 * background thread and fills the contractor name, net and gross totals, assortment names, spinner
 * and button listeners on the UI thread. Button clicks go through onClickBounce to onClick:
 * ordering checks the order blockade and an empty cart before validateAndExecuteOrder, and saving
 * stores the basket as a UserSavedOrder and clears the cart. While resumed, the page listens for
 * small-cart refreshes and compares them with startCartValue. Both the order and save paths stop
 * that listening first.
 */
package com.mivivik.library.Pages.BasketPage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.annimon.stream.Stream;
import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Custom.view.product_counter_view.ProductCounterListener;
import com.mivivik.library.Custom.view.product_counter_view.RefreshSmallCartListener;
import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.rest.OrderRequest;
import com.mivivik.library.DataSources.models.rest.basket.CartValue;
import com.mivivik.library.DataSources.models.stored.Assortment;
import com.mivivik.library.DataSources.models.stored.BasketFairItem;
import com.mivivik.library.DataSources.models.stored.BasketFairItem_Table;
import com.mivivik.library.DataSources.models.stored.BasketItem;
import com.mivivik.library.DataSources.models.stored.BasketItem_Table;
import com.mivivik.library.DataSources.models.stored.Contractor;
import com.mivivik.library.DataSources.models.stored.UserSavedOrder;
import com.mivivik.library.DataSources.models.stored.ViewAssortmentAndBranch;
import com.mivivik.library.DataSources.models.stored.ViewAssortmentAndBranch_ViewTable;
import com.mivivik.library.ExtensionsKt;
import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.Modules.Offer.OfferSource;
import com.mivivik.library.Modules.Order.OrderBlockade;
import com.mivivik.library.Pages.BasketPage.repository.CartManager;
import com.mivivik.library.R;
import com.mivivik.library.Rest.NetUtil;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.UI;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Ui;
import com.inverce.mod.events.Event;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class BasketOrderSummaryPage extends OrderPageFragment<BasketItem> implements View.OnClickListener, RefreshSmallCartListener {

    /**
     * Always enables the save option and attaches the saved order under the "SavedOrder" argument.
     */
    public static BasketOrderSummaryPage newInstance(boolean fair, UserSavedOrder savedOrder) {
        return (BasketOrderSummaryPage) newInstance(fair, true).addArgumentSerializable("SavedOrder", savedOrder);
    }

    /**
     * Flags are stored as 1 or 0 because onCreateView reads them back with getArgumentInt, where a
     * missing value defaults to 0 (false).
     */
    public static BasketOrderSummaryPage newInstance(boolean fair, boolean saveOrder) {
        return ((BasketOrderSummaryPage) new BasketOrderSummaryPage()
                .addArgumentInt("isFair", fair ? 1 : 0)
                .addArgumentInt("isSave", saveOrder ? 1 : 0));
    }

    /**
     * Controls whether the save-order button is visible.
     */
    private boolean isSaveOption;
    /**
     * Cart totals read when the data is first filled; null until the background load posts back to
     * the UI thread. onSmallCartRefreshed compares later totals against it.
     */
    public CartValue startCartValue;

    /**
     * Kept so onResume can tell whether the success dialog is still showing.
     */
    InfoDialog orderSuccessDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // isFair picks the layout, the basket table and the cart repository, so it must be set
        // before inflating and calling findViews.
        isFair = getArgumentInt("isFair", 0) == 1;
        isSaveOption = getArgumentInt("isSave", 0) == 1;

        //noinspection ConstantConditions
        rootView = (ViewGroup) inflateWithMenu(inflater, container,
                isFair ? R.layout.page_basket_order_summary_page_fair : R.layout.page_basket_order_summary_page, false);

        findViews(rootView);

        // Guarded because saveOrderButton may be null after findViews.
        if (saveOrderButton != null) {
            saveOrderButton.setVisibility(isSaveOption ? View.VISIBLE : View.GONE);
        }

        fillData();

        // Connectivity is checked only once, when the view is created; this page does not update
        // the order controls later if the connection changes.
        if (NetUtil.isDeviceOnline(Tools.getApp(), false, false)) {
            setOrderVisibility(true);
        } else {
            setOrderVisibility(false);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Ui.visible(orderButton2, false);
        // If the order already succeeded but its dialog is not showing, onSuccess builds and shows
        // it again so the user still gets the post-order navigation. Otherwise the page listens
        // for cart refreshes, unless an order has already been started.
        if (orderSuccessful && orderSuccessDialog != null && !orderSuccessDialog.isVisible()) {
            onSuccess();
        } else {
            if (!blockSmallCartListener)
                Event.Bus.register(RefreshSmallCartListener.class, this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so cart refresh events reach this page only
        // while it is resumed.
        Event.Bus.unregister(RefreshSmallCartListener.class, this);
    }

    @Override
    void refreshItemsAndAssortments() {
        // Reloads both lists from the database on the calling thread; assortments are derived from
        // the freshly read items.
        items = getBasketItems();
        assortments = getAssortments(items);
    }

    private View progressView;

    @Override
    protected void findViews(ViewGroup rootView) {
        super.findViews(rootView);

        ((SimpleNavigationBar) rootView.findViewById(R.id.top_bar)).setFair(isFair);

        // Shown only while the save-order flow runs.
        progressView = rootView.findViewById(R.id.progress_bar);
    }


    /**
     * Returns the current contractor-and-login's rows from the fair or regular basket table as a
     * new list.
     */
    private List<BasketItem> getBasketItems() {
        //noinspection unchecked
        return new ArrayList<>(SQLite.select().from(isFair ? BasketFairItem.class : BasketItem.class)
                .where(BasketFairItem_Table.contractorWithLogin.eq(DataSource.CONTRACTOR_WITH_LOGIN()))
                .queryList());
    }


    private void fillData() {
        // Database queries and checkout reporting run off the UI thread; all view updates are
        // posted back to the UI thread afterwards.
        IM.onBg().execute(() -> {

            items = getBasketItems();
            assortments = getAssortments(items);

            Tools.getReporter().reportBeginCheckout(items);

            IM.onUi().execute(() -> {
                Contractor contractor = getContractor();
                if (contractor != null) {
                    clientName.setText(contractor.getName());
                }

                // This snapshot becomes the baseline for detecting later cart changes.
                startCartValue = CartManager.INSTANCE.getCartRepository(isFair).getCartValueDb();

                nettoWorth.setText(Tools.asPrice(startCartValue.getValueNetto()));
                bruttoWorth.setText(Tools.asPrice(startCartValue.getValueBrutto()));
                // Names are de-duplicated separately from the assortments, because two different
                // assortments can share the same logistic name; such a name appears once.
                assortmentsTW.setText(TextUtils.join(", ", Stream.of(assortments)
                        .map(Assortment::getLogisticNameAlternative)
                        .distinct()
                        .toList()));

                // Listeners are attached only after the items are loaded, so an order click cannot
                // reach onClick before data exists.
                setSpinnerData();
                setListeners();

                contractorsRequest();
            });
        });
    }



    @Override
    public void onSmallCartRefreshed(final CartValue value, boolean silent) {
        // Silent refreshes, fair carts and null values are ignored.
        if (!silent && !isFair && value != null) {
            // If either total differs from the snapshot, the user is told the cart changed and
            // leaves the page when the dialog is dismissed. For example, a start net of 100.00
            // against a refreshed net of 120.00 triggers the dialog. If startCartValue is still
            // null, the labels are simply updated.
            if (startCartValue != null && (startCartValue.getValueNetto() != value.getValueNetto() || startCartValue.getValueBrutto() != value.getValueBrutto())) {
                IM.onUi().execute(() -> InfoDialog.create()
                        .setMessage(R.string.cart_changed)
                        .setPositive(R.string.ok, null)
                        .setCheckIfIsLastDialog(true)
                        .setOnDismiss(di -> NavigationRequest.goBack().go())
                        .show());
            } else {
                // Totals match the snapshot, so only the labels are refreshed; the Kotlin lambda
                // has to return Unit.INSTANCE.
                ExtensionsKt.onUi(() -> {
                    nettoWorth.setText(Tools.asPrice(value.getValueNetto()));
                    bruttoWorth.setText(Tools.asPrice(value.getValueBrutto()));
                    return Unit.INSTANCE;
                });
            }
        }
    }

    private void setListeners() {
        // Every button posts its view to onClickBounce, whose consumer runs onClick on the UI
        // thread.
        onClickBounce.setConsumer(v -> IM.onUi().execute(() -> onClick(v)));

        orderButton.setOnClickListener(v -> onClickBounce.post(v));

        if (orderButton2 != null)
            orderButton2.setOnClickListener(v -> onClickBounce.post(v));
        if (saveOrderButton != null) {
            saveOrderButton.setOnClickListener(v -> onClickBounce.post(v));
        }
    }

    /**
     * Loads every assortment/branch row for the current contractor. For each basket item with an
     * offer, it picks the single row with the same offer type (compared with getOfferTypeSecond)
     * and the same executing branch. Items with no match are dropped, repeats are removed, and the
     * result is sorted by offer type. For example, three items from two branches give two rows.
     * findSingle throws if more than one row matches an item.
     */
    private List<ViewAssortmentAndBranch> getAssortments(List<BasketItem> basketItems) {
        List<ViewAssortmentAndBranch> viewAssortmentAndBranches = SQLite
                .select()
                .from(ViewAssortmentAndBranch.class)
                .where(ViewAssortmentAndBranch_ViewTable.contractorId.eq(DataSource.CONTRACTOR.get()))
                .queryList();

        return Stream.of(basketItems)
                .filter(basketItem -> basketItem.getOffer() != null)
                .map(basketItem -> Stream.of(viewAssortmentAndBranches)
                        .filter(view -> basketItem.getOffer() != null)
                        .filter(view -> view.getOfferType() == basketItem.getOffer().getOfferTypeSecond() && view.getExecutingBranch().equals(basketItem.getOffer().getExecutingBranch()))
                        .findSingle().orElse(null))
                .filter(viewAssortmentAndBranch -> viewAssortmentAndBranch != null)
                .distinct()
                .sortBy(Assortment::getOfferType)
                .toList();
    }

    /* ---------------------------------------------------------------------------------------- *\
        OnClick
    \* ---------------------------------------------------------------------------------------- */

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.page_basket_order_summary_page_tw_button_order
                || id == R.id.page_basket_order_summary_page_tw_button_order_2) {

            // A true result means the blockade dialog was shown, so ordering stops here.
            if (OrderBlockade.INSTANCE.showOrderBlockadeDialog())
                return;

            // An empty cart shows a message and leaves the page on dismiss instead of ordering.
            if (CartManager.INSTANCE.getCartRepository(isFair).getCartItemsCount() == 0) {
                IM.onUi().execute(() -> InfoDialog.create()
                        .setMessage(R.string.empty_cart)
                        .setPositive(R.string.ok, null)
                        .setOnDismiss(di -> NavigationRequest.goBack().go())
                        .show());
                return;
            }
            validateAndExecuteOrderWithDeluxeCheck();
        } else if (id == R.id.page_basket_order_summary_page_tw_button_save_order) {
            // Listening stops before saving, so the cart clearing that saving causes cannot
            // trigger the cart-changed dialog.
            UI.visible(progressView, true);
            Event.Bus.unregister(RefreshSmallCartListener.class, this);
            IM.onBg().execute(this::saveOrderInDB);
        }

    }

    /* ---------------------------------------------------------------------------------------- *\
        Order
    \* ---------------------------------------------------------------------------------------- */


    private void validateAndExecuteOrderWithDeluxeCheck() {
        // Buttons are disabled and a progress dialog is shown first, so the order cannot be
        // started again while validation runs.
        enableOrderButtons(false);
        showProgressDialog(IM.resources().getString(R.string.form_wait_default));
        validateAndExecuteOrder();
    }

    /**
     * Saves the cart as a new user saved order without sending it to the server,
     * then clears the cart.
     */
    private void saveOrderInDB() {
        // Runs on a background thread and re-reads the basket. Any item with a budget price above
        // 0 but below its net price blocks saving; for example, budget 8 against net 10 blocks,
        // while budget 0 is ignored.
        List<BasketItem> basketItems = getBasketItems();
        for (BasketItem item : basketItems) {
            if (item.getBudgetPrice() > 0 && item.getBudgetPrice() < item.getNettoPrice()) {
                IM.onUi().execute(() -> UI.visible(progressView, false));
                InfoDialog.show(R.string.cant_save_basket_with_budget_items);
                return;
            }
        }
        // save() runs before setPositionsFromCart, so the order row is stored before its positions
        // are set.
        UserSavedOrder savedOrder = new UserSavedOrder(
                createOrderRequest(OrderRequest.mapToPositions(basketItems)));
        savedOrder.setFair(isFair);
        savedOrder.save();
        savedOrder.setPositionsFromCart(basketItems);

        // After the cart items are removed, coupon ids on the contractor's remaining basket rows
        // are reset to 0. Then product counters are zeroed, and dismissing the confirmation clears
        // the stack and opens Home.
        CartManager.INSTANCE.cleanCartUnconditionallyAfterSavingOrder(basketItems, isFair, false, OfferSource.CART)
            .subscribe(itemsRemoved -> {
                SQLite.update(BasketItem.class)
                    .set(BasketItem_Table.couponId.eq(0))
                    .where(BasketItem_Table.contractorWithLogin.eq(DataSource.CONTRACTOR_WITH_LOGIN()))
                    .execute();
                UI.visible(progressView, false);
                Event.Bus.post(ProductCounterListener.class).countChanged(null, 0, 0);
                IM.onUi().execute(() -> InfoDialog.create()
                    .setMessage(R.string.basket_save_order)
                    .setPositive(R.string.ok, null)
                    .setOnDismiss(di -> {
                        NavigationRequest.clearStack(null).go();
                        NavigationRequest.toPage(SpecialPage.Home).go();
                    })
                    .show());
            }, error -> {
                // On error only the progress is hidden and a generic error is shown; the saved
                // order stored above stays in the database.
                UI.visible(progressView, false);
                IM.onUi().execute(() -> InfoDialog
                    .create()
                    .setMessage(R.string.error_occurred)
                    .show());
            });
    }


    @Override
    protected void validateAndExecuteOrder() {
        // The flag stops onResume from registering again while the order is in progress.
        Event.Bus.unregister(RefreshSmallCartListener.class, this);
        blockSmallCartListener = true;
        super.validateAndExecuteOrder();
    }

    boolean blockSmallCartListener = false;
    @Override
    protected void onSuccess() {
        // Resets product counters to zero, since the cart has been ordered.
        Event.Bus.post(ProductCounterListener.class).countChanged(null, 0, 0);

        // The dialog is assigned to orderSuccessDialog before show so onResume can check it. On a
        // fair order, dismissing goes back twice and opens the fair product list; otherwise it
        // clears the stack and opens Home.
        IM.onUi().execute(() -> (orderSuccessDialog = InfoDialog.create()
                .setMessage(R.string.basket_success_order)
                .setPositive(R.string.ok, null)
                .setPustDialogBehaviour(true)
                .setOnDismiss(di -> {
                    if (isFair) {
                        NavigationRequest.goBack().go();
                        NavigationRequest.goBack().go();
                        NavigationRequest.toPage(SpecialPage.FairProductList).go();
                    } else {
                        NavigationRequest.clearStack(null).go();
                        NavigationRequest.toPage(SpecialPage.Home).go();
                    }
                }))
                .show());
    }

    @Override
    protected void onFailure(Exception ex) {
        // Only delegates; failure handling lives entirely in the superclass.
        super.onFailure(ex);
    }
}
