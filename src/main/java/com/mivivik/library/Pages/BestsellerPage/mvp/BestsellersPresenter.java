/*
 * Loads bestsellers through a repository for the chosen main tab and narrows the result to the
 * selected sub category before handing it to the view. The sub category is saved when a load is
 * requested and read when the callback runs, and a pending carousel index is applied to at most
 * one result.
 */
package com.mivivik.library.Pages.BestsellerPage.mvp;

import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.mivivik.library.DataSources.models.stored.Bestseller;
import com.mivivik.library.Pages.BestsellerPage.mvp.model.BestsellerCategorySub;
import com.mivivik.library.Pages.BestsellerPage.mvp.model.BestsellerSyncData;
import com.mivivik.library.Pages.BestsellerPage.mvp.model.BestsellersPageState;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.verification.Conditions;

import java.util.List;

public class BestsellersPresenter implements BestsellersContract.Presenter {

    private BestsellersRepository      repository;
    private BestsellersContract.View   bestsellerView;
    private int selectedBestseller = -1;
    private BestsellerCategorySub categorySub = BestsellerCategorySub.ALCOHOLS;

    public BestsellersPresenter(BestsellersContract.View bestsellerView) {
        this.bestsellerView = bestsellerView;
        this.repository = new BestsellersRepository(this::onBestsellersRetrieved);
    }

    private void onBestsellersRetrieved(BestsellerSyncData data) {
        bestsellerView.hideProgressBar();
        IM.onUi().execute(() -> {
            // Each of the three PIM names filters only when it is non-empty. For example, with
            // pim1 set to a name and pim2 and pim3 empty, only bestsellers whose first PIM
            // category equals that name remain. Null data gives an empty list and the no-data
            // view.
            List<Bestseller> list = Stream.ofNullable(data.getData())
                    .filter(bestseller -> TextUtils.isEmpty(categorySub.getPim1Name()) || categorySub.getPim1Name().equals(bestseller.getPimCategory()))
                    .filter(bestseller -> TextUtils.isEmpty(categorySub.getPim2Name()) || categorySub.getPim2Name().equals(bestseller.getPimCategory2()))
                    .filter(bestseller -> TextUtils.isEmpty(categorySub.getPim3Name()) || categorySub.getPim3Name().equals(bestseller.getPimCategory3()))
                    .toList();
            if (!Conditions.nullOrEmpty(list)) {
                bestsellerView.setData(new BestsellerSyncData(list, data.getCategory(), data.wasUpdate()));
                // The stored index is reselected only for data that is not marked as an update.
                if (!data.wasUpdate() && selectedBestseller != -1) {
                    bestsellerView.selectPosition(selectedBestseller);
                }
            } else {
                bestsellerView.showNoData();
            }
            // The pending index is cleared after every result, including an empty one, so it is
            // used at most once.
            selectedBestseller = -1;
        });
    }

    @Override
    public void retrieveBestsellersFor(BestsellersPageState state, boolean last) {
        categorySub = state.getSelectedSub();
        repository.retrieveBestsellers(state.getSelectedMain(), last);
    }

    public void setSelectedBestseller(int selectedBestseller) {
        this.selectedBestseller = selectedBestseller;
    }
}
