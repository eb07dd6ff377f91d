/*
 * Routes Handler messages to listeners keyed by each message's what value, so each caller takes
 * its own id from obtainMsgUniqueId and registers listeners under it. initialize must run before
 * any other static call, because those use the shared instance without a null check.
 * clearMessageQueue drops both the listeners and any pending messages for an id, so a caller can
 * stop its timer completely with one call.
 */
package com.mivivik.library.Modules.SlideShow.handler;

import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;

import com.inverce.mod.events.Event;

public class MessageHandler {

    private static MyMessageHandler instance;
    /**
     * Ids start at 1 and grow by one per call; nothing resets or reuses them.
     */
    private static int nextMsgWhatId = 1;

    public static void initialize() {
        if (instance == null) {
            instance = new MyMessageHandler();
        }
    }

    /**
     * Returns null until initialize has run.
     */
    public static Handler getHandler() {
        return instance;
    }

    public static int obtainMsgUniqueId() {
        return nextMsgWhatId++;
    }

    public static void addListener(int msgUniqueId, MessageListener listener) {
        instance.addListenerForMessage(msgUniqueId, listener);
    }

    public static void clearMessageQueue(int msgUniqueId) {
        instance.clearMessageQueue(msgUniqueId);
    }

    public static void sendEmptyMessageDelayed(int myMsgUniqueId, int delayMs) {
        getHandler().sendEmptyMessageDelayed(myMsgUniqueId, delayMs);
    }

    private static class MyMessageHandler extends Handler {

        private SparseArray<Event<MessageListener>> eventQueue = new SparseArray<>();

        @Override
        public void handleMessage(Message msg) {
            // A message whose id has no registered listeners is dropped without effect.
            Event<MessageListener> event = eventQueue.get(msg.what);
            if (event != null) {
                event.post().handleMessage(msg);
            }
        }

        protected void clearMessageQueue(int msgUniqueId) {
            Event<MessageListener> event = eventQueue.get(msgUniqueId);
            if (event != null) {
                event.clear();
                eventQueue.remove(msgUniqueId);
            }
            // Removing pending messages as well keeps an already scheduled delayed message from
            // arriving after its listeners were cleared.
            removeMessages(msgUniqueId);
        }

        protected void addListenerForMessage(int msgUniqueId, MessageListener listener) {
            Event<MessageListener> event = eventQueue.get(msgUniqueId);
            if (event == null) {
                // SparseArray.append is fastest for a key above all existing keys and falls back
                // to a normal insert otherwise.
                eventQueue.append(msgUniqueId, event = new Event<>(MessageListener.class));
            }
            event.addListener(listener);
        }

        protected Event<MessageListener> obtainEvent(int msgUniqueId) {
            return eventQueue.get(msgUniqueId);
        }
    }
}
