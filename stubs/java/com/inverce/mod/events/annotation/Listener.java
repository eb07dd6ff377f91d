// Stand-in for the unserved com.inverce.mod library: marker for listener interfaces delivered through Event and Event.Bus.
package com.inverce.mod.events.annotation;

public interface Listener {
}
