/*
 * Yes/no dialog whose header text comes from a string resource passed to newInstance. Each button
 * first dismisses the dialog and then, if a listener has been attached through setListener,
 * reports the answer to it.
 */
package com.mivivik.library.Pages.SavedOrderProductsPage.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.mivivik.library.Core.dialogs.AppLibDialogFragment;
import com.mivivik.library.R;

public class YesNoEHurtDialog extends AppLibDialogFragment implements View.OnClickListener {

    private static final String MESSAGE = "message";

    private View rootView;
    private Button yesBtn;
    private Button noBtn;
    private TextView titleTxt;
    /**
     * A string resource id; -1 if the argument is missing.
     */
    private int message;

    /**
     * Held only in this field, not in the arguments, so it must be set on each instance; when it
     * is null, both buttons only dismiss.
     */
    IBasketInteractions listener;

    public static YesNoEHurtDialog newInstance(@StringRes int message) {
        YesNoEHurtDialog fragment = new YesNoEHurtDialog();
        Bundle args = new Bundle();
        args.putInt(MESSAGE, message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        message = getArgumentInt(MESSAGE, -1);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.dialog_basket_interactions, container, false);
        findViews(rootView);
        // setText with an int resolves it as a string resource id, so the argument must be a valid
        // resource.
        titleTxt.setText(message);
        setListeners();

        return rootView;
    }

    private void findViews(View view) {

        yesBtn = view.findViewById(R.id.dialog_basket_interactions_yes_btn);
        noBtn = view.findViewById(R.id.dialog_basket_interactions_no_btn);
        titleTxt = view.findViewById(R.id.dialog_basket_interactions_header);
    }

    /**
     * Returns this so it can be chained after newInstance before the dialog is shown.
     */
    public YesNoEHurtDialog setListener(IBasketInteractions listener) {
        this.listener = listener;
        return this;
    }

    private void setListeners() {
        yesBtn.setOnClickListener(this);
        noBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if(id == R.id.dialog_basket_interactions_yes_btn) {

            // Dismisses before calling the listener, so the callback runs with the dialog already
            // closing.
            dismiss();
            if(listener != null) {
                listener.onYesBtnClicked();
            }
        } else if(id == R.id.dialog_basket_interactions_no_btn) {

            dismiss();
            if(listener != null) {
                listener.onNoBtnClicked();
            }
        }
    }
}
