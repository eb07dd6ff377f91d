/*
 * Holds typed references to the child views of the page_basket layout, so callers can reach them
 * without repeated lookups. Callers either inflate that layout through one of the two inflate
 * methods, both of which end in bind, or hand an already inflated tree straight to bind. bind
 * resolves each required id under the root in a fixed order. It then either builds the holder with
 * every view or throws, naming the first id it could not find. Fields never change after
 * construction, so each instance stays tied to the one view tree it was bound against.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.budget_bar.BudgetBarView;
import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.Pages.BasketPage.CreditLimitExceededView;
import com.mivivik.library.R;
import com.mivivik.library.Utility.offer_on_demand.OfferOnDemandView;

/**
 * Every field is final and set only in the private constructor, so instances come only from bind
 * and cannot be pointed at another tree later.
 */
public final class PageBasketBinding implements ViewBinding {
    /**
     * The top of the tree, returned by getRoot. bind casts the view it receives to
     * ConstraintLayout with no check, so a tree with another root type fails with
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView actionsInCart;

    @NonNull
    public final ImageView actionsInCartIcon;

    @NonNull
    public final Barrier barrier10;

    @NonNull
    public final Barrier barrier11;

    @NonNull
    public final Barrier barrier9;

    @NonNull
    public final Barrier barrierTopBottomBar;

    @NonNull
    public final CheckBox basketCheckAll;

    @NonNull
    public final TextView basketNoItems;

    @NonNull
    public final ConstraintLayout bottomCartInfo;

    @NonNull
    public final BudgetBarView budgetBar;

    @NonNull
    public final ConstraintLayout buttonsHolder;

    @NonNull
    public final ConstraintLayout cartActionBar;

    @NonNull
    public final ProgressBar cartProgressBar;

    @NonNull
    public final TextView checkedBrutto;

    @NonNull
    public final TextView checkedBruttoLabel;

    @NonNull
    public final TextView checkedNetto;

    @NonNull
    public final TextView checkedNettoLabel;

    @NonNull
    public final TextView checkedProducts;

    @NonNull
    public final TextView checkedProductsLabel;

    /**
     * Declared as plain View, so bind accepts any view class carrying this id, and callers get
     * only the base View methods on it.
     */
    @NonNull
    public final View clicableCartActions;

    @NonNull
    public final CreditLimitExceededView creditInfoView;

    @NonNull
    public final OfferOnDemandView offerOnDemandView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Not a looked-up child: bind stores the cast root here, so this field and getRoot return the
     * same object.
     */
    @NonNull
    public final ConstraintLayout relativeLayout3;

    @NonNull
    public final Button submitOrder;

    @NonNull
    public final SimpleNavigationBar topBar;

