/*
 * Builds and runs a complaint form shown as one RecyclerView, where every refresh rebuilds the
 * full list of row items from the view model's current selections and the server's
 * available-fields configuration, then hands that list to the adapter. There are two list
 * builders: refresh for the regular path and refreshFresh, which is used when the view model is in
 * fresh mode and the user has the fresh flag. User input reaches the view model through row
 * callbacks and choice dialogs that post into its LiveData fields. The observers set up in
 * setDataObservers then refetch form data, rebuild the whole list, or only update the add button.
 * The fragment itself keeps only UI mode state: the product search mode, the search text, the
 * first-load flag and the leave flag.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivivik.library.Core.entity.CancellationToken
import com.mivivik.library.Core.page.BasePageFragment
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Events.navigation.NavigationWatchListener
import com.mivivik.library.Pages.ComplaintPage.ComplaintErrorDialog
import com.mivivik.library.Pages.ComplaintPage.ComplaintSentSuccessfully
import com.mivivik.library.Pages.ComplaintPage.TakePhotoResult
import com.mivivik.library.Pages.ComplaintPage.TakePhotoService
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.NewComplaintAdapter
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.AddButtonItem
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.AddFileButtonItem
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.AddedProductInfo
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.BeerItem
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.ComplaintTypeItem
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.DateItem
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.DateItemType
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.DescriptionItem
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.EditableSpinnerItem
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.FreshBanner
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.FreshFiles
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.FreshInfo
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.NumberItem
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.NumberItem2
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.PackageAmountItem
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.PhoneNumberItem
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.SpinnerItem
import com.mivivik.library.Pages.ComplaintPage.newComplaint.checkNewComplaint.CheckComplaintPage
import com.mivivik.library.Pages.ComplaintPage.newComplaint.fresh.PhotoDialog
import com.mivivik.library.Pages.ComplaintPage.newComplaint.fresh.PhotoInfoDialog
import com.mivivik.library.Pages.ComplaintPage.newComplaint.fresh.PhotoInfoDialogParentType
import com.mivivik.library.Pages.ComplaintPage.newComplaint.fresh.PhotoInfoType
import com.mivivik.library.Pages.ComplaintPage.newComplaint.popup.ComplaintPopupDialog
import com.mivivik.library.Pages.ComplaintPage.newComplaint.typeDialog.ChooseDeliveryDialog
import com.mivivik.library.Pages.ComplaintPage.newComplaint.typeDialog.ChooseInvoiceDialog
import com.mivivik.library.Pages.ComplaintPage.newComplaint.typeDialog.ChooseReasonDialog
import com.mivivik.library.Pages.ComplaintPage.newComplaint.typeDialog.ChooseTypeDialog
import com.mivivik.library.R
import com.mivivik.library.Rest.NetUtil
import com.mivivik.library.Rest.model.complaint.Attachment
import com.mivivik.library.Rest.model.complaint.ComplaintAvailableFields
import com.mivivik.library.Rest.model.complaint.ComplaintInvoice
import com.mivivik.library.Rest.model.complaint.ComplaintProduct
import com.mivivik.library.Rest.model.complaint.ComplaintType
import com.mivivik.library.Rest.model.complaint.ComplaintTypeEnum
import com.mivivik.library.Rest.model.complaint.DEFAULT_UNIT
import com.mivivik.library.Rest.model.complaint.Fields
import com.mivivik.library.Rest.model.complaint.FreshAttachments
import com.mivivik.library.Rest.model.complaint.isMandatory
import com.mivivik.library.Rest.model.complaint.isPhotoMandatory
import com.mivivik.library.Rest.model.complaint.isShow
import com.mivivik.library.Singletons.User.User
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.UI
import com.mivivik.library.Utility.offer_on_demand.OfferOnDemandViewModel
import com.mivivik.library.databinding.PageNewComplaintBinding
import com.mivivik.library.getSizeInMb
import com.mivivik.library.getStr
import com.mivivik.library.onBg
import com.mivivik.library.onUi
import com.mivivik.library.str
import com.inverce.mod.core.Log
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Page that edits a new complaint; form values live in the view model, and the fragment turns them
 * into adapter rows and forwards user actions back to the view model.
 */
