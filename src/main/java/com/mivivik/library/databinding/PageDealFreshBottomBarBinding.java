/*
 * Binds the fresh-deal bottom bar layout to typed fields. `inflate` builds
 * `page_deal_fresh_bottom_bar`, optionally adds it to a parent, and hands the root to `bind`.
 * `bind` looks up twenty-three required children in a fixed order and, once all are found, passes
 * them with the root to the private constructor. The first absent child ends binding with an
 * exception naming its id. The root must be a `ConstraintLayout`, and `buttonsHolder` and
 * `topInfoHolder` are further `ConstraintLayout`s found beneath it.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class PageDealFreshBottomBarBinding implements ViewBinding {
    /**
     * The view `bind` received, cast to `ConstraintLayout`; `getRoot` returns it with that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Barrier barrier10;

    @NonNull
    public final Barrier barrier11;

    @NonNull
    public final Barrier barrier9;

    @NonNull
    public final Barrier barrierTopBottomBar;

    @NonNull
    public final TextView bonusBotomTitle;

    @NonNull
    public final TextView bonusValue;

    @NonNull
    public final TextView bonusWeight;

    /**
     * A container found beneath the root, distinct from `rootView`. The `Button` fields are
     * searched from the root, not from this holder, so moving a button in or out of it does not
     * change binding.
     */
    @NonNull
    public final ConstraintLayout buttonsHolder;

    @NonNull
    public final Button dealActivate;

    @NonNull
    public final ProgressBar dealsProgress;

    @NonNull
    public final TextView dealsProgressDesc;

    @NonNull
    public final Button dontSaveChanges;

    @NonNull
    public final Button editDeclaration;

    @NonNull
    public final TextView fulfillmentInfo;

    @NonNull
    public final TextView productWeight;

    @NonNull
    public final TextView productsTitle;

    @NonNull
    public final TextView productsValue;

    @NonNull
    public final Button saveChanges;

    @NonNull
    public final ConstraintLayout topInfoHolder;

    @NonNull
    public final TextView totalTitle;

    @NonNull
    public final TextView totalValue;

    @NonNull
    public final TextView totalWeight;

    @NonNull
    public final Button withdrawDeclaration;

    /**
     * Only `bind` calls this, after every argument has passed its null check; the references are
     * stored as they are.
     */
    private PageDealFreshBottomBarBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barrier10, @NonNull Barrier barrier11, @NonNull Barrier barrier9,
            @NonNull Barrier barrierTopBottomBar, @NonNull TextView bonusBotomTitle,
            @NonNull TextView bonusValue, @NonNull TextView bonusWeight,
            @NonNull ConstraintLayout buttonsHolder, @NonNull Button dealActivate,
            @NonNull ProgressBar dealsProgress, @NonNull TextView dealsProgressDesc,
            @NonNull Button dontSaveChanges, @NonNull Button editDeclaration,
            @NonNull TextView fulfillmentInfo, @NonNull TextView productWeight,
            @NonNull TextView productsTitle, @NonNull TextView productsValue,
            @NonNull Button saveChanges, @NonNull ConstraintLayout topInfoHolder,
            @NonNull TextView totalTitle, @NonNull TextView totalValue,
            @NonNull TextView totalWeight, @NonNull Button withdrawDeclaration) {
        this.rootView = rootView;
        this.barrier10 = barrier10;
        this.barrier11 = barrier11;
        this.barrier9 = barrier9;
        this.barrierTopBottomBar = barrierTopBottomBar;
        this.bonusBotomTitle = bonusBotomTitle;
        this.bonusValue = bonusValue;
        this.bonusWeight = bonusWeight;
        this.buttonsHolder = buttonsHolder;
        this.dealActivate = dealActivate;
        this.dealsProgress = dealsProgress;
        this.dealsProgressDesc = dealsProgressDesc;
        this.dontSaveChanges = dontSaveChanges;
        this.editDeclaration = editDeclaration;
        this.fulfillmentInfo = fulfillmentInfo;
        this.productWeight = productWeight;
        this.productsTitle = productsTitle;
        this.productsValue = productsValue;
        this.saveChanges = saveChanges;
        this.topInfoHolder = topInfoHolder;
        this.totalTitle = totalTitle;
        this.totalValue = totalValue;
        this.totalWeight = totalWeight;
        this.withdrawDeclaration = withdrawDeclaration;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is passed, so the root is left detached and gets no layout params from a
     * container.
     */
    @NonNull
    public static PageDealFreshBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PageDealFreshBottomBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the root itself when requested;
        // `attachToParent` true therefore needs a non-null `parent`.
        View root = inflater.inflate(R.layout.page_deal_fresh_bottom_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order decides which id is reported. With, say, `bonus_value` and
     * `withdraw_declaration` both absent, the break after `bonus_value` leaves `id` at
     * `R.id.bonus_value`, and the later lookups never run.
     */
    @NonNull
    public static PageDealFreshBottomBarBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id still held in `id`.
        int id;
        missingId: {
            id = R.id.barrier10;
            // `findChildViewById` searches below `rootView` and gives null when no view carries
            // the id. The assignment casts to the declared type, so a view of another class throws
            // `ClassCastException` rather than breaking out.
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

            id = R.id.bonus_botom_title;
            TextView bonusBotomTitle = ViewBindings.findChildViewById(rootView, id);
            if (bonusBotomTitle == null) {
                break missingId;
            }

            id = R.id.bonus_value;
            TextView bonusValue = ViewBindings.findChildViewById(rootView, id);
            if (bonusValue == null) {
                break missingId;
            }

            id = R.id.bonus_weight;
            TextView bonusWeight = ViewBindings.findChildViewById(rootView, id);
            if (bonusWeight == null) {
                break missingId;
            }

            id = R.id.buttons_holder;
            ConstraintLayout buttonsHolder = ViewBindings.findChildViewById(rootView, id);
            if (buttonsHolder == null) {
                break missingId;
            }

            id = R.id.deal_activate;
            Button dealActivate = ViewBindings.findChildViewById(rootView, id);
            if (dealActivate == null) {
                break missingId;
            }

            id = R.id.deals_progress;
            ProgressBar dealsProgress = ViewBindings.findChildViewById(rootView, id);
            if (dealsProgress == null) {
                break missingId;
            }

            id = R.id.deals_progress_desc;
            TextView dealsProgressDesc = ViewBindings.findChildViewById(rootView, id);
            if (dealsProgressDesc == null) {
                break missingId;
            }

            id = R.id.dont_save_changes;
            Button dontSaveChanges = ViewBindings.findChildViewById(rootView, id);
            if (dontSaveChanges == null) {
                break missingId;
            }

            id = R.id.edit_declaration;
            Button editDeclaration = ViewBindings.findChildViewById(rootView, id);
            if (editDeclaration == null) {
                break missingId;
            }

            id = R.id.fulfillment_info;
            TextView fulfillmentInfo = ViewBindings.findChildViewById(rootView, id);
            if (fulfillmentInfo == null) {
                break missingId;
            }

            id = R.id.product_weight;
            TextView productWeight = ViewBindings.findChildViewById(rootView, id);
            if (productWeight == null) {
                break missingId;
            }

            id = R.id.products_title;
            TextView productsTitle = ViewBindings.findChildViewById(rootView, id);
            if (productsTitle == null) {
                break missingId;
            }

            id = R.id.products_value;
            TextView productsValue = ViewBindings.findChildViewById(rootView, id);
            if (productsValue == null) {
                break missingId;
            }

            id = R.id.save_changes;
            Button saveChanges = ViewBindings.findChildViewById(rootView, id);
            if (saveChanges == null) {
                break missingId;
            }

            id = R.id.top_info_holder;
            ConstraintLayout topInfoHolder = ViewBindings.findChildViewById(rootView, id);
            if (topInfoHolder == null) {
                break missingId;
            }

            id = R.id.total_title;
            TextView totalTitle = ViewBindings.findChildViewById(rootView, id);
            if (totalTitle == null) {
                break missingId;
            }

            id = R.id.total_value;
            TextView totalValue = ViewBindings.findChildViewById(rootView, id);
            if (totalValue == null) {
                break missingId;
            }

            id = R.id.total_weight;
            TextView totalWeight = ViewBindings.findChildViewById(rootView, id);
            if (totalWeight == null) {
                break missingId;
            }

            id = R.id.withdraw_declaration;
            Button withdrawDeclaration = ViewBindings.findChildViewById(rootView, id);
            if (withdrawDeclaration == null) {
                break missingId;
            }

            // The arguments must follow the constructor's parameter order. Many neighbours share a
            // type (`Barrier`, `TextView`, `Button`), so swapping two would compile but bind the
            // wrong views; note that `barrier9` comes after `barrier11` in both lists.
            return new PageDealFreshBottomBarBinding((ConstraintLayout) rootView, barrier10,
                    barrier11, barrier9, barrierTopBottomBar, bonusBotomTitle, bonusValue,
                    bonusWeight, buttonsHolder, dealActivate, dealsProgress, dealsProgressDesc,
                    dontSaveChanges, editDeclaration, fulfillmentInfo, productWeight, productsTitle,
                    productsValue, saveChanges, topInfoHolder, totalTitle, totalValue, totalWeight,
                    withdrawDeclaration);
        }
        // Reached only via break, so `id` holds the first missing child, and its resource name
        // fills the message of the `NullPointerException`.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
