/*
 * Lets callers switch an adapter between its vertical and grid item layouts.
 */
package com.mivivik.library.Modules.Transformer.adapters;

public interface TransformerAdapterInterface {
    void switchLayout (boolean state);
}
