/*
 * Loads a list of fresh products and its header for the current code through two parallel REST
 * calls, and lets the user change estimation declarations on the server. The unfiltered server
 * list is kept privately, and a copy filtered by the search phrase is published through
 * freshProducts. That copy is rebuilt after a search change and after a declaration update.
 * fetchFromApi raises two progress flags, and each request clears its own flag when it ends.
 * onRefreshDeclaration needs editedProduct to be set before it is called.
 */
package com.mivivik.library.Modules.Fresh.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.model.fresh.Estimation
import com.mivivik.library.Rest.model.fresh.FreshDetailsEstimationRequest
import com.mivivik.library.Rest.model.fresh.FreshDetailsEstimationResponse
import com.mivivik.library.Rest.model.fresh.FreshDetailsHeader
import com.mivivik.library.Rest.model.fresh.FreshDetailsPositionRequest
import com.mivivik.library.Rest.model.fresh.FreshProduct
import com.mivivik.library.Rest.model.fresh.PaginationOptions
import com.mivivik.library.liveDataLogicOR
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicInteger

class FreshDetailsViewModel : ViewModel() {

    private val progressPosition = MutableLiveData<Boolean>()
    private val progressHeader = MutableLiveData<Boolean>()
    
    /**
     * Derives one observable value from both progress flags through liveDataLogicOR, so the screen
     * watches a single source while the two fetch requests run.
     */
    val progress: LiveData<Boolean> = liveDataLogicOR(listOf(progressPosition, progressHeader))

    var code = MutableLiveData<String>()
    var searchPhrase: MutableLiveData<String> = MutableLiveData("")
    var header = MutableLiveData<FreshDetailsHeader>()

    var freshProducts = MutableLiveData<List<FreshProduct>>()
    /**
     * Holds the last list from the server before any search filtering; every refilter starts from
     * this list so that earlier filters are never compounded.
     */
    private var freshProductsFromServer = MutableLiveData<List<FreshProduct>>()

    var editedProduct = MutableLiveData<FreshProduct>()


    val declarationRefreshedResult = MutableLiveData<Boolean>()

    /**
     * Written from io-scheduler callbacks and read on the caller's thread, hence volatile; it
     * stops fetchFromApi from starting a second pair of requests.
     */
    @Volatile
    private var fetchIsRunning = false
    /**
     * Counts the fetch requests still outstanding, so the guard is released only after both have
     * terminated.
     */
    private val pendingRequests = AtomicInteger(0)
    fun fetchFromApi(   ) {

        if (fetchIsRunning) return
        liveDataLogicOR(listOf(progressPosition, progressHeader))

        val request = FreshDetailsPositionRequest(
                code.value,
            PaginationOptions(true, 100, 0),
            null
        )

        // The flags and counter are set before subscribing, so progress shows and the guard holds
        // even before the io thread starts; 2 matches the two requests below.
        progressPosition.postValue(true)
        progressHeader.postValue(true)
        fetchIsRunning = true
        pendingRequests.set(2)

        Rest.apiOnline().getFreshPositions(request)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { fetchIsRunning = true }
            .doAfterTerminate {
                // Example: positions end first, so the counter goes 2→1 and the guard stays; the
                // header then ends, 1→0, and the guard clears.
                if (pendingRequests.decrementAndGet() == 0) fetchIsRunning = false
                progressPosition.postValue(false)
            }.subscribe({ response ->
                val list = response.items?.filterNotNull() ?: emptyList()
                // Stored unfiltered first, so that later searches filter the complete list.
                freshProductsFromServer.postValue(list)
                postFilteredProductList(list)
            }, {
                // On failure both lists are emptied, so no positions from an earlier fetch remain
                // on screen.
                freshProducts.postValue(emptyList())
                freshProductsFromServer.postValue(emptyList())
            }).addTo(disposeRequests)

        Rest.apiOnline().getFreshPositionsHeader(code.value ?: "")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { fetchIsRunning = true }
                .doAfterTerminate {
                    if (pendingRequests.decrementAndGet() == 0) fetchIsRunning = false
                    progressHeader.postValue(false)
                }.subscribe({
                    header.postValue(it)

                }, {
                    // A failed header leaves null, so isOnlyReduce then answers false.
                    header.postValue(null)

                })
                .addTo(disposeRequests)

    }

