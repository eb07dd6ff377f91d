/*
 * Callback for a chosen search hint, passing its text and a source label.
 */
package com.mivivik.library.Pages.SearchPage.utils;

public interface SearchInterface {
    void onHintSelected(String txt, String source);
}
