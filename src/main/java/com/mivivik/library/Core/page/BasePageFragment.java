/*
 * Base page fragment that hosts module fragments inside layered containers (top, bottom, main
 * scroll and overlays), optionally wrapped in a side drawer. onCreate makes the tracking lists,
 * and onCreateView inflates the layout and looks up every layer container. Subclasses then call
 * loadModule for each module info: it builds the module fragment, restores any preserved state and
 * queues it on a caller-owned transaction under its layer's container id. loadedModules and
 * loadedModulesInfo back the lookup methods. Event-bus listeners are registered in
 * onStart/onResume and removed in the matching onStop/onPause. On the home page the class also
 * drives a bargain-zone widget controlled by shared preferences and remote config.
 */
package com.mivivik.library.Core.page;

import android.animation.LayoutTransition;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.annimon.stream.Stream;
import com.mivivik.library.AppLibMainActivity;
import com.mivivik.library.Core.entity.CancellationToken;
import com.mivivik.library.Core.module.BaseModuleElement;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.module.ModuleVisibility;
import com.mivivik.library.Core.module.TargetLayer;
import com.mivivik.library.Core.page.controllers.BasePageController;
import com.mivivik.library.Core.page.controllers.InstancePreserver;
import com.mivivik.library.Core.page.controllers.SingleSwapPageFragment;
import com.mivivik.library.Core.page.controllers.TabbedPageFragment;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Core.view.BaseViewFragment;
import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.internal.PageModel;
import com.mivivik.library.Debug.DebugMenu;
import com.mivivik.library.Events.PageListener;
import com.mivivik.library.Events.ScrollRequestListener;
import com.mivivik.library.Events.navigation.DrawerMenuListener;
import com.mivivik.library.Events.navigation.MenuListener;
import com.mivivik.library.Events.navigation.NavigationWatchListener;
import com.mivivik.library.Events.page.PageOverlap;
import com.mivivik.library.Events.states.UserListener;
import com.mivivik.library.Modules.MiviVikNavigation.views.TopNavBar;
import com.mivivik.library.Modules.NavigationBar.NavBarUtils;
import com.mivivik.library.Modules.Offer.OfferSource;
import com.mivivik.library.Pages.BasketPage.services.ClickService;
import com.mivivik.library.Pages.bargainZonePage.BargainZoneRepository;
import com.mivivik.library.R;
import com.mivivik.library.Singletons.User.User;
import com.mivivik.library.Utility.Screen;
import com.mivivik.library.Utility.SharedUtils;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.UI;
import com.mivivik.library.Utility.Util;
import com.mivivik.library.Utility.data.ModuleParams;
import com.mivivik.library.Utility.im.linq.Where;
import com.mivivik.library.Utility.tooltip.TooltipBalloon;
import com.mivivik.library.remoteConfig.RemoteConfig;
import com.inverce.mod.core.Log;
import com.inverce.mod.core.Ui;
import com.inverce.mod.events.Event;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * One instance implements every listener interface so it can be registered on the event bus under
 * each one separately. PageListener, PageOverlap, UserListener and DrawerMenuListener live from
 * onStart to onStop; NavigationWatchListener and ScrollRequestListener live from onResume to
 * onPause.
 */
public abstract class BasePageFragment extends BaseViewFragment implements PageListener, PageOverlap, UserListener, DrawerMenuListener, NavigationWatchListener, ScrollRequestListener {
	public static String PAGE_ID = "PAGE_FRAGMENT.ARG_PAGE_ID";
	public static String PAGE_ID_NAME = "PAGE_FRAGMENT.ARG_PAGE_NAME";
	public static String PAGE_ID_TYPE = "PAGE_FRAGMENT.ARG_PAGE_TYPE";
	/**
	 * Parameter key whose value, when it is a Runnable, autoRunInf runs and then removes, so it
	 * fires at most once.
	 */
	public static String AUTORUN = "autorun";
	/**
	 * Read when the field is initialized; it holds the bargain-zone flags KEY_SHOW_BARGAIN_ZONE
	 * and KEY_SHOW_BARGAIN_COLLAPSED.
	 */
	private SharedPreferences prefs = SharedUtils.getPreferences();


	/**
	 * Starts as FRESH and becomes FROM_BACK after preFragmentNavigation sees backward navigation;
	 * InstancePreserver is told whether the page was still FRESH.
	 */
	public enum PageState {
		FRESH,
		FROM_BACK,
	}

