/*
 * Filter type for date selections, built on BaseFilter's default construction.
 */
package com.mivivik.library.Modules.Fresh.list.filter

import com.mivivik.library.Core.filters.BaseFilter
import com.mivivik.library.Pages.Filtering.models.deal.DateSelection

class FreshDateFilter : BaseFilter<DateSelection>()
