/*
 * Holds typed references into the single shopping list screen: a ConstraintLayout root containing
 * a top navigation bar, a RecyclerView inside a holder FrameLayout, a ProgressBar inside its own
 * holder, save and delete buttons and two bottom LinearLayouts. inflate builds the view tree and
 * passes its root to bind, the only caller of the private constructor. bind fetches the nine
 * children by ID in one pass and either returns a fully populated instance or throws
 * NullPointerException for the first absent one. After construction the fields keep pointing at
 * the views found during bind.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class FragmentShoppingListSingleBinding implements ViewBinding {
    /**
     * Returned by getRoot as a ConstraintLayout; bind fills it by casting the view it receives.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout bottomBarHolder;

    @NonNull
    public final RecyclerView containerRv;

    @NonNull
    public final FrameLayout containerRvHolder;

    @NonNull
    public final Button deleteShoppingList;

    @NonNull
    public final ProgressBar lProgress;

    @NonNull
    public final LinearLayout modulesBottom;

    @NonNull
    public final FrameLayout progressBarHolder;

    @NonNull
    public final Button saveBtn;

    /**
     * Typed as the library's SimpleNavigationBar; if the view under top_bar is of another class,
     * the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final SimpleNavigationBar topBar;

    private FragmentShoppingListSingleBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout bottomBarHolder, @NonNull RecyclerView containerRv,
            @NonNull FrameLayout containerRvHolder, @NonNull Button deleteShoppingList,
            @NonNull ProgressBar lProgress, @NonNull LinearLayout modulesBottom,
            @NonNull FrameLayout progressBarHolder, @NonNull Button saveBtn,
            @NonNull SimpleNavigationBar topBar) {
        this.rootView = rootView;
        this.bottomBarHolder = bottomBarHolder;
        this.containerRv = containerRv;
        this.containerRvHolder = containerRvHolder;
        this.deleteShoppingList = deleteShoppingList;
        this.lProgress = lProgress;
        this.modulesBottom = modulesBottom;
        this.progressBarHolder = progressBarHolder;
        this.saveBtn = saveBtn;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShoppingListSingleBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent: nothing is attached and the root gets no
        // layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShoppingListSingleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root rather than parent; bind
        // must receive that root.
        View root = inflater.inflate(R.layout.fragment_shopping_list_single, parent, false);
        // parent may be null only when this flag is false, because addView is called on it
        // otherwise.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShoppingListSingleBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its ID.
        int id;
        missingId: {
            // The nine lookups run in this order and each break skips the rest, so with both
            // bottom_bar_holder and save_btn absent, only bottom_bar_holder is reported.
            id = R.id.bottom_bar_holder;
            LinearLayout bottomBarHolder = ViewBindings.findChildViewById(rootView, id);
            if (bottomBarHolder == null) {
                break missingId;
            }

            id = R.id.container_rv;
            RecyclerView containerRv = ViewBindings.findChildViewById(rootView, id);
            if (containerRv == null) {
                break missingId;
            }

            id = R.id.container_rv_holder;
            FrameLayout containerRvHolder = ViewBindings.findChildViewById(rootView, id);
            if (containerRvHolder == null) {
                break missingId;
            }

            id = R.id.delete_shopping_list;
            Button deleteShoppingList = ViewBindings.findChildViewById(rootView, id);
            if (deleteShoppingList == null) {
                break missingId;
            }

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

            id = R.id.save_btn;
            Button saveBtn = ViewBindings.findChildViewById(rootView, id);
            if (saveBtn == null) {
                break missingId;
            }

            // Checked last: top_bar is reported only when all eight earlier views are present.
            id = R.id.top_bar;
            SimpleNavigationBar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the cast requires the root to be a
            // ConstraintLayout.
            return new FragmentShoppingListSingleBinding((ConstraintLayout) rootView,
                    bottomBarHolder, containerRv, containerRvHolder, deleteShoppingList, lProgress,
                    modulesBottom, progressBarHolder, saveBtn, topBar);
        }
        // id holds the failing ID at this point, and getResourceName expands it to its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