	/**
	 * Filled by initView from the inflated layout; a container is null when the layout lacks its
	 * id, which getLayerSize and the overlap setters check for.
	 */
	protected ViewGroup modules_main, modules_top, modules_bottom, modules_overlay;
	protected ViewGroup module_main_scroll;
	protected ViewGroup modules_content_overlay;
	protected ViewGroup modules_content_single;
	/**
	 * Both lists are appended together in attachFragment. Infos are held weakly, so a reference
	 * can later read null and every reader skips it.
	 */
	protected ArrayList<BaseModuleFragment> loadedModules;
	protected ArrayList<WeakReference<BaseModuleInfo>> loadedModulesInfo;

	/**
	 * Maps a target, usually a View, to listeners added through addToObjectMapping; onPause
	 * detaches each one through removeObject but leaves the map intact. Weak keys drop entries
	 * once a target is collected.
	 */
	protected WeakHashMap<Object, List<Object>> objectMapToRemoveOnPause;
	protected DrawerLayout drawerLayout;
	protected RecyclerView pageSnackbarHolder;

	/**
	 * When set, moduleCreated restores each module's state from the nested bundle stored under
	 * "mod" plus the module id.
	 */
	protected Bundle preservedBundle;

	protected PageState pageState = PageState.FRESH;
	protected ConstraintLayout bargainContainerLayout, bargainZoneLayout;
	protected ImageView bargainIconArrow, iconBargain;
	protected TextView checkBargain, bargainTitle;
	protected FrameLayout closeContainer;
	protected View viewBottom;
	/**
	 * Added to RemoteConfig's refresh callbacks only on the home page and removed in onDestroyView
	 * so that list stops referencing this fragment.
	 */
	private Function1<Boolean, Unit> bargainZoneCfgCallback;

	/**
	 * Hook run from both onStop and preFragmentNavigation; empty here.
	 */
	protected void clear() {}

	/**
	 * Height left for main content once the top and bottom module templates are subtracted;
	 * returns -1 before onCreate has created the list. Templates with a height of zero or less,
	 * and cleared references, are ignored. Example: screen 2000, status bar 60, nav margin 100,
	 * one TOP template 150 and one BOTTOM 120 gives 2000 - 60 - 100 - dpToPx(3) - 270.
	 */
	public int getExpectedContentSize() {
		if (loadedModulesInfo != null) {
			return Screen.getScreenSize().y -
					Screen.getStatusBarHeight() -
					Screen.getNavigationBottomMarginAsNeeded() -
					Screen.dpToPx(3) -
					Stream.of(loadedModulesInfo)
							.map(Reference::get)
							.filter(f -> f != null && (f.getModuleLayer() == TargetLayer.TOP || f.getModuleLayer() == TargetLayer.BOTTOM))
							.mapToInt(f -> f.getTemplate().getHeight())
							.filter(f -> f > 0)
							.sum();
		}
		return -1;
	}

	/**
	 * Tabbed page models get TabbedPageFragment; everything else, including a null model, gets
	 * SingleSwapPageFragment.
	 */
	public static BasePageFragment newInstanceForPage(PageModel pageData, HashMap<String, Object> params) {
		if (pageData != null && pageData.isTabbedPage()) {
			return TabbedPageFragment.newInstance(pageData, params);
		} else {
			return SingleSwapPageFragment.newInstance(pageData, params);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created here rather than at declaration, so before onCreate these lists are null;
		// getExpectedContentSize and the find methods guard against that.
		objectMapToRemoveOnPause = new WeakHashMap<>();
		loadedModules = new ArrayList<>();
		loadedModulesInfo = new ArrayList<>();
	}

	@Nullable @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// initView must run before the view is returned so the layer fields are set for modules
		// added afterwards.
		View view = inflateWithMenu(inflater, container, getPageLayoutRes(), shouldAttachDrawer());
		initView(view);
		return view;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Needs the bargain views that initView found; the config listener is then set so later
		// remote-config refreshes can show or hide the zone.
		displayBargainZone();
		setBargainZoneCfgListener();
	}

	@Override
	public void onDestroyView() {
		// The callback is removed before super so a refresh arriving during teardown no longer
		// reaches this page's views.
		if (bargainZoneCfgCallback != null) {
			RemoteConfig.INSTANCE.getRefreshCallbacks().remove(bargainZoneCfgCallback);
			bargainZoneCfgCallback = null;
		}
		super.onDestroyView();
	}

