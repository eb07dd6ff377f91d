package com.mivivik.library.Modules.VerticalList.hurt_promotions;

/**
 * Promotion row layouts; their ordinals serve as adapter view types.
 */
public enum PanelType {
    WITH_TIMER,
    WITH_PACKAGE_BUTTON,
    WITH_IMAGE_STICKER
}
