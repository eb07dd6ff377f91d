/*
 * Marker row object for the all-categories entry at the list top.
 */
package com.mivivik.library.Pages.Filtering.dialogs;

import com.mivivik.library.Pages.Filtering.models.PimCategorySap;

public class AnyCategory {

	PimCategorySap any = new PimCategorySap();
}
