/*
 * Holds the state of a form for adding complaint positions and keeps its dependent choice lists in
 * step with the server through RxJava Singles. Each spinner selection is a MutableLiveData that
 * feeds liveDataMerger. fetchFormData takes the spinner type that changed, clears the choices that
 * depend on it, and zips the matching requests for types, products, invoices, deliveries, reasons,
 * complaint value and available fields. Each request posts its own result to a LiveData list, and
 * the combined success signals neededRefreshViewAfterFetchFormData. Validation, position add and
 * delete, and attachment upload all read the same selection fields. Every subscription except the
 * surplus search lives in dispose until onCleared.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mivivik.library.AppConfig
import com.mivivik.library.Pages.ComplaintPage.applyImageFromOffer
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.FileItem
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.viewHolders.countTransporters
import com.mivivik.library.Pages.ComplaintPage.newComplaint.fresh.PhotoInfoType
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.model.complaint.AddComplaintPositionRequest
import com.mivivik.library.Rest.model.complaint.ComplainSpinnerEnum
import com.mivivik.library.Rest.model.complaint.ComplainSpinnerType
import com.mivivik.library.Rest.model.complaint.ComplaintAvailableFields
import com.mivivik.library.Rest.model.complaint.ComplaintAvailableFieldsRequest
import com.mivivik.library.Rest.model.complaint.ComplaintDelivery
import com.mivivik.library.Rest.model.complaint.ComplaintInvoice
import com.mivivik.library.Rest.model.complaint.ComplaintPopupProduct
import com.mivivik.library.Rest.model.complaint.ComplaintPosition
import com.mivivik.library.Rest.model.complaint.ComplaintProduct
import com.mivivik.library.Rest.model.complaint.ComplaintProductsExcessRequest
import com.mivivik.library.Rest.model.complaint.ComplaintReason
import com.mivivik.library.Rest.model.complaint.ComplaintType
import com.mivivik.library.Rest.model.complaint.ComplaintTypeEnum
import com.mivivik.library.Rest.model.complaint.ComplaintValueRequest
import com.mivivik.library.Rest.model.complaint.ComplaintValueResponseData
import com.mivivik.library.Rest.model.complaint.FreshAttachments
import com.mivivik.library.Rest.model.complaint.RequestedProduct
import com.mivivik.library.Rest.model.complaint.isMandatory
import com.mivivik.library.Rest.model.complaint.isPhotoMandatory
import com.mivivik.library.Utility.filtering.v2.utils.toDateString
import com.mivivik.library.getSizeInMb
import com.mivivik.library.liveDataLogicOR
import com.mivivik.library.prepareImageRequestBody
import com.inverce.mod.core.Log
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.zipWith
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlin.comparisons.compareValues
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Form state for one complaint session. Its init block starts the first load and wires the
 * selections into liveDataMerger. Methods that use LiveData.setValue (clear methods,
 * fetchFormData's resets, cleanOnDestroy) must run on the main thread; request chains that finish
 * on io threads use postValue instead.
 */
class NewComplaintViewModel : ViewModel() {

    /**
     * Chooses the fresh variant of most requests, the validation path and whether fresh
     * attachments load. fetchStartRequests from init reads it before any caller can set it, so
     * that first load always uses false.
     */
    var isFresh: Boolean = false
    var isNoOffer: Boolean = false
    /**
     * Three states: true, false, or null when not yet known. When null, reasonRequest and
     * isCentralAssortmentForDocumentLabel fall back to invoice or position data. When true, it
     * adds the central info attachments to the start load and picks the central group in
     * availableFieldsRequest.
     */
    var isCentralAssortment = MutableLiveData<Boolean>()
    /**
     * A var so onCleared can swap in a new container after disposing the old one.
     */
    private var dispose = CompositeDisposable()

    /**
     * Shown during the start load, position delete and attachment delete.
     */
    val progress = MutableLiveData<Boolean>()
    private val progressOtherComplaint = MutableLiveData<Boolean>()
    private val progressFreshFile = MutableLiveData<Boolean>()
    private val progressTypes = MutableLiveData<Boolean>()
    /**
     * Built by liveDataLogicOR from the three private flags: other-complaint send, attachment
     * upload and the KIND refresh of fetchFormData.
     */
    val commonProgress: LiveData<Boolean> = liveDataLogicOR(listOf(progressOtherComplaint, progressFreshFile, progressTypes))
    /**
     * Holds (running, succeeded, server message). It is (true, null, null) while the request runs,
     * (false, true, null) on success, (false, false, message) when the server reports failure, and
     * (false, false, null) on a network error.
     */
    val progressAddingProduct = MutableLiveData<Triple<Boolean, Boolean?, String?>>()

    val complaintTypes = MutableLiveData<List<ComplaintType>>()
    val complaintDeliveries = MutableLiveData<List<ComplaintDelivery>>()
    val complaintInvoices = MutableLiveData<List<ComplaintInvoice>>()
    val complaintProducts = MutableLiveData<List<ComplaintProduct>>()
    val complaintReasons = MutableLiveData<List<ComplaintReason>>()
    val complaintPopups = MutableLiveData<ComplaintPopupProduct>()
    /**
     * Starts as an empty ArrayList. addComplaintPosition and deleteComplaintPosition edit this
     * list in place, which sets no new LiveData value, so the view learns of those edits only
     * through neededRefreshViewAfterFetchFormData.
     */
    val complaintPositions = MutableLiveData<MutableList<ComplaintPosition>>(arrayListOf())
    /**
     * Loaded by getAttachments(false) and refreshed after each fresh upload or delete.
     * validateComplaintFreshPosition checks its article, label and tempMonit lists.
     */
    val freshAttachments = MutableLiveData<FreshAttachments>()
    /**
     * Filled by getAttachments(true), the sample variant, during the start load for fresh
     * complaints.
     */
    val freshInfoAttachments = MutableLiveData<FreshAttachments>()
    /**
     * Filled by getPhotoAttachments(true, "2") during the start load when isCentralAssortment is
     * true.
     */
    val centralAssortmentInfoAttachments = MutableLiveData<FreshAttachments>()
    /**
     * Filled by getPhotoAttachments(false, "2"). Common validation checks its article list when
     * the product photo field is mandatory. clearSelectionWithoutKindAndInvoice sets it to null.
     */
    val photoAttachments = MutableLiveData<FreshAttachments>()

    val selectedComplaintType = MutableLiveData<ComplaintType>()
    val selectedDelivery = MutableLiveData<ComplaintDelivery>()
    val selectedInvoice = MutableLiveData<ComplaintInvoice>()


    val selectedProduct = MutableLiveData<ComplaintProduct>()
    val selectedReason = MutableLiveData<ComplaintReason>()
    /**
     * Set from the product's documentsCount when product and invoice are both chosen. It becomes
     * itemValue for non-price types and, truncated to Int, bottlesCount.
     */
    val selectedCount = MutableLiveData<Double>()
    val selectedInvoicePrice = MutableLiveData<Double>()
    val selectedDemandPrice = MutableLiveData<Double>()
    val selectedDate = MutableLiveData<Long>()
    /**
     * Derived by countTransporters from the product and the count. It is required for COUNT
     * complaints on products with bottles.
     */
    val selectedTransporters = MutableLiveData<Int>()
    val description = MutableLiveData<String>()
    /**
     * When the phone field is mandatory, validation accepts only a value of exactly 9 characters.
     */
    val phoneNumber = MutableLiveData<String>()
    /**
     * Kept as text. It is parsed with toIntOrNull when sent, and validation rejects blank text or
     * a value that parses to 0.
     */
    val packageAmount = MutableLiveData<String>()
    /**
     * Emits whichever of the five selections was set last, null included. The out-projected type
     * cannot take a value, so init casts it back to MediatorLiveData<ComplainSpinnerType?> in each
     * source callback.
     */
    var liveDataMerger: MediatorLiveData<out ComplainSpinnerType> = MediatorLiveData<ComplainSpinnerType>()
    /**
     * Posted true after any load, add, delete or upload that changes what the form shows. Its
     * value is never set back to false here.
     */
    val neededRefreshViewAfterFetchFormData = MutableLiveData<Boolean>()

