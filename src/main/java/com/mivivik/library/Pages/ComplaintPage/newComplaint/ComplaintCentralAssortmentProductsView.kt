/*
 * Holds a panel that starts hidden, appears on show(), and hides again when its close button is
 * tapped or after a delay.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.mivivik.library.databinding.ViewComplaintCentralAssortmentProductsBinding
import com.mivivik.library.onUi
import com.mivivik.library.setVisible
import com.inverce.mod.core.IM

class ComplaintCentralAssortmentProductsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = ViewComplaintCentralAssortmentProductsBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        IM.enableInEditModeForView(this)

        // Hidden until show() is called.
        binding.root.setVisible(false)
        binding.close.setOnClickListener { binding.root.setVisible(false) }
    }

    /**
     * No pending hide is cancelled by a later call, so overlapping calls hide the panel 15 seconds
     * after the earliest one.
     */
    fun show() {
        binding.root.setVisible(true)
        // Hide automatically after 15 seconds
        onUi(15000L) {
            binding.root.setVisible(false)
        }
    }
}
