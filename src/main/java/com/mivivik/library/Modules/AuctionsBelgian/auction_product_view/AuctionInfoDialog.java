/*
 * Shows an auction message in a dialog fragment, with a title and either close controls or yes/no
 * buttons. The factories store the texts as fragment arguments, onCreate reads them back, and
 * onCreateView inflates the layout, binds the views, fills the text and attaches click handling.
 * If an IBasketInteractions listener is attached before the view is created, findViews switches
 * the button holders and the yes/no clicks are passed on to that listener.
 */
package com.mivivik.library.Modules.AuctionsBelgian.auction_product_view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivivik.library.Core.dialogs.AppLibDialogFragment;
import com.mivivik.library.Pages.SavedOrderProductsPage.dialogs.IBasketInteractions;
import com.mivivik.library.R;
import com.mivivik.library.Utility.UI;
import com.mivivik.library.Utility.Util;

public class AuctionInfoDialog extends AppLibDialogFragment implements View.OnClickListener {

    /**
     * Argument keys shared by the newInstance factories and onCreate; changing one side alone
     * leaves the text empty.
     */
    private static final String MESSAGE = "message";
    private static final String TITLE = "title";

    private View rootView;

    private TextView titleTxt;
    private TextView contentTxt;
    private ImageView imgBtn;
    private View closeBtn;
    private Button yesBtn;
    private Button noBtn;

    private String message;
    private String title;

    /**
     * Optional callback for the yes/no buttons. It is kept only in this field, not in the
     * arguments, so it is read when the view is built.
     */
    IBasketInteractions listener;

    public static AuctionInfoDialog newInstance(String message) {
        AuctionInfoDialog dialog = new AuctionInfoDialog();
        dialog.addArgumentString(MESSAGE, message);
        return dialog;
    }

    /**
     * Builds on the one-argument factory, so both keys are present; a null or empty title later
     * falls back to the default auction title.
     */
    public static AuctionInfoDialog newInstance(String title, String message) {
        AuctionInfoDialog dialog = newInstance(message);
        dialog.addArgumentString(TITLE, title);
        return dialog;
    }

    //region lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both values default to an empty string when their key is missing, so setData never
        // receives a missing title or message.
        if(getArguments() != null){
            message = getArgumentString(MESSAGE, "");
            title = getArgumentString(TITLE, "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_dialog_auction_info, container, false);
        findViews(rootView);
        setData();
        setListeners();
        return rootView;
    }
    //endregion

    //region init views
    private void findViews(View view){
        titleTxt = view.findViewById(R.id.fragment_dialog_auction_info_title);
        contentTxt = view.findViewById(R.id.fragment_dialog_auction_info_content);
        imgBtn = view.findViewById(R.id.fragment_dialog_auction_info_close_img_btn);
        closeBtn = view.findViewById(R.id.fragment_dialog_auction_info_close_btn);
        yesBtn = view.findViewById(R.id.yes_btn);
        noBtn = view.findViewById(R.id.no_btn);
        // The layout is chosen once, while the views are bound, so setListener has to be called
        // before the dialog's view is created for the yes/no variant to appear.
        if (listener != null) {
            UI.visible(view, R.id.close_btn_holder, false, true);
            UI.visible(view, R.id.yes_no_holder, true, false);
        }
    }

    public AuctionInfoDialog setListener(IBasketInteractions listener) {
        this.listener = listener;
        return this;
    }

    private void setData(){
        contentTxt.setText(message);
        // An empty title, such as from the one-argument factory, is replaced by the auction string
        // resource.
        titleTxt.setText(Util.nullOrEmpty(title) ? getString(R.string.auction) : title);
    }

    private void setListeners(){
        imgBtn.setOnClickListener(this);
        closeBtn.setOnClickListener(this);
        yesBtn.setOnClickListener(this);
        noBtn.setOnClickListener(this);
    }
    //endregion

    @Override
    public void onClick(View view) {
        // Both close controls only dismiss. Yes and no first notify the listener, if one is set,
        // and then dismiss, so the dialog closes even without a listener.
        int id = view.getId();
        if (id == R.id.fragment_dialog_auction_info_close_img_btn
                || id == R.id.fragment_dialog_auction_info_close_btn) {
            this.dismiss();
        } else if (id == R.id.yes_btn) {
            if (listener != null) {
                listener.onYesBtnClicked();
            }
            dismiss();
        } else if (id == R.id.no_btn) {
            if (listener != null) {
                listener.onNoBtnClicked();
            }
            dismiss();
        }
    }
}
