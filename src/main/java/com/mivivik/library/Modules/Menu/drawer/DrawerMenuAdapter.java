/*
 * Feeds the navigation drawer's RecyclerView in one of two modes, switched by setShowContractors:
 * a list of menu elements filtered by login state, or a list of contractors read from the local
 * database. In menu mode each element row is bound with its badge, counters, icon tints, colours
 * and a click action. Before that action runs, it is checked against the user's menu-navigation
 * block. Non-element types inflate a separator with no binding. The module and fragment are held
 * weakly and passed into the action wrap data, and the module also supplies a fallback action.
 */
package com.mivivik.library.Modules.Menu.drawer;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Actions.ActionPage;
import com.mivivik.library.Actions.internal.ActionChangeContractor;
import com.mivivik.library.Core.actions.ActionBindHelper;
import com.mivivik.library.Core.actions.ActionType;
import com.mivivik.library.Core.actions.ActionWrapEditUtils;
import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.rest.MarketButtonData;
import com.mivivik.library.DataSources.models.stored.Contractor;
import com.mivivik.library.Events.navigation.MenuListener;
import com.mivivik.library.Modules.Menu.ComplaintCounterUtils;
import com.mivivik.library.Modules.Menu.MenuModule;
import com.mivivik.library.Modules.Menu.badge.Badge;
import com.mivivik.library.Modules.Menu.badge.BadgeUtil;
import com.mivivik.library.Modules.MultiLevelMenu.model.MultiElement;
import com.mivivik.library.Modules.MultiLevelMenu.model.MultiLevelMenuElementType;
import com.mivivik.library.Modules.MultiLevelMenu.model.Type;
import com.mivivik.library.Modules.Offer.OfferSource;
import com.mivivik.library.Pages.QRDisplay;
import com.mivivik.library.R;
import com.mivivik.library.Rest.NetUtil;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Rest.model.bulletin.Bulletin;
import com.mivivik.library.Singletons.User.User;
import com.mivivik.library.Utility.SharedUtils;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.Util;
import com.mivivik.library.Utility.communique.CommuniquesFacade;
import com.bumptech.glide.Glide;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Log;
import com.inverce.mod.events.Event;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.glxn.qrgen.android.QRCode;

public class DrawerMenuAdapter extends RecyclerView.Adapter<DrawerMenuAdapter.ViewHolder>{

	/**
	 * Visible subset of all_items; adapter positions index into this list whenever showContractors
	 * is false.
	 */
	ArrayList<MultiElement> items = new ArrayList<>();
	ArrayList<MultiElement> all_items = new ArrayList<>();
	List<Contractor> contractors;
	boolean showContractors;
	/**
	 * For each element and badge, stores the time the badge was first shown, which bounds how long
	 * it stays visible.
	 */
	SharedPreferences prefs = SharedUtils.getPreferences();

	/**
	 * Either reference can clear; only the fallback action lookup checks the module for null.
	 */
	WeakReference<MenuModule> module;
	WeakReference<DrawerMenuFragment> fragment;

	public DrawerMenuAdapter(List<MultiElement> all_items, MenuModule module, DrawerMenuFragment fragment) {
		this.module = new WeakReference<>(module);
		this.fragment = new WeakReference<>(fragment);
		this.all_items = new ArrayList<>(all_items);
		refreshVisibilityState();
	}

	/**
	 * Contractors are loaded from the database on the first call only and cached afterwards;
	 * returns this for chaining.
	 */
	public DrawerMenuAdapter setShowContractors(boolean show) {
		this.showContractors = show;
		if (contractors == null)
			contractors = SQLite.select().from(Contractor.class).queryList();
		notifyDataSetChanged();
		return this;
	}

	//region Object access methods
	@Override public int getItemCount() {
		// Counts whichever list the current mode shows; contractors is non-null here because
		// setShowContractors loads it before that mode can turn on.
		return showContractors ? contractors.size() : items.size();
	}

	private Object getItem(int position) {
		return showContractors ? contractors.get(position) : items.get(position);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());

