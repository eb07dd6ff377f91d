/*
 * Holds the signed-in user's session state for the whole process. A lazily created singleton keeps
 * the login, nick, business unit, offline flag, module visibility and alcohol flag. Static
 * Preference fields persist identifiers, blockade markers, tokens and sync timestamps under keys
 * built from one shared prefix. Login runs through setAll: it stores the server's property
 * response and the Fenix token, then either falls back to tryOfflineLogin when the device is
 * offline or fetches contractors over REST and hands them to setContractors. clearAll undoes this
 * on logout, visibility changes are broadcast to UserListener subscribers, and the blockade checks
 * compare stored strings with the current Fenix login.
 */
package com.mivivik.library.Singletons.User;

import android.app.ProgressDialog;
import android.view.View;

import com.mivivik.library.Actions.ActionLogOut;
import com.mivivik.library.AppConfig;
import com.mivivik.library.AppConfigPreset;
import com.mivivik.library.AppConfigStore;
import com.mivivik.library.AppLibApplication;
import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.Core.module.ModuleVisibility;
import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.stored.Bestseller;
import com.mivivik.library.DataSources.models.stored.Contractor;
import com.mivivik.library.DataSources.models.stored.Contractor_Table;
import com.mivivik.library.DataSources.models.stored.LocalUser;
import com.mivivik.library.DataSources.models.stored.UserDetails;
import com.mivivik.library.DataSources.sources.Base64Preference;
import com.mivivik.library.DataSources.sources.DB;
import com.mivivik.library.DataSources.sources.Preference;
import com.mivivik.library.Events.states.UserListener;
import com.mivivik.library.Modules.Coupons.CouponRepository;
import com.mivivik.library.Pages.BasketPage.repository.CartManager;
import com.mivivik.library.Pages.Filtering.models.base.common.sort.SortBy;
import com.mivivik.library.R;
import com.mivivik.library.Rest.NetUtil;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Rest.interfaces.IGetAsync;
import com.mivivik.library.Rest.model.UserPropertyResponse;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.Util;
import com.fendedex.fenix.FenixRememberMode;
import com.fendedex.fenix.domain.auth.Fenix;
import com.fendedex.fenix.domain.auth.FenixAuthState;
import com.fendedex.fenix.domain.user.LoggedCredentials;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Log;
import com.inverce.mod.core.verification.Conditions;
import com.inverce.mod.events.Event;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;

public class User {

    private static User instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call, so
     * all callers share one set of in-memory session fields.
     */
    public static User getInstance() {
        if (instance == null) {
            instance = new User();
        }

        return instance;
    }

    /**
     * Shared by every preference key below. Some keys pass through Util.toBase64 and others are
     * used as plain text, so changing this prefix or the encoding moves the stored key and leaves
     * earlier values unreachable.
     */
    private static String PREFIX = "app.lib.";

    public static final Preference<Boolean> IS_FAIR = new Preference<>(
            Boolean.class, PREFIX + "isFair", "ek", false);

    public static final Preference<Boolean> IS_PUSH_REGISTER_SUCCESSFUL = new Preference<>(
            Boolean.class, Util.toBase64(PREFIX +"is_push_register_successful"), "ek", false);

    public static final Preference<Boolean> IS_ASK_FOR_PUSH_SHOWN = new Preference<>(
            Boolean.class, Util.toBase64(PREFIX +"is_ask_for_push_shown"), "ek", false);

    public static final Preference<Boolean> SHOW_OFFER_GREEN_BANNER = new Preference<>(
            Boolean.class, Util.toBase64(PREFIX +"show_green_banner"), "ek", false);

    public static final Preference<Boolean> DURING_CHECK_VERSION = new Preference<>(
            Boolean.class, PREFIX + "version_check", "ek", false);
    public static final Preference<Boolean> VERSION_CHECK_FINISHED_SUCCESSFULLY = new Preference<>(
            Boolean.class, PREFIX + "version_check_finished_succesfully", "ek", false);
    public static final Preference<Boolean> OFFER_EXPIRED = new Preference<>(
            Boolean.class, PREFIX + "offer_expired", "ek", false);

