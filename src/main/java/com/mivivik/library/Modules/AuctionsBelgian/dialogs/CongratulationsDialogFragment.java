/*
 * Shows a dialog with an auction's id, ware name and current price, and a close button. The
 * Auction travels through the fragment arguments, wrapped by Parceler. onCreate unwraps it and
 * onCreateView uses it to fill the views, so the fragment must be created through newInstance for
 * auction to be set.
 */
package com.mivivik.library.Modules.AuctionsBelgian.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivivik.library.Core.dialogs.AppLibDialogFragment;
import com.mivivik.library.Modules.AuctionsBelgian.models.Auction;
import com.mivivik.library.Modules.Form.SpanUtils;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;
import com.inverce.mod.core.IM;

import org.parceler.Parcels;

public class CongratulationsDialogFragment extends AppLibDialogFragment {

    /**
     * Argument key under which newInstance stores the wrapped Auction and onCreate reads it back.
     */
    private static final String AUCTION = "auction";
    private View closeBtn;
    private TextView productLabel;
    private TextView priceValue;
    private TextView priceLabel;

    private Auction auction;

    public static CongratulationsDialogFragment newInstance(Auction auction) {
        CongratulationsDialogFragment fragment = new CongratulationsDialogFragment();
        Bundle args = new Bundle();
        // Parcels.wrap turns the Auction into an Auction$$Parcelable so it fits in the Bundle, and
        // the arguments come back when the fragment is recreated.
        args.putParcelable(AUCTION, Parcels.wrap(auction));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            auction = Parcels.unwrap(getArguments().getParcelable(AUCTION));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_dialog_congratulations, container, false);
        // findViews must run first because setData and setListeners use the view fields it fills.
        findViews(view);
        setData();
        setListeners();
        return view;
    }

    private void setData() {
        // Builds the label as id, dash, ware name; auction 57 with ware name Apples gives "57 -
        // Apples".
        SpanUtils.on(productLabel)
                .normalText(String.valueOf(auction.getAuctionId()))
                .normalText(" - ")
                .normalText(auction.getWareName())
                .done();

        // With a positive package amount, the label is formatted from package type, unit and the
        // lower-cased measurement unit. A zero or negative amount falls back to the fixed
        // no-amount label.
        if (auction.getPackageAmount() > 0) {
            priceLabel.setText(IM.resources().getString(R.string.current_price_packet_dialog,
                    auction.getPackageType(),
                    auction.getUnit(),
                    auction.getMeasurementUnit().toLowerCase()));
        } else {
            priceLabel.setText(R.string.current_price_packet_no_amount_dialog);
        }
        priceValue.setText(Tools.asPrice(auction.getPriceCurrent()));
    }

    private void findViews(View view) {
        closeBtn = view.findViewById(R.id.fragment_dialog_congratulations_close_btn);
        productLabel = view.findViewById(R.id.fragment_dialog_congratulations_product_label);
        priceLabel = view.findViewById(R.id.fragment_dialog_congratulations_price_label);
        priceValue = view.findViewById(R.id.fragment_dialog_congratulations_price);
    }

    private void setListeners() {
        // dismissAllowingStateLoss lets the close button work even after the host has saved its
        // state, where plain dismiss would throw.
        closeBtn.setOnClickListener(view -> dismissAllowingStateLoss());
    }
}