class NewComplaintPage : BasePageFragment(), NavigationWatchListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every access goes through ?. and work
     * that arrives after the view is destroyed does nothing.
     */
    var bindings: PageNewComplaintBinding? = null
    /**
     * The three lateinit items below are created in initSpinnerItems; refresh reads
     * chooseProduct.inEditableMode, so initSpinnerItems has to run before the first refresh or the
     * read throws UninitializedPropertyAccessException.
     */
    lateinit var kindSpinner: SpinnerItem
    lateinit var kindSpinnerTypes: ComplaintTypeItem
    lateinit var chooseProduct: EditableSpinnerItem
    /**
     * Invoice for which the central assortment products view was last handled; reset to null
     * whenever a complaint type is emitted and compared by dokNagId in isInvoiceDifferent.
     */
    var previousInvoiceForShowCentralAssortment: ComplaintInvoice? = null

    /**
     * True while the product field is an open search box; addProducts lists suggestion rows only
     * in this mode; onSearchClick toggles it and editableModeOff clears it.
     */
    var productsInEditableMode = false

    /**
     * Fragment-scoped view model from Koin that holds every form value; model below is
     * activity-scoped and shared with other pages.
     */
    private val viewModel: NewComplaintViewModel by viewModel()

    private val model: OfferOnDemandViewModel by activityViewModels()
    /**
     * One adapter instance per fragment, attached again to each new RecyclerView in onViewCreated,
     * so its listeners and flags survive view recreation.
     */
    private val adapter: NewComplaintAdapter by lazy {
        NewComplaintAdapter()
    }

    /**
     * Limit in megabytes on the combined size of files attached to an other-type complaint,
     * checked in onPhotoFileResult before a file is added.
     */
    val MAX_SIZE_FILE_MB = 20

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Resize mode lets the keyboard shrink the list so the focused row stays reachable;
        // onDestroyView switches back to pan with the keyboard hidden.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // The base page helper inflates the binding and returns both the binding, kept in
        // bindings, and the root view returned to the framework.
        val result = inflateWithMenu(
            inflater,
            container,
            PageNewComplaintBinding::inflate
        )
        bindings = result.binding
        return result.view
    }


    override fun onDestroyView() {
        super.onDestroyView()
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        )
        // The view model is cleaned before bindings are dropped, while the fragment still holds
        // the view.
        viewModel.cleanOnDestroy()
        bindings = null
    }

    override fun onResume() {
        super.onResume()
        // Recomputes the central assortment flag from the selected invoice on every resume, so the
        // isCentralAssortment observer sees the invoice's current state.
        if (viewModel.selectedInvoice.value != null)
            viewModel.isCentralAssortment.value = viewModel.selectedInvoice.value?.isCentralAssortment() == true
        // The first resume only sets the flag because onViewCreated has just built the list. Later
        // resumes, for example when returning from the check page, refetch start data and the form
        // data for the selected type with the current search text.
        if (wasLoadedBefore) {
            viewModel.fetchStartRequests(false,false)
            if (viewModel.isCentralAssortment.value == true) {
                // For central assortment the form fetch runs on the background helper 1000 ms
                // later instead of right away; if no type is selected, neither branch fetches
                // anything.
                onBg(1000L) {
                    viewModel.selectedComplaintType?.value?.run {
                        viewModel.fetchFormData(this, searchText ?: "")
                    }
                }
            } else {
                viewModel.selectedComplaintType?.value?.run {
                    viewModel.fetchFormData(this, searchText ?: "")
                }
            }
        } else {
            wasLoadedBefore = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindings?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@NewComplaintPage.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val lm = recyclerView.layoutManager as LinearLayoutManager
                    val position = lm.findFirstVisibleItemPosition()

                    // Hides the keyboard and clears focus once the user scrolls while typing.
                    // Example: first visible position 3 with the keyboard open meets the
                    // condition; position 0 with scrollY 0 does not, so a field at the top keeps
                    // focus.
                    if (Tools.isKeyboardVisible(view)
                        && (position != RecyclerView.NO_POSITION && (position != 0 || recyclerView.scrollY != 0))
                    ) {
                        Tools.hideSoftInput(view)
                        Tools.clearCurrentFocus()
                    }
                }
            })
        }

        // Order matters: spinner items must exist before refresh reads them, and the first list is
        // built before the observers start triggering further refreshes.
        initSpinnerItems()
        refresh()


        adapter.onProductClickListener = onSuggestedProductClick()
        // Deleting a position goes straight to the view model; the list updates when the resulting
        // LiveData changes reach the observers.
        adapter.onProductDeleteListener = { viewModel.deleteComplaintPosition(it) }
        // With remove set, the attachment is deleted through the central assortment or the regular
        // path, both with a second argument of true. Otherwise a preview opens, and takeIf passes
        // the CENTRAL_ASSORTMENT parent type only outside fresh mode and null in fresh mode.
        adapter.onAttachmentClickListener = { item, remove ->
            if (remove) {
                if (viewModel.isCentralAssortment.value == true) {
                    viewModel.deleteCentralAssortmentAttachment(item.id, true)
                } else {
                    viewModel.deleteAttachment(
                        item.id,
                        true
                    )
                }
            } else
                PhotoDialog.show(
                    imageUrl = item.url,
                    PhotoInfoDialogParentType.CENTRAL_ASSORTMENT.takeIf { !viewModel.isFresh }
                )

        }
        adapter.onPartialPackageInfoClick = {
            showStringWarningOnce(Warnings.DIALOG_COMPLAINT_FRESH_PARTIAL_INFO)
        }

        // Observers are registered last, after the adapter callbacks are in place.
        setDataObservers()
        offerOnDemand()
    }

    /**
     * Creates the reusable kind and product items from the current selection; addKind and refresh
     * later change their text and mode in place instead of creating new ones.
     */
    private fun initSpinnerItems() {
        kindSpinner = SpinnerItem(
            R.string.complaint_kind,
            R.string.complaint_kind_hint,
            viewModel.selectedComplaintType.value?.nameToDisplay,
            onKindClick()
        )
        kindSpinnerTypes = ComplaintTypeItem(
            onKindTypeClick(),
            viewModel.complaintTypes.value
        )
        chooseProduct = EditableSpinnerItem(
            R.string.complaint_product,
            R.string.complaint_product_hint,
            viewModel.selectedProduct.value?.nameToDisplay,
            onSearchClick(),
            productsInEditableMode,
            onProductSuggesterTextChanged()
        )
    }

    /**
     * postValue delivers the chosen type later on the main thread, where the selectedComplaintType
     * observer resets the remembered invoice.
     */
    private fun onKindTypeClick() = { value: ComplaintType ->
        viewModel.selectedComplaintType.postValue(value)
    }

    /**
     * Set by closeWindow after the user confirms the leave dialog; onBackPressed then passes
     * navigation through without asking again.
     */
    var leaveComplaintPage = false
    /**
     * False until the first onResume, which lets onResume skip the refetch on the initial display.
     */
    var wasLoadedBefore = false

    /**
     * The != false test also returns when bindings or the RecyclerView is null, so a refresh with
     * no view, or one that arrives during a layout pass, is dropped rather than deferred.
     */
    private fun refresh() {
        if (bindings?.recyclerView?.isComputingLayout != false) {
            return
        }
        // The fresh builder is used only when both the view model's fresh mode and the user's
        // fresh flag are set; otherwise the regular rules below apply.
        val isUserAndKhFresh = User.getInstance()?.isUserAndKhFresh ?: false
        val fresh = viewModel.isFresh && isUserAndKhFresh
        if (fresh) {
            refreshFresh()
            return
        }
        // Null until form data arrives; getFieldRequired then falls back to the local defaults
        // given at each call.
        val field = viewModel.complaintAvailableFields.value

        val data = mutableListOf<Any>()
        val complaintType = viewModel.selectedComplaintType.value
        val type = complaintType?.type
        adapter.isSurplus = viewModel.isSurplus()

        // editable mode of the product field before this refresh
        val inEditableMode = chooseProduct.inEditableMode
        // The previous mode read above is passed to addProducts, so it can reset the search text
        // when this refresh changes the mode.
        chooseProduct = chooseProduct.apply {
            chosenValueText = viewModel.selectedProduct.value?.nameToDisplay
            this.inEditableMode = productsInEditableMode
        }

        // COUNT and PRICE share the product, invoice, delivery and reason rows and the
        // add-position button; OTHER gets a description and file list instead.
        val isSpecialType = type == ComplaintTypeEnum.COUNT || type == ComplaintTypeEnum.PRICE
        var e = data.addKind(Fields.MANDATORY.i)

        // Offers a switch to fresh mode only to fresh users who are not in it yet and have not
        // chosen a type.
        if (isUserAndKhFresh && !fresh && type == null) {
            e.add(bannerFresh())
        }

        // Default visibility when the server gives no value: product and invoice are mandatory,
        // delivery is optional, and reason is mandatory once product and invoice are chosen and
        // hidden before that. Example: with no field config, a product chosen and no invoice, the
        // reason row is not added.
        if (isSpecialType) {
            e = e.addProducts(
                inEditableMode, getFieldRequired(
                    field,
                    field?.productField,
                    defaultRequire = Fields.MANDATORY.i
                )
            )
                .addInvoice(
                    required = getFieldRequired(
                        field,
                        field?.documentField,
                        defaultRequire = Fields.MANDATORY.i
                    )
                )
                .addDelivery(
                    required = getFieldRequired(
                        field,
                        field?.deliveryField,
                        defaultRequire = Fields.OPTIONAL.i
                    )
                )
                .addReason(
                    required = getFieldRequired(
                        field,
                        field?.complaintReasonField,
                        defaultRequire = mandatoryIfProductAndInvoiceSelected().i
                    )
                )

        }

        // Value rows appear only after product, invoice and reason are all chosen. A return-type
        // complaint for a product with bottles uses the count-plus-transporters row instead of the
        // quantity row.
        if (type == ComplaintTypeEnum.COUNT && isProductInvoiceReasonSelected()) {
            e = if(viewModel.selectedProduct.value?.hasBottles() == true && complaintType?.isReturnType() == true) {
                e.addBeer()
            } else {
                e.addQuantity(required = getFieldRequired(
                    field,
                    field?.quantityField,
                    defaultRequire = mandatoryIfProductAndInvoiceSelected().i
                ))
            }
            // The date row is added only for a short-validity reason or the return, resign and
            // chill case, with the regular date style.
            if (viewModel.selectedReason.value?.isShortValidityDate() == true || viewModel.isReturnTypeResignReasonChillProductSelected())
                 e.addDateFresh(getFieldRequired(
                     field,
                     field?.productDateField,
                     defaultRequire = Fields.MANDATORY.i
                 ), type = DateItemType.REGULAR)
            e = e.addDesc(
                getFieldRequired(
                    field,
                    field?.descriptionOfComplaintField,
                    defaultRequire = optionalIfProductAndInvoiceSelected().i
                ),
                true
            )

        }

        // Package amount, phone and central assortment photo rows need a loaded field config as
        // well as a chosen product, invoice and reason; each stays hidden when its config value is
        // null.
        if (field != null) {
            if (isProductInvoiceReasonSelected())
                e = e.addPackageAmount(required = getFieldRequired(
                    field,
                    field.numberOfPackagesField,
                    defaultRequire = Fields.HIDDEN.i
                )).addPhoneNumber(required = getFieldRequired(
                    field,
                    field.phoneNumberField,
                    defaultRequire = Fields.HIDDEN.i
                ))
                .addCentralAssortmentPhoto(required = getFieldRequired(
                    field,
                    field.photoProductField,
                    defaultRequire = Fields.HIDDEN.i
                ))

        }


        // Price complaints add the document value and the requested price; both stay hidden until
        // product and invoice are chosen when the config gives no value.
        if (type == ComplaintTypeEnum.PRICE && isProductInvoiceReasonSelected()) {
            e = e.addInvoicePrice(required = getFieldRequired(
                field,
                field?.valueOnDocumentField,
                defaultRequire = mandatoryIfProductAndInvoiceSelected().i
            ))
                .addDemandPrice(required = getFieldRequired(
                    field,
                    field?.requestedPriceField,
                    defaultRequire = mandatoryIfProductAndInvoiceSelected().i
                ))
        }
        // The add button is enabled only when the position validates and no form request is
        // running; the added positions follow below it.
        if (isSpecialType) {
            e.add(
                AddButtonItem(
                    viewModel.validateComplaintPosition() && !viewModel.isFormRequestsInProgress(),
                    onAddButtonClick()
                )
            )
            e = e.addPositionAndInfo()
        }
        if (type == ComplaintTypeEnum.OTHER) {
            e = e.addOtherForm()
        }

        // The bottom bar is updated on every rebuild so its count and state follow the current
        // positions and type.
        refreshBottomBar(type)

        e.applyDataAndTextToAdapter()
    }

    /**
     * Reads whether the phone row is mandatory from the current config, falling back to hidden
     * when the config or the field value is missing.
     */
    private fun isPhoneRequired() : Boolean {
        val complaintForm = viewModel.complaintAvailableFields.value
        complaintForm?.run { isProductInvoiceReasonSelected() }
        val field = getFieldRequired(
                complaintForm,
                complaintForm?.phoneNumberField,
                defaultRequire = Fields.HIDDEN.i
            )
        return field.isMandatory()
    }

    /**
     * Same rule as isPhoneRequired, applied to the package amount field.
     */
    private fun isPackageAmountRequiredForValidation() : Boolean {

        val complaintForm = viewModel.complaintAvailableFields.value
        complaintForm?.run { isProductInvoiceReasonSelected() }
        val field = getFieldRequired(
                complaintForm,
                complaintForm?.numberOfPackagesField,
                defaultRequire = Fields.HIDDEN.i
            )

        return field.isMandatory()
    }


    /**
     * A product or invoice counts as chosen only when its value is non-null and not empty.
     */
    private fun isProductAndInvoiceSelected() = viewModel.selectedProduct.value?.isNotEmpty() == true && viewModel.selectedInvoice.value?.isNotEmpty() == true
    private fun isProductInvoiceReasonSelected() = isProductAndInvoiceSelected() && viewModel.selectedReason.value?.isNotEmpty() == true
    /**
     * Dependent fields come back as MANDATORY once product and invoice are chosen and as HIDDEN
     * before, so they appear only at that point; the optional variant below uses OPTIONAL instead.
     */
    private fun mandatoryIfProductAndInvoiceSelected() = isProductAndInvoiceSelected().let { if (it) Fields.MANDATORY else Fields.HIDDEN}
    private fun optionalIfProductAndInvoiceSelected() = isProductAndInvoiceSelected().let { if (it) Fields.OPTIONAL else Fields.HIDDEN}
    /**
     * Row for the count to return together with transporters; each non-null value is posted on its
     * own, so a null keeps the previous value of that part.
     */
    private fun MutableList<Any>.addBeer() = apply {
        val unit = getUnit()
        add(BeerItem(
            R.string.complaint_count_to_return,
            viewModel.selectedCount.value,
            viewModel.selectedTransporters.value,
            viewModel.selectedProduct.value,
            unit,
            { count, transporters ->
                count?.run(viewModel.selectedCount::postValue)
                // Transporters go to their own LiveData, separate from the count.
                transporters?.run(viewModel.selectedTransporters::postValue)
            }))
    }

    /**
     * Repeats the layout-pass check because refresh may have been called while a layout was
     * starting; the current search text and editable mode travel with the list.
     */
    private fun MutableList<Any>.applyDataAndTextToAdapter() {
        if (bindings?.recyclerView?.isComputingLayout != false) {
            return
        }
        adapter.searchText = searchText
        adapter.setData(productsInEditableMode, this)
    }

    /**
     * Shows the full type list while no type is chosen and the single spinner with the chosen name
     * afterwards; both reuse the items from initSpinnerItems.
     */
    private fun MutableList<Any>.addKind(required: Int?) = apply {
        if (viewModel.selectedComplaintType.value == null) {
            kindSpinnerTypes.apply { complaintTypes = viewModel.complaintTypes.value }
                .run(this::add)
        } else {
            kindSpinner.apply { chosenValueText = viewModel.selectedComplaintType.value?.nameToDisplay }
                .run(this::add)
        }
    }


    /**
     * For OTHER the send button needs a non-empty description. For the other types it shows the
     * number of added positions and is enabled once at least one exists, with a null bar type
     * while no type is chosen.
     */
    fun refreshBottomBar(type: ComplaintTypeEnum?) {
        if (type == ComplaintTypeEnum.OTHER) {
            bindings?.run {
                bottomBar?.refresh {
                    barType = STATES.OTHER
                    buttonEnabled = viewModel.description.value?.isNotEmpty() == true
                }
            }
        } else {
            bindings?.run {
                bottomBar?.refresh {
                    productCount = viewModel.complaintPositions.value?.size ?: 0
                    barType = if (type == null) null else STATES.ADD_COUNT
                    buttonEnabled = viewModel.complaintPositions?.value?.isNotEmpty() == true
                }
            }
        }
    }

    /**
     * Other-type form: a mandatory description with a counter over 10 lines, followed by the
     * attached file list.
     */
    private fun MutableList<Any>.addOtherForm() = apply {
        DescriptionItem(
            R.string.complaint_description,
            true,
            true,
            R.string.complaint_description_hint_max1000,
            viewModel.description.value,
            10,
            function = {
                it?.run(viewModel.description::postValue)
            }
        ).run(::add)
        // fileList is changed in place here, so removing a file calls refresh directly to redraw
        // the list.
        AddFileButtonItem(
            onAddButtonClick = { onAddFileClick() },
            onDeleteFileClick = {
                viewModel.fileList?.remove(it)
                refresh()
            },
            files = viewModel.fileList
        ).run(::add)
    }

    /**
     * Fresh variant: every row is shown, hidden or required purely by the server config value
     * passed to it, with no local defaults. The add button appears as soon as any type is chosen.
     */
    private fun refreshFresh() {
        val field = viewModel.complaintAvailableFields.value

        val data = mutableListOf<Any>()
        val type = viewModel.selectedComplaintType.value?.type
        adapter.isSurplus = viewModel.isSurplus()

        // editable mode of the product field before this refresh
        val inEditableMode = chooseProduct.inEditableMode
        chooseProduct = chooseProduct.apply {
            chosenValueText = viewModel.selectedProduct.value?.nameToDisplay
            this.inEditableMode = productsInEditableMode
        }

        // Info row placed first, using noCheckProducts of the first loaded type, or null when no
        // types are loaded yet.
        data.add(FreshInfo(viewModel.complaintTypes?.value?.firstOrNull()?.noCheckProducts))
        var e = data.addKind(Fields.MANDATORY.i)
            .addProducts(inEditableMode, field?.productField)
            .addInvoice(required = field?.documentField)
            .addDelivery(required = field?.deliveryField)
            .addReason(required = field?.complaintReasonField)
            .addQuantity(required = field?.quantityField)
            .addDateFresh(required = field?.productDateField, DateItemType.FRESH)
            .addInvoicePrice(required = field?.valueOnDocumentField)
            .addDemandPrice(required = field?.requestedPriceField)
            .addDesc(required = field?.descriptionOfComplaintField)
            .addFreshFiles(field)


        // Unlike the regular builder, this does not depend on the type being COUNT or PRICE.
        if (viewModel.selectedComplaintType.value != null) {
            e.add(
                AddButtonItem(
                    viewModel.validateComplaintPosition() && !viewModel.isFormRequestsInProgress(),
                    onAddButtonClick()
                )
            )
            e = e.addPositionAndInfo()
        }


        refreshBottomBar(type)

        e.applyDataAndTextToAdapter()
    }

    /**
     * The header row is added only when at least one position exists; the positions themselves
     * follow as their own rows.
     */
    private fun MutableList<Any>.addPositionAndInfo() = apply {
        if (viewModel.complaintPositions.value?.isNotEmpty() == true) {
            add(AddedProductInfo())
        }
        addAll(viewModel.complaintPositions.value ?: emptyList())
    }

    /**
     * Document value row: its callback only stores the value, and user number changes trigger
     * nothing else.
     */
    private fun MutableList<Any>.addInvoicePrice(required: Int?) = apply {
        if (!required.isShow()) {
            return@apply
        }
        NumberItem(
            R.string.complaint_invoice_price,
            viewModel.selectedInvoicePrice.value,
            str(R.string.zl_hint),
            required = required.isMandatory(),
            productValue = null,
            function = {
                viewModel.selectedInvoicePrice.postValue(it)
            },
            onUserNumberChanged = {}
        ).run(::add)
    }

    /**
     * Requested price row; posting a value fires the selectedDemandPrice observer, which updates
     * only the add button.
     */
    private fun MutableList<Any>.addDemandPrice(required: Int?) = apply {
        if (!required.isShow()) {
            return@apply
        }
        NumberItem2(
            R.string.complaint_demand_pride,
            viewModel.selectedDemandPrice.value,
            R.string.zl_hint,
            required.isMandatory(),
            {
                viewModel.selectedDemandPrice.postValue(it)
            }
        ).run(::add)
    }

    /**
     * A null stored amount stays null in the row; a set value is passed as its string form.
     */
    private fun MutableList<Any>.addPackageAmount(required: Int?) = apply {
        if (!required.isShow()) {
            return@apply
        }
        viewModel.packageAmount.value.run {
            PackageAmountItem(
                required = required.isMandatory(),
                amount = this?.toString(),
                afterTextChanged = {
                    viewModel.packageAmount.postValue(it)
                }
            )
                .run(::add)
        }
    }

    private fun MutableList<Any>.addPhoneNumber(required: Int?) = apply {
        if (!required.isShow()) {
            return@apply
        }
        viewModel.phoneNumber.value.run {
            PhoneNumberItem(
                required = required.isMandatory(),
                phone = this,
                afterTextChanged = {
                    viewModel.phoneNumber.postValue(it)
                }
            )
                .run(::add)
        }

    }

    /**
     * Article photos for central assortment, read from photoAttachments. Adding needs a chosen
     * product. Deleting uses the central assortment delete with no second argument, unlike the
     * adapter listener, which passes true.
     */
    private fun MutableList<Any>.addCentralAssortmentPhoto(required: Int?) = apply {
        if (!required.isShow()) {
            return@apply
        }
        val removeItemListenerArticle: (Attachment) -> Unit = { item ->
            viewModel.deleteCentralAssortmentAttachment(item.id)
        }
        val onPhotoClick: (Attachment) -> Unit = { attachment ->
            PhotoDialog.show(
                imageUrl = attachment.url,
                PhotoInfoDialogParentType.CENTRAL_ASSORTMENT
            )
            unit()
        }
        val isAddArticleAvailable: Boolean = viewModel.selectedProduct.value?.isNotEmpty() ?: false

        FreshFiles(
            buttonEnabled = isAddArticleAvailable,
            isRequired = required.isMandatory(),
            topDescription = R.string.fresh_photos_item,
            files = viewModel.photoAttachments.value?.article,
            onAddFileButtonClick = {
                PhotoInfoDialog.show(
                    PhotoInfoType.ARTICLE,
                    childFragmentManager, PhotoInfoDialogParentType.CENTRAL_ASSORTMENT
                )
            },
            onMoreClick = showPhotoOrFileFresh(PhotoInfoType.ARTICLE),
            onAttachmentClick = onPhotoClick,
            onAttachmentDeleteClick = removeItemListenerArticle,
            headerVisible = true,
            isHideBorders = true
        ).run { add(this) }
    }

    /**
     * Full package info is worked out before the visibility check. The fresh style has a counter,
     * a 255-character limit and its own hint; otherwise the limit is 99999.
     */
    private fun MutableList<Any>.addDesc(required: Int?, isFresh: Boolean = true) = apply {
        val descriptionFullPackageInfo = if (isFresh) {
            viewModel.selectedComplaintType.value?.isFreshTypeWrongQuality() == true
        } else false
        if (!required.isShow()) {
            return@apply
        }
        DescriptionItem(
            R.string.complaint_description,
            requiredStar = required.isMandatory(),
            withCounter = isFresh,
            hint = if (isFresh) R.string.complaint_description_hint_max255 else R.string.complaint_description_hint,
            description = viewModel.description.value,
            linesCount = 5,
            maxLength = if (isFresh) 255 else 99999,
            function = {
                it?.run(viewModel.description::postValue)
            }
        ).apply { fullPackageInfo = descriptionFullPackageInfo }
            .run { add(this) }
    }

    /**
     * The date row has a regular or fresh style; a non-null date is posted, and the selectedDate
     * observer then rebuilds the whole list.
     */
    private fun MutableList<Any>.addDateFresh(required: Int?, type: DateItemType) = apply {
        if (!required.isShow()) {
            return@apply
        }
        DateItem(
            viewModel.selectedDate.value,
            type,
            required = required.isMandatory()
        ) {
            it?.run(viewModel.selectedDate::postValue)
        }.run(::add)
    }

    /**
     * Quantity row with a unit label. It gets a shorter title when the type asks for one and shows
     * the requested product value only when the form has any photo field.
     */
    private fun MutableList<Any>.addQuantity(required: Int?) = apply {
        if (!required.isShow()) {
            return@apply
        }
        val unit = getUnit()

        val text = R.string.complaint_count_to_return.takeIf { viewModel.selectedComplaintType?.value?.isCountToReturnShorterText() != true } ?: R.string.complaint_count_to_return_shorter

        NumberItem(
            topDescription = text,
            count = viewModel.selectedCount.value,
            unit = unit,
            isUnitMandatory = true,
            required = required.isMandatory(),
            productValue = viewModel.requestedProduct?.value.takeIf { hasAnyPhotosInForm() },
            showTooltip = viewModel.showTooltip,
            valueToRequiredPhotos = viewModel.valueToRequiredPhotos,
            function = {
                it?.run(viewModel.selectedCount::postValue)
            },
            onUserNumberChanged = {
                Log.e("TTTT", "NUMBER CHANGED $it")
                viewModel.refreshComplaintValue()

            }
        ) .run ( ::add)
    }

    /**
     * True when the config shows at least one of the three photo fields (product, label or
     * temperature monitoring).
     */
    fun hasAnyPhotosInForm(): Boolean =
        viewModel.complaintAvailableFields?.value?.photoLabelField?.isShow() == true
            || viewModel.complaintAvailableFields?.value?.photoProductField?.isShow() == true
            || viewModel.complaintAvailableFields?.value?.photoTemperatureMonitoringField?.isShow() == true

    /**
     * Invoice spinner; whether it can be edited comes from the view model on each rebuild.
     */
    private fun MutableList<Any>.addInvoice(required: Int?) = apply {
        if (!required.isShow()) {
            return@apply
        }
        SpinnerItem(
            R.string.complaint_document_number,
            R.string.complaint_document_central_hint,
            viewModel.selectedInvoice.value?.nameToDisplay,
            onInvoiceClick(),
            required.isMandatory()
        ).apply { shouldBlockEdit = viewModel.shouldBlockUIInvoice() }
            .run(::add)
    }

    /**
     * Delivery spinner, built the same way as the invoice one, with its own edit lock.
     */
    private fun MutableList<Any>.addDelivery(required: Int?) = apply {
        if (!required.isShow()) {
            return@apply
        }
        SpinnerItem(
            R.string.complaint_delivery,
            R.string.complaint_delivery_hint,
            viewModel.selectedDelivery.value?.nameToDisplay,
            onDeliveryClick(),
            required.isMandatory()
        ).apply { shouldBlockEdit = viewModel.shouldBlockUIDelivery() }
            .run(::add)
    }

    /**
     * Reason spinner, also with its own edit lock from the view model.
     */
    private fun MutableList<Any>.addReason(required: Int?) = apply {
        if (!required.isShow()) {
            return@apply
        }
        SpinnerItem(
            R.string.complaint_reason,
            R.string.complaint_reason_hint,
            viewModel.selectedReason.value?.nameToDisplay,
            onReasonClick(),
            required.isMandatory()
        ).apply { shouldBlockEdit = viewModel.shouldBlockUIReason() }
            .run(::add)
    }

    /**
     * When the mode has changed since the last rebuild, the search text is reset to the chosen
     * product's name or to empty. Suggestion rows are added only in editable mode, from the
     * surplus filter or the regular filter, and placed right after the field.
     */
    private fun MutableList<Any>.addProducts(previousMode: Boolean, required: Int?) = apply {
        if (!required.isShow()) {
            return@apply
        }
        if (previousMode != productsInEditableMode) {

            setSearchTextProductOrEmpty()
        }
        val searchResult = when {
            productsInEditableMode.not() -> emptyList<Any>()
            viewModel.isSurplus() -> viewModel.getFilteredComplaintsProductsSurplus(searchText ?: "")
            else -> viewModel.getFilteredComplaintsProducts(searchText ?: "")
        }
        val name = R.string.search_by_index_ean.takeIf { viewModel.isSurplus() } ?: R.string.complaint_product_hint
        EditableSpinnerItem(
            R.string.complaint_product,
            name,
            viewModel.selectedProduct.value?.nameToDisplay,
            onSearchClick(),
            productsInEditableMode,
            onProductSuggesterTextChanged(),
            required.isMandatory()
        ).run(::add)
        addAll(searchResult)

    }

    /**
     * Returns an empty string with no product or an empty product, otherwise the mapped unit name,
     * or DEFAULT_UNIT when that is null.
     */
    private fun getUnit(): String = viewModel.selectedProduct?.value?.let {
        if (viewModel.selectedProduct?.value?.isNotEmpty() == true) {
            viewModel.selectedProduct?.value?.getMappedUnitName() ?: DEFAULT_UNIT
        } else {
            ""
        }
    } ?: ""

    /**
     * Up to three photo sections for article, label and temperature monitoring, each shown by its
     * own field. A missing attachment set is treated as three empty lists, and only the article
     * section shows the header.
     */
    private fun MutableList<Any>.addFreshFiles(fields: ComplaintAvailableFields?) = apply {
        val freshAttachments = viewModel.freshAttachments?.value ?: FreshAttachments(emptyList(), emptyList(), emptyList())
        val removeItemListener: (Attachment) -> Unit = { item ->
            viewModel.deleteAttachment(item.id)
        }
        val onPhotoClick: (Attachment) -> Unit = { attachment ->
            PhotoDialog.show(
                imageUrl = attachment.url
            )
            unit()
        }

        val isAddArticleAvailable: Boolean = viewModel.selectedProduct.value?.isNotEmpty() ?: false

        if (fields?.photoProductField.isShow()) {
            FreshFiles(
                buttonEnabled = isAddArticleAvailable,
                isRequired = fields?.photoProductField?.isPhotoMandatory(viewModel.photoRequired) == true,
                topDescription = R.string.fresh_photos_item,
                files = freshAttachments.article,
                onAddFileButtonClick = {
                    PhotoInfoDialog.show(
                        PhotoInfoType.ARTICLE,
                        childFragmentManager
                    )
                },
                onMoreClick = showPhotoOrFileFresh(PhotoInfoType.ARTICLE),
                onAttachmentClick = onPhotoClick,
                onAttachmentDeleteClick = removeItemListener,
                headerVisible = true
            ).run { add(this) }
        }
        if (fields?.photoLabelField.isShow()) {
            FreshFiles(
                buttonEnabled = isAddArticleAvailable,
                isRequired = fields?.photoLabelField?.isPhotoMandatory(viewModel.photoRequired) == true,
                topDescription = R.string.fresh_photos_labels,
                files = freshAttachments.label,
                onAddFileButtonClick = {
                    PhotoInfoDialog.show(
                        PhotoInfoType.LABEL,
                        childFragmentManager
                    )
                },
                onMoreClick = showPhotoOrFileFresh(PhotoInfoType.LABEL),
                onAttachmentClick = onPhotoClick,
                onAttachmentDeleteClick = removeItemListener
            ).run { add(this) }
        }
        if (fields?.photoTemperatureMonitoringField.isShow()) {
            FreshFiles(
                buttonEnabled = isAddArticleAvailable,
                isRequired = fields?.photoTemperatureMonitoringField?.isPhotoMandatory(viewModel.photoRequired) == true,
                topDescription = R.string.fresh_photos_temperature,
                files = freshAttachments.tempMonit,
                onAddFileButtonClick = {
                    PhotoInfoDialog.show(
                        PhotoInfoType.TEMP_MONIT,
                        childFragmentManager
                    )
                },
                onMoreClick = showPhotoOrFileFresh(PhotoInfoType.TEMP_MONIT),
                onAttachmentClick = onPhotoClick,
                onAttachmentDeleteClick = removeItemListener
            ).run { add(this) }
        }
    }

    /**
     * Returns a click handler. With a product chosen it offers camera or file, and both results go
     * to onPhotoFileFresh with the section type; without a product it shows the attachment error.
     */
    private fun showPhotoOrFileFresh(type: PhotoInfoType): () -> Unit = {
        val prod = viewModel.selectedProduct.value
        if (prod?.isNotEmpty() == true)
            PhotoOrFileDialog.show(
                onPhoto = {
                    photoService.requestPhoto(this, "") {
                        onPhotoFileFresh(it, type, "")
                    }
                }, onFile = {
                    photoService.pickFile(this, "") {
                        onPhotoFileFresh(it, type, "")
                    }
                })
        else
            ComplaintErrorDialog.showErrorDialog(getStr(R.string.fresh_attachment_error)) {}
    }

    /**
     * A cancellation matching the service's cancel exception is ignored; a failure or a missing
     * file shows the error dialog. Otherwise the file is sent through the central assortment or
     * the regular upload, and the list is rebuilt through onUi.
     */
    private fun onPhotoFileFresh(it: Result<TakePhotoResult>, type: PhotoInfoType, errorMessage: String) {
        when {
            it.isFailure && it.exceptionOrNull() == photoService.canceledException -> {}
            !it.isSuccess || it.getOrNull()?.file == null -> {
                ComplaintErrorDialog.showErrorDialog(errorMessage) {}
            }
            else -> {
                val file = it.getOrNull()?.file
                if (file != null) {
                    if (viewModel.isCentralAssortment.value == true) {
                        viewModel.sendCentralAssortmentAttachment(file, type)
                    } else {
                        viewModel.sendAttachment(file, type)
                    }
                } else {
                    ComplaintErrorDialog.showErrorDialog(errorMessage) {}
                }
                onUi {
                    refresh()
                }
            }
        }
    }

    /**
     * Banner action: switches into fresh mode, clears every selection and the loaded types,
     * refetches start data in fresh mode and rebuilds the list.
     */
    private fun bannerFresh() = FreshBanner {
        viewModel.isFresh = true
        viewModel.clearAllSelection()
        viewModel.clearTypes()
        viewModel.fetchStartRequests(true)
        refresh()
    }

    /**
     * Updates only the add button's enabled state instead of rebuilding the list, so the observers
     * of typed values do not recreate the rows being edited.
     */
    private fun updateOnlyButton() {
        Log.v("TTT", "updateOnlyButton")
        if (bindings?.recyclerView?.isComputingLayout != false) {
            return
        }
        adapter.updateOnlyButton(viewModel.validateComplaintPosition() && !viewModel.isFormRequestsInProgress())
    }

    /**
     * File picking for other-type complaints; both camera and file results go to
     * onPhotoFileResult.
     */
    private fun onAddFileClick() {
        PhotoOrFileDialog.show(
            onPhoto = {
                photoService.requestPhoto(this, "") {
                    onPhotoFileResult(it, "")
                }
            }, onFile = {
                photoService.pickFile(this, "") {
                    onPhotoFileResult(it, "")
                }
            })
    }

    /**
     * Size check before adding: an unknown size counts as 0. Example: files of 12.0 and 6.5 MB
     * plus a new 2.0 MB file give 20.5, which is more than 20, so the big-file dialog is shown and
     * nothing is added.
     */
    private fun onPhotoFileResult(it: Result<TakePhotoResult>, errorMessage: String) {
        when {
            it.isFailure && it.exceptionOrNull() == photoService.canceledException -> {}
            !it.isSuccess || it.getOrNull()?.file == null -> {
                ComplaintErrorDialog.showErrorDialog(errorMessage) {}
            }
            else -> {
                val file = it.getOrNull()?.file
                val size = file?.getSizeInMb() ?: 0.0
                val overallSize = viewModel.fileList.sumOf { w -> w.size ?: 0.0 }
                if (overallSize + size > MAX_SIZE_FILE_MB) {
                    ComplaintErrorDialog.showErrorDialog(R.string.complaint_big_file_size_title, R.string.complaint_big_file_size_desc)
                } else {
                    viewModel.addFileToList(file, it.getOrNull()?.fileName)
                    onUi {
                        refresh()
                    }
                }
            }
        }
    }


    /**
     * Forwards activity results so the photo service can complete its pending photo or file
     * callbacks.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        photoService.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Created on first use by any photo or file action.
     */
    private val photoService: TakePhotoService by lazy {
        TakePhotoService()
    }


    /**
     * Adds the position when valid. Otherwise a count-type complaint with a zero count gets the
     * count dialog, and any other failure marks the phone and package fields and shows the
     * fill-all-fields dialog.
     */
    private fun onAddButtonClick(): () -> Unit = {
        if (viewModel.validateComplaintPosition() && !viewModel.isFormRequestsInProgress()) {
            viewModel.addComplaintPosition()
        } else if(viewModel.typeCountAndCountZero()){
            ComplaintErrorDialog.showErrorDialog(R.string.attention, R.string.complaints_count_validation_dialog_info)
        }
        else {
            refreshForPhoneAndPackageAmountValidationIfNeeded()
            ComplaintErrorDialog.showErrorDialog(R.string.complaint_fill_all_fields_title,R.string.complaint_fill_all_fields)
        }
    }

    /**
     * Turns a null phone or package amount into an empty string when that field is mandatory, then
     * rebuilds, so those rows are recreated with an empty value instead of none.
     */
    private fun refreshForPhoneAndPackageAmountValidationIfNeeded() {
        if (isPhoneRequired()) {
            if (viewModel.phoneNumber.value == null)
                viewModel.phoneNumber.value = ""
        }

        if (isPackageAmountRequiredForValidation()) {
            if (viewModel.packageAmount.value == null)
                viewModel.packageAmount.value = ""
        }

        refresh()
    }

    private fun setDataObservers() {

        // A one-shot ignoreSelected flag is consumed with just a rebuild. Any other value resets
        // the search text to the product name, fetches form data for that value, and rebuilds.
        viewModel.liveDataMerger.observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            if (viewModel.ignoreSelected) {
                viewModel.ignoreSelected = false
                refresh()
                return@observe
            }
            setSearchTextProductOrEmpty()
            viewModel.fetchFormData(it, searchText ?: "")
            refresh()

        }
        // A newly chosen type clears the remembered invoice, so the next central assortment check
        // treats the invoice as new.
        viewModel.selectedComplaintType.observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            previousInvoiceForShowCentralAssortment = null
        }
        // Opens the popup dialog only when the response holds at least one complaint.
        viewModel.complaintPopups.observe(viewLifecycleOwner) {
            if (it?.complaints?.isNotEmpty() != true) {
                return@observe
            }
            ComplaintPopupDialog().show(childFragmentManager, "complaintInvoiceDialog")
        }

        // Only a true value rebuilds; false and null are ignored.
        viewModel.neededRefreshViewAfterFetchFormData.observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            if (it) refresh()
        }

        // first drives the progress bar; the error dialog with the message in third appears only
        // when progress has ended and second is exactly false, so a null second shows nothing.
        viewModel.progressAddingProduct.observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            UI.visible(bindings?.progressBar, it.first)
            if (it.second == false && !it.first) {
                ComplaintErrorDialog.showErrorDialog(it.third) {}
            }

        }
        // Keeps the other-type send button in step with the description; other types ignore this
        // observer.
        viewModel.description.observe(viewLifecycleOwner) {
            val type = viewModel.selectedComplaintType.value?.type
            when (type) {
                ComplaintTypeEnum.OTHER -> {
                    refreshBottomBar(type)
                }
                else -> {

                }
            }
        }

        viewModel.selectedDate.observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            refresh()
        }
        viewModel.commonProgress.observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            UI.visible(bindings?.progressBar, it)
        }
        // On success navigates to the sent page; otherwise shows the returned message.
        viewModel.sendComplaintResult.observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            if (it.first) {
                NavigationRequest.toPage(ComplaintSentSuccessfully.newInstance()).go()
            } else {
                ComplaintErrorDialog.showErrorDialog(it.second) {}
            }
        }
        // A successful upload rebuilds the list so the new attachment appears.
        viewModel.sendFileResult.observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            if (it.first) {
                refresh()
            } else {
                ComplaintErrorDialog.showErrorDialog(it.second) {}
            }
        }
        // The send button submits an other-type complaint and reports the click twice to the
        // analytics reporter.
        bindings?.bottomBar?.onSendClick = {
            viewModel.sendOtherComplaint()
            Tools.getReporter().reportComplaintsSendClick(emptyList())
            Tools.getReporter().reportNSComplaintsSendClick()
        }
        // The report button opens the check page, passing the fresh and central assortment modes.
        bindings?.bottomBar?.onReportClick = {
            NavigationRequest.toPage(CheckComplaintPage.newInstance(viewModel.isFresh, viewModel.isCentralAssortment.value == true)).go()
        }

        // Typed and entered values only re-evaluate the add button; they never rebuild the list.
        viewModel.selectedInvoicePrice.observe(viewLifecycleOwner) {
            updateOnlyButton()
        }
        viewModel.selectedDemandPrice.observe(viewLifecycleOwner) {
            updateOnlyButton()
        }
        viewModel.selectedCount.observe(viewLifecycleOwner) {
            updateOnlyButton()
        }
        viewModel.description.observe(viewLifecycleOwner) {
            updateOnlyButton()
        }
        viewModel.phoneNumber.observe(viewLifecycleOwner) {
            updateOnlyButton()
        }
        viewModel.packageAmount.observe(viewLifecycleOwner) {
            updateOnlyButton()
        }
        viewModel.packageAmount.observe(viewLifecycleOwner) {
            updateOnlyButton()
        }

        // Ignored until product and invoice are chosen. For central assortment with an invoice not
        // handled yet, the products view is shown and start data refetched; the invoice is then
        // remembered, so the same invoice does not trigger this again.
        viewModel.isCentralAssortment.observe(viewLifecycleOwner){

            if (!isProductAndInvoiceSelected()) return@observe

            if (it && isInvoiceDifferent()) {
                bindings?.complaintCentralAssortmentProductsView?.show()
                viewModel.fetchStartRequests(false, false)
            }
            if (isInvoiceDifferent()) previousInvoiceForShowCentralAssortment = viewModel.selectedInvoice.value
        }

    }

    /**
     * True when nothing is remembered or the dokNagId values differ; two null ids count as equal.
     */
    private fun isInvoiceDifferent(): Boolean =
        previousInvoiceForShowCentralAssortment?.dokNagId != viewModel.selectedInvoice.value?.dokNagId || previousInvoiceForShowCentralAssortment == null

    /**
     * Choosing a type needs a network connection; opening the dialog also closes the product
     * search mode.
     */
    private fun onKindClick(): () -> Unit = {
        if (NetUtil.isOnline()) {
            ChooseTypeDialog().show(childFragmentManager, "complaintTypeDialog")
            editableModeOff()
        } else {
            ComplaintErrorDialog.showErrorDialog(getStr(R.string.complaints_no_internet)) {}
        }
    }

    /**
     * Toggles the product search mode and hides the keyboard when closing; the rebuild lets
     * addProducts reset the search text because the mode changed.
     */
    private fun onSearchClick(): () -> Unit = {
        productsInEditableMode = !productsInEditableMode
        if (!productsInEditableMode) {
            Tools.hideSoftInput(view)
            Tools.clearCurrentFocus()
        }
        refresh()
    }

    /**
     * Current product search text, passed to the product filters, the adapter and fetchFormData.
     */
    var searchText: String = ""

    /**
     * Unchanged text is ignored, so repeated reports of the same text cause no rebuild. Blank text
     * clears the chosen product by posting an empty product, and surplus mode also starts a search
     * in the view model.
     */
    private fun onProductSuggesterTextChanged(): (String) -> Unit = {
        if (searchText != it) {
            searchText = it
            if (searchText.trim() == "") viewModel.selectedProduct.postValue(ComplaintProduct())
            if (viewModel.isSurplus()) viewModel.runSurplusSearch(searchText)
            refresh()
        }
    }

    /**
     * Each chooser click leaves product search mode before opening its dialog.
     */
    private fun onInvoiceClick(): () -> Unit = {
        editableModeOff()
        ChooseInvoiceDialog().show(childFragmentManager, "complaintInvoiceDialog")
    }

    private fun onDeliveryClick(): () -> Unit = {
        editableModeOff()
        ChooseDeliveryDialog().show(childFragmentManager, "complaintDeliveryDialog")
    }

    private fun onReasonClick(): () -> Unit = {
        editableModeOff()
        ChooseReasonDialog().show(childFragmentManager, "complaintReasonDialog")
    }

    /**
     * A disabled product is rejected unless in surplus mode. Otherwise it is selected, the central
     * assortment flag is reposted so its observer re-runs, and search mode is closed.
     */
    private fun onSuggestedProductClick(): (value: ComplaintProduct) -> Unit = { value ->
        if (!value.enabled && !viewModel.isSurplus()) ComplaintErrorDialog.showErrorDialog(getStr(R.string.complaints_product_exceeded)) {} else {
            viewModel.selectedProduct.postValue(value)
            viewModel.repostIsCentral()
            Tools.hideSoftInput(view)
            editableModeOff()
        }
    }

    /**
     * Rebuilds only when the mode actually changes, so repeated calls cost nothing.
     */
    private fun editableModeOff() {
        if (productsInEditableMode) {
            productsInEditableMode = false
            refresh()
        }
    }

    private fun setSearchTextProductOrEmpty() {
        val selectedProduct = viewModel.selectedProduct.value?.nameToDisplay
        searchText = selectedProduct ?: ""
    }

    /**
     * Back passes through once leaving is confirmed or when no type is chosen; otherwise the leave
     * dialog is shown and the navigation token is cancelled.
     */
    override fun onBackPressed(token: CancellationToken?) {
        if (leaveComplaintPage) {
            super.onBackPressed(token)
        } else if (showBlockingDialog()) {
            token?.cancel()?.addMsg("block navigation back, showing complaint blocking dialo")
        } else {
            super.onBackPressed(token)
        }
    }

    /**
     * Asks for confirmation only once a type is chosen; confirming sets the leave flag through
     * closeWindow.
     */
    private fun showBlockingDialog() = if (viewModel.selectedComplaintType.value != null) {
        ComplaintErrorDialog.showLeaveDialogDialog {
            closeWindow()
        }
        true
    } else {
        false
    }

    /**
     * Only sets the flag; a following back press then passes through onBackPressed.
     */
    private fun closeWindow() {
        leaveComplaintPage = true
        onUi {
        }
    }

    /**
     * Mirrors the shared offer-on-demand state into the view model, with a null state read as
     * false.
     */
    private fun offerOnDemand() {
        model.offerOnDemandViewState.observe(
            viewLifecycleOwner
        ) { state -> viewModel.isNoOffer = state?.isVisibleOnUiState() == true }
    }


    /**
     * The local default wins when there is no config or the config value is null. Example: config
     * loaded with phoneNumberField null and default HIDDEN gives HIDDEN; phoneNumberField set
     * gives that value.
     */
    private fun getFieldRequired(
        fields: ComplaintAvailableFields?,
        require: Int?,
        defaultRequire: Int?
    ): Int? {
        return when {
            fields == null -> defaultRequire
            require == null -> defaultRequire
            else -> require
        }
    }

    /**
     * No-op called as the last step of the photo click handlers.
     */
    fun unit() {}


    /**
     * Factory for the page, plus two string type constants.
     */
    companion object {
        @JvmStatic
        fun newInstance(): NewComplaintPage = NewComplaintPage()
        const val FRESH_TYPE = "1"
        const val CENTRAL_ASSORTMENT_TYPE = "2"
    }
}
