/*
 * Groups a module with its fragment and page so each interaction callback receives all three in
 * one argument; the fields are package-private and are read through plain accessors.
 */
package com.mivivik.library.Core.page.interactions;

import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.page.BasePageFragment;

public class InteractionContext<Mod extends BaseModuleInfo> {
    Mod module;
    BaseModuleFragment<Mod> fragment;
    BasePageFragment page;

    public Mod module() {
        return module;
    }

    public BaseModuleFragment<Mod> fragment() {
        return fragment;
    }

    public BasePageFragment page() {
        return page;
    }
}
