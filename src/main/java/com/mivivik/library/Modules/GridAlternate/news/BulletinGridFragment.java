/*
 * Shows every stored bulletin in a grid and serves the Grid module's template 1707. The list is
 * built synchronously in onCreateView with a DBFlow query on the local database. That query groups
 * rows by id, puts "GA" bulletins first for alco users, and orders the rest by dates. The grid has
 * 2 columns, or 4 on extra-large tablets. Module data is ignored; on resume the fragment still
 * starts a module fetch and shows a progress bar while the last order and the day hits are
 * refreshed one after the other.
 */
package com.mivivik.library.Modules.GridAlternate.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Modules.GridAlternate.GridAlternativeModule;
import com.mivivik.library.Modules.Offer.LastOrderRepository;
import com.mivivik.library.Pages.DayHits.DayHitsRepository;
import com.mivivik.library.R;
import com.mivivik.library.Rest.model.bulletin.Bulletin;
import com.mivivik.library.Rest.model.bulletin.Bulletin_Table;
import com.mivivik.library.Singletons.User.User;
import com.mivivik.library.Utility.Screen;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Ui;
import com.raizlabs.android.dbflow.sql.language.OrderBy;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

import kotlin.Unit;

public class BulletinGridFragment extends BaseModuleFragment<GridAlternativeModule> {

	private static int RECYCLER_SPAN_NUMBER = 2;
	private static int RECYCLER_SPAN_TABLET_NUMBER = 4;

	private BulletinAdapter bulletinAdapter;
	private RecyclerView recyclerView;
	private View progressBar;

	@Override
	public void loadModule(GridAlternativeModule module, Exception exception) {}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.page_bulletin_page, container, false);
		findViews(view);

		bulletinAdapter = new BulletinAdapter();


		// Grouping by id collapses rows that share an id into one; the query runs on the thread
		// that creates the view.
		Where<Bulletin> query = SQLite.select().from(Bulletin.class).groupBy(Bulletin_Table.id);
		// Sort keys apply in order: the optional GA-first key, then dateFrom descending (newest
		// start first), then dateTo ascending. For example, two bulletins starting the same day
		// are ordered by the earlier end date.
		if (User.getInstance().isAlco()) {
			query = query.orderBy(alcoFirst());
		}
		query = query.orderBy(Bulletin_Table.dateFrom, false);
		query = query.orderBy(Bulletin_Table.dateTo, true);



		bulletinAdapter.setData(query.queryList());
		GridLayoutManager layoutManager = new GridLayoutManager(getContext(), getSpanNumber());
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(bulletinAdapter);
		// Turns off nested scrolling for the grid, so it does not take part in nested scrolling
		// with an enclosing scrolling parent.
		recyclerView.setNestedScrollingEnabled(false);



		return view;
	}

	// Orders bulletins of type "GA" before all others
	private OrderBy alcoFirst() {
		// Builds CASE WHEN type = 'GA' THEN 0 ELSE 1 END and uses that SQL text as an ORDER BY
		// term.
		return OrderBy.fromString(
				SQLite.caseWhen(Bulletin_Table.type.eq("GA"))
						.then(0).
						_else(1).end().getQuery()
		);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The fetched module data goes to loadModule, which does nothing with it.
		fetchModuleData(true);
		showProgressBar(true);
		// The bar is hidden only after refreshLastOrder calls back and refreshHits then completes;
		// the Kotlin callback must return Unit.INSTANCE.
		new LastOrderRepository().refreshLastOrder(lastOrders -> DayHitsRepository.INSTANCE.refreshHits(() -> {
            showProgressBar(false);
            return Unit.INSTANCE;
        }));
	}

	private int getSpanNumber() {
		if (Screen.isXLargeTablet()) {
			return RECYCLER_SPAN_TABLET_NUMBER;
		}
		return RECYCLER_SPAN_NUMBER;
	}

	private void findViews(View view) {
		recyclerView = (RecyclerView) view.findViewById(R.id.page_bulletin_page_list);
		progressBar = view.findViewById(R.id.progress_bar);
	}

	/**
	 * Posted to the UI thread because the refresh callbacks may arrive elsewhere; the null check
	 * covers calls made before the views are found.
	 */
	void showProgressBar(boolean show) {
		if (progressBar != null) {
			IM.onUi().execute(() -> Ui.visible(progressBar, show));
		}
	}
}
