/*
 * Decides whether the basket may be sent under the click-and-collect logistical minimum, and
 * fetches delivery alerts. refreshMinimum clears the stored result, cancels the previous request,
 * runs a new one, publishes it into logisticalMinimum and then hands it to a callback on the main
 * thread, with loading set while it runs. sendBlockedByLogisticalMinimum is derived from those two
 * flows. When internet access is lost, the listener registered in init clears the stored result.
 */
package com.mivivik.library.Pages.BasketPage.services

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.mivivik.library.DataSources.models.rest.ClickDeliveryAlertResult
import com.mivivik.library.DataSources.models.rest.ClickLogisticalMinimumCheckResult
import com.mivivik.library.DataSources.models.stored.Contractor
import com.mivivik.library.Events.states.AppInternetStateCheckListener
import com.mivivik.library.Pages.click.and.callect.dialogs.status.ClickDeliveryStatusDialog
import com.mivivik.library.Rest.NetUtil
import com.mivivik.library.Rest.Rest
import com.mivivik.library.asPrice
import com.inverce.mod.events.Event
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.CoroutineScope

object ClickService : AppInternetStateCheckListener {
	private val emulateClick = false

	/**
	 * emulateClick is fixed to false, so only the current contractor's click-and-collect flag
	 * decides this.
	 */
	private val clickAllowed: Boolean get() = emulateClick || Contractor.current()?.isClickAndCollect == true

	private var job: Deferred<*>? = null

	private val _loading = MutableStateFlow(false)
	val loading: StateFlow<Boolean> = _loading.asStateFlow()

	private val _logisticalMinimum = MutableStateFlow<ClickLogisticalMinimumCheckResult?>(null)
	val logisticalMinimum: StateFlow<ClickLogisticalMinimumCheckResult?> = _logisticalMinimum.asStateFlow()

	/**
	 * A null result counts as blocked, because null != false is true; a running refresh also
	 * blocks.
	 */
	val sendBlockedByLogisticalMinimum: StateFlow<Boolean> = combine(logisticalMinimum, loading) { r, l ->
		clickAllowed && (r?.showIncompleteLogisticMinimum != false || l)
	}.stateIn(GlobalScope, SharingStarted.Lazily, false)

	fun refreshMinimum(scope: CoroutineScope, value: Double? = null, body: suspend RefreshResult.() -> Unit = {}) {
		var own: Deferred<*>? = null
		scope.launch {
			_loading.value = true
			_logisticalMinimum.value = null
			// Cancelling the older Deferred makes that refresh's await throw, so it never
			// publishes its result or calls its body.
			job?.cancel()

			val response = async {
				if (!NetUtil.isOnline()) return@async null
				if (emulateClick) {
					// Local check against a fixed minimum of 50
					return@async try {
						// With a value of 30, the result reports an incomplete minimum, a minimum
						// of 50 and 20 missing.
						val cart = (value ?: 0.0)
						ClickLogisticalMinimumCheckResult(
							cart < 50,
							50.0,
							(50.0 - cart).coerceAtLeast(0.0),
							"Nie możesz wysłać zamówienia\n\nBrakuje ci ${(50.0 - cart).coerceAtLeast(0.0).asPrice()} do spełnienia minimum logistycznego"
						)
					} catch (e: Throwable) {
						null
					}
				}

				if (!clickAllowed) return@async null
				try {
					Rest.apiOnline().clickCheckLogisticalMinimum(value)
				} catch (e: Throwable) {
					e.printStackTrace()
					null
				}
			}.also { job = it; own = it }.await()

			_logisticalMinimum.value = response
			withContext(Dispatchers.Main) {
				body(
					RefreshResult(
						response,
						clickAllowed,
						clickAllowed && response?.showIncompleteLogisticMinimum ?: false
					)
				)
			}
			// Runs after body returns; a refresh cancelled by a newer call leaves the flag to
			// that call.
			_loading.value = false
		}.invokeOnCompletion { if (job === own) _loading.value = false }
	}

	suspend fun refreshDeliveryStatus(body: suspend (ClickDeliveryAlertResult?) -> Unit) {
		val response = try {
			if (!NetUtil.isOnline() || !clickAllowed) null else
				Rest.apiOnline().clickDeliveryAlert()
		} catch (e: Throwable) {
			null
		}?.takeIf { !it.invoices.isNullOrEmpty() }

		withContext(Dispatchers.Main) {
			body(response)
		}
	}


	init {
		// Registration runs once, on the first access to the object.
		Event.Bus.register(AppInternetStateCheckListener::class.java, this)
	}

	override fun onStateChanged(hasInternetAccess: Boolean) {
		// Only a loss of access clears the result; regaining access does not trigger a refresh.
		if (!hasInternetAccess) _logisticalMinimum.value = null
	}

	fun onHomePageResume(owner: LifecycleOwner) {
		owner.lifecycleScope.launch {
			refreshDeliveryStatus {
				if (it != null) {
					ClickDeliveryStatusDialog.await(it)
				}
			}
		}
	}

	data class RefreshResult(
		val result: ClickLogisticalMinimumCheckResult?,
		val isClickAllowed: Boolean,
		val showDialog: Boolean,
	)
}
