/*
 * Lets the user put the positions of a past order back into the cart. newInstance either fetches
 * the positions first behind a progress dialog and calls itself again with them, or stores the
 * positions, order id and offer source in the fragment arguments and shows the dialog on the UI
 * thread. onCreateView reads those arguments back, takes a snapshot of the cart and wires the
 * buttons. Checking a radio option and tapping confirm builds an AddOrderAgain request, which the
 * cart repository runs on an IO thread. Whether the request succeeds or fails, the cart is then
 * synced, and the dialog swaps its option layout for a result layout with buttons leading to the
 * cart, the orders or the offers.
 */
package com.mivivik.library.Modules.Order.order_again_dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.mivivik.library.Core.dialogs.AppLibDialogFragment;
import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.DataSources.models.stored.Order;
import com.mivivik.library.DataSources.models.stored.OrderOffer;
import com.mivivik.library.DataSources.models.stored.ViewBasketOffersModel;
import com.mivivik.library.Modules.Offer.OfferSource;
import com.mivivik.library.Modules.Offer.OfferUtils;
import com.mivivik.library.Modules.Order.ExcludedUtils;
import com.mivivik.library.Pages.BasketPage.GetCartListSyncManager;
import com.mivivik.library.Pages.BasketPage.repository.CartManager;
import com.mivivik.library.Pages.OrderPage.OrderRepository;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.Util;
import com.mivivik.library.Utility.offer_on_demand.OfferOnDemandViewModel;
import com.inverce.mod.core.IM;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Dialog for adding order again
 */
public class OrderAgainDialog extends AppLibDialogFragment {
    /**
     * Bundle keys under which newInstance stores the positions, order id and offer source for
     * onCreateView to read back.
     */
    private static final String KEY_ORDER_LIST = "data";

    private static final String KEY_ORDER_ID = "orderId";

    private static final String KEY_ORDER_OFFER_SOURCE = "ket_order_offer_source";

    /**
     * Positions read from the arguments; stays null when there are no arguments, and then only the
     * close button gets a listener.
     */
    private List<OrderOffer> orderlist;

    /**
     * Defaults to 0 when the argument is missing; it is sent with the cart request and with the
     * report.
     */
    private int orderId;

    /**
     * Cart contents at the time the view was created; left null if reading them throws, and used
     * when reporting the added products.
     */
    private List<ViewBasketOffersModel> basketItems;

    private RadioGroup radioButtonGroup;

    /**
     * The checked-change listener restyles this button green with white text and makes it
     * clickable.
     */
    private Button positive_button;

    private Button close_dialog;

    /**
     * Holds the radio options; afterReorderLayout replaces it once the request finishes.
     */
    private RelativeLayout reorderLayout;

    private RelativeLayout afterReorderLayout;

    private TextView amountReordered;

    private Button moveToBasket;

    private TextView moveToOffers;

    private TextView moveToOrders;

    /**
     * Falls back to ORDER_SAVED when the argument is missing.
     */
    private OfferSource offerSource;

    /**
     * Activity-scoped view model; while its on-demand view is visible, confirm navigates to the
     * offers instead of changing the cart.
     */
    private OfferOnDemandViewModel model;

