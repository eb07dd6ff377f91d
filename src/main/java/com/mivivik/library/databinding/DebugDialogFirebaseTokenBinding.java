/*
 * Binds the debug_dialog_firebase_token layout, with a RelativeLayout root, to two buttons and two
 * text views. Both inflate methods pass the inflated root to bind. bind resolves the four ids in
 * order and either returns a fully filled binding or throws, naming the first id not found.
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

public final class DebugDialogFirebaseTokenBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final Button button2;

    /**
     * Held as a TextView, the same type the lookup in bind asks for.
     */
    @NonNull
    public final TextView editText;

    @NonNull
    public final TextView textView;

    /**
     * Private; the two Button parameters and the two TextView parameters could each be swapped
     * without a compile error, so the order must match the call in bind.
     */
    private DebugDialogFirebaseTokenBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
            @NonNull Button button2, @NonNull TextView editText, @NonNull TextView textView) {
        this.rootView = rootView;
        this.button = button;
        this.button2 = button2;
        this.editText = editText;
        this.textView = textView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DebugDialogFirebaseTokenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DebugDialogFirebaseTokenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here; attaching, if asked for, is done with addView and then needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.debug_dialog_firebase_token, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DebugDialogFirebaseTokenBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id left in 'id'.
        int id;
        // Ids are checked as button, button2, editText, textView; with button2 and textView both
        // absent, the exception names button2.
        missingId: {
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.button2;
            Button button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            id = R.id.editText;
            TextView editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new DebugDialogFirebaseTokenBinding((RelativeLayout) rootView, button, button2, editText,
                    textView);
        }
        // getResourceName gives a package:id/entry name, so the message shows the id as text
        // rather than as a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
