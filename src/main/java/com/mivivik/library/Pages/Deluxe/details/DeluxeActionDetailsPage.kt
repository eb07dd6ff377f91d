/*
 * Shows the details page of one deluxe promotion: a product list the user can filter, sort and
 * search, info and progress tabs, and a bottom button that activates the promotion. onViewCreated
 * connects the fragment-scoped DeluxeActionDescriptionViewModel's item, check, filter and product
 * streams to the bindings and the adapter. The activity-scoped OfferOnDemandViewModel can replace
 * the whole list with a single on-demand state, and product updates are held back while that state
 * is visible. Back presses, basket clicks and blocked menu navigation all pass through
 * showBlockingDialog, which can stop the user from leaving. closeWindow sets leavePromotion so
 * that later back presses skip that check.
 */
package com.mivivik.library.Pages.Deluxe.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.mivivik.library.Core.actions.IAction
import com.mivivik.library.Core.entity.CancellationToken
import com.mivivik.library.Core.page.BasePageFragment
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Core.page.tag.SpecialPage
import com.mivivik.library.Events.navigation.MenuListener
import com.mivivik.library.Events.navigation.NavigationWatchListener
import com.mivivik.library.Modules.Menu.drawer.BlockMenuNavigationListener
import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.Pages.Deluxe.details.filter.DeluxeFilterDialog
import com.mivivik.library.Pages.Deluxe.details.filter.DeluxeSortDialog
import com.mivivik.library.Pages.Deluxe.details.filter.DeluxeSuggesterDialog
import com.mivivik.library.Pages.Deluxe.details.views.DeluxeFiltersView
import com.mivivik.library.Pages.Deluxe.info.DeluxeDialog
import com.mivivik.library.Rest.model.deluxe.BonusType
import com.mivivik.library.Rest.model.deluxe.DeluxeItem
import com.mivivik.library.Rest.model.deluxe.DeluxeNoItems
import com.mivivik.library.Singletons.User.User
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.offer_on_demand.OfferOnDemandViewModel
import com.mivivik.library.databinding.PageDeluxeDescriptionBinding
import com.mivivik.library.getCallerSid
import com.mivivik.library.getExtra
import com.mivivik.library.observeSticky
import com.mivivik.library.onUi
import com.mivivik.library.applyArguments
import com.mivivik.library.setCallerSid
import com.mivivik.library.setExtra
import com.inverce.mod.core.Log
import com.inverce.mod.events.Event

/**
 * Receives blocked menu-navigation attempts in onNavigationBlocked, but only while it is
 * registered on the event bus between onResume and onPause.
 */
class DeluxeActionDetailsPage : BasePageFragment(), NavigationWatchListener, BlockMenuNavigationListener {
    /**
     * Set to null in onDestroyView. Every access uses a safe call, so callbacks that arrive after
     * the view is destroyed do nothing.
     */
    var bindings: PageDeluxeDescriptionBinding? = null
    /**
     * Chooses between two sets of dialogs after activation. The Order variants close this page,
     * while the others navigate to the offer list.
     */
    private var fromCart: Boolean = false
    /**
     * Set only by closeWindow. Once it is true, onBackPressed passes straight to the superclass
     * without showing a blocking dialog.
     */
    private var leavePromotion = false

