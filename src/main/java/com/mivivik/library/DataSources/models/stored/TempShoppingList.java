/*
 * Subclass of ShoppingList that declares no fields or methods.
 */
package com.mivivik.library.DataSources.models.stored;

public class TempShoppingList extends ShoppingList {
}
