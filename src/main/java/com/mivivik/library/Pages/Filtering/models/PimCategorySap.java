/*
 * Represents one node of a category tree of up to three levels. The node is built on the inherited
 * level-1/2/3 PIM ids and names, and adds tree state: children, level, and the active, checked and
 * expanded flags. The level field picks which inherited name and id the node stands for, and
 * hasChildren uses it to test whether a deeper id exists. flattened walks the node and its
 * descendants depth-first, node first, and the list helpers filter that walk by the active or
 * checked flag. subcategorySAPAll holds a comma-separated list of SAP subcategory ids read from a
 * query column.
 */
package com.mivivik.library.Pages.Filtering.models;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.mivivik.library.DataSources.models.stored.PimCategory;
import com.inverce.mod.core.verification.Conditions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PimCategorySap extends PimCategory implements Cloneable, Serializable {

    /**
     * Comma-separated SAP subcategory ids; when null, getSubcategorySAPAllList gives an empty
     * list.
     */
    String subcategorySAPAll;

    public String getSubcategorySAPAll() {
        return subcategorySAPAll;
    }

    public PimCategorySap setSubcategorySAPAll(String subcategorySAPAll) {
        this.subcategorySAPAll = subcategorySAPAll;
        return this;
    }

    /**
     * Starts empty; setChildren may replace it with null, which flattened and flattenedChildren
     * treat as no children.
     */
    List<PimCategorySap> children = new ArrayList<>();

    public boolean isActive() {
        return isActive;
    }

    public PimCategorySap setActive(boolean active) {
        isActive = active;
        return this;
    }

    /**
     * New nodes start active; flattenedActiveList keeps only nodes with this set.
     */
    boolean isActive = true;

    boolean expanded = false;
    /**
     * Read by flattenedCheckedList and hasAllChildrenSelected.
     */
    boolean checked = false;
    /**
     * Tree depth of this node, 1 to 3; any other value makes the name and id lookups return null
     * and hasChildren return false.
     */
    int level = 1;

    boolean hasChildren = true;

    public int getLevel() {
        return level;
    }

    public PimCategorySap setLevel(int level) {
        this.level = level;
        return this;
    }

    public List<PimCategorySap> getChildren() {
        return children;
    }

    public PimCategorySap setChildren(List<PimCategorySap> children) {
        this.children = children;
        return this;
    }

    /**
     * A node has children when the id one level deeper is non-empty. Level 1 with level2PimId "X"
     * gives true, level 2 with an empty level3PimId gives false, and level 3 always gives false.
     */
    public boolean hasChildren() {
        switch (level) {
            case 1: return Conditions.notNullOrEmpty(getLevel2PimId());
            case 2: return Conditions.notNullOrEmpty(getLevel3PimId());
            default: return false;
        }
    }

    /**
     * Deepest level with a non-empty id, independent of the level field; a row with level3PimId
     * set reports 3 even if level2PimId is empty.
     */
    public int getLastLevelNr() {
        if (Conditions.notNullOrEmpty(getLevel3PimId())) {
            return 3;
        }
        if (Conditions.notNullOrEmpty(getLevel2PimId())) {
            return 2;
        }
        return 1;
    }


    public boolean isChecked() {
        return checked;
    }

    public PimCategorySap setChecked(boolean checked) {
        this.checked = checked;
        return this;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public PimCategorySap setExpanded(boolean expanded) {
        this.expanded = expanded;
        return this;
    }

    public String getNameForLevel() {
        switch (level) {
            case 1: return getLevel1Name();
            case 2: return getLevel2Name();
            case 3: return getLevel3Name();
            default: return null;
        }
    }

    public String getLevelIdForLevel() {
        return getLevelIdForLevel(level);
    }

    /**
     * Maps 1, 2 and 3 to the matching inherited PIM id and any other number to null.
     */
    public String getLevelIdForLevel(int level) {
        switch (level) {
            case 1: return getLevel1PimId();
            case 2: return getLevel2PimId();
            case 3: return getLevel3PimId();
            default: return null;
        }
    }

    /**
     * Splits on commas without trimming, so "A, B" gives "A" and " B" with a leading space; the
     * list from Arrays.asList is fixed-size.
     */
    public List<String> getSubcategorySAPAllList() {
        if (subcategorySAPAll != null) {
            return Arrays.asList(subcategorySAPAll.split(","));
        }
        return new ArrayList<>();
    }

    /**
     * Repeats collapse to their first occurrence, so "A,B,A" becomes "A, B"; a null source yields
     * an empty string.
     */
    public String getSubcategorySAPAllStringDistinct() {
        return Stream.of(getSubcategorySAPAllList()).distinct().collect(Collectors.joining(", "));
    }

    /**
     * Depth-first with each node before its descendants: a root R with children C1 (which has
     * child G) and C2 yields R, C1, G, C2.
     */
    public Stream<PimCategorySap> flattened() {
        if (children != null) {
            return Stream.concat(Stream.of(this), Stream.of(children).flatMap(PimCategorySap::flattened));
        } else {
            return Stream.of(this);
        }
    }

    /**
     * Same walk as flattened but without this node; with no children list the stream is empty.
     */
    public Stream<PimCategorySap> flattenedChildren() {
        if (children != null) {
            return Stream.of(children).flatMap(PimCategorySap::flattened);
        } else {
            return Stream.of(new ArrayList<>());
        }
    }

    /**
     * Each call starts a fresh walk, so this node itself is included and its own flag counts.
     */
    public List<PimCategorySap> flattenedActiveList() {
        if (flattened() != null) {
            return flattened().filter(PimCategorySap::isActive).toList();
        }
        return new ArrayList<>();
    }

    public List<PimCategorySap> flattenedCheckedList() {
        if (flattened() != null) {
            return flattened().filter(PimCategorySap::isChecked).toList();
        }
        return new ArrayList<>();

    }

    public List<PimCategorySap> flattenedList() {
        if (flattened() != null) {
            return flattened().toList();
        }
        return new ArrayList<>();
    }

    /**
     * Equal when subcategorySAPAll matches (two nulls count as equal) and level matches; names,
     * PIM ids and flags are ignored, and a subclass instance can be equal to this class.
     */
    @Override
    public boolean equals(Object object) {
        if (object == null) return false;
        if (!PimCategorySap.class.isAssignableFrom(object.getClass())) return false;
        final PimCategorySap other = (PimCategorySap) object;

        if ((this.getSubcategorySAPAll() == null) ? (other.getSubcategorySAPAll() != null) : !this.getSubcategorySAPAll().equals(other.getSubcategorySAPAll())) {
            return false;
        }
        return level == other.level;
    }

    /**
     * Compares the three PIM ids null-aware, plus the level; other must not be null.
     */
    public boolean equalsFields(PimCategorySap other) {
        if ((this.getLevel1PimId() == null) ? (other.getLevel1PimId() != null) : !this.getLevel1PimId().equals(other.getLevel1PimId())) {
            return false;
        }
        if ((this.getLevel2PimId() == null) ? (other.getLevel2PimId() != null) : !this.getLevel2PimId().equals(other.getLevel2PimId())) {
            return false;
        }
        if ((this.getLevel3PimId() == null) ? (other.getLevel3PimId() != null) : !this.getLevel3PimId().equals(other.getLevel3PimId())) {
            return false;
        }
        return level == other.level;
    }

    /**
     * True when every descendant at any depth is checked, ignoring this node itself; a node
     * without descendants returns true.
     */
    public boolean hasAllChildrenSelected() {
        return flattenedChildren().filter(c -> !c.isChecked()).count() == 0;
    }

    /**
     * Wraps any failure from super.clone() in an unchecked IllegalStateException, so callers need
     * no try block.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

}
