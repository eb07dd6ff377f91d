/*
 * Focus modes that FocusUtility switches between; UnSet is handled like Automatic.
 */
package com.fendedex.cashandcarry.content.pages.scanner.engine

enum class FocusType { UnSet, Automatic, Timed, Manual }
