/*
 * Provides a parameterless partial package info click callback that does nothing.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

object PartialPackageInfoClickNoOp : () -> Unit by {}
