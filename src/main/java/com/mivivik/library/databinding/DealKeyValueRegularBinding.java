/*
 * Binds the deal_key_value_regular layout to three typed child views plus its ConstraintLayout
 * root. Its ids are the same three that DealKeyValueBoldBinding looks up, and the bodies of the
 * two classes differ only in which layout inflate loads, so code holding either one reads the same
 * field names.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class DealKeyValueRegularBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Barrier barrier4;

    @NonNull
    public final TextView itemHeaderLabelD;

    @NonNull
    public final TextView itemHeaderValueD;

    /**
     * Private: instances come only from bind, which checks every view before calling this.
     */
    private DealKeyValueRegularBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier4,
            @NonNull TextView itemHeaderLabelD, @NonNull TextView itemHeaderValueD) {
        this.rootView = rootView;
        this.barrier4 = barrier4;
        this.itemHeaderLabelD = itemHeaderLabelD;
        this.itemHeaderValueD = itemHeaderValueD;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate with a null parent and no attach, which leaves placing the root to the
     * caller.
     */
    @NonNull
    public static DealKeyValueRegularBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DealKeyValueRegularBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when a parent is given, so the inflater only uses parent for
        // layout params; the addView below does the attaching and needs parent non-null.
        View root = inflater.inflate(R.layout.deal_key_value_regular, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DealKeyValueRegularBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id left in 'id'.
        int id;
        // Example: a tree holding barrier4 and item_header_label_d but not item_header_value_d
        // passes two checks, breaks on the third, and the message names item_header_value_d.
        missingId: {
            id = R.id.barrier4;
            Barrier barrier4 = ViewBindings.findChildViewById(rootView, id);
            if (barrier4 == null) {
                break missingId;
            }

            id = R.id.item_header_label_d;
            TextView itemHeaderLabelD = ViewBindings.findChildViewById(rootView, id);
            if (itemHeaderLabelD == null) {
                break missingId;
            }

            id = R.id.item_header_value_d;
            TextView itemHeaderValueD = ViewBindings.findChildViewById(rootView, id);
            if (itemHeaderValueD == null) {
                break missingId;
            }

            return new DealKeyValueRegularBinding((ConstraintLayout) rootView, barrier4, itemHeaderLabelD,
                    itemHeaderValueD);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
