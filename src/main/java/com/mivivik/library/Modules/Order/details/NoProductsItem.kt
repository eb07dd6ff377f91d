/*
 * Declares an empty class with no members, fields or behaviour.
 */
package com.mivivik.library.Modules.Order.details

class NoProductsItem
