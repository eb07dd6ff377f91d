/*
 * Hosts every page as a fragment inside layout_root and drives startup, navigation, connectivity
 * notices and offer-status banners. Startup runs onCreate, which stores any deep link and
 * schedules checkOffers one second later. checkOffers checks the offer date against the server, or
 * skips that check for an offline user, and then calls proceedAsNeeded, which calls
 * downloadPageDataAndDisplayMain and then loadMainPage. The flags waiting, preMainState and
 * mainPageLoaded gate that chain, and disableNavigation stops commits while the activity is
 * paused. Navigation requests are resolved by requestNavigation(NavigationRequest) and end in
 * requestNavigation(BaseViewFragment, NavigationRequest), which builds the back-stack transaction.
 */
package com.mivivik.library;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.mivivik.library.Actions.ActionPageSpecial;
import com.mivivik.library.Actions.ActionSendRequest;
import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.Core.entity.CancellationToken;
import com.mivivik.library.Core.managers.KeyBoardWatcher;
import com.mivivik.library.Core.managers.NavigationUtils;
import com.mivivik.library.Core.module.ModuleVisibility;
import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.Page;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Core.view.BaseViewFragment;
import com.mivivik.library.Custom.exceptions.HandledException;
import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.Schema;
import com.mivivik.library.DataSources.models.internal.PageModel;
import com.mivivik.library.DataSources.models.rest.BudgetInformation;
import com.mivivik.library.DataSources.models.rest.LoseBudgetDialog;
import com.mivivik.library.DataSources.models.stored.OfferCheck;
import com.mivivik.library.DataSources.utils.BlockedOfferHelper;
import com.mivivik.library.Events.InteractionListener;
import com.mivivik.library.Events.OnKeyboardSizeChanged;
import com.mivivik.library.Events.OnRequestPermissionResultListener;
import com.mivivik.library.Events.navigation.NavigationWatchListener;
import com.mivivik.library.Events.states.AppInternetStateCheckListener;
import com.mivivik.library.Events.states.UserListener;
import com.mivivik.library.Modules.Budget.CustomDialog.BudgetDialog;
import com.mivivik.library.Pages.BasketPage.CartSyncManager;
import com.mivivik.library.Pages.BasketPage.repository.CartManager;
import com.mivivik.library.Pages.ComplaintPage.ComplaintErrorDialog;
import com.mivivik.library.Pages.Stopper.StopperManager;
import com.mivivik.library.Rest.NetUtil;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Rest.interfaces.CallToIRestJsonAsyncCompleted;
import com.mivivik.library.Rest.interfaces.IRestAsyncCompleted;
import com.mivivik.library.Rest.model.ConnectionManagerException;
import com.mivivik.library.Singletons.User.StateType;
import com.mivivik.library.Singletons.User.User;
import com.mivivik.library.Singletons.User.UserStateService;
import com.mivivik.library.Utility.Json;
import com.mivivik.library.Utility.Permissions;
import com.mivivik.library.Utility.SharedUtils;
import com.mivivik.library.Utility.ShowDialogsAfterSyncHelper;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.UI;
import com.mivivik.library.Utility.Util;
import com.mivivik.library.Utility.animation.Animation;
import com.mivivik.library.Utility.communique.CommuniquesFacade;
import com.mivivik.library.Utility.creditLimit.CreditLimitManager;
import com.mivivik.library.Utility.data.TimeMonitor;
import com.mivivik.library.Utility.dialogs.snackbar.SnackBarManager;
import com.mivivik.library.Utility.dialogs.snackbar.SnackBarPresets;
import com.mivivik.library.Utility.dialogs.snackbar.SnackbarListener;
import com.mivivik.library.Utility.im.linq.Linq;
import com.mivivik.library.Utility.im.linq.Where;
import com.mivivik.library.Utility.offer_on_demand.OfferOnDemandViewModel;
import com.mivivik.library.Utility.order_deadline_reminder.PowerManagerUtil;
import com.mivivik.library.di.ActivityNavHelper;
import com.mivivik.library.remoteConfig.RemoteConfig;
import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Log;
import com.inverce.mod.events.Event;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

/**
 * Registers itself on Event.Bus as InteractionListener and UserListener only between onResume and
 * onPause, so bus calls to those listeners reach it only while it is in the foreground.
 */
@SuppressWarnings("WeakerAccess")
public abstract class AppLibMainActivity extends AppCompatActivity implements InteractionListener, View.OnClickListener, OnKeyboardSizeChanged, UserListener {

    final String NAV_TAG = "NavHistory";
    public static final String TRANSITION_WITH_ANIMATION = "tranistionWithAnimation";
    /**
     * Selects the schema page that downloadPageDataAndDisplayMain loads as the root page.
     */
    public SpecialPage startingPage = SpecialPage.Home;

    /**
     * Set in onPause and cleared in onResume. While true, requestNavigation still builds the
     * transaction but does not commit it.
     */
    boolean disableNavigation = false;
    /**
     * The main page loads only when waiting, mainPageLoaded and preMainState are all false.
     * waiting is set just before loadMainPage and cleared inside it, and preMainState is cleared
     * only by proceedAsNeeded.
     */
    boolean waiting = false;
    boolean preMainState = true;
    boolean mainPageLoaded = false;
    ActivityNavHelper navHelper;

    ViewGroup layout_root;
    ImageView imageOverlay;
    ImageView stgBadge;

