/*
 * A ViewModel with no members, obtained lazily by OrderListFragment.
 */
package com.mivivik.library.Modules.Order.list

import androidx.lifecycle.ViewModel

class OrderListViewModel : ViewModel() {

}
