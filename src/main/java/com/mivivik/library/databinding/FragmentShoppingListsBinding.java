/*
 * Maps the shopping lists screen layout to typed fields: a ConstraintLayout root with a
 * ProgressBar, its FrameLayout holder, a bottom LinearLayout, a RecyclerView of lists and a top
 * navigation bar. inflate creates the tree and hands its root to bind, which resolves the five
 * children in a fixed order. A binding is built only when every child exists; otherwise a
 * NullPointerException names the first missing ID.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;

public final class FragmentShoppingListsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar lProgress;

    @NonNull
    public final LinearLayout modulesBottom;

    @NonNull
    public final FrameLayout progressBarHolder;

    @NonNull
    public final RecyclerView shoppingListsRv;

    /**
     * Declared with the library's SimpleNavigationBar type, so the view under topNavBar must be
     * that class or bind fails with ClassCastException.
     */
    @NonNull
    public final SimpleNavigationBar topNavBar;

    private FragmentShoppingListsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar lProgress, @NonNull LinearLayout modulesBottom,
            @NonNull FrameLayout progressBarHolder, @NonNull RecyclerView shoppingListsRv,
            @NonNull SimpleNavigationBar topNavBar) {
        this.rootView = rootView;
        this.lProgress = lProgress;
        this.modulesBottom = modulesBottom;
        this.progressBarHolder = progressBarHolder;
        this.shoppingListsRv = shoppingListsRv;
        this.topNavBar = topNavBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShoppingListsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, giving a detached root with no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShoppingListsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returning the layout root depends on attachToRoot being false here; attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.fragment_shopping_lists, parent, false);
        // A true flag with a null parent would reach addView on null, so callers must pair true
        // with a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShoppingListsBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its ID.
        int id;
        missingId: {
            // l_progress is looked up first, so it is the reported ID whenever it is absent.
            id = R.id.l_progress;
            ProgressBar lProgress = ViewBindings.findChildViewById(rootView, id);
            if (lProgress == null) {
                break missingId;
            }

            id = R.id.modules_bottom;
            LinearLayout modulesBottom = ViewBindings.findChildViewById(rootView, id);
            if (modulesBottom == null) {
                break missingId;
            }

            id = R.id.progress_bar_holder;
            FrameLayout progressBarHolder = ViewBindings.findChildViewById(rootView, id);
            if (progressBarHolder == null) {
                break missingId;
            }

            id = R.id.shopping_lists_rv;
            RecyclerView shoppingListsRv = ViewBindings.findChildViewById(rootView, id);
            if (shoppingListsRv == null) {
                break missingId;
            }

            id = R.id.topNavBar;
            SimpleNavigationBar topNavBar = ViewBindings.findChildViewById(rootView, id);
            if (topNavBar == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new FragmentShoppingListsBinding((ConstraintLayout) rootView, lProgress,
                    modulesBottom, progressBarHolder, shoppingListsRv, topNavBar);
        }
        // id holds the ID that failed, and getResourceName throws Resources.NotFoundException
        // itself if that ID is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
