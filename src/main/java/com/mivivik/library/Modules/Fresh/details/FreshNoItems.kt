/*
 * Declares an empty marker class with no members or behaviour.
 */
package com.mivivik.library.Modules.Fresh.details

class FreshNoItems
