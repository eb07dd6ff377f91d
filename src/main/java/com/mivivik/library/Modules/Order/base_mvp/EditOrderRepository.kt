/*
 * Runs the order-cancellation flow for the confirm-details screen. A logistic-minimum check over
 * Rest decides which confirmation dialog appears, and a yes answer triggers the cancel call. Both
 * network calls run synchronously inside GlobalScope coroutines, with dialogs pushed through onUi.
 * Results reach the caller only through the two callbacks given to rejectOrdersOnList, and
 * failures show a generic edit-error dialog. The cancelLock overloads release an order lock
 * through the presenter.
 */
package com.mivivik.library.Modules.Order.base_mvp

import com.mivivik.library.DataSources.models.rest.CheckOrderLogisticMinimumRequest
import com.mivivik.library.DataSources.models.rest.CheckOrderLogisticMinimumResponse
import com.mivivik.library.DataSources.models.stored.Order
import com.mivivik.library.Modules.Order.dialogs.SavingEditOrderDialog
import com.mivivik.library.Modules.Order.dialogs.SimpleOrderDialog
import com.mivivik.library.Modules.Order.dialogs.SimpleOrderWithTwoButtonsDialog
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.model.order.CancelOrderRequest
import com.mivivik.library.Rest.model.order.CancelOrderResponse
import com.mivivik.library.Utility.AppInfo
import com.mivivik.library.onUi
import com.inverce.mod.core.Log
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Call

class EditOrderRepository(val presenter: BaseConfirmDetailsPresenter) {

    /**
     * Returns an unexecuted Call. A null collection sends null; otherwise the ids are copied into
     * an ArrayList, so [3, 7] goes out as that list in the same iteration order.
     */
    fun checkLogisticMinimum(order: Order, cancelPositionIdx: Collection<Long>? = null): Call<CheckOrderLogisticMinimumResponse> {
        return Rest.apiOnline().checkOrderLogisticMinimum(CheckOrderLogisticMinimumRequest(order.id
                , order.offerTypeSecond, if (cancelPositionIdx == null) null else ArrayList(cancelPositionIdx)))
    }

    fun cancelOrder(order: Order): Call<CancelOrderResponse> {
        // Sends an empty position list and the per-installation UUID; the Call is returned
        // unexecuted.
        return Rest.apiOnline().cancelOrder(CancelOrderRequest(order.id, listOf()), AppInfo.getUuidPerInstallation())
    }

    fun rejectOrdersOnList(presenter: BaseConfirmDetailsPresenter,
                                       order: Order,
                                       onOrderCancelledSuccessfully: () -> Unit,
                                       onEditFailOrNoAction: () -> Unit) {
        // Created before any request so the success path and the catch block both check isVisible
        // on, and dismiss, this same instance.
        val initializedWaitDialog = SavingEditOrderDialog(true)

        GlobalScope.launch {
            try {
                // Blocks this coroutine on the check request; the dialogs it opens report back
                // later through the two lambdas, so this launch may end before the user answers.
                checkLogisticMinimumRequest(order,
                        afterDialogsActionSuccess = {
                            GlobalScope.launch {
                                try {
                                onUi { initializedWaitDialog.show() }
                                val callCancelOrderAsync = cancelOrder(order).execute()
                                // Dismissed before the result is inspected, so the wait dialog
                                // closes whatever the outcome.
                                if (initializedWaitDialog.isVisible) onUi { initializedWaitDialog.dismiss() }
                                if (callCancelOrderAsync.isSuccessful) {
                                    callCancelOrderAsync.body().let {
                                        // isDeliveryDocument is tested before status, so a body
                                        // with both true shows the processing dialog instead of
                                        // reporting success; a null body fails both tests and
                                        // lands in the error branch.
                                        if (it?.isDeliveryDocument == true) {
                                            onUi {
                                                SimpleOrderDialog.editFailOrderIsProcessing {
                                                    onEditFailOrNoAction()
                                                }
                                            }
                                        } else if (it?.status == true) {
                                            // Called directly on the coroutine's thread, not
                                            // through onUi.
                                            onOrderCancelledSuccessfully()
                                        } else {
                                            showEditModeDefaultErrorDialog()
                                            onEditFailOrNoAction()
                                        }
                                    }
                                } else {
                                    showEditModeDefaultErrorDialog()
                                    onEditFailOrNoAction()
                                }
                                } catch (e: Exception) {
                                    // Covers IOExceptions from execute and anything else thrown
                                    // above; the wait dialog is closed only if still shown.
                                    Log.ex(e)
                                    if (initializedWaitDialog.isVisible) onUi { initializedWaitDialog.dismiss() }
                                    showEditModeDefaultErrorDialog()
                                    onEditFailOrNoAction()
                                }
                            }
                        },
                        afterDialogsActionNoneOrError = {
                            onEditFailOrNoAction()
                        }
                )
            } catch (e: Exception) {
                // Reached only by exceptions thrown outside checkLogisticMinimumRequest's own try,
                // such as from its catch block.
                Log.ex(e)
                showEditModeDefaultErrorDialog()
                onEditFailOrNoAction()
            }
        }
    }

