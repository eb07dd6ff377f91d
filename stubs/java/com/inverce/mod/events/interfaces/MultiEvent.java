// Stand-in for the unserved com.inverce.mod library: an event that listeners can join and leave.
package com.inverce.mod.events.interfaces;

public interface MultiEvent<T> {
    void addListener(T listener);

    void removeListener(T listener);
}
