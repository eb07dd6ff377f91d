/*
 * Empty class with no fields or methods, holding no data.
 */
package com.mivivik.library.Modules.shopping_lists;

class ProductsNotAdded {
}