    internal val viewModel by viewModels<DeluxeActionDescriptionViewModel>()
    private val model by activityViewModels<OfferOnDemandViewModel>()
    private val adapter by lazy { DeluxeActionDescriptionAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val result = inflateWithMenu(inflater, container, PageDeluxeDescriptionBinding::inflate)
        bindings = result.binding
        return result.view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the safe cast as?, so an extra that is not a DeluxeItem reaches init as null.
        viewModel.init(arguments?.getCallerSid(), arguments?.getExtra() as? DeluxeItem)
        // Defaults to false when there are no arguments, because newInstance always writes this
        // key.
        fromCart = arguments?.getBoolean("fromCart") ?: false
        (arguments?.getSerializable(ARG_OFFER_SOURCE) as? OfferSource)?.apply {
            adapter.offerSource = this
        }

        bindFilters(bindings?.deluxeFilters)
        viewModel.fulfilmentDialogShow.observeSticky (viewLifecycleOwner) { show ->
            show ?: return@observeSticky
            bindings?.deluxePromotionFulfilledDialog?.show(show)
        }
        viewModel.check.observeSticky(viewLifecycleOwner) { check ->
            check ?: return@observeSticky

            // Each check update is pushed into the bottom bar and into both tabs, so all three
            // always show the same check.
            bindings?.deluxeBottom?.refresh { this.check = check }
            bindings?.deluxeTab1Info?.refresh { it.check = check }
            bindings?.deluxeTab2Progress?.refresh { it.check = check }
        }
        viewModel.onCartSync.observeSticky(viewLifecycleOwner) { callerSid ->
            callerSid ?: return@observeSticky
            // A cart sync redraws every row instead of diffing, because the quantities shown in
            // rows can change in place.
            adapter.notifyDataSetChanged()
        }
        viewModel.item.observeSticky(viewLifecycleOwner) { item ->
            item ?: return@observeSticky
            bindings?.deluxeBottom?.refresh { this.item = item }
            bindings?.deluxeTab1Info?.refresh { it.item = item }
            bindings?.deluxeTab2Progress?.refresh { it.item = item }
        }
        // Passes the view model's requester to the adapter, so the adapter can ask the view model
        // to load more products.
        adapter.requester = viewModel.loadMoreRequester
        adapter.onSearchInAllCategoriesListener = View.OnClickListener {
            viewModel.clearAllFiltersWithoutPhrase()
        }
        // Recomputes the filters, then refills the adapter from the current product list; this
        // refill is skipped while the on-demand view covers the list.
        viewModel.filter.observeSticky(viewLifecycleOwner) { filter ->
            filter ?: return@observeSticky
            Log.e("TTTT", "FRAGMENT FILTER OBSERVER")
            viewModel.refreshFilters()
            if (!model.isViewOnDemandVisible()) {
                adapter.setData(viewModel.productsOffer?.value ?: emptyList())
            }
            refreshFilterView()
        }
        bindings?.recyclerView?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }
        // icon validation is requested only once per view
        var requestToCleanIconRan = false
        // Example: a null or empty list becomes one DeluxeNoItems row carrying the current search
        // and category. While the on-demand view is visible, the adapter is left as it is, and
        // offerOnDemand restores the list later.
        viewModel.productsOffer.observe(viewLifecycleOwner) { newList ->
            val newListToAdapter = newList ?: emptyList()
            if (newList.isNullOrEmpty()) {
                val items = DeluxeNoItems(viewModel.filter.value?.search, viewModel.filter.value?.category)
                if (!model.isViewOnDemandVisible()) {
                    adapter.setData(listOfNotNull(items))
                }
                refreshFilterView()
            } else {
                if (!model.isViewOnDemandVisible()) {
                    adapter.setData(newListToAdapter)
                }
                refreshFilterView()
            }
            if (!model.isViewOnDemandVisible()) {
                // Icon validation runs on the first emission that arrives while the fragment is
                // added and resumed. An emission before onResume does not use up the flag.
                if (!requestToCleanIconRan && isAdded && isResumed) {
                    requestToCleanIconRan = true
                    viewModel.fetchCheckToValidateIcons()
                }
            }
        }
        // Observed with an empty body, so this value is kept observed without changing any view.
        viewModel.progress.observeSticky(viewLifecycleOwner) { }
        // A null value is ignored; true shows the activated dialog, and false shows the failed
        // one.
        viewModel.promoActivationFinished.observeSticky(viewLifecycleOwner) { success ->
            success?.apply {
                if (this) showDialogPromoActivated() else showDialogPromoActivatedFail()
            }
        }

        bindings?.deluxeBottom?.setOnActivateClickListener {
            // If the promotion is already active, the button only closes the page; otherwise it
            // reports the click and requests activation.
            if (viewModel.check.value?.isActive == true) {
                closeWindow()
            } else {
                Tools.reporter.reportDeluxeActivatePromotion()
                viewModel.activatePromotion()
            }
        }
        bindings?.topBar?.setBasketClickListener {
            // Passes fromBasketClick = true, so choosing exit in a blocking dialog opens the
            // basket instead of closing the page.
            if (!showBlockingDialog(true)) {
                Tools.reporter.reportDeluxeClosePromotion()
                goToBasketPage()
            }
        }

