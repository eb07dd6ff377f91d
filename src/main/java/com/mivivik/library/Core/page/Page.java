/*
 * Gives static, null-tolerant access to the page fragment that the event bus reports as current,
 * and works out a section name for a page. Most helpers go through page() or controller(), which
 * ask the PageListener posted on Event.Bus for the page. When there is no page they return a
 * fallback such as null, -1, "unknown" or false. The parameter helpers read and remove entries of
 * that page's parameter map. nameWithHint names a fragment by its class, and names module-based
 * pages by the template ids of their loaded modules, looked up in nameMap.
 */
package com.mivivik.library.Core.page;

import android.view.ViewGroup;

import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.module.TargetLayer;
import com.mivivik.library.Core.page.controllers.BasePageController;
import com.mivivik.library.Core.page.controllers.SingleSwapPageFragment;
import com.mivivik.library.Core.page.controllers.TabbedPageFragment;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Custom.entity.ProductElement;
import com.mivivik.library.DataSources.models.internal.PageModel;
import com.mivivik.library.Events.PageListener;
import com.mivivik.library.Events.page.PageOverlap;
import com.mivivik.library.Modules.Deals.details.DealsDetailsFragment;
import com.mivivik.library.Modules.Deals.detailsFresh.DealsFreshDetailsFragment;
import com.mivivik.library.Modules.Deals.list.DealListFragmentKt;
import com.mivivik.library.Modules.shopping_lists.ShoppingListsFragment;
import com.mivivik.library.Pages.BasketPage.BasketPage;
import com.mivivik.library.Pages.BasketPage.BasketPageFair;
import com.mivivik.library.Pages.BestsellerPage.mvp.BestsellerPageFragment;
import com.mivivik.library.Pages.BulletinPage.singleBulletinPage.BulletinSingleFragment;
import com.mivivik.library.Pages.ComplaintPage.list.ComplaintListPage;
import com.mivivik.library.Pages.ComplaintPage.newComplaint.NewComplaintPage;
import com.mivivik.library.Pages.DeliveryStatisticsPage.DeliveryStatisticsPage;
import com.mivivik.library.Pages.Deluxe.details.DeluxeActionDetailsPage;
import com.mivivik.library.Pages.Deluxe.list.DeluxeActionListPage;
import com.mivivik.library.Pages.FinanceDetailsPage.FinancePage;
import com.mivivik.library.Pages.FinanceDetailsPage.PaymentDetailsPage;
import com.mivivik.library.Pages.FinanceDetailsPage.PaymentPlatformPage;
import com.mivivik.library.Pages.Inbox.InboxPage;
import com.mivivik.library.Pages.PromotionsElements.PromotionsElementsFragment;
import com.mivivik.library.Pages.ScannerPage.BarcodeScannerPage;
import com.mivivik.library.Pages.SearchPage.SearchPage;
import com.mivivik.library.Pages.Settings.SettingsPageFragment;
import com.mivivik.library.Pages.bargainZonePage.BargainZonePage;
import com.mivivik.library.Pages.bargainZonePage.couponsPage.BargainZoneCouponsListPage;
import com.mivivik.library.Pages.bargainZonePage.fastPackets.FastPacketsListPage;
import com.mivivik.library.Pages.bargainZonePage.productsListPage.BargainProductsListPage;
import com.mivivik.library.Utility.Tools;
import com.inverce.mod.core.Log;
import com.inverce.mod.core.collections.MapMaker;
import com.inverce.mod.events.Event;

import java.util.HashMap;

/**
 * Apart from the static helpers, an instance carries only the last viewed product, and its setter
 * returns this so calls can be chained.
 */
public class Page {
	private static final String SECTION_PREFIX = "a_sekcja_";

	/**
	 * Nothing in this class caches the page: every helper calls post() again, so each result
	 * reflects the page the bus reports at that moment.
	 */
	public static PageListener post() {
		return Event.Bus.post(PageListener.class);
	}

