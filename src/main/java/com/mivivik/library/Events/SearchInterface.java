/*
 * Listener told to change the search text, flagged when it came from voice input.
 */
package com.mivivik.library.Events;

import com.inverce.mod.events.annotation.Listener;

public interface SearchInterface extends Listener {
    void changeSearchText(String text, boolean fromVoice);
}
