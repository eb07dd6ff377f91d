/*
 * A plain model for a standalone tab, holding a title, an optional description, image resources
 * for the selected and normal states, and a selection flag. Setters return this so calls can be
 * chained. Only same-package code or subclasses can change the selection flag, because setSelected
 * is protected.
 */
package com.mivivik.library.Modules.TabView.view;

public class DefaultTab {
    String name;
    String desc;
    int selectedImg;
    int normalImg;
    boolean isSelected;

    public DefaultTab() {
    }

    public DefaultTab(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public DefaultTab setName(String name) {
        this.name = name;
        return this;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Protected, so DefaultTabAdapter manages selection and outside callers cannot mark several
     * tabs as selected.
     */
    protected DefaultTab setSelected(boolean selected) {
        isSelected = selected;
        return this;
    }

    public String getDesc() {
        return desc;
    }

    public DefaultTab setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public int getSelectedImg() {
        return selectedImg;
    }

    public DefaultTab setSelectedImg(int selectedImg) {
        this.selectedImg = selectedImg;
        return this;
    }

    public int getNormalImg() {
        return normalImg;
    }

    public DefaultTab setNormalImg(int normalImg) {
        this.normalImg = normalImg;
        return this;
    }
}