    KeyBoardWatcher keyBoardWatcher;
    boolean destroyed = false;
    /**
     * Set when the activity is recreated from saved state and cleared by the first navigation made
     * while navigation is enabled.
     */
    boolean clearOnNavigation = false;
    /**
     * Goes up by one on each attempt at forward navigation, even for a null fragment, and down by
     * one on each back press. It makes each back-stack tag distinct, so the third navigation to
     * page "X" is tagged "BS 3 - X".
     */
    int backStackLevel = 0;
    boolean hasFocus;
    /**
     * Filled by onAttachFragment. Weak references let the list hold attached fragments without
     * keeping them in memory.
     */
    List<WeakReference<Fragment>> fragList = new ArrayList<>();

    private SnackBarManager snackBarManager;
    private OfferOnDemandViewModel offerOnDemandViewModel;

    /**
     * Guards checkOffers against running twice at once. It is cleared on every exit path, and in
     * the REST path only when the response arrives.
     */
    boolean isCheckingOffers;
    /**
     * The progress dialog opened by showDialogWithStringRes and closed through cancelDialog.
     */
    Dialog dialog;
    private boolean isXResumed = false;

    /**
     * Set by handleIntent and used once by tryInvokeDeepLink, which then clears it.
     */
    public IAction deepLinkRequest = null;


    /**
     * Resolves navHelper from Koin at construction, so it is ready before onCreate and before any
     * lifecycle callback uses it.
     */
    public AppLibMainActivity() {
        navHelper = KoinJavaComponent.get(ActivityNavHelper.class);
    }

    NavigationUtils navigationUtils;

    /**
     * Builds the views and reads the deep link. It leaves the first page load to the delayed
     * checkOffers call, so no page is shown until the offer check has passed.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.color.white);
        snackBarManager = new SnackBarManager();
        navigationUtils = new NavigationUtils(this);
        destroyed = false;
        setContentView(R.layout.activity_main);
        layout_root = findViewById(R.id.layout_root);
        imageOverlay = findViewById(R.id.image_overlay);
        snackBarManager.initialize(findViewById(R.id.snackbars_holder));
        stgBadge = findViewById(R.id.stg_badge);

        // Only stores the deep link here. It runs later through tryInvokeDeepLink, once the main
        // page exists.
        handleIntent(getIntent(), null);

        // The version label is optional in the layout. Any lookup failure is ignored and leaves
        // the label unchanged.
        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;

            TextView versionNumber = findViewById(R.id.version_number);
            if (versionNumber != null) {
                versionNumber.setText("v " + versionName);
            }
        } catch (Exception ignore) {
        }

        Log.w("Creating activity");

        // A non-null bundle means the system recreated the activity.
        clearOnNavigation = savedInstanceState != null;
        mainPageLoaded = false;
        preMainState = true;
        keyBoardWatcher = KeyBoardWatcher.init(layout_root);

        // The provider scopes the view model to this activity, so it survives configuration
        // changes and keeps its observed data.
        offerOnDemandViewModel = new ViewModelProvider(this).get(OfferOnDemandViewModel.class);

        observeOfferOnDemand();
        // Waits one second and then runs on the UI thread. checkOffers decides whether to sync,
        // log in again or display the main page.
        IM.onUi().schedule(this::checkOffers, 1, TimeUnit.SECONDS);
        RemoteConfig.INSTANCE.init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        handleIntent(intent, null);
        tryInvokeDeepLink(getSupportFragmentManager().findFragmentById(R.id.layout_root));
    }

    /**
     * An explicit url takes precedence over the intent's data. If parsing fails, the error is
     * logged and deepLinkRequest keeps its previous value.
     */
    public void handleIntent(Intent intent, Uri url) {
        try {
            if (url != null) {
                Log.w("App started a deep link");
                deepLinkRequest = NavigationRequest.parseDeepLink(url.toString());
            } else if (intent != null) {
                Uri data = intent.getData();
                if (data != null) {
                    Log.w("App started a deep link");
                    deepLinkRequest = NavigationRequest.parseDeepLink(data.toString());
                }
            }

        } catch (Exception e) {
            Log.exs(e);
        }
    }

    /**
     * Loads the root page and runs the startup side tasks: permissions, cache clearing, blocked
     * offers, the budget dialog and the offer status. It does nothing while a load is pending,
     * after the main page is loaded, or before proceedAsNeeded has ended the pre-main state.
     */
    public void downloadPageDataAndDisplayMain() {
        if (!waiting && !mainPageLoaded && !preMainState) {
            SharedUtils.shouldShowSplashScreen();

            // requesting the initial permissions
            Permissions.requestIfShould(Permissions.INITIAL_PERMISSIONS, 6);
            new PowerManagerUtil().requestPowerManagerProtectionIfShould(this);

            if (SharedUtils.shouldClearCache())
                Tools.Cache.clearCache();

            // Set before loading so that a nested or repeated call returns at the guard until
            // loadMainPage resets it.
            waiting = true;
            PageModel page = Schema.getPage(startingPage);
            // The callback ignores its result and only returns Unit, as a Kotlin function type
            // requires.
            new BlockedOfferHelper().getAndRefreshBlockedOffers(isSuccess -> Unit.INSTANCE);
            loadMainPage(page);
            BudgetInformation budgetInformation = BudgetInformation.Companion.getBudgetInformation();
            // The budget dialog appears only when budget information exists, marks a loss, and the
            // dialog has not yet been shown for that budget id.
            boolean showBudgetDialog = budgetInformation != null && budgetInformation.isBudgetLoseInfo() && !LoseBudgetDialog.Companion.dialogWasShown(budgetInformation.getBudgetId());
            if (showBudgetDialog) {
                BudgetDialog.Companion.showFilingBudgetDialog(budgetInformation.getBudgetId(),
                        budgetInformation.getTextBudgetToLose());
            }
            // Removes the overlay that refreshSchema shows during a reload.
            Animation.fadeOutAndClear(imageOverlay);
            offerOnDemandViewModel.fetchOfferStatus();
        }
    }

