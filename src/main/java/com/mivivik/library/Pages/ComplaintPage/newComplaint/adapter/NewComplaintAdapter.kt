/*
 * Drives the new-complaint form: one RecyclerView adapter holds a mixed list of items and draws
 * each one by checking its runtime class against the types registered in init. The screen pushes
 * the whole list through setData, which picks either a full refresh or range notifications that
 * leave the search row alone while editing. The bind methods copy item fields into views. They
 * also wire view events back into the same item objects (count, date, phone, package amount) or
 * into the item's own callbacks and the adapter's listener properties. editableMode, searchText
 * and isSurplus are shared by several bind methods, so a change to them shows only after the
 * affected rows are bound again.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.mivivik.library.AppConfig
import com.mivivik.library.BVH
import com.mivivik.library.afterTextChanged
import com.mivivik.library.convertDate
import com.mivivik.library.getColorInt
import com.mivivik.library.getStr
import com.mivivik.library.indexesOf
import com.mivivik.library.onClickEditText
import com.mivivik.library.onDone
import com.mivivik.library.registerBinding
import com.mivivik.library.setAllOnClickListener
import com.mivivik.library.toDoubleString
import com.mivivik.library.Modules.Form.SpanUtils
import com.mivivik.library.Pages.ComplaintPage.details.header.NonScrollableLinearLayoutManager
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.AddButtonItem
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.BeerItem
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.ComplaintTypeItem
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.DescriptionItem
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.NumberItem
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.viewHolders.bindDescriptionItem
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.viewHolders.bindNumberItem
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.viewHolders.onBindBearItem
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.AddFileButtonItem
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.AddedProductInfo
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.DateItem
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.DateItemType
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.EditableSpinnerItem
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.FreshBanner
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.FreshFiles
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.FreshInfo
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.NumberItem2
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.PackageAmountItem
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.PhoneNumberItem
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.SpinnerItem
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.viewHolders.ComplaintPositionVH
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.viewHolders.SpinnerItemEditableVH
import com.mivivik.library.Pages.Filtering.models.deal.DealDatePickerDialog
import com.mivivik.library.R
import com.mivivik.library.Rest.model.complaint.Attachment
import com.mivivik.library.Rest.model.complaint.ComplaintPosition
import com.mivivik.library.Rest.model.complaint.ComplaintProduct
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.UI
import com.mivivik.library.Utility.filtering.v2.utils.deleteLeadingZeroes
import com.mivivik.library.databinding.PageAddProductInfoItemBinding
import com.mivivik.library.databinding.PageComplaintAddButtonItemBinding
import com.mivivik.library.databinding.PageComplaintAddFileButtonItemBinding
import com.mivivik.library.databinding.PageComplaintDateItemBinding
import com.mivivik.library.databinding.PageComplaintFreshBannerBinding
import com.mivivik.library.databinding.PageComplaintFreshFilesBinding
import com.mivivik.library.databinding.PageComplaintFreshInfoBinding
import com.mivivik.library.databinding.PageComplaintNewEditTextBinding
import com.mivivik.library.databinding.PageComplaintNewSpinnerItemBinding
import com.mivivik.library.databinding.PageComplaintNumberItemBinding
import com.mivivik.library.databinding.PageComplaintPositionItemBinding
import com.mivivik.library.databinding.PageComplaintProductSuggesterItemBinding
import com.inverce.mod.core.Log
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter

class NewComplaintAdapter : MultiRecyclerAdapter<Any>() {
    /**
     * Written by setData and also flipped to true by the focus listener of the editable spinner
     * row; it decides whether that row shows searchText or the chosen value.
     */
    var editableMode: Boolean = false
    var canEditItems: Boolean = false
    /**
     * Current query, assigned from outside this class; the editable spinner row shows it, and
     * product suggestion rows colour its matches green.
     */
    var searchText: String? = null

    /**
     * Called with the tapped product when a suggestion row is clicked; the default does nothing,
     * so a click before assignment is harmless.
     */
    var onProductClickListener: (ComplaintProduct) -> Unit = {}
    var onProductDeleteListener: (ComplaintPosition) -> Unit = {}
    var onProductEditListener: (ComplaintPosition) -> Unit = {}
    var onAttachmentClickListener: (Attachment, Boolean) -> Unit = { _, _ -> }
    var onPartialPackageInfoClick: () -> Unit = {}
    /**
     * When true, the placeholder row shows the index/EAN search hint instead of the clean-product
     * text, and disabled products are not greyed out.
     */
    var isSurplus:Boolean = false

    init {
        // Each registration pairs a type check with a bind function, an optional view holder
        // factory and a layout inflater. PhoneNumberItem and PackageAmountItem share one edit-text
        // layout, so each of their bind methods sets every view it relies on.
        registerBinding(
            { it is EditableSpinnerItem },
            ::bindSpinnerItemEditable,
            { v, binding -> SpinnerItemEditableVH(v, binding) },
            PageComplaintNewSpinnerItemBinding::inflate
        )
        registerBinding(
            { it is SpinnerItem },
            ::bindSpinnerItem,
            PageComplaintNewSpinnerItemBinding::inflate
        )
        registerBinding(
            { it is ComplaintProduct },
            ::bindSearchComplaintProduct,
            PageComplaintProductSuggesterItemBinding::inflate
        )
        registerBinding(
            { it is NumberItem2 },
            ::bindNumberItem2,
            PageComplaintNumberItemBinding::inflate
        )
        registerBinding(
            { it is ComplaintPosition },
            ::bindComplaintPosition,
            { v, binding -> ComplaintPositionVH(v, binding) },
            PageComplaintPositionItemBinding::inflate
        )
        registerBinding(
            { it is AddButtonItem },
            ::bindAddButton,
            PageComplaintAddButtonItemBinding::inflate
        )
        registerBinding(
            { it is DateItem },
            ::bindDateItem,
            PageComplaintDateItemBinding::inflate
        )
        registerBinding(
            { it is AddFileButtonItem },
            ::bindAddFileButton,
            PageComplaintAddFileButtonItemBinding::inflate
        )
        registerBinding(
            { it is FreshBanner },
            ::bindFreshBanner,
            PageComplaintFreshBannerBinding::inflate
        )
        registerBinding(
            { it is FreshInfo },
            ::bindFreshInfo,
            PageComplaintFreshInfoBinding::inflate
        )
        registerBinding(
            { it is FreshFiles },
            ::bindFreshFiles,
            PageComplaintFreshFilesBinding::inflate
        )
        registerBinding(
            { it is PhoneNumberItem },
            ::bindPhoneNumberItem,
            PageComplaintNewEditTextBinding::inflate
        )
        registerBinding(
            { it is PackageAmountItem },
            ::bindPackageAmountItem,
            PageComplaintNewEditTextBinding::inflate
        )
        registerBinding(
            { it is AddedProductInfo },
            ::bindAddedProductInfo,
            PageAddProductInfoItemBinding::inflate
        )
        // These four use binders and inflaters defined as values elsewhere in the package;
        // BeerItem reuses the NumberItem inflater, and the BeerItem and DescriptionItem lambdas
        // pass this adapter on to external bind functions.
        registerBinding({ it is ComplaintTypeItem }, ComplaintTypeBinder, ComplaintTypeInflater)
        registerBinding({ it is NumberItem }, ::bindNumberItem, NumberItemInflater)
        registerBinding({ it is BeerItem }, { item: BeerItem, pos -> onBindBearItem(this, item, pos) }, NumberItemInflater)
        registerBinding({ it is DescriptionItem }, { item: DescriptionItem, pos -> bindDescriptionItem(this, item, pos) }, DescriptionItemInflater)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(
        editableMode: Boolean,
        elements: List<Any>,
        canEditItems: Boolean = false
    ) {
        this.editableMode = editableMode
        this.canEditItems = canEditItems
        // The old size must be read before data is cleared, because the range notifications below
        // are computed from the difference between old and new size.
        val oldSize = data.size
        // indexOfFirst gives -1 when there is no EditableSpinnerItem, so positionOfSearch becomes
        // 0 and every row counts as below the search field.
        val positionOfSearch =
            elements.indexOfFirst { it is EditableSpinnerItem } + 1
        Log.e("TTT","positionOfSearch "+ positionOfSearch)
        data.clear()
        data.addAll(elements)
        // A full refresh is used outside edit mode, or when nothing follows the search row (for
        // example, search at index 3 of 4 elements gives 4 >= 4).
        if (!editableMode || positionOfSearch >= data.size) {
            notifyDataSetChanged()
        } else {
            // While editing only the rows below the search field are refreshed
            if (oldSize > data.size) {
                notifyItemRangeRemoved(data.size, oldSize - data.size)
            } else if (oldSize < data.size) {
                notifyItemRangeInserted(oldSize, data.size - oldSize)
            }
            notifyItemRangeChanged(positionOfSearch, data.size - positionOfSearch)
        }
    }

    /**
     * Touches only AddButtonItem rows whose enabled flag really changes, and notifies each of them
     * by position, so other rows such as a focused input are not rebound.
     */
    fun updateOnlyButton(isEnabled: Boolean) {
        data?.forEachIndexed { position, item ->
            if (item is AddButtonItem) {
                if (item.enabled != isEnabled) {
                    item.enabled = isEnabled
                    notifyItemChanged(position)
                }
            }
        }
    }

    internal fun bindSpinnerItemEditable(vh: SpinnerItemEditableVH, spinnerItem: EditableSpinnerItem, position: Int) {
        with(vh.bindings) {
            Log.e("TTTT","bindSpinnerItemEditable "+ searchText)
            // The editable EditText is shown and the read-only label hidden, because this layout
            // is shared with bindSpinnerItem, which does the opposite.
            UI.visible(labelValueEditable, true)
            UI.visible(labelValue, false)

            labelInfo.text = spinnerItem.topDescription.getStr()
            labelValueEditable.hint = spinnerItem.hint.getStr()
            UI.visible(star, spinnerItem.required)
            vh.setDividerColor(spinnerItem.inEditableMode)
            // The text is replaced between removeTextWatcher and addTextWatcher, so the watcher is
            // not attached while the bind writes the query or chosen value.
            vh.removeTextWatcher()
            searchText.let {
                // The query is shown only in edit mode with a non-null searchText; otherwise the
                // field shows the chosen value, or an empty string so a recycled row drops old
                // text.
                if (editableMode && it != null) {
                    vh.setSearchTextAndSelection(it)
                } else {
                    spinnerItem.chosenValueText?.let { text ->
                        labelValueEditable?.setText(text)
                    } ?: run { labelValueEditable?.setText("") }
                }
            }
            vh.addTextWatcher(this@NewComplaintAdapter, spinnerItem)


            // Tapping anywhere on the row focuses the field and opens the keyboard before running
            // the item's callback; the EditText click and the IME done action run the same
            // callback.
            root.setOnClickListener {
                labelValueEditable.requestFocus()
                Tools.showSoftKeyboard(labelValueEditable)
                spinnerItem.onItemClick?.invoke()
            }
            labelValueEditable.onClickEditText {
                labelValueEditable.requestFocus()
                spinnerItem.onItemClick?.invoke()
            }
            labelValueEditable.onDone {
                spinnerItem.onItemClick?.invoke()
            }
            labelValueEditable.setOnFocusChangeListener { _, hasFocus ->
                Log.e("TTTT","EDITABLE setOnFocusChangeListener $hasFocus searchText: ${searchText}")
                // First focus outside edit mode turns on the adapter-wide editableMode and reloads
                // the field with searchText (which may be null). The watcher is again detached
                // around that change.
                if (hasFocus && !editableMode) {
                    editableMode = true
                    vh.removeTextWatcher()
                    vh.setSearchTextAndSelection(searchText)
                    vh.setDividerColor(editableMode)
                    vh.addTextWatcher(this@NewComplaintAdapter, spinnerItem)
                }
            }

        }
    }

    internal fun bindSpinnerItem(
        vh: BVH<PageComplaintNewSpinnerItemBinding>,
        spinnerItem: SpinnerItem,
        position: Int
    ) {
        with(vh.bindings) {
            UI.visible(labelValueEditable, false)
            UI.visible(labelValue, true)
            // The chosen value is trimmed and falls back to an empty string, and the hint is
            // cleared when a value is present. Example: a chosen value of "  A  " shows "A" with
            // no hint; no value shows the hint.
            labelValue.text = spinnerItem.chosenValueText?.trim() ?: ""
            var str: String?  = spinnerItem.hint.getStr()
            if (!labelValue.text.isNullOrEmpty()) {
                str = null
            }
            labelValue.hint = str ?: ""

            labelInfo.text = spinnerItem.topDescription.getStr()
            root.setOnClickListener { spinnerItem.onItemClick?.invoke() }
            labelValue.setOnClickListener { spinnerItem.onItemClick?.invoke()}
            shadow1.setBackgroundColor(getColorInt(R.color.fresh_item_list_divider))
            UI.visible(star, spinnerItem.required)
            // Both branches set the enabled state, text colour and arrow tint, so a recycled row
            // never keeps the disabled look of the item it showed before.
            if (spinnerItem.shouldBlockEdit) {
                root.isEnabled = false
                labelValue.isEnabled = false
                labelValue.setTextColor(getColorInt(R.color.complaint_gray_50))
                headerArrowIcon.setColorFilter(getColorInt(R.color.complaint_gray_50), PorterDuff.Mode.SRC_IN)
            } else {
                root.isEnabled = true
                labelValue.isEnabled = true
                labelValue.setTextColor(getColorInt(R.color.complaint_gray))
                headerArrowIcon.setColorFilter(getColorInt(R.color.complaint_green), PorterDuff.Mode.SRC_IN)
            }
        }
    }

    fun bindSearchComplaintProduct(
        vh: BVH<PageComplaintProductSuggesterItemBinding>,
        product: ComplaintProduct,
        i: Int
    ) {
        with(vh.bindings) {
            val nameToMark = product.nameToDisplay

            // The product index is shown with leading zeroes removed by deleteLeadingZeroes.
            productIndex.text = product.id?.deleteLeadingZeroes()
            // A product with neither name nor id is drawn as a placeholder row whose text depends
            // on isSurplus; the local i shadows the position parameter.
            if(product.name.isNullOrEmpty() && product.id.isNullOrEmpty()){
                productName.setTextColor(getColorInt(R.color.complaint_gray))
                val i = if(isSurplus) R.string.search_by_index_ean else R.string.complaints_clean_product
                productName.text = getStr(i)
            }else{
                // Outside surplus mode, disabled products get the lighter grey with no
                // highlighting.
                if (!product.enabled && !isSurplus) {
                    productName.setTextColor(getColorInt(R.color.complaint_gray_50))
                    productName.text = nameToMark
                } else {
                    productName.setTextColor(getColorInt(R.color.complaint_gray))
                    searchText.let { searchText ->
                        if (!searchText.isNullOrEmpty()) {
                            val spannableText = SpannableString(nameToMark)
                            // Each (from, to) pair that indexesOf returns for the product name
                            // gets a green span over the text built from nameToDisplay; the end of
                            // each span is exclusive.
                            product.name?.indexesOf(searchText)?.forEach { (from, to) ->
                                spannableText.setSpan(
                                    ForegroundColorSpan(getColorInt(R.color.complaint_green)),
                                    from,
                                    to,
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                            }
                            productName.text = spannableText
                        } else {
                            productName.text = nameToMark
                        }
                    }
                }
            }



            // The click listener is set on every product row, placeholder included, and passes the
            // bound product to onProductClickListener.
            root.setOnClickListener {
                onProductClickListener(product)
            }
        }
    }

    internal fun bindNumberItem2(
        vh: BVH<PageComplaintNumberItemBinding>,
        item: NumberItem2,
        i: Int
    ) {
        with(vh.bindings) {

            // The number layout's bottle, product-value and transporter sections are hidden;
            // NumberItem2 uses only the label, unit hint and numeric field.
            UI.visible(bottlesGroup, false)
            UI.visible(productValueGroup, false)
            UI.visible(transporters.root, false)
            UI.visible(starNumber, item.required)
            labelInfoNumber.text = item.topDescription.getStr() ?: ""
            labelValueUnit.hint = item.unit.getStr()
            (labelValueNumber.tag as? TextWatcher)?.let { labelValueNumber.removeTextChangedListener(it) }
            labelValueNumber.setText(item.count?.let { it.toDoubleString() })
            labelValueNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Unparsable text clears the count. Example: "2.5" stores 2.5, while "2,5" or
                    // an empty field stores null.
                    item.count = s?.toString()?.toDoubleOrNull()
                }
            }.also { labelValueNumber.tag = it })
        }
    }

    internal fun bindComplaintPosition(
        vh: ComplaintPositionVH,
        item: ComplaintPosition,
        i: Int
    ) {
        // All binding of a position row is handed to ComplaintPositionVH, which receives the
        // adapter so it can reach its listeners and state.
        vh.bind(this, item, i)
    }

    internal fun bindAddButton(
        vh: BVH<PageComplaintAddButtonItemBinding>,
        item: AddButtonItem,
        i: Int
    ) {
        with(vh.bindings) {
            // enabled only sets the button's activated state; the click listener is attached
            // whatever its value.
            addComplaintButton.isActivated = item.enabled
            addComplaintButton.setOnClickListener { item.onItemClick() }
        }
    }

    /**
     * A null date or 0 both give empty text; any other value is formatted with
     * AppConfig.Server.DATE_OUT_REVERSE_FORMAT.
     */
    private fun setDateText(textView: TextView, dateLong: Long?) {
        dateLong?.let {
            if (it != 0L) {
                textView.text =
                    it.convertDate(AppConfig.Server.DATE_OUT_REVERSE_FORMAT)
            } else textView.text = ""
        } ?: run {
            textView.text = ""
        }
    }

    internal fun bindDateItem(
        vh: BVH<PageComplaintDateItemBinding>,
        item: DateItem,
        i: Int
    ) = with(vh.bindings) {
        setDateText(labelDateValue, item.date)
        UI.visible(starDate, item.required)
        // The picker is created on every tap, with the current time passed to newInstance. Its
        // callback updates the label, stores the date in the item, and then notifies onDateSelect.
        root.setOnClickListener {
            val datePickerDialog = DealDatePickerDialog.newInstance(
                System.currentTimeMillis()
            ) { date ->
                setDateText(labelDateValue, date)
                item.date = date
                item.onDateSelect?.invoke(date)
            }
            datePickerDialog.show()
        }

        // REGULAR dates show the generic label with the info icon and text; FRESH dates use their
        // own label and hide both info views.
        when (item.type) {
            DateItemType.REGULAR -> {
                labelDate.text = getStr(R.string.date)
                infoIconText.text = getStr(R.string.complaint_date_info_text)
                UI.visible(infoIcon, true)
                UI.visible(infoIconText, true)
            }
            DateItemType.FRESH -> {
                labelDate.text = getStr(R.string.date_fresh)
                UI.visible(infoIcon, false)
                UI.visible(infoIconText, false)
            }
        }
    }

    internal fun bindAddFileButton(
        bvh: BVH<PageComplaintAddFileButtonItemBinding>,
        item: AddFileButtonItem,
        pos: Int
    ) = with(bvh.bindings) {
        // The list and its header are shown only when files is non-null and non-empty.
        val hasFiles = !item.files.isNullOrEmpty()
        UI.visible(addedFilesRecycler, hasFiles)
        UI.visible(addedFiles, hasFiles)

        addFileButton.setOnClickListener { item.onAddButtonClick() }
        if (hasFiles) {
            // A new AddedFileAdapter and layout manager are set on every bind with files, so the
            // nested list always reflects the current item.files.
            val filesAdapter = AddedFileAdapter()
            filesAdapter.setData(item.files)
            filesAdapter.onFileDeleteClick = item.onDeleteFileClick
            val filesRecyclerView = bvh.bindings.addedFilesRecycler
            filesRecyclerView.layoutManager = NonScrollableLinearLayoutManager(filesRecyclerView.context)

            filesRecyclerView.adapter = filesAdapter
        }

    }

    internal fun bindFreshBanner(
        vh: BVH<PageComplaintFreshBannerBinding>,
        item: FreshBanner,
        p: Int
    ) = with(vh.bindings) {
        // The banner text is built from three string resources, with the middle one bold, joined
        // by spaces.
        SpanUtils.on(vh.bindings.freshBannerInfo)
            .normalText(R.string.fresh_banner_info_part_1)
            .space()
            .boldText(R.string.fresh_banner_info_part_2)
            .space()
            .normalText(R.string.fresh_banner_info_part_3)
            .done()

        val button = goToFreshComplaint
        // The button is always marked activated; its click goes to the item's optional
        // onButtonClick.
        button.isActivated = true
        button.setOnClickListener {
            item.onButtonClick?.invoke()
        }
    }

    internal fun bindFreshInfo(
        vh: BVH<PageComplaintFreshInfoBinding>,
        item: FreshInfo,
        p: Int
    ) = with(vh.bindings) {
        // noCheckProducts is three-state: null hides the description and its icon, true shows the
        // plain no-check text, and false shows a coloured first part followed by normal text.
        UI.visible(freshInfoDesc, item.noCheckProducts != null)
        UI.visible(freshIconDesc, item.noCheckProducts != null)

        when (item.noCheckProducts) {
            true -> freshInfoDesc.text =
                getStr(R.string.fresh_complaint_info_no_check)
            false -> SpanUtils.on(freshInfoDesc)
                .coloredText(R.string.fresh_complaint_info_check_part1,R.color.ek_background_login_btn)
                .space()
                .normalText(R.string.fresh_complaint_info_check_part2)
                .done()
            null -> {}
        }
    }

    @SuppressLint("SetTextI18n")
    internal fun bindFreshFiles(
        bvh: BVH<PageComplaintFreshFilesBinding>,
        item: FreshFiles,
        position: Int
    ) = with(bvh.bindings) {
        UI.visible(header, item.headerVisible)
        photoLabel.text = item.topDescription.getStr()
        addFileButton.setOnClickListener { item.onAddFileButtonClick.invoke() }
        moreGroup.setAllOnClickListener {
            item.onMoreClick?.invoke()
        }

        // fruitInfo toggles the note on photos for fruit, and isHideBorders hides the divider even
        // when files exist.
        UI.visible(notRequiredForFruits, item.fruitInfo)

        val hasFiles = !item.files.isNullOrEmpty()
        UI.visible(photoRecycler, hasFiles)
        UI.visible(shadowDivider, hasFiles && !item.isHideBorders)
        UI.visible(starAttachments, item.isRequired)
        // buttonEnabled only sets the activated state; the add-file click is always wired.
        addFileButton.isActivated = item.buttonEnabled

        if (hasFiles) {
            val filesAdapter = AddedFileAdapter()
            filesAdapter.run {
                // Besides the isCentralAssortment flag and the data, the nested adapter gets the
                // item's delete and click callbacks; the let only passes onAttachmentClick on as
                // it.
                item.onAttachmentClick.let {  isCentralAssortment = item.isCentralAssortment
                    setData(item.files)
                    onAttachmentDeleteClick = item.onAttachmentDeleteClick
                    onAttachmentClick = it
                }

            }

            val filesRecyclerView = bvh.bindings.photoRecycler
            filesRecyclerView.layoutManager = NonScrollableLinearLayoutManager(filesRecyclerView.context)

            filesRecyclerView.adapter = filesAdapter
        }
    }

    internal fun bindPhoneNumberItem(
        bvh: BVH<PageComplaintNewEditTextBinding>,
        item: PhoneNumberItem,
        position: Int
    ) = with(bvh.bindings) {
        labelInfo.text = item.title
        UI.visible(star, item.required)

        // The prefix view is made visible here because the shared edit-text layout also serves the
        // package row, which shows a suffix instead.
        prefix.apply {
            visibility = View.VISIBLE
            text = item.prefix
        }

        item.phone?.let {
            labelValueEditable.setText(it, TextView.BufferType.EDITABLE)
        } ?: run {
            labelValueEditable.setText("", TextView.BufferType.EDITABLE)
        }
        // The length filter caps input at 9 characters, which matches the exact length that
        // setPhoneErrorVisibility accepts.
        labelValueEditable.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(9))
        labelValueEditable.afterTextChanged { item.phone = it }
        // The error starts visible only for an existing phone of the wrong length. A null phone
        // shows no error until the field loses focus.
        setPhoneErrorVisibility(this, item, item.phone != null)
        labelValueEditable.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                setPhoneErrorVisibility(this, item, true)
            } else {
                setPhoneErrorVisibility(this, item, false)
            }
        }
    }

    private fun setPhoneErrorVisibility(
        binding: PageComplaintNewEditTextBinding,
        item: PhoneNumberItem,
        hasFocus: Boolean? = null
    ) {
        // Callers pass true for hasFocus when the field loses focus and false when it gains it.
        // Example: "12345" with true shows the error and a red divider and text; null with true
        // also shows it.
        val isVisible = item.phone?.length != 9 && hasFocus == true
        UI.visible(binding.phoneErrorMessage, isVisible)
        // The message text is set on every call because the same view carries the package-amount
        // message in the other row type.
        binding.phoneErrorMessage.text = getStr(R.string.complaints_phone_validation)
        val errorColor = if (isVisible) {
            R.color.ek_background_login_btn
        } else {
            R.color.fresh_item_list_divider
        }
        binding.shadow1.apply {
            setBackgroundColor(getColorInt(errorColor))
        }
        binding.labelValueEditable.setTextColor(
            getColorInt(color = if (isVisible) R.color.ek_background_login_btn else R.color.complaint_gray)
        )
    }

    internal fun bindPackageAmountItem(
        bvh: BVH<PageComplaintNewEditTextBinding>,
        item: PackageAmountItem,
        position: Int
    ) = with(bvh.bindings) {
        labelInfo.text = item.title
        UI.visible(star, item.required)

        suffix.apply {
            visibility = View.VISIBLE
            text = item.suffix
        }

        // The amount is shown as stored, and each edit writes the raw text back to item.amount
        // without parsing.
        labelValueEditable.setText(item.amount, TextView.BufferType.EDITABLE)

        labelValueEditable.afterTextChanged { item.amount = it }
        setPackageAmountErrorVisibility(this, item, item.amount != null)
        labelValueEditable.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                setPackageAmountErrorVisibility(this,item, true)
            } else {
                setPackageAmountErrorVisibility(this,item, false)
            }
        }
    }

    private fun setPackageAmountErrorVisibility(
        binding: PageComplaintNewEditTextBinding,
        item: PackageAmountItem,
        hasFocus: Boolean?=null
    ) {
        // The amount is invalid when it does not parse as an Int or equals 0. Example: "007"
        // parses to 7 and is valid, while "0", "1.5" and "" are invalid.
        val isVisible = item.amount?.toIntOrNull().let {
            it == null || it == 0
        } && hasFocus==true
        // The phoneErrorMessage view of the shared layout is reused for the package-amount
        // message.
        UI.visible(binding.phoneErrorMessage, isVisible)
        binding.phoneErrorMessage.text = getStr(R.string.complaints_package_validation)
        val errorColor = if (isVisible) R.color.ek_background_login_btn else R.color.fresh_item_list_divider
        binding.shadow1.setBackgroundColor(getColorInt(errorColor))
        binding.labelValueEditable.setTextColor(
            getColorInt(color = if(isVisible) R.color.ek_background_login_btn else R.color.complaint_gray)
        )
    }

    /**
     * Nothing is bound, so the inflated layout is shown with whatever its XML defines.
     */
    internal fun bindAddedProductInfo(
        bvh: BVH<PageAddProductInfoItemBinding>,
        item: AddedProductInfo,
        position: Int
    ) = with(bvh.bindings) {
    }
}
