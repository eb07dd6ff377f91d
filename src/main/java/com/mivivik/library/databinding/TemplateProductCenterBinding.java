/*
 * Binds the template_product_center layout, a RelativeLayout root holding one Button and two
 * TextViews, through an inflate-then-bind path. inflate optionally adds the new root to a parent.
 * bind resolves the three ids in order and throws a NullPointerException naming the first one that
 * is absent.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class TemplateProductCenterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final Button addPackageBtn;
    @NonNull
    public final TextView packageNettoPrice;
    @NonNull
    public final TextView priceInPackage;

    /**
     * Private, so instances exist only after bind has found all three views.
     */
    private TemplateProductCenterBinding(@NonNull RelativeLayout rootView,
            @NonNull Button addPackageBtn, @NonNull TextView packageNettoPrice,
            @NonNull TextView priceInPackage) {
        this.rootView = rootView;
        this.addPackageBtn = addPackageBtn;
        this.packageNettoPrice = packageNettoPrice;
        this.priceInPackage = priceInPackage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TemplateProductCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TemplateProductCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root LayoutParams suited to the parent
        // while keeping the returned view the layout root, which bind needs. Attachment follows
        // only when requested, and then parent must not be null.
        View root = inflater.inflate(R.layout.template_product_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TemplateProductCenterBinding bind(@NonNull View rootView) {
        // Each missing child breaks out with its id, which is reported below.
        int id;
        // If package_netto_price is absent, addPackageBtn is found, the break leaves id at
        // R.id.package_netto_price, and that name is reported. price_in_package is never checked.
        missingId: {
            id = R.id.addPackageBtn;
            Button addPackageBtn = ViewBindings.findChildViewById(rootView, id);
            if (addPackageBtn == null) {
                break missingId;
            }

            id = R.id.package_netto_price;
            TextView packageNettoPrice = ViewBindings.findChildViewById(rootView, id);
            if (packageNettoPrice == null) {
                break missingId;
            }

            id = R.id.price_in_package;
            TextView priceInPackage = ViewBindings.findChildViewById(rootView, id);
            if (priceInPackage == null) {
                break missingId;
            }

            // Throws ClassCastException if the bound root is not a RelativeLayout.
            return new TemplateProductCenterBinding((RelativeLayout) rootView, addPackageBtn,
                    packageNettoPrice, priceInPackage);
        }
        // getResourceName expands the failed id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
