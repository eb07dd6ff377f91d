package com.mivivik.library.Pages.Filtering.models.base.generic.category;

import java.io.Serializable;

/**
 * An item of SubCategoryFilter. Serializable because the filter travels in arguments with its items.
 */
public class SubCategory implements Serializable {
}
