/*
 * Holds a debug screen's state over a DebugEventsCollector. After init, the collector's event
 * lists are narrowed by the selected tags and published to items, while tags lists the distinct
 * event types. Recording and clearing pass straight through to the collector. generateShareText
 * formats every collected event, not only the filtered ones, as plain text, with each blob
 * rendered by mapBlob. init must run before generateShareText or clearCollector, since both read
 * the lateinit collector.
 */
package com.mivivik.library.Debug.collector

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivivik.library.Rest.Rest
import com.mivivik.library.now
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class DebugEventsCollectedViewModel : ViewModel() {

    private lateinit var collector: DebugEventsCollector

    val items : MutableStateFlow<List<DebugEvent>> = MutableStateFlow(emptyList())

    val tags : MutableStateFlow<List<String>> = MutableStateFlow(emptyList())
    val filterByTags = MutableStateFlow<Set<String>>(emptySet())
    val gson: Gson = Rest.getGson().newBuilder().setPrettyPrinting().create()

    var recording : Boolean
        get() {
            // Before init there is no collector, so reads report false and writes are ignored.
            if (::collector.isInitialized) {
                return collector.record
            }
            return false
        }
        set(value) {
            if (::collector.isInitialized) {
                collector.record = value
            }
        }

    fun init(collector: DebugEventsCollector) {
        this.collector = collector
        viewModelScope.launch {
           // A zero-size buffer with DROP_OLDEST keeps only the newest list while the collector
           // below is busy, for example during its 500 ms delay, so intermediate snapshots are
           // skipped.
           collector.items.buffer(0, BufferOverflow.DROP_OLDEST)
               .onEach {
                   tags.value = it.map { it.type }.distinct()
                   // drop selected tags that no longer occur in the events
                   val newFilter = filterByTags.value.filter { it in tags.value }
                   // The filtered set can only shrink, so a size change is the only case that
                   // needs a new value, which re-runs combine.
                   if (newFilter.toHashSet().size != filterByTags.value.size)
                       filterByTags.value = newFilter.toSet()
               }
               .combine(filterByTags) { a, b ->
                   a.filter { b.isEmpty() || it.type in b } }.collect {
                   items.value = it
                   // Limits publishing to at most one list per 500 ms.
                   delay(500)
               }
        }
    }

    fun generateShareText(): String {
        val df = SimpleDateFormat("dd:MM HH:mm:ss", Locale.getDefault())
        return buildString {
            append(collector.title + " events")
            appendLine()
            appendLine()
            val items = collector.items.value
            items.forEachIndexed { index, item ->
                append("#$index ${(now() - item.added).div(1000).toDuration(DurationUnit.SECONDS)} ago at ${df.format(item.added)}")
                appendLine()
                append(item.type + ":")
                append(" ")
                append(item.message)
                appendLine()
                append("Data: ")
                // A blob that fails to serialize leaves an empty Data line instead of aborting the
                // whole text.
                val msg = runCatching { mapBlob(item.blob) }.getOrNull() ?: ""
                append(msg)
                appendLine()
                appendLine()
            }
        }
    }

    private fun mapException(blob: Throwable?, deep: Int = 5): Any? {
        return if (blob == null) null else mapOf(
            "class" to blob.javaClass.simpleName,
            "message" to blob.message,
            "stackTrace" to blob.stackTrace?.map {
                val className = it.className.substringAfterLast('.')
                // file name is shown only when it differs from the class name
                val fullFileName = it.fileName.takeIf { fn -> fn != null && !it.className.contains(fn.substringBefore('.')) } ?: ""
                val lineNumber = if(it.lineNumber > 0) "L${it.lineNumber}" else ""

                "$className.${it.methodName} $fullFileName$lineNumber"
            },
            "cause" to if (deep - 1 < 0) blob.cause?.javaClass?.simpleName else mapException(blob.cause, deep - 1)
        )
    }

    fun mapBlob(blob: Any?): String = when (blob) {
        is String -> blob
        is Bundle -> gson.toJson(toMap(blob))
        is Throwable -> gson.toJson(mapException(blob))
        else -> gson.toJson(blob)
    }

    private fun toMap(bundle: Bundle): Map<String, Any?> = bundle.keySet().associateWith { deBundle(bundle.get(it)) }

    /**
     * Nested Bundles, lists and arrays become maps and lists, so Gson serializes their contents
     * rather than the Bundle object.
     */
    private fun deBundle(o: Any?): Any? = when (o) {
        is Bundle -> toMap(o)
        is List<*> -> o.map { deBundle(it) }
        is Array<*> -> o.map { deBundle(it) }
        else -> o
    }

    fun clearCollector() {
        collector.clear()
    }

}
