/*
 * Drives order confirmation, rejection and editing for an order-details view. Outside edit mode,
 * confirming asks a yes/no dialog and then sends an accept request, while rejecting sends a reject
 * request at once; on success the repository updates stored orders before the view and an info
 * dialog are told. In edit mode, confirming leads through a confirmation dialog to either
 * releasing the order's edit lock or cancelling chosen positions on the server, followed by a
 * success dialog. Server checks for the logistic minimum and edit-lock requests run in GlobalScope
 * coroutines with blocking execute calls and report through callbacks. The shared progressDialog
 * is shown before a cancel request and closed through dismissProgressDialogs.
 */
package com.mivivik.library.Modules.Order.base_mvp

import com.mivivik.library.Core.dialogs.InfoDialog
import com.mivivik.library.DataSources.models.rest.CheckOrderLogisticMinimumRequest
import com.mivivik.library.DataSources.models.rest.CheckOrderLogisticMinimumResponse
import com.mivivik.library.DataSources.models.stored.Order
import com.mivivik.library.Modules.AuctionsBelgian.auction_product_view.AuctionInfoDialog
import com.mivivik.library.Modules.Order.callbacks.GenericOrderConfirmationCallback
import com.mivivik.library.Modules.Order.details.ConfirmOrderDetailsRepository
import com.mivivik.library.Modules.Order.dialogs.OrderLogisticalMinimumDialog
import com.mivivik.library.Modules.Order.dialogs.SavingEditOrderDialog
import com.mivivik.library.Modules.Order.dialogs.SimpleOrderDialog
import com.mivivik.library.Modules.Order.dialogs.SimpleOrderWithTwoButtonsDialog
import com.mivivik.library.Pages.SavedOrderProductsPage.dialogs.IBasketInteractions
import com.mivivik.library.R
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.model.order.CancelOrderRequest
import com.mivivik.library.Rest.model.order.EditOrderRequest
import com.mivivik.library.Singletons.User.User
import com.mivivik.library.Utility.AppInfo
import com.mivivik.library.onUi
import com.inverce.mod.core.IM
import com.inverce.mod.core.Log
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

open class BaseConfirmDetailsPresenter(private val view: BaseConfirmOrderDetailsContract.View) : BaseConfirmOrderDetailsContract.Presenter {
    /**
     * Chooses the branch in confirmOrders and rejectOrders and is passed on to each
     * GenericOrderConfirmationCallback.
     */
    var isEditMode: Boolean = false
    /**
     * Shown only when edit-mode positions are being cancelled; every cancel outcome closes it
     * again through dismissProgressDialogs.
     */
    internal val progressDialog = SavingEditOrderDialog()

    protected var repository = ConfirmOrderDetailsRepository()

    /**
     * In edit mode only orderIdx, cancelPositionIdx and the two callbacks matter; otherwise only
     * selected is sent.
     */
    final fun confirmOrders(orderIdx: String?, cancelPositionIdx: Collection<Long>?, selected: Collection<Int>, onEditSuccessOrder: () -> Unit, onEditFailOrderIsProcessing: () -> Unit) {
        val presenter = this
        if (presenter.isEditMode) { // Edit mode doesn't go through the process queue
            presenter.confirmEditOrders(orderIdx, cancelPositionIdx, onEditSuccessOrder, onEditFailOrderIsProcessing)
        } else {
            val orderConfirmationText = IM.resources().getString(R.string.confirming_order)
            val areYouSureText = IM.resources().getString(R.string.are_you_sure)
            AuctionInfoDialog.newInstance(orderConfirmationText, areYouSureText)
                .setListener(object : IBasketInteractions {
                    override fun onYesBtnClicked() {
                        presenter.confirmOrdersWithProcessQueue(selected)
                    }

                    // Declining leaves the orders untouched and sends nothing.
                    override fun onNoBtnClicked() {

                    }
                }).show()
        }
    }

