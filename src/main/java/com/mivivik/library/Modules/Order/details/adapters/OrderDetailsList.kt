/*
 * Wraps a read-only list of Detail rows in a single data class value.
 */
package com.mivivik.library.Modules.Order.details.adapters

import com.mivivik.library.Modules.Order.details.model.Detail

data class OrderDetailsList(val items: List<Detail>)
