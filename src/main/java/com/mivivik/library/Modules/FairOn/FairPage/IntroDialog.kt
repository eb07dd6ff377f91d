/*
 * Shows the fair intro dialog. Yes opens the FairProductList special page, while No or a tap on
 * the root view closes the dialog. The view binding is created in onCreateView and used in
 * onViewCreated, and the button backgrounds are drawn in code. In onStart the window is widened to
 * the full width of the screen.
 */
package com.mivivik.library.Modules.FairOn.FairPage

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mivivik.library.Actions.ActionPageSpecial
import com.mivivik.library.Core.dialogs.AppLibDialogFragment
import com.mivivik.library.Core.page.tag.SpecialPage
import com.mivivik.library.R
import com.mivivik.library.databinding.DialogFairIntroBinding
import com.mivivik.library.getColorInt
import com.inverce.mod.core.Screen

class IntroDialog : AppLibDialogFragment() {
    private var _binding: DialogFairIntroBinding? = null
    /**
     * Throws if it is read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogFairIntroBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Yes gets a green fill and a green border; No gets a transparent fill with a white
        // border.
        binding.btnYes.background = getButtonBackground(R.color.complaint_green, R.color.complaint_green)
        binding.btnNo.background = getButtonBackground(R.color.transparent, R.color.white)

        binding.btnYes.setOnClickListener {
            // Runs the action with the clicked view and does not dismiss the dialog itself.
            ActionPageSpecial(SpecialPage.FairProductList).invoke(it)
        }

        binding.btnNo.setOnClickListener {
            dismiss()
        }

        binding.root.setOnClickListener {
            dismiss()
        }
    }

    private fun getButtonBackground(backroundColour: Int, borderColour: Int): GradientDrawable {
        val radius = Screen.dpToPx(20f).toFloat()
        val drawable = GradientDrawable()
        drawable.setColor(backroundColour.getColorInt())
        // The radii come in x/y pairs for the top-left, top-right, bottom-right and bottom-left
        // corners, so only the top-left and bottom-right corners are rounded.
        drawable.cornerRadii = floatArrayOf(radius, radius, 0f, 0f, radius, radius, 0f, 0f)
        drawable.setStroke(Screen.dpToPx(1f).toInt(), borderColour.getColorInt())
        return drawable
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so the layout is set there: full width, with height
        // wrapping the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        @JvmStatic        fun newInstance(): IntroDialog {
            return IntroDialog()
        }
    }
}