    private fun checkLogisticMinimumRequest(order: Order, afterDialogsActionSuccess: () -> Unit, afterDialogsActionNoneOrError: () -> Unit) {

        try {
            // execute blocks the calling thread, so this must run off the main thread, as it does
            // inside rejectOrdersOnList's coroutine.
            val callCheckOrderLogisticMinimumAsync = checkLogisticMinimum(order).execute()
            if (callCheckOrderLogisticMinimumAsync.isSuccessful) {
                // A null body becomes an exception so it shares the catch path: error dialog plus
                // the none/error callback.
                val logisticalMinimal = callCheckOrderLogisticMinimumAsync.body() ?: throw Exception("null response")
                // a missing showIcompleteLogisticMinimum shows no dialog
                when {
                    // Branch order matters: with isDeliveryDocument true and
                    // showIcompleteLogisticMinimum false, the processing dialog appears and no
                    // cancellation is offered.
                    logisticalMinimal.isDeliveryDocument == true -> {
                        onUi {
                            SimpleOrderDialog.editFailOrderIsProcessing {
                                afterDialogsActionNoneOrError()
                            }
                        }
                    }
                    // true shows the logistic-minimum warning, false the plain cancel
                    // confirmation; both map yes to the success callback and dismissal to the
                    // none/error callback.
                    logisticalMinimal.showIcompleteLogisticMinimum == true -> {
                        SimpleOrderWithTwoButtonsDialog.cancelOrderByLogisticalMinimum(
                                onDismissWithoutYesAction = { afterDialogsActionNoneOrError() },
                                onBtnYesClick = { afterDialogsActionSuccess() })
                    }
                    logisticalMinimal.showIcompleteLogisticMinimum == false -> {
                        SimpleOrderWithTwoButtonsDialog.cancelOrder(
                                onDismissWithoutYesAction = { afterDialogsActionNoneOrError() },
                                onBtnYesClick = { afterDialogsActionSuccess() }
                        )
                    }
                    else -> afterDialogsActionNoneOrError()
                }
            } else {
                // An HTTP error status shows the generic dialog and ends the flow.
                showEditModeDefaultErrorDialog()
                afterDialogsActionNoneOrError()
            }

        } catch (e: Exception) {
            Log.ex(e)
            showEditModeDefaultErrorDialog()
            afterDialogsActionNoneOrError()
        }
    }


    fun cancelLock(order: Order?) {
        // Both overloads release the lock with false, passing an empty id when given null.
        presenter.setOrderLock(order?.id ?: "", false)
    }

    fun cancelLock(idx: String?) {
        presenter.setOrderLock(idx ?: "", false)
    }


    /**
     * Wrapped in onUi so the background coroutines above can call it.
     */
    internal fun showEditModeDefaultErrorDialog() {
        onUi {
            SimpleOrderDialog.editFailJustError()
        }
    }
}
