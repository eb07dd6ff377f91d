/*
 * Binds the view_bestseller layout: a ConstraintLayout root holding left and right arrow images, a
 * BestsellerSlideShowViewPager inside a FrameLayout holder, a DotsView, a FrameLayout for a
 * no-bestsellers message, three text views and a plain view. inflate turns the layout resource
 * into views and passes the root to bind. bind resolves the ten children by id in field order,
 * then either returns a binding whose fields are all non-null or throws, naming the first id it
 * could not find. Callers then reach every child through the public final fields without further
 * lookups.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.SlideShow.DotsView;
import com.mivivik.library.Pages.BestsellerPage.views.BestsellerSlideShowViewPager;
import com.mivivik.library.R;

public final class ViewBestsellerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView arrowLeft;

    @NonNull
    public final ImageView arrowRight;

    @NonNull
    public final BestsellerSlideShowViewPager bestsellersViewPager;

    @NonNull
    public final FrameLayout bestsellersViewPagerHolder;

    @NonNull
    public final DotsView dotsView;

    @NonNull
    public final TextView howWeKnowThatLabel;

    @NonNull
    public final FrameLayout noBestsellersInfoHolder;

    @NonNull
    public final TextView titleTxt;

    @NonNull
    public final TextView topHeader;

    @NonNull
    public final View view4;

    private ViewBestsellerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView arrowLeft, @NonNull ImageView arrowRight,
            @NonNull BestsellerSlideShowViewPager bestsellersViewPager,
            @NonNull FrameLayout bestsellersViewPagerHolder, @NonNull DotsView dotsView,
            @NonNull TextView howWeKnowThatLabel, @NonNull FrameLayout noBestsellersInfoHolder,
            @NonNull TextView titleTxt, @NonNull TextView topHeader, @NonNull View view4) {
        this.rootView = rootView;
        this.arrowLeft = arrowLeft;
        this.arrowRight = arrowRight;
        this.bestsellersViewPager = bestsellersViewPager;
        this.bestsellersViewPagerHolder = bestsellersViewPagerHolder;
        this.dotsView = dotsView;
        this.howWeKnowThatLabel = howWeKnowThatLabel;
        this.noBestsellersInfoHolder = noBestsellersInfoHolder;
        this.titleTxt = titleTxt;
        this.topHeader = topHeader;
        this.view4 = view4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBestsellerBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates with no parent, so the root gets no layout params
        // generated from a container and is left detached; callers must add it to a container
        // themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBestsellerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and adding the view separately keeps the parent's layout params
        // applied while making attachment optional. With attachToParent true, parent must not be
        // null, or the addView call below throws.
        View root = inflater.inflate(R.layout.view_bestseller, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBestsellerBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id and is reported if that view is missing.
        int id;
        missingId: {
            id = R.id.arrow_left;
            ImageView arrowLeft = ViewBindings.findChildViewById(rootView, id);
            if (arrowLeft == null) {
                break missingId;
            }

            id = R.id.arrow_right;
            ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
            if (arrowRight == null) {
                break missingId;
            }

            id = R.id.bestsellers_view_pager;
            // findChildViewById is generic, so the returned view is cast to the declared type on
            // assignment. A view with this id that is not a BestsellerSlideShowViewPager causes a
            // ClassCastException rather than the missing-view exception.
            BestsellerSlideShowViewPager bestsellersViewPager = ViewBindings.findChildViewById(rootView, id);
            if (bestsellersViewPager == null) {
                break missingId;
            }

            id = R.id.bestsellers_view_pager_holder;
            FrameLayout bestsellersViewPagerHolder = ViewBindings.findChildViewById(rootView, id);
            if (bestsellersViewPagerHolder == null) {
                break missingId;
            }

            id = R.id.dots_view;
            DotsView dotsView = ViewBindings.findChildViewById(rootView, id);
            if (dotsView == null) {
                break missingId;
            }

            id = R.id.how_we_know_that_label;
            TextView howWeKnowThatLabel = ViewBindings.findChildViewById(rootView, id);
            if (howWeKnowThatLabel == null) {
                break missingId;
            }

            id = R.id.no_bestsellers_info_holder;
            FrameLayout noBestsellersInfoHolder = ViewBindings.findChildViewById(rootView, id);
            if (noBestsellersInfoHolder == null) {
                break missingId;
            }

            id = R.id.title_txt;
            TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
            if (titleTxt == null) {
                break missingId;
            }

            id = R.id.top_header;
            TextView topHeader = ViewBindings.findChildViewById(rootView, id);
            if (topHeader == null) {
                break missingId;
            }

            id = R.id.view4;
            View view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }

            // The root cast requires the bound view to be a ConstraintLayout, the type that
            // getRoot returns.
            return new ViewBestsellerBinding((ConstraintLayout) rootView, arrowLeft, arrowRight,
                    bestsellersViewPager, bestsellersViewPagerHolder, dotsView, howWeKnowThatLabel,
                    noBestsellersInfoHolder, titleTxt, topHeader, view4);
        }
        // Only a break reaches here, so id is the first lookup in the sequence above that returned
        // null. If arrow_left and arrow_right match but bestsellers_view_pager does not, the
        // message names the pager's id and the remaining seven lookups are never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
