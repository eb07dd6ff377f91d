/*
 * Builds a dialog with a title, a description, an image, up to three labelled action buttons and a
 * close control, and sends each tap to a callback the caller supplies. The companion's show copies
 * its arguments into the instance's mutable fields and then calls show(); the named helpers only
 * choose resource ids and callbacks for it. onViewCreated later reads those fields to fill the
 * layout and wire the buttons. onSaveInstanceState and onCreate carry the texts and the image
 * across recreation. Each action-button tap sets anyButtonClicked before dismissing, and onDismiss
 * uses that flag to decide whether onDismissWithoutClickingAnyButton runs before onDismiss.
 */
package com.mivivik.library.Pages.Deluxe.info

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.mivivik.library.Core.dialogs.AppLibDialogFragment
import com.mivivik.library.R
import com.mivivik.library.Utility.filtering.v2.utils.setVisible
import com.mivivik.library.asPrice
import com.mivivik.library.databinding.DialogDeluxeBinding
import com.mivivik.library.str

class DeluxeDialog : AppLibDialogFragment() {

    /**
     * Set to true only by the three action buttons, never by the close control. It is not written
     * to the saved state, so a recreated instance starts with false.
     */
    var anyButtonClicked = false

    var title: String? = null

    var description: String? = null

    /**
     * Null means no image. It is stored as 0 in the saved state and drawn as the no_image
     * drawable.
     */
    @DrawableRes
    var image: Int? = null

    var btnPositive: String? = null
    /**
     * Runs when the positive button is tapped, before the dialog dismisses itself.
     */
    var btnPositiveAction: () -> Unit = {}

    var btnNeutral: String? = null
    var btnNeutralAction: () -> Unit = {}

    var btnNegative: String? = null
    var btnNegativeAction: () -> Unit = {}

    /**
     * Called on every dismissal, after onDismissWithoutClickingAnyButton when that one applies.
     */
    var onDismiss: () -> Unit = {}
    /**
     * Called from onDismiss only while anyButtonClicked is false, which includes dismissal through
     * the close control.
     */
    var onDismissWithoutClickingAnyButton: () -> Unit = {}
    /**
     * Runs only when the close control is tapped, before the dismissal, so
     * onDismissWithoutClickingAnyButton follows it.
     */
    var onCancel: () -> Unit = {}

