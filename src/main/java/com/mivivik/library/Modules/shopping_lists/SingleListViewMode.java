/*
 * Modes a single shopping list screen can be in: new, existing or edited.
 */
package com.mivivik.library.Modules.shopping_lists;

public enum SingleListViewMode {
    NEW, EXISTING, EDIT
}
