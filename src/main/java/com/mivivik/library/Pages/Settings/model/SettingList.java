/*
 * Setting that holds child settings, linked upward through parent so the settings page can walk
 * back to the root.
 */
package com.mivivik.library.Pages.Settings.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SettingList extends Setting {
    protected SettingList parent;
    private ArrayList<Setting> children = new ArrayList<>();

    public SettingList(int displayNameRes, Setting... children) {
        super(null, displayNameRes, SettingsType.SECTION);
        this.children = new ArrayList<>();
        // addChildren sets the parent of each nested SettingList; the list is then rebuilt from
        // the varargs array in the given order.
        for (Setting setting : children) addChildren(setting);
        this.children = new ArrayList<>(Arrays.asList(children));
    }

    public SettingList(String key, int displayNameRes, @SettingsType int type) {
        super(key, displayNameRes, type);
        this.children = new ArrayList<>();
    }

    public SettingList addChildren(Setting children) {
        // Only SettingList children get a parent link; leaf settings keep none.
        if (children instanceof SettingList) ((SettingList) children).parent = this;
        this.children.add(children);
        return this;
    }

    /**
     * The live list is returned, so changes by callers alter the tree.
     */
    public List<Setting> getChildren() {
        return children;
    }

    public SettingList getParent() {
        return parent;
    }
}