    companion object {
        /**
         * Each ...Str parameter defaults to the resolved resource string, so a caller passes
         * either an id or a ready string. Button labels resolved from ids are upper-cased, but a
         * ...Str passed directly is used as is. Leaving both the id and the string null hides that
         * button, or leaves the title or description text empty.
         */
        fun show(
            @StringRes title: Int? = null,
            titleStr: String? = title?.str(),
            @StringRes description: Int? = null,
            descriptionStr: String? = description?.str(),
            @DrawableRes image: Int? = null,
            @StringRes btnPositive: Int? = null,
            btnPositiveStr: String? = btnPositive?.str()?.toUpperCase(),
            btnPositiveAction: () -> Unit = {},
            @StringRes btnNeutral: Int? = null,
            btnNeutralStr: String? = btnNeutral?.str()?.toUpperCase(),
            btnNeutralAction: () -> Unit = {},
            @StringRes btnNegative: Int? = null,
            btnNegativeStr: String? = btnNegative?.str()?.toUpperCase(),
            btnNegativeAction: () -> Unit = {},
            onDismiss: () -> Unit = {},
            onDismissWithoutClickingAnyButton: () -> Unit = {},
            onCancel: () -> Unit = {},
        ): DeluxeDialog = DeluxeDialog().apply {
            // All fields are set before show() so that onViewCreated finds them filled.
            this.title = titleStr
            this.description = descriptionStr
            this.image = image
            this.btnPositive = btnPositiveStr
            this.btnPositiveAction = btnPositiveAction
            this.btnNeutral = btnNeutralStr
            this.btnNeutralAction = btnNeutralAction
            this.btnNegative = btnNegativeStr
            this.btnNegativeAction = btnNegativeAction
            this.onDismiss = onDismiss
            this.onDismissWithoutClickingAnyButton = onDismissWithoutClickingAnyButton
            this.onCancel = onCancel
            // This is the dialog instance's own show(), not this companion function; the
            // configured instance is also the return value.
            show()
        }

        /**
         * No neutral label is given, so the neutral button stays hidden and only positive and
         * negative are offered.
         */
        fun showActivateBundle(
            onActivatePromo: () -> Unit,
            onExitPromo: () -> Unit,
        ) = show(
            title = R.string.deluxe_dialog_title,
            description = R.string.deluxe_dialog_activate_bundle_description,
            image = R.drawable.ic_warning,

            btnPositive = R.string.deluxe_dialog_activate_bundle,
            btnPositiveAction = onActivatePromo,

            btnNegative = R.string.deluxe_dialog_exit_promotion,
            btnNegativeAction = onExitPromo,
        )

        fun showBundleActivated(
            onPromoReturn: () -> Unit,
            goToOffer: () -> Unit,
        ) = show(
            title = R.string.deluxe_dialog_title,
            description = R.string.deluxe_dialog_activate_bundle_activated_description,
            image = R.drawable.ic_deluxe_completed_green,

            btnPositive = R.string.deluxe_dialog_return_to_promotion,
            btnPositiveAction = onPromoReturn,

            btnNeutral = R.string.deluxe_dialog_go_to_offer,
            btnNeutralAction = goToOffer,
        )

        /**
         * Same as showBundleActivated except for the neutral label, which leads back to the cart;
         * the callback keeps the name goToOffer.
         */
        fun showBundleActivatedOrder(
            onPromoReturn: () -> Unit,
            goToOffer: () -> Unit,
        ) = show(
            title = R.string.deluxe_dialog_title,
            description = R.string.deluxe_dialog_activate_bundle_activated_description,
            image = R.drawable.ic_deluxe_completed_green,

            btnPositive = R.string.deluxe_dialog_return_to_promotion,
            btnPositiveAction = onPromoReturn,

            btnNeutral = R.string.deluxe_dialog_go_back_to_cart,
            btnNeutralAction = goToOffer,
        )

        /**
         * Builds the description string itself from the price, so descriptionStr is passed instead
         * of an id. Read as a DecimalFormat pattern, "#,##0.##" groups thousands and keeps at most
         * two fraction digits, so where commas group, 1234.5 becomes 1,234.5 and 10.0 becomes 10.
         */
        fun showBundleActivatedBudget(
            price: Double,
            onPromoReturn: () -> Unit,
            goToOffer: () -> Unit,
        ) = show(
            title = R.string.deluxe_dialog_title,
            descriptionStr = R.string.deluxe_dialog_activate_bundle_activated_description_budget.str(
                price.asPrice(decimalFormat = "#,##0.##")
            ),
            image = R.drawable.ic_deluxe_completed_green,

            btnPositive = R.string.deluxe_dialog_return_to_promotion,
            btnPositiveAction = onPromoReturn,

            btnNeutral = R.string.deluxe_dialog_go_to_offer,
            btnNeutralAction = goToOffer,
        )

        fun showBundleActivatedBudgetOrder(
            price: Double,
            onPromoReturn: () -> Unit,
            goToOffer: () -> Unit,
        ) = show(
            title = R.string.deluxe_dialog_title,
            descriptionStr = R.string.deluxe_dialog_activate_bundle_activated_description_budget.str(
                price.asPrice(decimalFormat = "#,##0.##")
            ),
            image = R.drawable.ic_deluxe_completed_green,

            btnPositive = R.string.deluxe_dialog_return_to_promotion,
            btnPositiveAction = onPromoReturn,

            btnNeutral = R.string.deluxe_dialog_go_back_to_cart,
            btnNeutralAction = goToOffer,
        )

        fun showBundleActivatedFailed(
            onPromoReturn: () -> Unit,
            goToOffer: () -> Unit,
        ) = show(
            title = R.string.deluxe_dialog_title,
            description = R.string.deluxe_dialog_activate_bundle_activated_description_fail,
            image = R.drawable.ic_warning,

            btnPositive = R.string.deluxe_dialog_return_to_promotion,
            btnPositiveAction = onPromoReturn,

            btnNeutral = R.string.deluxe_dialog_go_to_offer,
            btnNeutralAction = goToOffer,
        )

        fun showBundleActivatedFailedOrder(
            onPromoReturn: () -> Unit,
            goToOffer: () -> Unit,
        ) = show(
            title = R.string.deluxe_dialog_title,
            description = R.string.deluxe_dialog_activate_bundle_activated_description_fail,
            image = R.drawable.ic_warning,

            btnPositive = R.string.deluxe_dialog_return_to_promotion,
            btnPositiveAction = onPromoReturn,

            btnNeutral = R.string.deluxe_dialog_go_back_to_cart,
            btnNeutralAction = goToOffer,
        )

        /**
         * onIgnore is wired twice. Tapping the negative button runs it through btnNegativeAction
         * and sets the flag. Closing the dialog any other way runs it through
         * onDismissWithoutClickingAnyButton. Either way a single dismissal runs it at most once.
         */
        fun showBundleDisabled(
            goToBasket: () -> Unit,
            onIgnore: () -> Unit,
        ) = show(
            title = R.string.deluxe_dialog_title_alert,
            description = R.string.deluxe_dialog_activate_bundle_disabled_description,
            image = R.drawable.ic_warning,

            btnPositive = R.string.deluxe_dialog_go_to_promotion,
            btnPositiveAction = goToBasket,

            btnNegative = R.string.deluxe_dialog_ignore,
            btnNegativeAction = onIgnore,
            onDismissWithoutClickingAnyButton = onIgnore,
        )

        fun showBundleNoLongerAvailable(
            onPromoReturn: () -> Unit,
            onIgnore: () -> Unit,
        ) = show(
            title = R.string.deluxe_dialog_title_alert,
            description = R.string.deluxe_dialog_bundle_no_longer_available_description,
            image = R.drawable.ic_warning,

            btnPositive = R.string.deluxe_dialog_go_to_basket,
            btnPositiveAction = onPromoReturn,

            btnNegative = R.string.deluxe_dialog_ignore,
            btnNegativeAction = onIgnore,
            onDismissWithoutClickingAnyButton = onIgnore,
        )

        fun showBundleCriteriaNotMet(
            returnAndFill: () -> Unit,
            onExitPromo: () -> Unit,
        ) = show(
            title = R.string.deluxe_dialog_title,
            description = R.string.deluxe_dialog_criteria_not_met_description,
            image = R.drawable.ic_warning,

            btnPositive = R.string.deluxe_dialog_return_and_fill_bundle,
            btnPositiveAction = returnAndFill,

            btnNegative = R.string.deluxe_dialog_exit_promotion,
            btnNegativeAction = onExitPromo,
        )

        /**
         * Reuses the activation description, but with the green image and a link to the offer
         * instead of an exit button.
         */
        fun showBundleCriteriaMet(
            onActivatePromo: () -> Unit,
            goToOffer: () -> Unit,
        ) = show(
            title = R.string.deluxe_dialog_title,
            description = R.string.deluxe_dialog_activate_bundle_description,
            image = R.drawable.ic_deluxe_completed_green,

            btnPositive = R.string.deluxe_dialog_activate_bundle,
            btnPositiveAction = onActivatePromo,

            btnNeutral = R.string.deluxe_dialog_go_to_offer,
            btnNeutralAction = goToOffer,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.apply {
            title = getString("title")
            description = getString("description")
            // getInt returns 0 for a missing key, and onSaveInstanceState also writes 0 for null,
            // so 0 maps back to null here.
            image = getInt("image").takeIf { it != 0 }
            btnPositive = getString("btnPositive")
            btnNeutral = getString("btnNeutral")
            btnNegative = getString("btnNegative")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("title", title)
        outState.putString("description", description)
        outState.putInt("image", image ?: 0)
        outState.putString("btnPositive", btnPositive)
        outState.putString("btnNeutral", btnNeutral)
        outState.putString("btnNegative", btnNegative)
    }

    override fun onStart() {
        super.onStart()
        // Stretches the window to full width and fits its height to the content. The dialog's
        // window exists by onStart, and the ?. calls skip this when there is no dialog or window.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_deluxe, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All content is read from the fields here, so every field must be set before the dialog
        // is shown. The texts and the image are kept in the saved state, so an instance recreated
        // by the system shows them again; the callbacks cannot be kept there and stay no-ops.
        DialogDeluxeBinding.bind(view).apply {
            deluxeDialogImage.setImageResource(image ?: com.mivivik.library.R.drawable.no_image)
            deluxeDialogDescription.setText(description)
            deluxeDialogTittle.setText(title)

            // Each triple pairs a label, its callback and its view. A null or empty label passes
            // false to setVisible; for example, showActivateBundle leaves btnNeutral null.
            listOf(
                Triple(btnPositive, btnPositiveAction, deluxeDialogPositive),
                Triple(btnNeutral, btnNeutralAction, deluxeDialogNeutral),
                Triple(btnNegative, btnNegativeAction, deluxeDialogNegative)
            ).forEach { (text, action, button) ->
                button.setVisible(!text.isNullOrEmpty())
                // The label is still assigned when the button is hidden, with an empty string in
                // place of null.
                button.text = text.orEmpty()
                button.setOnClickListener {
                    // The flag is set before the action and the dismissal, so by the time
                    // onDismiss runs it reads true and skips onDismissWithoutClickingAnyButton.
                    anyButtonClicked = true
                    action()
                    // dismissAllowingStateLoss lets a tap close the dialog even after the state
                    // has been saved, where dismiss() would throw an IllegalStateException.
                    dismissAllowingStateLoss()
                }
            }

            // The close control leaves anyButtonClicked false, so a tap runs onCancel, then
            // onDismissWithoutClickingAnyButton, then onDismiss.
            deluxeDialogClose.setOnClickListener {
                onCancel()
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!anyButtonClicked) onDismissWithoutClickingAnyButton()
        // With no arguments this resolves to the onDismiss property's lambda, not to a recursive
        // call of this override, which takes a DialogInterface.
        onDismiss()
    }
}
