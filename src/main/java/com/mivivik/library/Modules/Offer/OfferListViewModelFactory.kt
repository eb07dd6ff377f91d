/*
 * Supplies OfferListFragmentViewModel instances built with the given params; create ignores
 * modelClass and casts the result to the requested type.
 */
package com.mivivik.library.Modules.Offer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.mivivik.library.Modules.Offer.normal.OfferAdditionalParams
import com.mivivik.library.Modules.Offer.normal.OfferListFragmentViewModel

class OfferListViewModelFactory(
   val owner: ViewModelStoreOwner,
   val params: OfferAdditionalParams,
) : ViewModelProvider.NewInstanceFactory() {

   override fun <T : ViewModel> create(modelClass: Class<T>): T {
      @Suppress("UNCHECKED_CAST")
      return OfferListFragmentViewModel(params) as T
   }
}
