/*
 * Gives typed access to the children of the page_basket_fair layout, whose root is a
 * RelativeLayout. Both inflate overloads end in bind. bind resolves ten ids in a fixed order and
 * either builds the holder or throws, naming the first id absent from the tree. Fields are final
 * and set only through the private constructor, so an instance stays bound to the tree it was
 * built from.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.budget_bar.BudgetBarView;
import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;
import com.mivivik.library.Utility.offer_on_demand.OfferOnDemandView;

public final class PageBasketFairBinding implements ViewBinding {
    /**
     * Must be a RelativeLayout. The unchecked cast runs only in the return statement, after all
     * lookups succeed, so a wrong root type shows up as ClassCastException only when no id is
     * missing.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout basketBottom;

    @NonNull
    public final LinearLayout basketBottomWrapper;

    @NonNull
    public final TextView basketNoItems;

    @NonNull
    public final BudgetBarView budgetBar;

    @NonNull
    public final ProgressBar cartProgressBar;

    @NonNull
    public final OfferOnDemandView offerOnDemandView;

    @NonNull
    public final Button pageBasketPageClearBasket;

    @NonNull
    public final RecyclerView pageBasketPageList;

    @NonNull
    public final Button pageBasketPageOrder;

    @NonNull
    public final SimpleNavigationBar topBar;

    /**
     * Only assigns fields, in the order bind passes them. Two Buttons sit side by side in the
     * argument list, so mixing up clear-basket and order would compile silently.
     */
    private PageBasketFairBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout basketBottom, @NonNull LinearLayout basketBottomWrapper,
            @NonNull TextView basketNoItems, @NonNull BudgetBarView budgetBar,
            @NonNull ProgressBar cartProgressBar, @NonNull OfferOnDemandView offerOnDemandView,
            @NonNull Button pageBasketPageClearBasket, @NonNull RecyclerView pageBasketPageList,
            @NonNull Button pageBasketPageOrder, @NonNull SimpleNavigationBar topBar) {
        this.rootView = rootView;
        this.basketBottom = basketBottom;
        this.basketBottomWrapper = basketBottomWrapper;
        this.basketNoItems = basketNoItems;
        this.budgetBar = budgetBar;
        this.cartProgressBar = cartProgressBar;
        this.offerOnDemandView = offerOnDemandView;
        this.pageBasketPageClearBasket = pageBasketPageClearBasket;
        this.pageBasketPageList = pageBasketPageList;
        this.pageBasketPageOrder = pageBasketPageOrder;
        this.topBar = topBar;
    }

    /**
     * Returns the same view that bind received.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent, no layout params are derived for the root, and the view is returned
     * detached.
     */
    @NonNull
    public static PageBasketFairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because attaching calls addView on it.
     */
    @NonNull
    public static PageBasketFairBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater returning the layout's own root while still letting parent
        // supply layout params; attaching is done by hand just below so bind always gets that
        // root.
        View root = inflater.inflate(R.layout.page_basket_fair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree holding these ids. Lookups only search below rootView, so none of these
     * ids can match the root itself.
     */
    @NonNull
    public static PageBasketFairBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing id is reported.
        int id;
        // Any failed lookup breaks out with id set to the id that failed; only a full set of
        // matches reaches the return inside. For example, if basket_bottom_wrapper is absent, id
        // is R.id.basket_bottom_wrapper and the later ids are never checked.
        missingId: {
            id = R.id.basket_bottom;
            RelativeLayout basketBottom = ViewBindings.findChildViewById(rootView, id);
            if (basketBottom == null) {
                break missingId;
            }

            id = R.id.basket_bottom_wrapper;
            LinearLayout basketBottomWrapper = ViewBindings.findChildViewById(rootView, id);
            if (basketBottomWrapper == null) {
                break missingId;
            }

            id = R.id.basket_no_items;
            TextView basketNoItems = ViewBindings.findChildViewById(rootView, id);
            if (basketNoItems == null) {
                break missingId;
            }

            id = R.id.budget_bar;
            BudgetBarView budgetBar = ViewBindings.findChildViewById(rootView, id);
            if (budgetBar == null) {
                break missingId;
            }

            id = R.id.cart_progress_bar;
            ProgressBar cartProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (cartProgressBar == null) {
                break missingId;
            }

            id = R.id.offer_on_demand_view;
            OfferOnDemandView offerOnDemandView = ViewBindings.findChildViewById(rootView, id);
            if (offerOnDemandView == null) {
                break missingId;
            }

            id = R.id.page_basket_page_clear_basket;
            Button pageBasketPageClearBasket = ViewBindings.findChildViewById(rootView, id);
            if (pageBasketPageClearBasket == null) {
                break missingId;
            }

            id = R.id.page_basket_page_list;
            RecyclerView pageBasketPageList = ViewBindings.findChildViewById(rootView, id);
            if (pageBasketPageList == null) {
                break missingId;
            }

            id = R.id.page_basket_page_order;
            Button pageBasketPageOrder = ViewBindings.findChildViewById(rootView, id);
            if (pageBasketPageOrder == null) {
                break missingId;
            }

            id = R.id.top_bar;
            SimpleNavigationBar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned non-null.
            return new PageBasketFairBinding((RelativeLayout) rootView, basketBottom,
                    basketBottomWrapper, basketNoItems, budgetBar, cartProgressBar,
                    offerOnDemandView, pageBasketPageClearBasket, pageBasketPageList,
                    pageBasketPageOrder, topBar);
        }
        // Resolves the failing id to its resource name for the message; an id unknown to these
        // resources makes getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here surfaces a layout without one of these ids at bind time rather than at
        // first use of the field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