    /**
     * Only assigns fields; bind has already rejected every null, so the NonNull markers hold for
     * each field. The arguments are positional and many share a type, such as the six
     * checked-value TextViews, so swapping two of them still compiles; keep the order matching the
     * call in bind.
     */
    private PageBasketBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionsInCart,
            @NonNull ImageView actionsInCartIcon, @NonNull Barrier barrier10,
            @NonNull Barrier barrier11, @NonNull Barrier barrier9,
            @NonNull Barrier barrierTopBottomBar, @NonNull CheckBox basketCheckAll,
            @NonNull TextView basketNoItems, @NonNull ConstraintLayout bottomCartInfo,
            @NonNull BudgetBarView budgetBar, @NonNull ConstraintLayout buttonsHolder,
            @NonNull ConstraintLayout cartActionBar, @NonNull ProgressBar cartProgressBar,
            @NonNull TextView checkedBrutto, @NonNull TextView checkedBruttoLabel,
            @NonNull TextView checkedNetto, @NonNull TextView checkedNettoLabel,
            @NonNull TextView checkedProducts, @NonNull TextView checkedProductsLabel,
            @NonNull View clicableCartActions, @NonNull CreditLimitExceededView creditInfoView,
            @NonNull OfferOnDemandView offerOnDemandView, @NonNull RecyclerView recyclerView,
            @NonNull ConstraintLayout relativeLayout3, @NonNull Button submitOrder,
            @NonNull SimpleNavigationBar topBar) {
        this.rootView = rootView;
        this.actionsInCart = actionsInCart;
        this.actionsInCartIcon = actionsInCartIcon;
        this.barrier10 = barrier10;
        this.barrier11 = barrier11;
        this.barrier9 = barrier9;
        this.barrierTopBottomBar = barrierTopBottomBar;
        this.basketCheckAll = basketCheckAll;
        this.basketNoItems = basketNoItems;
        this.bottomCartInfo = bottomCartInfo;
        this.budgetBar = budgetBar;
        this.buttonsHolder = buttonsHolder;
        this.cartActionBar = cartActionBar;
        this.cartProgressBar = cartProgressBar;
        this.checkedBrutto = checkedBrutto;
        this.checkedBruttoLabel = checkedBruttoLabel;
        this.checkedNetto = checkedNetto;
        this.checkedNettoLabel = checkedNettoLabel;
        this.checkedProducts = checkedProducts;
        this.checkedProductsLabel = checkedProductsLabel;
        this.clicableCartActions = clicableCartActions;
        this.creditInfoView = creditInfoView;
        this.offerOnDemandView = offerOnDemandView;
        this.recyclerView = recyclerView;
        this.relativeLayout3 = relativeLayout3;
        this.submitOrder = submitOrder;
        this.topBar = topBar;
    }

    /**
     * Satisfies ViewBinding by returning the exact view that bind received, not a copy or a
     * wrapper.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container from which to build layout params for the
     * root, and the view stays detached until the caller adds it.
     */
    @NonNull
    public static PageBasketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static PageBasketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching. The inflater still uses parent to create layout
        // params but returns the layout's own root; passing true would return parent instead, and
        // bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.page_basket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Attaching happens before bind, so a missing id is reported only after the broken tree
        // has already been added to parent.
        return bind(root);
    }

    /**
     * Accepts any tree that contains these ids, not only one produced by inflate. Every lookup
     * goes through ViewBindings.findChildViewById under rootView, which only searches below
     * rootView and does not return rootView itself.
     */
    @NonNull
    public static PageBasketBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing id is reported.
        int id;
        // The labeled block works as a forward jump. Each failed lookup breaks out while id still
        // holds the id that just failed, and leaving the block this way is the only route to the
        // throw below; success returns from inside.
        missingId: {
            // A single id variable is reassigned before each lookup so the code after the block
            // knows which one failed. For example, if actions_in_cart is found but
            // actions_in_cart_icon is not, id equals R.id.actions_in_cart_icon when the break
            // runs.
            id = R.id.actions_in_cart;
            TextView actionsInCart = ViewBindings.findChildViewById(rootView, id);
            if (actionsInCart == null) {
                break missingId;
            }

            id = R.id.actions_in_cart_icon;
            ImageView actionsInCartIcon = ViewBindings.findChildViewById(rootView, id);
            if (actionsInCartIcon == null) {
                break missingId;
            }

            id = R.id.barrier10;
            Barrier barrier10 = ViewBindings.findChildViewById(rootView, id);
            if (barrier10 == null) {
                break missingId;
            }

            id = R.id.barrier11;
            Barrier barrier11 = ViewBindings.findChildViewById(rootView, id);
            if (barrier11 == null) {
                break missingId;
            }

            id = R.id.barrier9;
            Barrier barrier9 = ViewBindings.findChildViewById(rootView, id);
            if (barrier9 == null) {
                break missingId;
            }

            id = R.id.barrier_top_bottom_bar;
            Barrier barrierTopBottomBar = ViewBindings.findChildViewById(rootView, id);
            if (barrierTopBottomBar == null) {
                break missingId;
            }

            id = R.id.basket_check_all;
            CheckBox basketCheckAll = ViewBindings.findChildViewById(rootView, id);
            if (basketCheckAll == null) {
                break missingId;
            }

            id = R.id.basket_no_items;
            TextView basketNoItems = ViewBindings.findChildViewById(rootView, id);
            if (basketNoItems == null) {
                break missingId;
            }

            id = R.id.bottom_cart_info;
            ConstraintLayout bottomCartInfo = ViewBindings.findChildViewById(rootView, id);
            if (bottomCartInfo == null) {
                break missingId;
            }

            id = R.id.budget_bar;
            BudgetBarView budgetBar = ViewBindings.findChildViewById(rootView, id);
            if (budgetBar == null) {
                break missingId;
            }

            id = R.id.buttons_holder;
            ConstraintLayout buttonsHolder = ViewBindings.findChildViewById(rootView, id);
            if (buttonsHolder == null) {
                break missingId;
            }

            id = R.id.cart_action_bar;
            ConstraintLayout cartActionBar = ViewBindings.findChildViewById(rootView, id);
            if (cartActionBar == null) {
                break missingId;
            }

            id = R.id.cart_progress_bar;
            ProgressBar cartProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (cartProgressBar == null) {
                break missingId;
            }

            id = R.id.checked_brutto;
            TextView checkedBrutto = ViewBindings.findChildViewById(rootView, id);
            if (checkedBrutto == null) {
                break missingId;
            }

            id = R.id.checked_brutto_label;
            TextView checkedBruttoLabel = ViewBindings.findChildViewById(rootView, id);
            if (checkedBruttoLabel == null) {
                break missingId;
            }

            id = R.id.checked_netto;
            TextView checkedNetto = ViewBindings.findChildViewById(rootView, id);
            if (checkedNetto == null) {
                break missingId;
            }

            id = R.id.checked_netto_label;
            TextView checkedNettoLabel = ViewBindings.findChildViewById(rootView, id);
            if (checkedNettoLabel == null) {
                break missingId;
            }

            id = R.id.checked_products;
            TextView checkedProducts = ViewBindings.findChildViewById(rootView, id);
            if (checkedProducts == null) {
                break missingId;
            }

            id = R.id.checked_products_label;
            TextView checkedProductsLabel = ViewBindings.findChildViewById(rootView, id);
            if (checkedProductsLabel == null) {
                break missingId;
            }

            id = R.id.clicable_cart_actions;
            View clicableCartActions = ViewBindings.findChildViewById(rootView, id);
            if (clicableCartActions == null) {
                break missingId;
            }

            id = R.id.credit_info_view;
            CreditLimitExceededView creditInfoView = ViewBindings.findChildViewById(rootView, id);
            if (creditInfoView == null) {
                break missingId;
            }

            id = R.id.offer_on_demand_view;
            OfferOnDemandView offerOnDemandView = ViewBindings.findChildViewById(rootView, id);
            if (offerOnDemandView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // No lookup or null check happens here, so id keeps R.id.recycler_view. Because this
            // cast runs before the submit_order and top_bar lookups, a tree with a
            // non-ConstraintLayout root throws ClassCastException at this point, even if those two
            // ids are also missing.
            ConstraintLayout relativeLayout3 = (ConstraintLayout) rootView;

            id = R.id.submit_order;
            Button submitOrder = ViewBindings.findChildViewById(rootView, id);
            if (submitOrder == null) {
                break missingId;
            }

            id = R.id.top_bar;
            SimpleNavigationBar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // Reached only after all 25 lookups returned non-null. The root is passed twice, first
            // as rootView and again as relativeLayout3.
            return new PageBasketBinding((ConstraintLayout) rootView, actionsInCart,
                    actionsInCartIcon, barrier10, barrier11, barrier9, barrierTopBottomBar,
                    basketCheckAll, basketNoItems, bottomCartInfo, budgetBar, buttonsHolder,
                    cartActionBar, cartProgressBar, checkedBrutto, checkedBruttoLabel, checkedNetto,
                    checkedNettoLabel, checkedProducts, checkedProductsLabel, clicableCartActions,
                    creditInfoView, offerOnDemandView, recyclerView, relativeLayout3, submitOrder,
                    topBar);
        }
        // Turns the numeric id back into its full resource name (package:type/entry) so the
        // message names the view; getResourceName throws Resources.NotFoundException if the id
        // cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means a layout that lacks any listed id fails at bind, not later at the
        // first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