	public static BasePageController controller() {
		BasePageFragment p = Page.post().getPage();
		// Returns null both when there is no page and when the page is not a BasePageController,
		// so model() and isOnFairPage see null in either case.
		return p instanceof BasePageController ? ((BasePageController) p) : null;
	}

	public static BasePageFragment page() {
		return Page.post().getPage();
	}

	public static PageModel model() {
		BasePageController controller = controller();
		return controller != null ? controller.getPageModel() : null;
	}

	public static int pageId() {
		BasePageFragment page = page();
		// -1 stands for no current page, the same default that controllers use for an unknown id.
		return page != null ? page.getPageId() : -1;
	}

	public static boolean isOnPage(int page_id, SpecialPage specialPage) {
		BasePageFragment page = page();
		return page != null && page.isPage(page_id, specialPage);
	}

	public static boolean isOnFairPage() {
		PageModel model = model();
		// First checks against the fair product special page, passing -1 as the id. Then it falls
		// back to the model's fair sub-page flag, which counts as false when the page is not a
		// controller.
		return isOnPage(-1, SpecialPage.FairProductPage) || (model != null && model.isFairSubPage());
	}

	public static boolean hasPage() {
		return Page.post().getPage() != null;
	}

	public static PageOverlap overlap() {
		return Event.Bus.post(PageOverlap.class);
	}

	public static String getPageName() {
		BasePageFragment page = page();
		return page != null ? page.getPageName() : "unknown";
	}

	public static Object param(String s) {
		return param(Object.class, s);
	}

	public static<T> T param(Class<? extends T> type, String s) {
		BasePageFragment page = page();
		if (page != null) {
			Object obj = page.getParameter(s);
			// isInstance is false for null, so a missing key, a stored null and a value of another
			// type all give null.
			if (type.isInstance(obj)) {
				//noinspection unchecked
				return (T) obj;
			}
		}
		return null;
	}

	public static boolean paramEq(String s, Object o) {
		BasePageFragment page = page();
		if (page != null) {
			Object obj = page.getParameter(s);
			// Equivalent to Objects.equals(obj, o): true when both are null or when obj.equals(o).
			// For example, stored "a" against "a" gives true, and stored null against "a" gives
			// false.
			return ((o != null || obj != null) && (obj == null || !obj.equals(o))) ? false : true;
		}
		// With no page, every parameter counts as null, so only a null o matches.
		return o == null;
	}

	public static boolean paramExist(String s) {
		return paramExist(s, Object.class);
	}
	public static <T>  boolean paramExist(String s, Class<? extends T> type) {
		Object param = param(type, s);
		// A key mapped to null, or to a value that is not of the given type, counts as absent.
		return param != null;
	}

	public static void paramRem(String s) {
		BasePageFragment page = page();
		// params() may return null, and the removal is then skipped.
		if (page != null && page.params() != null) {
			page.params().remove(s);
		}
	}

