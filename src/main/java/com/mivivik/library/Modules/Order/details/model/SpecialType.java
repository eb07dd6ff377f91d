/*
 * Lists the kinds of amount that a detail row can be marked as.
 */
package com.mivivik.library.Modules.Order.details.model;

public enum SpecialType { NETTO, GROSS, ANY }
