/*
 * One product parameter row for ProductInfoAdapter, with optional info icon and colour flags.
 */
package com.mivivik.library.Modules.Product

class KeyValueProduct(val label: Int, val value: String?, val info: Boolean? = null, val redInfo: Boolean? = null)
