/*
 * Attaches the menu, top bar and bottom bar modules configured for a page into that page's child
 * containers. A builder is made with on, which takes the page id stored by setLastPageId, so that
 * id must be set first. The set calls look up module ids for that page through Schema and resolve
 * the modules. commit then loads the resolved ones in one fragment transaction. Page parameters
 * under the tag keys record what was loaded, so repeated commits on the same page do not load a
 * bar twice.
 */
package com.mivivik.library.Modules.NavigationBar;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.module.TargetLayer;
import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.DataSources.Schema;
import com.mivivik.library.DataSources.models.internal.ModuleModel;
import com.mivivik.library.DataSources.models.internal.ModuleModel_Table;
import com.mivivik.library.Modules.MiviVikNavigation.views.TopNavBar;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Util;
import com.inverce.mod.core.Log;
import com.raizlabs.android.dbflow.sql.language.SQLite;

public class NavBarUtils {
    static String tag = "NavBarUtils.";
    static String tagMenu = tag + "loadedMenu";
    static String tagTop = tag + "loadedTop";
    static String tagBot = tag + "loadedBot";

    private BaseModuleInfo menuModule;
    private BaseModuleInfo topModule;
    private BaseModuleInfo bottomModule;

    private int bottomBarId = -1;
    private int menuId = -1;
    private int topBarId = -1;
    private int parentPageId = -1;

    private int menuRes;
    private int topRes;
    private int bottomRes;

    BasePageFragment page;

    /**
     * Shared by all instances; read by on and lastMenuExist.
     */
    public static int lastPageId = -1;

    public NavBarUtils(BasePageFragment page) {
        this.page = page;
    }

    public static NavBarUtils on(BasePageFragment page) {
        return new NavBarUtils(page).setParentPageId(lastPageId);
    }
    public static void setLastPageId(int lastPageId) {
        NavBarUtils.lastPageId = lastPageId;
    }

    public NavBarUtils setTopBar() {
        return setTopBar(R.id.modules_top);
    }

    public NavBarUtils setBottomBar() {
        return setBottomBar(R.id.modules_bottom);
    }

    /**
     * setBottomBar() returns this, so the fallback runs whenever no bottom module was resolved,
     * for example when there is no page id or a top-layer module was rejected. It then uses the
     * module row with template 1003 and returns null if none exists, so chained calls need a null
     * check.
     */
    public NavBarUtils setBottomBarWithFallback1003() {
        NavBarUtils navBarUtils = setBottomBar();
        if (navBarUtils == null || navBarUtils.bottomModule == null) {
            return setBottomBar1003(R.id.modules_bottom);
        }
        return navBarUtils;
    }

    private NavBarUtils setBottomBar1003(int resId) {
        ModuleModel model = SQLite.select()
                .from(ModuleModel.class)
                .where(ModuleModel_Table.template.eq(1003))
                .querySingle();
        if (model != null) {
            return setBottomBar(model.getId(), resId);
        }
        return null;
    }

    public NavBarUtils setBottomBar(int res) {
        // With no parent page id (-1) nothing is resolved, and commit later skips this bar.
        if (parentPageId != -1) {
            setBottomBar(Schema.getNavBarBottomIdForPage(parentPageId), res);
        }
        return this;
    }

    public NavBarUtils setTopBar(int res) {
        if (parentPageId != -1) {
            setTopBar(Schema.getNavBarTopIdForPage(parentPageId), res);
        }
        return this;
    }

    public NavBarUtils setBottomBar(int moduleId, int res) {
        bottomBarId = moduleId;
        bottomRes = res;
        bottomModule = Schema.getModule(bottomBarId);
        // A module meant for the top layer is dropped here, so commit skips the bottom bar even
        // though bottomBarId keeps the id.
        if (bottomModule != null && bottomModule.getModuleLayer() == TargetLayer.TOP) {
            bottomModule = null;
            Log.e("NavBarUtils", "NavBottomBar should not be loaded to top container");
            return this;
        }
        return this;
    }

    public static boolean lastMenuExist() {
        // A result of -1 means the last page has no menu.
        return Schema.getMenuIdForPage(lastPageId) != -1;
    }

    public NavBarUtils setMenu() {
        return setMenu(R.id.left_drawer);
    }

    public NavBarUtils setMenu(int res) {
        if (parentPageId != -1) {
            setMenu(Schema.getMenuIdForPage(parentPageId), res);
        }
        return this;
    }

    public NavBarUtils setMenu(int moduleId, int res) {
        menuId = moduleId;
        menuRes = res;
        menuModule = Schema.getModule(menuId);
        return this;
    }

    private NavBarUtils setTopBar(int moduleId, int res) {
        topBarId = moduleId;
        topRes = res;
        topModule = Schema.getModule(topBarId);
        return this;
    }

    public NavBarUtils setParentPageId(int parentPageId) {
        this.parentPageId = parentPageId;
        return this;
    }

    public NavBarUtils commit() {
        // A bar loads only when its module resolved, its id is set and its page flag is not yet
        // true; a missing flag counts as false.
        boolean shouldLoadBottom = bottomModule != null && bottomBarId != -1 && !getPageParamBool(tagBot);
        boolean shouldLoadTop = topModule != null && topBarId != -1 && !getPageParamBool(tagTop);
        boolean shouldLoadLeft = menuModule != null && menuId != -1 && !getPageParamBool(tagMenu);

        if (shouldLoadLeft || shouldLoadBottom || shouldLoadTop) {
            // All bars share one transaction, which is committed once, and each flag is set right
            // after its module is handed to loadModule.
            FragmentTransaction transaction = page.getChildFragmentManager().beginTransaction();
            if (shouldLoadBottom) {
                page.loadModule(bottomModule, transaction, page.params(), notBlack(bottomRes));
                page.setParameter(tagBot, true);
            }

            if (shouldLoadLeft) {
                page.loadModule(menuModule, transaction, page.params(), notBlack(menuRes));
                page.setParameter(tagMenu, true);
            }

            if (shouldLoadTop) {
                page.loadModule(topModule, transaction, page.params(), notBlack(topRes));
                page.setParameter(tagTop, true);
            }

            transaction.commit();
        }
        return this;
    }

    private boolean getPageParamBool(String param) {
        return Util.defaultVal(page.params().get(Boolean.class, param), false);
    }

    public TopNavBar getTopBar(View parent) {
        return getTopBar(parent, R.id.topNavBar);
    }

    public TopNavBar getTopBar(View parent, int id) {
        // findViewById returns null when no view with that id is under parent.
        return parent.findViewById(id);
    }

    private int notBlack(int res) {
        // A container id of 0 is passed on as -1.
        return res == 0 ? -1 : res;
    }
}
