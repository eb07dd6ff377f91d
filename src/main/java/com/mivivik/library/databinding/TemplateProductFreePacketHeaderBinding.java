/*
 * Binds the template_product_free_packet_header layout, a LinearLayout root holding a single
 * TextView. Because only one view is required, bind checks it directly and throws a
 * NullPointerException naming its id, with no labeled block.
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

public final class TemplateProductFreePacketHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView templateFreePacketHeaderText;

    /**
     * Private, so instances come only from bind once the header text view is found.
     */
    private TemplateProductFreePacketHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull TextView templateFreePacketHeaderText) {
        this.rootView = rootView;
        this.templateFreePacketHeaderText = templateFreePacketHeaderText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TemplateProductFreePacketHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TemplateProductFreePacketHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, so the returned view is the layout root that
        // bind expects. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.template_product_free_packet_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TemplateProductFreePacketHeaderBinding bind(@NonNull View rootView) {
        int id = R.id.template_free_packet_header_text;
        TextView templateFreePacketHeaderText = ViewBindings.findChildViewById(rootView, id);
        if (templateFreePacketHeaderText == null) {
            // The only failure point, so the message always names
            // template_free_packet_header_text.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the root is not a LinearLayout.
        return new TemplateProductFreePacketHeaderBinding((LinearLayout) rootView,
                templateFreePacketHeaderText);
    }
}
