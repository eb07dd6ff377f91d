/*
 * Maps marker strings to tags; from scans every value and returns INCORRECT for unknown or null
 * input, since equals(null) is false.
 */
package com.mivivik.library.Core.page.tag;

public enum ExtraTag {
    TABBED("__TABBED__"),
    HAS_DRAWER_MENU("__HAS_DRAWER__"),
    INCORRECT("__WRONG__"),
    ;

    public final String tag;

    ExtraTag(String tag) {
        this.tag = tag;
    }

    public static ExtraTag from(String str) {
        for (ExtraTag tag : ExtraTag.values()) {
            if (tag.tag.equals(str)) {
                return tag;
            }
        }
        return INCORRECT;
    }
}
