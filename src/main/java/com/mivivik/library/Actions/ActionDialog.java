/*
 * Builds a dialog action either from a title and message or from a JSON object, and shows an info
 * dialog with the stored title and message when the action is performed.
 */
package com.mivivik.library.Actions;

import android.view.View;

import com.mivivik.library.Core.actions.ActionType;
import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.dialogs.InfoDialog;

import org.json.JSONObject;

public class ActionDialog extends IAction {

    String title;
    String message;

    public ActionDialog(String title, String message) {
        super(ActionType.DIALOG.getId());
        this.title = title;
        this.message = message;
    }

    public ActionDialog(JSONObject object) {
        super(object);
        this.title = object.optString("title");
        // optString turns a missing key into an empty string, so the JSON path never stores null
        // text.
        this.message = object.optString("message");
    }

    @Override
    public void performAction(View sourceView, ActionWrapper actionWrapper) {
        InfoDialog.show(title, message);
    }
}
