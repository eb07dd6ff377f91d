package com.mivivik.library.Utility;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.mivivik.library.Core.dialogs.AppLibDialogFragment;
import com.inverce.mod.core.Log;

/**
 * Dialog without a title whose window background is transparent, so the layout's own rounded
 * background shows.
 */
public class TransparentWindowDialog extends AppLibDialogFragment {

    @Override
    protected void setUpDialog() {
        super.setUpDialog();
        try {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        } catch (Exception e) {
            Log.e("Dialog " + e);
        }
    }
}
