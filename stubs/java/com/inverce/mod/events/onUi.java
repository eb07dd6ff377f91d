// Stand-in for the unserved com.inverce.mod library: runs a block on the UI thread after a delay in milliseconds.
package com.inverce.mod.events;

import com.inverce.mod.core.IM;

import java.util.concurrent.TimeUnit;

public class onUi {
    public onUi(long delay, Runnable block) {
        IM.onUi().schedule(block, delay, TimeUnit.MILLISECONDS);
    }
}