    /**
     * Static method for creating new {@link OrderAgainDialog} instance
     *
     * @param order Order to be added
     * @param offer List of {@link OrderOffer} that are part of the {@param order}
     * @param offerSource Source of the {@param offer}
     */
    public static void newInstance(Order order, List<OrderOffer> offer, OfferSource offerSource) {
        // A null list means the positions are not known yet, so they are fetched and newInstance
        // is called again with them, this time taking the else branch.
        if (offer == null) {
            // An indeterminate, non-cancelable progress dialog stays up while the positions load.
            Dialog loginProgress = ProgressDialog.show(Tools.getContext(), null, Tools.Res.string(R.string.fetching_products), true, false);
            loginProgress.show();
            // Fetches on an IO thread and delivers the result on the main thread.
            Disposable disposable = OrderRepository.INSTANCE.getOrderPositions(order)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<List<OrderOffer>>() {
                        @Override
                        public void onSuccess(List<OrderOffer> orderOffers) {
                            loginProgress.cancel();
                            // Only a non-empty result opens the dialog; an empty one just closes
                            // the progress dialog and shows no message.
                            if (!Util.nullOrEmpty(orderOffers)) {
                                OrderAgainDialog.newInstance(order, orderOffers, offerSource);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On error, the progress dialog is closed and a fetch-failure message
                            // is shown on the UI thread.
                            IM.onUi().execute(() -> {
                                loginProgress.cancel();
                                InfoDialog.show(R.string.failed_when_fetching_products);
                            });
                        }
                    });
        } else {
            // The positions are copied into an ArrayList, which is Serializable, so the Bundle can
            // hold them with putSerializable.
            IM.onUi().execute(() -> {
                OrderAgainDialog dialog = new OrderAgainDialog();
                Bundle args = new Bundle();
                args.putSerializable(KEY_ORDER_LIST, new ArrayList<>(offer));
                args.putInt(KEY_ORDER_ID, order.getOrderId());
                args.putSerializable(KEY_ORDER_OFFER_SOURCE, offerSource);
                dialog.setArguments(args);
                dialog.show();
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.order_again_dialog, container, false);

        findViews(v);

        // Any exception while reading the cart leaves basketItems null, and the dialog still
        // opens.
        try {
            basketItems = (List<ViewBasketOffersModel>) CartManager.INSTANCE.getCartRepository(false).getCartItemsDb();
        } catch (Exception ignore) { }

        // Without arguments the dialog dismisses itself but still builds and returns its view;
        // orderlist stays null, so setListeners is skipped.
        if (getArguments() == null) {
            dismissAllowingStateLoss();
        } else {
            orderlist = (List<OrderOffer>) getArgumentSerializable(KEY_ORDER_LIST);
            orderId = getArgumentInt(KEY_ORDER_ID, 0);
            offerSource = (OfferSource) getArgumentSerializable(KEY_ORDER_OFFER_SOURCE);
            if (offerSource == null) {
                offerSource = OfferSource.ORDER_SAVED;
            }
        }

        // Close is wired in every case, even when no positions were passed.
        close_dialog.setOnClickListener(v1 -> this.dismiss());

        // The option and navigation listeners need a non-empty position list, because confirm
        // reads orderlist.size().
        if (!Util.nullOrEmpty(orderlist)) {
            setListeners();
        }

        // Scoped to the activity, so the same instance is shared with the other fragments of that
        // activity.
        model = new ViewModelProvider(requireActivity()).get(OfferOnDemandViewModel.class);

        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
        dismiss();
    }

    private void setListeners() {

        // Each navigation button opens its page and then closes the dialog.
        moveToBasket.setOnClickListener(view -> {
            NavigationRequest.toPage(SpecialPage.Cart).go();
            this.dismiss();
        });

        moveToOrders.setOnClickListener(view -> {
            NavigationRequest.toPage(SpecialPage.OrderList).go();
            this.dismiss();
        });

        moveToOffers.setOnClickListener(view -> {
            NavigationRequest.toPage(SpecialPage.OfferList).go();
            this.dismiss();
        });

        // Any checked option enables confirm; the checked id is not read here.
        radioButtonGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            positive_button.setBackgroundDrawable(IM.resources().getDrawable(R.drawable.rounded_green_button));
            positive_button.setTextColor(IM.resources().getColor(R.color.white));
            positive_button.setClickable(true);
        });

        positive_button.setOnClickListener(v -> {
            // While the on-demand view is visible, confirm only opens the offer list, leaves the
            // dialog open and adds nothing.
            if (model != null && model.isViewOnDemandVisible()) {
                NavigationRequest.toPage(SpecialPage.OfferList).go();
                return;
            }

            int selectedRadio = radioButtonGroup.getCheckedRadioButtonId();

            // The request starts from the order's position count; the branches below set whether
            // the cart is cleared and whether all positions or only shortages are added.
            AddOrderAgain addOrder = new AddOrderAgain(orderlist.size(), new ArrayList<>(), false);

            List<String> blockedIds = ExcludedUtils.INSTANCE.blockedIdsAndNotInOfferForOrder(orderlist);

            // The four options map onto two choices, add versus replace and all versus shortages;
            // for example, replace_cart_with_shortages sets clearCart to true with the shortages
            // type.
            if(selectedRadio == R.id.add_order_positions_to_cart) {
                addOrder.setClearCart(false);
                addOrder.setTypeAll();
            } else if (selectedRadio == R.id.replace_cart_with_positions_from_order) {
                addOrder.setClearCart(true);
                addOrder.setTypeAll();
            } else if(selectedRadio == R.id.add_shortages_to_cart) {
                addOrder.setClearCart(false);
                addOrder.setTypeShortages();
            } else if(selectedRadio == R.id.replace_cart_with_shortages) {
                addOrder.setClearCart(true);
                addOrder.setTypeShortages();
            }

            // getCheckedRadioButtonId returns -1 when no option is checked, and then nothing is
            // reported or sent.
            if (selectedRadio != -1) {
                RadioButton selectedButton = radioButtonGroup.findViewById(selectedRadio);
                // The report carries the checked button's visible label together with the order id
                // and positions.
                Tools.getReporter().reportOrderCheckCart(orderId, orderlist, selectedButton.getText().toString());
                updateData(addOrder, blockedIds);
            }
        });
    }