        offerOnDemand()

    }

    override fun onResume() {
        super.onResume()
        viewModel.attach()
        // Paired with the unregister call and the flag reset in onPause, so navigation is blocked
        // only while this page is resumed.
        Event.Bus.register(BlockMenuNavigationListener::class.java, this)
        User.getInstance().isBlockMenuNavigation = true
    }

    override fun onBackPressed(token: CancellationToken?) {
        // When a dialog is shown, the token is cancelled so the back navigation does not happen.
        if (leavePromotion) super.onBackPressed(token)
        else {
            if (!showBlockingDialog()) {
                Tools.reporter.reportDeluxeClosePromotion()
                super.onBackPressed(token)
            } else token?.cancel()?.addMsg("block navigation back, showing deluxe blocking dialog")
        }
    }

    /**
     * @return true if dialog is shown
     * */
    private fun showBlockingDialog(fromBasketClick: Boolean = false, action: IAction? = null): Boolean {
        // Example: bonusMet null and anyCountChangeMade true gives the criteria dialog. bonusMet
        // true with isActive false gives the activate dialog. An isActive of null matches neither
        // case, and neither does a state with no count changes and no met bonus.
        when {
            viewModel.check.value?.bonusMet != true && viewModel.anyCountChangeMade.value == true -> {
                showDialogCriteriaNotMet(fromBasketClick, action)
                return true
            }
            viewModel.check.value?.bonusMet == true && viewModel.check.value?.isActive == false -> {
                showDialogActivateBundle(fromBasketClick, action)
                return true
            }
        }
        return false
    }


    /**
     * The stay-and-fill choice only hides the menu, and only when the dialog came from a blocked
     * navigation action; the exit choice leaves through actionDialogGoBackToPromo.
     */
    private fun showDialogCriteriaNotMet(fromBasketClick: Boolean, action: IAction?) {
        onUi {
            DeluxeDialog.showBundleCriteriaNotMet(
                returnAndFill = { hideMenu(action) },
                onExitPromo = { actionDialogGoBackToPromo(fromBasketClick, action) }
            )
        }
    }

    /**
     * The first callback keeps the user on the page, hides the menu and activates the promotion;
     * the second leaves the same way as the criteria dialog.
     */
    private fun showDialogActivateBundle(fromBasketClick: Boolean, action: IAction?) {
        onUi {
            DeluxeDialog.showActivateBundle({
                hideMenu(action)
                viewModel.activatePromotion()
            }, { actionDialogGoBackToPromo(fromBasketClick, action) })
        }
    }

    /**
     * Leaving follows this priority: a pending action runs against the recycler view, otherwise a
     * basket click opens the basket, otherwise the page closes.
     */
    internal fun actionDialogGoBackToPromo(fromBasketClick: Boolean, action: IAction?) {
        when {
            action != null -> bindings?.recyclerView?.apply { action.invoke(this) }
            fromBasketClick -> goToBasketPage()
            else -> closeWindow()
        }
    }

    internal fun hideMenu(action: IAction?) {
        // Does nothing without an action, so the menu is hidden only when the dialog was triggered
        // by a blocked menu navigation.
        action ?: return
        Event.Bus.post(MenuListener::class.java).setMenuState(
                false, null, false, null
        )
    }

    /**
     * Picks one of four dialogs, based on fromCart and whether the bonus type is Budget. The
     * budget dialogs show the check's profit, which falls back to 0.0 when the check is missing.
     */
    private fun showDialogPromoActivated() {
        onUi {
            when {
                fromCart -> when {
                    viewModel.item.value?.bonusType == BonusType.Budget -> DeluxeDialog.showBundleActivatedBudgetOrder(
                        viewModel.check.value?.profit ?: 0.0, onPromoReturn = { }, goToOffer = {
                            closeWindow()
                        }
                    )
                    else -> DeluxeDialog.showBundleActivatedOrder(onPromoReturn = { }, goToOffer = {
                        closeWindow()
                    })
                }
                else -> when {
                    viewModel.item.value?.bonusType == BonusType.Budget -> DeluxeDialog.showBundleActivatedBudget(
                        viewModel.check.value?.profit ?: 0.0, onPromoReturn = { }, goToOffer = {
                            NavigationRequest.toPage(SpecialPage.OfferList).go()
                        }
                    )
                    else -> DeluxeDialog.showBundleActivated(onPromoReturn = { }, goToOffer = {
                        NavigationRequest.toPage(SpecialPage.OfferList).go()
                    })
                }

            }
        }
    }

    /**
     * Two failure variants: from the cart, the page closes; otherwise, the user goes to the offer
     * list.
     */
    private fun showDialogPromoActivatedFail() {
        onUi {
            when {
                fromCart -> DeluxeDialog.showBundleActivatedFailedOrder(onPromoReturn = { }, goToOffer = {
                    closeWindow()
                })
                else -> DeluxeDialog.showBundleActivatedFailed(onPromoReturn = { }, goToOffer = {
                    NavigationRequest.toPage(SpecialPage.OfferList).go()
                })
            }
        }
    }

    /**
     * The flag is set before the back request is posted, so any back handling that follows skips
     * the blocking dialog.
     */
    internal fun closeWindow() {
        leavePromotion = true
        onUi { NavigationRequest.goBack().go() }
    }

    /**
     * Reports both cart-click events, then opens the cart with a parameter saying it was opened
     * from the mini basket.
     */
    internal fun goToBasketPage() {
        Tools.reporter.reportSmallCartClick()
        Tools.reporter.reportNSSmallCartClick()
        NavigationRequest.toPage(SpecialPage.Cart)
                .addParam("was_opened_by_top_mini_basket_click", true).go()
    }

    override fun onPause() {
        super.onPause()
        // Mirrors onResume by detaching the view model and releasing the menu-navigation block and
        // the bus listener.
        viewModel.detach()
        User.getInstance().isBlockMenuNavigation = false
        Event.Bus.unregister(BlockMenuNavigationListener::class.java, this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleans the view model state tied to this view before the bindings are released.
        viewModel.clean()
        bindings = null
    }

    override fun onNavigationBlocked(action: IAction?) {
        // If no blocking dialog is needed, the intercepted navigation action runs at once against
        // the recycler view.
        if (!showBlockingDialog(action = action)) {
            bindings?.recyclerView?.let { rv ->
                action?.invoke(rv)
            }

        }
    }

    private fun refreshFilterView() {
        // Does nothing when no filter has been emitted yet.
        viewModel.filter.value?.let { bindings?.deluxeFilters?.refresh { filterItem = it } }
    }


    private fun bindFilters(view: DeluxeFiltersView?) {
        view ?: return
        view.setOnFilterViewClickListener {
            Tools.reporter.reportDeluxeShowFilters()
            DeluxeFilterDialog().show(childFragmentManager, "dialog")
        }
        view.setOnSearchViewClickListener() {
            // The suggester opens only when check, item and filter are all present. Its callback
            // sends the basket request through the blocking-dialog check.
            viewModel.let { viewModel ->
                viewModel.check.value?.let { check ->
                    viewModel.item.value?.let { item ->
                        viewModel.filter.value?.let { filter ->
                            DeluxeSuggesterDialog.create{ onUi(){
                                if (!showBlockingDialog(true)) {
                                    goToBasketPage()
                                }
                            }}.show(childFragmentManager, "dialog")
                        }
                    }
                }
            }

        }

        view.setOnSortViewClickListener {
            // The sort dialog opens only when a filter exists, and it receives that filter.
            viewModel.filter.value?.let { DeluxeSortDialog.show(it) }
        }
        view.setOnClearSearchViewClickListener {
            // Calls clearAllFilters, whereas the search-in-all-categories listener calls
            // clearAllFiltersWithoutPhrase.
            viewModel.clearAllFilters()
        }
    }

    private fun offerOnDemand() {
        // A visible on-demand state replaces the list with one row holding that state. Any other
        // state restores the products, or a DeluxeNoItems row when the product list is empty.
        model.offerOnDemandViewState.observe(viewLifecycleOwner) { state ->
            if (state?.isVisibleOnUiState() == true)
                adapter.setData(listOf(state))
            else viewModel.productsOffer.value?.let { list ->
                // Restores the product list that was skipped while the cover was shown.
                adapter.setData(if (list.isNotEmpty()) list else listOf(DeluxeNoItems(viewModel.filter.value?.search, viewModel.filter.value?.category)))
            }
        }
    }

    companion object {
        /**
         * offerSource is stored only when it is non-null, so the adapter's own offerSource stays
         * unchanged when none is given.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
                promotionId: String,
                item: DeluxeItem? = null,
                enterFromCart: Boolean = false,
                offerSource: OfferSource? = null): DeluxeActionDetailsPage =
                DeluxeActionDetailsPage().applyArguments {
                    setCallerSid(promotionId)
                    setExtra(item)
                    putBoolean("fromCart", enterFromCart)
                    offerSource?.let { putSerializable(ARG_OFFER_SOURCE, offerSource) }
                }

        /**
         * The same key is used both to write the offer source in newInstance and to read it in
         * onViewCreated.
         */
        private const val ARG_OFFER_SOURCE = "arg_deluxe_action_details_page_offer_source"
    }

}
