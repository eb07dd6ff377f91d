/*
 * Turns a special page tag into navigation. performAction first checks for a promotion-list
 * shortcut and for fair home while offline. If the schema has a page for the tag, it hands off to
 * ActionPage's navigation by page id. Otherwise it tries overridePageAction, which covers fixed
 * page numbers and the fair search dialog, and then customPageFromSpecial, which builds the
 * fragment directly. Both of those, and the camera permission check for scanners, are static and
 * work without an instance.
 */
package com.mivivik.library.Actions;

import android.view.View;

import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.Core.entity.CancellationToken;
import com.mivivik.library.Core.module.WrapModuleElement;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.Page;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Core.view.BaseViewFragment;
import com.mivivik.library.DataSources.Schema;
import com.mivivik.library.DataSources.models.internal.PageModel;
import com.mivivik.library.DataSources.models.stored.ViewSaleInfo;
import com.mivivik.library.DataSources.sources.DB;
import com.mivivik.library.ExtensionsKt;
import com.mivivik.library.Modules.Budget.BudgetDetailsFragment.BudgetDetailsFragment;
import com.mivivik.library.Modules.Budget.BudgetHistory.BudgetHistoryFragment;
import com.mivivik.library.Modules.ButtonsGrid.ButtonGridElement;
import com.mivivik.library.Modules.Deals.list.DealListFragmentKt;
import com.mivivik.library.Modules.Fresh.details.FreshDetailsPage;
import com.mivivik.library.Modules.Fresh.list.FreshListPage;
import com.mivivik.library.Modules.HelpDesk.HelpDeskFragment;
import com.mivivik.library.Modules.Offer.OfferSource;
import com.mivivik.library.Modules.Offer.OfferUtils;
import com.mivivik.library.Modules.shopping_lists.ShoppingListsFragment;
import com.mivivik.library.Pages.BasketPage.BasketPage;
import com.mivivik.library.Pages.BasketPage.BasketPageFair;
import com.mivivik.library.Pages.ChangePassword.ChangePasswordPage;
import com.mivivik.library.Pages.ChangePersonalInformation.ChangePersonalInformationPage;
import com.mivivik.library.Pages.ChemistryShelfPage.ChemistryShelfPage;
import com.mivivik.library.Pages.ChemistryShelfPage.scanner.LoadScannerPage;
import com.mivivik.library.Pages.ChemistryShelfPage.scanner.ShelfScannerPage;
import com.mivivik.library.Pages.ComplaintPage.list.ComplaintListPage;
import com.mivivik.library.Pages.ComplaintPage.newComplaint.NewComplaintPage;
import com.mivivik.library.Pages.CustomerServiceCenterPage.CustomerServiceCenterFragment;
import com.mivivik.library.Pages.DayHits.details.DayHitDetailsPage;
import com.mivivik.library.Pages.DeleteAccount.DeleteAccountPage;
import com.mivivik.library.Pages.DeliveryStatisticsPage.DeliveryStatisticsPage;
import com.mivivik.library.Pages.Deluxe.details.DeluxeActionDetailsPage;
import com.mivivik.library.Pages.Deluxe.list.DeluxeActionListPage;
import com.mivivik.library.Pages.Fair.SearchPage.FairBrowserSearchDialogFragment;
import com.mivivik.library.Pages.Fair.SearchPage.IFairSearch;
import com.mivivik.library.Pages.Filtering.models.SaleFilters;
import com.mivivik.library.Pages.FinanceDetailsPage.FinancePage;
import com.mivivik.library.Pages.Inbox.InboxPage;
import com.mivivik.library.Pages.MinLogStatsPage.MinLogStatsPage;
import com.mivivik.library.Pages.PromotionsElements.PromotionsElementsFragment;
import com.mivivik.library.Pages.ScannerPage.BarcodeScannerPage;
import com.mivivik.library.Pages.SearchPage.SearchPage;
import com.mivivik.library.Pages.Settings.SettingsPageFragment;
import com.mivivik.library.Pages.bargainZonePage.BargainZonePage;
import com.mivivik.library.Pages.bargainZonePage.couponsPage.BargainZoneCouponsListPage;
import com.mivivik.library.Pages.bargainZonePage.fastPackets.FastPacketsListPage;
import com.mivivik.library.Pages.bargainZonePage.productsListPage.BargainProductsListPage;
import com.mivivik.library.R;
import com.mivivik.library.Rest.NetUtil;
import com.mivivik.library.Utility.Json;
import com.mivivik.library.Utility.Permissions;
import com.mivivik.library.Utility.SharedUtils;
import com.mivivik.library.Utility.Tools;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Log;
import com.inverce.mod.events.Event;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.HashMap;

import org.json.JSONObject;

public class ActionPageSpecial extends ActionPage {
	/**
	 * The parsed tag that drives all routing; rawSpecial keeps the string it came from.
	 */
	SpecialPage pageType;
	String rawSpecial;

