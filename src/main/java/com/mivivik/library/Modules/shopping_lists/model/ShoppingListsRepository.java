/*
 * Reads and refreshes the shopping lists of the current contractor. Local queries split lists into
 * user lists (type "USER") and admin lists (any other type), and find rows flagged toSynchronise
 * for upload. Two REST calls fetch admin list headers asynchronously through Retrofit, save them
 * in one database transaction and report through AdminHeadersCallback. Before saving, each fetched
 * list whose oryginalId is -1 takes the id of a stored non-user list with the same name and type.
 * fetchAdminLists uses connectivity to choose between the dashboard request and the local
 * fallback.
 */
package com.mivivik.library.Modules.shopping_lists.model;

import com.annimon.stream.Stream;
import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.rest.ShoppingListHeaders2Response;
import com.mivivik.library.DataSources.models.rest.ShoppingListHeadersResponse;
import com.mivivik.library.DataSources.models.stored.Contractor;
import com.mivivik.library.DataSources.models.stored.ShoppingList;
import com.mivivik.library.DataSources.models.stored.ShoppingList_Table;
import com.mivivik.library.DataSources.sources.DB;
import com.mivivik.library.Rest.NetUtil;
import com.mivivik.library.Rest.Rest;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.verification.Conditions;
import com.raizlabs.android.dbflow.annotation.Collate;
import com.raizlabs.android.dbflow.sql.language.OrderBy;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Containing communication with DataBase.
 */
public class ShoppingListsRepository {

