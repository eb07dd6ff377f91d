/*
 * Callbacks through which a pager tells a page indicator the selected index and the page count.
 */
package com.mivivik.library.Modules.SlideShow;

public interface DotsInterface {
    void selectItem(int index);

    void countChanged(int count);
}
