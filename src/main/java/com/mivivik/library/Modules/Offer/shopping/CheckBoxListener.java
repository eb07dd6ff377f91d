/*
 * Event-bus listener called to refresh the check-all button label after a selection change.
 */
package com.mivivik.library.Modules.Offer.shopping;

import com.inverce.mod.events.annotation.Listener;

interface CheckBoxListener extends Listener {
    void setCheckAllButtonText();
}
