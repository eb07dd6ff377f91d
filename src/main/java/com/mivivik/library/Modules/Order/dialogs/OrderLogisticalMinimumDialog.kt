/*
 * Shows a two-button dialog whose callbacks are stored in fields before the fragment is shown.
 * Each button first runs its callback and then dismisses the dialog. show builds the fragment
 * inside onUi, sets both lambdas through apply and only then calls show(). That order means the
 * callbacks are already in place when onViewCreated wires the buttons. A callback that was never
 * set stays the empty default, so its button only dismisses.
 */
package com.mivivik.library.Modules.Order.dialogs

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mivivik.library.Core.dialogs.AppLibDialogFragment
import com.mivivik.library.R
import com.mivivik.library.databinding.DialogOrderLogisticalMinimumBinding
import com.mivivik.library.getColorInt
import com.mivivik.library.onUi
import com.mivivik.library.str

/**
 * Tells that the order no longer meets the logistic minimum: save the changes anyway or go back to editing.
 */
class OrderLogisticalMinimumDialog : AppLibDialogFragment() {

    /**
     * Set in onCreateView and null before it, which is why onViewCreated reaches the views through
     * a safe call.
     */
    private var binding: DialogOrderLogisticalMinimumBinding? = null
    /**
     * Both callbacks default to empty lambdas, so invoking them before show sets them does
     * nothing.
     */
    private var onSaveChangesClick: () -> Unit = {}
    private var onBackToEdition: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogOrderLogisticalMinimumBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            title.text = str(R.string.edit_order_title)
            contentText.text = str(R.string.cancel_order_by_logistical_minimum_description)
            // The callback runs before dismiss(), while the dialog is still showing.
            buttonSaveChanges.setOnClickListener {
                onSaveChangesClick.invoke()
                dismiss()
            }
            buttonBackToEdition.setOnClickListener {
                onBackToEdition.invoke()
                dismiss()
            }
        }
        // The window exists only once the dialog is created. It is stretched to full width and to
        // the content's height, and given a transparent background so only the inflated layout
        // draws.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(getColorInt(R.color.transparent)))
        }
    }

    companion object {

        /**
         * The callbacks are assigned inside apply before show(), so onViewCreated always finds
         * them set.
         */
        @JvmStatic
        fun show(onSaveChangesClick: () -> Unit, onBackToEdition: () -> Unit) {
            onUi {
                OrderLogisticalMinimumDialog().apply {
                    this.onSaveChangesClick = onSaveChangesClick
                    this.onBackToEdition = onBackToEdition
                }.show()
            }
        }
    }
}
