package com.mivivik.library.Pages.BasketPage.summary

import com.mivivik.library.DataSources.models.stored.LogisticMinimum

/**
 * The contractor's logistic minimum, or none, with the check it calls for.
 */
class ECMLogisticResult(val state: ECMLogisticState, val logisticMinimum: LogisticMinimum?)
