/*
 * Plain labelled setting that can carry an IAction.
 */
package com.mivivik.library.Pages.Settings.model;

import com.mivivik.library.Core.actions.IAction;

public class LabelSetting extends Setting {

    IAction action;

    /**
     * Labels built this way have no preference key and type LABEL.
     */
    public LabelSetting(int displayName) {
        super(null, displayName, SettingsType.LABEL);
    }

    public LabelSetting(String key, int displayNameRes, @SettingsType int type) {
        super(key, displayNameRes, type);
    }

    /**
     * Returns this so the action can be chained onto construction.
     */
    public LabelSetting setAction(IAction action) {
        this.action = action;
        return this;
    }

    public IAction getAction() {
        return action;
    }
}