	private void initView(View mainView) {
		this.modules_main = mainView.findViewById(R.id.modules_main);
		this.modules_top = mainView.findViewById(R.id.modules_top);
		this.modules_bottom = mainView.findViewById(R.id.modules_bottom);
		this.modules_overlay = mainView.findViewById(R.id.modules_overlay);

		this.module_main_scroll = mainView.findViewById(R.id.module_main_scroll);
		this.modules_content_overlay = mainView.findViewById(R.id.modules_content_overlay);
		this.modules_content_single = mainView.findViewById(R.id.modules_content_single);
		this.pageSnackbarHolder = mainView.findViewById(R.id.snackbars_holder_page);

		this.bargainContainerLayout = mainView.findViewById(R.id.bargain_container);
		this.bargainZoneLayout = mainView.findViewById(R.id.bargain_zone_holder);
		this.bargainIconArrow = mainView.findViewById(R.id.icon_arrow);
		this.checkBargain = mainView.findViewById(R.id.button_check_bargain);
		this.iconBargain = mainView.findViewById(R.id.icon_bargain);
		this.bargainTitle = mainView.findViewById(R.id.bargain_title);
		this.closeContainer = mainView.findViewById(R.id.close_container);
		this.viewBottom = mainView.findViewById(R.id.viewBottom);
	}

	/**
	 * With a drawer, the page layout is inserted at index 0 of the wrapper, because DrawerLayout
	 * treats its first child as the main content and later children as drawers.
	 */
	public View inflateWithMenu(LayoutInflater inflater, ViewGroup container, int pageId, boolean shouldAttachDrawer) {
		if (shouldAttachDrawer) {
			drawerLayout = (DrawerLayout) inflater.inflate(R.layout.drawer_layout_wrapper, container, false);
			final View view = inflater.inflate(pageId, drawerLayout, false);
			drawerLayout.addView(view, 0);

			// Controllers skip the menu setup; shouldAttachDrawer already excludes them, but this
			// method can also be called directly.
			if (!(this instanceof BasePageController)) {
				NavBarUtils.on(this).setMenu().commit();
			}

			// Opening hides the soft keyboard and asks MenuListener subscribers to refresh menu
			// data; closing resets the debug menu's progress.
			drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
				@Override
				public void onDrawerOpened(@NonNull View drawerView) {
					UI.hideSoftInput(drawerView);

					Event.Bus.post(MenuListener.class).refreshMenuData();
				}

				@Override
				public void onDrawerClosed(@NonNull View drawerView) {
					DebugMenu.INSTANCE.resetProgress();
				}
			});