	public ActionPageSpecial(JSONObject root) {
		super(root);
		// The same expression saves the raw "page_type" text in rawSpecial before SpecialPage.from
		// parses it.
		pageType = SpecialPage.from(rawSpecial = root.optString("page_type"));
	}
	public ActionPageSpecial(SpecialPage page) {
		// Builds a root JSON holding only page_type, so the superclass sees the same shape as an
		// action read from data.
		super(Json.toRootJsonData("page_type", page.getTag()));
		pageType = page;
		rawSpecial = page.getTag();
		// Params begin as an empty map for actions built in code.
		params = new HashMap<>();
	}

	@Override
	public void performAction(final View view, ActionWrapper sender) {
		// The schema lookup runs first, but the model is only used after the promotion and offline
		// checks.
		PageModel model = Schema.getPage(pageType);
		// The shortcut applies only when the sender's element is a ButtonGridElement. If
		// handlePromotionList returns false, normal routing carries on.
		if (pageType == SpecialPage.PromotionList && (sender.getElement() instanceof ButtonGridElement) && handlePromotionList((ButtonGridElement) sender.getElement(), sender)) return;
		// Fair home needs a network connection. When offline, a dialog is shown and no navigation
		// happens.
		if (pageType == SpecialPage.FairHome && !NetUtil.isDeviceOnline(IM.context(), false)) {
			InfoDialog.create()
					.setTitle(R.string.no_internet_connection)
					.setMessage(R.string.outdated_warning)
					.show();
			return;
		}

		ActionWrapper wrapper = sender;
		// A schema page takes priority: pageId is set and ActionPage navigates by id, so the
		// overrides and factories below are skipped.
		if (model != null) {
			pageId = model.getId();
			super.performAction(view, sender);
			return;
		}

		if (Page.isOnPage(-1, pageType)) return;
		// Overrides run before the fragment factory. A null fragment, such as a scanner without
		// camera permission, ends in a warning log instead of navigation.
		if (overridePageAction(pageType, wrapper.getProperties())) return;
		final BaseViewFragment page = customPageFromSpecial(pageType, wrapper.getProperties());
		// The sender's properties also become the new page's params.
		if (page != null) NavigationRequest.toPage(page).setParams(wrapper.getProperties()).go();
		else Log.w("Invalid page action", rawJson + " : " + pageType);
	}

	/**
	 * Returns true only when it has already navigated; false lets performAction route the tag as
	 * usual.
	 */
	private boolean handlePromotionList(ButtonGridElement element, ActionWrapper sender) {
		// Elements flagged to show directly open the promotions grid for their box, with a source
		// looked up by the element's title.
		if (element.isShowDirectly()) {
			NavigationRequest.toPage(
					PromotionsElementsFragment.newInstance(element.getBox(), element.getTitle(), OfferUtils.INSTANCE.getPromotionGridSource(element.getTitle()))
			).go();
			return true;
		}

		// Example: a box holding one sale opens that sale's Promotion page. A box holding zero or
		// two or more sales returns false.
		if (SaleFilters.getSizeOfBox(element.getBox()) == (long) 1) {
			// Uses the same box filter to load the single sale, which is wrapped as the caller of
			// the Promotion page.
			ViewSaleInfo saleInfo = SaleFilters.createQueryForBox(SQLite.select(DB.star("S")), element.getBox(), true)
					.querySingle();
			NavigationRequest.toPage(SpecialPage.Promotion)
					.setParams(sender.getProperties())
					.setCaller(new WrapModuleElement(saleInfo))
					.go();
			return true;
		}

		return false;
	}

	/**
	 * Returns true when it has handled the tag, so the caller must not navigate again.
	 */
	public static boolean overridePageAction(SpecialPage pageType, HashMap<String, Object> properties) {
		switch (pageType) {
			case InvoiceDetails:
				// These three tags go to fixed numeric page ids, passing the properties along
				// unchanged.
				NavigationRequest.toPage(40).setParams(properties).go();
				return true;
			case OrderDetails:
				NavigationRequest.toPage(41).setParams(properties).go();
				return true;
			case OrderOffersList:
				NavigationRequest.toPage(43).setParams(properties).go();
				return true;
			case FairSearch:
				// Listeners on the event bus can cancel the fair search by marking the token.
				CancellationToken result = new CancellationToken();
				Event.Bus.post(IFairSearch.class).shouldCancelFilterDialog(result);
				if(!result.isCancel()) {
					FairBrowserSearchDialogFragment.newInstance(-11).show();
				}
				// Returns true even when a listener cancelled, so no other route runs for
				// FairSearch.
				return true;
			default:
				return false;
		}
	}

