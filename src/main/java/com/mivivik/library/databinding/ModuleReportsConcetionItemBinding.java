/*
 * Binds the module_reports_concetion_item layout, whose LinearLayout root holds four required text
 * views found by id; inflate builds the tree and hands it to bind. bind checks description,
 * lDateTo, lDaysLeft and lType in that order and throws a NullPointerException naming the first
 * absent id. The root is also exposed as statHeader, so a returned binding refers to one
 * LinearLayout through two fields.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ModuleReportsConcetionItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView lDateTo;

    @NonNull
    public final TextView lDaysLeft;

    @NonNull
    public final TextView lType;

    /**
     * Same object as getRoot: bind assigns the cast root here, not a child looked up by id.
     */
    @NonNull
    public final LinearLayout statHeader;

    private ModuleReportsConcetionItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView description, @NonNull TextView lDateTo, @NonNull TextView lDaysLeft,
            @NonNull TextView lType, @NonNull LinearLayout statHeader) {
        this.rootView = rootView;
        this.description = description;
        this.lDateTo = lDateTo;
        this.lDaysLeft = lDaysLeft;
        this.lType = lType;
        this.statHeader = statHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleReportsConcetionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleReportsConcetionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.module_reports_concetion_item, parent, false);
        // With attachToParent true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: a root holding description and l_date_to but not l_days_left stops at the third
     * check, and the error names l_days_left even if l_type is also absent.
     */
    @NonNull
    public static ModuleReportsConcetionItemBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id set for the error below.
        int id;
        missingId: {
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.l_date_to;
            TextView lDateTo = ViewBindings.findChildViewById(rootView, id);
            if (lDateTo == null) {
                break missingId;
            }

            id = R.id.l_days_left;
            TextView lDaysLeft = ViewBindings.findChildViewById(rootView, id);
            if (lDaysLeft == null) {
                break missingId;
            }

            id = R.id.l_type;
            TextView lType = ViewBindings.findChildViewById(rootView, id);
            if (lType == null) {
                break missingId;
            }

            // Cast of the root; a root of another type throws ClassCastException here, after all
            // four text views were found.
            LinearLayout statHeader = (LinearLayout) rootView;

            return new ModuleReportsConcetionItemBinding((LinearLayout) rootView, description,
                    lDateTo, lDaysLeft, lType, statHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
