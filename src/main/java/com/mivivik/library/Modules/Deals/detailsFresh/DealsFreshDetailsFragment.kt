/*
 * Shows one deal's details: a bonus-product block inside a MotionLayout header, a product list in
 * a RecyclerView, a top bar that switches between title and search, and a bottom bar of deal
 * actions. onCreate passes the "id" argument to the view model. onViewCreated wires the list and
 * the LiveData observers before fetchInitData, so filter, position, header and bonus emissions
 * drive every refresh. Layout changes are made by editing the "expanded" and "collapsed"
 * constraint sets of the MotionLayout rather than the views alone. Back navigation can be held by
 * an exit dialog until closeWindow sets leaveComplaintPage and repeats the back press.
 */
package com.mivivik.library.Modules.Deals.detailsFresh

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivivik.library.AppConfig
import com.mivivik.library.R
import com.mivivik.library.applyParamsToPimUrl
import com.mivivik.library.onUi
import com.mivivik.library.str
import com.mivivik.library.toDoubleString
import com.mivivik.library.Core.entity.CancellationToken
import com.mivivik.library.Core.page.BasePageFragment
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Core.page.tag.SpecialPage
import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.Events.PreferenceChangeListener
import com.mivivik.library.Events.navigation.NavigationWatchListener
import com.mivivik.library.Modules.Deals.details.DealsDetailsAdapter
import com.mivivik.library.Modules.Deals.details.filter.DetailsFilterDialogFresh
import com.mivivik.library.Modules.Deals.detailsFresh.dialogs.DealErrorDialog
import com.mivivik.library.Modules.Deals.detailsFresh.dialogs.DealExitDialogPromotionNotFulfilled
import com.mivivik.library.Modules.Deals.detailsFresh.dialogs.DealExitDialogPromotionNotFulfilledNoBonus
import com.mivivik.library.Modules.Deals.detailsFresh.dialogs.DealSentValuesDialog
import com.mivivik.library.Modules.Deals.detailsFresh.dialogs.EditDealDialogFulfilled
import com.mivivik.library.Modules.Deals.detailsFresh.dialogs.EditDeclarationDialog
import com.mivivik.library.Modules.Deals.detailsFresh.dialogs.ExitDealDialogPromotionProductNoBonus
import com.mivivik.library.Modules.Deals.detailsFresh.dialogs.NotSendInDue
import com.mivivik.library.Modules.Deals.detailsFresh.dialogs.WithdrawDeclarationDialog
import com.mivivik.library.Modules.Deals.detailsFresh.steps.DealFreshHeaderStepsView
import com.mivivik.library.Modules.Form.PreConditions
import com.mivivik.library.Modules.Form.SpanUtils
import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.Pages.ComplaintPage.ComplaintErrorDialog
import com.mivivik.library.Pages.Settings.model.SelectorSetting
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.model.deal.DealBonus
import com.mivivik.library.Rest.model.deal.DealHeader
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.UI
import com.mivivik.library.Utility.Util
import com.mivivik.library.Utility.animation.HideSoftOnScroll
import com.mivivik.library.Utility.offer_on_demand.OfferOnDemandViewModel
import com.mivivik.library.Utility.tooltip.TooltipBalloon
import com.mivivik.library.databinding.PageDealDetailsFreshBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.inverce.mod.core.IM
import com.inverce.mod.core.Log
import com.inverce.mod.core.Screen

import java.util.Date

import androidx.fragment.app.viewModels

