/*
 * Tracks items to dispose in a map keyed by the item itself. Items are disposed in bulk by
 * DisposeTime or one at a time. When no dispose function is given, Disposer.disposeItem is used.
 */
package com.mivivik.engine.content.plugins

interface DisposerApiImpl : DisposerApi {
	val disposeItems: MutableMap<Any, Dispose>

	override fun size(): Int = disposeItems.size

	override fun <T> disposeOn(on: DisposeTime, item: T, dispose: ((T) -> Unit)?) {
		// A null dispose argument falls back to the generic Disposer path. Registering the same
		// item again replaces its earlier entry.
		val function = dispose as ((Any) -> Unit)? ?: ::disposeItemImpl
		disposeItems[item as Any] = Dispose(item, function, on)
	}
	override fun disposeNow(on: DisposeTime) {
		// Matches are gathered first so the map is not changed while it is being iterated.
		val remove = mutableMapOf<Any, Dispose>()
		disposeItems.forEach {
			if (it.value.time == on) {
				remove[it.key] = it.value
			}
		}
		remove.values.forEach(Dispose::safeDispose)
		disposeItems.keys.removeAll(remove.keys)
	}
	override fun remove(it: Any) { disposeItems.remove(it) }

	override fun disposeItem(item: Any) {
		// An item that was never registered is still disposed through the generic Disposer path.
		disposeItems[item].let { it ?: Dispose(item, ::disposeItemImpl) }.safeDispose()
		disposeItems.remove(item)
	}

	private fun disposeItemImpl(item: Any) {
		Disposer.disposeItem(item)
	}
}
