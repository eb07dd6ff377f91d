/*
 * Binds the deal_dialog_sent_info layout to typed view references. Both inflate methods inflate
 * the layout and pass its root to bind, which looks up seventeen required child views by id and
 * hands them, with the root, to the private constructor. Callers then read each view from a public
 * final field instead of searching the tree. A layout lacking any of those ids fails in bind with
 * an exception that names the id.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

/**
 * Only bind calls the constructor, and it does so only after every lookup has succeeded, so no
 * field of a built instance is null and none is ever reassigned.
 */
public final class DealDialogSentInfoBinding implements ViewBinding {
    /**
     * The tree's top view, cast from the View given to bind; every other field is a view found
     * beneath it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Barrier barrier13;

    @NonNull
    public final Barrier barrier14;

    @NonNull
    public final TextView bonusBotomTitle;

    @NonNull
    public final TextView bonusValue;

    @NonNull
    public final TextView bonusWeight;

    /**
     * Found by id beneath the root, so it is a nested ConstraintLayout and not the one getRoot
     * returns.
     */
    @NonNull
    public final ConstraintLayout constraintLayout2;

    @NonNull
    public final ImageView dealDialogClose;

    @NonNull
    public final TextView dealDialogTittle;

    @NonNull
    public final Button dealGreenButton;

    @NonNull
    public final TextView productValue;

    @NonNull
    public final TextView productWeight;

    @NonNull
    public final TextView productsTitle;

    @NonNull
    public final TextView totalTitleValue;

    @NonNull
    public final TextView totalValue;

    @NonNull
    public final TextView totalWeight;

    @NonNull
    public final View view10;

    @NonNull
    public final View view13;

    /**
     * Most parameters share a type, so the argument order in bind must match this list exactly; a
     * swap would still compile but put views in the wrong fields.
     */
    private DealDialogSentInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier13,
            @NonNull Barrier barrier14, @NonNull TextView bonusBotomTitle, @NonNull TextView bonusValue,
            @NonNull TextView bonusWeight, @NonNull ConstraintLayout constraintLayout2,
            @NonNull ImageView dealDialogClose, @NonNull TextView dealDialogTittle, @NonNull Button dealGreenButton,
            @NonNull TextView productValue, @NonNull TextView productWeight, @NonNull TextView productsTitle,
            @NonNull TextView totalTitleValue, @NonNull TextView totalValue, @NonNull TextView totalWeight,
            @NonNull View view10, @NonNull View view13) {
        this.rootView = rootView;
        this.barrier13 = barrier13;
        this.barrier14 = barrier14;
        this.bonusBotomTitle = bonusBotomTitle;
        this.bonusValue = bonusValue;
        this.bonusWeight = bonusWeight;
        this.constraintLayout2 = constraintLayout2;
        this.dealDialogClose = dealDialogClose;
        this.dealDialogTittle = dealDialogTittle;
        this.dealGreenButton = dealGreenButton;
        this.productValue = productValue;
        this.productWeight = productWeight;
        this.productsTitle = productsTitle;
        this.totalTitleValue = totalTitleValue;
        this.totalValue = totalValue;
        this.totalWeight = totalWeight;
        this.view10 = view10;
        this.view13 = view13;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so nothing is attached and the root's layout_ attributes have no
     * container to be applied against; the caller must add getRoot() somewhere itself.
     */
    @NonNull
    public static DealDialogSentInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DealDialogSentInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent with attachToRoot false lets the root get layout params suited
        // to parent, while the attaching itself is left to the next step.
        View root = inflater.inflate(R.layout.deal_dialog_sent_info, parent, false);
        // attachToParent true requires a non-null parent, since addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree that is already inflated; the root must be a ConstraintLayout or the cast
     * at the end throws ClassCastException, and that cast is reached only once all lookups pass.
     */
    @NonNull
    public static DealDialogSentInfoBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id left in 'id'.
        int id;
        missingId: {
            // Because the checks stop at the first failure, only one missing id is ever reported:
            // with bonus_value and view13 both absent, three lookups succeed and the error names
            // bonus_value.
            id = R.id.barrier13;
            Barrier barrier13 = ViewBindings.findChildViewById(rootView, id);
            if (barrier13 == null) {
                break missingId;
            }

            id = R.id.barrier14;
            Barrier barrier14 = ViewBindings.findChildViewById(rootView, id);
            if (barrier14 == null) {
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

            id = R.id.constraintLayout2;
            ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout2 == null) {
                break missingId;
            }

            id = R.id.deal_dialog_close;
            ImageView dealDialogClose = ViewBindings.findChildViewById(rootView, id);
            if (dealDialogClose == null) {
                break missingId;
            }

            id = R.id.deal_dialog_tittle;
            TextView dealDialogTittle = ViewBindings.findChildViewById(rootView, id);
            if (dealDialogTittle == null) {
                break missingId;
            }

            id = R.id.deal_green_button;
            Button dealGreenButton = ViewBindings.findChildViewById(rootView, id);
            if (dealGreenButton == null) {
                break missingId;
            }

            id = R.id.product_value;
            TextView productValue = ViewBindings.findChildViewById(rootView, id);
            if (productValue == null) {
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

            id = R.id.total_title_value;
            TextView totalTitleValue = ViewBindings.findChildViewById(rootView, id);
            if (totalTitleValue == null) {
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

            id = R.id.view10;
            View view10 = ViewBindings.findChildViewById(rootView, id);
            if (view10 == null) {
                break missingId;
            }

            id = R.id.view13;
            View view13 = ViewBindings.findChildViewById(rootView, id);
            if (view13 == null) {
                break missingId;
            }

            return new DealDialogSentInfoBinding((ConstraintLayout) rootView, barrier13, barrier14, bonusBotomTitle,
                    bonusValue, bonusWeight, constraintLayout2, dealDialogClose, dealDialogTittle, dealGreenButton,
                    productValue, productWeight, productsTitle, totalTitleValue, totalValue, totalWeight, view10,
                    view13);
        }
        // getResourceName turns the number into a name of the form package:id/entry, so that case
        // gives the message 'Missing required view with ID: package:id/bonus_value'.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