    /**
     * Must run before any listener is set, because all later code reads these fields.
     */
    private void findViews(View v) {
        positive_button = v.findViewById(R.id.add_to_basket);
        reorderLayout = v.findViewById(R.id.reorder_layout);
        afterReorderLayout = v.findViewById(R.id.after_reorder_layout);
        radioButtonGroup = v.findViewById(R.id.order_again_group);
        amountReordered = v.findViewById(R.id.reorder_amount_text);
        moveToBasket = v.findViewById(R.id.move_to_basket);
        moveToOffers = v.findViewById(R.id.move_to_offer_button);
        moveToOrders = v.findViewById(R.id.move_to_orders_button);
        close_dialog = v.findViewById(R.id.order_again_dismiss_dialog);
    }

    private void updateData(AddOrderAgain addOrderAgain, List<String> blockedIds) {

        // This progress dialog stays up until the cart sync that follows the request has finished.
        ProgressDialog dialog = ProgressDialog.show(Tools.getContext(), null, IM.resources().getString(R.string.form_wait_default), true, false);

        // The request runs on an IO thread and is observed on the main thread; the String it emits
        // becomes the result text.
        CartManager.INSTANCE.getCartRepository(false)
                .cleanCartAndHistoricOrder(orderId, offerSource, addOrderAgain)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        value -> {
                            // On success, the reported products are derived from the positions and
                            // from the cart snapshot taken when the view was created.
                            Tools.getReporter().reportCartAddProducts(OfferUtils.INSTANCE.getProductReportAddToCartList(orderlist, basketItems), offerSource, null);
                            // The dismissal and the view switch are posted to the UI thread from
                            // the sync callback, which returns Unit as a Kotlin function type
                            // requires.
                            GetCartListSyncManager.sync(false, items -> {
                                IM.onUi().execute(() -> {
                                    if(dialog != null) {
                                        dialog.dismiss();
                                    }
                                    setDialogView(value);
                                });
                                return Unit.INSTANCE;
                            });
                        },
                        throwable -> GetCartListSyncManager.sync(false, items -> {
                            IM.onUi().execute(() -> {
                                if(dialog != null) {
                                    dialog.dismiss();
                                }
                                setDialogView("");
                            });
                            return Unit.INSTANCE;
                        }));
    }

    /**
     * Hides the options and shows the result text, or default_historical_error when the value is
     * empty, as it is on the failure path.
     */
    private void setDialogView(String value) {
        IM.onUi().execute(() -> {
            reorderLayout.setVisibility(View.GONE);
            afterReorderLayout.setVisibility(View.VISIBLE);
            if(value.isEmpty()) {
                amountReordered.setText(IM.resources().getString(R.string.default_historical_error));
            } else {
                amountReordered.setText(value);
            }
        });
    }
}
