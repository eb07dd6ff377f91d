/*
 * Empty view model for DayHitDetailsPage; it holds no state.
 */
package com.mivivik.library.Pages.DayHits.details

import androidx.lifecycle.ViewModel

class DayHitDetailsViewModel : ViewModel()
