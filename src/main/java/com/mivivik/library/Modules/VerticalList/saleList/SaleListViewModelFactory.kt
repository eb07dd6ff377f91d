/*
 * Supplies SaleListViewModel instances built from the given params to a ViewModelProvider; create
 * returns one whatever modelClass asks for, through an unchecked cast.
 */
package com.mivivik.library.Modules.VerticalList.saleList

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class SaleListViewModelFactory(val owner: ViewModelStoreOwner, val params: SaleVerticalListParams) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SaleListViewModel(params) as T
    }
}
