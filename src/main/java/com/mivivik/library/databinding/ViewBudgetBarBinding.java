/*
 * Binds the view_budget_bar layout, a ConstraintLayout holding two text views, budget_bar_in_cart
 * and budget_bar_to_use. inflate creates the view tree, and bind resolves both text views by id in
 * that order. It returns a binding or throws, naming whichever view was missing first.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ViewBudgetBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView budgetBarInCart;

    @NonNull
    public final TextView budgetBarToUse;

    private ViewBudgetBarBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView budgetBarInCart, @NonNull TextView budgetBarToUse) {
        this.rootView = rootView;
        this.budgetBarInCart = budgetBarInCart;
        this.budgetBarToUse = budgetBarToUse;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBudgetBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBudgetBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView means a supplied parent provides
        // layout params even when the view is not attached. Passing attachToParent true with a
        // null parent throws on addView.
        View root = inflater.inflate(R.layout.view_budget_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBudgetBarBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id and is reported if that view is missing.
        int id;
        missingId: {
            id = R.id.budget_bar_in_cart;
            TextView budgetBarInCart = ViewBindings.findChildViewById(rootView, id);
            if (budgetBarInCart == null) {
                break missingId;
            }

            id = R.id.budget_bar_to_use;
            TextView budgetBarToUse = ViewBindings.findChildViewById(rootView, id);
            if (budgetBarToUse == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded; the cast to ConstraintLayout throws
            // ClassCastException if rootView is another type.
            return new ViewBudgetBarBinding((ConstraintLayout) rootView, budgetBarInCart,
                    budgetBarToUse);
        }
        // If both views are absent, the message names budget_bar_in_cart, because the block breaks
        // at the first failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
