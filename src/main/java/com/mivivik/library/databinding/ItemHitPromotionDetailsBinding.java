/*
 * Wraps an item_hit_promotion_details view tree whose root is a LinearLayoutCompat and exposes
 * that root both through getRoot and as the itemHitPromotionWrapper field. bind does no lookup by
 * ID: it only checks that the view is non-null and casts it.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.mivivik.library.R;

import java.util.Objects;

public final class ItemHitPromotionDetailsBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    public final LinearLayoutCompat itemHitPromotionWrapper;

    private ItemHitPromotionDetailsBinding(LinearLayoutCompat rootView, LinearLayoutCompat item_hit_promotion_wrapper) {
        this.rootView = rootView;
        this.itemHitPromotionWrapper = item_hit_promotion_wrapper;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    public static ItemHitPromotionDetailsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemHitPromotionDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // z decides whether the inflated root is added to viewGroup; when it is, viewGroup must be
        // non-null.
        View inflate = layoutInflater.inflate(R.layout.item_hit_promotion_details, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemHitPromotionDetailsBinding bind(View view) {
        // Throws NullPointerException with the message rootView on null input. A root of any other
        // type fails at the cast below with ClassCastException.
        Objects.requireNonNull(view, "rootView");
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) view;
        return new ItemHitPromotionDetailsBinding(linearLayoutCompat, linearLayoutCompat);
    }
}
