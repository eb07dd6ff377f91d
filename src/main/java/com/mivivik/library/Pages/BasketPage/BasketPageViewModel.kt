/*
 * Tracks which basket offers are selected and gives the basket screen its loading and submit
 * state. Selection is stored in reverse: the database keeps one row per unchecked ware for the
 * current contractor-with-login, and the checked set is every offer's wareId that has no such row.
 * setChecked writes to the database and then updates the in-memory set, and refreshCheckedIds
 * rebuilds that set from the database. The loading and submit flows combine local state with flows
 * from ClickService. Shopping-list updates run through RxJava and report their result through
 * onUpdateShoppingList.
 */
package com.mivivik.library.Pages.BasketPage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.mivivik.library.DataSources.BasketOfferExtra
import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.DataSources.models.stored.ShoppingList
import com.mivivik.library.DataSources.models.stored.UncheckedBasketItems
import com.mivivik.library.DataSources.models.stored.UncheckedBasketItems_Table
import com.mivivik.library.DataSources.sources.DB
import com.mivivik.library.DataSources.utils.OffersExtra
import com.mivivik.library.Pages.BasketPage.services.ClickService
import com.mivivik.library.Utility.SingleLiveEvent
import com.mivivik.library.Utility.Tools
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import kotlin.Result

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class BasketPageViewModel: ViewModel() {
    private val disposeRequests = CompositeDisposable()
    val onUpdateShoppingList = SingleLiveEvent<Result<Boolean>>()


    /**
     * Holds keys for operations in progress, so overlapping operations keep the screen loading
     * until setLoading has removed every key.
     */
    var loading    = MutableStateFlow<Set<String>>(emptySet())
    /**
     * True while any local key is pending or ClickService reports loading; Lazily starts
     * collecting at the first subscriber, and the value is false until then.
     */
    val isLoading  = combine(loading, ClickService.loading) { set, cl ->
        set.isNotEmpty() || cl
    }.stateIn(viewModelScope, SharingStarted.Lazily, false)

    data class SubmitState(
            val enabled : Boolean = false,
            val activated : Boolean = false
    )

    private val _checkedIds = MutableStateFlow<Set<String>>(emptySet())
    val  checkedIds         = _checkedIds.asStateFlow()

    /**
     * enabled is false whenever the logistical minimum blocks sending, and activated also needs at
     * least one checked id. Example: ids {"a"} and not blocked gives SubmitState(true, true);
     * empty ids and not blocked gives (true, false).
     */
    val submitAllowed    = combine(checkedIds, ClickService.sendBlockedByLogisticalMinimum) { ids, e ->
        SubmitState(!e, ids.isNotEmpty() && !e)
    }.stateIn(viewModelScope, SharingStarted.Lazily, SubmitState())

    /**
     * Duplicate wareIds collapse into one entry. Example: offers a, b and c, with b stored as
     * unchecked, give {a, c}.
     */
    fun refreshCheckedIds(o : List<OffersModel>) {
        val checkedIds = getUncheckedItems()
        val new        = o.map { it.wareId }.filter { it !in checkedIds }.toMutableSet()

        _checkedIds.update { new }

    }

    /**
     * Removes the current contractor's unchecked rows for wares no longer in o, so stale rows
     * cannot hide newly added offers.
     */
    fun validateCheckedItems(o: List<OffersModel>) {
        SQLite.delete(UncheckedBasketItems::class.java)
                .where(UncheckedBasketItems_Table.contractorWithLogin.eq(DataSource.CONTRACTOR_WITH_LOGIN()))
                .and(UncheckedBasketItems_Table.wareId.notIn(o.map { it.wareId }))
                .execute()

    }

    /**
     * Checking everything means deleting all unchecked rows for the contractor; o is not read.
     */
    fun checkAllDb(o: List<OffersModel>) {
        SQLite.delete(UncheckedBasketItems::class.java)
                .where(UncheckedBasketItems_Table.contractorWithLogin.eq(DataSource.CONTRACTOR_WITH_LOGIN()))
                .execute()
    }
    /**
     * Saves one unchecked row per offer in a single transaction.
     */
    fun uncheckAllDb(o: List<OffersModel>) {
        val list = o.map { UncheckedBasketItems(it.wareId, DataSource.CONTRACTOR_WITH_LOGIN()) }
        DB.executeTransaction { wrapper ->
            FastStoreModelTransaction.saveBuilder(FlowManager.getModelAdapter(UncheckedBasketItems::class.java))
                    .addAll(list)
                    .build()
                    .execute(wrapper)
        }
    }



    fun getUncheckedItems() : List<String> {
        return SQLite.select().from(UncheckedBasketItems::class.java)
                .where(UncheckedBasketItems_Table.contractorWithLogin.eq(DataSource.CONTRACTOR_WITH_LOGIN()))
                .queryList().map { it.wareId }
    }

    /**
     * A checked item is one with no row, so checking deletes the row and unchecking saves one.
     */
    fun updateDbCheckedItems(offer: OffersModel, isChecked: Boolean) {
        if (isChecked) SQLite.delete(UncheckedBasketItems::class.java)
                .where(UncheckedBasketItems_Table.contractorWithLogin.eq(DataSource.CONTRACTOR_WITH_LOGIN()))
                .and(UncheckedBasketItems_Table.wareId.eq(offer.wareId))
                .execute()
        else UncheckedBasketItems(offer.wareId, DataSource.CONTRACTOR_WITH_LOGIN()).save()
    }

    override fun onCleared() {
        super.onCleared()

        // Cancels pending shopping-list requests so their callbacks stop after the ViewModel is
        // cleared.
        disposeRequests.dispose()
    }

    fun <T> addToShoppingList(shoppingListItem : ShoppingList, selectedItems : List<T>)
            where T : OffersModel, T : OffersExtra, T : BasketOfferExtra {
        ShoppingListRepository.updateShoppingList(shoppingListItem, selectedItems)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Posts true only when the emitted value is non-null.
                    onUpdateShoppingList.postValue(Result.success(it != null))
                } ,{
                    // Errors are posted as success(false), not as a failure Result.
                    onUpdateShoppingList.postValue(Result.success(false))
                })
                .addTo(disposeRequests)
        // Runs right after subscribing, before the update completes and whatever its outcome.
        Tools.getReporter().reportCreatedShoppingList(shoppingListItem.name)
    }

    fun shoppingListExists(name: String): Boolean = ShoppingListRepository.getShoppingListForName(name) != null

    fun setLoading(key: String, show: Boolean) {
        loading.value = if (show) loading.value + key else loading.value - key
    }

    /**
     * The database is written first, so a later refreshCheckedIds reads the same selection as the
     * in-memory set.
     */
    fun setChecked(offer: OffersModel, isChecked : Boolean) {
        updateDbCheckedItems(offer, isChecked)

        _checkedIds.update { checked ->
            if (isChecked) {
                checked + offer.wareId
            } else {
                checked - offer.wareId
            }
        }
    }
}
