/*
 * A page fragment that shows bestseller lists under two rows of tabs: main tabs choose a scope and
 * sub tabs choose a product category. A BestsellersPageState holds the selected main tab, sub tab
 * and carousel index. onActivityCreated restores it from the saved bundle or gives it defaults,
 * onSaveInstanceState writes it back, and every tab change passes it to the presenter. onResume
 * rebuilds the tabs and presenter, reselects the saved tabs and triggers the first load, and the
 * presenter answers through the BestsellersContract.View methods.
 */
package com.mivivik.library.Pages.BestsellerPage.mvp;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Stream;
import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.DataSources.models.stored.Contractor;
import com.mivivik.library.Modules.NavigationBar.NavBarUtils;
import com.mivivik.library.Modules.TabView.view.DefaultTab;
import com.mivivik.library.Modules.TabView.view.DefaultTabAdapter;
import com.mivivik.library.Modules.TabView.view.DefaultTabView;
import com.mivivik.library.Modules.TabView.view.OnTabChanged;
import com.mivivik.library.Pages.BestsellerPage.BestsellersUtils;
import com.mivivik.library.Pages.BestsellerPage.mvp.model.BestsellerCategoryMain;
import com.mivivik.library.Pages.BestsellerPage.mvp.model.BestsellerCategorySub;
import com.mivivik.library.Pages.BestsellerPage.mvp.model.BestsellerMainTabs;
import com.mivivik.library.Pages.BestsellerPage.mvp.model.BestsellerSubTabs;
import com.mivivik.library.Pages.BestsellerPage.mvp.model.BestsellerSyncData;
import com.mivivik.library.Pages.BestsellerPage.mvp.model.BestsellersPageState;
import com.mivivik.library.Pages.BestsellerPage.views.BestsellerView;
import com.mivivik.library.R;
import com.mivivik.library.Singletons.User.User;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.parceler.Parcels;

public class BestsellerPageFragment extends BasePageFragment implements OnTabChanged, BestsellersContract.View {

    private       DefaultTabView       tabMainView;
    private       DefaultTabView       tabSubView;

    private       BestsellerView       bestsellerView;

    private       View                 progressBar;

    /**
     * Bundle key under which the Parceler-wrapped state is saved and restored.
     */
    private final String               CURRENT_STATE = "currentState";

    private       BestsellersPageState state;
    private       BestsellersPresenter presenter;