    /**
     * Has an effect only outside edit mode; in edit mode the call returns without a request.
     */
    final fun rejectOrders(orderIdx: String?, offerType: Int?, selected: Collection<Int>?, onOrderCancelledSuccessfully: () -> Unit, onEditFailOrderIsProcessing: () -> Unit) {
        val presenter = this
        if (!presenter.isEditMode) {
            Rest.apiOnline().rejectOrder(EditOrderRequest(User.getInstance().businessUnit, ArrayList(selected)))
                .enqueue(GenericOrderConfirmationCallback(presenter.isEditMode, {
                    // Stored orders are updated before the view hears of the rejection, so the
                    // view reads fresh data.
                    presenter.repository.updateOrdersInDbAsync(it) {
                        presenter.view.onRejectSuccess()
                        InfoDialog.show(R.string.order_rejected)
                    }
                }, {
                    // On failure the view's progress bar is hidden.
                    presenter.view.hideProgressBar()
                }))
        }
    }

    /**
     * Reached only after the user taps yes in the confirmation dialog from confirmOrders.
     */
    private fun confirmOrdersWithProcessQueue(selected: Collection<Int>) {
        Rest.apiOnline().acceptOrder(EditOrderRequest(User.getInstance().businessUnit, ArrayList(selected)))
            .enqueue(GenericOrderConfirmationCallback(isEditMode, {
                this.repository.updateOrdersInDbAsync(it) {
                    InfoDialog.show(R.string.order_confirmed)
                    view.onConfirmSuccess()
                }
            }, {
                this.view.hideProgressBar()
            }))
    }

    /**
     * Nothing is cancelled until the user agrees in the two-button dialog.
     */
    private fun confirmEditOrders(orderIdx: String?, cancelPositionIdx: Collection<Long>?, onEditSuccessOrder: () -> Unit, onEditFailOrderIsProcessing: () -> Unit) {
        SimpleOrderWithTwoButtonsDialog.confirmEditOrder(
            onBtnYesClick = { cancelEditOrders(orderIdx, cancelPositionIdx, onEditSuccessOrder, onEditFailOrderIsProcessing) }
        )
    }

