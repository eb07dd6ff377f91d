/*
 * Binds dialog_choose_sort to a LinearLayout root with a single RecyclerView. Either inflate
 * overload leads to bind. bind returns a binding only when choose_recycler is found beneath the
 * root and otherwise throws.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

/**
 * Binding for dialog_choose_sort.
 */
public final class DialogChooseSortBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound from choose_recycler; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView chooseRecycler;

    private DialogChooseSortBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView chooseRecycler) {
        this.rootView = rootView;
        this.chooseRecycler = chooseRecycler;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChooseSortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChooseSortBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. Attaching is left to the addView below, which needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_choose_sort, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChooseSortBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.choose_recycler;
            RecyclerView chooseRecycler = ViewBindings.findChildViewById(rootView, id);
            if (chooseRecycler == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout.
            return new DialogChooseSortBinding((LinearLayout) rootView, chooseRecycler);
        }
        // Only reached from the break above, so id is choose_recycler here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