class DealsFreshDetailsFragment : BasePageFragment(), PreferenceChangeListener, NavigationWatchListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every view access goes through safe
     * calls and does nothing while no view exists.
     */
    var bindings: PageDealDetailsFreshBinding? = null
    internal val viewModel: DealsDetailsFreshViewModel by viewModels()
    /**
     * Created once per fragment instance and reattached to each new RecyclerView; its contents are
     * replaced through setData.
     */
    private val adapter by lazy { DealsDetailsAdapter.dealsFreshDetailsAdapter() }
    private var id: String? = null
    /**
     * Kotlin lazy runs this body only on first access, from the freshHeader observer, and caches
     * Unit. NotSendInDue therefore appears at most once per fragment instance, and if the
     * conditions are false at that first access the dialog is not shown later even when they
     * become true.
     */
    private val showOnceStartDialogIfNeeded by lazy {
        viewModel.freshHeader.value?.run {
            if (dealExpired == true && viewModel.isExpired()) {
                NotSendInDue.show()
            }
        }
    }
    /**
     * Saved from dealHeader.arrowExpanded in onPause and replayed in onResume; null skips the
     * restore. Starts true, so the header is expanded on the first resume.
     */
    var headerArrowExpanded: Boolean? = true

    /**
     * Set by refreshBottomBar when it is called during a MotionLayout transition;
     * onTransitionCompleted consumes it.
     */
    var refreshBottomBarAfterEndAnimation = false
    /**
     * Once true, onBackPressed goes straight to the base class without asking showLeavingDialog;
     * closeWindow sets it.
     */
    var leaveComplaintPage = false

    private val model: OfferOnDemandViewModel by activityViewModels()

    /**
     * Null whenever the view binding is not present.
     */
    val query: EditText?
        get() = bindings?.dealTopBarSearch?.dealsQueryText

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // inflateWithMenu returns both the binding and the root view; the binding is cast back to
        // this page's type.
        val result = inflateWithMenu(inflater, container, PageDealDetailsFreshBinding::inflate)
        bindings = result.binding as PageDealDetailsFreshBinding
        return result.view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bindings = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Bundle.getString with a default returns the default both when the key is missing and
            // when it holds null, so newInstance(null) leaves id as "".
            id = arguments?.getString("id", "")
            viewModel.promotionId.value = id
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must be attached and the observers registered before fetchInitData starts
        // loading.
        initRecycler()
        observeData()
        viewModel.fetchInitData()
        setupTopBar()
        setupSearchField()
        setListeners()
        // Starts with the sent-declaration text hidden and the info icon width set to 0; bindBonus
        // changes both when the bonus is sent.
        setVisibilitySendText(false)
        setStepFulfilledDialogPosition(bindings?.dealStepFulfilledDialog)
        setWidth(bindings?.infoIconDeclarationSent, 0)
        offerOnDemand()
    }


    override fun onResume() {
        super.onResume()
        headerArrowExpanded?.let { expand ->
            bindings?.dealHeader?.expand(expand)
        }
    }

    override fun onPause() {
        super.onPause()
        // Clears the flag because a transition cut off by pausing may never report completion,
        // which would leave refreshBottomBar deferring forever.
        duringAnimation = false
        // Remembers the header arrow state so onResume can restore it.
        headerArrowExpanded = bindings?.dealHeader?.arrowExpanded
    }

    /**
     * True between onTransitionStarted and onTransitionCompleted; refreshBottomBar defers while it
     * is set.
     */
    var duringAnimation = false

    private fun setListeners() = bindings?.run {
        // Sends the MotionLayout back to its start state.
        arrowBonus.setOnClickListener { dealMotionLayout.transitionToStart() }
        dealMotionLayout.setTransitionListener(object: MotionLayoutTransitionListener(){
            override fun onTransitionStarted(p0: MotionLayout?, p1: Int, p2: Int) {
                super.onTransitionStarted(p0, p1, p2)
                duringAnimation = true

            }
            override fun onTransitionCompleted(p0: MotionLayout?, p1: Int) {
                duringAnimation = false
                // Replays a deferred refresh with the view model's current values, not with the
                // ones passed when it was deferred.
                if(refreshBottomBarAfterEndAnimation) refreshBottomBar(viewModel.dealBonus.value, viewModel.freshHeader.value)

            }
            })
        dealBottomBar.bindings.apply {
            // Activate and save only act while their buttons are activated; clicks on inactive
            // buttons are ignored.
            dealActivate.setOnClickListener { if(dealActivate.isActivated) viewModel.sendDeal() }
            saveChanges.setOnClickListener { if(saveChanges.isActivated) viewModel.sendDeal() }
            dontSaveChanges.setOnClickListener {viewModel.cancelEdit()}
            // Editing a declaration needs confirmation in a dialog; withdrawing always opens its
            // confirmation dialog, whatever the button state.
            editDeclaration.setOnClickListener {  if(editDeclaration.isActivated) EditDeclarationDialog.show(childFragmentManager, { viewModel.editDeal() }) }
            withdrawDeclaration.setOnClickListener { WithdrawDeclarationDialog.show(childFragmentManager, {
                viewModel.withDrawDeclaration()
            }) }
        }

        // Opens the bonus product only while the header is fully expanded
        bonusImage.setOnClickListener {
            dealMotionLayout?.progress?.let{
                if(it == 0F ) toBonusProductDetails()
            }
        }

        // Unlike the image, the title opens the product whatever the motion progress is.
        bonusTitle.setOnClickListener { toBonusProductDetails() }

    }

    /**
     * The search button swaps to the search bar, focuses the query and opens the keyboard; the
     * back arrow swaps back. Both filter buttons open the same dialog under the same tag.
     */
    private fun setupTopBar() {
        bindings?.apply {
            val query = dealTopBarSearch.dealsQueryText

            setupTopBarSetTopBarVisibility(this@apply, true)
            dealTopBar.findViewById<View>(R.id.top_bar_search).setOnClickListener {
                setupTopBarSetTopBarVisibility(this@apply, false)
                query.requestFocus()
                UI.showSoftInput(query)
            }

            dealTopBarSearch.dealSearchBack.setOnClickListener { setupTopBarSetTopBarVisibility(this@apply, true) }

            dealTopBar.findViewById<View>(R.id.top_bar_filter).setOnClickListener {
                DetailsFilterDialogFresh().show(childFragmentManager, "detailsFilterDialog")
            }
            dealTopBarSearch.dealSearchFilter.setOnClickListener {
                DetailsFilterDialogFresh().show(childFragmentManager, "detailsFilterDialog")
            }
        }

    }

    /**
     * z = true shows the normal bar and hides the search bar, false does the reverse, so only one
     * is visible at a time.
     */
    private fun setupTopBarSetTopBarVisibility(binding: PageDealDetailsFreshBinding, z: Boolean) {
        UI.visible(binding.dealTopBar, z)
        UI.visible(binding.dealTopBarSearch.root, !z)
    }

    /**
     * Every text change sends the full current text to the view model's filter. Search, next and
     * done actions hide the keyboard and consume the event; other actions return false and keep
     * their default handling.
     */
    private fun setupSearchField() {
        query?.addTextChangedListener(object : PreConditions.TextWatcherAdapter() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                onQueryChanged(s.toString())
            }
        })
        query?.setOnEditorActionListener { view, i, event ->
            if (i == EditorInfo.IME_ACTION_SEARCH || i == EditorInfo.IME_ACTION_NEXT || i == EditorInfo.IME_ACTION_DONE) {
                UI.hideSoftInput(query!!)
                true
            } else {
                false
            }
        }
    }

    private fun onQueryChanged(text: String) {
        viewModel.applySearchPhraseToFilter(text)
    }

    private fun observeData() {
        viewModel.filter.observe(this.viewLifecycleOwner) {filter ->
            filter ?: return@observe
            // ignoreFilterUpdate is a one-shot flag: it skips exactly one filter emission and
            // resets itself.
            if(viewModel.ignoreFilterUpdate) {
                viewModel.ignoreFilterUpdate = false
                Log.e("DEAL ", "ignore filer update")
                return@observe
            }
            // Any other filter change reloads the product list from the server.
            viewModel.refreshProductListFromServer()
        }
        viewModel.dealPosition.observe(this.viewLifecycleOwner) {data ->
            data ?: return@observe
            // The count map is cleared so counts from the previous list are not applied to the new
            // one.
            adapter.countMap?.clear()
            when {
                // The adapter list starts with the item count, followed by the search phrase when
                // empty or by the positions otherwise. For example, no results for "apple" gives
                // [0, "apple"], and three positions give [3, p1, p2, p3]. While the
                // offer-on-demand cover is visible nothing is set, and offerOnDemand restores the
                // list later.
                data.isEmpty() -> if(!model.isViewOnDemandVisible()) adapter.setData(listOf(data.size) + viewModel.filter.value?.searchPhrase.orEmpty())
                else ->  if (!model.isViewOnDemandVisible()) adapter.setData(listOf(data.size) + data)
            }
        }
        viewModel.freshHeader.observe(this.viewLifecycleOwner) { header ->
            header ?: return@observe
            bindings?.dealHeader?.refresh(DealsFreshHeaderView.Args.build(header))
            if(header.isFreshFruit) {
                // The percentage is recomputed from the current bonus price, or 0.0 when no bonus
                // has arrived yet, before the step view is rebuilt.
                viewModel.freshHeader.value?.applyPercentage(viewModel.dealBonus?.value?.productsPrice ?: 0.0)
                bindings?.headerSteps?.refresh(DealFreshHeaderStepsView.Args.build(header))
            }
            bindings?.dealTopBar?.setName(header.name)

            // The bonus may still be null here; the bottom bar is built from whatever the view
            // model holds.
            refreshBottomBar(viewModel.dealBonus.value, header)
            // Reading the lazy property is what triggers the one-time expired dialog.
            showOnceStartDialogIfNeeded

        }

        viewModel.dealBonus.observe(this.viewLifecycleOwner) { bonus ->
            bonus ?: return@observe
            bindBonus(bonus)
            // Rows are marked declared when the counter is blocked, and every row is rebound to
            // pick that up.
            adapter?.isDeclared = viewModel.isCounterBlocked()

            adapter?.notifyDataSetChanged()
            refreshBottomBar(bonus, viewModel.freshHeader.value)
            // This branch tests viewModel.isFruit, while the header observer tests
            // header.isFreshFruit.
            if (viewModel.isFruit){
                    viewModel.freshHeader.value?.applyPercentage(bonus.productsPrice ?: 0.0)
                    bindings?.headerSteps?.refresh(DealFreshHeaderStepsView.Args.build(bonus))
                }
            // The order matters: checkIfShowTopDialog compares the count stored on the previous
            // emission with the current one, and only then is the current count stored. For
            // example, previous 1 and current 2 bounces the steps and shows the dialog.
            checkIfShowTopDialog()
            viewModel.previousStepCount = viewModel.freshHeader.value?.fullStepsCount()
        }

        viewModel.commonProgress.observe(this.viewLifecycleOwner) {
            it ?: return@observe
            // The progress indicator is shown or hidden in both constraint sets.
            setViewVisibilityExpandedAndCollapsed(bindings?.dealProgress, it)
        }

        adapter.onUpdateListener = { position, newValue ->
            viewModel.updateDealCount(position, newValue)
        }
        viewModel.errorInfo.observe(this.viewLifecycleOwner) {
            it ?: return@observe
            // The error is reset to null after showing so a replay of the last LiveData value to a
            // new observer does not show it again.
            DealErrorDialog.show(it)
            viewModel.errorInfo.postValue(null)
        }

        viewModel.saveDealResult.observe(this.viewLifecycleOwner){ it ?: return@observe
            // Only a failed save shows the generic error dialog; true shows nothing. Both are
            // reset to null.
            if(!it) DealErrorDialog.show(null)
            viewModel.saveDealResult.postValue(null)
        }
    }
    /**
     * Text and auto-hide are set on every call, even when the dialog is not shown. For fruit
     * deals, a rise in full steps since the last bonus update bounces the step list and shows the
     * dialog; while previousStepCount is null it returns early.
     */
    private fun checkIfShowTopDialog() {
        bindings?.dealStepFulfilledDialog?.setText(str(R.string.deal_fulfilled_info))
        bindings?.dealStepFulfilledDialog?.hideAfter3seconds = true
        if(viewModel.isFruit){
            val fullSteps = viewModel.freshHeader.value?.fullStepsCount() ?: 0
            val previousSteps =  viewModel.previousStepCount ?: return
            if(previousSteps < fullSteps) {
                val bounceAnim = AnimationUtils.loadAnimation(context,  R.anim.bounce_animation)
                bindings?.headerSteps?.bindings?.stepsRecycler?.startAnimation(bounceAnim)
                bindings?.dealStepFulfilledDialog?.show()
            }
        }
    }

    /**
     * Returns the configured RecyclerView, or null when there is no view; scrolling hides the soft
     * keyboard through HideSoftOnScroll.
     */
    private fun initRecycler(): RecyclerView? {
        return bindings?.run {
            dealRecycler.apply {
                this.layoutManager = LinearLayoutManager(context)
                this.adapter = this@DealsFreshDetailsFragment.adapter
                addOnScrollListener(HideSoftOnScroll(dealMotionLayout))
            }
        }
    }

    private fun refreshBottomBar(dealBonus: DealBonus?, dealHeader: DealHeader?) {
        // During a transition the refresh is only recorded, and the transition listener performs
        // it on completion.
        if(duringAnimation) {
            refreshBottomBarAfterEndAnimation = true
            return
        }
        refreshBottomBarAfterEndAnimation = false
        bindings?.dealBottomBar?.refresh(DealsFreshBottomBar.Bundle.build(dealBonus, dealHeader))
    }

    /**
     * Fills the bonus block and then chooses the description. A sent bonus shows delivery and edit
     * dates; a bonus not sent yet shows what must be ordered to earn it, or hides the text.
     */
    private fun bindBonus(bonus: DealBonus) = bindings?.run {
        Glide.with(IM.context())
            .load(Rest.makeUrl(bonus.image?.applyParamsToPimUrl() ?: ""))
            .apply(RequestOptions().placeholder(R.drawable.no_image).fitCenter().dontAnimate())
            .into(bonusImage)
        bonusTitle.text = bonus.wareName
        val percentageVAT = bonus.vat
        // Missing package values default to 0.0 and the unit is lowercased, so "KG" is shown as
        // "kg".
        val format = str(R.string.product_legend_format, Util.shortDecim(bonus.packageDeal ?: 0.0), Util.shortDecim(bonus.packageAmount ?:0.0), bonus.unit?.toLowerCase() ?: "")
        // The VAT line and the package legend are joined with a line break.
        bonusRightInfo.text = "${str(R.string.coupon_vat, percentageVAT ?: 0)}\n$format"
        lPrice.text = Tools.asPrice(bonus.price ?: 0.0)
        bonusPriceLabel.text = R.string.netto_price_one_line_uppercase.str
        bonusCounter.bindBonus(bonus)
        // Each counter change is saved through the view model.
        bonusCounter.setListener { _, count, _ ->  viewModel.saveBonus(count) }
        val isSend = bonus.isSend ?: false
        // The counter cannot be edited while the view model reports it blocked.
        bonusCounter.setEnabledBasketEdit(!viewModel.isCounterBlocked())
        bonusCounter.setOnMaxExceededCallback {
            TooltipBalloon.showTooltip(R.string.bonux_max_achieved, bonusCounter)
        }
        if(isSend) {
            val deliveryDate = viewModel.freshHeader.value?.deliveryDate
            val editDate = viewModel.freshHeader.value?.declarationTo
            // The dates are epoch milliseconds. Both dates with isEdit true give the text with
            // delivery and edit deadline, only a delivery date gives the short text, and no
            // delivery date gives "" so nothing is appended.
            val sendDescription = if(deliveryDate != null && editDate != null && bonus.isEdit == true) {
                str(R.string.bonus_send_description_with_edit,
                    AppConfig.Server.DATE_OUT_REVERSE_FORMAT.format(Date(deliveryDate)),
                    AppConfig.Server.DATE_OUT_REVERSE_FORMAT.format(Date(editDate)))
            } else if(deliveryDate != null) {
                str(R.string.bonus_send_description,
                    AppConfig.Server.DATE_OUT_REVERSE_FORMAT.format(Date(deliveryDate)))
            } else  ""
            val spanUtils = SpanUtils.on(dealBonusTextDesc)
            // In edit mode a bold clickable link to the sent values comes first, followed by a
            // line break.
            if(viewModel.dealBonus.value?.editMode == true ) {
                val click = object : SpanUtils.ClickableSpanNoUnderline() {
                    override fun onClick(widget: View) {
                        DealSentValuesDialog.show(childFragmentManager)
                    }
                }
                spanUtils.boldClickableText(R.string.check_sent_values, 1.1F, click).enter()
            }
            if (sendDescription.isNotEmpty()) spanUtils.normalText(sendDescription)
            spanUtils.done()
            dealBonusTextDesc.maxLines = 5
            setDescViewVisibility(dealBonusTextDesc, true)
            setVisibilitySendText(true)
            // The info icon gets its natural width in the expanded set only while the bonus is
            // sent.
            setWidth(infoIconDeclarationSent, ViewGroup.LayoutParams.WRAP_CONTENT)
        }else {
            val bonusInfoText = DealFreshTextHelper
            val unit = bonusInfoText.getTextBonusUnitToOrder(bonus, viewModel.isFruit)
            // The text is hidden when the required weight is zero or missing, or the unit text is
            // empty. The weight test also applies to fruit deals, whose sentence does not show the
            // weight.
            if ((bonus.productsWeight ?: 0.0) <= 0.0 || unit.isEmpty()) {
                dealBonusTextDesc.maxLines = 0
                setDescViewVisibility(dealBonusTextDesc, false)

            } else {
                if(viewModel.isFruit){
                    SpanUtils.on(dealBonusTextDesc)
                        .normalText(R.string.bonus_description_fruit_part1).space().boldText(unit).space().normalText(R.string.bonus_description_fruit_part2).done()
                }else{
                    SpanUtils.on(dealBonusTextDesc).normalText(R.string.bonus_description_part1) .space().boldText(str(R.string.bonus_description_part0, bonus.productsWeight.toDoubleString(), "kg")).space().normalText(R.string.bonus_description_part2).space().boldText(unit).space().normalText(R.string.bonus_description_part3).done()
                }

                dealBonusTextDesc.maxLines = 5
                setDescViewVisibility(dealBonusTextDesc, true)

            }
            // Resets the icon width and the sent text that a previous sent state may have set.
            setWidth(infoIconDeclarationSent, 0)
            setVisibilitySendText(false)
        }
        // Anchors the description start to the sent text or to the bonus title, to match the
        // branch taken above.
        setLeftDescConstrain(isSend)
    }

    /**
     * Changes only the expanded constraint set and does nothing when the view or that set is
     * missing. In ConstraintLayout terms 0 means match-constraints, so the final width then
     * depends on the view's constraints.
     */
    fun setWidth(view: View?, width: Int){
        bindings?.dealMotionLayout?.apply {
            getConstraintSet(R.id.expanded)?.let {
                if (view != null) {
                    it.getConstraint(view.id).layout.mWidth = width
                }
            }
        }
    }



    /**
     * Rewires the description's start anchor in the expanded set, then requests a new layout.
     */
    private fun setLeftDescConstrain(send: Boolean) = bindings?.run {
        dealMotionLayout.getConstraintSet(R.id.expanded)?.let {
            val dealBonusTextDescID = dealBonusTextDesc.id
            val layout = it.getConstraint(dealBonusTextDescID).layout
            if (send) {
                layout.startToStart = dealBonusTextSend.id
            } else {
                layout.startToStart = dealBonusText.id
            }
            dealBonusTextDesc.requestLayout()
        }
    }

    private fun setVisibilitySendText(isSend: Boolean) = bindings?.dealMotionLayout?.getConstraintSet(R.id.expanded)
        ?.let { constrainSet ->
            bindings?.dealBonusTextSend?.let {
                // VISIBILITY_MODE_IGNORE stops the constraint set from overriding the view's own
                // visibility, so the UI.visible call that follows takes effect in the expanded
                // state.
                constrainSet.getConstraint(it.id).propertySet.mVisibilityMode = ConstraintSet.VISIBILITY_MODE_IGNORE
                UI.visible(bindings?.dealBonusTextSend, isSend)
            }
        }

    /**
     * Sets visibility in the expanded set. In the collapsed set, a sent bonus fades the view out
     * and caps it at 1dp, with the price label and counter placed under the bonus title; otherwise
     * it is opaque, capped at 200dp, with both placed under the description.
     */
    private fun setDescViewVisibility(view: View, visible: Boolean) {
        bindings?.apply {
            dealMotionLayout.getConstraintSet(R.id.expanded)?.apply {
                getConstraint(view.id).propertySet.mVisibilityMode = ConstraintSet.VISIBILITY_MODE_IGNORE
                UI.visible(view, visible)
            }
            // Reads isSend from the view model, not from the bonus bindBonus received.
            val isSend = viewModel.dealBonus?.value?.isSend ?: false
            dealMotionLayout.getConstraintSet(R.id.collapsed)?.apply {
                if(isSend) {
                    getConstraint(view.id).propertySet.alpha = 0f
                    getConstraint(view.id).layout.heightMax = Screen.dpToPx(1f)
                    getConstraint(bonusPriceLabel.id).layout.topToBottom = dealBonusText.id
                    getConstraint(bonusCounter.id).layout.topToBottom = dealBonusText.id
                } else {
                    getConstraint(view.id).propertySet.alpha = 1f
                    getConstraint(view.id).layout.heightMax = Screen.dpToPx(200f)
                    getConstraint(bonusPriceLabel.id).layout.topToBottom = dealBonusTextDesc.id
                    getConstraint(bonusCounter.id).layout.topToBottom = dealBonusTextDesc.id
                }
            }
        }
    }

    /**
     * Applies the same visibility rule to both constraint sets. Any exception is logged and
     * swallowed, which can leave only the expanded set updated.
     */
    private fun setViewVisibilityExpandedAndCollapsed(view: View?, visible: Boolean)  {
        if (view == null) return
        try{

            bindings?.dealMotionLayout?.apply {
                getConstraintSet(R.id.expanded)?.apply {
                    getConstraint(view.id).propertySet.mVisibilityMode = ConstraintSet.VISIBILITY_MODE_IGNORE
                    UI.visible(view, visible)
                }
            }
            bindings?.dealMotionLayout?.apply {
                getConstraintSet(R.id.collapsed)?.apply {
                    getConstraint(view.id).propertySet.mVisibilityMode = ConstraintSet.VISIBILITY_MODE_IGNORE
                    UI.visible(view, visible)
                }
            }

        } catch (e: Exception) {
            Log.e("DealFresh", e.toString())
        }

    }

    /**
     * Places the fulfilled dialog below the top bar holder when expanded and below the step header
     * when collapsed.
     */
    private fun setStepFulfilledDialogPosition(bindView: View?) {
        bindings?.apply {
            if(bindView == null) { return }
            dealMotionLayout.getConstraintSet(R.id.expanded)?.apply{
                getConstraint(bindView.id).layout.topToBottom = dealTopBarHolder.id
            }
            dealMotionLayout.getConstraintSet(R.id.collapsed)?.apply {
                getConstraint(bindView.id).layout.topToBottom = headerSteps.id
            }
        }
    }

    override fun onBackPressed(token: CancellationToken?) {
        // After closeWindow the back press is passed on with no dialog check.
        if(leaveComplaintPage) super.onBackPressed(token)
        else {
            if(showLeavingDialog()) {
                // Cancelling the token blocks this back navigation while the dialog waits for the
                // user.
                token?.apply { cancel()?.addMsg("block navigation back, showing complaint blocking dialo") }
            } else {
                super.onBackPressed(token)
            }

        }
    }



    // Shows the exit dialog matching the deal state; returns true when leaving has to wait for the user
    private fun showLeavingDialog(): Boolean {
        // Expired deals never block leaving.
        if(!viewModel.isExpired()){
            // With no bonus loaded there is nothing to warn about, so leaving goes ahead.
            val dealBonus = viewModel.dealBonus?.value ?: return false
            val isFruit = viewModel.isFruit
            val dealHeader = viewModel.freshHeader?.value

            // Exit dialogs are only checked while the view model's isEditButton is false.
            if (!viewModel.isEditButton()) {
                val isfullfiled = dealBonus?.isFullfilled ?: false
                val acceptedAmount = dealBonus?.acceptedAmount ?: 0.0
                // Non-fruit deals use the product weight, fruit deals the product price.
                val priceOrKg = if (!isFruit) dealBonus?.productsWeight ?: 0.0 else dealBonus.productsPrice ?: 0.0
                val maxCound = dealBonus?.maxCount ?: 0.0
                // A no-bonus warning needs a positive bonus weight plus a positive product weight
                // for non-fruit deals, or a positive condition price for fruit deals.
                val isWeightToShow = if(!isFruit) (dealHeader?.weightBonus ?: 0.0) > 0.0 && (dealHeader?.productsWeight ?: 0.0) > 0.0 else false
                val isFruitToShow = if(isFruit) (dealHeader?.weightBonus ?: 0.0) > 0.0 && (dealHeader?.productsConditionPrice ?: 0.0) > 0.0 else false
                val showNoBonusDialog = isWeightToShow || isFruitToShow

                // withoutValueTip is true when a minimum kilograms (non-fruit) or minimum price
                // (fruit) is set.
                val isEnterKg = if(!isFruit) (dealBonus.minProductsKG ?: 0.0) > 0.0 else false
                val isEnterPln = if(isFruit) (dealBonus.minProductsPrice ?: 0.0) > 0.0 else false
                val withoutValueTip = isEnterKg || isEnterPln

                // The first matching case wins. For example, not fulfilled, acceptedAmount 2.0 and
                // minProductsKG 5.0 on a non-fruit deal gives DealExitDialogPromotionNotFulfilled;
                // acceptedAmount 2.0 with no minimum matches nothing and leaving is allowed.
                when {
                    isfullfiled -> {
                        // The positive action saves the chosen count and sends the deal; the
                        // negative action cancels any edit and closes the page.
                        EditDealDialogFulfilled.show(childFragmentManager, { saveBonusDataAndSend(it) }, ::cancelEditIfEditModeAndClose ){}
                        return true
                    }
                    !isfullfiled && acceptedAmount > 0.0 && withoutValueTip -> {
                        DealExitDialogPromotionNotFulfilled.show(childFragmentManager, {}, ::cancelEditIfEditModeAndClose ){}
                        return true
                    }
                    !isfullfiled && acceptedAmount == 0.0 && maxCound == 0.0 && priceOrKg > 0.0 && showNoBonusDialog -> {
                        DealExitDialogPromotionNotFulfilledNoBonus.show(childFragmentManager, {}, ::cancelEditIfEditModeAndClose ){}
                        return true
                    }
                    // With no accepted amount but a positive maximum, the user may still pick a
                    // bonus count and send it.
                    !isfullfiled && acceptedAmount == 0.0 && maxCound > 0.0 -> {
                        ExitDealDialogPromotionProductNoBonus.show(childFragmentManager, { saveBonusDataAndSend(it) }, ::cancelEditIfEditModeAndClose ){}
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Cancels the edit only when the bonus is in edit mode, then leaves the page.
     */
    private fun cancelEditIfEditModeAndClose() {
        val isEditMode = viewModel.dealBonus?.value?.editMode == true
        if(isEditMode) {
            viewModel.cancelEdit()
        }
        closeWindow()
    }


    /**
     * A null count does nothing.
     */
    private fun saveBonusDataAndSend(count: Double?) {
        count?.let {
            viewModel.saveBonusAndDeal(it)
        }
    }

    private fun closeWindow() {
        // Must be set before the back press is repeated, or onBackPressed would show the dialog
        // again.
        leaveComplaintPage = true
        onUi {
            // The activity's back press runs on the UI thread and comes back into this fragment's
            // onBackPressed.
            IM.activity()?.onBackPressed()
        }
    }

    /**
     * Opens the bonus product page only when the ware id is found in the stored offers, and
     * reports the click with position 0; otherwise it shows an unavailable-product error.
     */
    private fun toBonusProductDetails(){
        val bonusId = viewModel.dealBonus?.value?.wareId
        val model = OffersModel.findByOfferModel(bonusId)
        if(model != null){
            NavigationRequest.toPage(SpecialPage.ProductPage).addParam("caller_sid", bonusId).go()
            Tools.reporter.reportEcommerceProductClick(bonusId ?: "", 0L, OfferSource.DEALS)
        } else {
            ComplaintErrorDialog.showErrorInfoDialog("", R.string.product_not_available_in_offer)
        }
    }
    /**
     * Preference changes need no action on this page.
     */
    override fun onPreferenceChanged(selectorSetting: SelectorSetting?) {
    }



    private fun offerOnDemand() {
        // Observed with the view lifecycle owner, so it stops with the view; view access still
        // goes through nullable bindings.
        model.offerOnDemandViewState.observe(viewLifecycleOwner) { newValue->
            val bonusCover = (newValue?.isVisibleOnUiState() ?: false)
            // While the cover is visible, the view state is marked wrapCover and becomes the
            // adapter's only item.
            if(bonusCover) adapter?.apply {
                newValue?.apply {
                    wrapCover = true
                }?.let {
                    this.setData(listOf(it))
                }
            } else viewModel.dealPosition.value?.let { data ->
                // Restores the position list that was skipped while the cover was shown.
                if (data.isEmpty()) adapter.setData(listOf(data.size) + viewModel.filter.value?.searchPhrase.orEmpty())
                else adapter.setData(listOf(data.size) + data)
            }
            // The bonus block cover follows the same visibility state.
            UI.visible(bindings?.bonusCover, bonusCover)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(id: String?): DealsFreshDetailsFragment {
            val frag = DealsFreshDetailsFragment()
            val b = Bundle()
            b.putString("id", id)
            frag.arguments = b
            return frag
        }
    }

}
