/*
 * Holds the settings tree as static fields. Label entries carry actions that open pages or system
 * screens. Selector entries carry a preference key, a default value and a value array, and switch
 * entries default to on. ROOT is built by createRootNotification once while the class initializes
 * and again on every getROOT call, because its contents depend on whether the user is ECM and
 * whether the device uses a power-manager app killer. Static initializers run in textual order, so
 * every field the static block adds to ROOT must be declared above it. Loading the class already
 * calls User.getInstance() and IM.context().
 */
package com.mivivik.library;

import android.view.View;

import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Custom.dialogs.FireBaseInstanceDialog;
import com.mivivik.library.Pages.Settings.model.LabelSetting;
import com.mivivik.library.Pages.Settings.model.SelectorSetting;
import com.mivivik.library.Pages.Settings.model.SettingList;
import com.mivivik.library.Pages.Settings.model.SwitchSetting;
import com.mivivik.library.Singletons.User.User;
import com.mivivik.library.Utility.order_deadline_reminder.PowerManagerUtil;
import com.inverce.mod.core.IM;

public class AppConfigStore {
    /**
     * Replaced by a new SettingList on each rebuild, so anyone holding an earlier reference keeps
     * the old list.
     */
    public static SettingList ROOT;

    /**
     * Default selection values passed to SelectorSetting; UNITS picks between them.
     */
    public static final int ITEM = 0;
    public static final int PACKAGE = 1;


    public static final LabelSetting FIREBASE_TOKEN = new LabelSetting(R.string.show_firebase_token)
            .setAction(FireBaseInstanceDialog.createAction());
    public static final LabelSetting POWER_MANAGER = new LabelSetting(R.string.power_manager_setting)
            .setAction(new IAction() {
                @Override
                protected void performAction(View view, ActionWrapper actionWrapper) {
                    new PowerManagerUtil().goToPowerManagerSettings(IM.context());
                }
            });
    public static final LabelSetting PRIVACY_POLICY = new LabelSetting(R.string.settings_privacy_policy)
            .setAction(new IAction() {
                @Override
                protected void performAction(View view, ActionWrapper actionWrapper) {
                    NavigationRequest.toPage(SpecialPage.PrivacyPolicy).go();
                }
            });
    public static final LabelSetting CHANGE_PASSWORD = new LabelSetting(R.string.settings_change_password)
            .setAction(new IAction() {
                @Override
                protected void performAction(View view, ActionWrapper actionWrapper) {
                    NavigationRequest.toPage(SpecialPage.ChangePassword).go();
                }
            });
    public static final LabelSetting DELETE_ACCOUNT = new LabelSetting(R.string.settings_delete_account)
            .setAction(new IAction() {
                @Override
                protected void performAction(View view, ActionWrapper actionWrapper) {
                    NavigationRequest.toPage(SpecialPage.DeleteAccount).go();
                }
            });
    public static final LabelSetting CHANGE_PERSONAL_DATA = new LabelSetting(R.string.settings_change_personal_data)
            .setAction(new IAction() {
                @Override
                protected void performAction(View view, ActionWrapper actionWrapper) {
                    NavigationRequest.toPage(SpecialPage.ChangePersonalInformation).go();
                }
            });
    /**
     * The ECM check runs once, when the class loads, so a later change of user does not change
     * this default.
     */
    public static final SelectorSetting UNITS = new SelectorSetting("cart_units", R.string.settings_cart_unit, User.getInstance().isEcm() ? ITEM : PACKAGE, R.array.settings_cart_unit_values);
    public static final SelectorSetting NETTO = new SelectorSetting("cart_prices", R.string.settings_cart_prices, ITEM, R.array.settings_cart_prices_values);
    public static final SelectorSetting IMAGE = new SelectorSetting("product_image", R.string.settings_image, ITEM, R.array.settings_image_values);
    public static final SelectorSetting LOCAL_NOTIFICATIONS = new SelectorSetting("local_notifications", R.string.settings_local_notifications, ITEM, R.array.settings_local_notifications);
    public static final SelectorSetting AUTOMATIC_LOGOUT = new SelectorSetting("automatic_logout", R.string.settings_automatic_logout, ITEM, R.array.settings_automatic_logout_values);
    public static final SelectorSetting AUTOMATIC_UPDATE = new SelectorSetting("auto_update", R.string.settings_auto_update, ITEM, R.array.settings_auto_update_values);
    public static final SwitchSetting SHOW_ORDER_HOUR = new SwitchSetting("show_order_hour", R.string.settings_order_hour, true);
    public static final SwitchSetting SHOW_TRADE_MARKETING = new SwitchSetting("show_trade_marketing", R.string.settings_trade_marketing, true);
    public static final SwitchSetting SHOW_OFFERS = new SwitchSetting("show_offers", R.string.settings_offers_for_u, true);
    public static final SwitchSetting SHOW_SHOP_LISTS = new SwitchSetting("show_shop_lists", R.string.settings_shop_lists, true);
    public static final SwitchSetting SHOW_NEWSLETTER = new SwitchSetting("show_newsletter", R.string.settings_newsletter, true);
    public static final SwitchSetting SHOW_MHURT = new SwitchSetting("show_mhurt", R.string.settings_mhurt, true);