			return drawerLayout;
		}
		// Without a drawer the layout is inflated unattached and returned for the fragment to
		// attach itself.
		return inflater.inflate(pageId, drawerLayout, false);
	}

	/**
	 * Binding variant: always wraps in the drawer whatever shouldAttachDrawer says, its listener
	 * only hides the keyboard, and it returns both the drawer root and the binding.
	 */
	public <BINDING extends ViewBinding> InflateResult<BINDING> inflateWithMenu(LayoutInflater inflater, @Nullable ViewGroup container, Function3<LayoutInflater, ViewGroup, Boolean, BINDING> inflate) {
		drawerLayout = (DrawerLayout) inflater.inflate(R.layout.drawer_layout_wrapper, container, false);
		final BINDING binding = inflate.invoke(inflater, drawerLayout, false);
		drawerLayout.addView(binding.getRoot(), 0);

		if (!(this instanceof BasePageController)) {
			NavBarUtils.on(this).setMenu().commit();
		}

		drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
			@Override
			public void onDrawerOpened(@NonNull View drawerView) {
				UI.hideSoftInput(drawerView);
			}
		});

		return new InflateResult<>(drawerLayout, binding);
	}

	/**
	 * True only for non-controller pages, and only when NavBarUtils reports that a last menu
	 * exists.
	 */
	public boolean shouldAttachDrawer() {
		return !(this instanceof BasePageController) && NavBarUtils.lastMenuExist();
	}

	protected int getPageLayoutRes() {return R.layout.page_basic;}

	public boolean forceNeedLogin() { return false; }
	public void reloadContent(boolean firstLoad) {}
	protected void load() {}

    /**
     * A target layer of -1 means attachFragment takes the container from the info's own layer.
     */
    public void loadModule(BaseModuleInfo info, FragmentTransaction tx, HashMap<String, Object> params) {
        loadModule(info, tx, params, -1);
    }

	/**
	 * Creation failures are logged and swallowed so one broken module does not stop the rest of
	 * the transaction. A module whose layer is null or INCORRECT is still created and has its
	 * state restored, but it is never attached or tracked.
	 */
	public void loadModule(BaseModuleInfo info, FragmentTransaction tx, HashMap<String, Object> params, int targetLayer) {
		if (info == null) {
			Log.e("Cant load module that is null right :)");
			return;
		}

		final BaseModuleFragment target;
		try {
			target = BaseModuleFragment.newInstance(info.getFragmentClass(), info);
			target.putAllParams(params);
			moduleCreated(target);
		} catch (Exception e) {
			Log.exs("Could not load module", e);
			return;
		}

		if (info.getModuleLayer() == null || info.getModuleLayer() == TargetLayer.INCORRECT) {
			Log.e("Module " + info + " has incorrect module layer data, module will NOT be added.");
		} else {
			attachFragment(target, tx, targetLayer, info);
		}
	}

    /**
     * The fragment is tracked immediately, though tx.add only queues it until the caller commits.
     * Example: loadModule(info, tx, params) passes -1, so the container id becomes
     * info.getModuleLayer().getTargetLayer(); the fragment's tag name is used as the transaction
     * tag.
     */
    public void attachFragment(BaseModuleFragment target, FragmentTransaction tx, int targetLayer, BaseModuleInfo info) {
        loadedModules.add(target);
        loadedModulesInfo.add(new WeakReference<>(info));
        if (targetLayer == -1) {
            targetLayer = info.getModuleLayer().getTargetLayer();
        }
        target.setModule(info);

        tx.add(targetLayer, target, target.getFragmentTagName());
    }

	/**
	 * Example: a module with id 42 looks up preservedBundle key "mod42". Modules with id -1 are
	 * skipped.
	 */
	protected void moduleCreated(BaseModuleFragment target) {
		if (preservedBundle != null && target != null && target.getModuleId() != -1) {
			Bundle bundle = preservedBundle.getBundle("mod" + target.getModuleId());
			if (bundle != null) {
				target.loadSavedState(bundle);
			}
		}
	}

	/**
	 * Rewrites infos in place: each info that has a jsonUrl and has a RequestUrlUtil registered
	 * for its id in the "edit_modules" parameter gets that util applied.
	 */
	protected void editModules(List<BaseModuleInfo> localModules) {
		ModuleParams params = getModuleParamsForPage();
		if (params != null && localModules != null) {
			for (BaseModuleInfo info : localModules) {
				ModuleParams.RequestUrlUtil url = params.urlUtilFor(info.getId());
				if (url != null && info.getJsonUrl() != null) {
					url.apply(info);
				}
			}
		}
	}

	protected ModuleParams getModuleParamsForPage() {
		return (ModuleParams) getParameter("edit_modules");
	}

	/**
	 * While resumed, snackbars are shown in this page's holder; onPause sends them back to the
	 * default holder.
	 */
	@Override public void onResume() {
		super.onResume();
		Log.w("OnResume on page: " + getFragmentTagName());
		if (getActivity() instanceof AppLibMainActivity) {
			((AppLibMainActivity) getActivity()).getSnackBarManager().displayIn(pageSnackbarHolder);
		}

		Event.Bus.register(NavigationWatchListener.class, this);
		Event.Bus.register(ScrollRequestListener.class, this);

		// On the home page: refreshes budget information with a callback that does nothing, and
		// tells ClickService about the resume, tied to the view lifecycle.
		if (isPage(-1, SpecialPage.Home)) {
			DataSource.Defaults.BUDGET_INFORMATION.refresh(request -> {
			});

			ClickService.INSTANCE.onHomePageResume(getViewLifecycleOwner());
		}
	}
	
	@Override public void onPause() {
		super.onPause();
		Log.w("OnPause on page: " + getFragmentTagName());
		if (getActivity() instanceof AppLibMainActivity) {
			((AppLibMainActivity) getActivity()).getSnackBarManager().displayInDefault();
		}

		// Detaches every registered listener from its target so views do not fire into a paused
		// page.
		for (Map.Entry<Object, List<Object>> entry : objectMapToRemoveOnPause.entrySet()) {
			for (Object um : entry.getValue()) {
				removeObject(entry.getKey(), um);
			}
		}

		// the flag only applies to a single pause
		Boolean doNotHideKeyboard = null;
		// The flag is read and then removed, so a later pause hides the keyboard again unless the
		// flag is set anew.
		if (params != null) {
			doNotHideKeyboard = params.get(Boolean.class, "do_not_hide_keyboard_on_pause");
		}
		if(params != null) {
			params.remove("do_not_hide_keyboard_on_pause");
		}
		// A missing flag or false both lead to hiding the keyboard for the focused view.
		if (getView() != null && (doNotHideKeyboard == null || !doNotHideKeyboard)) {
			UI.hideSoftInput(getView().findFocus());
		}

		if (drawerLayout != null) {
			// Closed without animation so the page does not come back with the drawer open.
			drawerLayout.closeDrawer(Gravity.LEFT, false);
		}

		Event.Bus.unregister(NavigationWatchListener.class, this);
		Event.Bus.unregister(ScrollRequestListener.class, this);
		TooltipBalloon.INSTANCE.dismissBalloon();
	}

    @Override public void onStart() {
	    super.onStart();
	    Log.w("OnStart on page: " + getFragmentTagName());
	    Event.Bus.register(PageListener.class, this);
	    Event.Bus.register(PageOverlap.class, this);
	    Event.Bus.register(UserListener.class, this);
	    Event.Bus.register(DrawerMenuListener.class, this);

	    // load runs after registration, so events posted during loading already reach this page.
	    load();

	    Object originObj = getParameter("caller");
	    OfferSource source = getParameter("source") != null ? (OfferSource) getParameter("source") : null;

	    // Section id comes from the caller element's sid. If that is null or "-1" it falls back to
	    // the caller as an Integer. Example: caller 7 gives "7"; an element with sid "-1" gives
	    // null.
	    String originId = originObj instanceof BaseModuleElement ? ((BaseModuleElement) originObj).sid : null;
	    String sectionId = originId;
	    if (sectionId == null || sectionId.equalsIgnoreCase("-1")) sectionId = originObj instanceof Integer ? String.valueOf(originObj) : null;

	    Tools.getReporter().reportSection(this, null, sectionId, source);
	    Tools.getReporter().reportNSSection(this, null, sectionId, source);
	    Log.w("OnStart on page: " + originId);
    }

	@Override public void onStop() {
		super.onStop();
		Log.w("OnStop on page: " + getFragmentTagName());
		// clear runs before the listeners are unregistered.
		clear();

		Event.Bus.unregister(PageListener.class, this);
		Event.Bus.unregister(UserListener.class, this);
		Event.Bus.unregister(PageOverlap.class, this);
		Event.Bus.unregister(DrawerMenuListener.class, this);
		System.gc();
	}
	
	/**
	 * Does nothing here; navigation requests are left to subclasses.
	 */
	@Override public void requestNavigation(CancellationToken token, BaseViewFragment viewController) { }

	/**
	 * Acts only when the main scroll is a NestedScrollView and the page is resumed. With smooth
	 * true, targetY is an offset from the current position; otherwise it is an absolute position.
	 * Both calls animate.
	 */
	@Override public void requestScroll(Object sender, int targetY, boolean smooth) {
		if (module_main_scroll instanceof NestedScrollView && getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
			if (smooth) {
				((NestedScrollView) module_main_scroll).smoothScrollBy(0, targetY);
			} else {
				((NestedScrollView) module_main_scroll).smoothScrollTo(0, targetY);
			}
		}
	}

	@Override public void preFragmentNavigation(boolean navigationNext) {
		// Saves before pageState changes, so the preserver sees the state the page had before this
		// navigation.
		InstancePreserver.get().save(this, navigationNext, pageState == PageState.FRESH);
		if (!navigationNext) {
			// Only backward navigation marks the page FROM_BACK, so every later save reports it as
			// no longer fresh.
			pageState = PageState.FROM_BACK;
		}
		clear();
	}

	@Override
	public BasePageFragment getPage() {
		return this;
	}

	/**
	 * Base default; -1 also serves as the "any id" value callers pass to isPage.
	 */
	public int getPageId() {
		return -1;
	}
    /**
     * Returns a fresh list holding only the infos that are still reachable, in load order.
     */
    public ArrayList<BaseModuleInfo> getLoadedModules() {
        ArrayList<BaseModuleInfo> moduleInfos = new ArrayList<>();
        for (WeakReference<BaseModuleInfo> ref :
                loadedModulesInfo) {

            if (ref.get() != null) {
                moduleInfos.add(ref.get());
            }
        }
        return moduleInfos;
    }

	/**
	 * Returns the first loaded module whose info id matches, or null.
	 */
	@Override public BaseModuleFragment getViewControllerByModInfoId(int moduleId) {
		for (BaseModuleFragment vc : loadedModules) {
			if (vc != null && vc.getModule() != null && vc.getModule().getId() == moduleId)
				return vc;
		}
		return null;
	}

	@Override public ViewGroup getLayer(TargetLayer targetLayer) {
		switch (targetLayer) {
			// DEFAULT maps to the scroll container, not to modules_main.
			case DEFAULT: return module_main_scroll;
			case TOP: return modules_top;
			case BOTTOM: return modules_bottom;
			case OVERLAY: return modules_overlay;
			case CONTENT_OVERLAY: return modules_content_overlay;
			case CONTENT_SINGLE: return modules_content_single;
			case INCORRECT:
			default:
				return null;
		}
	}

	/**
	 * Measured size of the layer's container. It reads (-1, -1) for INCORRECT or a missing
	 * container, and 0 x 0 before the first measure pass.
	 */
	@Override public Point getLayerSize(TargetLayer targetLayer) {
		ViewGroup layer;
		switch (targetLayer) {
			case DEFAULT: {
				layer = module_main_scroll;
				break;
			}
			case TOP: layer = modules_top; break;
			case BOTTOM:
				layer = modules_bottom;
				break;
			case OVERLAY:
				layer = modules_overlay;
				break;
			case INCORRECT:
				return new Point(-1, -1);
			case CONTENT_OVERLAY: layer = modules_content_overlay;
				break;
			case CONTENT_SINGLE: layer = modules_content_single;
				break;
			default: layer = null;
		}
		if (layer == null)
			return new Point(-1, -1);

		return new Point(layer.getMeasuredWidth(), layer.getMeasuredHeight());
	}

	/**
	 * A negative top margin pulls the main scroll up under the top layer; for example 120 gives a
	 * top margin of -120 px.
	 */
	@Override public void setTopOverlap(int topMargin) {
		if (module_main_scroll != null) {
			Ui.Margin.on(module_main_scroll).top(-topMargin, false).done();
		}
	}

	@Override public void setBottomOverlap(int bottomMargin) {
		if (module_main_scroll != null) {
			Ui.Margin.on(module_main_scroll).bottom(-bottomMargin, false).done();
		}
	}

	/**
	 * Only logs the change; subclasses react to user state.
	 */
	@Override public void userStateChanged(User user, ModuleVisibility prevCheckState, ModuleVisibility checkState) {
		Log.i("User state changed find " + prevCheckState.name() + " to "+checkState.name());
	}

	/**
	 * Checks the child fragment manager first (committed fragments), then loadedModules, which
	 * also holds fragments that are only queued on a transaction.
	 */
	public boolean containsModule(int moduleId) {
	    List<Fragment> fragments = getChildFragmentManager().getFragments();
	    if (!Util.nullOrEmpty(fragments)) {
	    	for (Fragment frag : fragments) {
	    		if (frag instanceof BaseModuleFragment) {
		    		BaseModuleFragment moduleFragment = (BaseModuleFragment) frag;
				    if (moduleFragment != null && moduleFragment.getModule().getId() == moduleId) {
					    return true;
				    }
			    }
		    }
	    }
        if (!Util.nullOrEmpty(loadedModules)) {
            for (BaseModuleFragment f :
                    loadedModules) {
                if (f != null && f.getModule().getId() == moduleId)
                    return true;
            }
        }
        return false;
    }

    /**
     * Iterates over a copy so appends during a predicate call do not disturb the loop. A cleared
     * reference yields null, which isInstance rejects; a null predicate accepts every match. On an
     * exception it logs and returns what it has collected so far.
     */
    public <T extends BaseModuleInfo> List<T> findModuleInfo(Class<? extends T> infoClass, Where<T> predicate) {
	    List<T> modules = new ArrayList<>(0);
	    try {
            List<WeakReference<BaseModuleInfo>> checkables = loadedModulesInfo != null ? new ArrayList<>(loadedModulesInfo) : new ArrayList<>();
            for (WeakReference<BaseModuleInfo> moduleInfo : checkables) {
                BaseModuleInfo baseModuleInfo = moduleInfo.get();
                if (infoClass.isInstance(baseModuleInfo) && (predicate == null || predicate.select((T) baseModuleInfo))) {
                    modules.add((T) baseModuleInfo);
                }
            }
        } catch (Exception e) {
	        Log.exs("Cant search for module", e);
        }
	    return modules;
    }

    /**
     * Same copy-then-filter approach, matching both the class and the module id.
     */
    public <T extends BaseModuleFragment<?>> List<T> findModuleFragmentWithId(Class<T> clz, int desiredId) {
	    List<T> baseModuleFragmentList = new ArrayList<>(0);
        try {
            List<BaseModuleFragment> checkables = loadedModules != null ? new ArrayList<BaseModuleFragment>(loadedModules) : new ArrayList<>();
            for (BaseModuleFragment moduleFragment : checkables) {
                if (clz.isInstance(moduleFragment) && moduleFragment.getModuleId() == desiredId) {
                    baseModuleFragmentList.add((T) moduleFragment);
                }
            }
        } catch (Exception e) {
            Log.exs("Cant search for module", e);
        }
        return baseModuleFragmentList;
    }

    /**
     * Runs the AUTORUN Runnable and removes the parameter so re-entering the page does not run it
     * again; failures are only logged.
     */
    protected void autoRunInf() {
		try {
			Object obj = getParameter(AUTORUN);
			if (obj != null && obj instanceof Runnable) {
				((Runnable) obj).run();
			}
			params.remove(AUTORUN);
		} catch (Exception e) {
			Log.exs("Could not invoke autorun action on page", e);
		}
	}

    public String getPageIdType() {
	    return this.getClass().getSimpleName();
    }

    /**
     * Uses the special page's localized JSON name when one exists; otherwise, for example, class
     * PromoPage gives "page_PromoPage".
     */
    public String getPageName() {
    	SpecialPage specialPage = specialPage();
    	if (specialPage != null && specialPage != SpecialPage.INCORRECT && !Util.nullOrEmpty(specialPage.localizedJsonName)) {
    		return specialPage.localizedJsonName;
	    }

    	return "page_" + this.getClass().getSimpleName();
    }

	/**
	 * Creates the list for a new key on demand and returns ob1 so a caller can register and keep a
	 * listener in one expression.
	 */
	protected <T> T addToObjectMapping(WeakHashMap<Object, List<Object>> map, Object obj, T ob1) {
		if (!map.containsKey(obj))
			map.put(obj, new ArrayList<>());

		map.get(obj).add(ob1);
		return ob1;
	}

	/**
	 * With removeIfContained the listener is also detached from its target right away; otherwise
	 * it is only forgotten, so onPause will not detach it.
	 */
	protected void removeObjectFromMapping(WeakHashMap<Object, List<Object>> map, Object obj, Object ob1, boolean removeIfContained) {
		if (!map.containsKey(obj))
			return;

		if (removeIfContained && map.get(obj).contains(ob1)) {
			removeObject(obj, ob1);
		}
		map.get(obj).remove(ob1);
	}

	/**
	 * Layout-change listeners are removed individually. Click and touch listeners are cleared
	 * wholesale because a View keeps only one of each. Any other pairing is ignored.
	 */
	protected void removeObject(Object obj, Object ob) {
		if (obj instanceof View) {
			if (obj instanceof View && ob instanceof View.OnLayoutChangeListener) {
				((View) obj).removeOnLayoutChangeListener((View.OnLayoutChangeListener) ob);
			} else if (obj instanceof View && ob instanceof View.OnClickListener) {
				((View) obj).setOnClickListener(null);
			} else if (obj instanceof View && ob instanceof View.OnTouchListener) {
				((View) obj).setOnTouchListener(null);
			}
		}
	}

	protected TopNavBar topBar(View view) {
		return view.findViewById(R.id.topNavBar);
	}

	/**
	 * For a controller, matches on the model's id or special flag. Otherwise it compares with
	 * specialPage(), which is INCORRECT for non-controllers. Example: isPage(-1, Home) on a
	 * non-controller is false.
	 */
	public boolean isPage(int pageId, SpecialPage special) {
		if (this instanceof BasePageController) {
			PageModel model = ((BasePageController) this).getPageModel();
			if (model != null) {
				if (model.getId() == pageId)
					return true;

				if (special != null && model.isSpecial(special))
					return true;
			}
		}
		return special == specialPage();
	}

	/**
	 * Only a controller with a model can report a special page; everything else returns INCORRECT.
	 */
	public SpecialPage specialPage() {
		if (this instanceof BasePageController) {
			PageModel model = ((BasePageController) this).getPageModel();
			if (model != null) {
				SpecialPage special = model.getSpecialPage();
				if (special != SpecialPage.INCORRECT)
					return special;
			}
		}
		return SpecialPage.INCORRECT;
	}

	@Override public void toggleDrawerMenu() {
		if (drawerLayout != null) {
			showDrawerMenu(!drawerLayout.isDrawerVisible(Gravity.LEFT));
		}
	}

	/**
	 * Acts only when the requested state differs from what is visible. Closing is immediate,
	 * opening animates.
	 */
	@Override
	public void showDrawerMenu(boolean show) {
		if (drawerLayout != null && show != drawerLayout.isDrawerVisible(Gravity.LEFT)) {
			if (!show) {
				drawerLayout.closeDrawer(Gravity.LEFT, false);
			} else {
				drawerLayout.openDrawer(Gravity.LEFT);
			}
		}
	}

	/**
	 * An open drawer consumes the back press: it closes and the token is cancelled so navigation
	 * stops.
	 */
	@Override public void onBackPressed(CancellationToken token) {
	    if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.LEFT)) {
			drawerLayout.closeDrawer(Gravity.LEFT, false);
			token.cancel();
	    }
	}

	/**
	 * Any cast failure is swallowed and yields null.
	 */
	protected OfferSource getSource() {
		OfferSource source = null;
		try {
			source = (OfferSource) getParameter("source");
		} catch (Exception ignore) {}
		return source;
	}

	private void displayBargainZone() {
		// Shows the zone only on the home page, with the preference enabled and a bargain
		// available; remote config must also allow the widget. This method only ever shows the
		// zone, and hiding goes through hideBargainZone or the close button.
		if (isPage(-1, SpecialPage.Home) && prefs.getBoolean("KEY_SHOW_BARGAIN_ZONE", false) && BargainZoneRepository.INSTANCE.getBargainAvailability()) {
			if (RemoteConfig.INSTANCE.getWidgetVisibility()) {
				viewBottom.setVisibility(View.VISIBLE);
				bargainContainerLayout.setVisibility(View.VISIBLE);

				setBargainZoneOnClick();

				// Restores the collapsed form the user chose earlier.
				if (prefs.getBoolean("KEY_SHOW_BARGAIN_COLLAPSED", false)) {
					collapseBargainZone();
				}
			}
		}
	}

	private void hideBargainZone() {
		viewBottom.setVisibility(View.GONE);
		bargainContainerLayout.setVisibility(View.GONE);
	}

	private void setBargainZoneCfgListener() {
		if (!isPage(-1, SpecialPage.Home)) return;
		// Acts only while resumed. displayBargainZone rechecks the preferences and availability,
		// so a refresh cannot show a zone the user has closed.
		bargainZoneCfgCallback = it -> {
			if(isResumed()) {
				if (RemoteConfig.INSTANCE.getWidgetVisibility()) {
					displayBargainZone();
				} else {
					hideBargainZone();
				}
			}

			return Unit.INSTANCE;
		};
		RemoteConfig.INSTANCE.getRefreshCallbacks().add(bargainZoneCfgCallback);
	}

	private void setBargainZoneOnClick() {
		// Reports both analytics events before navigating to the bargain zone page.
		checkBargain.setOnClickListener(v -> {
			Tools.reporter.reportEnterBargainFromWidget();
			Tools.reporter.reportClickBargainWidget();
			NavigationRequest.toPage(SpecialPage.BargainZone).go();
        });

		bargainIconArrow.setOnClickListener(v -> {
			// The collapsed choice is persisted before collapsing so later visits open collapsed;
			// the 300 ms transition animates the change.
			prefs.edit().putBoolean("KEY_SHOW_BARGAIN_COLLAPSED", true).apply();
			LayoutTransition mLayoutTransitioner = bargainContainerLayout.getLayoutTransition();
			mLayoutTransitioner.setDuration(300);
			bargainContainerLayout.setLayoutTransition(mLayoutTransitioner);
			collapseBargainZone();

		});

		closeContainer.setOnClickListener(v -> {
			// Clearing both flags keeps the zone hidden on every later displayBargainZone call
			// until the show flag is set true again.
			prefs.edit().putBoolean("KEY_SHOW_BARGAIN_ZONE", false).apply();
			prefs.edit().putBoolean("KEY_SHOW_BARGAIN_COLLAPSED", false).apply();
			bargainContainerLayout.setVisibility(View.GONE);
		});
	}

	/**
	 * Hides the title, arrow and button and shows the close control. It then pins the holder to
	 * the top-right: 10dp from the parent end and 1dp below the close container. The icon grows to
	 * 45dp and takes over the navigation click, since the button is gone.
	 */
	private void collapseBargainZone(){
		bargainTitle.setVisibility(View.GONE);
		bargainIconArrow.setVisibility(View.GONE);
		checkBargain.setVisibility(View.GONE);
		closeContainer.setVisibility(View.VISIBLE);

		bargainContainerLayout.setPadding(0,0,0,0);
		ConstraintLayout.LayoutParams lps = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		lps.setMargins(0,Screen.dpToPx(1),Screen.dpToPx(10),0);
		bargainZoneLayout.setLayoutParams(lps);

		ConstraintSet set = new ConstraintSet();
		set.clone(bargainContainerLayout);
		set.connect(R.id.bargain_zone_holder, ConstraintSet.END,
				ConstraintSet.PARENT_ID, ConstraintSet.END,
				Screen.dpToPx(10));

		set.connect(R.id.bargain_zone_holder, ConstraintSet.TOP,
				R.id.close_container, ConstraintSet.BOTTOM,
				Screen.dpToPx(1));
		set.applyTo(bargainContainerLayout);

		ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(Screen.dpToPx(45), Screen.dpToPx(45));
		iconBargain.setLayoutParams(lp);
		iconBargain.setOnClickListener(v -> {
			Tools.reporter.reportEnterBargainFromWidget();
			Tools.reporter.reportClickBargainWidget();
			NavigationRequest.toPage(SpecialPage.BargainZone).go();
		});
	}
}
