/*
 * Base of the settings tree, holding a preference key, a display-name resource and a SettingsType
 * code.
 */
package com.mivivik.library.Pages.Settings.model;

public class Setting {
    /**
     * Preference folder shared by the SwitchSetting and SelectorSetting preferences.
     */
    protected static String storeFolder = "setting-ek";

    protected String preferenceKey;
    protected int displayName;
    protected int type;

    public Setting(String preferenceKey, int displayNameRes, @SettingsType int type) {
        this.preferenceKey = preferenceKey;
        this.displayName = displayNameRes;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public int getDisplayName() {
        return displayName;
    }

    public String getPreferenceKey() {
        return preferenceKey;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
