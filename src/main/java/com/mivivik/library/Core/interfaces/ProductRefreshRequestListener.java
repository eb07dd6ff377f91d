/*
 * Event listener that receives new SwitchValues when a product refresh is requested.
 */
package com.mivivik.library.Core.interfaces;

import com.mivivik.library.Custom.view.product_counter_view.SwitchValues;
import com.inverce.mod.events.annotation.Listener;

public interface ProductRefreshRequestListener extends Listener {
    void setSwitchType(SwitchValues switchValues);
}
