/*
 * Holds the parsed menu elements as a list and lets the menu look them up by parent id or by their
 * own id. The per-parent grouping is built lazily and then reused, and both lookups are
 * synchronized on the list.
 */
package com.mivivik.library.Modules.Menu.sliding;

import android.util.SparseArray;

import java.util.ArrayList;

public class MenuElementsList extends ArrayList<MenuElement> {
    SparseArray<ArrayList<MenuElement>> elementsByParent = new SparseArray<>();

    /**
     * The map is rebuilt only while it is empty; once filled, later changes to the list are not
     * reflected. Returns null when no element has the given parent id.
     */
    public synchronized ArrayList<MenuElement> getElementsByParent(int id) {
        // Group elements by parent id on first use
        if (elementsByParent == null || elementsByParent.size() == 0) {
            elementsByParent = new SparseArray<>();
            for (MenuElement elm : this) {
                if (elementsByParent.get(elm.parentId) == null) {
                    elementsByParent.put(elm.parentId, new ArrayList<MenuElement>());
                }
                elementsByParent.get(elm.parentId).add(elm);
            }
        }
        return elementsByParent.get(id);
    }

    /**
     * A linear scan that returns the first element whose own id equals id, or null if there is
     * none.
     */
    public synchronized MenuElement getElementWithParent(int id) {
        for (MenuElement elm : this) {
            if (elm.getId() == id) {
                return elm;
            }
        }
        return null;
    }
}
