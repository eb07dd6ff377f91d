/*
 * Listener a hosting page implements so callers can query its layers and their sizes, find a
 * module fragment by info id, reach the page fragment and be told before a fragment navigation,
 * forward or back.
 */
package com.mivivik.library.Events;

import android.graphics.Point;
import android.view.ViewGroup;

import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.TargetLayer;
import com.mivivik.library.Core.page.BasePageFragment;
import com.inverce.mod.events.annotation.Listener;

public interface PageListener extends Listener {

    Point getLayerSize(TargetLayer layer);

    ViewGroup getLayer(TargetLayer layer);

    void preFragmentNavigation(boolean forward);

    BaseModuleFragment getViewControllerByModInfoId(int modId);

    BasePageFragment getPage();

}
