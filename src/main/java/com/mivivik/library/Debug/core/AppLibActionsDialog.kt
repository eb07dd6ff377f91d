/*
 * Shows a bottom sheet that lists BottomAction rows in a RecyclerView. Assigning actions pushes
 * the list straight into the adapter. onCreateView registers one holder type for every item and
 * writes the title. Tapping a row runs its action and closes the sheet when autoHide is set.
 * show() attaches the fragment only when the current context is an AppCompatActivity that is the
 * task root, and otherwise only logs.
 */
package com.mivivik.library.Debug.core

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivivik.library.R
import com.mivivik.library.databinding.DialogBottomActionsBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.inverce.mod.core.IM
import com.inverce.mod.core.Log
import com.inverce.mod.integrations.support.annotations.IBinder
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter

open class AppLibActionsDialog : DialogFragment() {
    var bindings: DialogBottomActionsBinding? = null

    private val adapter = MultiRecyclerAdapter<BottomAction>()

    var actions: List<BottomAction> = emptyList()
        set(value) {
            field = value
            // Because the adapter holds the data, actions can be set before the view exists, as
            // DebugMenuDialog does in its init.
            adapter.setData(value)
        }

    var title = "Choose"

    inner class BindHolder(itemView: View): RecyclerView.ViewHolder(itemView), IBinder<BottomAction> {
        val image = itemView.findViewById<ImageView>(R.id.image)
        val title = itemView.findViewById<TextView>(R.id.title)

        override fun onBindViewHolder(item: BottomAction, position: Int) {
            title.text = item.textStr
            // A null icon shows the default ring shape, 0 shows no image, and any other value is
            // used as a drawable resource.
            when (val icon = item.icon) {
                null -> image.setImageResource(R.drawable.shape_ring_magneto)
                0 -> image.setImageDrawable(null)
                else -> image.setImageResource(icon)
            }
            itemView.setOnClickListener {
                item.action()
                if (item.autoHide) {
                    // Dismissing with state loss allowed keeps a tap after the activity saved its
                    // state from throwing.
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    /**
     * The sheet is built on the context from IM.context() with this fragment's theme.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(IM.context(), theme)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_bottom_actions, container, true)
        bindings = DialogBottomActionsBinding.bind(view)

        // The predicate accepts every item, so all rows use BindHolder with the item layout.
        adapter.register(
            { true },
            { BindHolder(it) },
            R.layout.dialog_bottom_actions_item
        )

        bindings?.actionRecycler?.layoutManager = LinearLayoutManager(IM.context())
        bindings?.actionRecycler?.adapter = adapter

        // The title is read only when the view is created, so later changes to it are not shown.
        bindings?.chooseAction?.text = title

        return view
    }

    fun show() {
        val activity = IM.context()
        if (activity is AppCompatActivity && activity.isTaskRoot) {
            try {
                show(
                    activity.supportFragmentManager,
                    this@AppLibActionsDialog.hashCode().toString()
                )
            } catch (ex: Exception) {
                Log.exs("Cant display dialog", ex)
            }
        } else {
            Log.ex("InfoDialog", IllegalStateException(
                "Cant show dialog without activity context, try to set one before using Dialog Fragment using Tools.setActivity(activity, true)"))
        }
    }
}