    public static BestsellerPageFragment newInstance() {
        return new BestsellerPageFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (savedInstanceState != null) {
            Parcelable parcelable = savedInstanceState.getParcelable(CURRENT_STATE);
            this.state = Parcels.unwrap(parcelable);
        }

        // Defaults apply when nothing was restored or the restored state lacks a selection. ECM
        // users start on the third main tab with the frozen-meat category, and others start on
        // their region with alcohols.
        if (state == null || state.getSelectedMain() == null || state.getSelectedSub() == null) {
            if (User.getInstance().isEcm()) {
                this.state = new BestsellersPageState();
                this.state.setSelectedIndex(0);
                this.state.setSelectedMain(BestsellerCategoryMain.THIRD_TAB);
                this.state.setSelectedSub(BestsellerCategorySub.FROZEN_MEAT);
            } else {
                this.state = new BestsellersPageState();
                this.state.setSelectedIndex(0);
                this.state.setSelectedMain(BestsellerCategoryMain.YOUR_REGION);
                this.state.setSelectedSub(BestsellerCategorySub.ALCOHOLS);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mainView = inflateWithMenu(inflater, container, R.layout.fragment_bestsellers_page, true);

        findViews(mainView);

        NavBarUtils.on(this).setMenu().setBottomBar().commit();

        // Records when the user entered this page, in epoch milliseconds.
        User.LAST_BESTSELLER_VIEW_ENTER.setValue(System.currentTimeMillis());

        return mainView;
    }

    @Override
    public void onResume() {
        super.onResume();

        prepareTabs();
        bestsellerView.setBestsellerState(state);

        // A new presenter is made on every resume. The saved carousel index is handed over before
        // the first load so the presenter can reselect it once data arrives.
        this.presenter = new BestsellersPresenter(this);
        this.presenter.setSelectedBestseller(state.getSelectedIndex());

        // The enum ordinal is used as the main tab index, which relies on prepareTabs adding tabs
        // in the enum's order. ECM users have only one main tab, so index 0 is forced for them.
        int ordinal = state.getSelectedMain().ordinal();
        if (User.getInstance().isEcm()) {
            ordinal = 0;
        }
        tabMainView.setSelected(ordinal);
        // Finds the restored sub category among the visible sub tabs; if it is not shown for this
        // user type, the first sub tab is selected.
        int index = Stream.of(tabSubView.getTabs())
                          .map(item -> ((BestsellerSubTabs) item).getTabId())
                          .toList()
                          .indexOf(state.getSelectedSub());
        index = index != -1 ? index : 0;
        tabSubView.setSelected(index);
        // Calling the listener directly starts the first load for the selected main tab, with the
        // sub category taken from the state.
        onTabChanged(ordinal, tabMainView.getTab(ordinal, BestsellerCategoryMain.YOUR_REGION.getTabName()), true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sends the report of viewed items each time the page leaves the foreground.
        bestsellerView.reportViewItemList();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Before the views exist there is no carousel position to save, so the method returns
        // without writing the state.
        if (bestsellerView == null) {
            return;
        }

        state.setSelectedIndex(bestsellerView.getCurrentPosition());

        if (state != null) {
            outState.putParcelable(CURRENT_STATE, Parcels.wrap(state));
        }

        super.onSaveInstanceState(outState);
    }

    private void findViews(View mainView) {
        bestsellerView = mainView.findViewById(R.id.bestseller_view);
        tabMainView = mainView.findViewById(R.id.tab_view);
        tabSubView = mainView.findViewById(R.id.tab_sub_view);
        progressBar = mainView.findViewById(R.id.progress_bar_holder);
    }

    private void prepareTabs() {
        List<DefaultTab> main = new ArrayList<>();
        if (!User.getInstance().isEcm()) {
            main = new ArrayList<>(Arrays.asList(
                    new BestsellerMainTabs(BestsellerCategoryMain.YOUR_REGION.getTabName(), BestsellerCategoryMain.YOUR_REGION),
                    new BestsellerMainTabs(BestsellerCategoryMain.POLAND.getTabName(), BestsellerCategoryMain.POLAND)
            ));
            // Non-ECM users get a third main tab only when their contractor's group code maps to a
            // known label.
            String tif = BestsellersUtils.getGroupForContractor(Contractor.current());
            if (tif != null) {
                BestsellerCategoryMain tifTab = BestsellerCategoryMain.THIRD_TAB;
                // THIRD_TAB is a shared enum constant, so setting its name here also changes it
                // for every other use of that constant.
                tifTab.setThirdTabName(tif.toUpperCase());
                main.add(new BestsellerMainTabs(tif.toUpperCase(), tifTab));
            }
        } else {
            // ECM users see a single main tab named after the contractor's sector, or with an
            // empty name when there is no contractor or no sector. The main tab row is then
            // hidden.
            String ecmUserName = (Contractor.current() != null ? Contractor.current().getSector() : "");
            ecmUserName = ecmUserName != null ? ecmUserName : "";

            BestsellerCategoryMain thirdTab = BestsellerCategoryMain.THIRD_TAB;
            thirdTab.setThirdTabName(ecmUserName.toUpperCase());

            main.add(new BestsellerMainTabs(ecmUserName.toUpperCase(), thirdTab));
            Ui.visible(tabMainView, false);
        }
        tabMainView.setTabs(main);
        tabMainView.setOnTabChangedListener(this);

        // Only sub categories flagged for the user's type become tabs, each with a normal and a
        // selected image.
        List<DefaultTab> sub = Stream.of(BestsellerCategorySub.values()).filter(it -> it.isEcm() == User.getInstance().isEcm()).map(
                e -> new BestsellerSubTabs(e.getTabName(), e)
                        .setNormalImg(e.getImg())
                        .setSelectedImg(e.getActiveImg())
        ).toList();

        tabSubView.setFitItems(4);
        tabSubView.setSelectedColor(R.color.ek_base_color);
        tabSubView.setTabLayout(DefaultTabAdapter.TabLayout.WITH_IMAGE);
        tabSubView.setTabs(sub);

        tabSubView.setOnTabChangedListener(this);
    }

    @Override
    public void onTabChanged(int position, DefaultTab tab, boolean selected) {
        // The progress bar is shown before dispatching, and the presenter hides it when results
        // come back.
        showProgressBar();

        if (tab instanceof BestsellerMainTabs) {
            onMainTabSelected(((BestsellerMainTabs) tab).getTabId());
        }

        if (tab instanceof BestsellerSubTabs) {
            onSubTabSelected(((BestsellerSubTabs) tab).getTabId());
        }
    }

    public void onMainTabSelected(BestsellerCategoryMain id) {
        state.setSelectedMain(id);
        // A main tab change passes false as the second argument and a sub tab change passes true;
        // both pass the whole current state.
        presenter.retrieveBestsellersFor(state, false);
    }

    public void onSubTabSelected(BestsellerCategorySub id) {
        state.setSelectedSub(id);
        presenter.retrieveBestsellersFor(state, true);
    }

    @Override
    public void showProgressBar() {
        // Both progress methods post to the UI executor, so they can be called from any thread, as
        // the presenter does in its repository callback before switching threads.
        IM.onUi().execute(() -> progressBar.setVisibility(View.VISIBLE));
    }

    @Override
    public void hideProgressBar() {
        IM.onUi().execute(() -> progressBar.setVisibility(View.GONE));
    }

    @Override
    public void setData(BestsellerSyncData data) {
        bestsellerView.setData(data);
    }

    @Override
    public void selectPosition(int selectedIndex) {
        bestsellerView.selectPosition(selectedIndex);
    }

    @Override
    public void showNoData() {
        bestsellerView.showNoData();
    }
}
