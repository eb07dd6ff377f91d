/*
 * Describes one level of a category path for the filter tree: fromPimCategory copies the name and
 * id for a chosen nesting level out of a stored PimCategory, and the chainable setters let callers
 * link a child level and track whether the node is expanded.
 */
package com.mivivik.library.Pages.Filtering.models;

import com.mivivik.library.DataSources.models.stored.PimCategory;

public class Category {
    String name;
    String levelId;
    Category child;
    boolean expanded;
    int level;

    /**
     * Resets expanded to false and records nestLevel on every call. Only levels 1, 2 and 3 fill
     * name and levelId; for any other level those fields keep their earlier values. Returns this,
     * so it can be chained after construction.
     */
    public Category fromPimCategory(PimCategory category,int nestLevel) {
        expanded = false;
        level=nestLevel;
        switch (nestLevel) {
            case 1: {
                name = category.getLevel1Name();
                levelId=category.getLevel1PimId();
                break;
            }
            case 2: {
                name = category.getLevel2Name();
                levelId=category.getLevel2PimId();
                break;
            }
            case 3: {
                name = category.getLevel3Name();
                levelId=category.getLevel3PimId();

            }
        }
        return this;
    }


    public String getName() {
        return name;
    }

    /**
     * Each setter returns this, so a path can be built in one expression, for example
     * setName(...).setChild(...).
     */
    public Category setName(String name) {
        this.name = name;
        return this;
    }

    public String getLevelId() {
        return levelId;
    }

    public Category setLevelId(String levelId) {
        this.levelId = levelId;
        return this;
    }

    public Category getChild() {
        return child;
    }

    public Category setChild(Category child) {
        this.child = child;
        return this;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public Category setExpanded(boolean expanded) {
        this.expanded = expanded;
        return this;
    }
}