    val sendComplaintResult = MutableLiveData<Pair<Boolean, String?>>()
    val sendFileResult = MutableLiveData<Pair<Boolean, String?>>()
    /**
     * Set to null when the available-fields request fails. Fresh validation then always fails, and
     * common validation skips its field checks.
     */
    val complaintAvailableFields = MutableLiveData<ComplaintAvailableFields?>()

    /**
     * Local files for sendOtherComplaint. Only entries with a path are uploaded.
     * clearSelectionWithoutKindAndInvoice empties it.
     */
    val fileList: MutableList<FileItem> = mutableListOf()

    /**
     * Maps each product id to the distinct invoice ids in which that product has a positive
     * documentsCount. rememberAllowedInvoices rebuilds it on every product load, and
     * postInvoicesAndEnable reads it.
     */
    private var productAllowedInvoices: Map<String, List<String>> = emptyMap()

    // requested product section
    var photoRequired: Boolean = true
    /**
     * Together with photoRequired above, these come from the complaint value response in
     * updateDataAfterFetchValue. resetRequestedProductFields restores their defaults, and fresh
     * photo validation passes photoRequired to isPhotoMandatory.
     */
    var showTooltip: Boolean = false
    var requestedProduct: RequestedProduct? = null
    var valueToRequiredPhotos: Double? = 0.0

    private fun getDayNumber() = selectedComplaintType.value?.daysNumber
    private fun getProductId() = selectedProduct.value?.id
    private fun getProductGratis() = selectedProduct.value?.gratis == true
    /**
     * Falls back to the invoice number of the first saved position when no invoice is selected, so
     * type, reason, delivery, value and popup requests stay tied to the invoice of earlier
     * positions.
     */
    private fun getInvoiceId() = selectedInvoice.value?.dokNagId ?: complaintIdFromPositions
    private fun getDeliveryId() = selectedDelivery.value?.deliveryNumber

    /**
     * Returned by isFormRequestsInProgress. Set when a fetchFormData or surplus search chain
     * subscribes, and cleared in both its success and error callbacks.
     */
    private var mainRefreshInProgress: Boolean = false
    /**
     * Reset to null whenever getNewComplaintPositions builds its request. Set from the first
     * position returned.
     */
    private var complaintIdFromPositions: String? = null

    /**
     * Kept outside dispose so each new search can dispose the previous one before starting.
     */
    var surplusSearch: Disposable? = null
    /**
     * Set to true just before this class changes a selection itself, and in cleanOnDestroy. It is
     * never set back to false in this class.
     */
    var ignoreSelected: Boolean = false
    /**
     * The last invoice list as received, before posting. It is emptied when an invoice request
     * subscribes. postInvoicesAndEnable sets disabled flags on these same objects before posting
     * them.
     */
    var complaintInvoicesCopy: List<ComplaintInvoice> = emptyList()

    /**
     * Loads saved positions, plus types when withType is set. Fresh info attachments are added for
     * fresh complaints when allowed, and central info attachments when central assortment is true.
     * Each inner request posts its own result. zipWith fails the whole chain if any part fails;
     * the error is only printed and no refresh is signalled. The attachment parts swallow their
     * own errors, so only the type or position request can fail it.
     */
    fun fetchStartRequests(withType : Boolean = false , withFreshInfoAttachment : Boolean = true) {
        // The isFresh and isCentralAssortment checks run once, while the chain is built, not when
        // it subscribes.
        val motherSingle = (if(withType) complaintsTypeRequest().zipWith(getNewComplaintPositions()) else getNewComplaintPositions())
                .let {
                    if (isFresh && withFreshInfoAttachment) it.zipWith(freshInfoAttachmentsRequest())
                    else it
                }
                .let { if (isCentralAssortment.value == true) it.zipWith(centralAssortmentInfoAttachmentsRequest())  else it }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    progress.postValue(true)
                }.doAfterTerminate {
                    progress.postValue(false)
                }

