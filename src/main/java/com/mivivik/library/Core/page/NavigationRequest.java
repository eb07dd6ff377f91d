/*
 * Describes one navigation step (going back, opening a page by numeric id, by special-page tag or
 * by fragment instance, showing or hiding a dialog page, or clearing the back stack) and turns
 * deep-link strings into actions that build such steps. Callers start from a static factory that
 * fixes the Type, chain setters that fill the fields that Type uses, and finish with go() or
 * goIn(), which hand the request to the InteractionListener over the event bus. parseDeepLink
 * reads the query string of a custom-scheme link and checks database rows, repositories and user
 * state for the target. It returns an IAction that navigates when run, a dialog action when the
 * target has no data, or null when the link is not understood.
 */
package com.mivivik.library.Core.page;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.mivivik.library.Actions.ActionDialog;
import com.mivivik.library.Actions.ActionPage;
import com.mivivik.library.Actions.ActionPageSpecial;
import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.module.BaseModuleElement;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Core.view.BaseViewFragment;
import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.stored.NewsElement;
import com.mivivik.library.DataSources.models.stored.NewsElement_Table;
import com.mivivik.library.DataSources.models.stored.OffersModel;
import com.mivivik.library.DataSources.models.stored.OffersModel_Table;
import com.mivivik.library.DataSources.models.stored.ShoppingList;
import com.mivivik.library.DataSources.models.stored.ShoppingList_Table;
import com.mivivik.library.DataSources.models.stored.ViewSaleInfo;
import com.mivivik.library.DataSources.models.stored.ViewSaleInfo_ViewTable;
import com.mivivik.library.Events.InteractionListener;
import com.mivivik.library.Modules.Deals.details.DealsDetailsFragment;
import com.mivivik.library.Modules.Deals.details.NoInternetDealsFilterPage;
import com.mivivik.library.Modules.Deals.detailsFresh.DealsFreshDetailsFragment;
import com.mivivik.library.Modules.News.NewsRepository;
import com.mivivik.library.Modules.Offer.BulletinReportInfo;
import com.mivivik.library.Pages.BulletinPage.BulletinProductsInAreaFragment;
import com.mivivik.library.Pages.BulletinPage.singleBulletinPage.BulletinSingleFragment;
import com.mivivik.library.Pages.ChemistryShelfPage.ShelfRepository;
import com.mivivik.library.Pages.Inbox.InboxDetailsPage;
import com.mivivik.library.Pages.PromotionsElements.PromotionsElementsFragment;
import com.mivivik.library.Pages.bargainZonePage.BargainZoneRepository;
import com.mivivik.library.R;
import com.mivivik.library.Rest.model.bulletin.Bulletin;
import com.mivivik.library.Rest.model.bulletin.Bulletin_Table;
import com.mivivik.library.Rest.model.deal.DealListItem;
import com.mivivik.library.Rest.model.deal.DealListItem_Table;
import com.mivivik.library.Singletons.User.User;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.im.linq.Where;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Log;
import com.inverce.mod.core.verification.Conditions;
import com.inverce.mod.events.Event;
import com.raizlabs.android.dbflow.annotation.Collate;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class NavigationRequest {
    /**
     * The factories set the fields each value reads: Page uses pageId, Special uses pageName,
     * Fragment and ShowDialogPage use fragment, ClearBackstack uses selectorPage, and GoBack and
     * HideLastDialogPage carry nothing besides the type.
     */
    public enum Type {GoBack, Page, Special, Fragment, ShowDialogPage, HideLastDialogPage, ClearBackstack}

    Type type;
    /**
     * Numeric page id, set by toPage(int); it stays 0 for every other type.
     */
    int pageId;
    /**
     * Special-page tag, set by both the String and the SpecialPage overloads of toPage.
     */
    String pageName = null;
    /**
     * Created lazily by addParam or set, or adopted from the first setParams call, so it is null
     * until a parameter is added.
     */
    HashMap<String, Object> params;
    /**
     * Target fragment for the Fragment and ShowDialogPage types; the request only holds the
     * reference and does not create it.
     */
    BaseViewFragment fragment;
	/**
	 * Defaults to false and is only changed through setReplaceInstead; isReplaceInstead exposes it
	 * to whoever handles the request.
	 */
	boolean replaceInstead;
	/**
	 * Filter passed to clearStack and stored for the ClearBackstack type.
	 */
	Where<BaseViewFragment> selectorPage;


    /**
     * Private, so requests are built only through the static factories below, which keeps the type
     * and its matching fields set together.
     */
    private NavigationRequest(Type type) {
        this.type = type;
    }

    private static NavigationRequest create(Type type) {
        return new NavigationRequest(type);
    }

    public static NavigationRequest goBack() {
        return create(Type.GoBack);
    }

    /**
     * A numeric id gives the Page type, while the String and SpecialPage overloads give Special;
     * the id goes to pageId and the tags go to pageName.
     */
    public static NavigationRequest toPage(int pageId) {
        return create(Type.Page).setPageId(pageId);
    }

    public static NavigationRequest toPage(String pageName) {
        return create(Type.Special).setPageName(pageName);
    }

    public static NavigationRequest toPage(SpecialPage page) {
        return create(Type.Special).setPageName(page.getTag());
    }

    public static NavigationRequest toDialog(BaseViewFragment fragment) {
        return create(Type.ShowDialogPage).setFragment(fragment);
    }

	public static NavigationRequest toPage(BaseViewFragment fragment) {
		return create(Type.Fragment).setFragment(fragment);
	}

	/**
	 * The selector is stored without being run; the code that receives the request decides how to
	 * apply it to the back stack.
	 */
	public static NavigationRequest clearStack(Where<BaseViewFragment> pageSelector) {
		return create(Type.ClearBackstack).setSelectorPage(pageSelector);
	}

    public static NavigationRequest hideLastDialog() {
        return create(Type.HideLastDialogPage);
    }

    /**
     * Appends the bulletin report fields as extra query parameters and parses the result. For
     * example, "…?page=5" with name "A", page 2 and category "C" becomes
     * "…?page=5&bulletinName=A&bulletinPage=2&bulletinCategory=C". A null info object gives empty
     * values. The newsletter branch below reads these three keys back.
     */
    public static IAction parseDeepLink(String deepLink, BulletinReportInfo bulletinReportInfo) {
        return parseDeepLink(deepLink + "&" + "bulletinName" + "=" + (bulletinReportInfo != null ? bulletinReportInfo.getBulletinName() : "")
                + "&" + "bulletinPage" + "=" + (bulletinReportInfo != null ? (Object) bulletinReportInfo.getBulletinPage() : "")
                + "&" + "bulletinCategory" + "=" + (bulletinReportInfo != null ? bulletinReportInfo.getBulletinCategory() : ""));
    }

    /**
     * Returns an action to run later, a dialog action, IAction.EMPTY or null. Most checks
     * (database queries, repositories, user state) run now, while parsing, and not when the action
     * is performed.
     */
    public static IAction parseDeepLink(String link) {
        Log.w("T", "Schema link check: %s", link);
        // Store links are not parsed further: the returned action opens the unchanged URL with an
        // ACTION_VIEW intent from the application context.
        if (link != null && (link.startsWith("https://play.google.com/") ||link.startsWith("http://play.google.com/"))) {
            try {
                String url = link;
		        return new IAction() {
                    @Override
                    protected void performAction(View clickedView, ActionWrapper wrapper) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        IM.context().startActivity(intent);
                    }
                };
            } catch (Exception e) {
                Log.exs(e);
            }
        } else if (link != null && link.startsWith("fendedex://mhurt")) {

            try {
                // Every query parameter is copied as a String into params, which is later attached
                // to the page action or read by the special-page branches below.
                Uri data = Uri.parse(link);

                final HashMap<String, Object> params = new HashMap<>();
                for (String s : data.getQueryParameterNames()) {
                    params.put(s, data.getQueryParameter(s));
                }

                // The page key only chooses the destination, so it is removed and is not passed on
                // as a page parameter.
                String page = (String) params.get("page");
                params.remove("page");
                // caller_sid is re-inserted so it ends up as the last entry
                String callerSid = (String) params.get("caller_sid");
                if (callerSid != null) {
                    params.remove("caller_sid");
                    params.put("caller_sid", callerSid);
                }
                // Stays null unless a special page falls through all branches without returning,
                // or page is a number. In that case it receives the params at the end.
                ActionPage action = null;

                if (page != null) {
                    // Values that SpecialPage.from does not recognise give INCORRECT, and the link
                    // is then tested against the literal page names in the else-if chain.
                    SpecialPage specialPage = SpecialPage.from(page);
                    if (specialPage != SpecialPage.INCORRECT) {
                        action = new ActionPageSpecial(specialPage);
                        // A product link needs an offer row whose wareId equals caller_sid for the
                        // current contractor. A missing caller_sid skips the query and counts as
                        // not found, so the user gets the product-not-available dialog instead.
                        if (specialPage == SpecialPage.ProductPage && (callerSid != null ? SQLite.select().from(OffersModel.class)
                                .where(OffersModel_Table.contractorId.eq(DataSource.CONTRACTOR.get()))
                                .and(OffersModel_Table.wareId.eq(callerSid)).querySingle() : null) == null) {
                            return new ActionDialog(IM.resources().getString(R.string.info), IM.resources().getString(R.string.product_not_available_in_offer));
                        }
                        // Same rule for promotions: the ViewSaleInfo view must have a row for the
                        // current contractor with promotionId equal to caller_sid, otherwise the
                        // promotion-not-available dialog is returned.
                        if (specialPage == SpecialPage.Promotion && (callerSid != null ? SQLite.select().from(ViewSaleInfo.class)
                                .where(ViewSaleInfo_ViewTable.contractorId.eq(DataSource.CONTRACTOR.get()))
                                .and(ViewSaleInfo_ViewTable.promotionId.eq(callerSid)).querySingle() : null) == null) {
                            return new ActionDialog(IM.resources().getString(R.string.info), IM.resources().getString(R.string.promotion_not_available_in_offer));
                        }
                        if (specialPage == SpecialPage.ChemistryShelf) {
                            // When Page.isOnPage reports the shelf page for id -1, the link yields
                            // IAction.EMPTY rather than null.
                            if (Page.isOnPage(-1, SpecialPage.ChemistryShelf)) {
                                return IAction.EMPTY;
                            }
                            // Without shelves or a planogram in the repository, the user gets an
                            // info dialog instead of an empty shelf page.
                            if(!ShelfRepository.INSTANCE.hasShelvesOrPlanogram()) {
                                return new ActionDialog(IM.resources().getString(R.string.info), IM.resources().getString(R.string.no_data_shelves_deep_link));
                            }
                        }
                        if (specialPage == SpecialPage.ComplaintsPage || specialPage == SpecialPage.ComplaintCreateNew) {
                            // For users for whom isKHClickAndCollect is true, both complaint pages
                            // are replaced by a no-data dialog.
                            if (User.getInstance().isKHClickAndCollect()) {
                                return new ActionDialog(IM.resources().getString(R.string.info), IM.resources().getString(R.string.complaint_no_data_to_present));
                            }
                        }
                        if (specialPage == SpecialPage.NewsDetails) {
                            // The API result is preferred, and the database row with the same id
                            // is the fallback. Either one only decides the destination, because
                            // the action passes caller_sid and not the fetched object.
                            final NewsElement news = callerSid != null ? NewsRepository.INSTANCE.getNewsFromApi(callerSid) : null;
                            final NewsElement newsDb = news != null ? news : callerSid != null ? SQLite.select().from(NewsElement.class)
                                    .where(NewsElement_Table.id.eq(callerSid)).querySingle() : null;
                            // A known item opens its details page. Otherwise the news list opens
                            // with caller_sid also used as the search query.
                            if (newsDb != null) {
                                return new IAction() {
                                    @Override
                                    protected void performAction(View clickedView, ActionWrapper wrapper) {
                                        toPage(SpecialPage.NewsDetails).addParam("caller_sid", callerSid).go();
                                    }
                                };
                            } else {
                                return new IAction() {
                                    @Override
                                    protected void performAction(View clickedView, ActionWrapper wrapper) {
                                        toPage(SpecialPage.News).addParam("caller_sid", callerSid).addParam("query", callerSid).go();
                                    }
                                };
                            }
                        }
                        if (specialPage == SpecialPage.BargainZone || specialPage == SpecialPage.BargainZoneCoupons ||
                                specialPage == SpecialPage.BargainFastPackets || specialPage == SpecialPage.BargainProducts ||
                                specialPage == SpecialPage.BarcodeScanner) {
                            // All five bargain-related pages, the barcode scanner included, share
                            // one availability check and the same not-available dialog.
                            final boolean isBargainAvailable = BargainZoneRepository.INSTANCE.getBargainAvailability();
                            if (!isBargainAvailable) {
                                return new ActionDialog(IM.resources().getString(R.string.info), IM.resources().getString(R.string.promotion_not_available_in_offer));
                            }
                        }
                        if (specialPage == SpecialPage.BulletinsList) {
                            return new IAction() {
                                @Override
                                protected void performAction(View clickedView, ActionWrapper wrapper) {
                                    toPage(SpecialPage.BulletinsList).go();
                                }
                            };
                        }
                        if (specialPage == SpecialPage.ShoppingList) {
                            // The list is looked up in three steps, each run only when the one
                            // before found nothing. For type=weekly&id=7: first type "weekly"
                            // (case-insensitive) with id 7, then id 7 or oryginalId 7, then the
                            // first list of type "weekly". An id of 0 skips the id-based steps.
                            String paramsType = (String) params.get("type");
                            long id = Tools.parseInt((String) params.get("id"));
                            ShoppingList list = null;
                            if (id != 0 && paramsType != null) {
                                list = SQLite.select().from(ShoppingList.class).where(ShoppingList_Table.type.eq(paramsType).collate(Collate.NOCASE))
                                        .and(ShoppingList_Table.id.eq(id))
                                        .querySingle();
                            }
                            if (list == null && id != 0) {
                                list = SQLite.select().from(ShoppingList.class).where(ShoppingList_Table.id.eq(id))
                                        .or(ShoppingList_Table.oryginalId.eq(id)).querySingle();
                            }
                            if (list == null && paramsType != null) {
                                list = SQLite.select().from(ShoppingList.class).where(ShoppingList_Table.type.eq(paramsType).collate(Collate.NOCASE))
                                        .querySingle();
                            }
                            if (list != null) {
                                ShoppingList finalShoppingList = list;
                                return new IAction() {
                                    @Override
                                    protected void performAction(View clickedView, ActionWrapper wrapper) {
                                        // Navigates with the id of the list actually found, which
                                        // can differ from the link's id when the match came from
                                        // oryginalId or from the type alone.
                                        toPage(SpecialPage.ShoppingList).setCaller(String.valueOf(finalShoppingList.getId())).go();
                                    }
                                };
                            } else {
                                return new ActionDialog(IM.resources().getString(R.string.info), IM.resources().getString(R.string.list_doesnt_exist));
                            }
                        }
                        if (specialPage == SpecialPage.Deals) {
                            // The deal id is looked up once, at parse time. The online check runs
                            // later, when the action is performed, so the branch taken can change
                            // between parsing and clicking.
                            final String dealId = (String) params.get("id");

                            if (dealId != null && !dealId.isEmpty()) {
                                DealListItem dealListItem = SQLite.select().from(DealListItem.class).where(DealListItem_Table.promotionId.eq(dealId)).querySingle();
                                // Fresh meat and fresh fruit deals open the fresh details
                                // fragment, and all other deals open the standard details
                                // fragment.
                                final boolean isFresh = dealListItem != null && (dealListItem.isFreshMeat() || dealListItem.isFreshFruit());
                                if (dealListItem != null) {
                                    return new IAction() {
                                        @Override
                                        protected void performAction(View clickedView, ActionWrapper wrapper) {
                                            // When offline, a found deal opens the no-internet
                                            // filter page titled with the deal's name instead of
                                            // its details.
                                            if (!Tools.isOnline()) {
                                                toPage(NoInternetDealsFilterPage.newInstance(dealListItem.getName(), null)).go();
                                            } else {

                                                if (isFresh) {
                                                    toPage(DealsFreshDetailsFragment.newInstance(dealListItem.getPromotionId()))
                                                            .go();
                                                } else {
                                                    toPage(DealsDetailsFragment.newInstance(dealListItem.getPromotionId()))
                                                            .go();
                                                }
                                            }
                                        }
                                    };
                                } else {
                                    // For an unknown deal id, this navigates right away, during
                                    // parsing, to a no-data page, and returns null so the caller
                                    // gets no further action.
                                    String title = Tools.getContext().getString(R.string.deal_title_Bar);
                                    String noDataToDisplay = Tools.getContext().getString(R.string.no_data_to_display);
                                    toPage(NoInternetDealsFilterPage.newInstance(title, noDataToDisplay)).go();
                                    return null;
                                }
                            } else {
                                // A deals link without an id, or with an empty one, opens the
                                // deals list.
                                return new IAction() {
                                    @Override
                                    protected void performAction(View clickedView, ActionWrapper wrapper) {
                                        toPage(SpecialPage.Deals).go();
                                    }
                                };
                            }
                        }
                        if (specialPage == SpecialPage.Inbox) {
                            return new IAction() {
                                @Override
                                protected void performAction(View clickedView, ActionWrapper wrapper) {
                                    toPage(SpecialPage.Inbox).go();
                                }
                            };
                        }
                        if (specialPage == SpecialPage.AlertDetails) {
                            // The id stays a string until the action runs, and is then converted
                            // with Tools.parseInt together with the alerts title resource.
                            final String alertId = (String) params.get("id");
                            return new IAction() {
                                @Override
                                protected void performAction(View clickedView, ActionWrapper wrapper) {
                                    toPage(InboxDetailsPage.newInstance(null, R.string.inbox_alerts, Tools.parseInt(alertId))).go();
                                }
                            };
                        }
                        if (specialPage == SpecialPage.MessageDetails) {
                            // Same as alert details but with the short-messages title; both open
                            // InboxDetailsPage with a null first argument.
                            final String messageId = (String) params.get("id");
                            return new IAction() {
                                @Override
                                protected void performAction(View clickedView, ActionWrapper wrapper) {
                                    toPage(InboxDetailsPage.newInstance(null, R.string.inbox_short_messages, Tools.parseInt(messageId))).go();
                                }
                            };
                        }
                        if (specialPage == SpecialPage.Fresh) {
                            final String id = (String) params.get("id");
                            // A non-empty id opens the fresh details page with the id as
                            // caller_sid, and an absent or empty id opens the fresh list.
                            return id != null && !id.isEmpty() ? new IAction() {
                                @Override
                                protected void performAction(View clickedView, ActionWrapper wrapper) {
                                    toPage(SpecialPage.FreshDetails).addParam("caller_sid", id).go();
                                }
                            } :  new IAction() {
                                @Override
                                protected void performAction(View clickedView, ActionWrapper wrapper) {
                                    toPage(SpecialPage.Fresh).go();
                                }
                            };
                        }
                        if (specialPage == SpecialPage.OfferList) {
                            // The fw value, when non-empty, is passed on as offer_template_id.
                            // Otherwise the offer list opens with no parameters.
                            String offerTemplateId = (String) params.get("fw");
                            return offerTemplateId != null && !offerTemplateId.isEmpty() ? new IAction() {
                                @Override
                                protected void performAction(View clickedView, ActionWrapper wrapper) {
                                    toPage(SpecialPage.OfferList).addParam("offer_template_id", offerTemplateId).go();
                                }
                            } : new IAction() {
                                @Override
                                protected void performAction(View clickedView, ActionWrapper wrapper) {
                                    toPage(SpecialPage.OfferList).go();
                                }
                            };
                        }
                    } else if ("box_offers".equals(page)) {
                        String boxId = (String) params.get("box");
                        // An empty or absent box gives null. The other query parameters are not
                        // passed to the fragment, only the box id.
                        return !Conditions.nullOrEmpty(boxId) ? new IAction() {
                            @Override
                            protected void performAction(View clickedView, ActionWrapper wrapper) {
                                toPage(PromotionsElementsFragment.newInstance(boxId, null, null)).go();
                            }
                        } : null;
                    } else if ("box_bulletin".equals(page) && params.containsKey("bulletin_id")) {
                        try {
                            // A non-numeric bulletin_id throws here, is logged, and falls through
                            // to the null return below.
                            final int bulletinId = Integer.parseInt(String.valueOf(params.get("bulletin_id")));
                            Bulletin bulletin = SQLite.select().from(Bulletin.class)
                                    .where(Bulletin_Table.id.eq(bulletinId))
                                    .querySingle();
                            // The bulletin must already be in the local database. Otherwise a
                            // no-data dialog is returned instead of an empty bulletin page.
                            if (bulletin != null) {
                                return new IAction() {
                                    @Override
                                    protected void performAction(View clickedView, ActionWrapper wrapper) {
                                        toPage(BulletinSingleFragment.newInstance(bulletinId)).go();
                                    }
                                };
                            } else {
                                return new ActionDialog(IM.resources().getString(R.string.info), IM.resources().getString(R.string.bulletin_no_data_to_show));
                            }
                        } catch (Exception e) {
                            Log.ex("Not a number in deep link", e);
                        }
                        return null;
                    } else if ("newsletter".equals(page) && params.containsKey("items")) {
                        // The items value is split on semicolons, for example "12;34" gives ["12",
                        // "34"]. The link is used only if at least one of those ids has an offer
                        // row for the current contractor.
                        final List<String> productsIdList = Arrays.asList(((String) params.get("items")).split(";"));
                        long productsCount = SQLite.selectCountOf().from(OffersModel.class)
                                .where(OffersModel_Table.contractorId.eq(DataSource.CONTRACTOR.get()))
                                .and(OffersModel_Table.wareId.in(productsIdList))
                                .longValue();
                        if (productsCount > 0) {
                            int bulletinPage = 0;
                            try {
                                // A missing or non-numeric bulletinPage leaves the page at 0; the
                                // report info otherwise carries the values appended by the
                                // two-argument parseDeepLink.
                                bulletinPage = Integer.parseInt((String) params.get("bulletinPage"));
                            } catch (Exception e) {
                            }
                            final BulletinReportInfo bulletinReportInfo = new BulletinReportInfo((String) params.get("bulletinName"), bulletinPage, (String) params.get("bulletinCategory"));
                            return new IAction() {
                                @Override
                                protected void performAction(View clickedView, ActionWrapper wrapper) {
                                    toPage(BulletinProductsInAreaFragment.newInstance(productsIdList, bulletinReportInfo)).go();
                                }
                            };
                        }
                        return null;
                    } else {
                        try {
                            // Any other page value is read as a numeric page id. If it is not
                            // numeric, the error is logged, action stays null, and the method
                            // returns null.
                            action = new ActionPage(Integer.parseInt(page));
                        } catch (Exception e) {
                            Log.ex("Not a number in deep link", e);
                        }
                    }
                }

                // Reached by numeric pages and by special pages that no branch above returned for.
                // The remaining query parameters, without page and with caller_sid re-added, are
                // attached to the action.
                if (action != null) {
                    Log.w("T", "Schema link check: %s p %s", link, page);
                    action.addParams(params);
                    return action;
                }
            } catch (Exception e) {
                Log.exs(e);
            }
        }

        // Null links, links with other prefixes, links without a usable page, and links whose
        // parsing threw all end here with null.
        return null;
    }

    public int getPageId() {
        return pageId;
    }

    NavigationRequest setPageId(int pageId) {
        this.pageId = pageId;
        return this;
    }

    public String getPageName() {
        return pageName;
    }

    public NavigationRequest setPageName(String pageName) {
        this.pageName = pageName;
        return this;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    /**
     * The first map is adopted by reference, not copied, so later addParam calls also change the
     * caller's map. Later calls merge into the held map, and same keys are overwritten; null is
     * ignored once a map exists.
     */
    public NavigationRequest setParams(HashMap<String, Object> params) {
        if (this.params == null) {
            this.params = params;
        } else if (params != null) {
            this.params.putAll(params);
        }
        return this;
    }

	/**
	 * Behaves exactly like addParam: it creates the map on first use and overwrites an existing
	 * key.
	 */
	public NavigationRequest set(String key, Object value) {
		if (params == null) params = new HashMap<>();
		params.put(key, value);
		return this;
	}

	/**
	 * Stores both the element and its sid, so handlers can read either "caller" or "caller_sid". A
	 * null caller leaves the params untouched.
	 */
	public NavigationRequest setCaller(BaseModuleElement caller) {
		if (caller != null) {
			addParam("caller", caller);
			addParam("caller_sid", caller.sid);
		}
		return this;
	}

	public NavigationRequest setCaller(String sid) {
		if (sid != null) {
			// "caller" is set to null on purpose, so an element from an earlier setCaller call
			// does not stay next to the new sid.
			addParam("caller", null);
			addParam("caller_sid", sid);
		}
		return this;
	}

	public NavigationRequest setReplaceInstead(boolean replaceInstead) {
		this.replaceInstead = replaceInstead;
		return this;
	}
    public boolean isReplaceInstead() {
		return replaceInstead;
	}
    public BaseViewFragment getFragment() {
		return fragment;
	}

    public Where<BaseViewFragment> getSelectorPage() {
        return selectorPage;
    }

    public NavigationRequest setSelectorPage(Where<BaseViewFragment> selectorPage) {
        this.selectorPage = selectorPage;
        return this;
    }

    public NavigationRequest setFragment(BaseViewFragment fragment) {
        this.fragment = fragment;
        return this;
    }

	/**
	 * Chainable; the map is created on first use, and a repeated key keeps only the last value.
	 */
	public NavigationRequest addParam(String key, Object value) {
		if (params == null) params = new HashMap<>();
		params.put(key, value);
		return this;
	}

	/**
	 * Handing off goes through the event bus to InteractionListener.requestNavigation; this class
	 * itself does not change any screen.
	 */
	public void go() {
		Event.Bus.post(InteractionListener.class).requestNavigation(this);
	}


    public Type getType() {
        return type;
    }


    /**
     * Delays the same go() by the given milliseconds through a Handler on the main looper, so the
     * post happens on the main thread; goIn(300) posts about 300 ms later.
     */
    public void goIn(int sleep) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                go();
            }
        }, sleep);
    }
}