    /**
     * Replaces every visible fragment with the root page, without adding it to the back stack.
     * commitAllowingStateLoss keeps it from throwing if state was already saved. waiting is reset
     * only when Tools.getContext() is an AppLibMainActivity. Otherwise waiting stays true and
     * blocks downloadPageDataAndDisplayMain until refreshSchema clears it.
     */
    private void loadMainPage(PageModel page) {
        if (isFinishing()) return;

        BasePageFragment fragment = BasePageFragment.newInstanceForPage(page, null);

        if (Tools.getContext() != null && Tools.getContext() instanceof AppLibMainActivity) {
            AppLibMainActivity activity = (AppLibMainActivity) Tools.getContext();
            if (!activity.isFinishing()) {
                FragmentManager manager = activity.getSupportFragmentManager();
                FragmentTransaction trans = manager.beginTransaction();
                List<Fragment> list = getActiveFragments(manager);
                for (Fragment f : list) {
                    trans.remove(f);
                }
                // Passing true marks the fragment as the main page and skips writing the page id
                // parameters.
                modifyPageOnNavigation(fragment, true);
                if (fragment != null) {
                    trans.add(R.id.layout_root, fragment, fragment.getFragmentTagName());
                    trans.commitAllowingStateLoss();
                    mainPageLoaded = true;
                }
            }

            waiting = false;
            // Adds the preset snackbars only on the first load, so a reload does not duplicate
            // them.
            if (snackBarManager.count() == 0) {
                snackBarManager.addSnackbars(SnackBarPresets.getItems(), false);
            }
        }
        ShowDialogsAfterSyncHelper.INSTANCE.showDialogsAfterSync();
        CommuniquesFacade.refreshCommuniquesCount();
        StopperManager.INSTANCE.refreshFromApi();

        Tools.getReporter().setUserProperties(); // refreshes the user properties in the reporter
        // Resets both bargain-zone flags on every main-page load.
        SharedUtils.getPreferences().edit().putBoolean("KEY_SHOW_BARGAIN_ZONE", true).apply();
        SharedUtils.getPreferences().edit().putBoolean("KEY_SHOW_BARGAIN_COLLAPSED", false).apply();
    }

    /**
     * Closes the offer-check dialog, leaves the pre-main state and forces a fresh main-page load,
     * then reports connectivity now that no-internet messages are allowed.
     */
    public void proceedAsNeeded() {
        cancelDialog();
        preMainState = false;
        mainPageLoaded = false;
        downloadPageDataAndDisplayMain();
        checkInternet();
    }

    /**
     * Shows a fragment as the only page by removing every visible fragment and adding it without a
     * back-stack entry. Like loadMainPage, it acts only when Tools.getContext() is an
     * AppLibMainActivity.
     */
    private void loadAsSingle(BasePageFragment fragment) {
        if (isFinishing()) return;

        // isDestroyed exists only from API 17, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (isDestroyed())
                return;
        }

