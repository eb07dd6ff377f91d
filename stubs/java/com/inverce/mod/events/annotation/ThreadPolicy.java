// Stand-in for the unserved com.inverce.mod library: the thread an event is delivered on.
package com.inverce.mod.events.annotation;

public enum ThreadPolicy {
    /** On the main looper. */
    UiThread,
    /** Off the main thread. */
    BgThread
}
