/*
 * Shows an informational dialog centred on the screen that closes on a tap anywhere on its content
 * or on the close view. Its window is sized like the basket action menu: screen width less 10 dp,
 * with height wrapping the content.
 */
package com.mivivik.library.Pages.BasketPage.actionDialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mivivik.library.Core.dialogs.AppLibDialogFragment
import com.mivivik.library.databinding.DialogBasketStartInfoBinding
import com.inverce.mod.core.Screen

class BasketStartInfoDialog : AppLibDialogFragment() {

    private var _binding: DialogBasketStartInfoBinding? = null
    private val binding get() = _binding!!
    var onDismiss: () -> Unit = { }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogBasketStartInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?){
        super.onViewCreated(view, savedInstanceState)
        // Tapping the root also closes the dialog, so the close view is not the only way out.
        binding.root.setOnClickListener {
            dismiss()
        }
        binding.close.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Sizing runs from onStart, so the window layout is applied each time the dialog becomes
     * visible.
     */
    override fun onStart() {
        super.onStart()
        setMargins()
    }

    private fun setMargins() {
        dialog?.apply {
            window?.apply {
                setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                val screenWidth = Screen.getScreenSize().x
                val margins = Screen.dpToPx(10F)
                setGravity(Gravity.CENTER)

                // For example, a 720 px screen with 10 dp as 20 px gives a window 700 px wide.
                val width = screenWidth - margins
                setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }
}