        if (Tools.getContext() != null && Tools.getContext() instanceof AppLibMainActivity) {
            AppLibMainActivity activity = (AppLibMainActivity) Tools.getContext();
            if (!activity.isFinishing()) {
                NavigationRequest.clearStack(Linq.ANY());

                FragmentManager manager = activity.getSupportFragmentManager();
                FragmentTransaction trans = manager.beginTransaction();
                List<Fragment> list = getActiveFragments(manager);
                for (Fragment f : list) {
                    trans.remove(f);
                }
                modifyPageOnNavigation(fragment, false);
                trans.add(R.id.layout_root, fragment, fragment.getFragmentTagName());
                trans.commitAllowingStateLoss();
                Animation.clear(imageOverlay);
            }
        }
    }

    /**
     * Shows the overlay and, 50 ms later, clears the whole back stack. The selector Not(ANY)
     * matches no page, so the ClearBackstack walk pops every page entry. It then resets waiting
     * and mainPageLoaded so the root page loads again.
     */
    @Override
    public void refreshSchema() {
        UI.visible(imageOverlay, true);
        IM.onUi().schedule(() -> {
            requestNavigation(NavigationRequest.clearStack(Linq.Not(Linq.ANY())));
            waiting = false;
            mainPageLoaded = false;
            downloadPageDataAndDisplayMain();
        }, 50, TimeUnit.MILLISECONDS);
    }

    @Override
    public void refreshDataSources(boolean hard) {
        // Clears the offer-on-demand state before a sync starts. A sync is started only when the
        // device is online; otherwise an info dialog explains that the feature needs a connection.
        offerOnDemandViewModel.clearBeforeSync();

        if (NetUtil.isDeviceOnline(this, false, false))
            navHelper.startSyncActivity(null, true, hard);
        else
            InfoDialog.showInfo(R.string.functionality_only_in_online_mode);
    }

    @Override
    public void refreshCrmOffer() {
        Log.e("TTTTTTTT", "fetchOfferOnDemand main");
        // Starts the offer request and shows the progress snackbar at once, without waiting for
        // the observer in observeOfferOnDemand.
        offerOnDemandViewModel.fetchOfferOnDemand();
        SnackBarPresets.showOfferOnDemandProgressDialog(snackBarManager);
    }

    /**
     * Resolves a request by type. GoBack acts as the back button. Page and Special look up a
     * custom fragment or a schema page, with a login check. Fragment navigates to the given
     * fragment. ClearBackstack pops pages and can then continue to another page. A null request is
     * logged and ignored.
     */
    @Override
    public void requestNavigation(NavigationRequest request) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Log.i("BACKSTACK", "count backstack: " + fragmentManager.getBackStackEntryCount());
        if (request == null) {
            Log.e("requestNavigation", "Received empty request ignoring. Note: This might be bug");
            return;
        }

        // Any request for the home page refreshes the offer status and the credit-limit blockade,
        // even when it then turns into a back-stack clear.
        onNavOnHomeCheckOffer(request);

        // With at least one back-stack entry, going home becomes a full back-stack clear instead
        // of a new entry. The clear request is of type ClearBackstack, which isNavOnHome never
        // matches, so it does not recurse.
        if (clearBackstackOnHome(fragmentManager.getBackStackEntryCount() >= 1, request)) {
            Log.i("BACKSTACK", "backstack cleaned on home");
            return;
        }

        // A replacing request first pops the top entry at once, so the new page takes its place.
        if (request.isReplaceInstead())
            getSupportFragmentManager().popBackStackImmediate();

        switch (request.getType()) {
            case GoBack:
                onBackPressed();
                break;
            case Page:
            case Special:
                SpecialPage spec = SpecialPage.from(request.getPageName());

                // A true result means the special page was handled by an action and no fragment
                // navigation follows.
                if (ActionPageSpecial.overridePageAction(spec, request.getParams()))
                    return;

                // A custom fragment for the special page is sent again as a Fragment request
                // carrying the same parameters.
                BaseViewFragment s = ActionPageSpecial.customPageFromSpecial(spec, request.getParams());
                if (s != null) {
                    requestNavigation(NavigationRequest.toPage(s).setParams(request.getParams()));
                } else {
                    // A page name, when present, takes precedence over the page id.
                    PageModel page = request.getPageName() != null ? Schema.getPage(SpecialPage.from(request.getPageName())) : Schema.getPage(request.getPageId());
                    // A page with needLogin equal to 1 and no logged-in user sends the user to
                    // Login instead. If the schema has no Login page, the request is logged and
                    // dropped.
                    if (page != null && page.getNeedLogin() == 1 && !Tools.getUser().isLoggedIn()) {
                        if (Schema.getPage(SpecialPage.Login) != null) {
                            NavigationRequest r = NavigationRequest.toPage(SpecialPage.Login);
                            // the original request is continued after a successful login
                            r.addParam(ActionSendRequest.SUCCESS_NAV_TAG, request);
                            requestNavigation(r);
                        } else {
                            Log.e("requestNavigation", "Cant navigate to login page as its not present");
                        }
                        return;
                    }
                    if (page != null) {
                        requestNavigation(BasePageFragment.newInstanceForPage(page, request.getParams()), request);
                    } else {
                        Log.e("Couldn't navigate to page" + request.toString());
                    }
                }
                break;
            case Fragment:
                Log.w("Fragment");
                if (request.getFragment() != null) {
                    // Only a BasePageFragment can force a login. Other fragment types always go
                    // straight through.
                    if (request.getFragment() instanceof BasePageFragment && ((BasePageFragment) request.getFragment()).forceNeedLogin() && !Tools.getUser().isLoggedIn()) {
                        if (Schema.getPage(SpecialPage.Login) != null)
                            requestNavigation(NavigationRequest.toPage(SpecialPage.Login).addParam(ActionSendRequest.SUCCESS_NAV_TAG, request));
                        else
                            Log.e("requestNavigation", "Cant navigate to login page as its not present");
                        return;
                    }
                    // Copies the request parameters into the fragment before it is attached, so
                    // they are in place when it is shown.
                    request.getFragment().putAllParams(request.getParams());
                    requestNavigation(request.getFragment(), request);
                }
                break;
            case ClearBackstack:
                FragmentManager fragMan = getSupportFragmentManager();
                // Pending transactions are executed first, so the entry count and tags reflect the
                // real stack.
                fragMan.executePendingTransactions();
                int size = fragMan.getBackStackEntryCount();
                Log.w("ClearBackstack");
                Where<BaseViewFragment> selectorPage = request.getSelectorPage();
                // Walks from the top of the stack down. Each entry whose tag resolves to a
                // BasePageFragment is popped until the selector matches one, and that matching
                // page stays on top. Entries for other fragment types are neither popped nor
                // checked. For example, ANY stops at the top page and pops nothing, while Not(ANY)
                // pops every page.
                for (int i = size - 1; i >= 0; i--) {
                    FragmentManager.BackStackEntry entry = fragMan.getBackStackEntryAt(i);
                    if (entry != null && entry.getName() != null) {
                        Fragment fragByName = fragMan.findFragmentByTag(entry.getName());
                        if (fragByName instanceof BasePageFragment) {
                            if (selectorPage != null && selectorPage.select(((BasePageFragment) fragByName)))
                                break;
                            tryToPopFragment(fragMan);
                        }
                    }
                }
                // After the clear, the request can continue to a fragment or a named page, with
                // the fragment taking precedence.
                if (request.getFragment() != null) {
                    requestNavigation(NavigationRequest.toPage(request.getFragment()));
                } else if (request.getPageName() != null) {
                    requestNavigation(NavigationRequest.toPage(request.getPageName()));
                }
                break;
        }
    }

    /**
     * Pops the top entry when its page fragment carries the argument "delete_from_backstack" equal
     * to 1, and returns true so the caller uses replace instead of add. On an empty stack the
     * index -1 throws, the exception is caught and logged, and the result is false. popBackStack
     * is asynchronous, so the pop takes effect after the caller's transaction is built.
     */
    public boolean removeFragmentsToDeleteFromBackstack() {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            Fragment fragment = fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName());
            if (fragment instanceof BasePageFragment && fragment.getArguments() != null) {
                if (fragment.getArguments().getInt("delete_from_backstack", 0) == 1) {
                    Log.e("BACKSTACK", "fragmentManager.popBackStack()  " + fragment);
                    fragmentManager.popBackStack();
                    return true;
                }
            }
        } catch (Exception e) {
            Log.ex(e);
            Log.e("BACKSTACK removeFragmentsToDeleteFromBackstack error " + e.toString());
        }
        return false;

    }

    /**
     * needCheck is true when the back stack has at least one entry.
     */
    private boolean clearBackstackOnHome(boolean needCheck, NavigationRequest request) {
        if (!needCheck) {
            return false;
        }

        if (isNavOnHome(request)) {
            Log.i("BACKSTACK", "clearBackstack, too many fragments in backstack home");
            requestNavigation(NavigationRequest.clearStack(Linq.Not(Linq.ANY())));
            return true;
        }
        return false;
    }

    /**
     * True only for Page or Special requests whose resolved schema page is the Home special page.
     * A request for an unknown page gives false.
     */
    private boolean isNavOnHome(NavigationRequest request) {
        if (request.getType() == NavigationRequest.Type.Page || request.getType() == NavigationRequest.Type.Special) {
            PageModel page = request.getPageName() != null ? Schema.getPage(SpecialPage.from(request.getPageName())) : Schema.getPage(request.getPageId());
            if (page != null && page.getSpecialPage() == SpecialPage.Home) {
                return true;
            }
        }
        return false;
    }

    private void onNavOnHomeCheckOffer(NavigationRequest request) {
        if (isNavOnHome(request)) {

            if (offerOnDemandViewModel != null) {
                offerOnDemandViewModel.fetchOfferStatus();
            }

            CreditLimitManager.INSTANCE.refreshCreditLimitBlockade();
        }
    }

    /**
     * A failed pop is reported as a handled exception instead of breaking the ClearBackstack loop.
     */
    private void tryToPopFragment(FragmentManager fragMan) {
        try {
            fragMan.popBackStackImmediate();
        } catch (Exception ex) {
            Tools.getReporter().reportException(new HandledException(ex));
        }
    }

    /**
     * Commits a navigation to fragment and adds it to the back stack. source must not be null,
     * because its parameters are read once navigation proceeds. A null fragment or a destroyed
     * activity still raises backStackLevel but changes nothing else.
     */
    public void requestNavigation(BaseViewFragment fragment, NavigationRequest source) {

        CancellationToken token = new CancellationToken();
        // The token is reset before posting and checked after checkInternet, so a
        // NavigationWatchListener can cancel the navigation by the time the post returns.
        Event.Bus.post(NavigationWatchListener.class).requestNavigation(token.reset(), fragment);

        checkInternet();
        if (token.isCancel()) {
            Log.d(NAV_TAG, "onBackPressed canceled by MenuListener" + token);
            return;
        }
        Page.post().preFragmentNavigation(false);
        TimeMonitor.showSummary();
        // Raised before the null check, so even a failed navigation shifts the numbering of later
        // tags.
        backStackLevel++;
        if (fragment == null) {
            Log.d(NAV_TAG, "Can't navigate to empty fragment");
        } else if (!destroyed) {
            try {
                // usuwanie poprzedniej strony z backstacka jeśli dany fragment jest do usunięcia
                boolean hasBeenReplaced = removeFragmentsToDeleteFromBackstack();
                if (!disableNavigation && clearOnNavigation) {
                    clearOnNavigation = false;
                }

                FragmentManager fragMan = getSupportFragmentManager();
                // For example, level 4 and tag name "Offer" give "BS 4 - Offer". This tag names
                // both the fragment and its back-stack entry, so the ClearBackstack case can find
                // the fragment from the entry name.
                String tag = String.format("BS %d - %s", backStackLevel, fragment.getFragmentTagName());
                Log.d(NAV_TAG, "Going to " + tag);
                modifyPageOnNavigation(fragment, false);

                FragmentTransaction transaction = fragMan.beginTransaction();
                // Only visible fragments are removed from the screen. Earlier pages stay reachable
                // through their back-stack entries.
                List<Fragment> list = getActiveFragments(fragMan);
                for (Fragment f : list) {
                    transaction.remove(f);
                }
                // The presence of the key alone turns on the fade animation; its value is not
                // read.
                if (source.getParams() != null && source.getParams().get(AppLibMainActivity.TRANSITION_WITH_ANIMATION) != null) {
                    transaction.setCustomAnimations(
                            android.R.animator.fade_in, android.R.animator.fade_out);
                }
                // When the previous page has just been popped, replace is used instead of add.
                if (hasBeenReplaced) {
                    transaction.replace(R.id.layout_root, fragment, tag);
                } else {
                    transaction.add(R.id.layout_root, fragment, tag);
                }
                transaction.addToBackStack(tag);
                // While paused, the transaction is dropped uncommitted, so the navigation is lost
                // and not queued.
                if (!disableNavigation) {
                    transaction.commit();
                }
            } catch (IllegalStateException ex) {
                Log.exs("Cant perform navigation", ex);
            }
        }
    }

    /**
     * Marks the fragment as main or not. For a non-main BasePageFragment, it also records its page
     * id, the id type and the name that Page.getPageName() returns at the moment of navigation.
     */
    public void modifyPageOnNavigation(BaseViewFragment fragment, boolean isMain) {
        if (fragment == null) {
            return;
        }

        fragment.setParameter("isMainPage", isMain);

        if (!isMain && fragment instanceof BasePageFragment) {
            fragment.setParameter(BasePageFragment.PAGE_ID, ((BasePageFragment) fragment).getPageId());
            fragment.setParameter(BasePageFragment.PAGE_ID_TYPE, ((BasePageFragment) fragment).getPageIdType());
            fragment.setParameter(BasePageFragment.PAGE_ID_NAME, Page.getPageName());
        }
    }

    /**
     * Posts to NavigationWatchListener first, so an open menu or a page can take the back press
     * and stop it. Otherwise it falls back to the default back behaviour.
     */
    @Override
    public void onBackPressed() {
        Log.d(NAV_TAG, "onBackPressed");
        CancellationToken token = new CancellationToken();
        Event.Bus.post(NavigationWatchListener.class).onBackPressed(token.reset());
        if (token.isCancel()) {
            Log.d(NAV_TAG, "onBackPressed was canceled: " + token);
            return;
        }
        Page.post().preFragmentNavigation(true);

        FragmentManager fragMan = getSupportFragmentManager();
        int stackCount = fragMan.getBackStackEntryCount();
        // The target after popping is the entry below the top. With 3 entries that is index 1. The
        // value is only logged.
        if (stackCount > 1) {
            stackCount = stackCount - 2;
            Log.d(NAV_TAG, "Going to Returning to " + fragMan.getBackStackEntryAt(stackCount).getName());
        }
        try {
            super.onBackPressed();
        } catch (Exception ex) {
            Log.exs("Cant navigate back", ex);
        }
        // Decremented even when the default back handling throws.
        backStackLevel--;
    }

    public boolean isXResumed() {
        return isXResumed;
    }

    /**
     * Marks the app as in focus, re-registers on the bus and allows navigation again. It then
     * sends a user who is not logged in to login, or, for a logged-in user, refreshes the offer
     * status and checks connectivity again 3 seconds later.
     */
    @Override
    protected void onResume() {
        super.onResume();
        UserStateService.propagate(StateType.APP_IN_FOCUS, true);
        isXResumed = true;
        Log.d(NAV_TAG, "onResume");
        destroyed = false;
        Event.Bus.register(InteractionListener.class, this);
        Event.Bus.register(UserListener.class, this);
        disableNavigation = false;
        checkInternet();
        if (!User.getInstance().isLoggedIn()) {
            navHelper.startLoginActivity(false, false);
        }
        if (Tools.getUser().isLoggedIn()) {
            offerOnDemandViewModel.fetchOfferStatus();
            IM.onUi().schedule(this::checkInternet, 3, TimeUnit.SECONDS);
        }

        Glide.get(this).setMemoryCategory(MemoryCategory.NORMAL);

        if (CommuniquesFacade.SHOW_DIALOG) {
            CommuniquesFacade.showCommuniquesDialogIfNeeded(isSuccess -> Unit.INSTANCE);
        }

        DataSource.Defaults.BUDGET_INFORMATION.refresh(value -> {});
        CreditLimitManager.INSTANCE.start();
    }

    /**
     * Blocks navigation commits until the next onResume. The cart syncs only when the activity is
     * not being left through navHelper.
     */
    @Override
    public void onPause() {
        super.onPause();
        UserStateService.propagate(StateType.APP_IN_FOCUS, false);
        isXResumed = false;
        Log.d(NAV_TAG, "onPause");
        Event.Bus.unregister(InteractionListener.class, this);
        Event.Bus.unregister(UserListener.class, this);
        disableNavigation = true;
        InfoDialog.hideLastOnPause();
        if(!navHelper.isNavigatingOut(this))
            CartSyncManager.sync();

        CreditLimitManager.INSTANCE.stop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The snackbar manager receives snackbar events only between onStart and onStop.
        Event.Bus.register(SnackbarListener.class, snackBarManager);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Event.Bus.unregister(SnackbarListener.class, snackBarManager);

        try {
            // A failure while clearing items in progress is logged and does not stop onStop.
            CartManager.INSTANCE.clearItemsInProgress();
        } catch (Exception e) {
            Log.e("cleat clearItemsInProgress" + e.toString());
        }
        InfoDialog.hideLastOnStop();

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        this.hasFocus = hasFocus;
        if (hasFocus) {
            checkInternet();
        }
    }

    /**
     * Offline, it always posts the offline state, but adds the no-internet snackbar only after the
     * pre-main state has ended. Online, it posts the online state and removes the message only
     * after the main page is loaded.
     */
    private void checkInternet() {
        if (!NetUtil.isDeviceOnline(this, false, false)) {
            Event.Bus.post(AppInternetStateCheckListener.class).onStateChanged(false);
            if (!preMainState) {
                snackBarManager.addNoInternetMessage();
            }
        } else {
            if (imageOverlay != null && mainPageLoaded) {
                Event.Bus.post(AppInternetStateCheckListener.class).onStateChanged(true);
                snackBarManager.removeNoIntenetMessage();
            }
        }
    }

    public SnackBarManager getSnackBarManager() {
        return snackBarManager;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        fragList.add(new WeakReference<>(fragment));
    }

    /**
     * Runs the stored deep link only once the main page is loaded, one second later on the UI
     * thread. It then clears the request and the intent's data and "deep_link" extra, so this
     * intent does not yield the same link again.
     */
    @Override
    public void tryInvokeDeepLink(Fragment fragment) {
        if (deepLinkRequest != null && mainPageLoaded) {
            final IAction request = deepLinkRequest;

            IM.onUi().schedule(() -> request.invoke(null), 1, TimeUnit.SECONDS);
            deepLinkRequest = null;
            getIntent().removeExtra("deep_link");
            getIntent().setData(null);
        }
    }

    /**
     * Returns only non-null, visible fragments. An empty or null fragment list gives an empty
     * list.
     */
    @SuppressWarnings("WeakerAccess")
    public List<Fragment> getActiveFragments(FragmentManager supportFragmentManager) {
        ArrayList<Fragment> ret = new ArrayList<>();
        List<Fragment> fragments = null;
        if (supportFragmentManager.getFragments() != null) {
            fragments = supportFragmentManager.getFragments();
        }
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment.isVisible())
                    ret.add(fragment);
            }
        }

        return ret;
    }

    /**
     * Code 6 is the initial-permissions request from downloadPageDataAndDisplayMain. For code 3,
     * listeners get true only when the first result is granted, so an empty result array counts as
     * denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 6:
                if (Util.isApi(Build.VERSION_CODES.M)) {
                    SharedUtils.shouldShowNotifyScreen();
                }
                break;
            case 3:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Event.Bus.post(OnRequestPermissionResultListener.class).onPermissionResult(true);

                } else {
                    Event.Bus.post(OnRequestPermissionResultListener.class).onPermissionResult(false);
                }
                break;
        }
    }

    @Override
    public void softInputSizeChanged(int heightDiff, int softInputHeight) {
        Log.w("sd");
    }

    /**
     * Observes the offer-on-demand data, stores its date in OfferCheck and picks at most one offer
     * banner, checking the cases in order. A sync older than today triggers a refresh and nothing
     * else. Null values are ignored.
     */
    private void observeOfferOnDemand() {
        offerOnDemandViewModel.getOfferOnDemand().observe(this, offerOnDemand -> {
            if (offerOnDemand == null) return;

            OfferCheck offerCheck = OfferCheck.getCurrent();

            if (offerOnDemand.getOfferDate() != null) {
                offerCheck.setCheckDate(offerOnDemand.getOfferDate());
            }
            offerCheck.save();

            long sprDate = offerCheck.getCheckDate();
            long syncDate = offerCheck.getDate();
            long today = Tools.Time.getStartOfToday();

            // The offer counts as current when sprDate is set, is -1 or not after syncDate, and
            // today is not after syncDate. For example, sprDate = syncDate = today gives current,
            // while sprDate later than syncDate gives expired.
            boolean isExpired = !(sprDate != 0 && (sprDate == -1 || sprDate <= syncDate) && today <= syncDate);

            Log.e("TTTTT", "today " + today + " syncDate " + syncDate + " sprDate" + sprDate);
            Log.e("TTTTT", "today " + Tools.convertDate(today, AppConfig.Server.DATE_DOT_HOURS) + " syncDate " + Tools.convertDate(syncDate, AppConfig.Server.DATE_DOT_HOURS) + " sprDate" + Tools.convertDate(sprDate, AppConfig.Server.DATE_DOT_HOURS));

            if (today > syncDate) {
                refreshDataSources(false);
            } else if (offerOnDemand.isStateToShowInProgressDialog()) {
                SnackBarPresets.showOfferOnDemandProgressDialog(snackBarManager);
            } else if (offerOnDemand.isStateToShowNoCrmOfferBanner()) {
                SnackBarPresets.showCRMNoOffer(snackBarManager);
            } else if (isExpired) {
                SnackBarPresets.showOfferExpired(snackBarManager);
            } else {
                // When no green banner is due, every offer snackbar is hidden.
                if (!SnackBarPresets.showGreenOfferDialogIfNeeded(snackBarManager))
                    SnackBarPresets.hideAllOfferSnackBars(snackBarManager);
            }
        });

        // Ignored while a sync is running. A finished update sets the green-banner flag and
        // refreshes the data. A failed one shows the error dialog only to a logged-in user, and
        // shows the no-offer banner in both cases.
        offerOnDemandViewModel.getOfferActualizationStatus().observe(this, actualizationStatus -> {
            if (actualizationStatus == null) return;
            if (UserStateService.INSTANCE.getState().isInSync()) {
                Log.e("TTTTT", "during sync");
                return;
            }
            if (actualizationStatus.isFinished()) {
                SnackBarPresets.removeOfferOnDemandProgressDialog(snackBarManager);
                com.mivivik.library.Singletons.User.User.SHOW_OFFER_GREEN_BANNER.setValue(true);
                Log.e("TTTT", " User.SHOW_OFFER_GREEN_BANNER set true");
                SnackBarPresets.hideAllOfferSnackBars(snackBarManager);
                refreshDataSources(false);
            } else if (actualizationStatus.isFinishedError()) {
                if (com.mivivik.library.Singletons.User.User.getInstance().isLoggedIn()) {
                    ComplaintErrorDialog.Companion.showErrorDialog(R.string.info, R.string.no_offer_actualization_error);
                }
                SnackBarPresets.showCRMNoOffer(snackBarManager);
            }

            // Posting null clears the status, so the same result is not handled again when
            // observation restarts.
            offerOnDemandViewModel.getOfferActualizationStatus().postValue(null);
        });
    }


    /**
     * Decides the startup path. An offline user goes straight to the main page. Without a
     * contractor it starts a sync. Otherwise it asks the server for the offer date. Calls made
     * while a check is running return at once.
     */
    public void checkOffers() {
        if (isCheckingOffers) return;
        isCheckingOffers = true;

        if (com.mivivik.library.Singletons.User.User.getInstance().isOffline()) {
            IM.onUi().schedule(() -> {
                try {
                    AppLibMainActivity activity;
                    // Uses the current foreground activity, which may not be this instance. A
                    // failed cast is logged instead of thrown.
                    activity = (AppLibMainActivity) IM.activity();
                    if (activity != null) {
                        activity.proceedAsNeeded();
                    }
                } catch (Exception e) {
                    Log.e("MainActivity", "cast exception" + e);
                }
            }, 10, TimeUnit.MILLISECONDS);
            isCheckingOffers = false;
            return;
        }

        // The dialog is closed by cancelDialog, which proceedAsNeeded calls first.
        showDialogWithStringRes(com.mivivik.library.R.string.sync_log_check_offer);
        if (DataSource.CONTRACTOR.get() == null || DataSource.CONTRACTOR.get().isEmpty()) {
            navHelper.startSyncActivity(null, false, false);
            isCheckingOffers = false;
            return;
        }

        Rest.apiMain().checkOffers().enqueue(new CallToIRestJsonAsyncCompleted(new IRestAsyncCompleted<JSONObject>() {
            @Override
            public void requestComplete(JSONObject json, ConnectionManagerException error) {
               AppLibMainActivity activity = AppLibMainActivity.this;
                if (json != null) {
                    // Only the first element of the "data" array is read.
                    JSONObject data = Json.optObject(json.optJSONArray("data"), 0);
                    OfferCheck check = OfferCheck.getCurrent();

                    // Three date formats are tried in turn, and -1 marks a failed parse. When all
                    // three fail, the date stays -1 and leads to the sync-error branch below.
                    long parsedDate = Tools.parseDate(Json.optString(data, "DataOferty"), AppConfig.Server.DATE_IN_FORMAT);
                    if (parsedDate == -1) parsedDate = Tools.parseDate(Json.optString(data, "DataOferty"), AppConfig.Server.DATE_IN_FORMAT_RAW);
                    if (parsedDate == -1) parsedDate = Tools.parseDate(Json.optString(data, "DataOferty"), AppConfig.Server.DATE_IN_2_FORMAT);

                    check.setCheckDate(parsedDate);


                    check.save();

                    long sprDate = check.getCheckDate();
                    long syncDate = check.getDate();
                    long today = Tools.Time.getStartOfToday();
                    Log.e("TTTTT", "intro date" + parsedDate + " json:" + Json.optString(data, "DataOferty"));
                    Log.e("TTTTT", "intro today " + today + " syncDate " + syncDate + " sprDate" + sprDate);
                    Log.e("TTTTT", "intro today " + Tools.convertDate(today, AppConfig.Server.DATE_DOT_HOURS) + " syncDate " + Tools.convertDate(syncDate, AppConfig.Server.DATE_DOT_HOURS) + " sprDate" + Tools.convertDate(sprDate, AppConfig.Server.DATE_DOT_HOURS));

                    // -1 clears the user and sends them to login after the error dialog. A sync
                    // date before today starts a sync. Any other case displays the main page.
                    if (sprDate == -1) {
                        Tools.getUser().clearAll();
                        InfoDialog.show(R.string.sync_error, new IAction() {
                            @Override
                            protected void performAction(View v, ActionWrapper wrapper) {
                                navHelper.startLoginActivity(false, true);
                            }
                        });

                    } else if (syncDate < today) {
                        navHelper.startSyncActivity(null, false, false);

                    } else if(sprDate < syncDate) {
                        activity.proceedAsNeeded();
                    } else {
                        activity.proceedAsNeeded();
                    }
                } else {
                    Tools.getUser().clearAll();
                    InfoDialog.show(R.string.sync_error, new IAction() {
                        @Override
                        protected void performAction(View v, ActionWrapper wrapper) {
                            navHelper.startLoginActivity(false, true);
                        }
                    });
                }
                // Reset only when the response arrives, so a second checkOffers call while the
                // request is in flight returns at the guard.
                isCheckingOffers = false;
            }
        }));
    }

    /**
     * Runs on the UI thread, closes any earlier dialog and opens an indeterminate progress dialog
     * that the user cannot cancel, on the current foreground activity. Failures are reported, not
     * thrown.
     */
    private void showDialogWithStringRes(@StringRes final int id) {
        IM.onUi().execute(() -> {
            try {
                cancelDialog();

                Activity activity = IM.activity();
                if (activity != null) {
                    dialog = ProgressDialog.show(activity, null, IM.resources().getString(id), true, false);
                }
            } catch (Exception e) {
                Tools.getReporter().reportException(e);
            }
        });
    }

    public void cancelDialog() {
        Tools.cancel(dialog);
    }

    @Override
    public String toString() {
        return "AppLibMainActivity";
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Runs the offer check when the new visibility includes LOGGED and the activity is resumed.
     * The isCheckingOffers guard stops a check that is already running from starting twice.
     */
    @Override
    public void userStateChanged(User user, ModuleVisibility oldVisibility, ModuleVisibility newVisibility) {
        if(newVisibility.hasVisibility(ModuleVisibility.LOGGED) && Tools.isActivityResumed())
            checkOffers();
    }

}
