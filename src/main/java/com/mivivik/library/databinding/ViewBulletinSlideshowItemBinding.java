/*
 * Binds the view_bulletin_slideshow_item layout, whose LinearLayout root contains an image with an
 * overlay, an arrow, name and dates text, a RelativeLayout around the dates, a LinearLayout for an
 * expiry notice, and two plain views, a dots space and a separator. inflate creates the tree and
 * hands its root to bind, which runs nine id lookups in a fixed order and stops at the first that
 * fails. On success the private constructor stores all nine children and the root in final fields,
 * so a binding never holds a null reference; on failure, a NullPointerException names the missing
 * id.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ViewBulletinSlideshowItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView viewBulletinSlideshowItemArrow;

    @NonNull
    public final TextView viewBulletinSlideshowItemDates;

    @NonNull
    public final RelativeLayout viewBulletinSlideshowItemDatesGoToBulletin;

    @NonNull
    public final View viewBulletinSlideshowItemDotsSpace;

    @NonNull
    public final LinearLayout viewBulletinSlideshowItemExpiresSoonInfo;

    @NonNull
    public final ImageView viewBulletinSlideshowItemImage;

    @NonNull
    public final ImageView viewBulletinSlideshowItemImageOverlay;

    @NonNull
    public final TextView viewBulletinSlideshowItemName;

    @NonNull
    public final View viewBulletinSlideshowItemSeparator;

    private ViewBulletinSlideshowItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView viewBulletinSlideshowItemArrow,
            @NonNull TextView viewBulletinSlideshowItemDates,
            @NonNull RelativeLayout viewBulletinSlideshowItemDatesGoToBulletin,
            @NonNull View viewBulletinSlideshowItemDotsSpace,
            @NonNull LinearLayout viewBulletinSlideshowItemExpiresSoonInfo,
            @NonNull ImageView viewBulletinSlideshowItemImage,
            @NonNull ImageView viewBulletinSlideshowItemImageOverlay,
            @NonNull TextView viewBulletinSlideshowItemName,
            @NonNull View viewBulletinSlideshowItemSeparator) {
        this.rootView = rootView;
        this.viewBulletinSlideshowItemArrow = viewBulletinSlideshowItemArrow;
        this.viewBulletinSlideshowItemDates = viewBulletinSlideshowItemDates;
        this.viewBulletinSlideshowItemDatesGoToBulletin = viewBulletinSlideshowItemDatesGoToBulletin;
        this.viewBulletinSlideshowItemDotsSpace = viewBulletinSlideshowItemDotsSpace;
        this.viewBulletinSlideshowItemExpiresSoonInfo = viewBulletinSlideshowItemExpiresSoonInfo;
        this.viewBulletinSlideshowItemImage = viewBulletinSlideshowItemImage;
        this.viewBulletinSlideshowItemImageOverlay = viewBulletinSlideshowItemImageOverlay;
        this.viewBulletinSlideshowItemName = viewBulletinSlideshowItemName;
        this.viewBulletinSlideshowItemSeparator = viewBulletinSlideshowItemSeparator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBulletinSlideshowItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent: the root is inflated without parent-derived layout
        // params and is not attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBulletinSlideshowItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated detached. The explicit addView below is what attaches it
        // when attachToParent is true, and in that case parent must be non-null.
        View root = inflater.inflate(R.layout.view_bulletin_slideshow_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBulletinSlideshowItemBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id and is reported if that view is missing.
        int id;
        missingId: {
            id = R.id.view_bulletin_slideshow_item_arrow;
            // Each lookup searches only the children of rootView, through their findViewById, not
            // the root itself. If rootView is not a ViewGroup the lookup yields null, so this
            // first check fails. The result is cast to ImageView on assignment, so a view with
            // this id of another type throws ClassCastException.
            ImageView viewBulletinSlideshowItemArrow = ViewBindings.findChildViewById(rootView, id);
            if (viewBulletinSlideshowItemArrow == null) {
                break missingId;
            }

            id = R.id.view_bulletin_slideshow_item_dates;
            TextView viewBulletinSlideshowItemDates = ViewBindings.findChildViewById(rootView, id);
            if (viewBulletinSlideshowItemDates == null) {
                break missingId;
            }

            id = R.id.view_bulletin_slideshow_item_dates_go_to_bulletin;
            RelativeLayout viewBulletinSlideshowItemDatesGoToBulletin = ViewBindings.findChildViewById(rootView, id);
            if (viewBulletinSlideshowItemDatesGoToBulletin == null) {
                break missingId;
            }

            // The dots space is declared as a plain View, so any view type carrying this id is
            // accepted.
            id = R.id.view_bulletin_slideshow_item_dots_space;
            View viewBulletinSlideshowItemDotsSpace = ViewBindings.findChildViewById(rootView, id);
            if (viewBulletinSlideshowItemDotsSpace == null) {
                break missingId;
            }

            id = R.id.view_bulletin_slideshow_item_expires_soon_info;
            LinearLayout viewBulletinSlideshowItemExpiresSoonInfo = ViewBindings.findChildViewById(rootView, id);
            if (viewBulletinSlideshowItemExpiresSoonInfo == null) {
                break missingId;
            }

            id = R.id.view_bulletin_slideshow_item_image;
            ImageView viewBulletinSlideshowItemImage = ViewBindings.findChildViewById(rootView, id);
            if (viewBulletinSlideshowItemImage == null) {
                break missingId;
            }

            id = R.id.view_bulletin_slideshow_item_image_overlay;
            ImageView viewBulletinSlideshowItemImageOverlay = ViewBindings.findChildViewById(rootView, id);
            if (viewBulletinSlideshowItemImageOverlay == null) {
                break missingId;
            }

            id = R.id.view_bulletin_slideshow_item_name;
            TextView viewBulletinSlideshowItemName = ViewBindings.findChildViewById(rootView, id);
            if (viewBulletinSlideshowItemName == null) {
                break missingId;
            }

            id = R.id.view_bulletin_slideshow_item_separator;
            View viewBulletinSlideshowItemSeparator = ViewBindings.findChildViewById(rootView, id);
            if (viewBulletinSlideshowItemSeparator == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout. A different root type throws
            // ClassCastException, even though all nine children were already found.
            return new ViewBulletinSlideshowItemBinding((LinearLayout) rootView,
                    viewBulletinSlideshowItemArrow, viewBulletinSlideshowItemDates,
                    viewBulletinSlideshowItemDatesGoToBulletin, viewBulletinSlideshowItemDotsSpace,
                    viewBulletinSlideshowItemExpiresSoonInfo, viewBulletinSlideshowItemImage,
                    viewBulletinSlideshowItemImageOverlay, viewBulletinSlideshowItemName,
                    viewBulletinSlideshowItemSeparator);
        }
        // id still holds the value set just before the failing lookup. For example, if the first
        // five views are found but view_bulletin_slideshow_item_image is missing, the message
        // names that image id and the overlay, name and separator are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
