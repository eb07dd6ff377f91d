/*
 * Confirmation dialog that deletes a saved order. Cancel only closes it. Remove deactivates the
 * order's coupons, deletes the order and its positions from the database, closes the dialog and
 * then navigates back.
 */
package com.mivivik.library.Pages.SavedOrderProductsPage.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivivik.library.Core.dialogs.AppLibDialogFragment;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.DataSources.models.stored.UserSavedOrder;
import com.mivivik.library.DataSources.models.stored.UserSavedOrderPosition;
import com.mivivik.library.Modules.Coupons.CouponRepository;
import com.mivivik.library.R;
import com.inverce.mod.core.IM;

public class RemoveFromBasketDialog extends AppLibDialogFragment implements View.OnClickListener {

    private static final String TAG = "RemoveFromBasketDialog";
    private static final String SAVED_ORDER_ID = "savedOrderId";

    private View rootView;
    private Button removeOrder;
    private Button cancelButton;
    /**
     * Stays 0 if the dialog has no arguments; with arguments but no id it becomes -1.
     */
    private long savedOrderId;

    public static RemoveFromBasketDialog newInstance(long savedOrderId) {

        RemoveFromBasketDialog fragment = new RemoveFromBasketDialog();
        Bundle args = new Bundle();
        args.putLong(SAVED_ORDER_ID, savedOrderId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            savedOrderId = getArguments().getLong(SAVED_ORDER_ID, -1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_remove_from_basket, container, false);
        findViews(rootView);
        setListeners();

        return rootView;
    }

    private void findViews(View view) {

        removeOrder = view.findViewById(R.id.dialog_remove_from_basket_button_remove_order);
        cancelButton = view.findViewById(R.id.dialog_remove_from_basket_button_cancel);
    }

    private void setListeners() {

        removeOrder.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if(id == R.id.dialog_remove_from_basket_button_cancel) {
            dismiss();
        } else if(id == R.id.dialog_remove_from_basket_button_remove_order) {

            // Coupons are deactivated first, then the order row, then its positions, all for the
            // same id and on the calling thread.
            CouponRepository.INSTANCE.deactivateManySavedOrder(savedOrderId);
            UserSavedOrder.removeSavedOrderFromDB(savedOrderId);
            UserSavedOrderPosition.removePositionsForSavedOrder(savedOrderId);
            dismiss();
            // Posted to the UI queue, so navigating back runs after this click handler and the
            // dismiss call return.
            IM.onUi().execute(() ->
                    NavigationRequest.goBack().go());
        }
    }
}
