/*
 * Shows an info dialog when run, passing the stored int straight to InfoDialog.showInfo and
 * ignoring the view and the wrapper.
 */
package com.mivivik.library.Actions.internal;

import android.view.View;

import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.dialogs.InfoDialog;

public class ShowDialogAction extends IAction {

    int message;

    public ShowDialogAction(int message) {
        this.message = message;
    }

    @Override
    protected void performAction(View view, ActionWrapper wrapper) {
        InfoDialog.showInfo(message);
    }
}
