package com.mivivik.library.Modules.Order.list

/**
 * Bundle key, prefixed with the fragment name to keep it distinct.
 */
const val BUNDLE_GO_TO_HOME = "OrderListFragment.goToHome"
