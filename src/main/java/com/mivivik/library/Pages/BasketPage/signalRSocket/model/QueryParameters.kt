/*
 * Groups a bu string, a contractor id and a numeric user id.
 */
package com.mivivik.library.Pages.BasketPage.signalRSocket.model

data class QueryParameters(
  val bu: String,
  val contractorId: String,
  val userId: Int
)
