/*
 * Dialog fragment showing a title, a message and a close button in an iOS-styled layout.
 * newInstance stores both strings as arguments, and onCreate reads them back. onCreateView
 * inflates the layout, binds the views, fills in the text and wires the close listener, and
 * onViewCreated removes the window title bar and background. When the title is missing, the title
 * view's vertical margins are removed instead of showing an empty title.
 */
package com.mivivik.library.Utility;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.mivivik.library.Core.dialogs.AppLibDialogFragment;
import com.mivivik.library.R;
import com.inverce.mod.core.Log;

/**
 * Dialog with similar graphic language to iOs.
 */


public class IosLikeInfoDialog extends AppLibDialogFragment implements View.OnClickListener {

    /**
     * Argument keys shared by newInstance when writing and onCreate when reading; renaming only
     * one side loses the value.
     */
    private final static String MESSAGE = "message";
    private final static String TITLE = "title";

    private View rootView;

    private TextView titleTxt;
    private TextView contentTxt;
    private View closeBtn;

    private String message;
    private String title;

    public IosLikeInfoDialog() {
        // Required empty public constructor
    }


    /**
     * The strings travel as fragment arguments, and onCreate reads them back under the same keys.
     */
    public static IosLikeInfoDialog newInstance(String title, String content) {
        IosLikeInfoDialog fragmentDialog = new IosLikeInfoDialog();
        fragmentDialog.addArgumentString(TITLE, title);
        fragmentDialog.addArgumentString(MESSAGE, content);
        return fragmentDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, message and title stay null; otherwise a missing key defaults to an
        // empty string.
        if (getArguments() != null) {
            message = getArgumentString(MESSAGE, "");
            title = getArgumentString(TITLE, "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before setData and setListeners run, because both use the bound
        // fields.
        rootView = inflater.inflate(R.layout.fragment_dialog_ios_like, container, false);
        findViews(rootView);
        setData();
        setListeners();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Window setup happens after the view is created; any exception is logged rather than
        // thrown.
        setUpDialog();
    }

    @Override
    protected void setUpDialog() {
        try {
            Window window = getDialog().getWindow();
            if (window != null) {
                // Removes the default title bar and makes the window background transparent, so
                // only the layout's own background shows.
                window.requestFeature(Window.FEATURE_NO_TITLE);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        } catch (Exception e) {
            Log.e("Dialog " + e);
        }

    }

    private void findViews(View view) {
        titleTxt = view.findViewById(R.id.fragment_dialog_auction_info_title);
        contentTxt = view.findViewById(R.id.fragment_dialog_auction_info_content);
        closeBtn = view.findViewById(R.id.fragment_dialog_auction_info_close_btn);
    }

    private void setData() {
        contentTxt.setText(message);
        if (!Util.nullOrEmpty(title)) {
            titleTxt.setText(title);
        } else {
            // Without a title, the title view keeps its place but loses its top and bottom
            // margins.
            removeBottomTopMargin(titleTxt);
        }
    }

    /**
     * If view has no background view should not have bottom and top margin applied.
     */
    public static void removeBottomTopMargin(View view) {
        // Casts the layout params to MarginLayoutParams, keeps the left and right margins, and
        // sets the top and bottom margins to 0.
        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, 0, layoutParams.rightMargin, 0);
    }

    private void setListeners() {
        closeBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the close button dismisses the dialog; any other click routed here is ignored.
        if (view.getId() == R.id.fragment_dialog_auction_info_close_btn) {
            dismiss();
        }
    }
}
