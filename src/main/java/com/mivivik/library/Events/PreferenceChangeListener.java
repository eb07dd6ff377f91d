/*
 * Listener given the SelectorSetting whose preference changed.
 */
package com.mivivik.library.Events;

import com.mivivik.library.Pages.Settings.model.SelectorSetting;
import com.inverce.mod.events.annotation.Listener;

public interface PreferenceChangeListener extends Listener {

    void onPreferenceChanged(SelectorSetting selector);

}
