/*
 * Gives typed access to the notification dialog layout, whose root is a FrameLayout holding a
 * content text, a holder ConstraintLayout, yes and no buttons, a LinearLayout and a title. Both
 * inflate overloads end in bind, and bind is also the entry point for a view tree inflated
 * elsewhere. bind resolves each child once, in a fixed order, and calls the private constructor
 * only when all six are found, so an instance never carries a null reference. Callers read the
 * public final fields directly, and nothing here changes them after construction.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class FragmentDialogNotificationBinding implements ViewBinding {
    /**
     * Returned by getRoot as a FrameLayout, which the ViewBinding contract allows as a narrower
     * return type.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView fragmentDialogNotificationContent;

    @NonNull
    public final ConstraintLayout fragmentDialogNotificationHolder;

    @NonNull
    public final Button fragmentDialogNotificationNoBtn;

    @NonNull
    public final Button fragmentDialogNotificationYesBtn;

    @NonNull
    public final LinearLayout linearLayout5;

    @NonNull
    public final TextView title;

    private FragmentDialogNotificationBinding(@NonNull FrameLayout rootView,
            @NonNull TextView fragmentDialogNotificationContent,
            @NonNull ConstraintLayout fragmentDialogNotificationHolder,
            @NonNull Button fragmentDialogNotificationNoBtn,
            @NonNull Button fragmentDialogNotificationYesBtn,
            @NonNull LinearLayout linearLayout5, @NonNull TextView title) {
        this.rootView = rootView;
        this.fragmentDialogNotificationContent = fragmentDialogNotificationContent;
        this.fragmentDialogNotificationHolder = fragmentDialogNotificationHolder;
        this.fragmentDialogNotificationNoBtn = fragmentDialogNotificationNoBtn;
        this.fragmentDialogNotificationYesBtn = fragmentDialogNotificationYesBtn;
        this.linearLayout5 = linearLayout5;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDialogNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the root gets no layout params from a parent and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDialogNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the inflater returns the layout's own root, which bind
        // needs, instead of the parent; passing parent still lets the inflater build matching
        // layout params for that root.
        View root = inflater.inflate(R.layout.fragment_dialog_notification, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is then called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDialogNotificationBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its ID.
        int id;
        missingId: {
            // Lookups run in this order, so when several views are absent, content is the one
            // reported and the later lookups never run.
            id = R.id.fragment_dialog_notification_content;
            TextView fragmentDialogNotificationContent = ViewBindings.findChildViewById(rootView, id);
            if (fragmentDialogNotificationContent == null) {
                break missingId;
            }

            id = R.id.fragment_dialog_notification_holder;
            ConstraintLayout fragmentDialogNotificationHolder = ViewBindings.findChildViewById(rootView, id);
            if (fragmentDialogNotificationHolder == null) {
                break missingId;
            }

            id = R.id.fragment_dialog_notification_no_btn;
            Button fragmentDialogNotificationNoBtn = ViewBindings.findChildViewById(rootView, id);
            if (fragmentDialogNotificationNoBtn == null) {
                break missingId;
            }

            id = R.id.fragment_dialog_notification_yes_btn;
            Button fragmentDialogNotificationYesBtn = ViewBindings.findChildViewById(rootView, id);
            if (fragmentDialogNotificationYesBtn == null) {
                break missingId;
            }

            id = R.id.linearLayout5;
            LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout5 == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast requires the bound view to be a FrameLayout; any other root class throws
            // ClassCastException here.
            return new FragmentDialogNotificationBinding((FrameLayout) rootView,
                    fragmentDialogNotificationContent, fragmentDialogNotificationHolder,
                    fragmentDialogNotificationNoBtn, fragmentDialogNotificationYesBtn, linearLayout5,
                    title);
        }
        // Reached only through a break, with id holding the ID whose lookup gave null;
        // getResourceName turns it into the full package:type/entry name, and it throws
        // Resources.NotFoundException itself if the ID is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
