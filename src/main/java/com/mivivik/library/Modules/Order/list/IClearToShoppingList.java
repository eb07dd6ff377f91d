/*
 * Declares an empty marker interface with no methods to implement.
 */
package com.mivivik.library.Modules.Order.list;

public interface IClearToShoppingList {
}
