/*
 * Declares an empty class FreshSpace with no members or behaviour.
 */
package com.mivivik.library.Modules.Fresh.details.editDialog

class FreshSpace
