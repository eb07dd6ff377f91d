/*
 * Listener told when the user state changes. It receives the previous User and the module
 * visibility before and after, and the annotation requests delivery on the UI thread.
 */
package com.mivivik.library.Events.states;

import com.mivivik.library.Core.module.ModuleVisibility;
import com.mivivik.library.Singletons.User.User;
import com.inverce.mod.events.annotation.EventInfo;
import com.inverce.mod.events.annotation.Listener;
import com.inverce.mod.events.annotation.ThreadPolicy;

public interface UserListener extends Listener {
    @EventInfo(thread = ThreadPolicy.UiThread)
    void userStateChanged(User old, ModuleVisibility oldModule, ModuleVisibility newModule);
}