    /**
     * Read as an absolute time in epoch milliseconds, because shouldRefreshEhurtBearerToken
     * subtracts System.currentTimeMillis() from it. The default of -1 therefore always reads as
     * already expired.
     */
    public static final Preference<Long> EHURT_BEARER_EXPIRES_IN = new Preference<>(
            Long.class, PREFIX + "ehurt_bearer_expires_in", "ek", -1L);
    public static final Preference<Long> LAST_BESTSELLER_SYNC_MS = new Preference<>(
            Long.class, PREFIX + "last_bestsellers_sync", "ek", -1L);
    public static final Preference<Long> LAST_BESTSELLER_VIEW_ENTER = new Preference<>(
            Long.class, PREFIX + "last_bestsellers_view_enter", "ek", -1L);
    public static final Preference<Long> LAST_OFFER_SYNC = new Preference<>(
            Long.class, PREFIX + "last_offer_sync", "ek", -1L);

    public static final Preference<Long> CURRENT_TEMP_LIST_ID = new Preference<>(
            Long.class, PREFIX + "current_temp_list_id", "ek", -1L);
    public static final Preference<Long> LAST_AUCTION_RESTART_REQUEST = new Preference<>(
            Long.class, PREFIX + "last_auction_restart_request", "ek", -1L);

    public static final Preference<String> USER_ID = new Preference<>(
            String.class, Util.toBase64(PREFIX + "userid"), "ek", "");
    public static final Preference<String> USER_NICK = new Preference<>(
            String.class, Util.toBase64(PREFIX + "usernick"), "ek", "");
    public static final Preference<String> USER_LEW = new Preference<>(
            String.class, Util.toBase64(PREFIX + "userLew"), "ek", "");
    public static final Preference<String> USER_FRESH = new Preference<>(
            String.class, Util.toBase64(PREFIX + "userFresh"), "ek", "");
    public static final Preference<String> ORDER_BLOCKADE = new Preference<>(
            String.class, Util.toBase64(PREFIX + "orderBlockade"), "ek", "");
    public static final Preference<String> FINANCE_BLOCKADE = new Preference<>(
            String.class, Util.toBase64(PREFIX + "financeBlockade"), "ek", "");
    public static final Preference<String> CASH_ORDER_BLOCKADE = new Preference<>(
            String.class, Util.toBase64(PREFIX + "cashOrderBlockage"), "ek", "");
    public static final Preference<String> BULLETIN_NOT_BOUGHT = new Preference<>(
            String.class, Util.toBase64(PREFIX + "bulletinNotBought"), "ek", "");
    public static final Preference<String> EHURT_AKW = new Preference<>(
            String.class, Util.toBase64(PREFIX + "ehurtAkw"), "ek", "");

    public static final Preference<String> EHURT_BEARER_TOKEN = new Base64Preference(
            PREFIX + "ehurt_bearer_token", "ek", "");

    /**
     * The default is passed through Util.toBase64 before it reaches Base64Preference, unlike the
     * other Base64Preference defaults here, which are empty.
     */
    public static final Preference<String> LAST_BUSINESS_UNIT = new Base64Preference(
            PREFIX + "last_business_unit", "ek", Util.toBase64("ECT"));

    public static final Preference<String> FCM_TOKEN = new Base64Preference(
            PREFIX + "fcm_token2", "ek", "");
    public static final Preference<String> FCM_PASS = new Base64Preference(
            PREFIX + "fcm_pass", "ek", "");
    public static final Preference<String> FCM_SENT_APP_VERSION = new Base64Preference(
            PREFIX + "fcm_app_version", "ek", "");
    public static final Preference<String> FCM_SENT_SYSTEM_VERSION = new Base64Preference(
            PREFIX + "fcm_system_version", "ek", "");


    /**
     * The visibility that setAll infers from the business unit, kept until login completes. It is
     * published later through setVisibility and is separate from the visibility field, which holds
     * the state already announced to listeners.
     */
    private ModuleVisibility moduleVisibility = ModuleVisibility.LOGGED;

    /**
     * Looks up the cached record by the in-memory login, which is null before setAll or
     * tryOfflineLogin runs and after clearAll.
     */
    public static LocalUser getLocalUser() {
        return LocalUser.forName(getInstance().userLogin);
    }

    public static SortBy selectedSorting = null;
    private boolean isAlco;

    private boolean blockMenuNavigation = false;

    private UserDetails userDetails = null;