		// The mode, not viewType, picks the contractor holder, so the 100 from getItemViewType
		// only keeps contractor rows in their own recycled pool.
		if (showContractors) return new ContractorHolder(
				inflater.inflate(R.layout.template_menu_spinner_contractor_item, parent, false));

		if (viewType == Type.Element.ordinal()) {
			return new MenuElementHolder(inflater.inflate(R.layout.module_menu_drawer_element, parent, false));
		}
		// Any type other than Type.Element gets this plain separator holder, which
		// onBindViewHolder leaves unbound.
		return new ViewHolder(inflater.inflate(R.layout.module_menu_drawer_separator, parent, false));
	}

	/**
	 * Elements flagged needLogin are hidden from a signed-out user; all others show.
	 */
	protected boolean shouldAddElement(MultiElement el) {
		return !el.needLogin || Tools.getUser().isLoggedIn();
	}

	/**
	 * Rebuilds items from all_items in order; calling it again after the login state changes adds
	 * or removes the login-only elements.
	 */
	public void refreshVisibilityState() {
		items.clear();
		for (MultiElement item : all_items) {
			if (shouldAddElement(item)) {
				items.add(item);
			}
		}

		notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		BindViewHolder bind = holder.bind;
		if (holder instanceof ContractorHolder) {
			final Contractor contractor = (Contractor) getItem(position);

			ImageView iv = (ImageView) bind.findT(R.id.qr_code);

			bind.setText(contractor.getName(), R.id.menu_shop_name);
			// Each text field is hidden when blank, so a contractor without a short name or
			// address shows only its remaining lines.
			bind.visible(!Tools.isEmptyOrWhitespace(contractor.getName()), R.id.menu_shop_name);
			bind.setText(contractor.getShortName(), R.id.menu_shop_short);
			bind.visible(!Tools.isEmptyOrWhitespace(contractor.getShortName()), R.id.menu_shop_short);
			bind.setText(contractor.getAddress(), R.id.menu_shop_adress);
			bind.visible(!Tools.isEmptyOrWhitespace(contractor.getAddress()), R.id.menu_shop_adress);

			// A tap changes the active contractor only when menu navigation is not blocked and the
			// device is online; on success the list switches back to menu mode before the change
			// action runs.
			bind.view.setOnClickListener(v -> {
				IAction contractorChangeAction = new ActionChangeContractor(contractor);
				User user = User.getInstance();

				if (user.isBlockMenuNavigation()) {
					Log.v("Menu", "Contractor change blocked by BlockMenuNavigationListener");
					Event.Bus.post(BlockMenuNavigationListener.class).onNavigationBlocked(contractorChangeAction);
					return;
				}

				if (NetUtil.isDeviceOnline(v.getContext(), false, false)) {
					showContractors = false;
					notifyDataSetChanged();
					if (bind != null && bind.view != null) {
						contractorChangeAction.invoke(bind.view);
					}
				} else {
					InfoDialog.showInfo(R.string.functionality_only_in_online_mode);
				}
			});

			// The contractor whose id equals the stored current one gets the base colour on all
			// three texts; the others use the normal text colour.
			boolean checked = DataSource.CONTRACTOR.get().equals(contractor.getId());
			final int color = ActivityCompat.getColor(bind.view.getContext(), checked ? R.color.ek_base_color : R.color.ek_text_color);

			((TextView)bind.find(R.id.menu_shop_name)).setTextColor(color);
			((TextView)bind.find(R.id.menu_shop_short)).setTextColor(color);
			((TextView)bind.find(R.id.menu_shop_adress)).setTextColor(color);

			// The QR bitmap for the contractor id is generated on every bind, at 100 by 100 when
			// memory is low and 200 by 200 otherwise.
			if (Tools.Misc.isLowMemory()) {
				iv.setImageBitmap(QRCode.from(contractor.getId()).withSize(100, 100).bitmap());
			} else {
				iv.setImageBitmap(QRCode.from(contractor.getId()).withSize(200, 200).bitmap());
			}

			iv.setOnClickListener(v -> NavigationRequest.toPage(QRDisplay.newInstance(contractor.getId())).go());
		} else if (holder instanceof MenuElementHolder){
			final MultiElement element = (MultiElement) getItem(position);
			MarketButtonData marketButtonData = null;
			boolean isMarketButton = false;
			// A fair element with valid market-button data takes that data's icon and name; these
			// are written into the element itself, so they remain on it after this bind.
			if (element.elementType == MultiLevelMenuElementType.EC_FAIR) {
				marketButtonData = FairMenuButtonUtil.INSTANCE.getMarketButton();
				if (FairMenuButtonUtil.INSTANCE.marketButtonIsCorrect(marketButtonData)) {
					isMarketButton = true;
					try {
						element.icon_left = marketButtonData.getUrlIcon();
						element.name = marketButtonData.getName();
					} catch (Exception e) {
					}
				}
			}
			// Holds whether a badge is shown and its background colour, which later tints the left
			// icon and the title.
			Pair<Boolean, Integer> isBadge = new Pair<>(false, null);
			TextView budget = (TextView) bind.find(R.id.menu_badge_text);
			// Rows are recycled, so the badge starts hidden and is shown again only when the
			// checks below pass.
			setBadgeInvisible(budget);

			if (element.data != null) {
				List<Badge> badges = BadgeUtil.Companion.from(element.data);
				if (badges != null && badges.size() > 0) {
					// Only the first badge is used, and only if its title, both colours and
					// visibleForDays are all set.
					Badge badge = badges.get(0);
					if (badge != null && badge.getTitle() != null &&
							badge.getBgColor() != null &&
							badge.getTextColor() != null &&
							badge.getVisibleForDays() != null
					) {
						// The key includes the badge's string form, so a badge whose string
						// differs gets its own key and its own visibility window.
						String badgeUniqueKey = "multi_level_menu_badge_" + element.getId() + "_" + badge.toString();
						SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						Date currentDate = new Date();
						String lastSeenDate = prefs.getString(badgeUniqueKey, "");
						// With a stored first-seen time, the badge shows until that time plus
						// visibleForDays days. For example, if it was stored yesterday with 3
						// days, it shows for two more days and then stays hidden. An unparseable
						// value hides it.
						if (!lastSeenDate.isEmpty()) {
							try {
								Date lastSeenDateTime = simpleDateFormat.parse(lastSeenDate);
								if (lastSeenDateTime != null) {
									Date badgeVisibilityEndDate = new Date(lastSeenDateTime.getTime() + TimeUnit.DAYS.toMillis(badge.getVisibleForDays()));
									if (currentDate.before(badgeVisibilityEndDate)) {
										setBadge(budget, badge);
										isBadge = new Pair<>(true, Color.parseColor(badge.getBgColor()));
									} else {
										isBadge = new Pair<>(false, null);
									}
								} else {
									setBudgeFirstTime(badge, budget, badgeUniqueKey, simpleDateFormat, currentDate);
									isBadge = new Pair<>(true, Color.parseColor(badge.getBgColor()));
								}
							} catch (ParseException e) {
								e.printStackTrace();
								isBadge = new Pair<>(false, null);
							}
						} else {
							// On the first sighting the badge is shown and the current time is
							// saved, which starts its window.
							setBudgeFirstTime(badge, budget, badgeUniqueKey, simpleDateFormat, currentDate);
							isBadge = new Pair<>(true, Color.parseColor(badge.getBgColor()));
						}
					}
				}
			} else {
				isBadge = new Pair<>(false, null);
			}

			// Left icon tint priority is the market-button text colour, then the badge background
			// colour, else no tint. The tint is cleared explicitly because the view may be reused.
			if (bind.visible(!Util.nullOrEmpty(element.icon_left), R.id.menu_icon_left)) {
				ImageView imageView = (ImageView) bind.find(R.id.menu_icon_left);
				if (isMarketButton) {
					imageView.setImageTintList(ColorStateList.valueOf(Color.parseColor(marketButtonData.getTextColor())));
				} else if (isBadge.first) {
					imageView.setImageTintList(ColorStateList.valueOf(isBadge.second));
				} else {
					imageView.setImageTintList(null);
				}

				loadImage(imageView, element.icon_left);
			}

			// The right icon may be loaded here and again below; the later block decides its final
			// content.
			if (bind.visible(!Util.nullOrEmpty(element.icon_right), R.id.menu_icon_right)) {
				loadImage((ImageView) bind.find(R.id.menu_icon_right), element.icon_right);
			}

			// Counts come from bulletins, communiques or complaints, depending on element type or
			// page tag; any other element keeps 0.
			int count = 0;
			if (element.elementType == MultiLevelMenuElementType.BULLETIN_ITEM){
				count = Bulletin.count();
			} else if (element.elementType == MultiLevelMenuElementType.INBOX) {
				count = CommuniquesFacade.COMMUNIQUES_COUNT.get();
			} else if (element.pageType != null &&  element.pageType.equals(SpecialPage.ComplaintsPage.tag)) {
				count = ComplaintCounterUtils.INSTANCE.getComplaintCount();
			}

			boolean isFairOffer = element.elementType == MultiLevelMenuElementType.FAIR_OFFER;
			boolean isDesktopItem = element.elementType == MultiLevelMenuElementType.DESKTOP_ITEM;

			// The inbox always shows its counter, even at 0, and the counter also replaces the
			// right icon with the green dot.
			final boolean showCounter = count > 0 || element.elementType == MultiLevelMenuElementType.INBOX;

			if (bind.visible(!Util.nullOrEmpty(element.icon_right) || showCounter, R.id.menu_icon_right)) {
				ImageView imageView = (ImageView) bind.find(R.id.menu_icon_right);
				if (showCounter) {
					imageView.setImageResource(R.drawable.green_dot);
				} else {
					loadImage(imageView, element.icon_right);
				}
			}

			// Fair offers without a counter show a fixed label in the count field instead of a
			// number.
			if (bind.visible(showCounter || isFairOffer, R.id.menu_item_count)) {
				TextView text = (TextView) bind.findT(R.id.menu_item_count);
				if (showCounter) {
					text.setText(count + "");
				} else {
					text.setText("2 dni");
				}
			}

			if (bind.checkAllExist(R.id.menu_drawer_title)) {
				TextView text1 = (TextView) bind.findT(R.id.menu_drawer_title);
				text1.setText(element.name);

				// Title colour priority is the market-button text colour if non-empty, then the
				// badge colour, the base colour for desktop items, white for fair offers, and
				// otherwise the normal text colour.
				if (isMarketButton && marketButtonData.getTextColor() != null && !marketButtonData.getTextColor().isEmpty()) {
					text1.setTextColor(Color.parseColor(marketButtonData.getTextColor()));
				} else if (isBadge.first) {
					text1.setTextColor(isBadge.second);
				}
				else if (isDesktopItem) {
					text1.setTextColor(ResourcesCompat.getColor(Tools.getContext().getResources(), R.color.ek_base_color, null));
				} else if (isFairOffer) {
					text1.setTextColor(ResourcesCompat.getColor(Tools.getContext().getResources(), R.color.white, null));
				} else {
					text1.setTextColor(ResourcesCompat.getColor(Tools.getContext().getResources(), R.color.ek_text_color, null));
				}
			}

			// The background is set on every bind, which resets colours left by a recycled market
			// or fair row.
			if (isMarketButton) {
				bind.view.setBackgroundColor(Color.parseColor(marketButtonData.getColor()));
			} else if (isFairOffer) {
				bind.view.setBackgroundResource(R.color.ek_special_red);
			} else {
				bind.view.setBackgroundResource(R.color.white);
			}

			View img = bind.find(R.id.menu_icon_left);
			IAction actionToInvoke;
			if (isMarketButton) {
				MarketButtonData finalMarketButtonData = marketButtonData;
				actionToInvoke = new IAction() {
					@Override
					protected void performAction(View targetView, ActionWrapper wrapper) {
						if (targetView != null) {
							IAction action = NavigationRequest.parseDeepLink(finalMarketButtonData.getDeeplink());

							if (action != null) {
								action.invoke(targetView);
							}
						}
					}
				};
			} else {
				// The element's own action wins; without one, the module's action is used if the
				// module is still alive, and the result is null if neither exists.
				actionToInvoke = Util.firstNonNull(element.action, module.get() != null ? module.get().action : null);
				if (actionToInvoke != null) {
					// Page actions get a source parameter marking that they were opened from the
					// menu.
					if (actionToInvoke.getType() == ActionType.PAGE || actionToInvoke.getType() == ActionType.PAGE_SPECIAL) {
						actionToInvoke = ((ActionPage)actionToInvoke).addParam("source", OfferSource.MENU);
					}
				}
			}
			// The pre-hook runs before the action. If the user's menu navigation is blocked, it
			// cancels the token and posts the block event. Otherwise it reports the click through
			// both reporter methods and posts a menu state of false.
			ActionBindHelper.create()
					.setWrapData(module.get(), fragment.get(), element)
					.withHolder(bind)
					.bindAll(actionToInvoke, bind, ActionWrapEditUtils.withPre((action, wrapper, token) -> {
						User user = User.getInstance();

						if (user.isBlockMenuNavigation()) {
							token.cancel().addMsg("Blocked by block BlockMenuNavigationListener");
							Log.v("Menu", "Navigation blocked by block BlockMenuNavigationListener");
							Event.Bus.post(BlockMenuNavigationListener.class).onNavigationBlocked(action);
							return;
						}

						Tools.getReporter().reportMenuItemClick(element.name);
						Tools.getReporter().reportNSMenuItemClick(element.name);
						Event.Bus.post(MenuListener.class).setMenuState(false, null, false, null);
					}));
		}
	}

	/**
	 * Shows the badge and saves the formatted current time under the badge key, written
	 * asynchronously by apply.
	 */
	private void setBudgeFirstTime(Badge badge, TextView budget, String badgeUniqueKey, SimpleDateFormat simpleDateFormat, Date currentDate) {
		String currentDateTimeString = simpleDateFormat.format(currentDate);
		setBadge(budget, badge);
		prefs.edit().putString(badgeUniqueKey, currentDateTimeString).apply();
	}

	private void setBadge(TextView budget, Badge badge) {
		budget.setVisibility(View.VISIBLE);
		budget.setText(badge.getTitle());
		budget.setTextColor(Color.parseColor(badge.getTextColor()));
		budget.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(badge.getBgColor())));
	}

	private void setBadgeInvisible(TextView budget) {
		budget.setVisibility(View.GONE);
	}

	@Override
	public int getItemViewType(int position) {
		// Contractor rows use a fixed type, while menu rows use the ordinal of the element's Type.
		if (showContractors) return 100;
		return ((MultiElement)getItem(position)).type.ordinal();
	}

	/**
	 * Icons are resolved through Rest.makeUrl and sized to a square of the menu icon height.
	 */
	protected void loadImage(ImageView iv, String url) {
		int size = (int)IM.resources().getDimension(R.dimen.menu_icon_height);
		Glide.with(IM.context()).load(Rest.makeUrl(url)).override(size, size).into(iv);
	}

	/**
	 * The position is looked up in the filtered items list, so it matches adapter positions only
	 * in menu mode.
	 */
	public void refreshComplaintCount() {
		notifyItemChanged(ComplaintCounterUtils.INSTANCE.getComplaintPosition(items));
	}

	//region ViewHolders classes
	public static class ViewHolder extends RecyclerView.ViewHolder {
		/**
		 * Created once per holder from its root view and reused on every bind.
		 */
		BindViewHolder bind;

		public ViewHolder(View itemView) {
			super(itemView);
			this.bind = BindViewHolder.createFromView(itemView);
		}
	}

	public static class MenuElementHolder extends ViewHolder {
		public MenuElementHolder(View itemView) {
			super(itemView);
		}
	}

	public static class ContractorHolder extends ViewHolder {

		public ContractorHolder(View itemView) {
			super(itemView);
		}
	}
	//endregion

}
