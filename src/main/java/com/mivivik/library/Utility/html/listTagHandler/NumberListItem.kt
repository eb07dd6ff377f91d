/*
 * Marks a numbered list item and carries its displayed number.
 */
package com.mivivik.library.Utility.html.listTagHandler

class NumberListItem(val number: Int) : Mark