    /**
     * Answers only through onAdminListFetched, never onFailure. Online, it tries the dashboard
     * request and falls back to the local top three if that request fails. Offline, it goes
     * straight to the local list. With a null callback, only the request itself has any effect.
     */
    public void fetchAdminLists(final AdminHeadersCallback callback) {
        if (NetUtil.isDeviceOnline(IM.context(), false)) {
            getShoppingListAdminHeadersDashboard(new AdminHeadersCallback() {
                @Override
                public void onAdminListFetched(List<ShoppingList> dashboardShoppingLists) {
                    if (callback != null) {
                        callback.onAdminListFetched(dashboardShoppingLists);
                    }
                }

                @Override
                public void onFailure() {
                    if (callback != null) {
                        callback.onAdminListFetched(getAdminListDashboardOffline());
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.onAdminListFetched(getAdminListDashboardOffline());
            }
        }
    }

    /**
     * Builds the offline dashboard from provideShoppingAdminLists. The first sort moves lists
     * flagged isDashboadAdmin to the front, because negating the flag puts flagged lists on false,
     * which sorts before true. The comparator that follows sets the order by priority, ascending,
     * and treats priority 0 as unset and pushes it last. For example, priorities 0, 2, 1 come out
     * as 1, 2, 0. Only the first three lists are kept.
     */
    private List<ShoppingList> getAdminListDashboardOffline() {
        return Stream.ofNullable(provideShoppingAdminLists())
                .sortBy(list -> !list.isDashboadAdmin())
                .sorted((f, s) -> {
                    if (f.getPioririty() == 0) {
                        return s.getPioririty() == 0 ? 0 : 1;
                    }
                    if (s.getPioririty() == 0) {
                        return -1;
                    }
                    return Integer.compare(f.getPioririty(), s.getPioririty());
                })
                .limit(3)
                .toList();
    }

    /**
     * Collects admin lists in two passes for the current contractor. Each pass is ordered by name,
     * and the second pass is appended after the first.
     */
    public List<ShoppingList> provideShoppingAdminLists() {
        List<ShoppingList> adminLists = SQLite.select()
                .from(ShoppingList.class)
                .where(ShoppingList_Table.contractorId.eq(DataSource.CONTRACTOR.get()))
                .and(ShoppingList_Table.type.notLike("USER"))
                .orderBy(ShoppingList_Table.name, true)
                .queryList();

        // Adds ADMIN lists whose dateFrom and dateTo are both non-null and non-empty.
        adminLists.addAll(SQLite.select()
                .from(ShoppingList.class)
                .where(ShoppingList_Table.contractorId.eq(DataSource.CONTRACTOR.get()))
                .and(ShoppingList_Table.type.eq("ADMIN"))
                .and(ShoppingList_Table.dateFrom.isNotNull())
                .and(ShoppingList_Table.dateFrom.notEq(""))
                .and(ShoppingList_Table.dateTo.isNotNull())
                .and(ShoppingList_Table.dateTo.notEq(""))
                .orderBy(ShoppingList_Table.name, true)
                .queryList());

        // Keeps the first list for each name, in the order of the combined list, so each name is
        // returned once.
        return Stream.ofNullable(adminLists)
                .distinctBy(ShoppingList::getName)
                .toList();
    }

    public List<ShoppingList> provideShoppingUserLists() {
        // Localized collation sorts names by the device locale's rules instead of raw character
        // codes.
        OrderBy orderby = OrderBy.fromProperty(ShoppingList_Table.name)
                .collate(Collate.LOCALIZED)
                .ascending();
        Contractor contractor = Contractor.current();
        // Without a current contractor there is no id to filter on, so an empty list is returned
        // instead of running the query.
        if (contractor != null) {
            return SQLite.select()
                    .from(ShoppingList.class)
                    .where(ShoppingList_Table.contractorId.eq(contractor.getId()))
                    .and(ShoppingList_Table.type.eq("USER"))
                    .orderBy(orderby)
                    .queryList();
        }
        return new ArrayList<>();
    }

    /**
     * True when at least one row, for any contractor, has toSynchronise = 1.
     * getUnsynchronisedShoppingLists uses the same filter.
     */
    public boolean hasShoppingListsToSync() {
        long count = SQLite.select()
                .from(ShoppingList.class)
                .where(ShoppingList_Table.toSynchronise.eq(1))
                .count();
        return count > 0;
    }

    public List<ShoppingList> getUnsynchronisedShoppingLists() {
        return SQLite.select()
                .from(ShoppingList.class)
                .where(ShoppingList_Table.toSynchronise.eq(1))
                .queryList();
    }

    /**
     * Requests only the dashboard admin headers, without blocking. The outcome arrives later
     * through the Retrofit callback.
     */
    public void getShoppingListAdminHeadersDashboard(final AdminHeadersCallback callback) {
        Rest.apiOnline().getAdminShoppingListHeadersDashboard().enqueue(new Callback<ShoppingListHeadersResponse>() {
            @Override
            public void onResponse(Call<ShoppingListHeadersResponse> call, Response<ShoppingListHeadersResponse> response) {
                // An HTTP success with a missing body, or a body flagged unsuccessful, is handled
                // like a network failure.
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {

                    // Incoming lists are sorted by priority, ascending, and the callback receives
                    // them in this order.
                    List<ShoppingList> dashboardShoppingLists = Stream.ofNullable(response.body().getAdminShoppingList())
                            .sortBy(ShoppingList::getPioririty)
                            .toList();

                    // Loaded once, before the transaction, as the pool of stored non-user lists to
                    // match by name and type.
                    List<ShoppingList> localShoppingLists = SQLite.select()
                            .from(ShoppingList.class)
                            .where(ShoppingList_Table.contractorId.eq(DataSource.CONTRACTOR.get()))
                            .and(ShoppingList_Table.type.notEq("USER"))
                            .queryList();

                    DB.executeTransaction(d -> {
                        for (ShoppingList list: dashboardShoppingLists) {
                            // Fills in a missing contractor id so that the saved row matches the
                            // contractor-filtered queries above.
                            if(Conditions.nullOrEmpty(list.getContractorId())) {
                                list.setContractorId(DataSource.CONTRACTOR.get());
                            }
                            list.typeHeaderToShoppingList();
                            // The flag lets getAdminListDashboardOffline rank this list ahead of
                            // the others later.
                            list.setDashboadAdmin(true);
                            // Only lists with oryginalId -1 are matched against stored copies.
                            // Every other list keeps the id it arrived with.
                            if (list.getOryginalId() == -1) {
                                // Check if we already have store version
                                ShoppingList storedVersion = Stream.ofNullable(localShoppingLists)
                                        .filter(l -> l.getName() != null && l.getType() != null)
                                        .filter(l -> l.getName().equals(list.getName()) && l.getType().equals(list.getType()))
                                        .findFirst()
                                        .orElse(null);
                                // A stored match whose own id is -1 is ignored, so the incoming
                                // list keeps its id.
                                if (storedVersion != null && storedVersion.getId() != -1) {
                                    list.setId(storedVersion.getId());
                                }

                            }
                            // Saves through the transaction's database wrapper, so all lists are
                            // written within the one transaction.
                            list.save(d);
                        }
                        // The callback runs inside the transaction lambda, after the loop has
                        // saved every list.
                        if (callback != null) {
                            callback.onAdminListFetched(dashboardShoppingLists);
                        }
                    });
                } else {
                    if (callback != null) {
                        callback.onFailure();
                    }
                }
            }

            // Reached on network errors or request and response-processing errors, with the same
            // result as an unsuccessful response.
            @Override
            public void onFailure(Call<ShoppingListHeadersResponse> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure();
                }
            }
        });
    }

    /**
     * Fetches the full set of admin headers, not only the dashboard ones. Success needs a body
     * with its success flag set, plus non-null data and a non-null admin part. Anything else
     * reports onFailure.
     */
    public void getShoppingListAdminHeaders(final AdminHeadersCallback callback) {
        Rest.apiOnline().getAdminShoppingListHeaders().enqueue(new Callback<ShoppingListHeaders2Response>() {
            @Override
            public void onResponse(Call<ShoppingListHeaders2Response> call, Response<ShoppingListHeaders2Response> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getSuccess() && response.body().getData() != null && response.body().getData().getAdmin() != null) {
                    List<ShoppingList> adminShoppingLists = response.body().getAdminShoppingList();
                    // Ids of every stored dashboard list, across all contractors, read before
                    // saving. Incoming lists with those ids keep the dashboard flag set when they
                    // are written.
                    List<Long> dashboardShoppingListsIds = Stream.ofNullable(SQLite.select()
                            .from(ShoppingList.class)
                            .where(ShoppingList_Table.isDashboadAdmin.eq(true))
                            .queryList())
                            .map(ShoppingList::getId)
                            .toList();

                    Stream.ofNullable(adminShoppingLists)
                            .forEach(item -> {
                                if (dashboardShoppingListsIds.contains(item.getId())) {
                                    item.setDashboadAdmin(true);
                                }
                            });
                    List<ShoppingList> localShoppingLists = SQLite.select()
                            .from(ShoppingList.class)
                            .where(ShoppingList_Table.contractorId.eq(DataSource.CONTRACTOR.get()))
                            .and(ShoppingList_Table.type.notEq("USER"))
                            .queryList();

                    // Uses the same name-and-type id matching as the dashboard request, against
                    // the non-user lists loaded just above.
                    DB.executeTransaction(d -> {
                        for (ShoppingList list: adminShoppingLists) {
                            if (list.getOryginalId() == -1) {
                                // Check if we already have store version
                                ShoppingList storedVersion = Stream.ofNullable(localShoppingLists)
                                        .filter(l -> l.getName() != null && l.getType() != null)
                                        .filter(l -> l.getName().equals(list.getName()) && l.getType().equals(list.getType()))
                                        .findFirst()
                                        .orElse(null);
                                if (storedVersion != null && storedVersion.getId() != -1) {
                                    list.setId(storedVersion.getId());
                                }

                            }
                            list.save();
                        }
                    });
                    // Unlike the dashboard request, this callback runs after DB.executeTransaction
                    // returns, not inside the transaction lambda.
                    if (callback != null) {
                        callback.onAdminListFetched(adminShoppingLists);
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure();
                    }
                }
            }

            @Override
            public void onFailure(Call<ShoppingListHeaders2Response> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure();
                }
            }
        });
    }

    /**
     * Result channel for both admin header requests. onAdminListFetched receives the lists that
     * were saved; onFailure marks a request that failed or was unsuccessful.
     */
    public interface AdminHeadersCallback {
        void onAdminListFetched(List<ShoppingList> lists);

        void onFailure();
    }
}
