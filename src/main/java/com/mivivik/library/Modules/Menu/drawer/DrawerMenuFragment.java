/*
 * Builds the navigation drawer: a vertical list of the menu module's top-level entries, a header
 * that shows either the user's login or a logged-out bar, a summary of the current contractor, and
 * a line with the last sync date and app version. Listener registration on the event bus lasts
 * from onStart to onStop. onResume fetches module data and redraws the contractor header.
 * loadModule then builds the adapter from the filtered entries. Open and close requests are not
 * animated here; they are forwarded to DrawerMenuListener on the bus. The adapter stays null until
 * loadModule runs, so every handler that touches it checks for null first.
 */
package com.mivivik.library.Modules.Menu.drawer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.mivivik.library.Actions.ActionLogOut;
import com.mivivik.library.Actions.ActionPageSpecial;
import com.mivivik.library.AppConfig;
import com.mivivik.library.Core.actions.ActionBindHelper;
import com.mivivik.library.Core.actions.ActionWrapEditUtils;
import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.Core.entity.CancellationToken;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.ModuleVisibility;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Core.view.BaseViewFragment;
import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.stored.Contractor;
import com.mivivik.library.DataSources.models.stored.OfferCheck;
import com.mivivik.library.Debug.DebugMenu;
import com.mivivik.library.Events.InteractionListener;
import com.mivivik.library.Events.OnContractorSet;
import com.mivivik.library.Events.navigation.DrawerMenuListener;
import com.mivivik.library.Events.navigation.MenuListener;
import com.mivivik.library.Events.navigation.NavigationWatchListener;
import com.mivivik.library.Events.states.UserListener;
import com.mivivik.library.Modules.FairModule.model.FairSchedule;
import com.mivivik.library.Modules.Menu.MenuItemUtil;
import com.mivivik.library.Modules.Menu.MenuModule;
import com.mivivik.library.Modules.Menu.badge.BadgeUtil;
import com.mivivik.library.Modules.MultiLevelMenu.model.MultiElement;
import com.mivivik.library.R;
import com.mivivik.library.Rest.interfaces.IGetAsync;
import com.mivivik.library.Singletons.User.User;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.animation.Animation;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Log;
import com.inverce.mod.core.verification.Conditions;
import com.inverce.mod.events.Event;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DrawerMenuFragment extends BaseModuleFragment<MenuModule> implements UserListener, OnContractorSet, MenuListener, NavigationWatchListener {
    RecyclerView recyclerView;
    /**
     * Replaced on each loadModule call; null before the first one.
     */
    DrawerMenuAdapter adapter;
    ImageView arrowDown;
    /**
     * Exactly one of these two holders is visible at a time, chosen by setLayoutForLogged.
     */
    private View loggedMenu, loggedOutMenu;
    private BindViewHolder contractorSpinner;
    private TextView nickTxt, syncTxt;
    private TextView loginButtonTxt;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.module_menu_drawer, container, false);

        recyclerView = root.findViewById(R.id.menu_items_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        nickTxt = root.findViewById(R.id.menu_user_nick);
        syncTxt = root.findViewById(R.id.sync_date_text);
        contractorSpinner = BindViewHolder.createFromView(root.findViewById(R.id.contractor_spinner));
        loggedMenu = root.findViewById(R.id.for_logged_holder);
        loggedOutMenu = root.findViewById(R.id.for_logged_out_holder);
        arrowDown = root.findViewById(R.id.arrow_down);
        loginButtonTxt = root.findViewById(R.id.mod_menu_login);

        // Must run after syncTxt is assigned above, because it writes to that view.
        setLastSyncDate();
        // Despite the field name, tapping this view invokes the log-out action with a null
        // argument.
        loginButtonTxt.setOnClickListener(v -> new ActionLogOut().invoke(null));

        // The pre-execute hook runs before the settings page opens. When the user has menu
        // navigation blocked, it cancels the token so the page does not open, and it posts the
        // blocked action so a BlockMenuNavigationListener can react.
        ActionBindHelper.create().withRoot(root)
                .bind(new ActionPageSpecial(SpecialPage.SettingsInternal), R.id.menu_user_settings, ActionWrapEditUtils.withPre((action, wrapper, token) -> {
            if (User.getInstance().isBlockMenuNavigation()) {
                token.cancel().addMsg("Blocked by block BlockMenuNavigationListener");
                Log.v("Menu", "Navigation settings blocked by block BlockMenuNavigationListener");
                Event.Bus.post(BlockMenuNavigationListener.class).onNavigationBlocked(action);
            }
        }));

        // The contractor header and the arrow both flip the adapter's contractor list between
        // shown and hidden. Before loadModule has created the adapter, a tap does nothing.
        contractorSpinner.view.setOnClickListener(v -> {
            if (adapter != null) {
                adapter.setShowContractors(!adapter.showContractors);
            }
        });

        arrowDown.setOnClickListener((v -> {
            if (adapter != null) {
                adapter.setShowContractors(!adapter.showContractors);
            }
        }));
        return root;
    }

    /**
     * Formats the stored sync time as day-month-year in the default locale. A time of 0 means no
     * sync, so the text becomes the label, two spaces, then "v" and the version. Tapping the line
     * opens the debug menu only in non-release builds. Any exception is printed and leaves syncTxt
     * as it was.
     */
    private void setLastSyncDate() {

        final long date = OfferCheck.getCurrent().getDate();
        final DateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        String result = "";
        try {
            Date date1 = new Date(date);
            if(date != 0L) {
                result = df.format(date1);
            }
            syncTxt.setText(getString(R.string.synchronization) + " " + result + " v" + Tools.appVersion());
            syncTxt.setOnClickListener(v -> {
                if(!AppConfig.isRELEASE) {
                    DebugMenu.INSTANCE.show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        fetchModuleData();
        // Redraws the header from Contractor.current(), so a contractor change made while paused
        // is shown on return.
        refreshContractorData(DataSource.CONTRACTOR.get());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Bus events posted while the fragment is stopped do not reach it, so onResume redraws the
        // state it may have missed.
        Event.Bus.register(UserListener.class, this);
        Event.Bus.register(OnContractorSet.class, this);
        Event.Bus.register(MenuListener.class, this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Event.Bus.unregister(UserListener.class, this);
        Event.Bus.unregister(OnContractorSet.class, this);
        Event.Bus.unregister(MenuListener.class, this);
    }

    @Override
    public void loadModule(MenuModule module, Exception error) {
        // An entry is kept if it has no data, or its data parses to a fair schedule that passes
        // acceptAnyAnd, or its data yields at least one badge. It must then also pass all four
        // MenuItemUtil checks: shelf, bargain, fair and complaint. An entry that fails any single
        // filter is dropped.
        List<MultiElement> data = Stream.of(module.getRoot().getChildren())
                .filter(i -> !Conditions.notNullOrEmpty(i.data) || FairSchedule.acceptAnyAnd(FairSchedule.from(i.data)) || !BadgeUtil.Companion.from(i.data).isEmpty())
                .filter(MenuItemUtil.INSTANCE::shelfAllowed)
                .filter(MenuItemUtil.INSTANCE::bargainAllowed)
                .filter(MenuItemUtil.INSTANCE::fairAllowed)
                .filter(MenuItemUtil.INSTANCE::complaintAllowed)
                .toList();
        recyclerView.setAdapter(adapter = new DrawerMenuAdapter(data, module, this));

        // Called after the adapter exists so the header matches the user's current login state.
        setLayoutForLogged(User.getInstance().isLoggedIn());
    }

    @Override
    public void userStateChanged(User user, ModuleVisibility prev, ModuleVisibility curr) {
        if (adapter != null) {
            // Lets the rows re-evaluate visibility for the new user state before the header
            // switches between its logged-in and logged-out layouts.
            adapter.refreshVisibilityState();
        }
        setLayoutForLogged(user.isLoggedIn());
    }

    private void setLayoutForLogged(boolean isLogged) {
        loggedMenu.setVisibility(isLogged ? View.VISIBLE : View.GONE);
        loggedOutMenu.setVisibility(isLogged ? View.GONE : View.VISIBLE);
        // The nick is written only when logged in, so the hidden logged-in holder keeps its last
        // text.
        if (isLogged) {
            nickTxt.setText(User.getInstance().getUserLoginToPresent());
        }
    }

    /**
     * Returns true only when Contractor.current() is non-null. Name, short name and address are
     * each hidden when empty or whitespace. The id goes through Integer.parseInt, so "00123" shows
     * as "123". A non-numeric id only logs an error and leaves the previous number in place. The
     * contractor list is collapsed once a contractor is shown.
     */
    private boolean refreshContractorData(String id) {
        final Contractor contractor = Contractor.current();
        if (contractor != null) {
            contractorSpinner.setText(contractor.getName(), R.id.menu_shop_name);
            contractorSpinner.visible(!Tools.isEmptyOrWhitespace(contractor.getName()), R.id.menu_shop_name);
            contractorSpinner.setText(contractor.getShortName(), R.id.menu_shop_short);
            contractorSpinner.visible(!Tools.isEmptyOrWhitespace(contractor.getShortName()), R.id.menu_shop_short);
            contractorSpinner.setText(contractor.getAddress(), R.id.menu_shop_adress);
            contractorSpinner.visible(!Tools.isEmptyOrWhitespace(contractor.getAddress()), R.id.menu_shop_adress);
            try {
                final int number = Integer.parseInt(contractor.getId());
                contractorSpinner.setText(String.valueOf(number), R.id.menu_shop_number);
            } catch (Exception e) {
                Log.e("Error parsing payer id" + e.toString());
            }
            if (adapter != null) {
                adapter.setShowContractors(false);
            }
            return true;

        }
        return false;
    }

    @Override
    public void contractorSet(String id) {
        // Data sources are refreshed only when a current contractor exists.
        if (refreshContractorData(id)) {
            Event.Bus.post(InteractionListener.class).refreshDataSources(true);
        }
    }

    @Override
    public void toggleMenuVisibility() {
        Event.Bus.post(DrawerMenuListener.class).toggleDrawerMenu();
    }

    @Override
    public void setMenuState(boolean isShowing, Animation.Technique visibilityAnim, boolean byAction, IGetAsync<Void> onFinish) {
        // Only isShowing is passed on; the animation, byAction and onFinish arguments are not used
        // here.
        Event.Bus.post(DrawerMenuListener.class).showDrawerMenu(isShowing);
    }


    @Override
    public void refreshMenuData() {
        // The counts the rows read when bound (communiqués, bulletins) are read again on opening.
        if (adapter != null) {
            // Rebinds every row so counts read at bind time are read again.
            adapter.notifyDataSetChanged();
        }
        // The counter callback is moved onto the UI thread before touching the adapter. The
        // adapter is checked again because it may have been replaced or still be null.
        DataSource.Defaults.COMPLAINT_COUNTER.refresh(request -> IM.onUi().execute(() -> {
            if (adapter != null) {
                adapter.refreshComplaintCount();
            }
        }));
    }

    /**
     * The drawer neither intercepts back presses nor reacts to navigation requests.
     */
    @Override
    public void onBackPressed(CancellationToken token) {

    }

    @Override
    public void requestNavigation(CancellationToken token, BaseViewFragment fragment) {

    }


}
