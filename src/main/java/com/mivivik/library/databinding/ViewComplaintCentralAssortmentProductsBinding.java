/*
 * Binds the view_complaint_central_assortment_products layout, a ConstraintLayout with an icon, a
 * close image, a Guideline and a text view. inflate builds the tree, and bind resolves the four
 * children by id in that order. It returns a binding only if all four are found and otherwise
 * throws a NullPointerException naming the first missing id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ViewComplaintCentralAssortmentProductsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView centralAssortmentIcon;

    @NonNull
    public final ImageView close;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final TextView text;

    private ViewComplaintCentralAssortmentProductsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView centralAssortmentIcon, @NonNull ImageView close,
            @NonNull Guideline guideline, @NonNull TextView text) {
        this.rootView = rootView;
        this.centralAssortmentIcon = centralAssortmentIcon;
        this.close = close;
        this.guideline = guideline;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewComplaintCentralAssortmentProductsBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the inflated root is detached and gets no layout params from a
        // container, so the caller must attach it later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewComplaintCentralAssortmentProductsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params. Attachment happens through addView below, which
        // needs parent non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_complaint_central_assortment_products, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewComplaintCentralAssortmentProductsBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id and is reported if that view is missing.
        int id;
        missingId: {
            id = R.id.central_assortment_icon;
            ImageView centralAssortmentIcon = ViewBindings.findChildViewById(rootView, id);
            if (centralAssortmentIcon == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.guideline;
            // Guideline is a View in the layout hierarchy, so it is found by id like the other
            // children and must be present for bind to succeed.
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            return new ViewComplaintCentralAssortmentProductsBinding((ConstraintLayout) rootView,
                    centralAssortmentIcon, close, guideline, text);
        }
        // Only a break from the block reaches here. getResourceName turns the numeric id into its
        // full resource name, of the form package:id/close when the close image is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