	/**
	 * properties may be null. Tags with no case here give null.
	 */
	public static BaseViewFragment customPageFromSpecial(SpecialPage pageType, HashMap<String, Object> properties) {
		Object sidObj = properties != null ? properties.get("caller_sid") : null;
		// caller_sid is used only by DeluxeDetails. A value that is not a String counts as absent
		// and becomes "".
		String sid = sidObj instanceof String ? (String) sidObj : null;

		switch (pageType) {
			case DeluxeList:
				Object sourceObj = properties != null ? properties.get("source") : null;
				// source is passed on only when it is an OfferSource; anything else becomes null.
				return DeluxeActionListPage.newInstance(sourceObj instanceof OfferSource ? (OfferSource) sourceObj : null);
			case DeluxeDetails:
				return DeluxeActionDetailsPage.newInstance(sid != null ? sid : "");

			case BargainZone:
				return BargainZonePage.newInstance();
			case BargainZoneCoupons:
				// The three bargain list pages get their module id from the properties through
				// paramsModuleId.
				return BargainZoneCouponsListPage.newInstance(ExtensionsKt.paramsModuleId(properties));
			case BargainProducts:
				return BargainProductsListPage.newInstance(ExtensionsKt.paramsModuleId(properties));
			case BargainFastPackets:
				return FastPacketsListPage.newInstance(ExtensionsKt.paramsModuleId(properties));

			case BarcodeScanner:
				// A null loadPage means the barcode scanner. The boolean marks whether the fair
				// variant is used.
				return checkPermissionsScanner(false, null);
			case FairQRScanner:
				return checkPermissionsScanner(true, null);
			case Cart:
				return BasketPage.Companion.newInstance();
			case SettingsInternal:
				return SettingsPageFragment.newInstance();
			case SEARCH:
				return SearchPage.Companion.newInstance();
			case ComplaintsPage:
				return ComplaintListPage.newInstance();
			case ComplaintCreateNew:
				return NewComplaintPage.newInstance();
			case CustomerService:
				return CustomerServiceCenterFragment.newInstance();
			case HelpDesk:
				return HelpDeskFragment.newInstance();
			case FairCart:
				return BasketPageFair.Companion.newInstance(true);
			case FinanceDetails:
				return FinancePage.newInstance(false);
			case Deals:
				return DealListFragmentKt.newInstance();
			case DeliveryStatistics:
				return DeliveryStatisticsPage.newInstance();
			case MyShoppingList:
				return ShoppingListsFragment.newInstance();
			case Inbox:
				return InboxPage.newInstance();
			case Fresh:
				return FreshListPage.newInstance();
			case FreshDetails:
				return FreshDetailsPage.newInstance();
			case ChangePassword:
				return ChangePasswordPage.newInstance();
			case MinLogStats:
				return MinLogStatsPage.newInstance();
			case ChangePersonalInformation:
				return ChangePersonalInformationPage.newInstance();
			case DeleteAccount:
				return DeleteAccountPage.newInstance();
			case HitsDetails:
				return DayHitDetailsPage.Companion.newInstance();
			case ChemistryShelf:
				// putString with null removes KEY_SHOW_ITEMS before the shelf page is built.
				SharedUtils.getPreferences().edit().putString("KEY_SHOW_ITEMS", null).apply();
				return ChemistryShelfPage.newInstance(null);
			case BudgetHistory:
				return BudgetHistoryFragment.newInstance();
			case BudgetDetails:
				return BudgetDetailsFragment.newInstance();
		}
		return null;
	}

	public SpecialPage getPageType() {
		return pageType;
	}

	/**
	 * Only with camera permission does it return a scanner: the shelf scanner for SHELF, otherwise
	 * the barcode scanner. Without permission it returns null, and the caller must trigger it
	 * again once permission is granted.
	 */
	public static BaseViewFragment checkPermissionsScanner(boolean isFair, LoadScannerPage loadPage) {
		if (Permissions.hasPermissions(Permissions.CAMERA_PERMISSIONS)) {

			if(loadPage == LoadScannerPage.SHELF)
				return ShelfScannerPage.Companion.newInstance();

			return BarcodeScannerPage.newInstance(isFair);
		} else if (Permissions.hasUserBlockedAny(Permissions.CAMERA_PERMISSIONS, Tools.getActivity())) {
			InfoDialog.create()
					.setTitle(R.string.info)
					.setMessage(R.string.scanner_permission_blocked)
					.setPositive(R.string.permissions_settings, new IAction() {
						@Override
						protected void performAction(View view, ActionWrapper sender) {
							Tools.goToAndroidAppSettings();
						}
					})
					.setNegative(R.string.permissions_cancel, null)
					.setCanceledOnTouchOutside(true)
					.show();
		} else {
			// Otherwise it asks for the permission with request code 3.
			Permissions.requestIfShould(Permissions.CAMERA_PERMISSIONS, 3);
		}

		return null;
	}

	@Override
	public HashMap<String, Object> getParams() {
		return super.getParams();
	}

}
