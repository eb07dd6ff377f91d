/*
 * Declares a filter over DateSelection values that adds nothing to BaseFilter.
 */
package com.mivivik.library.Modules.Deals.details

import com.mivivik.library.Core.filters.BaseFilter
import com.mivivik.library.Pages.Filtering.models.deal.DateSelection

class FreshDateFilter : BaseFilter<DateSelection>() {

}
