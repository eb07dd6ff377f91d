/*
 * Binds the template_product_free_packet layout, a LinearLayout root holding three TextViews,
 * through an inflate-then-bind path. inflate optionally adds the new root to a parent before
 * binding. bind resolves the three ids in a fixed order and throws a NullPointerException naming
 * the first one that is absent.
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

public final class TemplateProductFreePacketBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView templateFreePacketName;
    @NonNull
    public final TextView templateFreePacketPrice;
    @NonNull
    public final TextView templateFreePacketQuantity;

    /**
     * Private, so a binding exists only once bind has found all three text views.
     */
    private TemplateProductFreePacketBinding(@NonNull LinearLayout rootView,
            @NonNull TextView templateFreePacketName, @NonNull TextView templateFreePacketPrice,
            @NonNull TextView templateFreePacketQuantity) {
        this.rootView = rootView;
        this.templateFreePacketName = templateFreePacketName;
        this.templateFreePacketPrice = templateFreePacketPrice;
        this.templateFreePacketQuantity = templateFreePacketQuantity;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TemplateProductFreePacketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TemplateProductFreePacketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that bind receives the layout root rather than parent.
        // parent only supplies LayoutParams, and must be non-null when attachToParent is true
        // because addView is then called on it.
        View root = inflater.inflate(R.layout.template_product_free_packet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TemplateProductFreePacketBinding bind(@NonNull View rootView) {
        // Each missing child breaks out with its id, which is reported below.
        int id;
        // id is overwritten before each lookup, so after a break it names the failed view.
        // Example: with template_free_packet_quantity missing, the name and price views are found,
        // id ends as R.id.template_free_packet_quantity, and that name appears in the message.
        missingId: {
            id = R.id.template_free_packet_name;
            TextView templateFreePacketName = ViewBindings.findChildViewById(rootView, id);
            if (templateFreePacketName == null) {
                break missingId;
            }

            id = R.id.template_free_packet_price;
            TextView templateFreePacketPrice = ViewBindings.findChildViewById(rootView, id);
            if (templateFreePacketPrice == null) {
                break missingId;
            }

            id = R.id.template_free_packet_quantity;
            TextView templateFreePacketQuantity = ViewBindings.findChildViewById(rootView, id);
            if (templateFreePacketQuantity == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed. Throws ClassCastException if the root
            // is not a LinearLayout.
            return new TemplateProductFreePacketBinding((LinearLayout) rootView,
                    templateFreePacketName, templateFreePacketPrice, templateFreePacketQuantity);
        }
        // getResourceName turns the failed id into its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