        motherSingle.subscribe({
            neededRefreshViewAfterFetchFormData.postValue(true)
        }, {
            it.printStackTrace()
        }).addTo(dispose)
    }

    /**
     * Omits the product id for surplus types. The invoice id may be the fallback taken from saved
     * positions. Nulls are dropped and names are trimmed in place before posting. On error an
     * empty list is posted, and the error still reaches any zip that contains this Single.
     */
    private fun complaintsTypeRequest() = Rest.apiOnline()
            .getComplaintTypes(isFresh, if (isSurplus()) null else getProductId(),getInvoiceId())
            .doOnSuccess {
                complaintTypes.postValue(it.orEmpty().filterNotNull().onEach { it.name = it.name?.trim() })
            }.doOnError {
                complaintTypes.postValue(emptyList())
            }


    private fun freshAttachmentsRequest() = getAttachments(false).doOnSuccess { freshAttachments.postValue(it) }

    /**
     * Normalises missing lists to empty ones and turns any error into an empty FreshAttachments.
     * Because of that, this Single never fails the zip it joins.
     */
    private fun getAttachments(sample: Boolean): Single<FreshAttachments> {
        return Rest.apiOnline().getAttachmentsFresh(sample).map {
            freshAttachmentsFromResponse(it)
        }.onErrorReturn {
            return@onErrorReturn FreshAttachments(emptyList(), emptyList(), emptyList())
        }
    }

    private fun photoAttachmentsRequest() = getPhotoAttachments(false, "2").doOnSuccess { photoAttachments.postValue(it) }

    /**
     * Same shape as getAttachments but uses the photo endpoint with a type code. Errors likewise
     * become empty attachments.
     */
    private fun getPhotoAttachments(sample: Boolean, type: String): Single<FreshAttachments> {
        return Rest.apiOnline().getPhotoAttachments(sample, type).map {
            photoAttachmentsFromResponse(it)
        }.onErrorReturn {
            return@onErrorReturn FreshAttachments(emptyList(), emptyList(), emptyList())
        }

    }
    private fun freshInfoAttachmentsRequest(): Single<FreshAttachments> = getAttachments(true).doOnSuccess { freshInfoAttachments.postValue(it) }

    /**
     * Builds the value request when subscribed into a chain. It sends the reason symbol, the
     * invoice id (or the text "null" when there is none), the product id (or an empty string) and
     * the given value, falling back to selectedCount when value is null. The result updates the
     * requested-product fields.
     */
    private fun getFreshValue(value: Double?) = NewComplaintRepository.getComplaintValue(
            isFresh, ComplaintValueRequest(
            selectedReason.value?.symbol, getInvoiceId()
            ?: "null", getProductId() ?: "", value?:selectedCount.value
    )).doOnSuccess {
        Log.e("TTTT", "NUMBER CHANGE /getComplaintValue  result" )
        updateDataAfterFetchValue(it)
    }

    fun centralAssortmentInfoAttachmentsRequest() = getPhotoAttachments(true, "2").doOnSuccess { centralAssortmentInfoAttachments.postValue(it) }

    /**
     * Reloads the lists that depend on the spinner that changed. It first resets dependent
     * selections on the caller's thread with setValue, then runs one zipped chain per spinner type
     * on io and handles its result on the main thread. Inner requests post their own lists. The
     * final success fixes invoice enablement and may auto-select the invoice of saved positions.
     */
    fun fetchFormData(complaintType: ComplainSpinnerType, searchText : String) {

        // An OTHER complaint type uses no invoices, products or reasons, so those lists are
        // emptied and no request is made.
        if (complaintType.complaintSpinnerType == ComplainSpinnerEnum.KIND
                && selectedComplaintType.value?.type == ComplaintTypeEnum.OTHER) {
            complaintInvoices.postValue(emptyList())
            complaintProducts.postValue(emptyList())
            complaintReasons.postValue(emptyList())
            complaintProducts.postValue(emptyList())
            resetRequestedProductFields()
            return
        }
        // Picking the empty invoice entry replaces the delivery with an empty placeholder.
        if(complaintType.complaintSpinnerType == ComplainSpinnerEnum.INVOICE && selectedInvoice.value?.isNotEmpty() == false){
            selectedDelivery.value = ComplaintDelivery(null, null)
        }
        // Clearing the delivery also clears the invoice, but only while no positions are saved.
        // Once positions exist, their invoice stays selected.
        if(complaintType.complaintSpinnerType == ComplainSpinnerEnum.DELIVERY && selectedDelivery.value?.isNotEmpty() == false){
            if(complaintPositions.value?.isEmpty() == true){
                ignoreSelected = true
                selectedInvoice.value = ComplaintInvoice(null, null, null, null, null, null)
            }

        }
        // A new product or invoice invalidates the chosen reason and the value-related data built
        // on it.
        if(complaintType.complaintSpinnerType == ComplainSpinnerEnum.PRODUCT || complaintType.complaintSpinnerType == ComplainSpinnerEnum.INVOICE) {
            selectedReason.value = null
            resetRequestedProductFields()
        }

        // Snapshot for availableFieldsRequest. selectOnlyReason and
        // cleanSelectedReasonIfIsNotOnList may replace it later in the chain.
        reasonForFormParam = selectedReason.value

        // For surplus types, products come from a text search that needs at least two characters,
        // not from the full list.
        val singleProduct = if (isSurplus()) productRequestExcess(searchText) else productRequest()

        // KIND reloads products, invoices, the reason chain, deliveries and attachments. PRODUCT
        // reloads types, invoices, the reason chain and deliveries. INVOICE reloads types,
        // products, the reason chain, deliveries and the popup. DELIVERY reloads products and
        // invoices. REASON reruns only the value and available-fields steps. Any other type makes
        // no request but still reaches the success handler.
        val motherSingle = when (complaintType.complaintSpinnerType) {
            ComplainSpinnerEnum.KIND -> singleProduct.zipWith(invoiceRequest())
                    .zipWith(reasonAvailableFieldsRequestValue(complaintType.complaintSpinnerType))
                    .zipWith(deliveryRequest())
                    .zipWith(if (isFresh) freshAttachmentsRequest() else singleTrue())
                    .zipWith(photoAttachmentsRequest())

            ComplainSpinnerEnum.PRODUCT -> complaintsTypeRequest()
                    .zipWith(invoiceRequest())
                    .zipWith(reasonAvailableFieldsRequestValue(complaintType.complaintSpinnerType))
                    .zipWith(deliveryRequest())
            ComplainSpinnerEnum.INVOICE -> complaintsTypeRequest()
                    .zipWith(singleProduct)
                    .zipWith(reasonAvailableFieldsRequestValue(complaintType.complaintSpinnerType))
                    .zipWith(deliveryRequest())
                    .zipWith(popupRequest())
            ComplainSpinnerEnum.DELIVERY -> singleProduct
                    .zipWith(invoiceRequest())
            ComplainSpinnerEnum.REASON -> {
                reasonAvailableFieldsRequestValue(complaintType.complaintSpinnerType, withReason = false)
            }
            else -> Single.just(true)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    mainRefreshInProgress = true
                    if (complaintType.complaintSpinnerType == ComplainSpinnerEnum.KIND)
                        progressTypes.postValue(true)
                }.doAfterTerminate {
                    if (complaintType.complaintSpinnerType == ComplainSpinnerEnum.KIND)
                        progressTypes.postValue(false)
                }
        // postInvoicesAndEnable reposts complaintInvoicesCopy after every spinner type, even when
        // no invoice request was part of this chain.
        motherSingle.subscribe({
            postInvoicesAndEnable()
            selectInvoiceIfProductsAdded()
            mainRefreshInProgress = false
            neededRefreshViewAfterFetchFormData.postValue(true)
        }, {
            // On failure the chain only logs. Lists already posted by the inner requests keep
            // their values.
            mainRefreshInProgress = false
            Log.e("COMPLAINT", it?.message ?: "")
        }).addTo(dispose)
    }

    /**
     * Only fresh or central-assortment complaints with a chosen type ask the server. Every other
     * case returns the default object without posting it, so complaintAvailableFields keeps its
     * previous value. A response without data also becomes the default. On error, null is posted
     * and the error passes on to the caller's chain.
     */
    private fun availableFieldsRequest() : Single<ComplaintAvailableFields>{
        val complaintId = selectedComplaintType.value?.id
        val reason = reasonForFormParam
        val centralAssortment = isCentralAssortment.value
        Log.e("TTTTTT", "reasonForFormParam" + reason + "isCentralAssortment " + centralAssortment )
        // Available fields are fetched only for fresh or central assortment complaints
        if(complaintId != null && (isFresh || isCentralAssortment.value == true )) {
            // When both flags hold, the central group wins. The group text is converted with
            // toIntOrNull before it is sent.
            var group : String? = null
            if (isCentralAssortment.value == true) {
                group  = "2"
            } else if (isFresh) {
                group  = "1"
            }

            return Rest.apiOnline().getComplaintAvailableFields(
                    ComplaintAvailableFieldsRequest(
                            reasonForFormParam?.symbol,
                            complaintId,
                            getInvoiceId(),
                            getProductId(),
                            selectedCount.value,
                            group?.toIntOrNull()
                    )
            ).map { it.data ?: defaultAvailableFields() }.doOnSuccess {
                complaintAvailableFields.postValue(it)
            }.doOnError {
                complaintAvailableFields.postValue(null)
            }
        }
        return Single.just(defaultAvailableFields())
    }

    /**
     * Used when no server answer applies or the response has no data.
     */
    private fun defaultAvailableFields(): ComplaintAvailableFields {
        return ComplaintAvailableFields(0,0,0,0,0,0,0,0,0,0,0,0)
    }

    private fun singleTrue(): Single<Boolean> = Single.just(true)

    /**
     * For a chosen, non-empty, non-surplus product, marks as disabled every real invoice in which
     * that product has no positive count. Example: product A with counts X=3 and Y=0 gives allowed
     * [X], so Y is disabled while X and the empty entry stay enabled. In every other case the list
     * is posted as stored.
     */
    private fun postInvoicesAndEnable() {
        if (selectedProduct.value != null && selectedProduct.value?.isNotEmpty() != false && !isSurplus()) {
            // A product without an id ends here, and no invoice list is posted in this call.
            if (getProductId() == null) return
            val allowedInvoices = productAllowedInvoices[selectedProduct.value?.id ?: ""] ?: emptyList()
            complaintInvoicesCopy.onEach { invoice ->
                invoice.disabled = !allowedInvoices.contains(invoice.dokNagId ?: "") && invoice.isNotEmpty()
            }
            complaintInvoices.postValue(complaintInvoicesCopy)
        } else {
            complaintInvoices.postValue(complaintInvoicesCopy)
        }
    }

    /**
     * After positions are saved, selects the invoice whose dokNagId equals the first position's
     * invoice number and sets isCentralAssortment from that invoice. It sets values directly, so
     * it must run on the main thread.
     */
    private fun selectInvoiceIfProductsAdded() {
        if(complaintPositions.value.isNullOrEmpty()) return
        val invoiceIdByExistingPositions = (complaintPositions.value?.firstOrNull() ?: return).invoiceNumber ?: return
        val invoices = complaintInvoices.value ?: return
        // Zero matches or more than one match leaves the selection unchanged.
        val invoice = invoices.filter { it.dokNagId == invoiceIdByExistingPositions }.singleOrNull() ?: return
        ignoreSelected = true
        selectedInvoice.value = invoice
        Log.e("TTTTTT", "isCentralAssortment select automatically" + invoice.isCentralAssortment())
        isCentralAssortment.value =  invoice.isCentralAssortment()
    }

    /**
     * The invoice spinner is locked when positions exist and an invoice is chosen, since new
     * positions continue that invoice. It is also locked when the list is null or empty, or holds
     * only the empty entry.
     */
    fun shouldBlockUIInvoice(): Boolean {
        if(!complaintPositions.value.isNullOrEmpty()
                && selectedInvoice.value != null)
            return true
        if(complaintInvoices.value?.isEmpty() != false)
            return true
        if(complaintInvoices.value?.size == 1
                && complaintInvoices.value?.get(0)?.isNotEmpty() == false)
            return true
        return false
    }


    fun shouldBlockUIDelivery(): Boolean {
        if(complaintDeliveries.value?.isEmpty() != false)
            return true
        if(complaintDeliveries.value?.size == 1
                && complaintDeliveries.value?.get(0)?.isNotEmpty() == false)
            return true
        return false
    }


    /**
     * A single reason also locks the spinner, because selectOnlyReason selects it automatically.
     */
    fun shouldBlockUIReason(): Boolean {
        if(complaintReasons.value?.isEmpty() != false)
            return true
        if(complaintReasons.value?.size == 1)
            return true
        return false
    }

    /**
     * Carries the reason into availableFieldsRequest on the same chain. selectedReason is updated
     * with postValue, which lands later on the main thread, while this field changes at once.
     */
    var reasonForFormParam: ComplaintReason? = null

    /**
     * Runs on the main thread inside the reason chain because it uses setValue. For INVOICE it
     * first swaps in the product object from the new list. For PRODUCT or INVOICE with both
     * chosen, the count becomes the product's documentsCount and is returned; for example, 12.0
     * sets selectedCount to 12.0 and feeds the value request. If either is missing, count and
     * transporters are cleared. The method returns null otherwise.
     */
    private fun refreshCountIfNeeded(complaintSpinnerType: ComplainSpinnerEnum?): Double? {
        if (complaintSpinnerType == ComplainSpinnerEnum.INVOICE) {
            updateSelectedProductForInvoice()
        }
        if (complaintSpinnerType == ComplainSpinnerEnum.PRODUCT || complaintSpinnerType == ComplainSpinnerEnum.INVOICE) {
            if (selectedProductAndInvoiceNotEmpty()) {
                val number = selectedProduct.value?.documentsCount
                Log.e("TTTT", "NUMBER CHANGE setting count "+ number)
                selectedCount.value = number ?: 0.0
                selectedTransporters.postValue(countTransporters(selectedProduct.value, number))
                return number ?: 0.0
            } else {
                selectedCount.value = null
                selectedTransporters.value = null
            }
        }
        return null
    }

    /**
     * Replaces the selected product with the entry that has the same id and gratis flag in the
     * current list, so documentsCount reflects the new invoice. The loop keeps the last match.
     */
    private fun updateSelectedProductForInvoice() {
        if (selectedProduct.value == null) return
        complaintProducts.value?.onEach {
            if (it.id == selectedProduct.value?.id
                    && it.gratis == selectedProduct.value?.gratis) {
                ignoreSelected = true
                selectedProduct.value = it
            }
        }
    }

    /**
     * Both must be set, the product must have an id, and the invoice's dokNagId must be non-empty.
     */
    private fun selectedProductAndInvoiceNotEmpty(): Boolean {
        if (selectedProduct.value == null || selectedInvoice.value == null) return false
        if (selectedProduct.value?.id == null) return false
        return !selectedInvoice.value?.dokNagId.isNullOrEmpty()
    }

    /**
     * Auto-selects a reason only when exactly one is offered. It uses postValue and also updates
     * reasonForFormParam at once for the next chain step.
     */
    private fun selectOnlyReason(it : List<ComplaintReason>?) {
        if(it.isNullOrEmpty()) return
        if(it.size == 1) {
            ignoreSelected = true
            selectedReason.postValue(it.first())
            reasonForFormParam = it.first()
            Log.e("TTTTTT", "select only reason" + reasonForFormParam)
        }
    }

    /**
     * Drops the selected reason when the new list is null or lacks its id. Reasons without an id
     * never match.
     */
    private fun cleanSelectedReasonIfIsNotOnList(it: List<ComplaintReason>?) {
        if(selectedReason.value == null) return
        if(it == null || !it.mapNotNull { r-> r.id }.contains(selectedReason.value?.id)) {
            selectedReason.postValue(null)
            reasonForFormParam = null
            Log.e("TTTTTT", "clean reason" + reasonForFormParam)
        }
    }

    /**
     * Returns an empty list without a request until a type with daysNumber is chosen. The
     * allowed-invoice map is built from the full response before any filtering.
     */
    private fun productRequest() = run {
        if (getDayNumber() == null) return@run Single.just(emptyList<ComplaintProduct>())
        return@run Rest.apiOnline().getComplaintProducts(
                isFresh,
                getDayNumber()!!, null, getDeliveryId(),selectedComplaintType.value?.id)
                .map { productsFromResponse(it) }
                .map { rememberAllowedInvoices(it) }
                .doOnSuccess {
                    var complaintProducts = it
                    // With an invoice chosen (or taken from positions), only that invoice's
                    // products are kept.
                    if(!getInvoiceId().isNullOrEmpty()) {
                        complaintProducts = it.filter { product -> product.invoiceId == getInvoiceId() }
                    }
                    // Sorting by count descending before distinctBy keeps, for each id and gratis
                    // pair, the entry with the highest count. Example: A in X with 2 and in Y with
                    // 5, and no invoice chosen, keeps the Y entry. The result is then ordered by
                    // name.
                    complaintProducts = complaintProducts.sortedByDescending { product -> product.documentsCount }
                    complaintProducts = complaintProducts.distinctBy { product -> Pair(product.id, product.gratis) }
                    this.complaintProducts.postValue(complaintProducts.sortedBy { product -> product.name })
                }
    }

    /**
     * Needs a type with daysNumber and at least two search characters; otherwise it returns an
     * empty list with no request. Results are posted unsorted and not filtered by invoice.
     */
    private fun productRequestExcess(searchText: String): Single<List<ComplaintProduct>> = run {
        if (getDayNumber() == null) return@run Single.just(emptyList<ComplaintProduct>())
        if (searchText.length < 2) return@run Single.just(emptyList())
        return@run Rest.apiOnline()
                .getComplaintProductsExcess(
                        ComplaintProductsExcessRequest(
                                getDayNumber()!!,
                                getDeliveryId(),
                                isFresh,
                                null,
                                searchText,
                                20,
                                0
                        )
                )
                .map { productsFromExcessResponse(it.data?.products) }
                .map { rememberAllowedInvoices(it) }
                .doOnSuccess { this.complaintProducts.postValue(it) }
    }

    /**
     * Disposes any running search before starting a new one, so only the latest text's results are
     * posted. This disposable is disposed separately in onCleared.
     */
    fun runSurplusSearch(searchText: String) {
        surplusSearch?.dispose()
        surplusSearch = productRequestExcess(searchText)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    mainRefreshInProgress = true
                }
                .doAfterTerminate {
                }
                .subscribe({
                    mainRefreshInProgress = false
                    neededRefreshViewAfterFetchFormData.postValue(true)
                }, {
                    mainRefreshInProgress = false
                    Log.e("COMPLAINT", it?.message ?: "")
                })
    }


    /**
     * Returns an empty list without a request until a type with daysNumber is chosen. On
     * subscribe, both the stored copy and the posted list are emptied, so old invoices do not stay
     * visible during the load. Null entries are removed before storing.
     */
    private fun invoiceRequest() = run {
        if (getDayNumber() == null) return@run Single.just(emptyList<ComplaintInvoice>())
        Rest.apiOnline().getComplaintInvoice(
                getDayNumber()!!,
                if (isSurplus()) null else getProductId(),
                getDeliveryId(),
                isFresh,
                selectedComplaintType.value?.id)
                .doOnSubscribe {
                    complaintInvoicesCopy  = emptyList()
                    complaintInvoices.postValue((emptyList()))
                }
                .map {

                    // With no invoice selected but positions already saved, the one matching
                    // invoice is selected through postValue, because this step runs off the main
                    // thread. return@run leaves only this block, so the list is still returned.
                    if (selectedInvoice.value == null && complaintIdFromPositions != null) run {
                        val invoice = it.filter { it?.dokNagId == complaintIdFromPositions }.singleOrNull() ?: return@run
                        ignoreSelected = true
                        Log.e("TTTTTT", "isCentralAssortment select automatically" + invoice.isCentralAssortment())
                        isCentralAssortment.postValue(invoice.isCentralAssortment())
                        selectedInvoice.postValue(invoice)
                    }
                    it.filterNotNull()
                }
                .doOnSuccess {
                    complaintInvoicesCopy = it
                }

    }

    /**
     * Returns an empty list without a request when no type is chosen. The missing invoice and
     * product ids are sent as the text "null" and an empty string.
     */
    private fun reasonRequest() = run {
        if (selectedComplaintType.value?.id == null) return@run Single.just(emptyList<ComplaintReason>())

        // The central flag comes from isCentralAssortment when set, else from the selected
        // invoice, else from the first saved position. When central, "2" is sent as the last
        // argument; otherwise null.
        val central = if (isCentralAssortment.value != null) isCentralAssortment.value == true else selectedInvoice.value?.isCentralAssortment() ?: isComplaintPositionCentralAssortment
        Rest.apiOnline().getComplaintReasons(
                selectedComplaintType.value?.id!!,
                getInvoiceId() ?: "null",
                getProductId() ?: "",
                isFresh,
                getProductGratis(),
                if (central) "2" else null,
            )
                .map { reasonsFromResponse(it) }
                .map {
                    // Clearing runs before auto-selection. With a single reason that differs from
                    // the current choice, both post, and the later post of that reason is the
                    // value kept.
                    cleanSelectedReasonIfIsNotOnList(it)
                    selectOnlyReason(it)
                    it
                }
                .doOnSuccess { this.complaintReasons.postValue(it) }

    }


    /**
     *  get reasons async -> refresh inMainThread -> get available fields and value async -> post result
     */

    private fun reasonAvailableFieldsRequestValue(complaintSpinnerEnum: ComplainSpinnerEnum?, withReason : Boolean = true): Single<out Any> {
        // The reasons request, when asked for, runs first. The count step then moves to the main
        // thread for setValue, and the value and available-fields requests move back to io. The
        // emitted item is the available-fields result.
        return ( if(withReason)  reasonRequest() else Single.just(true) )
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap {
                    // fromCallable defers reading the count until the reasons have arrived. A null
                    // result falls back to selectedCount, then to 0.0.
                    return@flatMap Single.fromCallable {
                        var results = refreshCountIfNeeded(complaintSpinnerEnum)
                        if (results == null) {
                            results = selectedCount.value
                        }
                        return@fromCallable results ?: 0.0
                    }
                }.observeOn(Schedulers.io())
                .flatMap {
                    getFreshValue(it)
                }.observeOn(Schedulers.io())
                .flatMap { availableFieldsRequest() }
    }

    /**
     * Without an invoice id, returns an empty popup object and makes no request. A popup is posted
     * only when it lists complaints.
     */
    private fun popupRequest() = run {
        if (getInvoiceId().isNullOrEmpty()) return@run Single.just(ComplaintPopupProduct(null, null))

        Rest.apiOnline().getComplaintPopup(getInvoiceId()!!)
                .map { popupFromResponse(it) }
                .doOnSuccess {
                    if (it?.complaints?.isNotEmpty() == true)
                    complaintPopups.postValue(it)
                }
    }

    /**
     * Returns an empty list without a request until a type with daysNumber is chosen. The product
     * id is omitted for surplus types. Null entries are dropped before posting.
     */
    private fun deliveryRequest() = run {
        val dayNumber = getDayNumber() ?: return@run Single.just(emptyList<ComplaintDelivery>())
        Rest.apiOnline().getComplaintDeliveries(
            dayNumber,
            if (isSurplus()) null else getProductId(),
            getInvoiceId(),
            isFresh)
            .map { deliveriesFromResponse(it.filterNotNull()) }
            .doOnSuccess { complaintDeliveries.postValue(it) }
    }

    /**
     * Fresh complaints are checked against the server's available fields; all others are checked
     * against fixed rules per complaint type.
     */
    fun validateComplaintPosition() = when {
        isFresh -> validateComplaintFreshPosition()
        else -> validateComplaintCommonPosition()
    }


    fun isFormRequestsInProgress() = mainRefreshInProgress

    /**
     * This combination also requires a date during common validation.
     */
    fun isReturnTypeResignReasonChillProductSelected() = selectedComplaintType.value?.isReturnType() == true
            && selectedReason.value?.isClientResign() == true
            && selectedProduct.value?.isChill == true

    /**
     * Type, product, invoice and reason must all be set and non-empty. COUNT needs a non-zero
     * count, plus transporters when the product has bottles. PRICE needs both prices. A
     * short-validity reason, or the return, resign and chill combination, needs a date.
     */
    private fun validateComplaintCommonPosition(): Boolean {
        val type = selectedComplaintType.value ?: return false
        val product = selectedProduct.value ?: return false
        val invoice = selectedInvoice.value ?: return false
        val reason = selectedReason.value ?: return false
        if (!product.isNotEmpty() ||
                !invoice.isNotEmpty() ||
                !reason.isNotEmpty()) return false

        if (type.type == ComplaintTypeEnum.COUNT) {
            if (selectedCount.value == null) return false
            if (product.hasBottles() && selectedTransporters.value == null) return false
            if (selectedCount.value == null) return false
            if (selectedCount.value == 0.0) return false
        }
        if (type.type == ComplaintTypeEnum.PRICE) {
            if (selectedInvoicePrice.value == null) return false
            if (selectedDemandPrice.value == null) return false
        }
        if ((reason.isShortValidityDate() || isReturnTypeResignReasonChillProductSelected()) && selectedDate.value == null) return false

        // Field rules apply only once available fields are known. Each check runs only when the
        // server marks that field mandatory.
        if (complaintAvailableFields.value != null) {
            with(complaintAvailableFields.value!!) {
                // description
                if (descriptionOfComplaintField.isMandatory() && description.value.isNullOrEmpty()) return false
                // phone number
                if (phoneNumberField.isMandatory() && (phoneNumber.value == null || phoneNumber.value?.length != 9)) return false
                // package amount
                if (numberOfPackagesField.isMandatory() && (packageAmount.value.isNullOrEmpty() || packageAmount.value?.toIntOrNull() == 0)) return false
                // photo_product
                if (photoProductField.isMandatory() && photoAttachments.value?.article.isNullOrEmpty()) return false
            }
        }
        return true
    }

    /**
     * Fails while available fields are unknown. Each selection is required only when its field is
     * mandatory, so an optional product may stay unset.
     */
    private fun validateComplaintFreshPosition(): Boolean {
        val type = selectedComplaintType.value ?: return false
        val product = selectedProduct.value
        val invoice = selectedInvoice.value
        val delivery = selectedDelivery.value
        val reason = selectedReason.value

        val fields = complaintAvailableFields.value ?: return false

        if (fields.productField.isMandatory()
                && (product == null || !product.isNotEmpty())) return false
        if (fields.documentField.isMandatory()
                && (invoice == null || !invoice.isNotEmpty())) return false
        if (fields.deliveryField.isMandatory()
                && (delivery == null || !delivery.isNotEmpty())) return false
        if (fields.complaintReasonField.isMandatory()
                && (reason == null || !reason.isNotEmpty())) return false

        if (fields.quantityField.isMandatory()) {
            if (selectedCount.value == null) return false
            if (selectedCount.value == 0.0) return false
        }
        if (fields.productDateField.isMandatory() && selectedDate.value == null) return false
        if (fields.valueOnDocumentField.isMandatory() && selectedInvoicePrice.value == null) return false
        if (fields.requestedPriceField.isMandatory() && selectedDemandPrice.value == null) return false

        // photos
        val article = freshAttachments.value?.article.isNullOrEmpty().not()
        // Photo checks pass photoRequired, taken from the value response, to isPhotoMandatory, so
        // the value response can change whether photos are needed.
        val label = freshAttachments.value?.label.isNullOrEmpty().not()
        val tempMonit = freshAttachments.value?.tempMonit.isNullOrEmpty().not()
        if (fields.photoProductField.isPhotoMandatory(photoRequired) && !article) return false
        if (fields.photoLabelField.isPhotoMandatory(photoRequired) && !label) return false
        if (fields.photoTemperatureMonitoringField.isPhotoMandatory(photoRequired) && !tempMonit) return false


        if(fields.descriptionOfComplaintField.isMandatory()
                && description.value.isNullOrEmpty()) return false
        return true
    }

    /**
     * True only for a COUNT complaint whose count is set to exactly 0.0.
     */
    fun typeCountAndCountZero(): Boolean {
        return selectedComplaintType.value?.type == ComplaintTypeEnum.COUNT
                && selectedCount.value != null
                && selectedCount.value == 0.0
    }

    /**
     * Sends the current selections as one position. Bottle and transporter fields are sent only
     * for products with bottles. itemValue is the demanded price for PRICE complaints and the
     * count otherwise. valueOnDocument is sent only for PRICE. The date is formatted with the
     * server's raw date pattern.
     */
    fun addComplaintPosition() {
        val selectedProduct = selectedProduct.value
        val request = AddComplaintPositionRequest(
                bottleId = if (selectedProduct?.hasBottles() == true) selectedProduct.bottleId?.toString() else null,
                bottlesCount = if (selectedProduct?.hasBottles() == true) selectedCount.value?.toInt() else null,
                bottlesPerTransporter = if (selectedProduct?.hasBottles() == true) selectedProduct.bottlesPerTransporter else null,
                complaintTypeId = selectedComplaintType.value?.id?.toString(),
                documentPosition = selectedProduct?.documentPosition,
                invoiceNumber = selectedInvoice.value?.dokNagId,
                itemValue = if (selectedComplaintType.value?.type == ComplaintTypeEnum.PRICE) selectedDemandPrice.value else selectedCount.value,
                productId = selectedProduct?.id,
                reason = selectedReason.value?.symbol,
                status = "N",
                transporterId = if (selectedProduct?.hasBottles() == true) selectedProduct.transporterId?.toString() else null,
                transportersCount = if (selectedProduct?.hasBottles() == true) selectedTransporters.value else null,
                valueOnDocument = if (selectedComplaintType.value?.type == ComplaintTypeEnum.PRICE) selectedInvoicePrice.value else null,
                productDate = selectedDate.value?.toDateString(AppConfig.Server.DATE_IN_FORMAT_2_RAW),
                description = description.value,
                fresh = isFresh,
                gratis = selectedProduct?.gratis,
                centralWarehouse = isCentralAssortment.value == true,
                phoneNumber = phoneNumber.value,
                numberOfPackages = packageAmount.value?.toIntOrNull()
        )
        Rest.apiOnline().addComplaintPosition(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    progressAddingProduct.postValue(Triple(true, null, null))
                }.doAfterTerminate {
                }.subscribe({
                    // A response with success false is reported with its message, and the form
                    // keeps its selections.
                    if (it.success == false) {
                        progressAddingProduct.postValue(Triple(false, false, it.message))
                    } else {
                        progressAddingProduct.postValue(Triple(false, true, null))
                        // Success is reported even when no position comes back, but then the list
                        // and the selections stay unchanged.
                        it.complaintPosition?.apply {
                            applyImageFromOffer()
                            // Added in place, so the list's observers get no new value; the
                            // refresh signal below covers it.
                            complaintPositions.value?.add(this)
                            // Keeps the type and the invoice so the next position can continue on
                            // the same invoice.
                            clearSelectionWithoutKindAndInvoice()
                            val selected = selectedInvoice.value
                            // When the position was made on a delivery document, the selection
                            // moves to the linked invoice if that invoice is in the list.
                            if (selected?.isDeliveryDocument == true) {
                                complaintInvoices.value?.let {
                                    val newSelectedInvoice = it.firstOrNull { i -> i.dokNagId == selected.invoiceToDeliveryDocument }
                                    if (newSelectedInvoice != null) {
                                        selectedInvoice.value = newSelectedInvoice
                                    }
                                }
                            }
                            // Posts the same type again so its observers and liveDataMerger
                            // receive it once more.
                            selectedComplaintType.postValue(selectedComplaintType.value)
                            neededRefreshViewAfterFetchFormData.postValue(true)
                        }

                    }
                }, {
                    progressAddingProduct.postValue(Triple(false, false, null))
                }).addTo(dispose)
    }

    /**
     * Removes every local position with the same complaintId and refreshes before the server call.
     * The callback reports whether the server delete succeeded; the local list is not changed
     * again in either case.
     */
    fun deleteComplaintPosition(complaintPosition: ComplaintPosition, finished: (Boolean)->Unit = {}) {
        complaintPositions.value?.removeAll { it.complaintId == complaintPosition.complaintId }
        neededRefreshViewAfterFetchFormData.postValue(true)
        // A position without an id is sent as an empty string.
        Rest.apiOnline().deleteComplaintPosition(complaintPosition.complaintId?.toString() ?: "")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { progress.postValue(true) }.doAfterTerminate { progress.postValue(false) }
                .subscribe({
                    finished(true)
                    neededRefreshViewAfterFetchFormData.postValue(true)
                }, {
                    finished(false)
                }).addTo(dispose)
    }


    /**
     * Uploads the description, or an empty string, with every listed file that has a path. Success
     * requires success == true in the response. An error reply carries its message; a network
     * error carries none.
     */
    fun sendOtherComplaint() {
        val filesRequestBody = fileList.mapNotNull { it.path }.map { File(it).prepareImageRequestBody() }
        Rest.apiOnline().sendOtherComplaint(description.value ?: "", filesRequestBody.toMutableList())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    progressOtherComplaint.postValue(true)
                }
                .doAfterTerminate {
                    progressOtherComplaint.postValue(false)
                }.subscribe({
                    if (it.success == true)
                        sendComplaintResult.postValue(Pair(true, null))
                    else
                        sendComplaintResult.postValue(Pair(false, it.message))
                }, {
                    sendComplaintResult.postValue(Pair(false, null))
                }).addTo(dispose)
    }

    /**
     * Sends the product id, or an empty string, and the photo type as multipart text parts with
     * the image. A false reply becomes an error. A true reply reloads the fresh attachments, which
     * posts freshAttachments before the result is reported.
     */
    fun sendAttachment(file: File, type: PhotoInfoType) {
        val surplusNumber = getProductId().orEmpty().toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val photoInfoType = type.type.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        Rest.apiOnline().sendFreshAttachment(surplusNumber, photoInfoType, file.prepareImageRequestBody("Image"))
                .flatMap {
                    if (it) freshAttachmentsRequest() else throw Exception("Error while adding a file")
                }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map {
                    getAttachments(false)
                }
                .doOnSubscribe {
                    progressFreshFile.postValue(true)
                }
                .doAfterTerminate {
                    progressFreshFile.postValue(false)
                }.subscribe({
                    sendFileResult.postValue(Pair(true, null))
                }, {
                    sendFileResult.postValue(Pair(false, null))
                }).addTo(dispose)
    }

    /**
     * Central-assortment counterpart of sendAttachment. It uses the generic attachment endpoint
     * with a type code and reloads photoAttachments after a true reply.
     */
    fun sendCentralAssortmentAttachment(file: File, type: PhotoInfoType) {
        val surplusNumber = getProductId().orEmpty().toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val photoInfoType = type.type.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        Rest.apiOnline().sendAttachment(surplusNumber, photoInfoType, file.prepareImageRequestBody("Image"),
                "2")
                .flatMap {
                    if (it) photoAttachmentsRequest() else throw Exception("Error while adding a file")
                }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map {
                    getAttachments(false)
                }
                .doOnSubscribe {
                    progressFreshFile.postValue(true)
                }
                .doAfterTerminate {
                    progressFreshFile.postValue(false)
                }.subscribe({
                    sendFileResult.postValue(Pair(true, null))
                }, {
                    sendFileResult.postValue(Pair(false, null))
                }).addTo(dispose)
    }

    /**
     * complaintIdFromPositions is cleared when the request is built, not when it completes. The
     * first returned position supplies the fallback invoice id and the central flag. An empty list
     * leaves both the fallback null and the flag as it was.
     */
    private fun getNewComplaintPositions(): Single<List<ComplaintPosition>> {
        complaintIdFromPositions = null
        return Rest
                .apiOnline()
                .getNewComplaintPositions(isFresh)
                .map { positionsFromResponse(it.filterNotNull()) }
                .doOnSuccess {
                    if (it != null && it.isNotEmpty()) {
                        complaintIdFromPositions = it[0].invoiceNumber
                        isComplaintPositionCentralAssortment = it[0].centralWarehouse ?: false
                    }
                    it.applyImageFromOffer()
                    complaintPositions.postValue(it.toMutableList())
                }
    }

    /**
     * Central flag taken from the first saved position. reasonRequest uses it when neither
     * isCentralAssortment nor a selected invoice gives one.
     */
    var isComplaintPositionCentralAssortment: Boolean = false

    /**
     * The start load runs first, at construction. After that, each selection source feeds the
     * merger.
     */
    init {
        fetchStartRequests(withType = true)
        // every selection change is forwarded to the merged source
        liveDataMerger.addSource(selectedComplaintType) {
            (liveDataMerger as MediatorLiveData<ComplainSpinnerType?>).value = it
        }
        liveDataMerger.addSource(selectedDelivery) {
            (liveDataMerger as MediatorLiveData<ComplainSpinnerType?>).value = it
        }
        liveDataMerger.addSource(selectedInvoice) {
            (liveDataMerger as MediatorLiveData<ComplainSpinnerType?>).value = it
        }
        liveDataMerger.addSource(selectedProduct) {
            (liveDataMerger as MediatorLiveData<ComplainSpinnerType?>).value = it
        }
        liveDataMerger.addSource(selectedReason) {
            (liveDataMerger as MediatorLiveData<ComplainSpinnerType?>).value = it
        }
    }


    /**
     * Clears everything except the complaint type and the invoice, including local files and photo
     * attachments. It uses setValue, so it must run on the main thread.
     */
    private fun clearSelectionWithoutKindAndInvoice() {
        selectedDelivery.value = null
        selectedProduct.value = null
        selectedReason.value = null
        selectedCount.value = null
        description.value = null
        selectedInvoicePrice.value = null
        selectedDemandPrice.value = null
        selectedDate.value = null
        selectedTransporters.value = null
        fileList.clear()
        phoneNumber.value = null
        packageAmount.value = null
        photoAttachments.value = null
    }

    fun clearSelectionWithoutKind() {
        clearSelectionWithoutKindAndInvoice()
        selectedInvoice.value = null
    }

    fun clearAllSelection() {
        clearSelectionWithoutKind()
        selectedComplaintType.value = null
    }

    fun clearTypes() {
        complaintTypes.value = emptyList()
    }

    /**
     * Returns nothing for searches shorter than two characters. Otherwise it returns the whole
     * current list, because the server already matched the text.
     */
    fun getFilteredComplaintsProductsSurplus(search: String): List<ComplaintProduct> {
        val selectedProduct = selectedProduct.value?.nameToDisplay ?: ""
        val empty = complaintProducts.value?.firstOrNull { !it.isNotEmpty() } ?: ComplaintProduct()
        val all = complaintProducts.value ?: emptyList()
        val filtered = if (search.isEmpty() || search.length < 2) {
            emptyList()
        } else {
            all.filterNotNull()
        }
        return filtered
    }

    /**
     * Matches search text against the display name or id, ignoring case. In the comparator, false
     * sorts before true, so entries named like the selected product come first. Example: with
     * selection "Milk" and search "mi", the list is filtered, "Milk" is placed first, and it is
     * returned without the empty entry. When the search is empty or equals the selection, the
     * empty entry is put in front.
     */
    fun getFilteredComplaintsProducts(search: String): List<ComplaintProduct> {
        val selectedProduct = selectedProduct.value?.nameToDisplay
        val empty = complaintProducts.value?.firstOrNull { !it.isNotEmpty() } ?: ComplaintProduct()
        var all = complaintProducts.value
        val filtered = when {
            // An empty selected name lists all matches unsorted.
            selectedProduct?.isEmpty() == true -> {
                all?.filter { search == "" || it.nameToDisplay?.contains(search, ignoreCase = true) == true || it.id?.contains(search, ignoreCase = true) == true }
            }
            selectedProduct == search -> {
                all?.sortedWith(Comparator { o, o1 ->
                    compareValues(
                            o1.name == this.selectedProduct.value?.nameToDisplay,
                            o.name == this.selectedProduct.value?.nameToDisplay)
                })
            }
            else -> {
                all = all?.filter { search == "" || it.nameToDisplay?.contains(search, ignoreCase = true) == true || it.id?.contains(search, ignoreCase = true) == true }
                all?.sortedWith(Comparator { o, o1 ->
                    compareValues(
                            o1.name == this.selectedProduct.value?.nameToDisplay,
                            o.name == this.selectedProduct.value?.nameToDisplay)
                })
            }
        } ?: emptyList()
        return if (selectedProduct != search && search != "") filtered
        else (listOf(empty) + filtered).filterNotNull()
    }

    /**
     * Clears the popup and the last send result, so the page shown again on the way back does not
     * replay it, and raises ignoreSelected.
     */
    fun cleanOnDestroy() {
        // Uses setValue, so it must be called on the main thread.
        complaintPopups.value = null
        sendComplaintResult.value = null
        ignoreSelected = true
    }


    /**
     * A null file is ignored. The stored size comes from getSizeInMb.
     */
    fun addFileToList(file: File?, fileName: String?) {
        file?.apply {
            val filePath = file.path
            val fileSize = file.getSizeInMb()
            Log.e("TTTTTTTTT", "PATh + $filePath")
            val fileSelected = FileItem(filePath, fileSize, fileName)
            fileList.add(fileSelected)
        }
    }

    /**
     * Empties every dependent list and leaves complaintTypes as it is.
     */
    fun cleanSpinnerDataWithoutType() {
        complaintDeliveries.value = emptyList()
        complaintInvoices.value = emptyList()
        complaintProducts.value = emptyList()
        complaintReasons.value = emptyList()
    }

    /**
     * Disposes all chained requests and the separate surplus search before clearing.
     */
    override fun onCleared() {
        dispose.dispose()
        dispose = CompositeDisposable()
        surplusSearch?.dispose()
        super.onCleared()
    }

    /**
     * Does nothing for a null id. The removal is zipped with a reload of saved positions, for
     * attachments on added products, or of fresh attachments otherwise. The refresh is signalled
     * only if both succeed.
     */
    fun deleteAttachment(id: Int?, fromAlreadyAddedProduct: Boolean = false) {
        id ?: return
        Rest.apiOnline().removeAttachment(id).zipWith(
                if (fromAlreadyAddedProduct) getNewComplaintPositions() else freshAttachmentsRequest()
        )
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { progress.postValue(true) }
                .doAfterTerminate { progress.postValue(false) }.subscribe({
                    neededRefreshViewAfterFetchFormData.postValue(true)
                }, {
                    it.printStackTrace()
                }).addTo(dispose)
    }

    /**
     * Central-assortment counterpart of deleteAttachment. It reloads photoAttachments instead of
     * fresh attachments.
     */
    fun deleteCentralAssortmentAttachment(id: Int?, fromAlreadyAddedProduct: Boolean = false) {
        id ?: return
        Rest.apiOnline().removeCentralAssortmentAttachment(id, "2").zipWith(
                if (fromAlreadyAddedProduct) getNewComplaintPositions() else photoAttachmentsRequest()
        )
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { progress.postValue(true) }
                .doAfterTerminate { progress.postValue(false) }.subscribe({
                    neededRefreshViewAfterFetchFormData.postValue(true)
                }, {
                    it.printStackTrace()
                }).addTo(dispose)
    }

    /**
     * True for a surplus type when an offer exists and either the complaint is not fresh or
     * noCheckProducts is non-null. Example: a fresh surplus type with noCheckProducts null gives
     * false, so the full product list is used instead of search.
     */
    fun isSurplus(): Boolean {
        val noCheckProducts = !isFresh || selectedComplaintType.value?.noCheckProducts == true
        val isNormalSurplus = selectedComplaintType.value?.isSurplusOrSurplusFresh() == true
        return (noCheckProducts && isNormalSurplus && !isNoOffer) || (isNormalSurplus && selectedComplaintType.value?.noCheckProducts == false && !isNoOffer)
    }

    /**
     * Requests the complaint value with the current count and signals a refresh. Errors are only
     * printed.
     */
    fun refreshComplaintValue() {
        getFreshValue(selectedCount.value)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Log.e("TTTTTT", "NUMBER CHANGE UPDATEUT" )
                    neededRefreshViewAfterFetchFormData.postValue(true)
                }, {
                    it.printStackTrace()
                }).addTo(dispose)
    }

    /**
     * A null response restores the defaults: photos required, no tooltip, no requested product and
     * a zero threshold.
     */
    private fun updateDataAfterFetchValue(it: ComplaintValueResponseData?) {
        Log.e("TTTTTT", "NUMBER CHANGE UPDATE DATA")
        photoRequired = it?.photoRequired ?: true
        showTooltip = it?.showTooltip ?: false
        requestedProduct = it?.requestedProduct
        valueToRequiredPhotos = it?.valueToRequiredPhotos ?: 0.0
    }


    /**
     * Posts the current value again so observers are notified. Nothing happens while the value is
     * null.
     */
    fun repostIsCentral() {
        isCentralAssortment.value?.let {
            isCentralAssortment.postValue(it)
        }
    }

    /**
     * Defaults match the initial values of these fields.
     */
    private fun resetRequestedProductFields() {
            requestedProduct = null
            photoRequired = true
            showTooltip = false
            valueToRequiredPhotos = 0.0
    }

    /**
     * Uses the explicit flag when known. Otherwise it checks whether the selected product's
     * invoice is in the list as a delivery document, and returns false when the data is missing.
     */
    fun isCentralAssortmentForDocumentLabel(): Boolean {
        return if (isCentralAssortment.value != null) {
            isCentralAssortment.value == true
        } else {
            val inoviceId = selectedProduct.value?.invoiceId ?: return false
            complaintInvoices.value?.any { it.dokNagId == inoviceId && it.isDeliveryDocument == true } ?: return false
        }
    }

    /**
     * Converters
     */

    private fun productsFromResponse(it: List<ComplaintProduct>): List<ComplaintProduct> {
        // Returns the list unchanged.
        return it
    }

    /**
     * A missing product list becomes an empty one.
     */
    private fun productsFromExcessResponse(it: List<ComplaintProduct>?): List<ComplaintProduct> {
        return it ?: emptyList()
    }

    /**
     * Example: entries A in X with 3, A in Y with 0, and B in X with 1 give A→[X] and B→[X]. A
     * product without an id is stored under an empty key. The input list is returned unchanged.
     */
    private fun rememberAllowedInvoices(products: List<ComplaintProduct>): List<ComplaintProduct> {
        productAllowedInvoices = products.distinctBy { it.id }.associate {
            it.id.orEmpty() to products
                    .filter { p -> p.id == it.id }
                    .filter { p -> (p.documentsCount ?: 0.0) > 0.0 }
                    .mapNotNull { p -> p.invoiceId }.distinct()
        }
        return products
    }

    private fun reasonsFromResponse(it: List<ComplaintReason>): List<ComplaintReason> {
        return it
    }

    private fun popupFromResponse(it: ComplaintPopupProduct): ComplaintPopupProduct {
        return it
    }

    private fun deliveriesFromResponse(it: List<ComplaintDelivery>): List<ComplaintDelivery> {
        return it
    }

    private fun positionsFromResponse(it: List<ComplaintPosition>): List<ComplaintPosition> {
        return it
    }

    /**
     * Replaces null lists with empty ones on the same object, so validation and the view can read
     * them without null checks.
     */
    private fun freshAttachmentsFromResponse(it: FreshAttachments): FreshAttachments {
        return it.also {
            it.article = it.article.orEmpty()
            it.label = it.label.orEmpty()
            it.tempMonit = it.tempMonit.orEmpty()
        }
    }
    /**
     * Same normalisation as freshAttachmentsFromResponse, applied to the photo endpoint's
     * response.
     */
    private fun photoAttachmentsFromResponse(it: FreshAttachments): FreshAttachments {
        return it.also {
            it.article = it.article.orEmpty()
            it.label = it.label.orEmpty()
            it.tempMonit = it.tempMonit.orEmpty()
        }
    }
}
