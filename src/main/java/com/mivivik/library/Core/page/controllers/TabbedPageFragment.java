/*
 * Shows a page split into tabs: modules on the page's tab layer stay loaded, while the selected
 * tab's modules are swapped in and out of the child fragment manager. fastLoad loads the tab-layer
 * modules, plus the active tab's modules if a tab is already chosen, and keeps the first
 * TabViewModule found. When the tab list becomes known, onTabKnown picks the start tab and posts a
 * tab change on the event bus. onTabChanged then clears the old tab's fragments and loads the new
 * tab's. Module lists are cached per tab page id in modulesOnPages, and clearing and loading are
 * synchronized on the page.
 */
package com.mivivik.library.Core.page.controllers;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mivivik.library.Actions.ActionSearch;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.module.ModuleVisibility;
import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.Core.templates.TemplateBank;
import com.mivivik.library.DataSources.Schema;
import com.mivivik.library.DataSources.models.internal.PageModel;
import com.mivivik.library.Modules.TabView.TabViewModule;
import com.mivivik.library.Modules.TabView.bus.TabChangedListener;
import com.mivivik.library.Modules.TabView.model.TabElement;
import com.mivivik.library.Singletons.User.User;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.data.TimeMonitor;
import com.mivivik.library.Utility.im.linq.Linq;
import com.inverce.mod.core.Log;
import com.inverce.mod.events.Event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabbedPageFragment extends BasePageController implements TabChangedListener {
    /**
     * Parameter key for the index of the tab to select first; an index past the last tab falls
     * back to the first tab.
     */
    public static final String START_TAB = "tabNo";
    /**
     * The currently selected tab; it stays null until a tab change sets it, and onStart and
     * fastLoad use it to restore that tab's modules.
     */
    TabElement actTab;
    int startTab;
    private boolean modulesAdded = false;
    private ModuleVisibility loadedModulesVisibility;
    /**
     * Cache from a tab's page id to that page's modules minus those on this page's tab layer, so
     * Schema is queried once per tab.
     */
    SparseArray<List<BaseModuleInfo>> modulesOnPages;
    TabViewModule tabViewModule;

    public static BasePageFragment newInstance(PageModel p, HashMap<String, Object> params) {
        return newInstance(TabbedPageFragment.class, p, params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        modulesAdded = false;
        // A fresh cache on each creation, so tab module lists are read from Schema again after the
        // page is recreated.
        modulesOnPages = new SparseArray<List<BaseModuleInfo>>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        try {
            if (!modulesAdded || loadedModulesVisibility != User.getVisibility()) {
                fastLoad();
            }
        } catch (Exception e) {
            Log.exs("TabbedPage", e);
        }

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Read on every start: the parameter goes through String.valueOf before Tools.parseInt,
        // with 0 passed as the default.
        startTab = Tools.parseInt(String.valueOf(getParameter(START_TAB, 0)));
        // If a tab was already chosen, its modules are cleared and loaded again, as on a real tab
        // change.
        if (actTab != null) {
            onTabChanged(actTab);
        }
    }

    protected void fastLoad() {
        TimeMonitor.TimeWatch pageLoading = TimeMonitor.GLOBAL.watch("PAGE.Loading");

        Log.w("Loading page, adding fragments");
        if (pageState.equals(PageState.FROM_BACK))
            preservedBundle = InstancePreserver.get().getLast(this);

        List<BaseModuleInfo> allModules = Schema.getModules(page_id, getModuleParamsForPage());
        // Only modules on this page's tab layer load here; tab content comes from each tab's own
        // page.
        List<BaseModuleInfo> tabLayerModules = Linq.find(allModules, Linq.WhereTabLayer(getPageId()));
        List<TabViewModule> tabViews = Linq.find(TabViewModule.class, allModules, Linq.ANY());

        for (BaseModuleInfo baseModuleInfo : allModules) {
            baseModuleInfo.setOnFairPage(getPageModel() != null && getPageModel().isFairSubPage());
        }

        addAutoScrollFromPreservedBundle();

        // Passing firstIn as true lets this load clean up stale child fragments and reattach kept
        // ones.
        fastLoadModules(tabLayerModules, true);
        if (actTab != null) {
            if (modulesOnPages.get(actTab.pageId) == null)
                modulesOnPages.put(actTab.pageId, Linq.find(
                        Schema.getModules(actTab.pageId, getModuleParamsForPage()),
                        Linq.Not(Linq.WhereTabLayer(getPageId()))));
            fastLoadModules(modulesOnPages.get(actTab.pageId), true);
        }

        // If the page has no TabViewModule, no tab view is recorded.
        if (tabViews.size() == 0) return;
        tabViewModule = tabViews.get(0);
        pageLoading.done();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("page_id", page_id);
        if (module_main_scroll != null && module_main_scroll instanceof ScrollView) {
            outState.putInt("scroll-act", ((ScrollView) module_main_scroll).getScrollY());
        }
        Bundle temp = new Bundle();
        if (loadedModules != null) {
            for (BaseModuleFragment loadedModule : loadedModules) {
                if (loadedModule != null) {
                    loadedModule.onSaveInstanceState(temp);
                    if (temp.size() > 0) {
                        if(loadedModule.getModuleId() != -1)
                            outState.putBundle("mod"+loadedModule.getModuleId(), temp);
                        temp = new Bundle();
                    }
                }
            }
        }
        this.preservedBundle = outState;
    }

    @Override
    public void onTabChanged(TabElement tab) {
        // Tab content is the tab page's modules, excluding any on this page's tab layer, which are
        // already shown.
        if (modulesOnPages.get(tab.pageId) == null) {
            List<BaseModuleInfo> modulesPerTab = Linq.find(
                    Schema.getModules(tab.pageId, getModuleParamsForPage()),
                    Linq.Not(Linq.WhereTabLayer(getPageId())));
            modulesOnPages.put(tab.pageId, modulesPerTab);
        }

        this.actTab = tab;
        // The old tab's fragments are removed before loading. Because firstIn is false there is no
        // cleanup or attach step, so each module of the new tab is created new unless
        // containsModule already finds its id.
        fastClearModules();
        fastLoadModules(modulesOnPages.get(tab.pageId), false);
        // New tab content starts at the top instead of at the previous tab's scroll position.
        if (module_main_scroll!=null)
            module_main_scroll.setScrollY(0);
    }

    @Override
    public void onTabKnown(List<TabElement> tabs) {
        // Acts only when no tab is active yet. For example, startTab 4 with three tabs falls back
        // to index 0.
        if (actTab == null && tabs.size() > 0) {
            startTab = startTab < tabs.size() ? startTab : 0;

            TabElement newActiveTab = tabs.get(startTab);
            newActiveTab.isSelected=true;
            // Posted on the bus instead of calling onTabChanged directly, so registered
            // TabChangedListeners, this page included while resumed, receive the same selection.
            Event.Bus.post(TabChangedListener.class).onTabChanged(newActiveTab);
        }
    }

    public synchronized void fastClearModules() {
        FragmentManager fm = getChildFragmentManager();
        List<Fragment> fragments = fm.getFragments();
        if (fragments == null) return;
        // Picks module fragments that are not on this page's tab layer, which is the current tab's
        // content.
        List<BaseModuleFragment> fragmentsToRemove = Linq.find(BaseModuleFragment.class, fragments, Linq.WhereModule(Linq.Not(Linq.WhereTabLayer(getPageId()))));

        if (fragmentsToRemove.size() > 0) {
            FragmentTransaction ft = fm.beginTransaction();
            for (BaseModuleFragment fragment : fragmentsToRemove) {
                ft.remove(fragment);
                // Also dropped from loadedModules, so saving state and restoring in
                // fastLoadModules skip removed fragments.
                loadedModules.remove(fragment);
            }
            // The commit is only scheduled; fastLoadModules calls executePendingTransactions
            // before building its own transaction, so the removal happens first.
            ft.commit();
        }
    }

    public synchronized void fastLoadModules(List<BaseModuleInfo> modules, boolean firstIn) {
        // Visibility is read again and stored on each call, so onCreateView compares against the
        // visibility of the most recent load.
        loadedModulesVisibility = User.getVisibility();
        List<BaseModuleInfo> toLoad = filterModules(modules, loadedModulesVisibility);
        List<BaseModuleFragment> fragmentsToAttach = new ArrayList<>();
        boolean withAttach = false;

        Log.i("Page", "Loading page: " + page_id);
        FragmentManager fm = getChildFragmentManager();
        for (Map.Entry<String, Object> p : params.entrySet()) {
            Log.i("Page.Par", p.getKey() + "=" + p.getValue());
        }

        autoRunInf();
        editModules(toLoad);
        ActionSearch filter = (ActionSearch) getParameter("search");

        FragmentTransaction transaction;
        // Cleanup and attach happen only on first loads; tab switches rely on fastClearModules
        // instead, and withAttach stays false.
        if (firstIn) {
            withAttach = modulesExceptAttachedInStack(toLoad).size() > 0;
            // attached fragments are looked up against the unfiltered module list
            fragmentsToAttach = attachedModuleFragments(modules);

            if (withAttach) {
                transaction = fm.beginTransaction();
                cleanUpChildFragmentsWhere(transaction, fragmentsToAttach);
                transaction.commitAllowingStateLoss();
            } else {
                List<BaseModuleFragment> fragmentsToRemove = toRemoveModuleFragments(loadedModulesVisibility);
                if (fragmentsToRemove.size() > 0) {
                    transaction = fm.beginTransaction();
                    cleanUpChildFragmentsWhere(transaction, fragmentsToRemove);
                    transaction.commitAllowingStateLoss();
                }
            }
        }

        fm.executePendingTransactions();
        transaction = fm.beginTransaction();

        for (BaseModuleInfo module : toLoad) {
            Log.i("Page.Mod", module.toString());
            if (!containsModule(module.getId()) && module.getTemplate() != TemplateBank.INVALID) {
                applyInteractions(filter, module);
                if (!withAttach) {
                    loadModule(module, transaction, params);
                } else {
                    BaseModuleFragment moduleFragment = Linq.yieldFirst(fragmentsToAttach, Linq.WhereModule(Linq.WhereModuleId(module.getId())));
                    if (moduleFragment != null) {
                        attachFragment(moduleFragment, transaction, -1, module);
                    } else if (firstIn) loadModule(module, transaction, params);
                }
            } else {
                Log.w("Will not load module as this might be duplicate", module);
            }
        }
        transaction.commitAllowingStateLoss();

        try {
            // Iterating a copy of loadedModules protects the loop from changes that modules make
            // while restoring state.
            for (BaseModuleFragment loadedModule : new ArrayList<>(loadedModules)) {
                if (preservedBundle!=null && loadedModule!=null && loadedModule.getModuleId() != -1)
                    loadedModule.loadedAllStates(preservedBundle);
            }
        } catch (Exception e) {
            Log.exs(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page listens for tab events only while resumed; onPause removes the registration.
        Event.Bus.register(TabChangedListener.class, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        Event.Bus.unregister(TabChangedListener.class, this);
    }

    @Override
    public void userStateChanged(User user, ModuleVisibility oldData, ModuleVisibility newData) {
        super.userStateChanged(user, oldData, newData);
        // A new user visibility reloads the tab layer and the active tab through fastLoad.
        fastLoad();
    }
}
