// Stand-in for the unserved com.inverce.mod library: receives log messages first; returning true means handled.
package com.inverce.mod.core.interfaces;

public interface LogListener {
    boolean handleMsg(int level, String tag, String msg);

    boolean handleExc(int level, String tag, String msg, Throwable e);
}
