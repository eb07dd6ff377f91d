/*
 * Toggles the navigation menu by posting to MenuListener subscribers on the event bus, whatever
 * the view or wrapper; the JSON constructor adds nothing beyond the parent's parsing.
 */
package com.mivivik.library.Actions;

import android.view.View;

import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Events.navigation.MenuListener;
import com.inverce.mod.events.Event;

import org.json.JSONObject;

public class ActionShowMenu extends IAction{
    public ActionShowMenu(){
        super();
    }

    public ActionShowMenu(JSONObject jsonObject) {
        super(jsonObject);
    }

    @Override
    public void performAction(View view, ActionWrapper wrapper) {
        Event.Bus.post(MenuListener.class).toggleMenuVisibility();
    }
}
