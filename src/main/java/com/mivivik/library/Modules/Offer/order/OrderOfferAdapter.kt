/*
 * Binds order line items into rows of the item_list_offer_order layout. For each row,
 * onBindElement shows the ware id and name, the price (netto or brutto, with the budget price when
 * it applies), the ordered and delivered quantities, delivery warnings, substitute styling and
 * promo icons. It then passes the delivery state to setProductInDelivery, which sets the delete
 * and rollback controls, the extra text, the opacity and the middle price section. Hosts can call
 * onBindElement directly with an explicit offer and callbacks. Delete-confirmation preferences are
 * read and stored only through the host-supplied lambdas, and navigation goes through the private
 * navigateToOfferPage.
 */
package com.mivivik.library.Modules.Offer.order

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.mivivik.library.AppConfigStore
import com.mivivik.library.Core.adapters.bind.BindViewHolder
import com.mivivik.library.Core.dialogs.InfoDialog
import com.mivivik.library.Core.module.BaseModuleFragment
import com.mivivik.library.Core.module.BaseModuleInfo
import com.mivivik.library.Custom.adapter.RecyclerViewAdapter
import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.DataSources.models.stored.Order
import com.mivivik.library.DataSources.models.stored.OrderOffer
import com.mivivik.library.DataSources.utils.OfferUtils
import com.mivivik.library.Modules.Offer.ConfirmStatusDictionary.BUDGET_DLX
import com.mivivik.library.Modules.Offer.ConfirmStatusDictionary.BUDGET_PACKAGE
import com.mivivik.library.Modules.Offer.ConfirmStatusDictionary.DLX
import com.mivivik.library.Modules.Offer.ConfirmStatusDictionary.PACKAGE
import com.mivivik.library.Modules.Offer.ConfirmStatusDictionaryUtil
import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.Modules.Order.details.getDeliveryStatus
import com.mivivik.library.Modules.Order.dialogs.EditConditionalInformationDialog
import com.mivivik.library.Modules.Order.dialogs.EditOrderWithClientBudgetProductDialog
import com.mivivik.library.Modules.Order.dialogs.SimpleOrderWithTwoButtonsDialog
import com.mivivik.library.R
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.glide.GlideApp
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.UI
import com.mivivik.library.Utility.filtering.v2.utils.deleteLeadingZeroes
import com.mivivik.library.Utility.tooltip.TooltipBalloon
import com.mivivik.library.databinding.ItemListOfferOrderBinding
import com.mivivik.library.getColorInt
import com.mivivik.library.getStr
import com.mivivik.library.toFloatString
import com.inverce.mod.core.IM
import com.inverce.mod.core.Ui
import com.inverce.mod.core.verification.Conditions

/**
 * isEditMode decides whether rows in some delivery states are dimmed and whether their extra text
 * shows. order is passed to getDeliveryStatus for every bound row.
 */
