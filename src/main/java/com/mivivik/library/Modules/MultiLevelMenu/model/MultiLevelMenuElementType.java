/*
 * Menu element kinds, mapped from the element_type string of a menu entry.
 */
package com.mivivik.library.Modules.MultiLevelMenu.model;

public enum MultiLevelMenuElementType {

    DESKTOP_ITEM,
    BULLETIN_ITEM,
    FAIR_OFFER,
    DEFAULT_ITEM,
    SHELF,
    BARGAIN,
    INBOX,
    EC_FAIR,
    COMPLAINT;

    /**
     * The JSON names differ from the constant names; for example shelf_with_chemicals gives SHELF,
     * and any unlisted name gives DEFAULT_ITEM.
     */
    public static MultiLevelMenuElementType getFromName(String name) {
        switch (name) {
            case "bargain_zone": return BARGAIN;
            case "shelf_with_chemicals": return SHELF;
            case "bulletin_item": return BULLETIN_ITEM;
            case "desktop_item": return DESKTOP_ITEM;
            case "complaints_item": return COMPLAINT;
            case "default_item": return DEFAULT_ITEM;
            case "ec_fair": return EC_FAIR;
            case "inbox_item": return INBOX;
            case "fair_offer": return FAIR_OFFER;
        }

        return DEFAULT_ITEM;
    }

}
