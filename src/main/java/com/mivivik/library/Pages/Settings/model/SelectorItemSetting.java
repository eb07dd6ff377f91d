/*
 * One choice inside a SelectorSetting. It reuses the parent's preference key and type
 * SELECTION_ITEM, and displays its string name through toString.
 */
package com.mivivik.library.Pages.Settings.model;

public class SelectorItemSetting extends LabelSetting {
    protected SelectorSetting parent;
    /**
     * Index of this choice in the parent's string array, which is the integer SelectorSetting.set
     * stores.
     */
    protected int position;
    protected String name;

    public SelectorItemSetting(SelectorSetting parent, String name, int position) {
        // Display resource 0 is passed because the visible text comes from name, not a resource.
        super(parent.getPreferenceKey(), 0, SettingsType.SELECTION_ITEM);
        this.parent = parent;
        this.position = position;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    public SelectorSetting getParent() {
        return parent;
    }

    public int getPosition() {
        return position;
    }

    public String getName() {
        return name;
    }
}
