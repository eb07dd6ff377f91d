/*
 * Single-choice setting whose selected index is stored as an Integer preference under its key in
 * the shared settings folder. The constructor creates one SelectorItemSetting child per entry of a
 * string-array resource. set stores a new index and posts a PreferenceChangeListener event.
 * toString maps the stored index back to the chosen item's name.
 */
package com.mivivik.library.Pages.Settings.model;

import com.mivivik.library.DataSources.sources.Preference;
import com.mivivik.library.Events.PreferenceChangeListener;
import com.mivivik.library.Utility.Tools;
import com.inverce.mod.events.Event;

public class SelectorSetting extends SettingList {
    private Preference<Integer> preference;

    public SelectorSetting(String key, int displayNameRes, int defaultSelected, int itemsChoiceArrayResId) {
        super(key, displayNameRes, SettingsType.SELECTION);
        preference = new Preference<>(Integer.class, key, storeFolder, defaultSelected);


        String[] items = Tools.getContext().getResources().getStringArray(itemsChoiceArrayResId);
        for (int i = 0; i < items.length; i++) {
            // Each child's position equals its array index, so stored values line up with
            // getChildren() order.
            addChildren(new SelectorItemSetting(this, items[i], i));
        }

    }

    public void set(int position) {
        preference.setValue(position);
        Event.Bus.post(PreferenceChangeListener.class).onPreferenceChanged(this);
    }

    public int get() {
        return preference.get();

    }

    @Override
    public String toString() {
        Integer value = preference.get();
        // An index outside the children gives an empty string; for items {"A","B","C"}, a stored 1
        // gives "B" and a stored 5 gives "".
        if(value < 0 || value >= getChildren().size()) return "";
        return getChildren().get(value).toString();
    }
}