    public String getUserNick() {
        return userNick;
    }
    public String getBusinessUnit() {
        return User.LAST_BUSINESS_UNIT.get();
    }
    /**
     * Depends only on Fenix credentials, not on this class's fields, so it can be true before
     * setAll has finished or during an offline session.
     */
    public boolean isLoggedIn() {
        return Fenix.Companion.getInstance().getCredentials().getLogged() != null;
    }

    /**
     * Sprawdza czy należy odświeżyć token Bearer z aplikacji ehurt
     */
    public boolean shouldRefreshEhurtBearerToken(){
        // Example: after clearAll the token is "" rather than null and the expiry is -1, so -1
        // minus now is negative and a refresh is requested, but only while Fenix still holds
        // logged credentials.
        return
            (EHURT_BEARER_TOKEN.get() == null || (EHURT_BEARER_EXPIRES_IN.get() - System.currentTimeMillis() < 0)) &&
            Fenix.Companion.getInstance().getCredentials().getLogged() != null
        ;
    }

    /**
     * Resets the in-memory session fields and the per-user preferences. LAST_BUSINESS_UNIT and the
     * FCM values are not touched, so isLastBuEcm and prepareDefaultSettings still see the previous
     * unit after logout.
     */
    public void clearAll() {
        userLogin = null;
        userNick = null;
        isLoggedOffline = false;
        USER_ID.setValue("");
        USER_NICK.setValue("");
        USER_LEW.setValue("");
        USER_FRESH.setValue("");
        ORDER_BLOCKADE.setValue("");
        CASH_ORDER_BLOCKADE.setValue("");
        BULLETIN_NOT_BOUGHT.setValue("");
        FINANCE_BLOCKADE.setValue("");
        EHURT_BEARER_TOKEN.setValue("");
        EHURT_BEARER_EXPIRES_IN.setValue(-1L);

        DataSource.CONTRACTOR.setValue("");

        CartManager.INSTANCE.clearItemsInProgress();

        setAlco(false);
        // Posts a userStateChanged event only if the user was not already NOT_LOGGED.
        setVisibility(ModuleVisibility.NOT_LOGGED);

        ((AppLibApplication) IM.application()).setPushBusinessTopic(null);
        Tools.reporter.setUserId(null);
        Tools.reporter.setUserLogin(null);
        Tools.getReporter().setUserFirebaseDebugData();

    }

    public void setBusinessUnit(String newBusinessUnit) {
        // The value returned by UserKtKt.setBusinessUnit, not the raw argument, is what ends up in
        // both the field and the preference.
        businessUnit = UserKtKt.setBusinessUnit(newBusinessUnit);
        LAST_BUSINESS_UNIT.setValue(businessUnit);
    }

    private String businessUnit;
    private String userLogin;
    private String userNick;
    ProgressDialog loginProgress = null;
    private boolean isLoggedOffline;

