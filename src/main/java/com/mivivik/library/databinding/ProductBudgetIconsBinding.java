/*
 * Wraps the product_budget_icons layout: a LinearLayout root holding two image views and a plain
 * view named product_budget_icons_progress_shade. inflate builds the tree and hands the root to
 * bind. bind resolves the three children in order and stops at the first gap, throwing with the
 * missing id's resource name. The binding stores only these references and getRoot returns the
 * root.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

/**
 * Binding for product_budget_icons.
 */
public final class ProductBudgetIconsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The field name follows the layout id badget_drop_btn; renaming either side breaks the lookup
     * or the callers.
     */
    @NonNull
    public final ImageView badgetDropBtn;

    @NonNull
    public final ImageView budgetResetBtn;

    /**
     * Held as plain View, so the layout may use any view type for this id without a cast failure.
     */
    @NonNull
    public final View productBudgetIconsProgressShade;

    private ProductBudgetIconsBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView badgetDropBtn, @NonNull ImageView budgetResetBtn,
            @NonNull View productBudgetIconsProgressShade) {
        this.rootView = rootView;
        this.badgetDropBtn = badgetDropBtn;
        this.budgetResetBtn = budgetResetBtn;
        this.productBudgetIconsProgressShade = productBudgetIconsProgressShade;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductBudgetIconsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductBudgetIconsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for layout params. The root is attached by hand when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.product_budget_icons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductBudgetIconsBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before searching, so the exception reports the first absent view. For
        // example, a missing budget_reset_btn ends the block before
        // product_budget_icons_progress_shade is searched.
        missingId: {
            id = R.id.badget_drop_btn;
            ImageView badgetDropBtn = ViewBindings.findChildViewById(rootView, id);
            if (badgetDropBtn == null) {
                break missingId;
            }

            id = R.id.budget_reset_btn;
            ImageView budgetResetBtn = ViewBindings.findChildViewById(rootView, id);
            if (budgetResetBtn == null) {
                break missingId;
            }

            id = R.id.product_budget_icons_progress_shade;
            View productBudgetIconsProgressShade = ViewBindings.findChildViewById(rootView, id);
            if (productBudgetIconsProgressShade == null) {
                break missingId;
            }

            // Reached only with all three children found. The root must be a LinearLayout, or the
            // cast throws ClassCastException.
            return new ProductBudgetIconsBinding((LinearLayout) rootView, badgetDropBtn,
                    budgetResetBtn, productBudgetIconsProgressShade);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
