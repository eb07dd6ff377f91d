/*
 * A bottom-sheet menu of actions for one saved order: delete it, merge it into the basket, replace
 * the basket with it, or send it, plus a cancel entry that does nothing. onCreate loads the saved
 * order from the id argument, and every menu action then reads it. Merge, replace and send first
 * redirect to the offer list if the on-demand offer view is visible, then stop if an order
 * blockade dialog is shown. Merge and replace then ask for confirmation and show any excluded-ware
 * notice. Only after that is the cart repository called, and both of its outcomes end on the
 * basket page.
 */
package com.mivivik.library.Modules.Order.list.bottom_dialog

import android.app.Dialog
import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivivik.library.AppLibMainActivity
import com.mivivik.library.Core.dialogs.InfoDialog
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Core.page.tag.SpecialPage
import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.DataSources.models.stored.OffersModel_Table
import com.mivivik.library.DataSources.models.stored.UserSavedOrder
import com.mivivik.library.DataSources.models.stored.UserSavedOrderPosition
import com.mivivik.library.DataSources.models.stored.UserSavedOrderPosition_Table
import com.mivivik.library.DataSources.sources.DB
import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.Modules.Order.ExcludedUtils
import com.mivivik.library.Modules.Order.OrderBlockade
import com.mivivik.library.Pages.BasketPage.BasketPage
import com.mivivik.library.Pages.BasketPage.repository.AddToCartProductInfo
import com.mivivik.library.Pages.BasketPage.repository.CartManager
import com.mivivik.library.Pages.BasketPage.summary.OrderSummaryPage
import com.mivivik.library.Pages.SavedOrderProductsPage.dialogs.RemoveFromBasketDialog
import com.mivivik.library.Pages.SavedOrderProductsPage.dialogs.StandardBasketInteractions
import com.mivivik.library.Pages.SavedOrderProductsPage.dialogs.YesNoEHurtDialog
import com.mivivik.library.Pages.Stopper.StopperManager
import com.mivivik.library.R
import com.mivivik.library.Utility.DialogInteractions
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.offer_on_demand.OfferOnDemandViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.inverce.mod.core.IM
import com.inverce.mod.core.Log
import com.inverce.mod.events.Event
import com.raizlabs.android.dbflow.sql.language.SQLite

/**
 * Implements DialogInteractions so that a dismissDialog call sent over the event bus closes this
 * sheet while it is started.
 */
class ActionsBottomDialog : DialogFragment(), DialogInteractions {
    private lateinit var mView: View
    private lateinit var itemsRv: RecyclerView
    private var progressBar: View? = null
    /**
     * Assigned only when the arguments carry an id other than -1, and every menu action reads it,
     * so the dialog has to be built through newInstance with a real saved order id.
     */
    private lateinit var savedOrder: UserSavedOrder
    private val model: OfferOnDemandViewModel by activityViewModels()
    /**
     * Stays ORDER unless a different OfferSource was passed; it is forwarded to the cart
     * repository when products are added.
     */
    private var offerSource: OfferSource = OfferSource.ORDER
    var progressDialog: ProgressDialog? = null
    /**
     * Filled once in onCreate from the loaded saved order, and left empty when no id was passed.
     */
    var blockedIdsForSavedOrder: List<String> = listOf()

