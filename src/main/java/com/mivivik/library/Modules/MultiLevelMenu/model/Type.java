/*
 * Entry kind; MultiElement maps type 0 to Element and other values to Separator.
 */
package com.mivivik.library.Modules.MultiLevelMenu.model;

public enum Type{
    Separator,
    Element
}