    /**
     * Example: "ab" becomes "" and shows every product, while "abc" is kept as typed.
     */
    fun onSearchUpdate(text: String) {
        // phrases shorter than 3 characters clear the filter
        val sp = if (text.length < 3) "" else text

        // Refilters only when the effective phrase changes, so typing "a" then "ab" causes no
        // work. setValue is used so postFilteredProductList reads the new phrase at once, which
        // requires a main-thread caller.
        if (this.searchPhrase.value != sp) {
            this.searchPhrase.value = sp
            postFilteredProductList(freshProductsFromServer.value)
        }
    }

    /**
     * firstCounter picks which count newCount replaces; the other keeps estimation's value.
     * Example: true and 5 sends declarationCount 5 with the existing change. A non-numeric code is
     * sent as null.
     */
    fun onRefreshDeclaration(estimation: Estimation, newCount: Double, firstCounter: Boolean) {

        val product = editedProduct.value!!
        val freshDetailsEstimationRequest = FreshDetailsEstimationRequest(
                declarationCount = if(firstCounter) newCount else estimation.declarationCount,
                declarationCountChange =  if(!firstCounter) newCount else estimation.declarationCountChange,
                dayNumber = estimation.dayNumber,
                estimationPercent = product.ectimationPercent,
                formEstimationNagId = product.fromEstimationNagId,
                formPozId = estimation.formPozId,
                code = code.value?.toIntOrNull() ,
                wareId =product.wareId
        )

        Rest.apiOnline().setFreshEstimation(freshDetailsEstimationRequest)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    fetchIsRunning = true
                }.doAfterTerminate {
                    if (pendingRequests.get() == 0) fetchIsRunning = false
                }.subscribe({
                    onDeclarationRefreshed(it, estimation)
                    declarationRefreshedResult.postValue(true)
                }, {
                    declarationRefreshedResult.postValue(false)
                }).addTo(disposeDialog)

    }

    /**
     * Updates the cached product objects in place: the product is matched by wareId and the
     * estimation by equality with the one edited. editedProduct is then re-posted so that dialogs
     * observing it see the new values.
     */
    private fun onDeclarationRefreshed(response: FreshDetailsEstimationResponse?, estimation: Estimation) {

        freshProductsFromServer.value?.forEach {
            if (it.wareId == response?.wareId){
                it.ectimations?.forEach {
                    if (estimation == it ) {
                        it.declarationCount = response?.declarationCount
                        it.declarationCountChange = response?.declarationCountChange
                    }
                }

                // The product's totals are replaced by the worths returned for the whole
                // declaration.
                it.nettoValue = response?.nettoWorth
                it.bruttoValue = response?.bruttoWorth

                if (editedProduct.value?.wareId == response?.wareId ){
                    editedProduct.postValue(it)
                }
            }
        }

        postFilteredProductList(freshProductsFromServer.value)
    }


    /**
     * The match is case-insensitive on name or id, so "mil" matches "Milk". An empty phrase passes
     * the list through, with null turned into an empty list.
     */
    private fun postFilteredProductList(fromServer: List<FreshProduct>?) {

        var searchPhrase = searchPhrase.value ?: ""
        freshProducts.postValue(
                if (searchPhrase == "") {
                    fromServer ?: emptyList()
                } else {
                    fromServer?.filter {
                        it.wareName?.contains(searchPhrase, true) == true || (it.wareId?.contains(searchPhrase, true) == true)
                    }
                })


    }


    fun isOnlyReduce(): Boolean {
        return (header.value?.onlyReduce ?: false)
    }

    private var disposeRequests = CompositeDisposable()

    private var disposeDialog = CompositeDisposable()

    /**
     * Disposing cancels requests in flight. New containers are then assigned so that any later
     * addTo still has a live container.
     */
    override fun onCleared() {
        super.onCleared()
        disposeRequests.dispose()
        disposeRequests = CompositeDisposable()

        disposeDialog.dispose()
        disposeDialog = CompositeDisposable()
    }
}
