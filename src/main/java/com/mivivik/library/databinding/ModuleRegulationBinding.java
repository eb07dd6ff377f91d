/*
 * Binds the module_regulation layout: inflate builds the tree, and bind finds the two header text
 * views and the details image button by id under a RelativeLayout root, then stores them through
 * the private constructor. Lookups run in the order desc, title, switch, and the first one missing
 * ends binding with a NullPointerException naming its id.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ModuleRegulationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView lHeaderDesc;

    @NonNull
    public final TextView lHeaderTitle;

    @NonNull
    public final ImageButton lSwitchDetails;

    private ModuleRegulationBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView lHeaderDesc, @NonNull TextView lHeaderTitle,
            @NonNull ImageButton lSwitchDetails) {
        this.rootView = rootView;
        this.lHeaderDesc = lHeaderDesc;
        this.lHeaderTitle = lHeaderTitle;
        this.lSwitchDetails = lSwitchDetails;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleRegulationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleRegulationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.module_regulation, parent, false);
        // With attachToParent true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A root of another type that still holds all three ids gets through every lookup and then
     * fails the cast in the return with ClassCastException.
     */
    @NonNull
    public static ModuleRegulationBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id set for the error below.
        int id;
        missingId: {
            id = R.id.l_header_desc;
            TextView lHeaderDesc = ViewBindings.findChildViewById(rootView, id);
            if (lHeaderDesc == null) {
                break missingId;
            }

            id = R.id.l_header_title;
            TextView lHeaderTitle = ViewBindings.findChildViewById(rootView, id);
            if (lHeaderTitle == null) {
                break missingId;
            }

            id = R.id.l_switch_details;
            ImageButton lSwitchDetails = ViewBindings.findChildViewById(rootView, id);
            if (lSwitchDetails == null) {
                break missingId;
            }

            // Reached only when all three lookups found a view.
            return new ModuleRegulationBinding((RelativeLayout) rootView, lHeaderDesc, lHeaderTitle,
                    lSwitchDetails);
        }
        // Example: if only l_switch_details is absent, id holds R.id.l_switch_details from the
        // last assignment, so the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
