/*
 * Records debug events into a state flow while recording is on, and trims them by age and count on
 * each log. It also works as a menu entry that opens a dialog over its own events. The record
 * switch is persisted in a shared boolean whose key is built from an id derived from the title.
 */
package com.mivivik.library.Debug.collector

import com.mivivik.library.Debug.core.BottomAction
import com.mivivik.library.getValue
import com.mivivik.library.now
import com.mivivik.library.setValue
import com.mivivik.library.Utility.Util
import com.inverce.mod.core.configuration.shared.SharedBoolValue
import kotlinx.coroutines.flow.MutableStateFlow

open class DebugEventsCollector(val title: String): () -> BottomAction {
	val id = Util.toBase64(title)

	private var _record: Boolean? by SharedBoolValue("debug.events.collector.$id")
	/**
	 * Starts from the persisted value, with a missing value read as false; the setter updates both
	 * the field and the stored value.
	 */
	var record: Boolean = _record == true
		set(v) {
			field = v
			_record = v
		}

	var items = MutableStateFlow<List<DebugEvent>>(listOf())

	// one hour in milliseconds
	val keepMaxAge = 3600000L
	val keepCount = 50L

	// Drops events older than [age] and keeps at most [maxCount] newest ones
	@Synchronized
	private fun trimmed(maxCount: Long = keepCount, age: Long = keepMaxAge) = now().let { now ->
		val oldestIndex = maxOf(
			0,
			items.value.indexOfFirst { it.added > now - age }.let { if (it < 0) items.value.size else it },
			items.value.size - maxCount.toInt()
		)

		// If no event is newer than the age limit, indexOfFirst gives -1, which maps to size, so
		// every event is dropped.
		if (items.value.isNotEmpty()) items.value.slice(oldestIndex until items.value.size) else emptyList()
	}

	@Synchronized
	fun log(event: DebugEvent) {
		if (!record) return
		// Trims to one fewer than keepCount so that, with the new event appended, at most 50
		// remain; for example, 60 old events give a start index of 60 - 49 = 11, leaving 49 plus
		// 1.
		items.value = trimmed(keepCount - 1) + listOf(event)
	}

	fun log(tag: String, message: CharSequence, blob: Any? = null) {
		// Returns early so no DebugEvent is built while recording is off.
		if (!record) return
		log(DebugEvent(tag, message, blob = blob))
	}

	override fun invoke() = BottomAction(
		title,
		action = {
			DebugEventsCollectedDialog.show(this)
		}
	)

	@Synchronized
	fun clear() {
		items.value = emptyList()
	}
}
