/*
 * Shows a progress layout in a dialog whose window is made transparent and undimmed. The companion
 * show() creates a new instance and shows it through AppLibDialogFragment.
 */
package com.mivivik.library.Modules.Product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.mivivik.library.Core.dialogs.AppLibDialogFragment
import com.mivivik.library.databinding.DialogSimpleProgressBinding

class SimpleProgressDialog() : AppLibDialogFragment() {

    companion object {
        fun show() {
            SimpleProgressDialog().show()
        }
    }

    private var binding: DialogSimpleProgressBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogSimpleProgressBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Window styling is done here because the dialog window exists by the time the fragment
     * resumes.
     */
    override fun onResume() {
        super.onResume()
        setDialog()
    }

    /**
     * Dropping the binding stops this fragment holding the destroyed view hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun setDialog() {
        dialog?.window?.let {
            it.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            it.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }
}
