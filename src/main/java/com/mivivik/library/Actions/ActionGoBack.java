/*
 * Defines an action with no data of its own that, whether built directly or from JSON, issues a
 * go-back navigation request when performed.
 */
package com.mivivik.library.Actions;

import android.view.View;

import com.mivivik.library.Core.actions.ActionType;
import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.page.NavigationRequest;

import org.json.JSONObject;

public class ActionGoBack extends IAction {
    public ActionGoBack() {
        super(ActionType.GO_BACK.getId());
    }

    public ActionGoBack(JSONObject object) {
        super(object);
    }

    @Override
    public void performAction(View sourceView, ActionWrapper actionWrapper) {
        // A new request is built on each call, and neither the source view nor the wrapper affects
        // it.
        NavigationRequest.goBack().go();
    }
}
