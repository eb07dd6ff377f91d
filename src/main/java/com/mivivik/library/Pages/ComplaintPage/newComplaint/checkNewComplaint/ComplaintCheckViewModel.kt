/*
 * ViewModel behind the check step of a new complaint. It loads the pending positions, lets the
 * user change a position's quantity or delete it, and then submits the whole complaint. Every
 * request runs on the io scheduler and is observed on the main thread, with its own progress flag
 * posted around it, and is kept in one CompositeDisposable that onCleared disposes. After a load,
 * edit or delete, getFreshValue fetches the totals again and stores them in nettoValue,
 * valueToRequiredPhotos and condition15Fulfilled. init must run first, because it sets isFresh and
 * isCentralAssortment, which every request sends.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.checkNewComplaint

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mivivik.library.Pages.ComplaintPage.applyImageFromOffer
import com.mivivik.library.Pages.ComplaintPage.newComplaint.NewComplaintRepository
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.model.complaint.AddComplaintPositionRequest
import com.mivivik.library.Rest.model.complaint.AddComplaintPositionResponse
import com.mivivik.library.Rest.model.complaint.ComplaintPosition
import com.mivivik.library.Rest.model.complaint.ComplaintValueRequest
import com.mivivik.library.Rest.model.complaint.ComplaintValueResponseData
import com.mivivik.library.Rest.model.complaint.EditComplaintRequest
import com.mivivik.library.liveDataLogicOR
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class ComplaintCheckViewModel : ViewModel() {

    /**
     * Declared lateinit, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var editedProduct: ComplaintPosition

    /**
     * Set from the first loaded position's invoiceNumber. Later getFreshValue calls without an
     * argument reuse it.
     */
    var complaintGlobalId: String? = null
    /**
     * Declared var so onCleared can swap in a fresh container after disposing the old one.
     */
    private var dispose = CompositeDisposable()

    var isFresh: Boolean = false
    var isCentralAssortment: Boolean = false

    val sendComplaintResult = MutableLiveData<Pair<Boolean, String?>>()

    val progressSend = MutableLiveData<Boolean>()
    val progressEditProduct = MutableLiveData<Boolean>()
    val progressPositions = MutableLiveData<Boolean>()

    val progressDeleteAttachement = MutableLiveData<Boolean>()

    /**
     * Each operation owns a separate flag, so one request finishing posts false only to its own
     * flag and leaves the other flags unchanged.
     */
    val progress = liveDataLogicOR(
            listOf(
                    progressPositions,
                    progressSend,
                    progressEditProduct,
                    progressDeleteAttachement
            )
    )

    val neededRefreshViewAfterFetchFormData = MutableLiveData<Boolean>()

    /**
     * Edits and deletions change this list in place rather than posting a new one, so observers
     * learn about those changes through neededRefreshViewAfterFetchFormData.
     */
    val complaintPositions = MutableLiveData<MutableList<ComplaintPosition>>(mutableListOf())

    val editSuccessful = MutableLiveData<Pair<Boolean, String?>>()

    var nettoValue: Double = 0.0

    /**
     * Nullable in type, but updateDataAfterFetchValue always writes a number here, defaulting to
     * 0.0.
     */
    var valueToRequiredPhotos: Double? = 0.0
    /**
     * Stays true until a totals response says otherwise.
     */
    var condition15Fulfilled: Boolean = true



    /**
     * Stores the flags before loading, because getNewComplaintPositions and getFreshValue read
     * isFresh.
     */
    fun init(fresh: Boolean, isCentralAssortment: Boolean) {
        isFresh = fresh
        this.isCentralAssortment = isCentralAssortment
        getNewComplaintPositions()
    }

    /**
     * The positions are posted before the totals request runs. If the totals request fails, the
     * list is already shown but neededRefreshViewAfterFetchFormData is not posted, and the empty
     * error consumer ends the chain.
     */
    private fun getNewComplaintPositions() {
        Rest
                .apiOnline().getNewComplaintPositions(isFresh)
                .map { it.filterNotNull() }
                .doOnSuccess { list ->
                    complaintPositions.postValue(
                            list
                                    ?.applyImageFromOffer()
                                    ?.toMutableList()
                    )
                }
                // refresh the complaint totals before the list is emitted
                .flatMap { list ->
                    getFreshValue(list.firstOrNull()?.invoiceNumber).map { list }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    progressPositions.postValue(true)
                }
                .doAfterTerminate {
                    progressPositions.postValue(false)
                }
                .subscribe(
                        {
                            neededRefreshViewAfterFetchFormData.postValue(true)
                        },
                        {
                        }
                )
                .addTo(dispose)
    }

    /**
     * Sends the literal "2" only for central assortment, otherwise null. The result pair is (true,
     * null) on success, (false, server message) when the server rejects the complaint, and (false,
     * null) when the request itself fails.
     */
    fun sendComplaint() {
        Rest
                .apiOnline().sendComplaint(isFresh, if (isCentralAssortment) "2" else null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    progressSend.postValue(true)
                }
                .doAfterTerminate {
                    progressSend.postValue(false)
                }
                .subscribe(
                        { response ->
                            if (response.success == true)
                                sendComplaintResult.postValue(Pair(true, null))
                            else
                                sendComplaintResult.postValue(Pair(false, response.message))
                        },
                        {
                            sendComplaintResult.postValue(Pair(false, null))
                        }
                )
                .addTo(dispose)

    }





    /**
     * A position without complaintId is sent as id 0. If the totals refresh fails, the edit
     * response is still used to report the result in editSuccessful.
     */
    fun updateItem(complaintPosition: ComplaintPosition, newItemCount: Double) {
            Rest
                    .apiOnline()
                    .editComplaintPosition(EditComplaintRequest(complaintPosition.complaintId ?: 0, newItemCount))
                    .flatMap { previous -> getFreshValue().map { previous }.onErrorReturnItem(previous) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        progressEditProduct.postValue(true)
                    }
                    .doAfterTerminate {
                        progressEditProduct.postValue(false)
                    }
                    .subscribe(
                            { response ->
                                val success =  response.success == true && response.data == true
                                if(success){
                                    updateCountEditedItem(complaintPosition, newItemCount)
                                }
                                editSuccessful.postValue(Pair(success, response.message))
                            },
                            {
                                editSuccessful.postValue(Pair(false, null))
                            })
                    .addTo(dispose)
    }

    /**
     * Matches by complaintId, so every position with the same id gets the new value. Positions
     * whose id is null all match a product whose id is null.
     */
    private fun updateCountEditedItem(product: ComplaintPosition, qunatity: Double){
        complaintPositions.value?.forEach {
            if (it.complaintId == product.complaintId) {
                it.itemValue = qunatity
            }
        }

        neededRefreshViewAfterFetchFormData.postValue(true)
    }

    /**
     * Copies every field of the position into a new add request with the given quantity.
     * complaintTypeId is turned into a string, and valueOnDocument is parsed to a Double, where
     * text that is not a number becomes null.
     */
    private fun addComplaintPositionAgain(product: ComplaintPosition, quantity: Double): Single<AddComplaintPositionResponse> =
            Rest
                    .apiOnline()
                        .addComplaintPosition(
                                AddComplaintPositionRequest(
                                        product.bottleId,
                                        product.bottlesCount,
                                        product.bottlesPerTransporter,
                                        product.complaintTypeId?.toString(),
                                        product.documentPosition,
                                        product.invoiceNumber,
                                        quantity,
                                        product.productId,
                                        product.reason,
                                        product.status,
                                        product.transporterId,
                                        product.transportersCount,
                                        product.valueOnDocument?.toDoubleOrNull(),
                                        product.productDate,
                                        product.description,
                                        isFresh,
                                        product.gratis,
                                        isCentralAssortment,
                                        product.phoneNumber,
                                        product.numberOfPackages


                                )

                        )

    /**
     * The position is removed from the local list on the calling thread before the request starts.
     * If the server call fails, the position stays removed locally and finished receives false.
     */
    fun deleteComplaintPosition(complaintPosition: ComplaintPosition, finished :(Boolean) -> Unit = {}) {
        // remove locally first so the view updates before the server answers
        complaintPositions.value?.removeAll {
            it.complaintId == complaintPosition.complaintId
        }
        neededRefreshViewAfterFetchFormData.postValue(true)


        Rest
                .apiOnline()
                .deleteComplaintPosition(complaintPosition.complaintId?.toString() ?: "")
                .flatMap { previous -> getFreshValue().map { previous }.onErrorReturnItem(previous) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            neededRefreshViewAfterFetchFormData.postValue(true)
                            // finished gets true only when the server's response value equals
                            // true. Any other value, including null, counts as failure.
                            finished(it == true)
                        },
                        {
                            finished(false)
                        })
                .addTo(dispose)
    }

    /**
     * Resets the send result so a later observer does not receive the old outcome again. It uses
     * setValue, so it must be called on the main thread.
     */
    fun clean() {
        sendComplaintResult.value = null
    }

    override fun onCleared() {
        // Cancels all requests still in flight, so none of them posts to LiveData after the
        // ViewModel is cleared.
        dispose.dispose()
        dispose = CompositeDisposable()
        super.onCleared()
    }

    /**
     * A non-null argument replaces the stored complaint id. A call without an argument sends the
     * id stored earlier, or null if none was ever set.
     */
    private fun getFreshValue(complaintId: String? = null): Single<ComplaintValueResponseData> {
        if (complaintId != null) {
            complaintGlobalId = complaintId
        }
        return NewComplaintRepository.getComplaintValue(
                isFresh,
                ComplaintValueRequest(
                        complaintId = complaintGlobalId?.toString()
                )
        )
                .doOnSuccess {
                    updateDataAfterFetchValue(it)
                }
                .doOnError {
                }
    }

    private fun updateDataAfterFetchValue(value: ComplaintValueResponseData?) {
        // Inverts redBannerShow: redBannerShow=true gives false, and a missing response or missing
        // field gives true.
        condition15Fulfilled = !(value?.redBannerShow ?: false)
        // A missing total resets nettoValue to 0.0 instead of keeping the previous value.
        nettoValue = value?.totalValue ?: 0.0
        valueToRequiredPhotos = value?.valueToRequiredPhotos ?: 0.0
    }


}
