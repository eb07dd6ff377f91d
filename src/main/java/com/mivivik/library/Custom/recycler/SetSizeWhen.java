package com.mivivik.library.Custom.recycler;

import com.mivivik.library.Core.module.BaseModuleInfo;
import com.inverce.mod.core.IM;

/**
 * Picks the width of the items of a horizontal list. The options are tried in order and the first
 * that applies gives the width; when none applies the item keeps its own width.
 */
public class SetSizeWhen {
    static final int NONE = -1;

    private final SetSizeWhen[] options;

    public SetSizeWhen(SetSizeWhen... options) {
        this.options = options;
    }

    /**
     * The item width in pixels, or NONE.
     */
    int width(BaseModuleInfo module, int count, int parentWidth) {
        for (SetSizeWhen option : options) {
            int width = option.width(module, count, parentWidth);
            if (width != NONE) return width;
        }
        return NONE;
    }

    /**
     * Each item takes this part of the screen width: 0.2f puts five on the screen.
     */
    public static SetSizeWhen screenSize(final float part) {
        return new SetSizeWhen() {
            @Override
            int width(BaseModuleInfo module, int count, int parentWidth) {
                return (int) (IM.resources().getDisplayMetrics().widthPixels * part);
            }
        };
    }

    /**
     * The items share the list's width, so all of them are visible.
     */
    public static SetSizeWhen allVisible() {
        return new SetSizeWhen() {
            @Override
            int width(BaseModuleInfo module, int count, int parentWidth) {
                int width = parentWidth > 0 ? parentWidth : IM.resources().getDisplayMetrics().widthPixels;
                return width / Math.max(1, count);
            }
        };
    }

    /**
     * Applies then when the list has fewer than limit items.
     */
    public static SetSizeWhen elementsLess(final int limit, final SetSizeWhen then) {
        return new SetSizeWhen() {
            @Override
            int width(BaseModuleInfo module, int count, int parentWidth) {
                return count < limit ? then.width(module, count, parentWidth) : NONE;
            }
        };
    }

    /**
     * Applies then when the module uses the given template.
     */
    public static SetSizeWhen onTemplate(final int template, final SetSizeWhen then) {
        return new SetSizeWhen() {
            @Override
            int width(BaseModuleInfo module, int count, int parentWidth) {
                return module != null && module.isTemplateOneOf(template) ? then.width(module, count, parentWidth) : NONE;
            }
        };
    }
}
