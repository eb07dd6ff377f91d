/*
 * Builds a page as one flat set of module fragments in the child fragment manager, and rebuilds it
 * when the user's visibility changes. fastLoad reads the page's modules from Schema and filters
 * them with the current visibility. It then clears or keeps existing child fragments, and in one
 * transaction reattaches kept fragments or loads new ones. onSaveInstanceState writes each
 * module's state into one bundle under per-module keys, and fastLoad hands that bundle back to the
 * loaded modules once they are in place.
 */
package com.mivivik.library.Core.page.controllers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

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
import com.mivivik.library.Singletons.User.User;
import com.mivivik.library.Utility.data.TimeMonitor;
import com.mivivik.library.Utility.im.linq.Linq;
import com.inverce.mod.core.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SingleSwapPageFragment extends BasePageController {
    /**
     * Reset to false in onCreate; together with loadedModulesVisibility it decides in onCreateView
     * whether fastLoad runs.
     */
    private boolean modulesAdded;
    /**
     * The visibility the current module set was filtered with; if it differs from
     * User.getVisibility() when the view is created, the page loads again.
     */
    private ModuleVisibility loadedModulesVisibility;

    public static BasePageFragment newInstance(PageModel p, HashMap<String, Object> params) {
        return newInstance(SingleSwapPageFragment.class, p, params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        modulesAdded = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        try {
            // Load failures are caught and logged, so the base view is still returned.
            if (!modulesAdded || loadedModulesVisibility != User.getVisibility()) {
                fastLoad();
            }
        } catch (Exception e) {
            Log.exs("SingleSwapPage", e);
        }

        return rootView;
    }

    protected void fastLoad() {
        TimeMonitor.TimeWatch pageLoading = TimeMonitor.GLOBAL.watch("PAGE.Loading");
        Log.w("Loading page, adding fragments");
        // When returning through the back stack, the state saved for this page comes from
        // InstancePreserver, so auto-scroll and the modules can restore from it.
        if (pageState.equals(PageState.FROM_BACK)) preservedBundle = InstancePreserver.get().getLast(this);

        // Locks on the page so a load from userStateChanged and one from onCreateView never
        // interleave their transactions.
        synchronized (this) {
            addAutoScrollFromPreservedBundle();

            List<BaseModuleInfo> toLoad;
            List<BaseModuleFragment> fragmentsToAttach;
            boolean withAttach;

            loadedModulesVisibility = User.getVisibility();
            Log.w("SD: " + loadedModulesVisibility);

            toLoad = filterModules(Schema.getModules(page_id, getModuleParamsForPage()), loadedModulesVisibility);
            for (BaseModuleInfo baseModuleInfo : toLoad) {
                baseModuleInfo.setOnFairPage(getPageModel() != null && getPageModel().isFairSubPage());
            }
            // Attach mode is chosen when modulesExceptAttachedInStack returns anything for the
            // filtered list; otherwise only the fragments from toRemoveModuleFragments for the
            // current visibility are cleaned up.
            withAttach = modulesExceptAttachedInStack(toLoad).size() > 0;
            fragmentsToAttach = attachedModuleFragments();

            Log.i("Page", "Loading page: "+page_id);
            FragmentManager fm = getChildFragmentManager();
            for (Map.Entry<String, Object> p : params.entrySet()) {
                Log.i("Page.Par", p.getKey()+"="+p.getValue());
            }
            autoRunInf();
            editModules(toLoad);

            FragmentTransaction transaction;
            ActionSearch filter = (ActionSearch) getParameter("search");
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
            // commitAllowingStateLoss only schedules the cleanup, so running it here finishes the
            // removals before the load transaction is built.
            fm.executePendingTransactions();

            transaction = fm.beginTransaction();
            for (BaseModuleInfo module : toLoad) {
                Log.i("Page.Mod", module.toString());
                // Modules already present by id, or with an INVALID template, are skipped. In
                // attach mode a kept fragment with the same id is reattached, and any other module
                // is loaded fresh.
                if (!containsModule(module.getId()) && module.getTemplate() != TemplateBank.INVALID) {
                    applyInteractions(filter, module);
                    if (!withAttach) {
                        loadModule(module, transaction, params);
                    } else {
                        BaseModuleFragment moduleFragment = Linq.yieldFirst(fragmentsToAttach, Linq.WhereModule(Linq.WhereModuleId(module.getId())));
                        if (moduleFragment != null) {
                            attachFragment(moduleFragment, transaction, -1, module);
                        } else {
                            loadModule(module, transaction, params);
                        }
                    }
                } else {
                    Log.w("Will not load module as this might be duplicate, or invalid", module);
                }
            }
            transaction.commitAllowingStateLoss();

            try {
                // Iterating a copy of loadedModules keeps the loop intact if modules change the
                // list while restoring. Modules with id -1 get no saved state.
                for (BaseModuleFragment loadedModule : new ArrayList<>(loadedModules)) {
                    if (preservedBundle!=null && loadedModule!=null && loadedModule.getModuleId() != -1)
                        loadedModule.loadedAllStates(preservedBundle);
                }
            } catch (Exception e) {
                Log.exs(e);
            }
        }
        pageLoading.done();
    }

    @Override
    public void reloadContent(boolean force) {
        // Each non-null module reloads itself with a null argument, whatever force is.
        for (BaseModuleFragment loadedModule : loadedModules) {
            if (loadedModule != null) {
                loadedModule.reload(null);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("page_id", page_id);
        if (module_main_scroll != null && module_main_scroll instanceof ScrollView) {
            outState.putInt("scroll-act", ((ScrollView) module_main_scroll).getScrollY());
        }
        // One scratch bundle is passed to each module in turn and replaced only after a module
        // writes into it. For example, module 7's data ends up under "mod7", while data written by
        // a module with id -1 is dropped.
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
        // Kept on the instance so a later fastLoad can feed the same state back to the modules.
        this.preservedBundle = outState;
    }

    @Override
    public void userStateChanged(User user, ModuleVisibility oldData, ModuleVisibility newData) {
        super.userStateChanged(user, oldData, newData);
        // Runs the whole load again so modules are filtered with the new visibility.
        fastLoad();
    }
}
