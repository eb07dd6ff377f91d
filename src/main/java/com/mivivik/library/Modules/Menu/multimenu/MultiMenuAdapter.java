/*
 * Adapter for the multi-level menu that attaches a listener to every action wrapper it edits. The
 * listener cancels the empty action and, before any other action runs, posts a request on the bus
 * to hide the menu.
 */
package com.mivivik.library.Modules.Menu.multimenu;

import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.entity.CancellationToken;
import com.mivivik.library.Core.interfaces.ActionWrapListener;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Events.navigation.MenuListener;
import com.mivivik.library.Modules.MultiLevelMenu.adapter.MultiLevelAdapter;
import com.inverce.mod.events.Event;

public class MultiMenuAdapter extends MultiLevelAdapter {
    public MultiMenuAdapter(BaseModuleInfo module, BaseModuleFragment context) {
        super(module, context);
    }

    @Override
    public ActionWrapper edit(ActionWrapper wrapper) {
        // Every wrapper gets a fresh listener before the base adapter's own edit runs.
        wrapper.setListener(new MenuActionWrapListener());
        return super.edit(wrapper);
    }

    private static class MenuActionWrapListener implements ActionWrapListener {
        @Override
        public void onPreExecute(IAction action, ActionWrapper wrapper, CancellationToken token) {
            // The empty action is matched by identity and cancelled. Any other action first posts
            // setMenuState(false, null, …). With a null animation, MultiMenuFragment handles that
            // by hiding the menu instantly.
            if (action == IAction.EMPTY) {
                token.cancel();
            } else {
                Event.Bus.post(MenuListener.class).setMenuState(false, null, false, null);
            }
        }

        @Override
        public void onPostExecute(IAction action, ActionWrapper wrapper) {

        }
    }
}
