/*
 * Declares an empty class with no members, state or constructor parameters.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items

class AddedProductInfo
