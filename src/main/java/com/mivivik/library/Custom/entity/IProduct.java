/*
 * Empty marker interface; ProductElement implements it to be treated as a product.
 */
package com.mivivik.library.Custom.entity;

public interface IProduct {
}