	public static void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
		BasePageFragment page = page();
		if (page != null) {
			// Only the DEFAULT layer is told; if the page has no such layer, the request is
			// dropped.
			ViewGroup layer = page.getLayer(TargetLayer.DEFAULT);
			if (layer != null) {
				layer.requestDisallowInterceptTouchEvent(disallowIntercept);
			}
		}
	}

    private ProductElement lastVisProduct;

    public ProductElement getLastViewedProduct() {
        return lastVisProduct;
    }

    public Page setLastViewedProduct(ProductElement lastVisProduct) {
        this.lastVisProduct = lastVisProduct;
		return this;
    }

	public static String nameWithHint(BasePageFragment fragment) {
		return nameWithHint(fragment, SECTION_PREFIX);
	}
	public static String nameWithoutHint(BasePageFragment fragment) {
		return nameWithHint(fragment, "");
	}
	/**
	 * Checks run from top to bottom and the first matching class wins, so a fragment that fits
	 * several branches takes the earliest name. Returns null when no branch applies.
	 */
	public static String nameWithHint(BasePageFragment fragment, String prefix) {
		if (fragment instanceof SingleSwapPageFragment || fragment instanceof TabbedPageFragment) {
			// The first loaded module, in load order, whose template id is in nameMap names the
			// page. For example, a module with template 1707 yields prefix + "gazetki".
			for (BaseModuleInfo info : fragment.getLoadedModules()) {
				String s = nameMap.get(info.getTemplate().getId());
				// Logs for every module checked, including misses where s is null.
				Log.i("OnStart " + s);
				if (s != null) {
					s = prefix + s;
					return s;
				}
			}

			// Reached only when no module matched. A main page gets a fixed name, and any other
			// page falls through to the final null.
			PageModel pageModel = ((BasePageController) fragment).getPageModel();
			if (pageModel != null && pageModel.isMainPage()) {
				return prefix + "pulpit";
			}
		} else if (fragment instanceof BarcodeScannerPage) {
			return prefix + "skanuj";
		} else if (fragment instanceof SearchPage) {
			return prefix + "szukaj";
		} else if (fragment instanceof BasketPage || fragment instanceof BasketPageFair) {
			return prefix + "koszyk";
		} else if (fragment instanceof ComplaintListPage) {
			return prefix + "reklamacje historia";
		} else if (fragment instanceof NewComplaintPage) {
			return prefix + "reklamacje nowa";
		} else if (fragment instanceof BestsellerPageFragment) {
			return prefix + "top 10";
		} else if (fragment instanceof BulletinSingleFragment) {
			return prefix + ((BulletinSingleFragment) fragment).getBulletinTitle();
		} else if (fragment instanceof PromotionsElementsFragment) {
			return prefix + "karta promocji";
		} else if (fragment instanceof SettingsPageFragment) {
			// From this branch on, the prefix is not applied, so nameWithHint and nameWithoutHint
			// return the same name for these pages.
			return ("ustawienia");
		}else if (fragment instanceof DealListFragmentKt) {
			return ("deale");
		}else if (fragment instanceof DealsDetailsFragment || fragment instanceof DealsFreshDetailsFragment) {
			return ("deal szczegóły");
		}else if (fragment instanceof ShoppingListsFragment) {
			return ("listy zakupowe");
		}else if (fragment instanceof FinancePage) {
			return ("finanse");
		}else if (fragment instanceof InboxPage) {
			return ("skrzynka odbiorcza");
		}else if (fragment instanceof DeliveryStatisticsPage) {
			return ("statystyki dostawy");
		}else if (fragment instanceof PaymentPlatformPage) {
			return ("płatności");
		}else if (fragment instanceof PaymentDetailsPage) {
			return ("szczegóły płatności");
		}else if (fragment instanceof DeluxeActionListPage) {
			return ("lista promocji z bonusem");
		}else if (fragment instanceof DeluxeActionDetailsPage) {
			return ("promocja z bonusem");
		}else if (fragment instanceof BargainZonePage) {
			return ("Strefa okazji");
		}else if (fragment instanceof BargainZoneCouponsListPage || fragment instanceof BargainProductsListPage || fragment instanceof FastPacketsListPage) {
			// The bargain sub-pages report the same name as their parent page, so the reporter is
			// told to accept a repeated section name once before that name is returned.
			Tools.getReporter().allowRaportSameSectionNameOnce();
			return ("Strefa okazji");
		}

		return null;
	}

	/**
	 * Keys are module template ids, compared with info.getTemplate().getId(). The MapMaker result
	 * is cast raw to HashMap. Static fields are initialised before any static method runs, so the
	 * map is ready when nameWithHint reads it.
	 */
	private static HashMap<Integer, String> nameMap = (HashMap) MapMaker.New(31201, "faktury")
			.put(31401, "promocje")
			.put(31301, "oferta")
			.put(1707, "gazetki")
			.put(31101, "zamówienia")
			.put(31303, "ulubione")
			.put(11101, "produkt")
			.put(1412, "lista promocji")
			.put(31001, "karta promocji")
			.put(31902, "kupony")
			.put(2902, "wiem więcej")
			.put(32001, "budżety").build();
}