    /**
     * Runs the blocking cancel call in a GlobalScope coroutine. The progress dialog is dismissed
     * before branching, so each outcome closes it. Status true runs onSuccess on the UI thread.
     * Otherwise, a delivery-document flag shows the dialog for an order that is already being
     * processed. Any other body, an unsuccessful response or an exception shows the default edit
     * error.
     */
    private fun cancelEditOrdersRequest(orderIdx: String?, cancelPositionIdx: Collection<Long>?, onEditFailOrderIsProcessing: () -> Unit = {}, onSuccess: () -> Unit) {
        // A null cancelPositionIdx stays null in the request rather than becoming an empty list.
        val itemsList = cancelPositionIdx?.let { ArrayList(cancelPositionIdx) }
        GlobalScope.launch {
            try {
                val response = Rest.apiOnline().cancelOrder(CancelOrderRequest(orderIdx, itemsList), AppInfo.getUuidPerInstallation()).execute()
                dismissProgressDialogs()
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body?.status == true) {
                        onUi { onSuccess() }
                    } else if (body?.isDeliveryDocument == true) {
                        onUi {
                            SimpleOrderDialog.editFailOrderIsProcessing {
                                onEditFailOrderIsProcessing()
                            }
                        }

                    } else {
                        showEditModeDefaultErrorDialog()
                    }
                } else {
                    showEditModeDefaultErrorDialog()
                }
            } catch (e: Exception) {
                Log.ex(e)
                dismissProgressDialogs()
                showEditModeDefaultErrorDialog()
                // A second dismiss whose exceptions are swallowed, so a failing dismiss cannot end
                // the coroutine.
                try {
                    progressDialog.dismiss()
                } catch (e: Exception) {
                }

            }
        }
    }

    /**
     * Runs in a GlobalScope coroutine, so the callbacks run off the UI thread. onResultSuccess
     * gets every non-null body. When the body reports an incomplete logistic minimum, a dialog
     * offers saving or going back, and both callbacks get the same body. With allowDialogs false,
     * no dialog is shown, error dialogs included.
     */
    fun checkLogisticalMinimumForDeleteSingleProduct(orderIdx: String?, offerType: Int?, cancelPositionIdx: Collection<Long>?, onSaveChangesClick: (data: CheckOrderLogisticMinimumResponse?) -> Unit, onBackToEdition: (data: CheckOrderLogisticMinimumResponse?) -> Unit, onResultSuccess: (data: CheckOrderLogisticMinimumResponse?) -> Unit, allowDialogs: Boolean = true) {
        val presenter = this
        GlobalScope.launch {
            try {
                val response = Rest.apiOnline().checkOrderLogisticMinimum(CheckOrderLogisticMinimumRequest(orderIdx, offerType, ArrayList(cancelPositionIdx))).execute()
                if (response.isSuccessful) {
                    response.body()?.let { onResultSuccess(it) }
                    // body() is read again here and in both dialog callbacks, each time returning
                    // the same parsed object.
                    if ((response.body()?.showIcompleteLogisticMinimum == true)) {
                        if(allowDialogs){
                            OrderLogisticalMinimumDialog.show(
                                    { onSaveChangesClick(response.body()) },
                                    { onBackToEdition(response.body()) }
                            )
                        }
                    }
                } else {
                    if (allowDialogs) {
                        presenter.showEditModeDefaultErrorDialog()
                    }
                }
            } catch (e: Exception) {
                Log.ex(e)
                if (allowDialogs) {
                    presenter.showEditModeDefaultErrorDialog()
                }
            }
        }
    }

    /**
     * With no positions to cancel, the edit lock is released and the success dialog shown at once.
     * The unlock runs asynchronously and its result is not awaited. A null orderIdx is sent as an
     * empty string.
     */
    private fun cancelEditOrders(orderIdx: String?, cancelPositionIdx: Collection<Long>?, onEditSuccessOrder: () -> Unit, onEditFailOrderIsProcessing: () -> Unit) {
        if (cancelPositionIdx.isNullOrEmpty()) {
            setOrderLock(orderIdx ?: "", false)
            orderAccepted(onEditSuccessOrder)
        } else {
            progressDialog.show()
            cancelEditOrdersRequest(orderIdx, cancelPositionIdx, onEditFailOrderIsProcessing) {
                orderAccepted(onEditSuccessOrder)
            }
        }
    }

    /**
     * Closes the progress dialog first so the error dialog is not left under it.
     */
    internal fun showEditModeDefaultErrorDialog() {
        dismissProgressDialogs()
        SimpleOrderDialog.editFailOrder()
    }

    /**
     * Visibility is read on the calling thread, but the dismiss itself is posted to the UI thread.
     */
    internal fun dismissProgressDialogs() {
        if (progressDialog.isVisible) {
            onUi { progressDialog.dismiss() }
        }
    }

    /**
     * Shared success path for both cancel branches; onEditSuccessOrder runs from the success
     * dialog.
     */
    private fun orderAccepted(onEditSuccessOrder: () -> Unit) {
        dismissProgressDialogs()
        SimpleOrderDialog.editSuccessOrder { onEditSuccessOrder() }
    }

    /**
     * Convenience overload that forwards order.id to the string version.
     */
    fun setOrderLock(order: Order, lock: Boolean = true, lockTime: Int? = null, onResult: (isSuccess: Boolean?) -> Unit = {}) {
        setOrderLock(order.id, lock, lockTime, onResult)
    }

    fun setOrderLock(orderIdx: String, lock: Boolean = true, lockTime: Int? = null, onResult: (isSuccess: Boolean?) -> Unit = {}) {
        GlobalScope.launch {
            try {
                // Without an explicit lockTime, locking sends 6 and unlocking sends 5; for
                // example, setOrderLock(id, false) sends 5.
                val lockTimeValue = lockTime ?: if (lock) 6 else 5
                val response = Rest.apiOnline().setOrderEditLock(orderIdx, lock, AppInfo.getUuidPerInstallation(), lockTimeValue).execute()
                // onResult runs on the coroutine thread with the body, which may be null for an
                // unsuccessful response; an exception also yields null.
                onResult(response.body())
            } catch (e: Exception) {
                onResult(null)
                Log.ex(e)
            }
        }
    }
}
