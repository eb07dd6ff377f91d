/*
 * On/off setting backed by a Boolean preference in the shared settings folder. Unlike
 * SelectorSetting.set, set posts no change event.
 */
package com.mivivik.library.Pages.Settings.model;

import com.mivivik.library.DataSources.sources.Preference;

public class SwitchSetting extends Setting {
    private Preference<Boolean> preference;

    public SwitchSetting(String key, int displayNameRes, boolean defaultValue) {
        super(key, displayNameRes, SettingsType.SWITCH);
        preference = new Preference<>(Boolean.class, key, storeFolder, defaultValue);

    }

    public boolean get() {
        return preference.get();
    }

    public void set(boolean value) {
        preference.setValue(value);
    }

    @Override
    public String toString() {
        // The stored value shows as "true" or "false".
        return String.valueOf(preference.get());
    }
}
