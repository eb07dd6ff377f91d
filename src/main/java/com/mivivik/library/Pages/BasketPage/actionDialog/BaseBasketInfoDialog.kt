/*
 * Base dialog that inflates a confirm layout and lets subclasses fill it in bindTexts, which runs
 * once the binding exists. It also offers helpers to swap the icon, hide the checked and netto
 * rows, and show the checked count and netto sum. The helpers read the binding, so call them only
 * while the view exists. onStart widens the window to almost the full screen width.
 */
package com.mivivik.library.Pages.BasketPage.actionDialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.mivivik.library.Core.dialogs.AppLibDialogFragment
import com.mivivik.library.R
import com.mivivik.library.Utility.UI
import com.mivivik.library.asPrice
import com.mivivik.library.databinding.DialogDeleteProductConfirmBinding
import com.mivivik.library.getStr
import com.mivivik.library.plural
import com.inverce.mod.core.Screen

abstract class BaseBasketInfoDialog : AppLibDialogFragment() {
    private var _binding: DialogDeleteProductConfirmBinding? = null
    /**
     * Throws if read before onCreateView sets _binding.
     */
    val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogDeleteProductConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tap on the root that no child consumes dismisses the dialog.
        binding.root.setOnClickListener { dismiss() }
        bindTexts()
    }

    abstract fun bindTexts()

    fun iconWarningYellow() {
        binding.deluxeDialogImage.setImageResource(R.drawable.ic_warning_yellow)
    }

    fun iconWarningRed() {
        binding.deluxeDialogImage.setImageResource(R.drawable.ic_warning)
    }

    fun iconGreenOK() {
        binding.deluxeDialogImage.setImageResource(R.drawable.ic_deluxe_completed_green)
    }

    /**
     * Hides the negative button and the checked and netto rows, then sets a 25 dp top margin on
     * the description and the positive button; the safe casts skip views whose params are not
     * ConstraintLayout ones.
     */
    fun oneButtonInfoMode() {
        UI.visible(binding.buttonNegative, false)
        UI.visible(binding.checkedLabel, false)
        UI.visible(binding.nettoLabel, false)
        UI.visible(binding.checkedValue, false)
        UI.visible(binding.nettoValue, false)
        (binding.descriptionText.layoutParams as? ConstraintLayout.LayoutParams)?.topMargin =
            Screen.dpToPx(25f)
        (binding.buttonPositive.layoutParams as? ConstraintLayout.LayoutParams)?.topMargin =
            Screen.dpToPx(25f)
    }

    fun twoButtonsInfoMode() {
        // Reuses the one-button layout and only shows the negative button again.
        oneButtonInfoMode()
        UI.visible(binding.buttonNegative, true)
    }

    fun checkedNettoTexts(count: Int?, nettoSum: Double?, allChecked: Boolean?) {
        binding.run {
            // A null or false allChecked uses the count text, e.g. count 3 gives "3 " plus the
            // plural form for 3, and a null count gives 0.
            checkedValue.text = when (allChecked) {
                true -> getStr(R.string.all_products_checked)
                else -> "${count ?: 0} ${R.plurals.deluxe_products.plural(count ?: 0)}"
            }
            // A null sum sets null, which leaves the value empty.
            nettoValue.text = nettoSum?.asPrice()
        }
    }

    override fun onStart() {
        super.onStart()
        setMargins()
    }

    private fun setMargins() {
        dialog?.window?.let { window ->
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val size = Screen.getScreenSize()
            val width = size.x - Screen.dpToPx(10f)
            window.setGravity(Gravity.CENTER)
            window.setLayout(
                width,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

}
