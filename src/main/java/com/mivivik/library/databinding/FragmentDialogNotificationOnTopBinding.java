/*
 * Binds the on-top notification layout, rooted in a LinearLayout, to typed references for its
 * dialog bar, close image, content and title texts and a shadow view. The two inflate overloads
 * chain into each other and then into bind, which also serves views inflated elsewhere. bind
 * resolves the five children in a fixed order and builds the instance only when all are found;
 * otherwise it throws, naming the first ID that was not found. Fields are final and are set once
 * by the private constructor.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class FragmentDialogNotificationOnTopBinding implements ViewBinding {
    /**
     * Exposed through getRoot with the narrower LinearLayout type, so callers need no cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout dialogBar;

    @NonNull
    public final ImageView fragmentDialogNotificationCloseImgBtn;

    @NonNull
    public final TextView fragmentDialogNotificationContent;

    /**
     * Declared as plain View, so any view class placed under the shadow ID satisfies bind.
     */
    @NonNull
    public final View fragmentDialogNotificationShadow;

    @NonNull
    public final TextView fragmentDialogNotificationTitle;

    private FragmentDialogNotificationOnTopBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout dialogBar,
            @NonNull ImageView fragmentDialogNotificationCloseImgBtn,
            @NonNull TextView fragmentDialogNotificationContent,
            @NonNull View fragmentDialogNotificationShadow,
            @NonNull TextView fragmentDialogNotificationTitle) {
        this.rootView = rootView;
        this.dialogBar = dialogBar;
        this.fragmentDialogNotificationCloseImgBtn = fragmentDialogNotificationCloseImgBtn;
        this.fragmentDialogNotificationContent = fragmentDialogNotificationContent;
        this.fragmentDialogNotificationShadow = fragmentDialogNotificationShadow;
        this.fragmentDialogNotificationTitle = fragmentDialogNotificationTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDialogNotificationOnTopBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the returned root is detached and has no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDialogNotificationOnTopBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout root; attaching, if
        // asked for, happens in the next step.
        View root = inflater.inflate(R.layout.fragment_dialog_notification_on_top, parent, false);
        // Requires a non-null parent when true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDialogNotificationOnTopBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its ID.
        int id;
        missingId: {
            // dialog_bar is checked first, so it is the ID reported whenever it is absent,
            // whatever else is missing.
            id = R.id.dialog_bar;
            LinearLayout dialogBar = ViewBindings.findChildViewById(rootView, id);
            if (dialogBar == null) {
                break missingId;
            }

            id = R.id.fragment_dialog_notification_close_img_btn;
            ImageView fragmentDialogNotificationCloseImgBtn = ViewBindings.findChildViewById(rootView, id);
            if (fragmentDialogNotificationCloseImgBtn == null) {
                break missingId;
            }

            id = R.id.fragment_dialog_notification_content;
            TextView fragmentDialogNotificationContent = ViewBindings.findChildViewById(rootView, id);
            if (fragmentDialogNotificationContent == null) {
                break missingId;
            }

            id = R.id.fragment_dialog_notification_shadow;
            View fragmentDialogNotificationShadow = ViewBindings.findChildViewById(rootView, id);
            if (fragmentDialogNotificationShadow == null) {
                break missingId;
            }

            id = R.id.fragment_dialog_notification_title;
            TextView fragmentDialogNotificationTitle = ViewBindings.findChildViewById(rootView, id);
            if (fragmentDialogNotificationTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other class fails this cast with
            // ClassCastException.
            return new FragmentDialogNotificationOnTopBinding((LinearLayout) rootView, dialogBar,
                    fragmentDialogNotificationCloseImgBtn, fragmentDialogNotificationContent,
                    fragmentDialogNotificationShadow, fragmentDialogNotificationTitle);
        }
        // id still holds the last ID tried, which is the one whose lookup returned null, so the
        // message names exactly that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
