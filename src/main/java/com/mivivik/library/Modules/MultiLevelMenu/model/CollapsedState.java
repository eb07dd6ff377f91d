/*
 * Rules for a menu node's initial collapsed flag, each keyed by an integer id read from JSON.
 */
package com.mivivik.library.Modules.MultiLevelMenu.model;

public enum CollapsedState {
    AlwaysCollapsed(0),
    AlwaysExpanded(1),
    CollapsedWhenNotLogged(2),
    CollapsedWhenLogged(3);


    public int id;

    CollapsedState(int id) {
        this.id = id;
    }

    public static CollapsedState from(int value) {
        for (CollapsedState state : values()) {
            if (state.id == value) {
                return state;
            }
        }
        // Unknown ids fall back to AlwaysCollapsed.
        return AlwaysCollapsed;
    }
}
