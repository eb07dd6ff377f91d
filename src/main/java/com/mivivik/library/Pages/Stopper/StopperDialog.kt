/*
 * Dialog that shows styled text about the current contractor, with tappable parts that open the
 * phone dialer or an email chooser, and two controls that close it. onCreateView reads dialogType
 * once to choose the text and the position of the bottom guideline. The type must therefore be set
 * before the view is created, as the companion's show(dialogType) does. Once the view exists,
 * onViewCreated resizes the window and clears its background.
 */
package com.mivivik.library.Pages.Stopper

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.mivivik.library.Core.dialogs.AppLibDialogFragment
import com.mivivik.library.DataSources.models.stored.Contractor
import com.mivivik.library.Modules.Form.SpanUtils
import com.mivivik.library.R
import com.mivivik.library.Utility.Screen
import com.mivivik.library.Utility.Tools
import com.mivivik.library.databinding.DialogStopperBinding
import com.mivivik.library.getColorInt
import com.mivivik.library.getStr
import com.mivivik.library.str
import com.inverce.mod.core.IM

class StopperDialog : AppLibDialogFragment() {
    private var binding: DialogStopperBinding? = null
    /**
     * Used as the target of the tel: URI in dialNumber.
     */
    val PHONE = "12 345 67 89"
    /**
     * Used as the address of the mailto: URI in openEmail.
     */
    val MAIL = "contact@company.example"
    /**
     * Read only in onCreateView, where any value other than A gets the B layout. A fresh instance
     * holds B.
     */
    var dialogType : DialogType = DialogType.B
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogStopperBinding.inflate(inflater, container, false)
        binding?.title?.text = getStr(R.string.stopper_header)
        binding?.closeIcon?.setOnClickListener { dismissDialog() }
        binding?.buttonGreen?.setOnClickListener { dismissDialog() }
        binding?.buttonGreen?.text = getStr(R.string.stopper_understand)
        when(dialogType) {
            DialogType.A -> {
                setUpDialogTypeA()
            }
            else -> {
                setUpDialogTypeB()
            }
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setMargins()
    }

    private fun setUpDialogTypeA() {
        // Type A places the bottom guideline at 95% of the parent, type B at 88%.
        guidelineBottomPercent(0.95f)
        val contractor = Contractor.current()
        // If there is no current contractor, each missing part is left empty.
        val address = (contractor?.address ?: "") + "\n" + (contractor?.postalCode ?: "") + " " + (contractor?.place ?: "")
        // Parts are appended in order, with enter() and space() placed between them, and done()
        // closes the chain. The two bold clickable parts are drawn in complaint_green. When tapped
        // they call dialNumber and openEmail.
        SpanUtils.on(binding?.contentFirstText)
            .boldText(R.string.stopper_a_part_1)
            .enter()
            .enter()
            .normalText(R.string.stopper_a_part_2)
            .space()
            .boldText(R.string.stopper_a_part_3)
            .space()
            .normalText(R.string.stopper_a_part_4)
            .enter()
            .enter()
            .normalText(R.string.stopper_a_part_5)
            .enter()
            .boldText(address)
            .enter()
            .enter()
            .normalText(R.string.stopper_a_part_6)
            .enter()
            .normalText(R.string.stopper_a_part_7)
            .space()
            .boldClickableText(R.string.stopper_a_part_8, R.color.complaint_green, object : SpanUtils.ClickableSpanNoUnderline() {
                override fun onClick(widget: View) {
                    dialNumber()
                }
            })
            .normalText(",")
            .enter()
            .normalText(R.string.stopper_a_part_9)
            .space()
            .boldClickableText(R.string.stopper_a_part_10, R.color.complaint_green, object : SpanUtils.ClickableSpanNoUnderline() {
                override fun onClick(widget: View) {
                    openEmail()
                }
            })
            .normalText(".")
            .enter()
            .enter()
            .normalText(R.string.stopper_a_part_11)
            .enter()
            .enter()
            .normalText(R.string.stopper_a_part_12)
            .space()
            .boldText(Tools.deleteLeadingZeroes(contractor?.id ?: "") )
            .normalText(".")
            .done()
    }

