/*
 * Contract for tracking items to dispose at a DisposeTime, plus helpers that dispose them. Dispose
 * pairs an item with its callback and an optional time. Disposer.disposeItem handles RxJava 2 and
 * RxJava 3 disposables and Closeables.
 */
package com.mivivik.engine.content.plugins

import com.inverce.mod.core.Log
import java.io.Closeable

interface DisposerApi {
	fun size(): Int
	fun <T> disposeOn(on: DisposeTime, item: T, dispose: ((T) -> Unit)?)
	fun disposeNow(on: DisposeTime)
	fun remove(it: Any)
	fun disposeItem(item: Any)
}

enum class DisposeTime { PAUSE, DETACH, DESTROY }

class Dispose(val item: Any, val dispose: (Any) -> Unit, val time: DisposeTime? = null) {
	/**
	 * A failing callback is logged, so the remaining items are still disposed.
	 */
	fun safeDispose() {
		try {
			dispose(item)
		} catch (e: Exception) {
			Log.e("Failed to dispose $item", e)
		}
	}
}

object Disposer {
	fun disposeItem(item: Any) {
		// Items of any other type are only logged and are not disposed.
		when (item) {
			is io.reactivex.disposables.Disposable -> item.dispose()
			is io.reactivex.rxjava3.disposables.Disposable -> item.dispose()
			is Closeable -> item.close()
			else -> Log.w("Don't know how to dispose $item")
		}
	}
}