    /**
     * Returns true only when an offline login succeeded synchronously. It returns false both when
     * the contractor fetch was started and when it was skipped. Along each shown path the callback
     * is completed once, but on the empty-contractor path this happens only after the user
     * confirms the dialog.
     */
    public boolean setAll(final UserPropertyResponse response, String login, final IGetAsync<Void> callback) {
        if (login == null) {
            login = "";
        }
        this.userLogin = login;
        // USER_ID is blanked here, so the remote branch below runs only if something between this
        // line and the check stores a user id again.
        USER_ID.setValue("");
        USER_NICK.setValue("");
        CartManager.INSTANCE.clearItemsInProgress();
        setBusinessUnit(response.getBu());
        // Computed before the offline attempt so that tryOfflineLogin publishes the visibility for
        // the new business unit.
        moduleVisibility = inferModuleVisibility(businessUnit);
        ((AppLibApplication) IM.application()).setPushBusinessTopic(businessUnit);
        AppInfoManager.INSTANCE.saveUserPropertyValues(response);

        EHURT_BEARER_TOKEN.setValue(Fenix.Companion.getInstance().getCredentials().getLogged().getToken());

        // When the device is offline and a cached login exists, the session is restored without a
        // network call. If that attempt fails, execution falls through to the online path.
        if (!NetUtil.isDeviceOnline(Tools.getContext(), false, false)) {
            if (tryOfflineLogin(login)) {
                setVisibility(moduleVisibility);
                if (callback != null) {
                    callback.complete(null);
                }
                return true;
            }
        }

        if (response != null && !Util.nullOrEmpty(USER_ID.get())) {
            // The nick is read from the response under the key "UserNazwa".
            userNick = UserKtKt.getSaveStringValueForKey("UserNazwa", response);

            Log.w("New user token received");

            // login is reassigned above, so it is not effectively final; the anonymous callback
            // needs this final copy.
            String _login = login;
            // OkHttp runs these callbacks asynchronously, so setAll has already returned false by
            // the time contractors are stored.
            Rest.apiMain().retrieveContractorData().enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    if (response.isSuccessful()) {
                        try {
                            List<Contractor> list = Rest.parseArray(Contractor.class, response.body().byteStream());
                            // An empty contractor list counts as a failed sync. The dialog action
                            // clears the session, completes the callback and logs out.
                            if (list.size() > 0) {
                                setContractors(list, _login);
                                if (callback != null) {
                                    callback.complete(null);
                                }
                            }else {
                                InfoDialog.show(R.string.sync_contractor_error, new IAction() {
                                    @Override
                                    protected void performAction(View clickedView, ActionWrapper wrapper) {
                                        clearAll();
                                        if (callback != null) {
                                            callback.complete(null);
                                        }
                                        new ActionLogOut().invoke(null);

                                    }
                                });
                            }
                        } catch (Exception ex) {
                            // Parse errors are sent to onFailure so they are handled like network
                            // failures. The finally block still closes the body.
                            onFailure(call, new IOException(ex.getMessage(), ex));
                        } finally {
                            response.close();
                        }
                    } else {
                        // The response is closed before onFailure runs, because that branch has no
                        // finally block.
                        response.close();
                        onFailure(call, new IOException("Error code: " + response.code()));
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    // Every failure shows the same message and wipes the session. The callback is
                    // still completed so the caller does not wait forever.
                    InfoDialog.showInfo(R.string.form_server_answer_incorrect);

                    clearAll();

                    if (callback != null) {
                        callback.complete(null);
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.complete(null);
            }
        }
        return false;
    }

    /**
     * Saves the whole list first so that Contractor.current() and the fallback query can see it.
     * If no current contractor resolves, the one with the lowest id, ordered ascending, is chosen.
     */
    public void setContractors(List<Contractor> contractorList, String login) {
        DB.saveInDbAsSingleColumn(Contractor.class, contractorList);

        Contractor currentContractor = Contractor.current();
        if (currentContractor == null) {
            currentContractor = SQLite.select().from(Contractor.class).orderBy(Contractor_Table.id, true).querySingle();

            // clearing bestseller and coupon data along with their sync dates
            cleanBestsellerCouponsSyncDate();
            DataSource.CONTRACTOR.setValue(
                ((AppConfig.PRESET instanceof AppConfigPreset.CONFIG_RELEASE) || Conditions.nullOrEmpty("")) && currentContractor != null ?
                    currentContractor.getId() :
                    ""
            ); //Release - contractor is selected
        }
        // A null contractor leaves the alcohol flag as it was.
        setAlco(currentContractor);
        setVisibility(moduleVisibility);

        // This record is what tryOfflineLogin reads later. Its logged date is now, and its
        // contractor is "" when none was found.
        LocalUser.getOrCreate(login)
                .setLoggedDate(System.currentTimeMillis())
                .setSelectedContractor(currentContractor != null ? currentContractor.getId() : "")
                .setUserNick(userNick)
                .setUserId(USER_ID.get())
                .save();

        Tools.getReporter().setUserId(DataSource.CONTRACTOR.get());
        Tools.getReporter().setUserLogin(login);
        Tools.getReporter().setUserFirebaseDebugData();
    }

    /**
     * Every condition must hold: a stored user id, no connection on this re-check, a passing
     * DataSource integrity check, a non-zero sync date and a selected contractor. On success it
     * restores the cached identity and contractor and publishes the current moduleVisibility
     * field.
     */
    public boolean tryOfflineLogin(String login) {
        LocalUser localUser = LocalUser.forName(login);
        if (localUser != null && !Util.nullOrEmpty(localUser.getUserId())) {

            if (NetUtil.isDeviceOnline(Tools.getContext(), false, false))
                return false;

            if (DataSource.checkIntegrity() && localUser.getSyncDate() != 0 && localUser.getSelectedContractor() != null) {
                isLoggedOffline = true;
                this.userLogin = login;
                USER_ID.setValue(localUser.getUserId());
                USER_NICK.setValue(localUser.getUserNick());
                userNick = localUser.getUserNick();
                DataSource.CONTRACTOR.setValue(localUser.getSelectedContractor());
                setAlco(Contractor.current());
                setVisibility(moduleVisibility);

                Tools.getReporter().setUserId(localUser.getSelectedContractor());
                Tools.getReporter().setUserLogin(login);
                Tools.getReporter().setUserFirebaseDebugData();

                return true;
            }
        }
        return false;
    }

    /**
     * Returns "" when Fenix has no logged credentials. Every blockade and flag check below
     * compares against this value.
     */
    public String getLog() {
        final LoggedCredentials credentials = Fenix.Companion.getInstance().getCredentials().getLogged();
        return credentials != null ? credentials.getLogin() : "" ;
    }

    /**
     * Passing true only logs. Passing false also dismisses and drops any progress dialog that is
     * held.
     */
    public synchronized void setPerformingLogin(boolean b) {
        Log.e("Performing login: " + b);
        if (loginProgress != null && !b) {
            Tools.cancel(loginProgress);
            loginProgress = null;
        }
    }

    private ModuleVisibility visibility = ModuleVisibility.NOT_LOGGED;

    /**
     * Listeners are notified only on an actual change, and they receive both the old and the new
     * value.
     */
    private void setVisibility(ModuleVisibility visibility) {
        ModuleVisibility last = this.visibility;
        if (last != visibility) {
            this.visibility = visibility;
            Event.Bus.post(UserListener.class).userStateChanged(this, last, this.visibility);
        }
    }

    public static ModuleVisibility getVisibility() {
        return getInstance().visibility;
    }

    public boolean isOffline() {
        return isLoggedOffline;
    }

    private ModuleVisibility inferModuleVisibility(String businessUnit) {

        // A switch on a String throws NullPointerException for null, so businessUnit must be
        // non-null. Any value other than ECT or ECM maps to LOGGED.
        switch (businessUnit) {
            case "ECT":
                return ModuleVisibility.ECT;

            case "ECM":
                return ModuleVisibility.ECM;

            default:
                return ModuleVisibility.LOGGED;
        }
    }

    public boolean isEcm() {
        return "ECM".equals(User.getInstance().getBusinessUnit());
    }

    public boolean isAlco() {
        return isAlco;
    }

    private void setAlco(boolean alco) {
        this.isAlco = alco;
    }

    /**
     * The contractor's own isAlco value is used only when its alcohol level is set and above zero.
     * A null or non-positive level forces false.
     */
    public void setAlco(Contractor currentContractor) {
        if (currentContractor != null) {
            if (currentContractor.getAlcoLevel() != null && currentContractor.getAlcoLevel() > 0) {
                setAlco(currentContractor.isAlco());
            } else {
                setAlco(false);
            }
        }
    }

    public User setBlockMenuNavigation(boolean blockNav) {
        this.blockMenuNavigation = blockNav;
        return this;
    }

    public boolean isBlockMenuNavigation() {
        return blockMenuNavigation;
    }

    /**
     * Returns 0 when there is no current contractor or it has no level.
     */
    public int getAlcoLevel() {
        Contractor currentContractor = Contractor.current();
        if (currentContractor != null && currentContractor.getAlcoLevel() != null) {
            return currentContractor.getAlcoLevel();
        }
        return 0;
    }

    public boolean isLastBuEcm() {
        return "ECM".equals(LAST_BUSINESS_UNIT.get());
    }

    /**
     * newBusinessUnit must be non-null. Call this before setBusinessUnit, which overwrites
     * LAST_BUSINESS_UNIT; afterwards the comparison would see the new unit and skip the update.
     * UNITS becomes 0 for ECM and 1 for any other unit.
     */
    public void prepareDefaultSettings(String newBusinessUnit) {
        if (!newBusinessUnit.equals(LAST_BUSINESS_UNIT.get())) {
            AppConfigStore.UNITS.set("ECM".equals(newBusinessUnit) ? 0 : 1);
        }
    }
    /**
     * Matches case-insensitively, so a stored "abc" with login "ABC" yields true.
     */
    public Boolean isLEW() {
        return USER_LEW.get() != null && USER_LEW.get().equalsIgnoreCase(getLog());
    }

    public Boolean isHideOrderCash() {
        return CASH_ORDER_BLOCKADE.get() != null && CASH_ORDER_BLOCKADE.get().equalsIgnoreCase(getLog());
    }

    public Boolean isBulletinNotBought() {
        return BULLETIN_NOT_BOUGHT.get() != null && BULLETIN_NOT_BOUGHT.get().equalsIgnoreCase(getLog());
    }

    private Boolean isUserFresh() {
        return USER_FRESH.get() != null && USER_FRESH.get().equalsIgnoreCase(getLog());
    }

    /**
     * @return true if both the user and the current contractor are marked as fresh
     */
    public Boolean isUserAndKhFresh() {
        Contractor currentContractor = Contractor.current();
        // A missing contractor counts as not fresh, so the result is false.
        boolean isFreshThisDay = currentContractor != null ? currentContractor.isFreshSAP() : false;

        return isUserFresh() && isFreshThisDay;
    }


    public Boolean isOrderBlockade() {
        return ORDER_BLOCKADE.get() != null && ORDER_BLOCKADE.get().equalsIgnoreCase(getLog());
    }

    public Boolean isFinanceBlockade() {
        return FINANCE_BLOCKADE.get() != null && FINANCE_BLOCKADE.get().equalsIgnoreCase(getLog());
    }

    /**
     * Może się zmienić po starcie :(
     */
    public boolean isKHClickAndCollect() {
        Contractor currentContractor = Contractor.current();
        if (currentContractor == null) {
            return false;
        }

        return currentContractor.isClickAndCollect();
    }

    /**
     * LAST_OFFER_SYNC is left unchanged; only the two bestseller timestamps go back to -1.
     */
    public void cleanBestsellerCouponsSyncDate() {
        Bestseller.clearAllBestsellerDataFromDb();
        CouponRepository.INSTANCE.clearAllCouponsDataFromDb();
        LAST_BESTSELLER_SYNC_MS.setValue(-1L);
        LAST_BESTSELLER_VIEW_ENTER.setValue(-1L);
    }

    /**
     * Reloads only when nothing is cached or the cached login differs from the current one,
     * ignoring case. This keeps one user's range from leaking to the next user.
     */
    private void refreshUserDetails() {
        String login = this.getLog();

        if (userDetails == null || !login.equalsIgnoreCase(userDetails.getLogin())) {
            refreshUserDetailsFromDatabase();
        }
    }

    public void refreshUserDetailsFromDatabase() {
        // Takes whichever single row the query returns first, without any filter on login.
        userDetails = SQLite.select().from(UserDetails.class).querySingle();
    }

    /**
     * @return Login użytkownika jak z bazy. Jeśli nie ma wartości w bazie sprawdzenie z aktualnego logowania.
     */
    public String getUserLoginToPresent() {
        String userLoginToPresent = "";

        // Always re-queries and replaces the cached details, unlike refreshUserDetails.
        userDetails = SQLite.select().from(UserDetails.class).querySingle();
        if (userDetails != null) {
            userLoginToPresent = userDetails.getLogin();
        }

        // Falls back to the Fenix login when the stored value is null or blank after trimming.
        if (userLoginToPresent == null || Util.nullOrEmpty(userLoginToPresent.trim())) {
            userLoginToPresent = this.getLog();
        }

        return userLoginToPresent;
    }

    public String getContractorRange() {
        refreshUserDetails();

        // Yields "" when no details exist, while getContractorRangeInt yields null in that case.
        return userDetails != null ? String.valueOf(userDetails.getRangeId()) : "";
    }

    public Integer getContractorRangeInt() {
        refreshUserDetails();

        return userDetails != null ? userDetails.getRangeId() : null;
    }

    public String getContractorTypeId() {
        refreshUserDetails();

        return userDetails != null ? String.valueOf(userDetails.getTypeId()) : "";
    }

    public void loggedWithFenix(FenixAuthState state, UserPropertyResponse response) throws JSONException {
        // The third argument passes no completion callback. The last argument is true only when
        // Fenix's remember mode is AUTO_LOGIN.
        LoginService.INSTANCE.login(
                response,
                getLog(),
                null,
                Fenix.Companion.getInstance().getConfig().getRememberMode() == FenixRememberMode.AUTO_LOGIN
        );
    }
}
