/*
 * Callback that MessageHandler invokes with each message sent under an id it was registered for.
 */
package com.mivivik.library.Modules.SlideShow.handler;

import android.os.Message;

import com.inverce.mod.events.annotation.Listener;

public interface MessageListener extends Listener {
    void handleMessage(Message msg);
}