    /**
     * Groups the six dashboard switches between two label-only headings that have no action.
     */
    public static final SettingList DESKTOP_N_REPORTS = new SettingList(R.string.settings_desktop_and_raports,
            new LabelSetting(R.string.settings_desktop),
            SHOW_ORDER_HOUR,
            SHOW_TRADE_MARKETING,
            SHOW_OFFERS,
            SHOW_SHOP_LISTS,
            SHOW_NEWSLETTER,
            SHOW_MHURT,
            new LabelSetting(R.string.settings_reports)
    );

    /**
     * Declared before the static block so that it is already non-null when the block adds it to
     * ROOT.
     */
    public static final SelectorSetting PRODUCT_COUNT_ANNOYANCE = new SelectorSetting("product_count_annoyance", R.string.settings_product_count_annoyance, 0, R.array.settings_product_count_annoyance_values);

    static {
        // Builds ROOT at class load, so the tree exists even before anyone calls getROOT.
        createRootNotification();
    }

    /**
     * Order is fixed: five entries first, then LOCAL_NOTIFICATIONS for ECM users only, then
     * POWER_MANAGER only on devices with the app killer, then privacy policy, product count and
     * delete account last. Example: a non-ECM user on a device without the killer gets eight
     * children, and an ECM user on such a device gets ten.
     */
    public static void createRootNotification() {
        ROOT = new SettingList(R.string.settings_the_settings,
                CHANGE_PASSWORD,
                CHANGE_PERSONAL_DATA,
                UNITS,
                NETTO,
                IMAGE
        );

        if (User.getInstance().isEcm()) {
            ROOT.addChildren(LOCAL_NOTIFICATIONS);
        }


        // A fresh PowerManagerUtil checks the device on every rebuild.
        if (new PowerManagerUtil().doesDeviceUsePowerManagerAppKiller(IM.context())) {
            ROOT.addChildren(POWER_MANAGER);
        }

        ROOT.addChildren(PRIVACY_POLICY);
        ROOT.addChildren(PRODUCT_COUNT_ANNOYANCE);
        ROOT.addChildren(DELETE_ACCOUNT);
    }


    /**
     * Always rebuilds first, so the returned list reflects the current user and device. The
     * setting objects inside are the same static instances each time.
     */
    public static SettingList getROOT() {
        createRootNotification();
        return ROOT;
    }

    public static Boolean isProductCountAnnoyanceEnabled() {
        // True only while the selector holds 0, which is also its default. Any other choice
        // disables the feature.
        return PRODUCT_COUNT_ANNOYANCE.get() == 0;
    }
}
