/*
 * Lists the kinds of view binding with the integer codes written to exported JSON, and fromInt
 * maps a code back by linear search, falling back to TEXT for unknown codes.
 */
package com.mivivik.library.Core.adapters.bind;

public enum BindType {
    TEXT(1), IMAGE(2), ACTION(3), VISIBILITY(4), BACKGROUND(5);

    int type;

    BindType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public BindType setType(int type) {
        this.type = type;
        return this;
    }

    public static BindType fromInt(int value) {
        for (BindType bindType : BindType.values()) {
            if(bindType.type == value) return bindType;
        }

        return TEXT;
    }
}