    companion object {
        private const val SAVED_ORDER = "savedOrderId"
        private const val SAVED_ORDER_OFFER_SOURCE = "savedOrder_OfferSource"
        // A null offerSource is stored as a null serializable, and onCreate then falls back to
        // ORDER.
        fun newInstance(savedOrderId: Long, offerSource: OfferSource? = null): ActionsBottomDialog {
            val newSelf = ActionsBottomDialog()
            val args = Bundle()
            args.putLong(SAVED_ORDER, savedOrderId)
            args.putSerializable(SAVED_ORDER_OFFER_SOURCE, offerSource)
            newSelf.arguments = args
            return newSelf
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing value or a value of any other type both resolve to OfferSource.ORDER.
            offerSource = when (val data = it.getSerializable(SAVED_ORDER_OFFER_SOURCE)) {
                is OfferSource -> data
                else -> OfferSource.ORDER
            }
            // -1 is the marker for "no id supplied", in which case savedOrder stays uninitialised.
            val savedOrderId = it.getLong(SAVED_ORDER, -1)
            if (savedOrderId != -1L) {
                savedOrder = UserSavedOrder.fetchSavedOrder(savedOrderId)
                blockedIdsForSavedOrder = ExcludedUtils.blockedIdsForSavedOrder(savedOrder)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(IM.context(), R.style.NewDialog)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.fragment_dialog_bottom_actions, container, false)
        // A tap anywhere on the root view closes the sheet, not only the menu rows.
        mView.setOnClickListener { dismiss() }
        itemsRv = mView.findViewById(R.id.fragment_dialog_bottom_actions_rv)
        progressBar = mView.findViewById(R.id.progress_bar)
        itemsRv.layoutManager = LinearLayoutManager(IM.context())
        itemsRv.adapter = initAdapter()
        return mView
    }

    override fun onStart() {
        super.onStart()
        // Registration lasts only from onStart to onStop, so bus dismiss requests reach this
        // dialog only while it is started.
        Event.Bus.register(DialogInteractions::class.java, this)
    }

    override fun onStop() {
        super.onStop()
        Event.Bus.unregister(DialogInteractions::class.java, this)
    }

    private fun initAdapter(): ActionsBottomAdapter {
        return ActionsBottomAdapter(listOf(
                MenuOption(R.drawable.delete, getString(R.string.delete)) {
                    // Delete skips the on-demand and blockade checks and hands the id to
                    // RemoveFromBasketDialog.
                    RemoveFromBasketDialog.newInstance(savedOrder.userSavedOrderId).show()
                },
                MenuOption(R.drawable.consolidate_products, getString(R.string.fuse_with_basket)) {
                    onAddToBasketClick()
                },
                MenuOption(R.drawable.replace_products, getString(R.string.replace_in_basket)) {
                    onProductsReplaceClick()
                },
                MenuOption(R.drawable.send_order, getString(R.string.send_order)) {
                    // For send, the excluded-ware notice comes before the on-demand and blockade
                    // checks, the reverse of merge and replace.
                    showDialogExcludedIfNeeded {
                        onSendOrderClick()
                    }
                },
                MenuOption(R.drawable.cancel, getString(R.string.cancel_order), null),
        ))
    }


    /**
     * Checks run in a fixed order, and the first one that reports a dialog or redirect stops the
     * flow. The summary page receives the ware id of every position, including ones the notice
     * listed as excluded.
     */
    fun onSendOrderClick() {
        if (checkOfferOnDemand()) {
            return
        } else if (OrderBlockade.showOrderBlockadeDialog()) {
            return
        } else {
            NavigationRequest.toPage(OrderSummaryPage.newInstance(savedOrder, ArrayList(savedOrder.positions.map { it.wareId }))).go()
        }
    }

    private fun onAddToBasketClick() {
        if (checkOfferOnDemand()) {
            return
        } else if (OrderBlockade.showOrderBlockadeDialog()) {
            return
        } else {
            // Only the yes button continues. It shows the excluded notice and then merges, because
            // cleanCart is false and the basket is kept.
            YesNoEHurtDialog.newInstance(R.string.consolidate_basket_interaction)
                    .setListener(object : StandardBasketInteractions() {
                        override fun onYesBtnClicked() {
                            showDialogExcludedIfNeeded {
                                addProductsToBasketAction(false)
                            }
                        }
                    }).show()
        }
    }

    /**
     * Three outcomes. With no blocked ids the action runs at once. If the blocked count reaches
     * the position count, for example 5 of 5, only an info message appears and the action never
     * runs. Otherwise, for example 2 of 5, the blocked ids are listed and the action runs when
     * that dialog is dismissed.
     */
    private fun showDialogExcludedIfNeeded(actionAfterDialog: () -> Unit) {
        if (ExcludedUtils.blockedIdsForSavedOrder(savedOrder).isEmpty()) {
            actionAfterDialog()
        } else {
            val size = ExcludedUtils.blockedIdsForSavedOrder(savedOrder).size
            if (size >= savedOrder.positions.size) {
                InfoDialog.show(R.string.excluded_any_found)
            } else {
                InfoDialog.create()
                        .setMessage(ExcludedUtils.getExcludedIdsText(ExcludedUtils.blockedIdsForSavedOrder(savedOrder)))
                        .setPositive(R.string.ok, null)
                        .setOnDismiss {
                            actionAfterDialog()
                        }
                        .show()
            }
        }
    }

    private fun onProductsReplaceClick() {
        if (checkOfferOnDemand()) {
            return
        } else if (OrderBlockade.showOrderBlockadeDialog()) {
            return
        } else {
            // Same path as merge, but passes true so the cart is cleared before the saved products
            // go in.
            YesNoEHurtDialog.newInstance(R.string.replace_basket_interaction)
                    .setListener(object : StandardBasketInteractions() {
                        override fun onYesBtnClicked() {
                            showDialogExcludedIfNeeded {
                                addProductsToBasketAction(true)
                            }
                        }

                    }).show()
        }
    }

    fun addProductsToBasketAction(cleanCart: Boolean) {
        // Indeterminate and not cancelable, so the user waits until one of the subscribe callbacks
        // closes it.
        progressDialog = ProgressDialog.show(Tools.getContext(), null, IM.resources().getString(R.string.form_wait_default), true, false)
        // Queried once and reused for the cart request and for restoring coupons afterwards.
        val itemsToAdd = getItemsToAdd()
        CartManager.getCartRepository(false)
                .cleanCartAndAddMany(mapItemsToAdd(itemsToAdd), cleanCart, offerSource)
                .subscribe(
                        {
                            // Success deletes the saved order and its positions, failure keeps
                            // them, and both then open the basket. The stopper dialog and restored
                            // coupons only happen on success.
                            StopperManager.showDialogAIfNeeded()
                            Tools.cancel(progressDialog)
                            // Coupon data is copied from the in-memory itemsToAdd, so deleting the
                            // stored order and positions first does not lose it.
                            UserSavedOrder.removeSavedOrderFromDB(savedOrder.userSavedOrderId)
                            UserSavedOrderPosition.removePositionsForSavedOrder(savedOrder.userSavedOrderId)
                            addCouponToBasketItemIfSavedHadAny(itemsToAdd)
                            // Navigation is posted through IM.onUi(). goBack first leaves the
                            // current page, then the basket page is opened on top.
                            IM.onUi().execute {
                                NavigationRequest.goBack().go()
                                NavigationRequest.toPage(BasketPage.newInstance()).go()
                            }
                        },
                        {
                            Tools.cancel(progressDialog)
                            IM.onUi().execute {
                                NavigationRequest.goBack().go()
                                NavigationRequest.toPage(BasketPage.newInstance()).go()
                            }
                        })
    }

    private fun addCouponToBasketItemIfSavedHadAny(items: List<UserSavedOrderPosition>) {
        // A couponId of 0 means the position had no coupon and is skipped.
        items.filter { it.couponId != 0 }
                .forEach {
                    // The cart item is looked up by ware id. If it is not found the safe calls
                    // skip the update.
                    CartManager.getCartOffline(false)
                            .getCartItem(it.wareId)
                            .also { basketItem ->
                                basketItem?.couponId = it.couponId
                                basketItem?.couponAmount = it.couponAmount
                                basketItem?.update()
                            }
                }
    }

    /**
     * The third argument is the item's index in the list, so the cart receives the name order
     * produced by getItemsToAdd.
     */
    private fun mapItemsToAdd(list: List<UserSavedOrderPosition>): List<AddToCartProductInfo> {
        return list.map {
            AddToCartProductInfo(it.wareId, it.count, list.indexOf(it))
        }
    }

    // Positions of the saved order whose ware is present in the offer table
    private fun getItemsToAdd(): List<UserSavedOrderPosition> {
        // The inner join drops positions with no matching OffersModel row, and the rest are sorted
        // by name in ascending order.
        return SQLite.select()
                .from(UserSavedOrderPosition::class.java).`as`("P")
                .innerJoin(OffersModel::class.java).`as`("O")
                .on(DB.on(OffersModel_Table.wareId, "O")
                        .eq(DB.on(UserSavedOrderPosition_Table.wareId, "P")))
                .where(UserSavedOrderPosition_Table.userSavedOrderId.eq(savedOrder.userSavedOrderId))
                .orderBy(UserSavedOrderPosition_Table.name, true)
                .queryList()
    }

    private fun checkOfferOnDemand(): Boolean {
        // When the on-demand view is visible this redirects to the offer list and returns true,
        // which makes the calling action return early.
        return if (model.isViewOnDemandVisible()) {
            NavigationRequest.toPage(SpecialPage.OfferList).go()
            true
        } else
            false
    }

    /**
     * Shows the dialog on the current AppLibMainActivity, tagged with this instance's hash code.
     * Exceptions from show are logged, and a missing activity is logged instead of throwing.
     */
    fun show() {
        (IM.activity() as AppLibMainActivity?)?.apply {
            try {
                show(supportFragmentManager, "" + this@ActionsBottomDialog.hashCode())
            } catch (e: Exception) {
                Log.exs("Cant display Dialog", e)
            }
        } ?: Log.ex("InfoDialog", IllegalStateException("Cant show dialog without activity context, try to set one before using Dialog Fragment using Tools.setActivity(activity, true)"))
    }

    /**
     * Called through the DialogInteractions bus registration made in onStart.
     */
    override fun dismissDialog() {
        dismiss()
    }
}
