/*
 * Bundles a list of order ids with nested QueryParameters and three plain strings.
 */
package com.mivivik.library.Pages.BasketPage.signalRSocket.model

data class RewriteOrderToShoppingBasketSocket(
  val businessUnitSuffix: String,
  val orderIds: List<String>,
  val queryParameters: QueryParameters,
  val range: String,
  val type: String
)
