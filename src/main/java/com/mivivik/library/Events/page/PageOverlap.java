/*
 * Listener that sets how many pixels overlap a page at its top and bottom.
 */
package com.mivivik.library.Events.page;

import com.inverce.mod.events.annotation.Listener;

public interface PageOverlap extends Listener {
	void setTopOverlap(int pxOverlap);
	void setBottomOverlap(int pxOverlap);
}
