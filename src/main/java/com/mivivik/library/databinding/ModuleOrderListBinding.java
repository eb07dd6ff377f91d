/*
 * Maps the module_order_list layout onto typed fields: inflate builds the view tree from that
 * layout and hands its root to bind, which looks up each required child by id and passes them all
 * to the private constructor. bind can also be called on a tree inflated elsewhere, as long as its
 * root is a RelativeLayout holding every id it checks. Two fields, categoryBar and filtersBar, are
 * nested bindings built from included sub-layouts rather than plain views. The first id that
 * cannot be found stops binding with a NullPointerException naming that id, so a returned object
 * has every field set.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.TabView.view.DefaultTabView;
import com.mivivik.library.R;

/**
 * Instances come only from bind, since the constructor is private, and every field is final, so a
 * binding stays tied to the one view tree it was built from.
 */
public final class ModuleOrderListBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the same object that bind also stores in
     * moduleContent.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Not a View itself: it wraps the views of the included category bar, built by
     * FilterCategoryViewBinding.bind from the child with id category_bar.
     */
    @NonNull
    public final FilterCategoryViewBinding categoryBar;

    @NonNull
    public final Button confirm;

    @NonNull
    public final Button discard;

    @NonNull
    public final Space fillSpace;

    /**
     * Likewise a nested binding, built by IncludeFiltersOrdersBinding.bind from the child with id
     * filters_bar.
     */
    @NonNull
    public final IncludeFiltersOrdersBinding filtersBar;

    @NonNull
    public final TextView info;

    @NonNull
    public final ProgressBar lProgress;

    /**
     * Not found by id: bind casts the root itself into this field, so it and getRoot return the
     * same RelativeLayout.
     */
    @NonNull
    public final RelativeLayout moduleContent;

    @NonNull
    public final View orderBottomShadow;

    @NonNull
    public final LinearLayout orderBottomWrapper;

    @NonNull
    public final RecyclerView orderRecycler;

    @NonNull
    public final FrameLayout progressBarHolder;

    @NonNull
    public final Button selectAll;

    @NonNull
    public final Button showConfirmBar;

    @NonNull
    public final DefaultTabView tabListOrder;

    /**
     * Only stores references; all lookups and null checks happen in bind, the one method here that
     * calls this constructor.
     */
    private ModuleOrderListBinding(@NonNull RelativeLayout rootView,
            @NonNull FilterCategoryViewBinding categoryBar, @NonNull Button confirm,
            @NonNull Button discard, @NonNull Space fillSpace,
            @NonNull IncludeFiltersOrdersBinding filtersBar, @NonNull TextView info,
            @NonNull ProgressBar lProgress, @NonNull RelativeLayout moduleContent,
            @NonNull View orderBottomShadow, @NonNull LinearLayout orderBottomWrapper,
            @NonNull RecyclerView orderRecycler, @NonNull FrameLayout progressBarHolder,
            @NonNull Button selectAll, @NonNull Button showConfirmBar,
            @NonNull DefaultTabView tabListOrder) {
        this.rootView = rootView;
        this.categoryBar = categoryBar;
        this.confirm = confirm;
        this.discard = discard;
        this.fillSpace = fillSpace;
        this.filtersBar = filtersBar;
        this.info = info;
        this.lProgress = lProgress;
        this.moduleContent = moduleContent;
        this.orderBottomShadow = orderBottomShadow;
        this.orderBottomWrapper = orderBottomWrapper;
        this.orderRecycler = orderRecycler;
        this.progressBarHolder = progressBarHolder;
        this.selectAll = selectAll;
        this.showConfirmBar = showConfirmBar;
        this.tabListOrder = tabListOrder;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attaching, so the caller must add getRoot to a
     * container itself.
     */
    @NonNull
    public static ModuleOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleOrderListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach false so the inflater can use it while building the
        // root, and the explicit addView below does the attaching; with attachToParent true the
        // parent must be non-null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.module_order_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks ids in a fixed order and fails on the first absent one, so the error names only that
     * id even when several are missing; a root that is not a RelativeLayout makes the cast of the
     * root throw ClassCastException instead.
     */
    @NonNull
    public static ModuleOrderListBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id set for the error below.
        int id;
        missingId: {
            id = R.id.category_bar;
            View categoryBar = ViewBindings.findChildViewById(rootView, id);
            // Unlike the plain views, a missing category bar has no break: the if is skipped,
            // control leaves the nested blocks and reaches the throw with id still
            // R.id.category_bar.
            if (categoryBar != null) {
                // The nested binding is built before any other id is checked, so an exception
                // thrown inside it surfaces ahead of a missing confirm or discard.
                FilterCategoryViewBinding binding_categoryBar = FilterCategoryViewBinding.bind(categoryBar);
                id = R.id.confirm;
                Button confirm = ViewBindings.findChildViewById(rootView, id);
                if (confirm == null) {
                    break missingId;
                }

                id = R.id.discard;
                Button discard = ViewBindings.findChildViewById(rootView, id);
                if (discard == null) {
                    break missingId;
                }

                id = R.id.fill_space;
                Space fillSpace = ViewBindings.findChildViewById(rootView, id);
                if (fillSpace == null) {
                    break missingId;
                }

                id = R.id.filters_bar;
                View filtersBar = ViewBindings.findChildViewById(rootView, id);
                // Same fall-through as categoryBar: if filters_bar is absent, control drops out to
                // the throw with id set to R.id.filters_bar.
                if (filtersBar != null) {
                    IncludeFiltersOrdersBinding binding_filtersBar = IncludeFiltersOrdersBinding.bind(filtersBar);
                    id = R.id.info;
                    TextView info = ViewBindings.findChildViewById(rootView, id);
                    if (info == null) {
                        break missingId;
                    }

                    id = R.id.l_progress;
                    ProgressBar lProgress = ViewBindings.findChildViewById(rootView, id);
                    if (lProgress == null) {
                        break missingId;
                    }

                    // The root itself, cast rather than looked up; a root of another type throws
                    // ClassCastException here, before the remaining ids are checked.
                    RelativeLayout moduleContent = (RelativeLayout) rootView;

                    id = R.id.order_bottom_shadow;
                    View orderBottomShadow = ViewBindings.findChildViewById(rootView, id);
                    if (orderBottomShadow == null) {
                        break missingId;
                    }

                    id = R.id.order_bottom_wrapper;
                    LinearLayout orderBottomWrapper = ViewBindings.findChildViewById(rootView, id);
                    if (orderBottomWrapper == null) {
                        break missingId;
                    }

                    id = R.id.order_recycler;
                    RecyclerView orderRecycler = ViewBindings.findChildViewById(rootView, id);
                    if (orderRecycler == null) {
                        break missingId;
                    }

                    id = R.id.progress_bar_holder;
                    FrameLayout progressBarHolder = ViewBindings.findChildViewById(rootView, id);
                    if (progressBarHolder == null) {
                        break missingId;
                    }

                    id = R.id.select_all;
                    Button selectAll = ViewBindings.findChildViewById(rootView, id);
                    if (selectAll == null) {
                        break missingId;
                    }

                    id = R.id.show_confirm_bar;
                    Button showConfirmBar = ViewBindings.findChildViewById(rootView, id);
                    if (showConfirmBar == null) {
                        break missingId;
                    }

                    id = R.id.tab_list_order;
                    DefaultTabView tabListOrder = ViewBindings.findChildViewById(rootView, id);
                    if (tabListOrder == null) {
                        break missingId;
                    }

                    // Reached only when every lookup succeeded; the first argument and
                    // moduleContent are the same object.
                    return new ModuleOrderListBinding((RelativeLayout) rootView, binding_categoryBar,
                            confirm, discard, fillSpace, binding_filtersBar, info, lProgress,
                            moduleContent, orderBottomShadow, orderBottomWrapper, orderRecycler,
                            progressBarHolder, selectAll, showConfirmBar, tabListOrder);
                }
            }
        }
        // Example: if discard is absent, id still holds R.id.discard, and the message ends with
        // that id's full resource name, in the form package:id/discard.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
