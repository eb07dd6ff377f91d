/*
 * Contract between the bestseller page and its presenter. The view shows loading, data, a selected
 * position or an empty state, and the presenter loads bestsellers for a page state.
 */
package com.mivivik.library.Pages.BestsellerPage.mvp;

import com.mivivik.library.Pages.BestsellerPage.mvp.model.BestsellerSyncData;
import com.mivivik.library.Pages.BestsellerPage.mvp.model.BestsellersPageState;

public interface BestsellersContract {

    interface View {

        void showProgressBar();

        void hideProgressBar();

        void setData(BestsellerSyncData data);

        void selectPosition(int selectedBestseller);

        void showNoData();
    }

    interface Presenter {

        void retrieveBestsellersFor(BestsellersPageState state, boolean last);

    }
}
