/*
 * Lets an implementer expose a writable flag and a nullable, writable reference of type T.
 */
package com.mivivik.engine.content.plugins

interface SlaveApi<T> {
	var isSlave: Boolean
	var slave: T?
}
