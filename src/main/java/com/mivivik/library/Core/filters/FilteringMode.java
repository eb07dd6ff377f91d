/*
 * Decides whether a filter's select keeps one item (Single) or many (Multi).
 */
package com.mivivik.library.Core.filters;

public enum FilteringMode {
    Single,
    Multi
}
