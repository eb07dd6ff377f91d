/*
 * Dialog fragment that shows a title and HTML content in a WebView, with a close button.
 * newInstance stores title and message as arguments, and onCreate reads them back. onCreateView
 * inflates the layout, finds the views, loads the content and wires the close button;
 * onViewCreated then runs setUpDialog. Closing disables the button, calls the optional callback,
 * then dismisses.
 */
package com.mivivik.library.Utility;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivivik.library.R;

public class RodoDialog extends TransparentWindowDialog implements View.OnClickListener {

    private static final String MESSAGE = "message";
    private static final String TITLE = "title";
    // view
    private View rootView;
    private WebView contentWebView;
    private TextView titleTxt;
    private View closeBtn;

    // variable
    private String message, title;

    // callbacks
    private OnDialogClosed onDialogClosed;


    public static RodoDialog newInstance(String title, String message) {
        // Title and message travel as fragment arguments, while the close callback is a plain
        // field set by setOnDialogClosed.
        RodoDialog dialog = new RodoDialog();
        dialog.addArgumentString(TITLE, title);
        dialog.addArgumentString(MESSAGE, message);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, message and title stay null; a null or empty title later falls back
        // to R.string.auction.
        if (getArguments() != null) {
            message = getArgumentString(MESSAGE, "");
            title = getArgumentString(TITLE, "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_dialog_ios_like_web_view, container, false);
         findViews(rootView);
         setData();
         setListeners();

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpDialog();
    }

    private void findViews(View rootView) {
        titleTxt = rootView.findViewById(R.id.fragment_dialog_auction_info_title);
        closeBtn = rootView.findViewById(R.id.fragment_dialog_auction_info_close_btn);

        contentWebView = rootView.findViewById(R.id.fragment_dialog_auction_info_content);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentWebView.getLayoutParams();
        // Fixes the WebView height at 60% of the screen height, so a 2000 px screen gives 1200 px.
        // The cast requires the WebView's parent to be a LinearLayout.
        layoutParams.height = (int) (Screen.getScreenSize().y * 0.6f);
        contentWebView.setLayoutParams(layoutParams);
        contentWebView.requestLayout();
    }

    private void setData() {
        // The message is rendered as UTF-8 HTML with no base URL.
        contentWebView.loadDataWithBaseURL(null, message, "text/html", "UTF-8", null);
        titleTxt.setText(Util.nullOrEmpty(title) ? getString(R.string.auction) : title);
    }

    private void setListeners() {
        closeBtn.setOnClickListener(this);
    }

    public RodoDialog setOnDialogClosed(OnDialogClosed callback) {
        onDialogClosed = callback;
        return this;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.fragment_dialog_auction_info_close_btn){
            // The button is disabled first so a second tap before dismissal cannot run the
            // callback again.
            closeBtn.setEnabled(false);
            if (onDialogClosed != null) {
                onDialogClosed.onDialogClosed();
            }
            dismiss();
        }
    }
}