    private fun setUpDialogTypeB() {
        guidelineBottomPercent(0.88f)
        val contractor = Contractor.current()
        // Parts are joined as address, newline, postal code, space, place. With no contractor the
        // result is just a newline followed by a space.
        val address = (contractor?.address ?: "") + "\n" + (contractor?.postalCode ?: "") + " " + (contractor?.place ?: "")
        // Same pattern as type A, with fewer parts. B's part 2 is followed directly by the
        // address, and from there B's parts 3 to 9 take the places of A's parts 6 to 12.
        SpanUtils.on(binding?.contentFirstText)
            .boldText(R.string.stopper_b_part_1)
            .enter()
            .enter()
            .normalText(R.string.stopper_b_part_2)
            .enter()
            .enter()
            .boldText(address)
            .enter()
            .enter()
            .normalText(R.string.stopper_b_part_3)
            .enter()
            .normalText(R.string.stopper_b_part_4)
            .space()
            .boldClickableText(R.string.stopper_b_part_5, R.color.complaint_green, object : SpanUtils.ClickableSpanNoUnderline() {
                override fun onClick(widget: View) {
                    dialNumber()
                }
            })
            .normalText(",")
            .enter()
            .normalText(R.string.stopper_b_part_6)
            .space()
            .boldClickableText(R.string.stopper_b_part_7, R.color.complaint_green, object : SpanUtils.ClickableSpanNoUnderline() {
                override fun onClick(widget: View) {
                    openEmail()
                }
            })
            .normalText(".")
            .enter()
            .enter()
            .normalText(R.string.stopper_b_part_8)
            .enter()
            .enter()
            .normalText(R.string.stopper_b_part_9)
            .space()
            .boldText(Tools.deleteLeadingZeroes(contractor?.id ?: ""))
            .normalText(".")
            .done()
    }


    private fun guidelineBottomPercent(percent: Float) {
        // The cast throws if binding is still null. This may only run after onCreateView has
        // assigned binding, as both setUp methods do.
        val guideline = this.binding?.let { it.guidelineBottom } as Guideline
        val layoutParams = guideline.layoutParams as ConstraintLayout.LayoutParams
        // guidePercent is a fraction of the parent's size, so 0.88f sets the guideline 88% of the
        // way along that axis.
        layoutParams.guidePercent = percent
        guideline.layoutParams = layoutParams
    }

    private fun openEmail() {
        val emailIntent = Intent(
            Intent.ACTION_SENDTO,
            Uri.parse("mailto:$MAIL")
        )
        // The chooser is started only when IM.activity() is non-null. Otherwise the tap does
        // nothing.
        val activity: Activity? = IM.activity()
        activity?.startActivity(
            Intent.createChooser(
                emailIntent,
                str(R.string.service_write_to_us)
            )
        )
    }

    private fun dialNumber() {
        // ACTION_DIAL only fills the dialer with the number, and the user still places the call.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$PHONE")
        startActivity(intent)
    }


    private fun setMargins() {
        // Does nothing if the dialog or its window is null. The last setLayout applies: the window
        // is as wide as the screen, fills the height and is centered. The transparent background
        // means only the layout's own drawing shows.
        dialog?.window?.let { window ->
            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            val width: Int = Screen.getScreenSize().x
            val height = WindowManager.LayoutParams.MATCH_PARENT
            val gravity = Gravity.CENTER
            window.setGravity(gravity)
            window.setLayout(width, height)
            window.setBackgroundDrawable(ColorDrawable(getColorInt(R.color.transparent)))
        }
    }

    private fun dismissDialog() = dismiss()

    companion object {
        fun show() {
            StopperDialog().show()
        }
        fun showA() = show(DialogType.A)

        fun showB() = show(DialogType.B)

        // The parameter defaults to A, while the no-argument show above keeps the property's B.
        // The type is assigned before show() so that onCreateView reads it.
        fun show(dialogType: DialogType = DialogType.A) {
            val dialog = StopperDialog()
            dialog.dialogType=dialogType
            dialog.show()
        }
    }
}
