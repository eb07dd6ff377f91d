/*
 * Reads the current contractor's orders and saved orders from the local database and narrows the
 * orders by the filters the user has selected. fetchOrdersFromDbByPos splits orders at a day
 * boundary into those issued today or later and those issued earlier, each sorted by descending
 * order id. filterOrderList then applies the filter groups one after another.
 * getNumberSortedElements combines the two for a selected position, and position 2 counts saved
 * orders instead.
 */
package com.mivivik.library.Modules.Order;

import com.annimon.stream.Stream;
import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.stored.Order;
import com.mivivik.library.DataSources.models.stored.Order_Table;
import com.mivivik.library.DataSources.models.stored.UserSavedOrder;
import com.mivivik.library.DataSources.models.stored.UserSavedOrder_Table;
import com.mivivik.library.DataSources.sources.DB;
import com.mivivik.library.Modules.Order.sort.Filtering;
import com.mivivik.library.Modules.Order.sort.model.Filter;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

public class ListSortHelper {
    /**
     * Position 0 selects orders issued at or after the day start, and any other position selects
     * those issued before it. Example: a todayMilis of 90,000,000 truncates to 86,400,000, so an
     * order dated 86,400,000 counts as today and one dated 86,399,999 counts as earlier.
     */
    public static List<Order> fetchOrdersFromDbByPos(int pos, long todayMilis) {
        List<Order> suborders;
        // truncate to the start of the day (milliseconds per day)
        long todayWithoutTime = todayMilis / 86400000L * 86400000L;
        if (pos == 0) {
            suborders = SQLite.select()
                    .from(Order.class)
                    .where(Order_Table.dateIssue.greaterThanOrEq(todayWithoutTime))
                    .and(Order_Table.contractorId.eq(DataSource.CONTRACTOR.get()))
                    .orderBy(Order_Table.orderId, false)
                    .queryList();
        } else {
            suborders = SQLite.select()
                    .from(Order.class)
                    .where(Order_Table.dateIssue.lessThan(todayWithoutTime))
                    .and(Order_Table.contractorId.eq(DataSource.CONTRACTOR.get()))
                    .orderBy(Order_Table.orderId, false)
                    .queryList();
        }

        return suborders;
    }

    public static List<Order> filterOrderList(List<Order> suborders, Filtering filtering) {
        // If filtering or the list is null, or any of the status, date, origin or assortment
        // filters is missing, the input is returned unchanged; only the edit filter may be absent.
        if (filtering == null || suborders == null || filtering.getFilterByType(Filter.FilterType.STATUS) == null
                || filtering.getFilterByType(Filter.FilterType.DATE) == null
                || filtering.getFilterByType(Filter.FilterType.ORIGIN) == null
                || filtering.getFilterByType(Filter.FilterType.ASSORTMENT) == null) {
            return suborders;
        }

        // Each group narrows the list only when at least one of its children is selected; a group
        // with nothing selected lets every order through.
        final boolean filterOnlyEdited = filtering.getFilterByType(Filter.FilterType.EDIT) != null && filtering.getFilterByType(Filter.FilterType.EDIT).hasAnyChildSelected();
        final boolean filterOnlyStatus = filtering.getFilterByType(Filter.FilterType.STATUS).hasAnyChildSelected();
        final boolean filterOnlyOrigin = filtering.getFilterByType(Filter.FilterType.ORIGIN).hasAnyChildSelected();
        final boolean filterOnlyAssortment = filtering.getFilterByType(Filter.FilterType.ASSORTMENT).hasAnyChildSelected();

        // Origin is matched by the string form of the source's hashCode, and assortment by the
        // string form of getOfferTypeSecond. The date range is applied whenever this point is
        // reached and is inclusive at both ends.
        suborders = Stream.of(suborders)
                .filter(order -> !filterOnlyEdited || order.isCanEdit())
                .filter(order -> !filterOnlyStatus || filtering.getFilterByType(Filter.FilterType.STATUS).hasSelectedChildrenById(order.getStatus()))
                .filter(order -> !filterOnlyOrigin || filtering.getFilterByType(Filter.FilterType.ORIGIN).hasSelectedChildrenById(String.valueOf(order.getSource().hashCode())))
                .filter(order -> !filterOnlyAssortment || filtering.getFilterByType(Filter.FilterType.ASSORTMENT).hasSelectedChildrenById(String.valueOf(order.getOfferTypeSecond())))
                .filter(order -> order.getDateIssueLong() >= filtering.getDateFrom() && order.getDateIssueLong() <= filtering.getDateTo())
                .toList();

        return suborders;
    }

    /**
     * Saved orders for the current contractor, with the most recent save date first.
     */
    public static List<UserSavedOrder> fetchSavedOrdersFromDb() {
        return DB.asFlowQuery(UserSavedOrder.class,
            SQLite.select()
                .from(UserSavedOrder.class)
                .where(UserSavedOrder_Table.contractorId.eq(DataSource.CONTRACTOR.get()))
                .orderBy(UserSavedOrder_Table.saveDate, false)
        );
    }

    /**
     * Position 2 counts saved orders without applying any filter or date split; other positions
     * count today's or earlier orders after filtering.
     */
    public static int getNumberSortedElements(int selectedPos, long todayMilis, Filtering filtering) {
        if (selectedPos == 2) {
            return fetchSavedOrdersFromDb().size();
        }

        return filterOrderList(fetchOrdersFromDbByPos(selectedPos, todayMilis), filtering).size();
    }
}
