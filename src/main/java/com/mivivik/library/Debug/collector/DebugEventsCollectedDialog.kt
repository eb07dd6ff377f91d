/*
 * Shows a collector's recorded debug events in a full dialog fragment. The companion
 * show(collector) creates the fragment, sets its collector and shows it on the activity from IM.
 * onViewCreated dismisses at once when no collector is set; otherwise it starts the view model and
 * wires the toolbar switches, the list, the tag filter and the share and clear buttons. The list
 * mirrors viewModel.items in reverse order, and a second coroutine rebinds the visible rows every
 * second so their relative times advance. Per-row expansion lives in the open set, which bindItem
 * combines with the verbose and reduced flags to pick line counts and whether blob text is shown.
 */
package com.mivivik.library.Debug.collector

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivivik.library.BVH
import com.mivivik.library.Debug.MagnetoDialog
import com.mivivik.library.Debug.androidShareText
import com.mivivik.library.R
import com.mivivik.library.databinding.DialogDebugEventsCollectorBinding
import com.mivivik.library.databinding.DialogDebugEventsCollectorItemBinding
import com.mivivik.library.now
import com.mivivik.library.registerBinding
import com.inverce.mod.core.IM
import com.inverce.mod.core.Log
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DebugEventsCollectedDialog : DialogFragment() {
    var bindings: DialogDebugEventsCollectorBinding? = null
    val viewModel: DebugEventsCollectedViewModel by viewModels()

    /**
     * Set only by the companion show and never saved in arguments, so a fragment recreated by the
     * system has null here and onViewCreated dismisses it.
     */
    var collector: DebugEventsCollector? = null

    /**
     * When true, titles of rows that are not expanded are cut to one line instead of three.
     */
    var reduced: Boolean = true
    /**
     * When true, every row is treated as expanded: titles get up to 100 lines and blobs are shown.
     */
    var verbose: Boolean = false
    
    val adapter = MultiRecyclerAdapter<Any>()
    /**
     * Events the user expanded by tapping; membership relies on DebugEvent equality and lasts only
     * as long as this fragment instance.
     */
    val open = HashSet<DebugEvent>()
    
    private val timeHour = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DebugAppLibThemeNoBgx)
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        bindings = DialogDebugEventsCollectorBinding.inflate(inflater, container, false)
        return bindings?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        val collector = this.collector
        if (collector == null) {
            this.dismissAllowingStateLoss()
            return
        }

        viewModel.init(collector)

        bindings?.chooseAction?.text = this.collector?.title ?: "Debug"

        bindTools()
        bindRapter()
        bindTags()
        bindExtras()
    }
    
    private fun bindTools() {
        val bindings = bindings ?: return

        // The listener is cleared first so that restoring isChecked does not fire the previous
        // callback.
        bindings.debugReduced.setOnCheckedChangeListener(null)
        bindings.debugReduced.isChecked = reduced
        bindings.debugReduced.setOnCheckedChangeListener { _, isChecked ->
            reduced = isChecked
            // maxLines in bindItem reads reduced, so every row must be rebound.
            adapter.notifyDataSetChanged()
        }

        bindings.debugRecording.setOnCheckedChangeListener(null)
        // Recording state comes from the view model, while reduced and verbose are plain fields of
        // this fragment.
        bindings.debugRecording.isChecked = viewModel.recording
        bindings.debugRecording.setOnCheckedChangeListener { _, isChecked ->
            viewModel.recording = isChecked
        }

        bindings.debugVerbose.setOnCheckedChangeListener(null)
        bindings.debugVerbose.isChecked = verbose
        bindings.debugVerbose.setOnCheckedChangeListener { _, isChecked ->
            verbose = isChecked
            adapter.notifyDataSetChanged()
        }
    }
    
    fun bindRapter(): Job? {
        val bindings = bindings ?: return null
        bindings.debugRapter.adapter = adapter
        bindings.debugRapter.layoutManager = LinearLayoutManager(context)

        adapter.registerBinding({ it is DebugEvent }, ::bindItem, DialogDebugEventsCollectorItemBinding::inflate)
        
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.items.collect {
                // asReversed is a reversed view of the emitted list, so the last element shows at
                // the top.
                adapter.setData(it.asReversed())
            }
        }
        
        // refresh the visible items every second so their relative times stay current
        return viewLifecycleOwner.lifecycleScope.launch {
            // Both coroutines run in the view lifecycle scope and stop when the view is destroyed;
            // the returned Job is ignored by onViewCreated.
            delay(1_000)
            while (true) {
                (bindings.debugRapter.layoutManager as? LinearLayoutManager)
                    ?.apply {
                        val s = findFirstVisibleItemPosition()
                        val e = findLastVisibleItemPosition()

                        // Both positions are -1 when nothing is visible; with first 3 and last 7
                        // the range covers five rows starting at 3.
                        if (s >= 0 && e >= 0) {
                            adapter.notifyItemRangeChanged(s, e - s + 1, "update_time")
                        }
                    }

                delay(1_000)
            }
        }
    }
    
    private fun bindTags() {
        val bindings = bindings ?: return
        bindings.debugTags.setOnClickListener {
            val builder = AlertDialog.Builder(bindings.root.context)
            builder.setTitle("Filter by tags")
            builder.setCancelable(false)
            
            val tags = viewModel.tags.value
            // Each checkbox starts checked if its tag is already in the active filter.
            val tagsActive = tags.map { viewModel.filterByTags.value.contains(it) }.toMutableList()
            
            builder.setMultiChoiceItems(tags.toTypedArray(), tagsActive.toBooleanArray()) { _, pos, active ->
                tagsActive[pos] = active
            }

            // With tags [a, b, c] and checks [true, false, true], the filter becomes {a, c};
            // Cancel leaves the filter unchanged.
            builder.setPositiveButton("Accept") { dialog: DialogInterface, _: Int ->
                viewModel.filterByTags.value = tags
                    .zip(tagsActive)
                    .filter { it.second }
                    .map { it.first }
                    .toSet()
                
                dialog.dismiss()
            }

            builder.setNegativeButton("Cancel") { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
            }

            builder.show()
        }
    }
    
    private fun bindExtras() {
        val bindings = bindings ?: return
        bindings.debugShare.setOnClickListener {
            viewModel.generateShareText()
                .let(::androidShareText)
        }

        bindings.debugClear.setOnClickListener {
            MagnetoDialog(it.context)
                .content("Are you sure?")
                .positiveText("Yes").onPositive { _, _ ->
                    viewModel.clearCollector()
                }
                .negativeText("No")
                .show()
        }
    }

    internal fun bindItem(bvh: BVH<DialogDebugEventsCollectorItemBinding>, item: DebugEvent, position: Int) {
        val bindings = bvh.bindings

        // A row is expanded when the user opened it or verbose is on.
        val show = open.contains(item) || verbose
        val hasBlob = item.blob != null

        // Times are in milliseconds; integer division truncates, so 90_500 ms gives 90 seconds,
        // printed as "1m 30s".
        val timeDiff = ((now() - item.added) / 1000).toDuration(DurationUnit.SECONDS)

        bindings.header.text = "$timeDiff ago at ${timeHour.format(item.added)}"
        with (bindings.title) {
            text = buildSpannedString {
                bold {
                    append(item.type)
                    append(":")
                }
                append(" ")
                append(item.message)
            }
            
            // An expanded row gets 100 lines; otherwise reduced picks 1 line and non-reduced picks
            // 3.
            maxLines = if (verbose || show) 100 else if (reduced) 1 else 3
        }

        with(bindings.arrow) {
            visibility = if (hasBlob) View.VISIBLE else View.GONE
        }

        // The tap toggles membership based on show from this bind; with verbose on, a tap only
        // removes the event from open and the row stays expanded.
        bindings.root.setOnClickListener {
            if (show) {
                open.remove(item)
            } else {
                open.add(item)
            }
            adapter.notifyItemChanged(position)
        }

        // The arrow points one way for expanded rows and is turned 180 degrees for collapsed ones.
        bindings.arrow.rotation = if (show) 0f else 180f

        if (show && item.blob != null) {
            bindings.data.isVisible = true
            // If mapping the blob throws, the exception itself is passed to mapBlob so the error
            // text is displayed; recover rethrows anything that second call throws, so the
            // fallback below covers a null result.
            val str = runCatching { viewModel.mapBlob(item.blob) }
                .recover { viewModel.mapBlob(it) }
                .getOrNull()

            bindings.data.text = str ?: "Failed to parse data"
        } else {
            // Rows are recycled, so text from a previously expanded event must be cleared.
            bindings.data.text = ""
            bindings.data.isVisible = false
        }
    }

    fun show() {
        (IM.activity() as? AppCompatActivity)
            .let {
                if (it != null) {
                    try {
                        // The tag is derived from this instance's hash so separate dialogs do not
                        // share a tag; exceptions from the fragment manager are logged instead of
                        // propagating.
                        this.show(it.supportFragmentManager, "${this.hashCode()}")
                    } catch (ex: Exception) {
                        Log.exs("Cant display Dialog", ex)
                    }
                } else {
                    // Without an AppCompatActivity the dialog is not shown and only an error is
                    // logged.
                    Log.ex("InfoDialog", IllegalStateException("Cant show dialog without activity context, try to set one before using Dialog Fragment using Tools.setActivity(activity, true)"))
                }
            }
    }

    companion object {
        /**
         * The entry point for opening the dialog; the collector must be set before show so that
         * onViewCreated finds it.
         */
        fun show(collector: DebugEventsCollector) {
            val dialog = DebugEventsCollectedDialog()
            dialog.collector = collector
            dialog.show()
        }
    }
}
