/*
 * Callback contract with a single hook, fired when a promotion packet is added.
 */
package com.mivivik.library.Modules.PromotionDetails;

import com.inverce.mod.events.annotation.Listener;

public interface AddPacketListener extends Listener {
    void onAddPacketPromotion();
}
