/*
 * Fills a report card's RecyclerView with the current contractor's concession rows. The bind entry
 * point calls bindViews up to three times, and each call installs a fresh adapter rather than
 * updating the old one. fetchFromDb queries on a background thread and delivers the rows on the UI
 * thread. fetchFromApi runs a refresh, and its callback starts a second query. Neither path waits
 * for the other.
 */
package com.mivivik.library.Modules.Reports.binders

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivivik.library.Core.adapters.bind.BindViewHolder
import com.mivivik.library.Custom.adapter.SimpleDividerDecorator
import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.DataSources.models.stored.Conssesion
import com.mivivik.library.DataSources.models.stored.Conssesion_Table
import com.mivivik.library.Modules.Reports.ReportsFragment
import com.mivivik.library.Modules.Reports.ReportsModule
import com.mivivik.library.Modules.Reports.adapters.ConcessionsAdapter
import com.mivivik.library.R
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.filtering.v2.utils.onBg
import com.mivivik.library.Utility.filtering.v2.utils.onUi
import com.raizlabs.android.dbflow.sql.language.SQLite
import java.util.concurrent.ScheduledFuture

class ConcessionBinder {
    companion object {
        // Shows an empty list first, then the stored rows, then reloads them after an API refresh.
        @JvmStatic
        fun bind(holder: BindViewHolder, reportsFragment: ReportsFragment, module: ReportsModule) {
            val recyclerView = holder.findT<RecyclerView>(R.id.stat_recycler)

            // A null list binds as empty, so the card shows no stale rows while loading.
            bindViews(reportsFragment, module, recyclerView, null)
            fetchFromDb {
                bindViews(reportsFragment, module, recyclerView, it)
            }
            fetchFromApi {
                fetchFromDb {
                    bindViews(reportsFragment, module, recyclerView, it)
                }
            }
        }

        private fun bindViews(fragment: ReportsFragment, module: ReportsModule, recyclerView: RecyclerView, list: List<Conssesion>?) {
            val adapter = ConcessionsAdapter(fragment, module)
            adapter.setData(list ?: listOf())
            recyclerView.layoutManager = LinearLayoutManager(Tools.getContext())
            // Repeated binds reuse the same RecyclerView, so this check keeps dividers from
            // stacking up on each rebind.
            if ((0 until recyclerView.itemDecorationCount).none { recyclerView.getItemDecorationAt(it) is SimpleDividerDecorator })
                recyclerView.addItemDecoration(SimpleDividerDecorator(Tools.getContext(), R.drawable.divider_gray))
            // Lets an enclosing scroll container handle scrolling instead of this list.
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.adapter = adapter
        }

        /**
         * The returned future is ignored by bind, but a caller could keep it to cancel the query.
         */
        @JvmStatic
        fun fetchFromDb(result: (List<Conssesion>) -> Unit): ScheduledFuture<*> =
            onBg {
                // The contractor filter uses whatever value DataSource.CONTRACTOR holds when the
                // background task runs.
                val list = SQLite.select()
                    .from(Conssesion::class.java)
                    .where(Conssesion_Table.contractorId.eq(DataSource.CONTRACTOR.get()))
                    .queryList()
                // Results are posted back to the UI thread because the callback touches views.
                onUi { result(list) }
            }

        @JvmStatic
        fun fetchFromApi(done: () -> Unit) {

            // done runs from the refresh callback, so the follow-up database read sees the
            // refreshed rows.
            DataSource.Defaults.CONCESSION.refresh {
                done()
            }

        }
    }


}