class OrderOfferAdapter(
    fragment: BaseModuleFragment<*>?,
    module: BaseModuleInfo?,
    var isEditMode: Boolean = false,
    var order: Order? = null
) : RecyclerViewAdapter<OrderOffer, OrderOfferAdapter.ViewHolder>(fragment, module) {

    /**
     * Receives the Boolean that EditOrderWithClientBudgetProductDialog returns through either of
     * its callbacks. The paired getter decides whether that dialog appears before a client-budget
     * product is deleted; its default of true means the dialog is shown.
     */
    var onSelectShowConfirmDeleteBudgetProduct: (Boolean) -> Unit = {}
    var getShowConfirmDeleteBudgetProduct: () -> Boolean = { true }

    /**
     * Same pair for promo products in the NORMAL state. When the getter returns true,
     * EditConditionalInformationDialog is shown; when it returns false, the delete runs at once.
     */
    var onSelectShowConfirmDeletePromotionProduct: (Boolean) -> Unit = {}
    var getShowConfirmDeletePromotionProduct: () -> Boolean = { true }

    /**
     * Host navigation target. It is reached only through the private navigateToOfferPage, and only
     * when the OffersModel is non-null; by default it does nothing.
     */
    var navigateToOfferPage: (OffersModel) -> Unit = {  }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_list_offer_order, parent, false)
        )
    }

    /**
     * Default path: the item is taken from the adapter, the trash icon stays hidden and
     * productIsDeleted reports false, so rows never reach the deleted state here.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        onBindElement(holder, position, null, false)
    }

    /**
     * A non-null orderOffer replaces the adapter item. Otherwise getItem(position)!! throws if
     * there is no item. position is still used for click reporting in either case.
     */
    fun onBindElement(holder: ViewHolder, position: Int,
                      orderOffer: OrderOffer? = null,
                      showTrash: Boolean = false,
                      onTrashClick: (OrderOffer) -> Unit = {},
                      onProductRollback: (OrderOffer) -> Unit = {},
                      productIsDeleted: (OrderOffer) -> Boolean = { false },
                      onNavigateToProductDetails: () -> Unit = { }) {
        val bindings = holder.bindings
        val offer = orderOffer ?: getItem(position)!!

        // The ware id is shown with its leading zeroes removed, inserted into the index_string
        // resource.
        bindings.orderItemWareId.text = bindings.root.resources.getString(R.string.index_string, offer.wareId.deleteLeadingZeroes())
        bindings.orderItemName.text = offer.wareName

        //price
        val hasBudget = !offer.promoBudgetId.isNullOrEmpty() && offer.budgetPrice > 0f && offer.budgetPrice < offer.nettoPrice
        val nettoPrice = (if(hasBudget) offer.budgetPrice else offer.nettoPrice).toDouble()
        // With a budget price, brutto is recomputed from budgetPrice and vat. Otherwise the stored
        // bruttoPrice is used unchanged.
        val bruttoPrice = if(hasBudget) Tools.computeBruttoPrice(offer.budgetPrice.toDouble(), offer.vat, 1.0) else offer.bruttoPrice.toDouble()
        // The total multiplies the unit price by countReal (the delivered quantity), not by count.
        // For example, unit 8.0 with countReal 3 gives 24.0, which is then formatted by
        // Tools.asPrice.
        when {
            OfferUtils.isShowNetto() -> {
                bindings.orderItemNettoText.text = bindings.root.resources.getString(R.string.netto_price_one_line_uppercase)
                bindings.orderItemPriceUnitTextValue.text = Tools.asPrice(nettoPrice)
                bindings.orderItemPriceUnitValueValue.text = Tools.asPrice(nettoPrice * offer.countReal.toDouble())
            }
            else -> {
                bindings.orderItemNettoText.text = bindings.root.resources.getString(R.string.brutto_price_one_line_uppercase)
                bindings.orderItemPriceUnitTextValue.text = Tools.asPrice(bruttoPrice)
                bindings.orderItemPriceUnitValueValue.text = Tools.asPrice(bruttoPrice * offer.countReal.toDouble())
            }
        }

        // The first value is the ordered count and the second is the delivered countReal.
        bindings.orderItemOrderedValue.text = bindings.root.resources.getString(R.string.ordered_delivered_value, offer.count.toFloatString(), offer.countReal.toFloatString())

        // model can be null. The image URL then falls back to an empty path, so the placeholder
        // shows, and navigation shows an info dialog instead.
        val model = OffersModel.from(offer.wareId)
        // The caller's onNavigateToProductDetails runs after the inner navigation even when model
        // is null and only the info dialog appeared.
        val navigateToProductDetails = {
            navigateToOfferPage(model, position)
            onNavigateToProductDetails()
        }

        // Tapping the price label flips the global NETTO setting. This row is not rebound here, so
        // the shown price changes only when the list is rebound.
        bindings.orderItemNettoText.setOnClickListener {
            changePriceType()
        }

        bindings.viewProductImageHolder.setOnClickListener { navigateToProductDetails() }
        bindings.viewProductTexts.setOnClickListener { navigateToProductDetails() }

        // An image load is started only when AppConfigStore.IMAGE is 0.
        if( AppConfigStore.IMAGE.get() == 0 ) {
            GlideApp.with(IM.context())
                .load(Rest.makeUrl(model?.image ?: ""))
                .placeholder(R.drawable.no_image)
                .fitCenter()
                .dontAnimate()
                .into(bindings.image)
        }

        // Partial delivery means count > countReal, and "not delivered" is the subset where
        // countReal is exactly 0. For example, count 5 with countReal 0 uses ek_additional_color,
        // count 5 with countReal 2 uses complaint_yellow2, and countReal equal to or above count
        // uses ek_text_color.
        val productPartiallyDelivered = offer.count > offer.countReal
        val productNotDelivered = productPartiallyDelivered && offer.countReal == 0f
        Ui.visible(bindings.warningIcon, productPartiallyDelivered)

        val resColor = when {
            productNotDelivered -> R.color.ek_additional_color
            productPartiallyDelivered -> R.color.complaint_yellow2
            else -> R.color.ek_text_color
        }
        val bgColor = getColorInt(resColor)

        // The reject reason is shown only for partial deliveries that have a non-empty reason, in
        // the same color as the quantity.
        val showRejectReason = productPartiallyDelivered && !Conditions.nullOrEmpty(offer.rejectReason)
        if (showRejectReason) {
            UI.visible(bindings.orderItemRejectReason, true)
            bindings.orderItemRejectReason?.text = offer.rejectReason
            bindings.orderItemRejectReason?.setTextColor(bgColor)
        } else {
            UI.visible(bindings.orderItemRejectReason, false)
        }

        // The warning icon, the ordered label and the ordered value share the delivery color.
        bindings.warningIcon?.setColorFilter(bgColor)
        bindings.orderItemOrderedValue.setTextColor(bgColor)
        bindings.orderItemOrderedText.setTextColor(bgColor)
        // The tooltip text depends on whether nothing or only part will be delivered. Any other
        // case opens the offer page.
        bindings.warningIcon.setOnClickListener {
            when {
                productNotDelivered -> {
                    TooltipBalloon.showTooltipFullWidthBottom(R.string.product_will_not_be_delivered, it)
                }
                productPartiallyDelivered -> {
                    TooltipBalloon.showTooltipFullWidthBottom(R.string.product_will_be_delivered_reduced, it)
                }
                else -> navigateToOfferPage(model, position)
            }

        }

        //substitute
        UI.visible(bindings.divider, !offer.hasSubstitute)

        // Substitute rows show the price in ek_additional_color, the name and price label in
        // ek_dark_gray, the name at 13sp instead of 16sp, and the substitute icon instead of the
        // product image; the divider is hidden.
        val priceColor = getColorInt(
                if(offer.hasSubstitute) R.color.ek_additional_color
                else R.color.ek_text_color
        )
        bindings.orderItemPriceUnitTextValue.setTextColor(priceColor)
        bindings.orderItemPriceUnitValueValue.setTextColor(priceColor)

        val namesColor = getColorInt(
                if(offer.hasSubstitute) R.color.ek_dark_gray
                else R.color.ek_text_color
        )
        bindings.orderItemName.setTextColor(namesColor)
        bindings.orderItemNettoText.setTextColor(namesColor)

        if (offer.hasSubstitute)
            bindings.orderItemName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        else
            bindings.orderItemName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)

        UI.visible(bindings.image, !offer.hasSubstitute, true)
        UI.visible(bindings.imageSubstitute, offer.hasSubstitute)
        bindings.imageSubstitute.setOnClickListener {
            TooltipBalloon.showTooltipFullWidthBottom(R.string.product_tooltip_substitute, it)
        }

        // Both PACKAGE kinds show the package icon and both DLX kinds show pzbIcon. Any of the
        // four makes the row promo, which changes the delete confirmation in the NORMAL state.
        val confirmStatusDictionary = ConfirmStatusDictionaryUtil.getConfirmStatusDictionaryById(offer.confirmStatus)

        UI.visible(bindings.isPackage, listOf(BUDGET_PACKAGE, PACKAGE).contains(confirmStatusDictionary))
        UI.visible(bindings.pzbIcon, listOf(DLX, BUDGET_DLX).contains(confirmStatusDictionary))

        val isPromo = listOf(BUDGET_PACKAGE, PACKAGE, DLX, BUDGET_DLX).contains(confirmStatusDictionary)
        // Runs last, so its visibility settings for the warning icon and reject reason win over
        // those set above. The trash and rollback callbacks are bound to this row's offer.
        setProductInDelivery(
            offer.getDeliveryStatus(productIsDeleted(offer), order),
            bindings,
            showTrash
        ,{ onTrashClick(offer) }
        ,{ onProductRollback(offer) }
        , productPartiallyDelivered
        , showRejectReason
        , isPromo)
    }

    /**
     * Reports an ecommerce product click with the row position and OfferSource.ORDER before
     * handing the model to the host lambda.
     */
    private fun navigateToOfferPage(offer: OffersModel?, position: Int) {
        if (offer != null) {
            Tools.reporter.reportEcommerceProductClick(offer.wareId, position.toLong(), OfferSource.ORDER)
            navigateToOfferPage.invoke(offer)
        }
        else {
            InfoDialog.show(IM.resources().getString(R.string.product_not_available_in_offer))
        }
    }

    /**
     * Flips the value between 1 and 0; any stored value other than 1 becomes 1.
     */
    private fun changePriceType() {
        AppConfigStore.NETTO.set( if (AppConfigStore.NETTO.get() == 1) 0 else 1 )
    }

    /**
     * The holder builds both a BindViewHolder and a view binding over the same itemView; the
     * adapter code here reads only bindings.
     */
    open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var bind: BindViewHolder = BindViewHolder.createFromView(itemView)

        val bindings = ItemListOfferOrderBinding.bind(itemView)
    }

    /**
     * Each branch sets the delete icon, the extra text, the rollback container, the opacity and
     * the middle section. Rows are recycled, so a state that skipped any of these would show
     * values left over from the previous row.
     */
    private fun setProductInDelivery(
        productInDelivery: ProductInDelivery,
        binding: ItemListOfferOrderBinding,
        showTrash: Boolean,
        onTrashClick : () -> Unit,
        onProductRollback: () -> Unit,
        warningIconVisible: Boolean,
        rejectionReasonVisible: Boolean,
        isPromoProduct : Boolean
    ) {

        when (productInDelivery) {

            // The delete icon is hidden and its listener is replaced with an empty one. The "no
            // product in delivery" text appears only in edit mode.
            ProductInDelivery.NO_PRODUCT_IN_DELIVERY -> {
                binding.deleteIcon.visibility = View.GONE
                setProductBoxOpacity(binding)
                setMiddleProductPartVisibility(true, binding, warningIconVisible, rejectionReasonVisible)
                binding.deleteIcon.setOnClickListener {
                }
                binding.orderExtraText.visibility = if (!isEditMode) View.GONE else View.VISIBLE
                binding.orderExtraText.text = getStr(R.string.no_product_in_delivery)
                binding.buttonRollbackProductContainer.visibility = View.GONE
            }
            // The delete icon is shown only when showTrash is set. With confirmation enabled, the
            // dialog's first callback only stores the user's choice, while the second stores it
            // and then deletes.
            ProductInDelivery.CLIENT_BUDGET -> {
                setBoxNoOpacity(binding)
                binding.orderExtraText.visibility = if (isEditMode) View.VISIBLE else View.GONE
                binding.orderExtraText.text = getStr(R.string.product_with_no_client_budget)
                setMiddleProductPartVisibility(true, binding, warningIconVisible, rejectionReasonVisible)
                binding.buttonRollbackProductContainer.visibility = View.GONE
                binding.deleteIcon .visibility = if (showTrash) View.VISIBLE else View.GONE
                binding.deleteIcon.setOnClickListener {
                    if (getShowConfirmDeleteBudgetProduct()) {
                        EditOrderWithClientBudgetProductDialog.show(
                            {
                                onSelectShowConfirmDeleteBudgetProduct(it)
                            },
                            {
                                onSelectShowConfirmDeleteBudgetProduct(it)
                                onTrashClick.invoke()
                            }
                        )
                    } else {
                        onTrashClick.invoke()
                    }
                }
            }
            // Bonus rows can't be deleted and show no extra text; they are dimmed in edit mode.
            ProductInDelivery.BONUS -> {
                setProductBoxOpacity(binding)
                setMiddleProductPartVisibility(true, binding, warningIconVisible, rejectionReasonVisible)
                binding.buttonRollbackProductContainer.visibility = View.GONE
                binding.deleteIcon.visibility = View.GONE
                binding.orderExtraText.visibility = View.GONE
            }
            // Deleted rows hide the price and quantity section and show the rollback button, which
            // restores the row through onProductRollback. The text is shown whether or not edit
            // mode is on.
            ProductInDelivery.PRODUCT_DELETED -> {
                binding.deleteIcon.visibility = View.GONE
                binding.orderExtraText.visibility = View.VISIBLE
                binding.orderExtraText.text = getStr(R.string.product_deleted)
                setMiddleProductPartVisibility(false, binding, warningIconVisible, rejectionReasonVisible)
                binding.buttonRollbackProductContainer.visibility = View.VISIBLE
                binding.buttonRollbackProduct.visibility = View.VISIBLE
                binding.buttonRollbackProduct.setOnClickListener { onProductRollback.invoke() }
                setProductBoxOpacity(binding)
            }
            // Delete has three paths. A promo row with confirmation enabled shows the conditional
            // dialog. A non-promo row always asks through the yes/no dialog. A promo row with
            // confirmation disabled deletes at once.
            ProductInDelivery.NORMAL -> {
                setBoxNoOpacity(binding)
                binding.deleteIcon.visibility = if (showTrash) View.VISIBLE else View.GONE
                binding.deleteIcon.setOnClickListener {
                        if (isPromoProduct && getShowConfirmDeletePromotionProduct()){
                            EditConditionalInformationDialog.show(
                                    {
                                        onSelectShowConfirmDeletePromotionProduct(it)
                                    },
                                    {
                                        onSelectShowConfirmDeletePromotionProduct(it)
                                        onTrashClick.invoke()
                                    }
                            )
                        }
                    else if(!isPromoProduct){
                            SimpleOrderWithTwoButtonsDialog.deleteProductFromOrder(
                                    onBtnYesClick = {
                                        onTrashClick.invoke()
                                    }
                            )
                        }
                    else {
                        onTrashClick.invoke()
                    }
                }
                binding.orderExtraText.visibility = View.GONE
                setMiddleProductPartVisibility(true, binding, warningIconVisible, rejectionReasonVisible)
                binding.buttonRollbackProductContainer.visibility = View.GONE
            }
        }
    }

    private fun setProductBoxOpacity(binding: ItemListOfferOrderBinding) {
        // Dimming applies only in edit mode; outside it, full opacity is restored. orderItemWareId
        // is never dimmed here.
        if (!isEditMode) { setBoxNoOpacity(binding); return }
        // The image and texts drop to half opacity, while the delete, pzb and package icons drop
        // to 0.3.
        binding.image.alpha = 0.5f
        binding.deleteIcon.alpha = 0.3f
        binding.pzbIcon.alpha = 0.3f
        binding.isPackage.alpha = 0.3f
        binding.orderItemName.alpha = 0.5f
        binding.orderItemNettoText.alpha = 0.5f
        binding.orderItemPriceUnitText.alpha = 0.5f
        binding.orderItemPriceUnitTextValue.alpha = 0.5f
        binding.orderItemPriceUnitValueText.alpha = 0.5f
        binding.orderItemPriceUnitValueValue.alpha = 0.5f
    }


    /**
     * When isVisible is false, the whole price and quantity group is hidden. The warning icon and
     * reject reason also need their own flags, so both are hidden unless isVisible and their flag
     * are true.
     */
    private fun setMiddleProductPartVisibility(
        isVisible: Boolean,
        binding: ItemListOfferOrderBinding,
        warningIconVisible: Boolean,
        rejectionReasonVisible: Boolean
    ) {
        binding.orderItemNettoText.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.orderItemPriceUnitText.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.orderItemPriceUnitTextValue.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.orderItemPriceUnitValueText.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.orderItemPriceUnitValueValue.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.warningIcon.visibility = if (isVisible && warningIconVisible) View.VISIBLE else View.GONE
        binding.orderItemOrderedText.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.orderItemOrderedValue.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.orderItemRejectReason.visibility = if (!isVisible || !rejectionReasonVisible) View.GONE else View.VISIBLE
    }
    /**
     * Restores full opacity to every view that setProductBoxOpacity dims, and also to
     * orderItemWareId.
     */
    private fun setBoxNoOpacity(binding: ItemListOfferOrderBinding) {
        binding.image.alpha = 1f
        binding.deleteIcon.alpha = 1f
        binding.pzbIcon.alpha = 1f
        binding.isPackage.alpha = 1f
        binding.orderItemWareId.alpha = 1f
        binding.orderItemName.alpha = 1f
        binding.orderItemNettoText.alpha = 1f
        binding.orderItemPriceUnitText.alpha = 1f
        binding.orderItemPriceUnitTextValue.alpha = 1f
        binding.orderItemPriceUnitValueText.alpha = 1f
        binding.orderItemPriceUnitValueValue.alpha = 1f
    }
}
