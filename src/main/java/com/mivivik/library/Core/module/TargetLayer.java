/*
 * Maps each layer a module can be placed in to a numeric position id and the Android view id of
 * the container that holds it.
 */
package com.mivivik.library.Core.module;

import com.mivivik.library.R;

public enum TargetLayer {

    DEFAULT(0, R.id.modules_main),
    TOP(1, R.id.modules_top),
    BOTTOM(2, R.id.modules_bottom),
    OVERLAY(3, R.id.modules_overlay),
    OVERLAY_MENU(6, R.id.modules_overlay_menu),
    CONTENT_OVERLAY(4, R.id.modules_content_overlay),
    CONTENT_SINGLE(5, R.id.modules_content_single),
    DRAWER(6, R.id.left_drawer),
    INCORRECT(-1, -1);

    int positionId;
    int targetLayer;
    TargetLayer(int positionId, int value){
        this.positionId = positionId;
        targetLayer = value;
    }

    public int getTargetLayer(){
        return targetLayer;
    }

    /**
     * Returns the first constant in declaration order with that position id. OVERLAY_MENU and
     * DRAWER share 6, so 6 yields OVERLAY_MENU and DRAWER is never returned. An unmatched id gives
     * INCORRECT.
     */
    public TargetLayer fromId(int id) {
        for(TargetLayer l : TargetLayer.values()){
            if(l.positionId == id) return l;
        }
        return INCORRECT;
    }
}
