/*
 * Wraps the inflated view_basket_spinner layout and exposes typed, non-null references to its
 * header arrow, divider, icon and text views, plus the root itself. Both inflate overloads end in
 * bind. bind looks up each child by id in a fixed order and builds the binding only when all of
 * them are found; otherwise it throws, naming the first id it could not find. Because the
 * constructor is private, bind is the only way to get an instance.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ViewBasketSpinnerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView headerArrowIcon;

    @NonNull
    public final View paymentDivider;

    @NonNull
    public final ConstraintLayout spinnerBackgroundRoot;

    @NonNull
    public final ImageView spinnerIcon;

    @NonNull
    public final TextView spinnerText;

    private ViewBasketSpinnerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView headerArrowIcon, @NonNull View paymentDivider,
            @NonNull ConstraintLayout spinnerBackgroundRoot, @NonNull ImageView spinnerIcon,
            @NonNull TextView spinnerText) {
        this.rootView = rootView;
        this.headerArrowIcon = headerArrowIcon;
        this.paymentDivider = paymentDivider;
        this.spinnerBackgroundRoot = spinnerBackgroundRoot;
        this.spinnerIcon = spinnerIcon;
        this.spinnerText = spinnerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBasketSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBasketSpinnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always called with attachToParent false, so a non-null parent only
        // supplies layout params. Attaching is done by the explicit addView below, which needs
        // parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.view_basket_spinner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBasketSpinnerBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id and is reported if that view is missing.
        int id;
        missingId: {
            id = R.id.header_arrow_icon;
            ImageView headerArrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (headerArrowIcon == null) {
                break missingId;
            }

            id = R.id.payment_divider;
            View paymentDivider = ViewBindings.findChildViewById(rootView, id);
            if (paymentDivider == null) {
                break missingId;
            }

            // spinnerBackgroundRoot is the root view itself, so it is cast from rootView rather
            // than searched for among the children. The cast throws ClassCastException if the
            // bound view is not a ConstraintLayout.
            ConstraintLayout spinnerBackgroundRoot = (ConstraintLayout) rootView;

            id = R.id.spinner_icon;
            ImageView spinnerIcon = ViewBindings.findChildViewById(rootView, id);
            if (spinnerIcon == null) {
                break missingId;
            }

            id = R.id.spinner_text;
            TextView spinnerText = ViewBindings.findChildViewById(rootView, id);
            if (spinnerText == null) {
                break missingId;
            }

            return new ViewBasketSpinnerBinding((ConstraintLayout) rootView, headerArrowIcon,
                    paymentDivider, spinnerBackgroundRoot, spinnerIcon, spinnerText);
        }
        // Only a break reaches this line, so id names the first view found missing. For example,
        // if header_arrow_icon matched but payment_divider is absent, the message names
        // payment_divider's resource and the icon and text lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
