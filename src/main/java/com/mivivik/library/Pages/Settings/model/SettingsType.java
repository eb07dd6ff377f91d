/*
 * Source-retained marker for int parameters that take one of the five setting type codes.
 */
package com.mivivik.library.Pages.Settings.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SettingsType {
    int SECTION = 1;
    int SELECTION = 2;
    int SELECTION_ITEM = 3;
    int SWITCH = 4;
    int LABEL = 5;
}
